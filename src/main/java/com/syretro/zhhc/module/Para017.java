package com.syretro.zhhc.module;

/**
 * Reply to order 017 (travel guides).
 */
public class Para017 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
