/*
 * The main screen: a bottom strip of five tabs over a pager that cannot be swiped, so pages change
 * only when a tab is tapped. initView links the strip and pager through MyAdapter, checks GPS and
 * passes the request built by Order.DoAppNumber() to sendInfo. The Para066 and Para067 events then
 * reach the two subscribers on the main thread, and both call nettyGet. The Back key is caught so
 * that leaving takes two presses within two seconds, with the isExit flag shared between the key
 * handler and a Timer task.
 */
package com.syretro.zhhc;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.fragment.Ask_fragment;
import com.syretro.zhhc.fragment.Life_fragment;
import com.syretro.zhhc.fragment.My_fragment1;
import com.syretro.zhhc.fragment.News_fragment;
import com.syretro.zhhc.fragment.Sy_fragment;
import com.syretro.zhhc.module.Para066;
import com.syretro.zhhc.module.Para067;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.ToolUpdate;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.viewpager.SViewPager;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity  {

    /**
     * Couples the fxdView tab strip with the SVpage pager; created in initView, and only after
     * that do tab taps switch pages.
     */
    private IndicatorViewPager indicatorViewPager;
    /**
     * ButterKnife fills this from the activity_main layout through the generated binding, which
     * assigns the field directly, so it must not be private.
     */
    @BindView(R.id.fxd_view)
    public FixedIndicatorView fxdView;
    @BindView(R.id.SVpage)
    SViewPager SVpage;

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public int bindLayout() {
        // This layout must contain fxd_view and SVpage, or the two bound fields have nothing to
        // bind to.
        return R.layout.activity_main;
    }

    @Override
    public void initView(View view) {
        BaseUtil.makeRootDirectory("ZHHC");

        indicatorViewPager = new IndicatorViewPager(fxdView, SVpage);
        indicatorViewPager.setAdapter(new MyAdapter(getSupportFragmentManager()));

        // Swiping is turned off, so the tab strip is the only way to change pages.
        SVpage.setCanScroll(false);
        // With five pages, a limit of 4 keeps every fragment alive from any position: on page 0,
        // pages 1 to 4 all fall within 4 and are kept.
        SVpage.setOffscreenPageLimit(4);

        if (BaseUtil.isOPen(this)){ //判断GPS是否正常启动
            Log.w("gps","已开启");
        } else {
            Log.w("gps","未开启");
            BaseUtil.openGPS(this);
        }

        // The subscribers below react to Para066 and Para067 events, and both call nettyGet.
        sendInfo(Order.DoAppNumber());

    }

    /**
     * The payload is ignored. The method name and event type must match the MainActivity entry in
     * MyEventBusIndex.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djGetAppColumnNumber(Para066 data) {
        nettyGet();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djGetappnum(Para067 data) {
        nettyGet();
    }

    /**
     * 对于页卡的适配器
     */
    public class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
        /**
         * tabNames and tabIcons are parallel arrays indexed by position, and getCount uses
         * tabNames.length. A new tab needs an entry in both arrays and a branch in
         * getFragmentForPage.
         */
        private String[] tabNames = {"首页", "新闻资讯", "我要提问", "生活圈", "我"};
        private int[] tabIcons = {R.drawable.maintab_1_selector, R.drawable.maintab_2_selector, R.drawable.maintab_3_selector, R.drawable.maintab_4_selector, R.drawable.maintab_5_selector};
        private LayoutInflater inflater;

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
            inflater = LayoutInflater.from(getApplicationContext());
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Only a new view gets its text and icon; a convertView passed back in is returned as
            // it is.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.tab_main, container, false);
                TextView textView = convertView.findViewById(R.id.tv_tab_content);
                textView.setText(tabNames[position]);
                ImageView imageView = convertView.findViewById(R.id.iv_tab_img);
                imageView.setImageResource(tabIcons[position]);
            }
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            // Builds a new fragment for each call. Each fragment gets a Bundle holding its tab
            // title and class name. For example, position 2 gives an Ask_fragment with tabname
            // "我要提问". getCount limits positions to 0 to 4, and any other value leaves the result
            // null.
            Fragment mainFragment = null;
            Bundle bundle = new Bundle();
            bundle.putString("tabname", tabNames[position]);
            if (position < 1) {
                bundle.putString("fragment", "Sy_fragment");
                mainFragment = new Sy_fragment();
                mainFragment.setArguments(bundle);
            } else if (position == 1) {
                bundle.putString("fragment", "News_fragment");
                mainFragment = new News_fragment();
                mainFragment.setArguments(bundle);
            } else if (position == 2) {
                bundle.putString("fragment", "Ask_fragment");
                mainFragment = new Ask_fragment();
                mainFragment.setArguments(bundle);
            } else if (position == 3) {
                bundle.putString("fragment", "Life_fragment");
                mainFragment = new Life_fragment();
                mainFragment.setArguments(bundle);
            } else if (position == 4) {
                bundle.putString("fragment", "My_fragment1");
                mainFragment = new My_fragment1();
                mainFragment.setArguments(bundle);
            }
            return mainFragment;
        }

    }


    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        ToolUpdate toolUpdate = new ToolUpdate(this, ToolUpdate.AUTO);
        toolUpdate.checkVer();
    }

    @Override
    public void viewClick(View v) {

    }

    /**
     * 双击退出
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; every other key keeps its usual handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2click();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * True only in the two seconds after a first Back press; the Timer task sets it back to false.
     */
    private boolean isExit;

    /**
     * Example: Back at 0 s shows the toast and sets isExit. Back again at 1.5 s finishes the
     * activity and ends the process. If the second press comes at 2.5 s instead, the flag has
     * already been reset, so the toast shows again.
     */
    private void exitBy2click() {
        Timer tExit = null;
        if (isExit == false) {
            isExit = true;// 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            tExit = new Timer();
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;// 取消退出
                }
            }, 2000); // 如果2秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
        } else {
            finish();
            // Called after finish, this ends the whole process, not just this activity.
            System.exit(0);
        }
    }

}
