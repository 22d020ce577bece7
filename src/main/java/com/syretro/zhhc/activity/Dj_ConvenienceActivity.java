/*
 * Convenience-services menu: BmGridAdapter shows six services in a two-column grid. Each service
 * is an icon, a title and a web address, read from three parallel arrays at the same index.
 * Tapping a cell opens Dj_WebActivity with that item's address in the "url" extra. The title bar
 * text comes from the launching intent's "title" extra, and its back icon calls goBack.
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
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.Dj_GovItem;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description  便民服务
 */

public class Dj_ConvenienceActivity extends BaseActivity {
    @BindView(R.id.bmRecyclerView)
    RecyclerView bmRecyclerView;
    private BmGridAdapter bmAdapter;
    /**
     * Icon resources for the grid cells, in the same order as titels.
     */
    private int[] imgs = new int[]{R.mipmap.p00_33, R.mipmap.p00_35, R.mipmap.p00_32,
            R.mipmap.p00_30, R.mipmap.p00_34, R.mipmap.p00_31,};
    /**
     * Icons, titles and addresses are matched by index, so reordering one array means reordering
     * the others. getBmdata reads imgs and url at every titels index, so neither may be shorter
     * than titels.
     */
    private String[] titels = new String[]{"医社保查询", "公积金查询", "邮编查询", "手机归属", "天气查询", "快递查询"};
    private String[] url = new String[]{"http://cqjy.cqhrss.gov.cn/cqwx/", "http://wap.cqgjj.cn/cqgjj/", "http://m.ip138.com/youbian/", "http://m.ip138.com/mobile.html",
            "http://wx.tianqi.cn/Test/index", "http://m.kuaidi100.com/"};

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_convenience;
    }

    @Override
    public void initView(View view) {
        initTitle();

        // Two columns, so the six items fill three rows.
        bmRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        bmAdapter = new BmGridAdapter();
        bmRecyclerView.setAdapter(bmAdapter);
        bmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's list, which keeps array order; for example,
                // position 1 is the second title, with the second icon and address.
                Dj_GovItem bminfo = (Dj_GovItem) adapter.getItem(position);
                Intent intent = new Intent(Dj_ConvenienceActivity.this, Dj_WebActivity.class);
                intent.putExtra("url", bminfo.getUrl());
                gotoActivity(intent);
            }
        });
    }

    /**
     * Grid adapter seeded with getBmdata's list; convert sets each cell's title text and icon.
     */
    private class BmGridAdapter extends BaseQuickAdapter<Dj_GovItem, BaseViewHolder> {
        public BmGridAdapter() {
            super(R.layout.item_section_titlesitem, getBmdata());
        }

        @Override
        protected void convert(BaseViewHolder helper, Dj_GovItem item) {
            helper.setText(R.id.tv_jzfw_titleitem, item.getTitles());
            helper.setImageResource(R.id.iv, item.getImgs());
        }
    }

    private List<Dj_GovItem> getBmdata() {
        List<Dj_GovItem> bmlist = new ArrayList<>();
        for (int i = 0; i < titels.length; i++) {
            Dj_GovItem bmItem = new Dj_GovItem();
            bmItem.setTitles(titels[i]);
            bmItem.setImgs(imgs[i]);
            bmItem.setUrl(url[i]);
            bmlist.add(bmItem);
        }
        return bmlist;
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills bmRecyclerView from this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Null when no "title" extra is supplied; the value is passed to the title bar unchanged.
        String name = getIntent().getStringExtra("title");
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
}
