package com.syretro.zhhc.module;

/**
 * Reply to order 066 (a column opened).
 */
public class Para066 extends ParaResult {
}
