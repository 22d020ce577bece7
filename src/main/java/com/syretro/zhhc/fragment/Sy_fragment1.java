/*
 * Runs a home-screen ListView fragment. onCreateViewLazy loads the layout, finds the list and
 * header controls, wires their clicks, then fills local data and attaches the scroll listener.
 * initData builds the banner URL list, two empty travel entries and channel entries that pair
 * string-array titles with the imgs icons. initView uses a Para049 result to build nine header
 * views on mListView, then sets a TravelAdapter over travelList. The scroll listener pauses Glide
 * loading during touch scrolls and flings and tracks the banner header's top and height in dp, and
 * location callbacks arrive through BDMapUtil.LocdataBack after getWeather runs.
 */
package com.syretro.zhhc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.OldManActivity;
import com.syretro.zhhc.adapter.TravelAdapter;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.ChannelEntity;
import com.syretro.zhhc.bean.TravelEntiy;
import com.syretro.zhhc.module.Para049;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.BDMapUtil;
import com.syretro.zhhc.util.DensityUtil;
import com.syretro.zhhc.util.GlideUtil;
import com.syretro.zhhc.view.HeaderBannerView;
import com.syretro.zhhc.view.HeaderChannelView;
import com.syretro.zhhc.view.HeaderConvenienceQueryView;
import com.syretro.zhhc.view.HeaderCyHCView;
import com.syretro.zhhc.view.HeaderEducationView;
import com.syretro.zhhc.view.HeaderGBView;
import com.syretro.zhhc.view.HeaderLifePaymentView;
import com.syretro.zhhc.view.HeaderMedicalHealthView;
import com.syretro.zhhc.view.HeaderZbFwView;
import com.syretro.zhhc.view.SmoothListView;
import com.shizhefei.fragment.LazyFragment;

import java.util.ArrayList;
import java.util.List;

public class Sy_fragment1 extends LazyFragment implements View.OnClickListener, BDMapUtil.LocdataBack {
    /**
     * Updated on each scroll state change; onScroll reads it to decide whether to measure the
     * banner.
     */
    private boolean isScrollIdle = true;
    private HeaderBannerView mHeaderBannerView;
    private HeaderGBView mHeaderGBView;
    private HeaderChannelView mHeaderChannelView;
    private HeaderCyHCView mheaderCyHCView;
    private HeaderZbFwView mHeaderZbFwView;
    private HeaderEducationView mHeaderEducationView;
    private HeaderMedicalHealthView mheaderMedicalHealthView;
    private HeaderLifePaymentView mheaderLifePaymentView;
    private HeaderConvenienceQueryView mheaderConvenienceQueryView;
    private boolean isScroll = false;
    /**
     * Banner top in dp relative to the list; it starts at 0, so the first onScroll passes the
     * check and measures.
     */
    private int bannerViewTopMargin;
    /**
     * Cached on the first successful lookup and reused afterwards.
     */
    private View itemHeaderBannerView;

    private BDMapUtil bdMapUtil;

    private FrameLayout cyflayout;
    private TextView tvCy;
    private ImageView img_serch;

    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    /**
     * Placeholder in dp until onScroll measures the banner.
     */
    private int bannerViewHeight = 180;
    private Context mContext;

    /**
     * Copied into listUrls by initData for the banner header.
     */
    public String[] urls = {"http://images.example/pt01_01.jpg", "http://images.example/pt01_02.png", "http://images.example/pt06_01.jpg", "http://images.example/pt06_02.jpg"};
    /**
     * Matched to channel_titles by index, so that array may hold at most four entries or initData
     * throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = { R.mipmap.p00_10, R.mipmap.p00_39, R.mipmap.p00_11, R.mipmap.p00_08};
    public List<String> listUrls = new ArrayList<>();
    private List<ChannelEntity> listChannel = new ArrayList<>();
    public List<TravelEntiy> travelList = new ArrayList<>();

    private LatLng mlatLng;
    private BaseActivity ba;
    private ListView mListView;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        mContext = getActivity();
        setContentView(R.layout.fragment_sy);

        // The host activity must be a BaseActivity, otherwise this cast throws ClassCastException.
        ba = (BaseActivity) getActivity();

        mListView = (ListView) findViewById(R.id.mlistView);
        cyflayout = (FrameLayout) findViewById(R.id.cy_flayout);
        img_serch = (ImageView) findViewById(R.id.img_sy_search);


        //水波纹效果
        BaseUtil.setMaterialRipple(cyflayout);


        cyflayout.setOnClickListener(this);
        img_serch.setOnClickListener(this);
        //tvCy未从布局中获取
        if (tvCy != null) {
            tvCy.setOnClickListener(this);
        }

        // Data is filled before the listener is set; initListener itself needs only mListView.
        initData();

        initListener();
    }

    /**
     * 获取当前位置
     */
    private void getWeather() {
        // Passes this as LocdataBack, so results arrive in onReceiveLocation and
        // onGetReverseGeoCodeResult.
        bdMapUtil = new BDMapUtil(getActivity(), this);
        bdMapUtil.GetLatLng();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cy_flayout:
                Toast.makeText(getActivity(), "常用", Toast.LENGTH_SHORT).show();
                // Besides the toast, the cy_flayout click opens OldManActivity.
                Intent intent = new Intent(getActivity(), OldManActivity.class);
                startActivity(intent);
                break;
            case R.id.img_sy_search:
                Toast.makeText(getActivity(), "查找", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    private void initData() {
        String[] titles = getResources().getStringArray(R.array.channel_titles);
        // This appends rather than replaces, so each call to initData adds the four URLs again.
        for (int i = 0; i < urls.length; i++) {
            listUrls.add(urls[i]);
        }
        // Adds two empty TravelEntiy objects, which give the TravelAdapter two rows.
        for (int i = 0; i < 2; i++) {
            TravelEntiy travelEntiy = new TravelEntiy();

            travelList.add(travelEntiy);
        }
        // Pairs each title with the icon at the same index: four titles use imgs[0] to imgs[3].
        for (int i = 0; i < titles.length; i++) {
            ChannelEntity ch = new ChannelEntity();
            ch.setTitle(titles[i]);
            ch.setImage(imgs[i]);
            listChannel.add(ch);
        }
    }

    private void initView(Para049 data) {

        // Reads the first result; an empty results list throws IndexOutOfBoundsException before
        // any header is built.
        data.getData().getResults().get(0).getWeather_data();
        // The header views are created and filled in this order, each given mListView, before the
        // adapter is set.
        mHeaderBannerView = new HeaderBannerView(getActivity());
        mHeaderBannerView.fillView(listUrls, mListView);
        //头部视图gb
        mHeaderGBView = new HeaderGBView(getActivity());
        //头部视图channel
        mHeaderChannelView = new HeaderChannelView(getActivity());

        mHeaderChannelView.fillView(listChannel, mListView);
        mHeaderZbFwView = new HeaderZbFwView(getActivity());
        mHeaderZbFwView.fillView("aa", mListView);
        //教育服务
        mHeaderEducationView = new HeaderEducationView(getActivity());
        mHeaderEducationView.fillView("教育服务", mListView);

        //医疗健康
        mheaderMedicalHealthView = new HeaderMedicalHealthView(getActivity());
        mheaderMedicalHealthView.fillView("医疗健康", mListView);
        //生活缴费
        mheaderLifePaymentView = new HeaderLifePaymentView(getActivity());
        mheaderLifePaymentView.fillView("生活缴费", mListView);
        //便民查询
        mheaderConvenienceQueryView = new HeaderConvenienceQueryView(getActivity());
        mheaderConvenienceQueryView.fillView("便民查询", mListView);

        //畅游合川
        mheaderCyHCView = new HeaderCyHCView(getActivity());
        mheaderCyHCView.fillView("畅游合川", mListView);
        final TravelAdapter travelAdapter = new TravelAdapter(getActivity(), travelList);
        // The adapter is set after all headers are filled.
        mListView.setAdapter(travelAdapter);

        //item点击监听
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Toast.makeText(getActivity(), "点击的是第" + position + "个item", Toast.LENGTH_SHORT).show();
            }
        });
    }


    public void initListener() {
        mListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {

            @Override
            public void onSmoothScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

                // Kept up to date so onScroll knows whether the list is at rest.
                isScrollIdle = (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        //空闲状态
                        GlideUtil.resumeLoad(mContext);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        //滚动状态
                        GlideUtil.stopLoad(mContext);
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        //触摸后滚动
                        GlideUtil.stopLoad(mContext);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Measures while the list is moving, or while at rest with the banner top at or
                // below the list top.
                if (!isScrollIdle || bannerViewTopMargin >= 0) {
                    if (itemHeaderBannerView == null)
                        itemHeaderBannerView = mListView.getChildAt(1 - firstVisibleItem);
                    if (itemHeaderBannerView != null) {
                        //获取头部bannerView与父容器上边界的距离
                        bannerViewTopMargin = DensityUtil.px2dip(mContext, itemHeaderBannerView.getTop());
                        bannerViewHeight = DensityUtil.px2dip(mContext, itemHeaderBannerView.getHeight());
                    }
                }
            }
        });

    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onReceiveLocation(boolean isSuccessed, LatLng mlatLng) {
        // The parameter shadows the field, so this.mlatLng is needed to store it.
        this.mlatLng = mlatLng;
        double mlat = mlatLng.latitude;
        double mlng = mlatLng.longitude;
        // Orders longitude before latitude, separated by a comma.
        String ad = mlng + "," + mlat;
    }

    @Override
    public void onGetReverseGeoCodeResult(boolean isSuccessed, String info) {

    }

}
