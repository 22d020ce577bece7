/*
 * uploadFile checks that the file exists on the caller's thread. post() then runs on a new thread
 * and writes the multipart body by hand: one text part per parameter, then the file part, then the
 * closing boundary. Every listener call is posted to the main-looper handler. The listener field
 * is read when each posted task runs, so swapping it mid-upload sends the later callbacks to the
 * new one. All uploads share the single instance and its one listener.
 */
package com.garlezo.myalbumlib;

import android.os.Handler;
import android.os.Looper;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.UUID;

/**
 * Posts one file as multipart form data on a worker thread and tells the listener, on the main
 * thread, its size, the bytes sent and the answer (code 1 with the reply text, or an error code
 * with its reason).
 */
public class UploadUtil_MA {
    public static final int UPLOAD_SUCCESS_CODE = 1;
    public static final int UPLOAD_FILE_NOT_EXISTS_CODE = 2;
    public static final int UPLOAD_SERVER_ERROR_CODE = 3;
    private static final UploadUtil_MA INSTANCE = new UploadUtil_MA();
    /**
     * Bound to the main looper, so listener callbacks run on the main thread whatever thread posts
     * them.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnUploadProcessListener listener;

    public interface OnUploadProcessListener {
        void onUploadDone(int responseCode, String message);

        void onUploadProcess(int uploadSize);

        void initUpload(int fileSize);
    }

    public static UploadUtil_MA getInstance() {
        return INSTANCE;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener listener) {
        this.listener = listener;
    }

    public void uploadFile(final String filePath, final String fileKey, final String requestURL,
                           final Map<String, String> params) {
        final File file = new File(filePath);
        if (!file.exists()) {
            // Even this early failure is posted, so the callback arrives after uploadFile has
            // returned.
            done(UPLOAD_FILE_NOT_EXISTS_CODE, "文件不存在");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                post(file, fileKey, requestURL, params);
            }
        }).start();
    }

    private void post(File file, String fileKey, String requestURL, Map<String, String> params) {
        // A fresh random boundary per request, so it is unlikely to occur inside the file bytes.
        String boundary = UUID.randomUUID().toString();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(requestURL).openConnection();
            c.setDoOutput(true);
            c.setRequestMethod("POST");
            c.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            DataOutputStream out = new DataOutputStream(c.getOutputStream());
            if (params != null) {
                for (Map.Entry<String, String> p : params.entrySet()) {
                    // E.g. param uid=7 becomes "--B", the header line with name="uid", a blank
                    // line, then "7", each ending in CRLF.
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p.getKey()
                            + "\"\r\n\r\n" + p.getValue() + "\r\n").getBytes("UTF-8"));
                }
            }
            out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                    + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n")
                    .getBytes("UTF-8"));
            final int size = (int) file.length();
            // initUpload is queued before any file byte is written, so on the main thread it comes
            // before every progress call.
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.initUpload(size);
                    }
                }
            });
            InputStream in = new FileInputStream(file);
            byte[] buf = new byte[8192];
            int n;
            int sent = 0;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                sent += n;
                // One progress call per buffer, with the running total: a 20000-byte file reports
                // 8192, 16384, then 20000. The connection may buffer the body, so this counts
                // bytes handed to the stream, not bytes sent over the network.
                final int now = sent;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onUploadProcess(now);
                        }
                    }
                });
            }
            in.close();
            // The leading CRLF ends the file part before the closing boundary.
            out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
            out.flush();
            // Sends the request if not yet sent and waits for the status line.
            int code = c.getResponseCode();
            if (code == 200) {
                // The "\A" delimiter reads the whole body as one token; an empty body gives "".
                java.util.Scanner s = new java.util.Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
                done(UPLOAD_SUCCESS_CODE, s.hasNext() ? s.next() : "");
            } else {
                // Any status other than 200, other 2xx codes included, is reported as a server
                // error with the code in the text.
                done(UPLOAD_SERVER_ERROR_CODE, "上传失败：code=" + code);
            }
            c.disconnect();
        } catch (Exception e) {
            // Covers connection, write and read failures; a null exception message shows up as
            // "null" in the text.
            done(UPLOAD_SERVER_ERROR_CODE, "上传失败：" + e.getMessage());
        }
    }

    private void done(final int code, final String message) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onUploadDone(code, message);
                }
            }
        });
    }
}
