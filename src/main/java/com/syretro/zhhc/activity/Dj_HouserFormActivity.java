/*
 * Lists service providers of one type in a list that can be pulled to refresh and pages in more as
 * it scrolls. Requests go out through sendInfo with an Order message, and the reply comes back as
 * a Para010 event on the main thread. The shared field pmode records whether the latest request
 * was a refresh or a load-more, and the reply handler uses it to replace or append the data. A row
 * tap opens the provider's web detail page, and tapping tv_bh dials the provider's phone.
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
import com.syretro.zhhc.adapter.DJ_HouserAdapter;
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

public class Dj_HouserFormActivity extends BaseActivity implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private DJ_HouserAdapter mAdapter;
    /**
     * Holds the highest page received in full. A refresh resets it to 1, and a load-more asks for
     * currentPage + 1. It advances only when that page comes back with at least 10 items.
     */
    private int currentPage = 1;
    private String mtype;
    /**
     * pmode is compared with == against PULL_DOWN, that is, by reference. It must therefore only
     * be assigned from PULL_DOWN or PULL_UP, as getRefresh does.
     */
    private String pmode = "down";
    private String PULL_DOWN = "down";
    private String PULL_UP = "up";

    private List<Dj_HouserItem> list = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_houserform;
    }

    @Override
    public void initView(View view) {
        // mtype is the service type code that every page request sends.
        mtype = getIntent().getStringExtra("type");
        initTitle();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty, and the first successful reply fills it through setNewData.
        mAdapter = new DJ_HouserAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        // Scrolling near the end of mRecyclerview now triggers onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_1b9ef6));
        mRecyclerview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows hold the Para010.DataBean items delivered by djgetfwlb.
                Para010.DataBean hinfo = (Para010.DataBean) adapter.getItem(position);
                // Builds the detail page address from the provider id and passes it, with the
                // provider name as title, to the web view screen.
                String url = "http://app.service.example:8888/appCode/homeCleaning_detail.html?id=" + hinfo.getId();
                Intent intent = new Intent(Dj_HouserFormActivity.this, PublicWebviewActivity.class);
                intent.putExtra("title", hinfo.getEnt_name());
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Para010.DataBean minfo = (Para010.DataBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_bh:
                        ToolPhone.callNo(Dj_HouserFormActivity.this, minfo.getEnt_phone(), true);
                        break;
                }
            }
        });
    }

    /**
     * Handles each page reply. Result "00" fills the list; any other result stops the spinner,
     * marks load-more as failed and shows the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgetfwlb(Para010 para) {
        nettyGet();
        if (para.getResult().equals("00")) {
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            // A refresh replaces the data. If it returns 7 items, fewer than the page size of 10,
            // loading more is disabled and marked ended, because no further page exists.
            if (pmode == PULL_DOWN) {
                mAdapter.setNewData(para.getData());
                if (para.getData().size() < 10) {
                    mAdapter.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd();
                }

            } else {
                // Load-more case: a reply with 10 items moves currentPage from 1 to 2 and lets
                // loading continue. A reply with 4 items ends paging and leaves currentPage
                // unchanged. In both cases the items are appended.
                if (para.getData().size() < 10) {
                    mAdapter.loadMoreEnd();
                } else {
                    currentPage++;
                    mAdapter.loadMoreComplete();
                }
                mAdapter.addData(para.getData());
            }
        } else {
            // Stops the refresh spinner even if it was not showing, and lets the adapter offer a
            // retry for load-more.
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreFail();
            showToast(para.getMessage());
        }
    }

    @Override
    public void viewClick(View view) {

    }

    private void initTitle() {
        String name = getIntent().getStringExtra("title");
        final TitleBuilder builder = new TitleBuilder(this);
        builder.setCenterText(name, Color.WHITE);
        builder.setLeftImage(R.mipmap.p10_01);
        builder.setLeftClickListener(new TitleBuilder.LeftClickListener() {
            @Override
            public void leftClick() {
                goBack();
            }
        });
        builder.hideDivider();

    }


    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        getRefresh(PULL_DOWN);
    }

    @Override
    public void baseH(Message msg) {

    }

    /**
     * Records the mode before sending, so the reply handler knows whether to replace or append.
     */
    private void getRefresh(String mode) {
        pmode = mode;
        if (pmode == PULL_DOWN) {
            // a refresh starts paging again from the first page
            currentPage = 1;
            // The page size "10" here is the threshold djgetfwlb uses to detect the last page.
            sendInfo(Order.dogetfwqylb(mtype, "10", 1));
        } else {
            // Asks for the page after the last full one. currentPage itself advances only when a
            // full reply arrives.
            sendInfo(Order.dogetfwqylb(mtype, "10", currentPage + 1));
        }

    }


    /**
     * A pull-down gesture restarts paging from page 1.
     */
    @Override
    public void onRefresh() {
        getRefresh(PULL_DOWN);
    }

    /**
     * Called by the adapter when the list scrolls to its end and requests the next page.
     */
    @Override
    public void onLoadMoreRequested() {
        getRefresh(PULL_UP);
    }
}
