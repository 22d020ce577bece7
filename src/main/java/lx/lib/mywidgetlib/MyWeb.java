package lx.lib.mywidgetlib;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

/**
 * The app's web page view: a WebView with JavaScript on, which reports its loading to an
 * OnWebStaChangeListener and can show a page's video full screen.
 */
public class MyWeb extends FrameLayout {
    private final WebView webView;
    private OnWebStaChangeListener listener;
    private String mainUrl;
    private volatile String pageUrl;
    private boolean startInNew;
    private View videoView;
    private WebChromeClient.CustomViewCallback videoCallback;

    /** What the view tells its owner. */
    public interface OnWebStaChangeListener {
        /** 2: the page failed to load. */
        void StaChange(int status);

        /** 0: a page starts loading; 1: it has loaded. */
        void StaLoad(int status);

        /** 1: the Back key went back a page inside the view. */
        void StaBack(int status);

        /** 1: a video went full screen; 0: it left full screen. */
        void FullScreen(int status);
    }

    public MyWeb(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public MyWeb(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new WebView(context);
        addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        WebSettings s = webView.getSettings();
        s.setJavaScriptEnabled(true);
        s.setDomStorageEnabled(true);
        s.setUseWideViewPort(true);
        s.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (startInNew && !url.equals(mainUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getContext().startActivity(intent);
                    return true;
                }
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                pageUrl = url;
                if (listener != null) {
                    listener.StaLoad(0);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    listener.StaLoad(1);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request.isForMainFrame() && listener != null) {
                    listener.StaChange(2);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                mHideVideo();
                videoView = view;
                videoCallback = callback;
                webView.setVisibility(GONE);
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (listener != null) {
                    listener.FullScreen(1);
                }
            }

            @Override
            public void onHideCustomView() {
                mHideVideo();
            }
        });
        webView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && webView.canGoBack()) {
                    webView.goBack();
                    if (listener != null) {
                        listener.StaBack(1);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /** The page the view starts on. */
    public void setMAIL_URL(String url) {
        mainUrl = url;
    }

    public void SetOnWebStaChangeListener(OnWebStaChangeListener listener) {
        this.listener = listener;
    }

    /** Lets the page's JavaScript call the object's @JavascriptInterface methods under this name. */
    @SuppressLint("JavascriptInterface")
    public void maddJS(Object jsObject, String name) {
        webView.addJavascriptInterface(jsObject, name);
    }

    /** true: links the page opens go to the browser instead of this view. */
    public void setStartInNew(boolean startInNew) {
        this.startInNew = startInNew;
    }

    public void mloadurl(String url) {
        pageUrl = url;
        webView.loadUrl(url);
    }

    /** The address of the page shown or being loaded; the page's script threads may read it. */
    public String getPageUrl() {
        return pageUrl;
    }

    /** Runs JavaScript ("javascript:..." or plain) in the page. */
    public void mloadjs(String js) {
        webView.evaluateJavascript(js.startsWith("javascript:") ? js.substring("javascript:".length()) : js, null);
    }

    public boolean isShowVideo() {
        return videoView != null;
    }

    /** Leaves full-screen video. */
    public void mHideVideo() {
        if (videoView == null) {
            return;
        }
        removeView(videoView);
        videoView = null;
        webView.setVisibility(VISIBLE);
        if (videoCallback != null) {
            videoCallback.onCustomViewHidden();
            videoCallback = null;
        }
        if (listener != null) {
            listener.FullScreen(0);
        }
    }
}
