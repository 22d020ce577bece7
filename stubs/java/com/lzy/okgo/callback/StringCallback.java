// Replacement of OkGo 2.x (com.lzy.okgo), which no registry here serves: the callback of a request
// whose answer is text.
package com.lzy.okgo.callback;

import android.util.Log;

import okhttp3.Call;
import okhttp3.Response;

public abstract class StringCallback {

    public abstract void onSuccess(String s, Call call, Response response);

    /** progress runs from 0 to 1; networkSpeed is in bytes a second. */
    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
    }

    public void onError(Call call, Response response, Exception e) {
        Log.w("OkGo", "request failed", e);
    }
}
