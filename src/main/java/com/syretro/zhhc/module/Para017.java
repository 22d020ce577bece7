package com.syretro.zhhc.module;

/**
 * Reply to order 017 (travel guides).
 */
public class Para017 extends ParaResult {
}
