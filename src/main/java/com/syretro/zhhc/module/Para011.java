package com.syretro.zhhc.module;

/**
 * Reply to order 011 (news of a column).
 */
public class Para011 extends ParaResult {
}
