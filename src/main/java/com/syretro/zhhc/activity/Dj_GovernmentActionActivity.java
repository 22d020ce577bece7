/*
 * Shows a two-column grid of categories that a server reply supplies. initView sets the title,
 * sends a request built by Order.Dozwwstype("0"), and prepares the grid and its tap handler.
 * djzwwstype receives the Para063 reply, copies each entry into mlist with an icon chosen by
 * position, and only then attaches the adapter. Tapping a tile while logged in opens
 * Dj_GovernmentFormActivity1 with that tile's fields as extras.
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
import com.syretro.zhhc.bean.Dj_zwwsinfo;
import com.syretro.zhhc.module.Para063;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dj_GovernmentActionActivity extends BaseActivity {

    @BindView(R.id.reclist_zwws)
    RecyclerView reclistZwws;
    private GridAdapter mAdapter;
    /**
     * Icons are matched to entries by list position: entry i gets imgs[i], so the order of the
     * server's entries decides which icon each tile shows.
     */
    private int[] imgs = new int[]{R.mipmap.p06_01, R.mipmap.p06_02, R.mipmap.p06_03, R.mipmap.p06_04, R.mipmap.p06_05, R.mipmap.p06_06, R.mipmap.p06_07,
            R.mipmap.p06_10, R.mipmap.p06_08, R.mipmap.p06_09, R.mipmap.p06_10, R.mipmap.p06_10, R.mipmap.p06_10};
    private String[] titels = new String[]{"民生网诉",
            "矛盾劝解",
            "参与治安防控",
            "社情民意收集",
            "特殊人群服务管理",
            "突发事件报告",
            "政策法规宣传",
            "交通随手拍",
            "旅游投诉",
            "其他"};
    private String[] code = new String[]{"1", "2", "3", "4", "5", "6", "7", "1", "1", "8"};
    private String[] ztype = new String[]{"zwws", "zwws", "zwws", "zwws", "zwws", "zwws", "zwws", "jtssp", "lyts", "zwws"};
    /**
     * Backing list for the grid adapter; only djzwwstype fills it, one element per entry in the
     * server reply.
     */
    private List<Dj_zwwsinfo> mlist = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.activity_dj_governmentaction;
    }

    @Override
    public void initView(View view) {
        initTitle();
        // The request goes out before the adapter exists, so the grid stays empty until the reply
        // reaches djzwwstype and the adapter is attached there.
        sendInfo(Order.Dozwwstype("0"));
        reclistZwws.setLayoutManager(new GridLayoutManager(this, 2));
        mAdapter = new GridAdapter();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Without a login the tap only shows a toast asking the user to log in first, and
                // no screen opens.
                if (!spc.getIsLogin()) {
                    showToast("请先登录！");
                } else {
                    // The tapped item's content, id, pid, code and type are passed under the keys
                    // title, id, pid, code and type.
                    Dj_zwwsinfo zinfo = (Dj_zwwsinfo) adapter.getItem(position);
                    Intent intent = new Intent(Dj_GovernmentActionActivity.this, Dj_GovernmentFormActivity1.class);
                    intent.putExtra("title", zinfo.getContent());
                    intent.putExtra("id", zinfo.getId());
                    intent.putExtra("pid", zinfo.getPid());
                    intent.putExtra("code", zinfo.getCode());
                    intent.putExtra("type", zinfo.getType());
                    gotoActivity(intent);
                }
            }
        });
    }

    /**
     * Delivered on the main thread because the handler changes views (adapter, toast).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djzwwstype(Para063 para063) {
        nettyGet();
        // Only result "00" builds the list; any other result shows the reply's message and leaves
        // the grid untouched.
        if (para063.getResult().equals("00")) {
            // The list is built only when the first entry's pid is "0", the top level per the note
            // below; replies for other levels are ignored here.
            if (para063.getData().get(0).getPid().equals("0")) {
                //一级
                for (int i = 0; i < para063.getData().size(); i++) {
                    Dj_zwwsinfo zwinfo = new Dj_zwwsinfo();
                    zwinfo.setId(para063.getData().get(i).getId());
                    zwinfo.setContent(para063.getData().get(i).getContent());
                    zwinfo.setPid(para063.getData().get(i).getPid());
                    zwinfo.setType(para063.getData().get(i).getType());
                    zwinfo.setCode(para063.getData().get(i).getCode());
                    zwinfo.setImg(imgs[i]);
                    mlist.add(zwinfo);
                }
                // The adapter is attached after mlist is filled, so the grid renders all entries
                // in one pass.
                reclistZwws.setAdapter(mAdapter);
            }
        } else {
            showToast(para063.getMessage());
        }
    }

    private void initTitle() {
        // The centre text comes from the "title" extra the caller put on the intent; the left
        // arrow calls goBack.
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

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds reclistZwws and any other @BindView fields to this activity's inflated views.
        ButterKnife.bind(this);
    }


    /**
     * Binds each entry's content to the title text and its stored icon id to the image in
     * item_government_layout.
     */
    private class GridAdapter extends BaseQuickAdapter<Dj_zwwsinfo, BaseViewHolder> {

        public GridAdapter() {
            super(R.layout.item_government_layout, mlist);
        }

        @Override
        protected void convert(BaseViewHolder helper, Dj_zwwsinfo item) {
            helper.setText(R.id.tv_jzfw_titleitem, item.getContent());
            helper.setImageResource(R.id.iv, item.getImg());
        }
    }
}
