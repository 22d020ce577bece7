/*
 * Uploads files by POST to one endpoint, using a socket factory from SSLContextUtil and sending
 * the file, a directory type string and the stored token as form fields. The single-path upload
 * runs on a NoHttp queue and reports either the raw response string or the exception text through
 * CallBack. The list upload shows a non-cancelable progress dialog and runs an AsyncTask that
 * sends the files one after another, collecting the data value of each response. The dialog,
 * callback and type are kept in instance fields that the task reads, so a second list upload on
 * the same instance replaces them.
 */
package com.syretro.zhhc.util;

import android.content.Context;
import android.os.AsyncTask;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.velleto.elasticprogressbarcore.ElasticProgressBar;
import com.syretro.zhhc.R;
import com.syretro.zhhc.tools.SSLContextUtil;
import com.syretro.zhhc.tools.ToolSP;
import com.socks.library.KLog;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

/**
 * Des:文件上传工具类
 */

public class UploadUtil {

    private static final String URL = "http://app.sample.example:8888/zhhc/uploadFile";
    private static final String TAG = "upload";
    public static final String IMAGE = "image";
    public static final String FILE = "file";
    public static final String MEDIA = "media";
    private MyTask mTask;
    private ListCallBack mCallBack;
    private String mType;
    private RequestQueue mQueue;
    private Context mContext;
    private ElasticProgressBar mProgress;
    private AlertDialog mDialog;

    public UploadUtil(Context context) {
        mContext = context;
        mQueue = NoHttp.newRequestQueue();
    }

    /**
     * Returns null when SSLContextUtil supplies no SSLContext. Otherwise the request carries the
     * file, dir and token fields.
     */
    private Request<String> requestConfig(String type, File file) {
        Request<String> request = new StringRequest(URL, RequestMethod.POST);
        SSLContext sslContext = SSLContextUtil.getSLLContext();
        if (null == sslContext) {
            request = null;
        } else {
            SSLSocketFactory sf = sslContext.getSocketFactory();
            request.add("file", file)
                    .add("dir", type)
                    .add("token", ToolSP.getInstance().getToken());
            request.setSSLSocketFactory(sf);
        }
        return request;
    }

    public void upload(String type, String filePath, CallBack callBack) {
        File file = new File(filePath);
        Request<String> request = requestConfig(type, file);
        // The what value is 0 for every upload, and none of the listener methods read it.
        mQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                KLog.i(TAG, response.get());
                callBack.onSuccess(response.get());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                KLog.i(TAG, response.getException());
                callBack.onError(response.getException().toString());
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    /**
     * The dialog and progress bar are built from layout_progress here, before the task starts,
     * because onPreExecute shows them.
     */
    public void upload(String type, List<String> files, ListCallBack mback) {
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.layout_progress, null);
        mProgress = dialogView.findViewById(R.id.progress);
        mDialog = new AlertDialog.Builder(mContext).setView(dialogView).setCancelable(false).create();
        mCallBack = mback;
        mType = type;
        mTask = new MyTask();
        mTask.execute(files.toArray(new String[files.size()]));
    }

    public interface CallBack {
        void onSuccess(String result);

        void onError(String str);
    }

    public interface ListCallBack {
        void onSuccess(List<String> result);
    }

    private class MyTask extends AsyncTask<String, Integer, List<String>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress.start();
            mDialog.show();
        }

        @Override
        protected List<String> doInBackground(String... params) {
            List<String> mresult = new ArrayList<>();
            for (int i = 0; i < params.length; i++) {
                File file = new File(params[i]);
                Request<String> request = requestConfig(mType, file);
                // startRequestSync blocks this background thread, so files are sent one at a time
                // in list order.
                Response<String> response = NoHttp.startRequestSync(request);
                // Only a response whose state field is success adds its data value. Any other
                // state cancels the task, which makes onCancelled run instead of onPostExecute.
                if (ParseJsonUtil.getStringByKey(response.get(), "state").equals("success")) {
                    mresult.add(ParseJsonUtil.getStringByKey(response.get(), "data"));
                } else {
                    cancel(true);
                }
                // Progress is the share of files handled so far. For example, 3 files give 33, 66,
                // then 100; integer division means only the last file reaches 100.
                publishProgress((i + 1) * 100 / params.length);
            }
            return mresult;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // 100 marks the last file, so the bar shows its success state instead of a number.
            if (values[0] == 100) {
                mProgress.success();
            } else {
                mProgress.setProgress(values[0]);
            }

        }

        @Override
        protected void onPostExecute(List<String> strings) {
            super.onPostExecute(strings);
            // This runs only when the task was not cancelled. Any non-success state cancels the
            // task, so the list then holds one entry per file, in upload order.
            mCallBack.onSuccess(strings);
            mDialog.dismiss();
            Toasty.success(mContext, "上传成功").show();

        }


        @Override
        protected void onCancelled() {
            super.onCancelled();
            mProgress.fail();
            mDialog.dismiss();
            Toasty.error(mContext,"上传失败").show();
        }

    }
}
