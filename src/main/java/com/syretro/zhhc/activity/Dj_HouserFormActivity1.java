/*
 * Shows a list of entries for the "type" passed in the launching intent. The request is sent from
 * initView, and Para010 results come in on the main thread through the EventBus subscriber
 * djgetfwlb. That subscriber copies each record into a Dj_HouserItem, appends it to the shared
 * list and gives the list back to the adapter. Tapping a row opens PublicWebviewActivity with a
 * detail URL built from the item id and the entry name as title. Tapping the tv_bh child view
 * dials the entry's phone number.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syretro.zhhc.R;
import com.syretro.zhhc.adapter.DJ_HouserAdapter1;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.Dj_HouserItem;
import com.syretro.zhhc.module.Para010;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.ToolPhone;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dj_HouserFormActivity1 extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    /**
     * Type string from the launching intent; it is forwarded as the first argument of the list
     * request.
     */
    private String mtype;
    /**
     * Backing list shared by the adapter and djgetfwlb: every successful reply appends to it, so
     * two replies of 3 and 2 records leave 5 rows.
     */
    private List<Dj_HouserItem> list = new ArrayList<>();
    private DJ_HouserAdapter1 mAdapter;

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_houserform;
    }

    @Override
    public void initView(final View view) {
        // Read the type before sending, because the request needs it as its first argument.
        mtype = getIntent().getStringExtra("type");
        // Asks for page 1 with the fixed second argument "1000". Rows are only added when the
        // Para010 reply reaches djgetfwlb.
        sendInfo(Order.dogetfwqylb(mtype, "1000", 1));
        initTitle();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on the same list instance that djgetfwlb later fills.
        mAdapter = new DJ_HouserAdapter1(list);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's item supplies both the id for the URL query and the title
                // shown by the web screen.
                Dj_HouserItem hinfo = (Dj_HouserItem) adapter.getItem(position);
                String url = "http://app.portal.example:8888/appCode/homeCleaning_detail.html?id=" + hinfo.getId();
                Intent gwservice = new Intent(Dj_HouserFormActivity1.this, PublicWebviewActivity.class);
                gwservice.putExtra("title", hinfo.getEnt_name());
                gwservice.putExtra("url", url);
                startActivity(gwservice);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Dj_HouserItem minfo = (Dj_HouserItem) adapter.getItem(position);
                // Only the tv_bh child view is handled; clicks on any other child view of the row
                // do nothing.
                switch (view.getId()) {
                    case R.id.tv_bh:
                        ToolPhone.callNo(Dj_HouserFormActivity1.this, minfo.getEnt_phone(),true);
                        break;
                }
            }
        });
    }

    /**
     * Runs on the main thread, as required for the adapter calls below. nettyGet is called first,
     * whatever the result code is. Only "00" counts as success; any other code shows the reply's
     * message as a toast and leaves the list unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgetfwlb(Para010 para10) {
        nettyGet();
        if (para10.getResult().equals("00")) {
            // Copies seven fields one by one; the record's images value is stored through setImgs.
            for (int i = 0; i < para10.getData().size(); i++) {
                Dj_HouserItem listinfo = new Dj_HouserItem();
                listinfo.setId(para10.getData().get(i).getId());
                listinfo.setEnt_name(para10.getData().get(i).getEnt_name());
                listinfo.setAddress(para10.getData().get(i).getAddress());
                listinfo.setEnt_phone(para10.getData().get(i).getEnt_phone());
                listinfo.setImgs(para10.getData().get(i).getImages());
                listinfo.setLat(para10.getData().get(i).getLat());
                listinfo.setLng(para10.getData().get(i).getLng());
                list.add(listinfo);
            }
            // Passes the same, now longer, list back to the adapter so it redraws all rows.
            mAdapter.setNewData(list);
        } else {
            showToast(para10.getMessage());
        }
    }


    @Override
    public void viewClick(View view) {
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {

    }

    private void initTitle() {
        // The centre title comes from the "title" intent extra, and the back arrow calls goBack.
        String name = getIntent().getStringExtra("title");
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText(name, Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
        titleBuilder.hideDivider();
    }


    @Override
    public void doBusiness(Context mContext, Bundle bundle) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
