/*
 * Lets a user log in with a username and password, register, or reset a forgotten password. Both
 * fields must pass their validators before a login order is sent through sendInfo with a waiting
 * message. The reply arrives as a UserInfo event on the main thread: result "00" stores the
 * credentials, token and user data in spc and the application, then leaves the screen; any other
 * result shows the server's message. The remember-password box writes its flag as soon as it is
 * tapped, and initView prefills both fields when that flag is set.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.module.UserInfo;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.MyValidators;
import com.rengwuxian.materialedittext.MaterialEditText;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.zc_layout)
    LinearLayout zcLayout;
    @BindView(R.id.log_user)
    MaterialEditText logUser;
    @BindView(R.id.log_ps)
    MaterialEditText logPs;
    @BindView(R.id.cbox_rmb)
    CheckBox cboxRmb;
    @BindView(R.id.fget_layout)
    LinearLayout fgetLayout;
    @BindView(R.id.bt_login)
    Button btLogin;

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(View view) {
        BaseUtil.setMaterialRipple(zcLayout);
        BaseUtil.setMaterialRipple(imgBack);
        BaseUtil.setMaterialRipple(fgetLayout);
        BaseUtil.setMaterialRipple(btLogin);
        //注册控件监听事件
        imgBack.setOnClickListener(this);
        zcLayout.setOnClickListener(this);
        fgetLayout.setOnClickListener(this);
        btLogin.setOnClickListener(this);
        cboxRmb.setOnClickListener(this);
        //正则校验控件
        logUser.addValidator(MyValidators.checkEmpty(null)).addValidator(MyValidators.checkString());
        logPs.addValidator(MyValidators.checkEmpty(null)).addValidator(MyValidators.checkString());
        //判断是否保存密码
        if (spc.getIsSave()){
            logUser.setText(spc.getUsername());
            logPs.setText(spc.getPassword());
            cboxRmb.setChecked(true);
        }

    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {
        // One intent serves both branches that open another screen; the other branches leave it
        // unused.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.img_back:
                goBack();
                break;
            // Tapping the box writes the save flag straight away, whether or not a login follows.
            case R.id.cbox_rmb:
                if (cboxRmb.isChecked()) {
                    spc.setIsSave(true);
                } else {
                    spc.setIsSave(false);
                }
                break;

            // Forgot-password and register open screens configured by title, button text and a
            // flag of "1" or "2".
            case R.id.fget_layout:
                intent.setClass(this, PasswordChangeActivity.class);
                intent.putExtra("title", "忘记密码");
                intent.putExtra("bt", "提 交");
                intent.putExtra("flag", "1");
                startActivity(intent);
                break;
            case R.id.bt_login:
                // validate() is short-circuited, so the password is only checked when the username
                // passes.
                if (!logUser.validate() || !logPs.validate()) {
                    showToast("帐号或者密码不能为空");
                }else{
                    sendInfo(Order.loginpass(logUser.getText().toString(),logPs.getText().toString()),"正在登录，请稍等",10000L);
                }
                break;

            case R.id.zc_layout:
                intent.setClass(this, UserRegistrationActivity.class);
                intent.putExtra("title", "注册");
                intent.putExtra("bt", "注 册");
                intent.putExtra("flag", "2");
                startActivity(intent);
                break;

        }
    }

    /**
     * An EventBus subscriber with priority 3, delivered on the main thread. nettyGet() is called
     * before the result is examined.
     */
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    public void djLoginEvent(UserInfo userInfo) {
        nettyGet();
        // "00" is the success code; any other value shows the server's message instead.
        if(userInfo.getResult().equals("00")){
            String name =  logUser.getText().toString();
            String password = logPs.getText().toString();
            saveLoginState(name,password,cboxRmb.isChecked());
            mApplication.setLogined(true);
            mApplication.setUserInfo(userInfo.getData());
            //保存用户信息
            spc.setUsername(name);
            spc.setPassword(password);
            spc.setIsLogin(true);
            spc.setToken(userInfo.getToken());
            spc.setUserInfo(userInfo.getData());
            userInfo.getData().getUsername();
            goBack();
        }else{
            showToast(userInfo.getMessage());
        }
    }
    /**
     * 保存记住密码，登陆状态
     */
    private void saveLoginState(String name, String password, boolean isSave) {
        if (cboxRmb.isChecked()) {
            spc.setIsSave(true);
            spc.setIsLogin(true);
            spc.setUsername(name);
            spc.setPassword(password);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout.
        ButterKnife.bind(this);
    }

}
