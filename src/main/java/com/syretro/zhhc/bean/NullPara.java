package com.syretro.zhhc.bean;

/**
 * An event no one posts; it gives every subscriber class one method.
 */
public class NullPara {
}
