package com.syretro.zhhc.module;

/**
 * The outcome every reply carries: result "00" for success, else a code with its message.
 */
public class ParaResult {
    private String result;
    private String message;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
