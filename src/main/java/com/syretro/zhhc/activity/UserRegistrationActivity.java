/*
 * Runs a registration screen that checks name, ID card, phone, verification code and password
 * fields, then sends requests through sendInfo using payloads built by Order. Replies come back as
 * EventBus events on the main thread: Para004 for the code request and Para003 for the
 * registration itself. The intent extras "bt", "title" and "flag" set the button text, the title
 * and what happens after a successful registration. Requesting a code starts a 60-second countdown
 * that keeps the code button disabled, and onDestroy cancels it.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.module.Para003;
import com.syretro.zhhc.module.Para004;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.MyValidators;
import com.syretro.zhhc.util.TitleBuilder;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserRegistrationActivity extends BaseActivity{
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.zc_tel)
    MaterialEditText zcTel;
    @BindView(R.id.zc_bt)
    Button zcBt;
    MaterialEditText logQrps;
    @BindView(R.id.zc_ps)
    MaterialEditText zcPs;
    @BindView(R.id.zc_qrps)
    MaterialEditText zcQrps;
    @BindView(R.id.zc_yzm)
    MaterialEditText zcYzm;
    @BindView(R.id.zc_name)
    MaterialEditText zcName;
    @BindView(R.id.zc_idcard)
    MaterialEditText zcIdcard;


    /**
     * Countdown for the "get code" button; kept in a field so onDestroy can cancel it.
     */
    private CountDownTimer cdtime;
    /**
     * Replaced in initTitle by the "flag" extra; the value "2" makes a successful registration
     * open the user-info web page before this screen closes.
     */
    private String mflag = "0";
    @Override
    public int bindLayout() {
        return R.layout.activity_user_registration;
    }

    @Override
    public void initView(View view) {
        // Reads the intent extras and sets up the title bar before any listener or validator is
        // attached.
        initTitle();
        // Both views use this activity as their click listener; viewClick switches on the view id.
        tvYzm.setOnClickListener(this);
        zcBt.setOnClickListener(this);

        // Every field must be non-empty and pass checkString; the two password fields also get a
        // length check whose message requires at least 6 characters.
        zcName.addValidator(MyValidators.checkEmpty(null))
                .addValidator(MyValidators.checkString());
        zcIdcard.addValidator(MyValidators.checkEmpty(null))
                .addValidator(MyValidators.checkString());
        zcTel.addValidator(MyValidators.checkEmpty(null))
                .addValidator(MyValidators.checkString());
        zcYzm.addValidator(MyValidators.checkEmpty(null))
                .addValidator(MyValidators.checkString());
        zcPs.addValidator(MyValidators.checkEmpty(null))
                .addValidator(MyValidators.checkString())
                .addValidator(MyValidators.checkLength(6, "密码长度不能小于6位！"));
        zcQrps.addValidator(MyValidators.checkEmpty(null))
                .addValidator(MyValidators.checkString())
                .addValidator(MyValidators.checkLength(6, "密码长度不能小于6位！"));

    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // getStringExtra returns null when the caller did not supply the extra.
        String btname = getIntent().getStringExtra("bt");
        mflag = getIntent().getStringExtra("flag");
        zcBt.setText(btname);
        String title = getIntent().getStringExtra("title");
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText(title, Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yzm:
                // Only the phone field is validated before a code is requested.
                if (!zcTel.validate()){
                    showToast("手机号码不能为空！");
                }else {
                    sendInfo(Order.dogetyzm(zcTel.getText().toString()));
                    // The countdown starts as soon as the request is sent, whatever the reply; it
                    // lasts 60000 ms with a 1000 ms tick, and integer division means 59999 ms left
                    // shows "59s".
                    cdtime = new CountDownTimer(60000,1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvYzm.setText(millisUntilFinished / 1000 + "s后重新发送");
                            // Disabling on each tick blocks further clicks, so no second timer
                            // replaces cdtime during a countdown.
                            tvYzm.setEnabled(false);
                        }

                        @Override
                        public void onFinish() {
                            tvYzm.setText("获取验证码");
                            tvYzm.setEnabled(true);
                        }
                    }.start();
                }
                break;
            case R.id.zc_bt:
                // Text is read up front; the password comparison runs only after the name, ID
                // card, phone, password and code fields pass, in that order.
                String name = zcName.getText().toString();
                String idcard = zcIdcard.getText().toString();
                String tel = zcTel.getText().toString();
                String yzm = zcYzm.getText().toString();
                String ps = zcPs.getText().toString();
                String qrps = zcQrps.getText().toString();
                if (!zcName.validate()){
                    showToast("姓名不能为空");
                }else if (!zcIdcard.validate()){
                    showToast("身份证号码不能为空");
                }else if (!zcTel.validate()){
                    showToast("手机号码不能为空");
                }else if (!zcPs.validate()){
                    showToast("密码不能为空");
                }else if (!zcYzm.validate()){
                    showToast("验证码不能为空");
                }else if(!ps.equals(qrps)){
                    showToast("两次密码输入不相同");
                }else {
                    // The server's answer arrives later as a Para003 event handled by djZcEvent.
                    sendInfo(Order.dozc(tel,ps,yzm,name,idcard));
                }
                break;
        }
    }
    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djZcEvent(Para003 para003){
        nettyGet();
        // A result of "00" means success; any other value shows the server's message and keeps the
        // screen open.
        if (para003.getResult().equals("00")){
            showToast("成功");
            // Stores the returned token while leaving the logged-in flag false.
            spc.setToken(para003.getToken());
            spc.setIsLogin(false);
            if(mflag.equals("2")){
                Intent intent = new Intent();
                intent.putExtra("url","http://app.example:8888/appCode/userInfo.html");
                intent.putExtra("title","个人信息");
                intent.setClass(this, PublicWebviewActivity.class);
                startActivity(intent);
            }

            // Runs after startActivity, so with flag "2" the web page opens and this screen
            // closes.
            goBack();
        }else {
            showToast(para003.getMessage());
        }
    }

    /**
     * 接收消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djGetYzm(Para004 para004){
        nettyGet();
        // Logs the raw result before deciding which toast to show.
        tLog.Logw(String.valueOf(para004.getResult()));
        if (para004.getResult().equals("00")){
            showToast("获取验证码成功");
        }else {
            showToast(para004.getMessage());
        }
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested; cancelling stops onTick from updating views after
        // the activity is gone.
        if (cdtime != null){
            cdtime.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated binding classes.
        ButterKnife.bind(this);
    }
}
