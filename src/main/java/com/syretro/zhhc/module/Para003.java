package com.syretro.zhhc.module;

/**
 * Reply to orders 003 (sign up) and 005 (reset the password).
 */
public class Para003 extends ParaResult {
    private String token;

    public String getToken() {
        return token;
    }
}
