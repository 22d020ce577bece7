/*
 * Shows the "我的" profile screen: a header with avatar, nickname, sex and three counters, plus
 * eight menu rows, most of which open a web page in PublicWebviewActivity. onViewCreated wires the
 * click handlers, and initLayout fills the row labels and icons and keeps the three counter
 * TextViews. onResume then either sends a login order built from the credentials stored in spc or
 * clears the header through qk_xx. The header is filled only by djLoginEvent, an EventBus handler
 * that receives UserInfo. The same spc login flag gates most taps in viewClick, and logout just
 * resets that flag and clears the header.
 */
package com.syretro.zhhc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_UsInfoActivity;
import com.syretro.zhhc.activity.LoginActivity;
import com.syretro.zhhc.activity.PasswordChangeActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.activity.SharePageActivity;
import com.syretro.zhhc.base.BaseFragment;
import com.syretro.zhhc.module.UserInfo;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.tools.ToolUpdate;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class My_fragment1 extends BaseFragment {
    @BindView(R.id.img_my)
    ImageView imgMy;
    @BindView(R.id.tv_name_type)
    TextView tvNameType;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.mlayout)
    LinearLayout mlayout;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.bt_back)
    Button btBack;
    @BindView(R.id.tv_xx_info)
    TextView tvXxInfo;
    /**
     * Created in onViewCreated in MANUAL mode and used only when the version-check row is tapped.
     */
    ToolUpdate toolUpdate;
    private ToolSP tsp;
    /**
     * Counter TextViews inside the three header blocks. They are null until initLayout runs, and
     * qk_xx and djLoginEvent both write to them.
     */
    private TextView tv_xxzx, tv_wdsc, tv_wdws;

    /**
     * titles, items and icon are parallel: index i gives the text, row view id and left icon of
     * one menu row, so all three must keep the same order. For example, index 6 gives item_h the
     * text 系统帮助 and icon p42_15. The loop runs up to titles.length, so items and icon must be at
     * least that long.
     */
    private String[] titles = new String[]{"我的生活圈", "我的提问", "意见反馈", "APP分享", "版本检测", "修改密码", "系统帮助", "关于我们"};
    private int[] items = new int[]{R.id.item_a, R.id.item_b, R.id.item_c, R.id.item_d, R.id.item_e, R.id.item_f, R.id.item_h, R.id.item_g};
    private int[] icon = new int[]{R.mipmap.p42_07, R.mipmap.p42_08, R.mipmap.p42_09, R.mipmap.p42_10, R.mipmap.p42_11, R.mipmap.p42_12, R.mipmap.p42_15, R.mipmap.p42_13};
    /**
     * name and myitems pair by index for the three header blocks.
     */
    private String[] name = new String[]{"消息中心", "我的网诉", "我的收藏"};
    private int[] myitems = new int[]{R.id.inc_01, R.id.inc_02, R.id.inc_03};

    @Override
    protected int bindLayout() {
        return R.layout.fragment_my;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolUpdate = new ToolUpdate(getActivity(), ToolUpdate.MANUAL);
        tvXxInfo.setOnClickListener(this);
        imgMy.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
        btBack.setOnClickListener(this);
        // When not logged in, the logout button is hidden later by qk_xx in onResume.
        if (spc.getIsLogin()) {
            btBack.setVisibility(View.VISIBLE);
        }

        // Must run here, before onResume, because qk_xx writes to the counter TextViews captured
        // there.
        initLayout(view);

    }

    private void initLayout(View view) {
        for (int i = 0; i < titles.length; i++) {
            View layout = view.findViewById(items[i]);
            layout.setOnClickListener(this);
            TextView tv = layout.findViewById(R.id.item_name);
            tv.setText(titles[i]);
            tv.setCompoundDrawablesWithIntrinsicBounds(icon[i], 0, 0, 0);
            // Only the first three passes also set up a header block, because name and myitems
            // have three entries each.
            if (i < 3) {
                View ml = view.findViewById(myitems[i]);
                ml.setOnClickListener(this);
                TextView tv_1 = ml.findViewById(R.id.tv_title);
                tv_1.setText(name[i]);
            }
        }
        // Each header block has its own tv_num, so the block is looked up first to reach the right
        // counter: inc_01 is later set from getMsgNum, inc_02 from getThingsNum and inc_03 from
        // getCollectNum.
        View v1 = view.findViewById(R.id.inc_01);
        tv_xxzx = v1.findViewById(R.id.tv_num);
        View v2 = view.findViewById(R.id.inc_02);
        tv_wdws = v2.findViewById(R.id.tv_num);
        View v3 = view.findViewById(R.id.inc_03);
        tv_wdsc = v3.findViewById(R.id.tv_num);

    }

    @Override
    protected void loadData() {

    }

    /**
     * Receives UserInfo on the main thread, ahead of lower-priority subscribers. ba.nettyGet()
     * runs for every event, but the header, counters, token and saved user data change only when
     * getResult() equals "00"; any other result leaves the screen as it was.
     */
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)

    public void djLoginEvent(UserInfo userInfo) {
        ba.nettyGet();
        if (userInfo.getResult().equals("00")) {
            btBack.setVisibility(View.VISIBLE);
            mlayout.setVisibility(View.VISIBLE);
            tvLogin.setVisibility(View.INVISIBLE);
            tvSex.setText(userInfo.getData().getSex());
            tv_xxzx.setText(userInfo.getData().getMsgNum());
            tv_wdws.setText(userInfo.getData().getThingsNum());
            tv_wdsc.setText(userInfo.getData().getCollectNum());
            tvNameType.setText(userInfo.getData().getNickname());
            spc.setToken(userInfo.getToken());
            spc.setUserInfo(userInfo.getData());
            // p42_01 is the same image that qk_xx restores when the header is cleared.
            String url = userInfo.getData().getPhoto();
            BaseUtil.loadImg2(url, imgMy, R.mipmap.p42_01, getActivity(), true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each return to this screen: while the stored login flag is set, the saved
        // username and password are sent again through ba as a login order; otherwise the header
        // is reset.
        if (spc.getIsLogin()) {
            ba.sendInfo(Order.loginpass(spc.getUsername(), spc.getPassword()));
        } else {
            qk_xx();
        }
    }

    /**
     * Restores the logged-out header: logout hidden, profile area hidden, login prompt shown,
     * counters at "0" and the default avatar.
     */
    private void qk_xx() {
        btBack.setVisibility(View.INVISIBLE);
        mlayout.setVisibility(View.INVISIBLE);
        tvLogin.setVisibility(View.VISIBLE);
        tv_xxzx.setText("0");
        tv_wdws.setText("0");
        tv_wdsc.setText("0");
        imgMy.setImageResource(R.mipmap.p42_01);
    }

    @Override
    protected void viewClick(View v) {
        // One Intent serves whichever branch runs. The base URL is rebuilt on every call, so
        // appending a page name never stacks across taps. Example: tapping inc_02 while logged in
        // opens the base URL plus myAppeal.html, titled 我的网诉.
        Intent intent = new Intent();
        // base address of the web pages
        String url = "http://app.city.example:8888/appCode/";
        switch (v.getId()) {
            case R.id.img_my:
            case R.id.tv_login:
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.inc_01://消息中心
                // The login-gated branches return after the toast instead of breaking, so no
                // activity starts. Rows d to h and the login targets have no such check.
                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "myMessageCenter.html";

                intent.putExtra("url", url);
                intent.putExtra("title", "消息中心");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.inc_02://我的网诉
                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "myAppeal.html";
                intent.putExtra("url", url);
                intent.putExtra("title", "我的网诉");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);

                break;
            case R.id.inc_03://我的收藏
                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "myCollection.html";
                intent.putExtra("url", url);
                intent.putExtra("title", "我的收藏");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_xx_info: //查看个人信息
                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "userInfo.html";
                intent.putExtra("url", url);
                intent.putExtra("title", "个人信息");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.item_a://我的生活圈
                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "myLiveCircle.html";
                intent.putExtra("url", url);
                intent.putExtra("title", "我的生活圈");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.item_b://我的提问

                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "myQuestion.html";
                intent.putExtra("url", url);
                intent.putExtra("title", "我的提问");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.item_c://意见反馈
                if (!spc.getIsLogin()) {
                    ba.showToast("请先登陆");
                    return;
                }
                url += "feedback.html";
                intent.putExtra("url", url);
                intent.putExtra("title", "意见反馈");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.item_d://APP分享
                intent.setClass(getActivity(), SharePageActivity.class);
                // Share uses its own fixed download-page address instead of the base URL.
                intent.putExtra("url", "http://www.vendor.example:8887/appCenter/downPage/seeUI?pid=61");
                intent.putExtra("title", "APP分享");
                startActivity(intent);
                break;
            case R.id.item_e://版本检测
                toolUpdate.checkVer();
                break;
            case R.id.item_f://修改密码
                intent.setClass(getActivity(), PasswordChangeActivity.class);
                intent.putExtra("title", "修改密码");
                intent.putExtra("bt", "修改密码");
                // The title, button text and flag "3" go to PasswordChangeActivity as extras.
                intent.putExtra("flag", "3");
                startActivity(intent);
                break;
            case R.id.item_h://系统帮助
                url += "systemHelp.html";

                intent.putExtra("url", url);
                intent.putExtra("title", "系统帮助");
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                startActivity(intent);
                break;
            case R.id.item_g://关于我们
                intent.setClass(getActivity(), Dj_UsInfoActivity.class);
                startActivity(intent);
                break;
            // Logout only clears the login flag and the header, so the next onResume takes the
            // reset branch instead of sending the login again.
            case R.id.bt_back:
                spc.setIsLogin(false);
                qk_xx();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
