/*
 * Pages Para021 records into a swipe-to-refresh RecyclerView. doBusiness and a swipe both call
 * getRefresh(PULL_DOWN), which asks for page 1; scrolling to the end calls getRefresh(PULL_UP),
 * which asks for currentPage + 1. The shared pmode field records which kind of request was sent
 * last. The EventBus handler reads pmode to decide whether to replace or append the rows. A reply
 * with fewer than 10 rows ends load-more. Row taps open a detail web page, and tv_bh taps dial the
 * record's link_tel.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.syretro.zhhc.R;
import com.syretro.zhhc.adapter.DJ_HospitalAdapter;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.Dj_HospitalItem;
import com.syretro.zhhc.module.Para021;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.ToolPhone;
import com.syretro.zhhc.util.TitleBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dj_SqHospitalActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    private String mtype;
    private DJ_HospitalAdapter mAdapter;
    /**
     * Last page shown. It is reset to 1 on a pull-down reply and raised only when a load-more
     * reply brings a full page.
     */
    private int currentPage = 1;
    /**
     * pmode is compared to PULL_DOWN with ==, so it only works while it holds one of these two
     * field references. getRefresh must always be called with PULL_DOWN or PULL_UP, never with an
     * equal string built elsewhere.
     */
    private String pmode = "down";
    private String PULL_DOWN = "down";
    private String PULL_UP = "up";
    private List<Dj_HospitalItem> list = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_houserform;
    }

    @Override
    public void initView(final View view) {
        mtype = getIntent().getStringExtra("type");
        initTitle();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; the first pull-down reply fills it through setNewData.
        mAdapter = new DJ_HospitalAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Scrolling near the end of mRecyclerview calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(
                R.color.color_1b9ef6));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Para021.DataBean hinfo = (Para021.DataBean) adapter.getItem(position);
                String url = "http://app.portal.example:8888/appCode/communityHospital_detail.html?id=" + hinfo.getId();
                Intent gwservice = new Intent(Dj_SqHospitalActivity.this, PublicWebviewActivity.class);
                gwservice.putExtra("title", "医院详情");
                gwservice.putExtra("url", url);
                startActivity(gwservice);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Para021.DataBean minfo = (Para021.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_bh:
                        ToolPhone.callNo(Dj_SqHospitalActivity.this, minfo.getLink_tel(),true);
                        break;
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgetfwlb(Para021 para21) {
        nettyGet();
        if (para21.getResult().equals("00")) {
            // Stop the swipe spinner on any successful reply, whether it is a refresh or a
            // load-more.
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // Pull-down reply: the rows are replaced. For example, a reply of 7 rows shows 7, and
            // because 7 < 10 load-more is disabled and marked ended. A reply of 10 leaves
            // load-more on, so the next scroll asks for page 2.
            if (pmode == PULL_DOWN) {
                currentPage = 1;
                mAdapter.setNewData(para21.getData());
                if (para21.getData().size() < 10) {
                    mAdapter.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd();
                }
            } else {
                // Load-more reply, for example with currentPage = 1 and page 2 requested. 10 rows
                // raise currentPage to 2 and mark the load complete. 4 rows mark the end and keep
                // currentPage at 1. The rows are appended in both cases.
                if (para21.getData().size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }
                mAdapter.addData(para21.getData());
            }
        } else {
            // Failure path: stop the spinner, flag the load-more as failed and show the reply's
            // message.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreFail();
            showToast(para21.getMessage());
        }
    }


    @Override
    public void viewClick(View view) {
    }

    private void initTitle() {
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
        // Initial load, done the same way as a swipe refresh.
        getRefresh(PULL_DOWN);
    }

    @Override
    public void baseH(Message msg) {

    }

    private void getRefresh(String mode) {
        // pmode must be set before sending, because the handler reads it when the reply arrives.
        pmode = mode;
        if (pmode == PULL_DOWN) {
            // The first argument is the fixed "10"; the second is the page number (1 here,
            // currentPage + 1 below).
            sendInfo(Order.dogetsqyy("10", 1));
        } else {
            sendInfo(Order.dogetsqyy("10", currentPage + 1));
        }
    }

    @Override
    public void onRefresh() {
        getRefresh(PULL_DOWN);
    }

    @Override
    public void onLoadMoreRequested() {
        getRefresh(PULL_UP);
    }
}
