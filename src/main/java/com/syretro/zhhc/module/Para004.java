package com.syretro.zhhc.module;

/**
 * Reply to order 004 (send a verification code).
 */
public class Para004 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
