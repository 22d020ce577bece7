/*
 * Holds shared string constants. Because they are static final fields set from literals, they are
 * compile-time constants copied into each class that uses them, so changing a value means
 * recompiling those callers.
 */
package com.syretro.zhhc.tools;

public class WebConstant {
    /**
     * The value is "doLogin2", not the field name.
     */
    public static final String doLogin = "doLogin2";
    public static final String FOODVER = "foodver";
    public static final String newFFT = "newFFT";
    public static final String getProInfo = "getProInfo";
    public static final String VER = "ver";
    public static final String FOODINITVER = "foodinitver";
    public static final String FOODTYPEVER = "foodtypever";
    public static final String addFood = "addFood";
    public static final String STR = "str";
    public static final String openDesk = "openDesk";
    public static final String getDeskInfo = "getDeskInfo";
    public static final String DESKTYPE = "desktype";
    public static final String XMID = "xmid";
    public static final String MODE = "mode";
    public static final String USERNAME = "username";
    public static final String PASSWORD = "password";
}
