package com.syretro.zhhc.module;

/**
 * Reply to order 067 (the app opened).
 */
public class Para067 extends ParaResult {
}
