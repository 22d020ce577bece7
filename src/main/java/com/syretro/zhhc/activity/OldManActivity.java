/*
 * Shows a screen of ten image tiles, nine of which open a service screen or web page and one of
 * which goes back. initView makes the activity the click listener of every tile, and viewClick
 * sends the tile's column code to the server through sendInfo before starting the matching
 * activity. A Para066 event posted on the event bus is handled on the main thread by calling
 * nettyGet.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.module.Para066;
import com.syretro.zhhc.netty.Order;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OldManActivity extends BaseActivity {
    /**
     * Filled in by OldManActivity_ViewBinding from the layout ids and set back to null by its
     * unbind, so the views are only usable between those two calls.
     */
    @BindView(R.id.iv_gy_tran)
    ImageView ivGyTran;
    @BindView(R.id.iv_gy_health)
    ImageView ivGyHealth;
    @BindView(R.id.iv_gy_work)
    ImageView ivGyWork;
    @BindView(R.id.iv_gy_gavor)
    ImageView ivGyGavor;
    @BindView(R.id.iv_gy_peo)
    ImageView ivGyPeo;
    @BindView(R.id.iv_gy_home)
    ImageView ivGyHome;
    @BindView(R.id.iv_gy_ques)
    ImageView ivGyQues;
    @BindView(R.id.iv_gy_beside)
    ImageView ivGyBeside;
    @BindView(R.id.iv_gy_imgback)
    ImageView ivGyImgback;
    @BindView(R.id.iv_gy_news)
    ImageView ivGyNews;

    @Override
    public int bindLayout() {
        return R.layout.activity_old_man;
    }

    @Override
    public void initView(View view) {
        // Every tile, the back image included, reports to this activity; a tile left out here
        // would never react to taps.
        ivGyTran.setOnClickListener(this);
        ivGyHealth.setOnClickListener(this);
        ivGyWork.setOnClickListener(this);
        ivGyGavor.setOnClickListener(this);
        ivGyPeo.setOnClickListener(this);
        ivGyHome.setOnClickListener(this);
        ivGyQues.setOnClickListener(this);
        ivGyBeside.setOnClickListener(this);
        ivGyNews.setOnClickListener(this);
        ivGyImgback.setOnClickListener(this);

    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    /**
     * The Para066 payload is not read; any such event on the bus only triggers nettyGet, on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djGetAppColumnNumber(Para066 para066){
        nettyGet();
    }
    @Override
    public void viewClick(View v) {
        // Base address for the pages served as HTML; the news tile, for example, turns it into the
        // base followed by "news.html". Tiles that open native screens or a full address never use
        // it.
        String product ="http://app.portal.example:8888/appCode/";
        // A fresh Intent per tap, so extras from one tile never carry over to another.
        Intent mintent =new Intent();
        switch (v.getId()) {
            // The back tile is the only case that sends no column code and starts nothing.
            case R.id.iv_gy_imgback:
                goBack();
                break;
            case R.id.iv_gy_news:
                // The code is sent before navigation; the codes are not in tile order (1 to 5,
                // then 10, 8, 12 and 6), so each case must keep its own value.
                sendInfo(Order.DoAppColumnNumber("1"));
                product = product+"news.html";
                mintent.putExtra("url",product);
                // Dj_WebActivity gets only a "url" extra here, while PublicWebviewActivity cases
                // below also pass a "title".
                mintent.setClass(this,Dj_WebActivity.class);
                startActivity(mintent);
                break;
            case R.id.iv_gy_tran:
                sendInfo(Order.DoAppColumnNumber("2"));
                product = product+"trafficTravel.html";
                mintent.putExtra("title", "交通出行");
                mintent.putExtra("url",product);
                mintent.setClass(this, PublicWebviewActivity.class);
                startActivity(mintent);
                break;
            case R.id.iv_gy_health:
                sendInfo(Order.DoAppColumnNumber("3"));
                product = product+"medicalHealthIndex.html";
                mintent.putExtra("title", "健康医疗");
                mintent.putExtra("url",product);
                mintent.setClass(this, PublicWebviewActivity.class);
                startActivity(mintent);
                break;
            case R.id.iv_gy_work:
                sendInfo(Order.DoAppColumnNumber("4"));
                // The only web tile given a complete address instead of the base plus a page name.
                mintent.putExtra("url","http://zwfw.cq.gov.cn/hcq/public/index");
                mintent.setClass(this,Dj_WebActivity.class);
                startActivity(mintent);
                break;
            case R.id.iv_gy_gavor:
                sendInfo(Order.DoAppColumnNumber("5"));
                // Native screens get a "title" extra and no "url".
                mintent.setClass(this,Dj_GovernmentActionActivity.class);
                mintent.putExtra("title","政务网诉");
                startActivity(mintent);
                break;
            case R.id.iv_gy_peo:
                sendInfo(Order.DoAppColumnNumber("10"));
                mintent.setClass(this,Dj_ConvenienceActivity.class);
                mintent.putExtra("title","便民查询");
                startActivity(mintent);
                break;
            case R.id.iv_gy_home:
                sendInfo(Order.DoAppColumnNumber("8"));
                mintent.setClass(this,Dj_HouseServiceActivity.class);
                mintent.putExtra("title","家政服务");
                startActivity(mintent);
                break;
            case R.id.iv_gy_ques:
                sendInfo(Order.DoAppColumnNumber("12"));
                product = product+"questionIndex.html";
                mintent.putExtra("url",product);
                mintent.setClass(this,Dj_WebActivity.class);
                startActivity(mintent);
                break;
            // An id not matched by any case falls through doing nothing beyond building the unused
            // Intent.
            case R.id.iv_gy_beside:
                sendInfo(Order.DoAppColumnNumber("6"));
                mintent.setClass(this,POISeachActivity.class);
                mintent.putExtra("title","周边服务");
                startActivity(mintent);
                break;
        }
    }
}
