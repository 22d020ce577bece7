package com.syretro.zhhc.module;

/**
 * Reply to orders 003 (sign up) and 005 (reset the password).
 */
public class Para003 {
    private String result;
    private String message;
    private String token;

    public String getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public String getToken() {
        return token;
    }
}
