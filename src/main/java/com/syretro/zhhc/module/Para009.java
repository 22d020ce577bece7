package com.syretro.zhhc.module;

/**
 * Reply to order 009 (旅游投诉).
 */
public class Para009 extends ParaResult {
}
