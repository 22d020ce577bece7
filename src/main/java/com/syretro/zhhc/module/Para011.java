package com.syretro.zhhc.module;

/**
 * Reply to order 011 (news of a column).
 */
public class Para011 {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
