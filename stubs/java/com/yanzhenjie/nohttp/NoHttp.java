// Replacement of NoHttp 1.1 (com.yanzhenjie.nohttp), which no registry here serves: requests sent
// over the served OkHttp 3, synchronously or through a queue.
package com.yanzhenjie.nohttp;

import android.content.Context;

import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

public class NoHttp {
    private static Context context;

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static RequestQueue newRequestQueue() {
        return new RequestQueue();
    }

    /** Sends the request on the calling thread and gives its answer or the error it ended in. */
    public static <T> Response<T> startRequestSync(Request<T> request) {
        return request.send();
    }
}
