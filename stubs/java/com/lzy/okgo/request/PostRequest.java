// Replacement of OkGo 2.x (com.lzy.okgo), which no registry here serves: a form or multipart POST
// whose upload progress and answer reach the callback on the main thread.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class PostRequest {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final List<String[]> params = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();
    private Object tag;
    private boolean multipart;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest isMultipart(boolean multipart) {
        this.multipart = multipart;
        return this;
    }

    public PostRequest params(String key, String value) {
        params.add(new String[]{key, value});
        return this;
    }

    public PostRequest params(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public void execute(final StringCallback callback) {
        RequestBody body;
        if (multipart || !files.isEmpty()) {
            MultipartBody.Builder b = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] p : params) {
                b.addFormDataPart(p[0], p[1] == null ? "" : p[1]);
            }
            for (Object[] f : files) {
                File file = (File) f[1];
                // Each file part is sent as application/octet-stream, whereas the library picks
                // the part's content type from the file name.
                b.addFormDataPart((String) f[0], file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
            }
            body = b.build();
        } else {
            FormBody.Builder b = new FormBody.Builder();
            for (String[] p : params) {
                b.add(p[0], p[1] == null ? "" : p[1]);
            }
            body = b.build();
        }
        Request request = new Request.Builder().url(url).tag(tag).post(new Counting(body, callback)).build();
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(call, null, e);
                    }
                });
            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                final String text = response.body().string();
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccessful()) {
                            callback.onSuccess(text, call, response);
                        } else {
                            callback.onError(call, response, new IOException("HTTP " + response.code()));
                        }
                    }
                });
            }
        });
    }

    /** Passes the body on and tells the callback how much of it has gone out. */
    private static class Counting extends RequestBody {
        private final RequestBody body;
        private final StringCallback callback;

        Counting(RequestBody body, StringCallback callback) {
            this.body = body;
            this.callback = callback;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return body.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            final long start = System.currentTimeMillis();
            okio.Buffer buffer = new okio.Buffer();
            // The whole body, files included, is copied into memory before any byte reaches the
            // sink, whereas the library counts bytes as they stream through.
            body.writeTo(buffer);
            Source source = Okio.source(buffer.inputStream());
            okio.Buffer chunk = new okio.Buffer();
            long written = 0;
            long read;
            while ((read = source.read(chunk, 8192)) != -1) {
                sink.write(chunk, read);
                written += read;
                final long done = written;
                final long elapsed = Math.max(1, System.currentTimeMillis() - start);
                // A progress update is posted for every chunk of up to 8192 bytes, and the speed
                // is the average since writing began, whereas the library throttles its updates
                // and measures speed over each interval.
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.upProgress(done, total, total > 0 ? done * 1f / total : 1f, done * 1000 / elapsed);
                    }
                });
            }
        }
    }
}
