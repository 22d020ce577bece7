/*
 * Abstract base for the app's portrait activities. onCreate builds the shared dialogs, Gson, the
 * ButterKnife binding, the preference and network helpers and the EventBus registration, then
 * hands control to the subclass through initView and doBusiness. Outgoing messages go through
 * sendInfo or sendInfoBack onto the shared Netty channel, and a two-stage timer (ctimeR on
 * CTHandler) first shows the progress dialog and later reports a timeout, unless nettyGet is
 * called to dismiss the dialog and cancel it. Status codes are posted to baseHandler, which reacts
 * to the known ones and then forwards every message to the subclass's baseH.
 */
package com.syretro.zhhc.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.syretro.zhhc.R;
import com.syretro.zhhc.bean.NullPara;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.ToolLog;
import com.syretro.zhhc.tools.ToolSP;
import com.lib.krt_netty_lib.NettyClient;
import com.lib.toolslib.LToolNetwork;
import com.socks.library.KLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity implements IBaseActivity, View.OnClickListener {
    protected final String TAG = getClass().getSimpleName();//activity标签

    protected LToolNetwork tnet;

    protected MyApplication mApplication = null;
    private View mContextView = null;

    protected SweetAlertDialog myProgressDialog;//网络请求对话框
    protected SweetAlertDialog hintDialog;//提示信息对话框
    protected SweetAlertDialog myInfoDialog;//提示信息对话框

    private WeakReference<Activity> context = null;//上下文引用
    protected FragmentManager fm;
    private Unbinder unbinder; //黄油刀

    protected ToolSP spc;
    protected ToolLog tLog;

    protected boolean isTransition = false;
    protected boolean isFirstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        tLog = new ToolLog(this);
        // mContextView is a separate inflation of the same layout and is what initView receives,
        // while the views on screen come from setContentView below; ButterKnife binds against the
        // latter.
        mContextView=LayoutInflater.from(this).inflate(bindLayout(), null);
        setContentView(bindLayout());
        mApplication = (MyApplication) this.getApplicationContext();
        context = new WeakReference<>(this);

        // The progress dialog cannot be closed by back or an outside touch, so it closes only
        // through dismiss calls such as those in nettyGet and in the timeout branch of
        // baseHandler.
        myProgressDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE)
                .setTitleText("数据提交中，请稍等");
        myProgressDialog.setCancelable(false);
        myProgressDialog.setCanceledOnTouchOutside(false);
        myProgressDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.colorPrimary));

        hintDialog = new SweetAlertDialog(this);
        hintDialog.setConfirmText("确认");

        myInfoDialog = new SweetAlertDialog(context.get(), SweetAlertDialog.NORMAL_TYPE);
        myInfoDialog.setConfirmClickListener(BaseUtil.sweetDismiss());

        gson = new Gson();
        fm = getSupportFragmentManager();

        // Binding must follow setContentView, because ButterKnife looks up the annotated views in
        // the activity's content hierarchy.
        unbinder = ButterKnife.bind(this);

        spc = ToolSP.getInstance();

        tnet = LToolNetwork.getInstance();
        tnet.init(this);

        // EventBus rejects registering a class that has no @Subscribe method; onNullEvent at the
        // end of this class gives every subclass one, so this call succeeds even when a subclass
        // subscribes to nothing.
        EventBus.getDefault().register(this);

        // initView and doBusiness run last, after every shared field above is ready, so subclasses
        // may use the dialogs, spc, tnet, fm and gson inside them.
        initView(mContextView);
        doBusiness(this,savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        tLog.Logd( "BaseFragmentActivity-->onDestroy()");
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        // Clearing all pending callbacks and messages keeps ctimeR and queued status codes from
        // running after teardown, when myProgressDialog has already been set to null.
        CTHandler.removeCallbacksAndMessages(null);
        baseHandler.removeCallbacksAndMessages(null);
        myProgressDialog = null;
        hintDialog = null;
        fm = null;
        mContextView = null;
    }

    /**
     * Only the content text is set here; the title stays whatever was set last, either the initial
     * submitting text or a hint passed to sendInfo(info, hint, outtime).
     */
    public void showDialog(String msg) {
        myProgressDialog.setContentText(msg);
        myProgressDialog.show();
    }

    @Override
    @SuppressWarnings("checkstyle:RedundantModifier")
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    protected void hideInput() {
        // Both checks are needed because without a focused view there is no window token to pass
        // to the input method manager.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 上下文
     *
     * @return
     */
    protected Activity getContext() {
        // context is assigned in onCreate, so this returns null before then; afterwards it returns
        // null only if the weak reference has been cleared.
        if (context != null) {
            return context.get();
        }
        return null;
    }

    @Override
    public Resources getResources() {
        // Each call overwrites the resources' configuration with defaults, so for example a system
        // font scale of 1.3 is reset to 1 and text ignores the user's font size setting.
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    /**
     * 开启目标activity
     *
     * @param intent
     */
    public void gotoActivity(Intent intent) {
        startActivity(intent);
        /**
         * 开启目标activity切换动画
         */
         overridePendingTransition(R.anim.in, R.anim.out);
    }

    /**
     * 开启目标activity(有返回结果)
     *
     * @param intent
     */
    public void gotoActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
        /**
         * 开启目标activity切换动画
         */
         overridePendingTransition(R.anim.in, R.anim.out);
    }

    /**
     * 返回已存在的目标activity，并关闭其上的activity
     *
     * @param intent
     */
    public void backtoActivity(Intent intent) {
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing instance of the
        // target and hands the intent to that instance through onNewIntent instead of recreating
        // it; if no instance exists, a new one starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    public void showToast(String info) {
        Toast.makeText(this, info, Toast.LENGTH_SHORT).show();
    }


    /**
     * 网络请求是否有应答计时器
     */
    private int ctmode = 0;

    /**
     * ctmode records the timer stage: 0 means the next ctimeR run is the short first wait, and 1
     * means the next run reports a timeout. CTHandler binds to the thread that constructs the
     * activity, so ctimeR runs there.
     */
    protected Handler CTHandler = new Handler();
    protected Runnable ctimeR = new Runnable() {
        @Override
        public void run() {
            // Trace with the defaults: sendInfo posts this after 1000 ms with ctmode 0, so this
            // branch shows the dialog and reposts for OutTime of 10000 ms; the timeout toast then
            // appears 11 s after the send unless nettyGet removes the callback first.
            if (ctmode == 0) {//首次尝试
                ctmode = 1;
                baseHandler.sendEmptyMessage(BMSG_CTMODE_SHOW);
                CTHandler.postDelayed(ctimeR, OutTime);
            } else {//二次等待超时
                baseHandler.sendEmptyMessage(BMSG_CTMODE_TIMEOUT);
            }
        }
    };

    /**
     * 立即发送内容
     *
     * @param info
     */
    public void sendInfoBack(String info) {
        tLog.Logw(info);
        // Without a network only the no-network toast appears; without an open channel the
        // server-error code reaches baseH and the client is restarted. In neither case is info
        // written or kept for a later send.
        if (!tnet.isConnected()) {
            baseHandler.sendEmptyMessage(BMSG_NSTATE_NONET);
        } else {
            if(NettyClient.getInstance().getChannel()==null){
                baseHandler.sendEmptyMessage(BMSG_NSTATE_SERVER_ERROR);
                NettyClient.getInstance().reStart();
            }else if (NettyClient.getInstance().getChannel().isOpen()) {
                NettyClient.getInstance().getChannel().writeAndFlush(info);
                // Unlike sendInfo, ctmode starts at 1 here, so the single post after OutTime goes
                // straight to the timeout branch and the timer never shows the progress dialog.
                ctmode = 1;
                CTHandler.removeCallbacks(ctimeR);
                CTHandler.postDelayed(ctimeR, OutTime);
            } else {
                baseHandler.sendEmptyMessage(BMSG_NSTATE_SERVER_ERROR);
                NettyClient.getInstance().reStart();
            }
        }
    }

    /**
     * 发送内容，1秒内无应答时显示进度对话框
     *
     * @param info
     */
    public void sendInfo(String info) {
        KLog.json(TAG+" 发送内容:",info);
        if (!tnet.isConnected()) {
            baseHandler.sendEmptyMessage(BMSG_NSTATE_NONET);
        } else {
            if(NettyClient.getInstance().getChannel()==null){
                baseHandler.sendEmptyMessage(BMSG_NSTATE_SERVER_ERROR);
                NettyClient.getInstance().reStart();
            }else if (NettyClient.getInstance().getChannel().isOpen()) {
                NettyClient.getInstance().getChannel().writeAndFlush(info);
                // A new send restarts the wait: an earlier ctimeR still pending is removed first.
                ctmode = 0;
                CTHandler.removeCallbacks(ctimeR);
                CTHandler.postDelayed(ctimeR, 1000);
            } else {
                baseHandler.sendEmptyMessage(BMSG_NSTATE_SERVER_ERROR);
                NettyClient.getInstance().reStart();
            }
        }
    }

    /**
     * Length of the second timer stage in milliseconds. sendInfo(info, hint, outtime) overwrites
     * it, and the new value stays for every later send, including sendInfoBack.
     */
    private long OutTime = 10000;

    public void sendInfo(String info, String hint, long outtime) {
        // The hint replaces the progress dialog's title and also remains for later sends that do
        // not pass a hint.
        myProgressDialog.setTitleText(hint);
        OutTime = outtime;
        sendInfo(info);
    }

    /**
     * These base codes are negative, and baseHandler forwards every message to baseH after
     * handling them, so subclass messages should use other what values to avoid triggering the
     * dialog or the toasts.
     */
    protected final int BMSG_CTMODE_SHOW = -1;
    protected final int BMSG_CTMODE_TIMEOUT = -2;
    protected final int BMSG_NSTATE_NONET = -3;
    protected final int BMSG_NSTATE_SERVER_ERROR = -4;

    /**
     * The no-argument Handler binds to the looper of the constructing thread, which for an
     * activity is the main thread, so the dialog and toasts are touched on the UI thread even when
     * a code is sent from elsewhere.
     */
    protected Handler baseHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BMSG_CTMODE_SHOW:
                    myProgressDialog.show();
                    break;
                case BMSG_CTMODE_TIMEOUT:
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss();
                    }
                    showToast("请求超时，请重试");
                    break;
                case BMSG_NSTATE_NONET:
                    showToast("无法连接网络，请检查网络设置");
                    break;
                // BMSG_NSTATE_SERVER_ERROR has no case of its own, so it reaches only baseH.
                default:
                    break;
            }
            baseH(msg);
        }
    };
    @Override
    public void onBackPressed() {
        // Back always goes through goBack, so the in2/out2 animation plays; the super
        // implementation is never called.
        goBack();
    }

    /**
     * 返回
     */
    public void goBack() {
        finish();
        /**
         * 开启目标activity切换动画
         */
       overridePendingTransition(R.anim.in2, R.anim.out2);
    }

    /**
     * 判断字符串是否为空
     */
    protected boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }
    protected HashMap<String, String> map;
    protected int dipToPx(int dip) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wmg = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        wmg.getDefaultDisplay().getMetrics(dm);
        // Rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.0, cast to 5, and
        // at density 2.0 gives 6.5, cast to 6.
        return (int)(dip * dm.density + 0.5f);
    }
    protected Gson gson;

    @Override
    public void onClick(View v) {
        // isClick returns true within 500 ms of the last accepted click in any activity, because
        // its timestamp is static; such clicks never reach viewClick.
        if (!LToolClick.isClick()) {
            viewClick(v);
        }
    }

    /**
     * Ends a pending request wait by closing the progress dialog and cancelling ctimeR, which
     * suppresses both the delayed dialog and the timeout toast.
     */
    public void nettyGet(){
        if (myProgressDialog != null && myProgressDialog.isShowing()) {
            myProgressDialog.dismiss();
        }
        // Removes the pending post of ctimeR, whichever stage it is in.
        CTHandler.removeCallbacks(ctimeR);
    }


    @Subscribe
    public void onNullEvent(NullPara data) {

    }
}
