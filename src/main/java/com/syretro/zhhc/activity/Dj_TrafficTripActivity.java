/*
 * Shows a fixed two-column grid of seven travel shortcuts, with no network request. Each tile is
 * built by index from the three parallel arrays imgs, titels and urls. The inner adapter gets the
 * tiles from getTdata when it is constructed. Tapping a tile starts Dj_WebActivity with that
 * tile's URL as the "url" extra.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.Dj_TrafficItem;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class Dj_TrafficTripActivity extends BaseActivity {

    private TGridAdapter mAdapter;
    /**
     * Parallel arrays indexed together by getTdata. The loop runs over titels.length, so imgs and
     * urls need at least as many entries as titels; each holds seven now. Adding a title without
     * an image and a URL throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = {R.mipmap.p08_04, R.mipmap.p08_06, R.mipmap.p08_07, R.mipmap.p08_08, R.mipmap.p08_04, R.mipmap.p08_08, R.mipmap.p08_04};
    private String[] titels = {"路况一点通", "公交出行", "公交随手拍", "长途汽车查询", "火车查询", "航班查询", "违章查询"};
    private String[] urls = {"http://map.baidu.com/fwmap/zt/traffic/", "http://wap.96096kp.com/wapsite/control/index", "http://wap.96096kp.com/wapsite/control/index", "http://wap.96096kp.com/wapsite/control/index", "http://mobile.12306.cn/weixin/wxcore/init", "https://jp.rsscc.com/hangban/flights?name=flights/query", "https://m.baidu.com/from=1000953b/sf?openapi=1&dspName=iphone&from_sf=1&pd=life_weizhang&resource_id=4351&title=%E8%BF%9D%E7%AB%A0%E6%9C%8D%E5%8A%A1&word=%E9%87%8D%E5%BA%86%E8%BF%9D%E7%AB%A0&lid=15511"};
    @BindView(R.id.tRecyclerView)
    RecyclerView tRecyclerView;

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_traffictrip;
    }

    @Override
    public void initView(View view) {
        initTitle();
        // Two columns: the seven tiles fill four rows, and the last row has one tile.
        tRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new TGridAdapter();
        tRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The URL is read from the clicked item, not from the tag that convert sets on the
                // row.
                Dj_TrafficItem tinfo = (Dj_TrafficItem) adapter.getItem(position);
                Intent gotoweb = new Intent(Dj_TrafficTripActivity.this, Dj_WebActivity.class);
                gotoweb.putExtra("url", tinfo.getUrl());
                gotoActivity(gotoweb);
            }
        });
    }

    /**
     * Builds a new list on each call; the only caller is TGridAdapter's constructor.
     */
    private List<Dj_TrafficItem> getTdata() {
        List<Dj_TrafficItem> mlist = new ArrayList<>();
        for (int i = 0; i < titels.length; i++) {
            Dj_TrafficItem djTrfficItem = new Dj_TrafficItem();
            djTrfficItem.setTitles(titels[i]);
            djTrfficItem.setImgs(imgs[i]);
            djTrfficItem.setUrl(urls[i]);
            mlist.add(djTrfficItem);
        }
        return mlist;
    }

    @Override
    public void viewClick(View view) {

    }

    /**
     * An inner, non-static class, so its constructor can call the activity's getTdata while it
     * builds the adapter's data.
     */
    private class TGridAdapter extends BaseQuickAdapter<Dj_TrafficItem, BaseViewHolder> {


        public TGridAdapter() {
            super(R.layout.item_section_titlesitem, getTdata());
        }

        @Override
        protected void convert(BaseViewHolder helper, Dj_TrafficItem item) {
            helper.setText(R.id.tv_jzfw_titleitem, item.getTitles());
            helper.setImageResource(R.id.iv, item.getImgs());
            // Stores the URL as a tag on item_rlayout, in addition to keeping it on the item.
            helper.setTag(R.id.item_rlayout, item.getUrl());
        }
    }

    private void initTitle() {
        // This screen reads its title from the "name" extra, while the other screens here read
        // "title".
        String name = getIntent().getStringExtra("name");
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText(name, Color.WHITE);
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
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }
}
