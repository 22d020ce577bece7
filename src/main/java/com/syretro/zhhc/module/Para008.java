package com.syretro.zhhc.module;

/**
 * Reply to order 008 (交通随手拍).
 */
public class Para008 extends ParaResult {
}
