package com.syretro.zhhc.module;

/**
 * Reply to order 066 (a column opened).
 */
public class Para066 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
