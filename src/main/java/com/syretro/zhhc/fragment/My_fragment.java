/*
 * A lazily created profile screen. onCreateViewLazy inflates fragment_my, then initLayout labels
 * seven menu rows and three header entries from parallel arrays. Next it creates a manual
 * ToolUpdate and finds the login, info and avatar views. The fragment is the click listener for
 * all of them, and onClick switches on the view id. Every branch shows a toast; some also start
 * LoginActivity, SharePageActivity, ChangePasswordActivity or Dj_UsInfoActivity, or call checkVer.
 */
package com.syretro.zhhc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.ChangePasswordActivity;
import com.syretro.zhhc.activity.Dj_UsInfoActivity;
import com.syretro.zhhc.activity.LoginActivity;
import com.syretro.zhhc.activity.SharePageActivity;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.base.MyApplication;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.tools.ToolUpdate;
import com.shizhefei.fragment.LazyFragment;

public class My_fragment extends LazyFragment implements View.OnClickListener {

    private TextView tv_login;
    private ToolSP tsp;
    private LinearLayout mlayout;
    private TextView tvname;


    /**
     * titles, items and icon are parallel arrays read with the same index in initLayout, so items
     * and icon need at least titles.length entries.
     */
    private String[] titles = {"我的生活圈", "我的提问", "意见反馈", "APP分享", "版本检测", "修改密码", "关于我们"};
    private int[] items = {R.id.item_a, R.id.item_b, R.id.item_c, R.id.item_d, R.id.item_e, R.id.item_f, R.id.item_g};
    private int[] icon = {R.mipmap.p42_07, R.mipmap.p42_08, R.mipmap.p42_09,
            R.mipmap.p42_10, R.mipmap.p42_11, R.mipmap.p42_12, R.mipmap.p42_13};
    private TextView tvsex;
    private ImageView imgMy;
    private TextView tv_myinfo;

    private MyApplication mapp;
    private BaseActivity ba;

    /**
     * name and myitems are parallel, with three entries each, and are read only for indexes 0 to
     * 2.
     */
    private String[] name = {"消息中心", "我的网诉", "我的收藏"};
    private int[] myitems = {R.id.inc_01, R.id.inc_02, R.id.inc_03};

    /**
     * Created in MANUAL mode and used only by the item_e branch.
     */
    ToolUpdate toolUpdate;


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_my);
        // Runs after setContentView, because its findViewById calls need the inflated layout.
        initLayout();

        toolUpdate = new ToolUpdate(getActivity(), ToolUpdate.MANUAL);

        tv_login = (TextView) findViewById(R.id.tv_login);
        tv_login.setOnClickListener(this);

        tv_myinfo = (TextView) findViewById(R.id.tv_xx_info);
        tv_myinfo.setOnClickListener(this);

        mlayout = (LinearLayout) findViewById(R.id.mlayout);
        tvname = (TextView) findViewById(R.id.tv_name_type);
        tvsex = (TextView) findViewById(R.id.tv_sex);

        imgMy = (ImageView) findViewById(R.id.img_my);
        imgMy.setOnClickListener(this);

    }

    /**
     * 初始化item布局
     */
    private void initLayout() {
        // Example: at i = 3, items[3] gets the title "APP分享" and icon p42_10, and no header entry
        // is set up, since i is not below 3.
        for (int i = 0; i < titles.length; i++) {
            View layout = findViewById(items[i]);
            layout.setOnClickListener(this);
            // Each row has its own item_name TextView. The icon is drawn to the left of the text,
            // and the zeros leave the other three sides empty.
            TextView tv = layout.findViewById(R.id.item_name);
            tv.setText(titles[i]);
            tv.setCompoundDrawablesWithIntrinsicBounds(icon[i], 0, 0, 0);
            // The header entries are filled in the same loop; the bound 3 matches the length of
            // name and myitems.
            if (i < 3) {
                View ml = findViewById(myitems[i]);
                ml.setOnClickListener(this);

                TextView tv_1 = ml.findViewById(R.id.tv_title);
                tv_1.setText(name[i]);
            }
        }

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onClick(View v) {
        // One Intent per click; only branches that call setClass start it.
        Intent intent = new Intent();
        switch (v.getId()) {
            // Both the login text and the avatar fall through to the same login branch.
            case R.id.tv_login:
            case R.id.img_my:
                Toast.makeText(getActivity(), "登录", Toast.LENGTH_SHORT).show();
                intent.setClass(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_xx_info:
                Toast.makeText(getActivity(), "个人信息", Toast.LENGTH_SHORT).show();
                break;
            case R.id.inc_01:
                Toast.makeText(getActivity(), "消息中心", Toast.LENGTH_SHORT).show();
                break;
            case R.id.inc_02:
                Toast.makeText(getActivity(), "我的网诉", Toast.LENGTH_SHORT).show();
                break;
            case R.id.inc_03:
                Toast.makeText(getActivity(), "我的收藏", Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_a:
                Toast.makeText(getActivity(), "我的分享", Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_b:
                Toast.makeText(getActivity(), "我的提问", Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_c:
                Toast.makeText(getActivity(), "意见反馈", Toast.LENGTH_SHORT).show();
                break;
            case R.id.item_d:
                Toast.makeText(getActivity(), "APP分享", Toast.LENGTH_SHORT).show();
                intent.setClass(getActivity(), SharePageActivity.class);
                startActivity(intent);
                break;
            case R.id.item_e:
                Toast.makeText(getActivity(), "版本检测", Toast.LENGTH_SHORT).show();
                // The version check runs through the ToolUpdate built in onCreateViewLazy.
                toolUpdate.checkVer();
                break;
            case R.id.item_f:
                Toast.makeText(getActivity(), "修改密码", Toast.LENGTH_SHORT).show();
                intent.setClass(getActivity(), ChangePasswordActivity.class);
                // The screen title travels as the "title" extra.
                intent.putExtra("title", "修改密码");
                startActivity(intent);
                break;
            case R.id.item_g:
                Toast.makeText(getActivity(), "关于我们", Toast.LENGTH_SHORT).show();
                intent.setClass(getActivity(), Dj_UsInfoActivity.class);
                startActivity(intent);
                break;
        }
    }
}
