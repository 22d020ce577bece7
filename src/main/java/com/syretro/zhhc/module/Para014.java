package com.syretro.zhhc.module;

/**
 * Reply to order 014 (scenic spots).
 */
public class Para014 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
