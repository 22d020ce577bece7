package com.syretro.zhhc.module;

/**
 * Reply to order 004 (send a verification code).
 */
public class Para004 extends ParaResult {
}
