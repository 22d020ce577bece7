package com.syretro.zhhc.tools;

import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

/**
 * The TLS context of the uploads: the platform's default one, which trusts the system's
 * certificate authorities.
 */
public class SSLContextUtil {

    /** The default TLS context, or null when the platform has none. */
    public static SSLContext getSLLContext() {
        try {
            return SSLContext.getDefault();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }
}
