package com.syretro.zhhc.module;

/**
 * Reply to order 014 (scenic spots).
 */
public class Para014 extends ParaResult {
}
