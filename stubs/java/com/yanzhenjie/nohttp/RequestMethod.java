// Replacement of NoHttp 1.1 (com.yanzhenjie.nohttp), which no registry here serves.
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET, POST
}
