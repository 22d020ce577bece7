package com.syretro.zhhc.module;

/**
 * Reply to order 008 (交通随手拍).
 */
public class Para008 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
