/*
 * Shows home services as a four-column grid of tiles grouped under section headers. getSampleData
 * builds one flat list in which header entries come before the items of their section.
 * SectionAdapter renders that list. A tap looks up the tapped entry in the same list by position
 * and opens Dj_HouserFormActivity, passing the entry's name and type code. The screen title comes
 * from the launching intent.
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
import com.syretro.zhhc.R;
import com.syretro.zhhc.adapter.SectionAdapter;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.MySection;
import com.syretro.zhhc.bean.Video;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

public class Dj_HouseServiceActivity extends BaseActivity {
    @BindView(R.id.jz_list)
    RecyclerView jzList;

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_houseservice;
    }

    @Override
    public void initView(View view) {
        initTitle();
        // Four items fill each row.
        jzList.setLayoutManager(new GridLayoutManager(this, 4));
        // mData must be assigned before the listener can fire, because the click handler indexes
        // into it.
        mData = getSampleData();
        SectionAdapter sectionAdapter = new SectionAdapter(R.layout.item_section_titlesitem, R.layout.item_section_titles, mData);
        sectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mData, the list handed to the adapter. Headers and items share
                // that index space.
                MySection item = mData.get(position);
                Intent intent = new Intent(Dj_HouseServiceActivity.this, Dj_HouserFormActivity.class);
                // Dj_HouserFormActivity reads these two extras: "title" for its header text and
                // "type" to pick which provider list to request.
                intent.putExtra("title", item.t.getName());
                intent.putExtra("type", item.t.getType());
                gotoActivity(intent);
            }
        });
        jzList.setAdapter(sectionAdapter);
    }

    @Override
    public void viewClick(View view) {

    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    private void initTitle() {
        // The caller supplies the title through the "title" extra.
        String title = getIntent().getStringExtra("title");
        TitleBuilder builder = new TitleBuilder(this);
        builder.setCenterText(title, Color.WHITE);
        builder.setLeftImage(R.mipmap.p10_01);
        builder.hideDivider();
        builder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
    }


    /**
     * Holds the section list built in initView. The click handler reads entries from it by adapter
     * position.
     */
    private List<MySection> mData;

    /**
     * Returns 23 entries in adapter order. The first header is at 0, its twelve items are at 1 to
     * 12, the second header is at 13 with six items at 14 to 19, and the third header is at 20
     * with two items at 21 and 22. Type codes run fw1 to fw20 across the items in that order.
     */
    public static List<MySection> getSampleData() {
        String[] name1 = {"家庭保姆", "家庭厨师", "母婴保姆", "月子保姆", "居家保洁", "新房清洁", "空调清洗", "病人陪护", "洗衣修鞋", "害虫防治", "油烟机清洗", "搬家服务"};
        String[] type1 = {"fw1", "fw2", "fw3", "fw4", "fw5", "fw6", "fw7", "fw8", "fw9", "fw10", "fw11", "fw12"};
        int img1[] = {R.mipmap.p08_04, R.mipmap.p08_05, R.mipmap.p08_06
                , R.mipmap.p08_07, R.mipmap.p08_08, R.mipmap.p08_09, R.mipmap.p08_10, R.mipmap.p08_11, R.mipmap.p08_12, R.mipmap.p08_13, R.mipmap.p08_14
                , R.mipmap.p08_15};


        List<MySection> list = new ArrayList<>();
        list.add(new MySection(true, "家政服务", R.mipmap.p08_01));
        // The loop runs to name1.length and also indexes type1 and img1. If either of those arrays
        // is shorter, the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < name1.length; i++) {
            list.add(new MySection(new Video(img1[i], name1[i], type1[i])));
        }


        // Both later section headers use the icon p08_03.
        list.add(new MySection(true, "维修服务", R.mipmap.p08_03));
        list.add(new MySection(new Video(R.mipmap.p08_16, "开锁换锁", "fw13")));
        list.add(new MySection(new Video(R.mipmap.p08_17, "管道疏通", "fw14")));
        list.add(new MySection(new Video(R.mipmap.p08_18, "房屋维修", "fw15")));
        list.add(new MySection(new Video(R.mipmap.p08_19, "数码维修", "fw16")));
        list.add(new MySection(new Video(R.mipmap.p08_20, "家电维修", "fw17")));
        list.add(new MySection(new Video(R.mipmap.p08_21, "水电维修", "fw18")));


        list.add(new MySection(true, "汽车服务", R.mipmap.p08_03));
        list.add(new MySection(new Video(R.mipmap.p08_22, "车类服务", "fw19")));
        list.add(new MySection(new Video(R.mipmap.p08_23, "租车代驾", "fw20")));
        return list;
    }

}
