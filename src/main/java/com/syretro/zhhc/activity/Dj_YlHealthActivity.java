/*
 * Shows a paged list of health education items with pull-to-refresh and load-more. doBusiness and
 * onRefresh ask for page 1, and onLoadMoreRequested asks for the next page, each through
 * getRefresh and sendInfo with a page size of "10". Replies arrive as Para022 events on the main
 * thread in djgetfwlb, which reads pmode to decide whether to replace or append the rows. The
 * paging depends on the mode that getRefresh stores and on the page size of 10, so each reply must
 * match the most recent request. Tapping an item opens its detail page, built from the item's id,
 * in PublicWebviewActivity.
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
import com.syretro.zhhc.adapter.DJ_HealthAdapter;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.module.Para022;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.util.TitleBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Dj_YlHealthActivity extends BaseActivity  implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener{


    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.mSwipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private DJ_HealthAdapter mAdapter;
    /**
     * Holds the last page that was fully appended. A refresh resets it to 1, and it only goes up
     * when a full page of 10 arrives in up mode.
     */
    private int currentPage = 1;
    /**
     * getRefresh only ever stores one of the two field references below, and the == checks depend
     * on that object identity.
     */
    private String  pmode="down";
    private String PULL_DOWN = "down";
    private String PULL_UP = "up";
    @Override
    public int bindLayout() {
        return R.layout.activity_dj_ylhealth;
    }

    @Override
    public void initView(View view) {
        initTitle();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; the first reply fills it through setNewData.
        mAdapter = new DJ_HealthAdapter(null);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SLIDEIN_RIGHT);
        mAdapter.setOnLoadMoreListener(this, mRecyclerview);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_1b9ef6));
        mRecyclerview.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//点击事件
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Para022.DataBean info= (Para022.DataBean) adapter.getItem(position);
                // The detail page address is built from the tapped item's id.
                String url= "http://app.health.example:8888/appCode/healthEducation_detail.html?id="+info.getId();
                Intent intent=new Intent(Dj_YlHealthActivity.this, PublicWebviewActivity.class);
                intent.putExtra("title","健康宣教");
                intent.putExtra("url",url);
                  startActivity(intent);

            }
        });
    }

    @Override
    public void baseH(Message msg) {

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
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgetfwlb(Para022 para22){
         nettyGet();
        // "00" is treated as success; any other result stops the spinner, marks load-more as
        // failed and shows the server message.
        if (para22.getResult().equals("00")){
            if (mSwipeRefreshLayout.isRefreshing()) {
                mSwipeRefreshLayout.setRefreshing(false);
            }
            if (pmode == PULL_DOWN) {
                mAdapter.setNewData(para22.getData());
                // A first page with fewer than 10 rows (for example 7) means nothing more to
                // fetch, so load-more is switched off and marked ended.
                if(para22.getData().size()<10){
                    mAdapter.setEnableLoadMore(false);
                    mAdapter.loadMoreEnd();

                }
            } else {

                // In up mode a full page moves the page on: with currentPage 1, a full page 2 sets
                // currentPage to 2, so the next request asks for page 3. A short page ends
                // load-more.
                if(para22.getData().size()<10){

                    mAdapter.loadMoreEnd();
                }else {
                    currentPage ++;
                    mAdapter.loadMoreComplete();
                }
                mAdapter.addData(para22.getData());
            }

        }else {
            mSwipeRefreshLayout.setRefreshing(false);
            mAdapter.loadMoreFail();
            showToast(para22.getMessage());
        }
    }

    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
          getRefresh(PULL_DOWN);
    }

    @Override
    public void onRefresh() {
        getRefresh(PULL_DOWN);
    }

    @Override
    public void onLoadMoreRequested() {
        getRefresh(PULL_UP);
    }


    /**
     * Down mode resets to page 1. Up mode asks for currentPage+1 without changing currentPage, so
     * a failed load asks for the same page again.
     */
    private void getRefresh(String mode) {
           pmode=mode;
        if (pmode==PULL_DOWN){
            currentPage = 1;
            sendInfo(Order.dogetjkxj("10",1));
        }else {
            sendInfo(Order.dogetjkxj("10",currentPage+1));
        }

    }
}
