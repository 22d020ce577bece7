// Replacement of NoHttp 1.1 (com.yanzhenjie.nohttp), which no registry here serves: a request with
// string and file parameters; with a file it goes out as multipart form data.
package com.yanzhenjie.nohttp.rest;

import com.yanzhenjie.nohttp.RequestMethod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public abstract class Request<T> {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final String url;
    private final RequestMethod method;
    private final List<Object[]> params = new ArrayList<>();
    private SSLSocketFactory sslSocketFactory;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    public Request<T> add(String key, String value) {
        params.add(new Object[]{key, value == null ? "" : value});
        return this;
    }

    public Request<T> add(String key, File file) {
        params.add(new Object[]{key, file});
        return this;
    }

    /** Used for https addresses. */
    public void setSSLSocketFactory(SSLSocketFactory factory) {
        sslSocketFactory = factory;
    }

    protected abstract T parse(byte[] body);

    public Response<T> send() {
        try {
            OkHttpClient client = CLIENT;
            if (sslSocketFactory != null && url.startsWith("https")) {
                client = CLIENT.newBuilder().sslSocketFactory(sslSocketFactory).build();
            }
            okhttp3.Request.Builder rb = new okhttp3.Request.Builder();
            if (method == RequestMethod.GET) {
                HttpUrl.Builder ub = HttpUrl.parse(url).newBuilder();
                for (Object[] p : params) {
                    ub.addQueryParameter((String) p[0], String.valueOf(p[1]));
                }
                rb.url(ub.build()).get();
            } else {
                rb.url(url).post(body());
            }
            okhttp3.Response r = client.newCall(rb.build()).execute();
            try {
                if (!r.isSuccessful()) {
                    return new Response<>(null, new java.io.IOException("HTTP " + r.code()));
                }
                return new Response<>(parse(r.body().bytes()), null);
            } finally {
                r.close();
            }
        } catch (Exception e) {
            return new Response<>(null, e);
        }
    }

    private RequestBody body() {
        boolean hasFile = false;
        for (Object[] p : params) {
            hasFile |= p[1] instanceof File;
        }
        if (!hasFile) {
            FormBody.Builder b = new FormBody.Builder();
            for (Object[] p : params) {
                b.add((String) p[0], (String) p[1]);
            }
            return b.build();
        }
        MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Object[] p : params) {
            if (p[1] instanceof File) {
                File f = (File) p[1];
                b.addFormDataPart((String) p[0], f.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), f));
            } else {
                b.addFormDataPart((String) p[0], (String) p[1]);
            }
        }
        return b.build();
    }
}
