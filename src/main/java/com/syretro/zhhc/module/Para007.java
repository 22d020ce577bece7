package com.syretro.zhhc.module;

/**
 * Reply to orders 007, 008 and 009 (a submission).
 */
public class Para007 extends ParaResult {
}
