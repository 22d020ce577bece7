/*
 * Lets a user reset a password by phone number: the code link requests a verification code and
 * starts a 60-second countdown, and the submit button sends phone, new password and code once the
 * fields validate and both password entries match. Both requests go out through sendInfo with
 * messages built by Order. Replies come back as EventBus events on the main thread: Para004 for
 * the code request and Para003 for the password change. On success the token is stored and the
 * login flag cleared, and the screen closes, first opening a user-info web page when the launching
 * intent passed flag "2".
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

/**
 * Description: 密码修改
 */
public class PasswordChangeActivity extends BaseActivity {
    @BindView(R.id.tv_yzm)
    TextView tvYzm;
    @BindView(R.id.zc_tel)
    MaterialEditText zcTel;
    @BindView(R.id.zc_bt)
    Button zcBt;
    @BindView(R.id.zc_ps)
    MaterialEditText zcPs;
    @BindView(R.id.zc_qrps)
    MaterialEditText zcQrps;
    @BindView(R.id.zc_yzm)
    MaterialEditText zcYzm;
    MaterialEditText logQrps;
    //标记
    private String mflag="0";//flag=2 时成功后跳转个人信息页面

    @Override
    public int bindLayout() {
        return R.layout.activity_passwordchange;
    }

    @Override
    public void initView(View view) {
        initTitle();
        tvYzm.setOnClickListener(this);
        zcBt.setOnClickListener(this);
        // Phone and code fields only need to be non-empty and pass checkString, while both
        // password fields must also be at least 6 characters long.
        zcTel.addValidator(MyValidators.checkEmpty(null)).addValidator(MyValidators.checkString());
        zcYzm.addValidator(MyValidators.checkEmpty(null)).addValidator(MyValidators.checkString());
        zcPs.addValidator(MyValidators.checkEmpty(null)).addValidator(MyValidators.checkString())
                .addValidator(MyValidators.checkLength(6, "密码长度不能小于6位！"));
        zcQrps.addValidator(MyValidators.checkEmpty(null)).addValidator(MyValidators.checkString())
                .addValidator(MyValidators.checkLength(6, "密码长度不能小于6位！"));
    }

    private void initTitle() {
        // Button label, flag and title all come from the launching intent, so callers decide how
        // this screen is labelled and what happens after success.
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
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_yzm:
                // validate() runs the validators attached in initView; only the phone field has to
                // pass before a code is requested.
                if (!zcTel.validate()) {
                    showToast("手机号码不能为空！");
                } else {
                    sendInfo(Order.dogetyzm(zcTel.getText().toString()));
                    // Runs 60000 ms with a tick every 1000 ms, and each tick shows
                    // millisUntilFinished / 1000 (42500 ms shows "42s后重新发送") and keeps the link
                    // disabled until onFinish. The timer is kept in cdtime so onDestroy can cancel
                    // it.
                    cdtime = new CountDownTimer(60000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            tvYzm.setText((millisUntilFinished / 1000) + "s后重新发送");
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
                //*修改密码
                String tel = zcTel.getText().toString();
                String yzm = zcYzm.getText().toString();
                String ps = zcPs.getText().toString();
                String qrps = zcQrps.getText().toString();
                // The confirm field is not validated on its own; requiring it to equal an already
                // validated password gives it the same rules.
                if (zcTel.validate() && zcPs.validate() && zcYzm.validate()) {
                    if (ps.equals(qrps)) {
                        sendInfo(Order.doforget(tel, ps, yzm));
                    } else {
                        showToast("两次密码输入不相同");
                    }
                } else {
                    showToast("帐号、密码或验证码不能为空");
                }
                break;
        }
    }

    //*修改密码结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djZcEvent(Para003 event) {
        nettyGet();
        // "00" is the success code; any other result shows the message carried by the event.
        if (event.getResult().equals("00")) {
            showToast("成功");
            // The returned token is saved while the login flag is set to false.
            spc.setToken(event.getToken());
            spc.setIsLogin(false);
            //跳转个人信息
            if(mflag.equals("2")){
                Intent it = new Intent();
                String url = "http://app.city-service.example:8888/appCode/";
                it.putExtra("url", (url + "userInfo.html"));
                it.putExtra("title", "个人信息");
                it.setClass(this, PublicWebviewActivity.class);
                startActivity(it);
            }
            goBack();
        } else {
            showToast(event.getMessage());
        }
    }

    //*获取验证码结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djGetYzm(Para004 event) {
        nettyGet();
        tLog.Logw(String.valueOf(event.getResult()));
        // Uses the same "00" success code as the password-change reply; the raw result is also
        // logged first.
        if (event.getResult().equals("00")) {
            showToast("获取验证码成功");
        } else {
            showToast(event.getMessage());
        }
    }

    private CountDownTimer cdtime;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cdtime stays null until the first code request, so this check is needed when no
        // countdown was started.
        if (cdtime != null) {
            cdtime.cancel();
        }
    }
}
