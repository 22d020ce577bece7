package com.syretro.zhhc.module;

/**
 * Reply to order 009 (旅游投诉).
 */
public class Para009 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
