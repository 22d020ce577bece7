/*
 * Question-category picker: three categories are shown as a vertical list of checkbox rows, each
 * with a title and a description. Dj_AsktypeAdapter draws each row from its item's check flag. A
 * tap toggles that flag and the row's checkbox together, so several categories can be checked at
 * once. The title bar has a back icon that calls goBack and a right-hand done label.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.Dj_Asktypeitem;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 问题分类
 */
public class Dj_AskTypeActivity extends BaseActivity {
    @BindView(R.id.asktypeRcview)
    RecyclerView asktypeRcview;
    private Dj_AsktypeAdapter mAdapter;
    private String[] title = new String[]{"医患交流", "美食特产", "便民回答"};
    /**
     * Descriptions matched to title by index; getAskTypedata reads tinfo at every title index, so
     * it must be at least as long as title.
     */
    private String[] tinfo = new String[]{"治疗疾病的相关查询", "推荐本地美食特产", "便民生活小贴士"};
    @Override
    public int bindLayout() {
        return R.layout.activity_dj_asktype;
    }

    @Override
    public void initView(View view) {
        initTitle();

        asktypeRcview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new Dj_AsktypeAdapter();
        // Rows slide in from the left as they first appear.
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_LEFT);
        asktypeRcview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rebinds all rows from their items; the clicked row's item keeps its new state.
                adapter.notifyDataSetChanged();
                // Example: tapping an unchecked row checks both the checkbox and the item; tapping
                // it again clears both. Any later rebind keeps that state, because convert reads
                // ischeck.
                Dj_Asktypeitem ainfo = (Dj_Asktypeitem) adapter.getItem(position);
                showToast(ainfo.getTitles());
                // The tapped row's own checkbox is updated directly, because the full refresh
                // above ran before the flag changed.
                CheckBox checkBox = view.findViewById(R.id.cbox);
                if (!ainfo.ischeck()) {
                    checkBox.setChecked(true);
                    ainfo.setIscheck(true);
                } else {
                    checkBox.setChecked(false);
                    ainfo.setIscheck(false);
                }

            }
        });
    }

    /**
     * Built with the category list from getAskTypedata. convert copies the title, the info and the
     * check flag into each row, so a recycled row shows its own item's state.
     */
    private class Dj_AsktypeAdapter extends BaseQuickAdapter<Dj_Asktypeitem, BaseViewHolder> {
        public Dj_AsktypeAdapter() {
            super(R.layout.item_asktype_layout, getAskTypedata());
        }

        @Override
        protected void convert(BaseViewHolder helper, Dj_Asktypeitem item) {
            helper.setText(R.id.item_titles, item.getTitles());
            helper.setText(R.id.item_info, item.getInfo());
            helper.setChecked(R.id.cbox, item.ischeck());
        }
    }

    /**
     * Builds one unchecked item per title entry, pairing title[i] with tinfo[i].
     */
    private List<Dj_Asktypeitem> getAskTypedata() {
        List<Dj_Asktypeitem> tlist = new ArrayList<>();
        for (int i = 0; i < title.length; i++) {
            Dj_Asktypeitem titem = new Dj_Asktypeitem();
            titem.setTitles(title[i]);
            titem.setInfo(tinfo[i]);
            titem.setIscheck(false);
            tlist.add(titem);
        }
        return tlist;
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

    /**
     * 初始化标题
     */

    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText("选择类别", Color.WHITE);
        titleBuilder.setRightText("完成", Color.WHITE);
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
