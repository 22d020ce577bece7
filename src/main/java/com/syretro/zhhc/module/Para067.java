package com.syretro.zhhc.module;

/**
 * Reply to order 067 (the app opened).
 */
public class Para067 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
