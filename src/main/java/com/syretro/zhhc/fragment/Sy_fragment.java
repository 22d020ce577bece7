/*
 * Builds the app's home screen: a list view with a stack of header panels (banner, news lines,
 * channels, services, recommended spots) above a list of travel-plan rows. On creation it fills
 * local placeholder data, creates the headers, wires scroll and click handling, may show a
 * one-time guide overlay, and passes a banner request to ba.sendInfoBack. The reply arrives on the
 * main thread as a Para052 event and refills the banner, spot cards, travel rows and two news
 * lines. Scrolling fades the top bar in and out and pauses image loading while the list moves.
 * Taps open web pages or activities via intents carrying "title" and "url" extras.
 */
package com.syretro.zhhc.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.syretro.zhhc.MainActivity;
import com.syretro.zhhc.R;
import com.syretro.zhhc.activity.Dj_CommonActivity;
import com.syretro.zhhc.activity.Dj_WebActivity;
import com.syretro.zhhc.activity.OldManActivity;
import com.syretro.zhhc.activity.PublicWebviewActivity;
import com.syretro.zhhc.adapter.TravelAdapter;
import com.syretro.zhhc.base.BaseFragment;
import com.syretro.zhhc.bean.ChannelEntity;
import com.syretro.zhhc.bean.TravelEntiy;
import com.syretro.zhhc.module.Para049;
import com.syretro.zhhc.module.Para052;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.util.ColorUtil;
import com.syretro.zhhc.util.CommonUtils;
import com.syretro.zhhc.util.GlideUtil;
import com.syretro.zhhc.util.LocationManager;
import com.syretro.zhhc.util.SharedPreferencesConstant;
import com.syretro.zhhc.view.HeaderBannerView;
import com.syretro.zhhc.view.HeaderChannel1View;
import com.syretro.zhhc.view.HeaderConvenienceQueryView;
import com.syretro.zhhc.view.HeaderCyHCView;
import com.syretro.zhhc.view.HeaderEducationView;
import com.syretro.zhhc.view.HeaderGBView;
import com.syretro.zhhc.view.HeaderLifePaymentView;
import com.syretro.zhhc.view.HeaderMedicalHealthView;
import com.syretro.zhhc.view.HeaderZbFwView;
import com.syretro.zhhc.view.SmoothListView;
import com.shizhefei.guide.GuideHelper;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Header views are built in code and added to mListView, while the bound top bar, search box and
 * shortcut icons come from R.layout.fragment_sy.
 */
public class Sy_fragment extends BaseFragment {

    /**
     * Hosts every header panel plus the travel rows; its adapter is replaced on each successful
     * Para052 reply.
     */
    @BindView(R.id.mlistView)
   ListView mListView;
    @BindView(R.id.topbar)
    LinearLayout mTopbar;
    private TravelAdapter travelAdapter;
    /**
     * Written on every scroll-state change and true only while the list reports SCROLL_STATE_IDLE.
     */
    private boolean isScrollIdle = true;

    /**
     * isScroll and isStickyTop are set or cleared inside handleTitleBarColorEvaluate.
     */
    private boolean isScroll = false; //是否在滚动
    private boolean isStickyTop = false; //是否吸附在title
    /**
     * With titleViewHeight, gives handleTitleBarColorEvaluate its scroll range: 210 - 50 = 160.
     */
    private int bannerViewHeight = 210;
    private int titleViewHeight = 50;
    /**
     * Read by handleTitleBarColorEvaluate: positive values fade the whole bar, zero or negative
     * values drive its colour fraction.
     */
    private int bannerViewTopMargin;

    private Context mContext;

    private HeaderBannerView mHeaderBannerView;
    private HeaderGBView mHeaderGBView;
    private HeaderChannel1View mHeaderChannelView;
    private HeaderZbFwView mHeaderZbFwView;
    private HeaderCyHCView mheaderCyHCView;
    private HeaderEducationView mHeaderEducationView;
    private HeaderMedicalHealthView mheaderMedicalHealthView;
    private HeaderLifePaymentView mheaderLifePaymentView;
    private HeaderConvenienceQueryView mheaderConvenienceQueryView;

    private View itemHeaderFillView;//用于快速滚动时填充可视区域的view
    @BindView(R.id.sy_layout)
    LinearLayout syLayout;
    @BindView(R.id.tv_sy_ss)
    TextView tvSySs;
    @BindView(R.id.img_sy_search)
    ImageView imgSySearch;
    @BindView(R.id.img_sy_cy)
    ImageView imgSyCy;
    @BindView(R.id.img_sy_lr)
    ImageView imgSyLr;
    @BindView(R.id.img_jxw)
    ImageView imgJxw;
    @BindView(R.id.cy_flayout)
    FrameLayout cyFlayout;
    @BindView(R.id.cy_flayout_lr)
    FrameLayout cyFlayoutLr;

    /**
     * Copied into listUrls by initData, so the banner has one image to show before server data
     * arrives.
     */
    public String[] urls = {"http://cdn.portal.example/pt00_01.png"};
    public int[] bimgs = {R.mipmap.pt00_01, R.mipmap.pt00_01, R.mipmap.pt00_01,R.mipmap.pt00_01,R.mipmap.pt00_01};
    /**
     * Indexed in step with R.array.channel_titles in initData, so it must have at least as many
     * entries as that array.
     */
    private int[] imgs = {R.mipmap.p00_08, R.mipmap.p00_39, R.mipmap.p00_11, R.mipmap.p00_10,};

    /**
     * blist, bflag and linkurl are parallel lists filled per banner slide; index n describes
     * banner position n + 1.
     */
    public List<String> listUrls = new ArrayList<>();
    private List<ChannelEntity> listChannel = new ArrayList<>();
    List<TravelEntiy> mlist1 = new ArrayList<>();
    List<String> blist = new ArrayList<>();
    List<String> bflag = new ArrayList<>();
    List<String> linkurl = new ArrayList<>();
    private MainActivity mainActivity;
    /**
     * Stores the guide version that decides whether the guide overlay is shown.
     */
    private SharedPreferencesConstant sp;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Kept for Glide pause/resume and for the location callback, which run outside this
        // method.
        mContext = getActivity();

        // The fragment is the click listener for these views; their ids are the ones viewClick
        // switches on.
        BaseUtil.setMaterialRipple(cyFlayout);
        sp=new SharedPreferencesConstant(getActivity());
        syLayout.setOnClickListener(this);
        tvSySs.setOnClickListener(this);
        imgSySearch.setOnClickListener(this);
        cyFlayout.setOnClickListener(this);
        cyFlayoutLr.setOnClickListener(this);
        // Order matters: initData fills listUrls before initView hands them to the banner, and
        // initView creates the header views that the banner and news listeners below reach into.
        initData();
        initView();
        initListener();
        //点击事件
        mHeaderBannerView.mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Banner positions are 1-based here, hence position - 1; while blist is empty
                // (only the placeholder image) a tap does nothing.
                if (blist.size()>0){
                    // Every banner tap reports column "14" before opening a page.
                    ba.sendInfo(Order.DoAppColumnNumber("14"));
                // Flag "0" opens the in-app news detail by id; any other flag opens the slide's
                // own link. Example: position 1 reads index 0 of bflag, blist and linkurl.
                if (bflag.get(position-1).equals("0")){
                    String url = "http://app.portal.example:8888/appCode/indexNews_detail.html?id=" + blist.get(position-1);
                    Intent i = new Intent(getActivity(), PublicWebviewActivity.class);
                    i.putExtra("title", "详情");
                    i.putExtra("url", url);
                    startActivity(i);
                }else {
                    String url = linkurl.get(position-1) ;
                    Intent i = new Intent(getActivity(), Dj_WebActivity.class);
                    i.putExtra("title", "详情");
                    i.putExtra("url", url);
                    startActivity(i);
                }

                }
            }
        });
        // Both news lines are handled in viewClick under R.id.tv_ly and R.id.tv_jt.
        mHeaderGBView.tvLy.setOnClickListener(this);
        mHeaderGBView.tvJt.setOnClickListener(this);
         // The activity is needed because two guide pages anchor to children of its fxdView.
         mainActivity= (MainActivity)getActivity();
        // The version is saved before the guide shows, so it appears once per install at version 2
        // even if the user leaves mid-guide.
        if (sp.getGuideVer()!=2){
            sp.setGuideVer(2);
            final GuideHelper gh = new GuideHelper(getActivity());
            /**
             第一个参数 图片资源
             第二个参数 显示位置
             第三个参数 依赖的控件
             */
            imgJxw.setVisibility(View.VISIBLE);
            // Each TipData pairs an image resource with a position constant and the views it
            // points at; setLocation shifts it by dp values converted to pixels.
            GuideHelper.TipData tp1=new GuideHelper.TipData(R.mipmap.p77_09, 16, new View[]{mainActivity.fxdView.getChildAt(2)});
            tp1.setLocation(BaseUtil.dipToPx(getActivity(),70),-BaseUtil.dipToPx(getActivity(), 42));
            gh.addPage(tp1);

            GuideHelper.TipData tp2=new GuideHelper.TipData(R.mipmap.p77_10, 16, new View[]{mainActivity.fxdView.getChildAt(3)});
            tp2.setLocation(BaseUtil.dipToPx(getActivity(),130),-BaseUtil.dipToPx(getActivity(), 67));
            gh.addPage(tp2);
            GuideHelper.TipData tp4=new GuideHelper.TipData(R.mipmap.p77_03, 83, new View[]{imgSyCy});
            gh.addPage(tp4);
            //养老
            GuideHelper.TipData tp3=new GuideHelper.TipData(R.mipmap.p78_01, 85, new View[]{imgSyLr});
            gh.addPage(tp3);
            // The final page is a custom layout whose close button both dismisses the helper and
            // hides imgJxw.
            View mview8= gh.inflate(R.layout.custom_view_with_close);
            mview8.findViewById(R.id.guide_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    gh.dismiss();
                    imgJxw.setVisibility(View.GONE);
                }
            });
            // An empty anchor array means this page points at no view.
            GuideHelper.TipData tp5 = new GuideHelper.TipData(mview8, 17, new View[0]);
            gh.addPage(false, tp5);
            gh.show(false);
        }

       // Banner data is requested each time the view is created; the reply is handled by
       // djLoginEvent.
       ba.sendInfoBack(Order.Dobanner());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {

        // Reloads the bundled weather page and requests banner data again, repeating the request
        // from onViewCreated.
        mHeaderGBView.weatherWeb.loadUrl("file:///android_asset/weather.html");
        ba.sendInfoBack(Order.Dobanner());
    }

    /**
     * Runs on the main thread, so views can be updated directly; only result "00" changes
     * anything, other results leave the screen as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djLoginEvent(Para052 s){
        ba.nettyGet();
        if (s.getResult().equals("00")){
            List<String> list=new ArrayList<>();
            // Cleared together so that indexes stay aligned with the new banner image list.
            blist.clear();
            bflag.clear();
            linkurl.clear();
            int i=0;
            for (i=0;i<s.getData().size();i++){
                list.add(s.getData().get(i).getPhoto());
                blist.add(s.getData().get(i).getId());
                bflag.add(s.getData().get(i).getFlag());
                linkurl.add(s.getData().get(i).getLinkurl());
            }
         // The banner gets only photo URLs; ids, flags and links are looked up by index when a
         // slide is tapped.
         mHeaderBannerView.mBanner.update(list);

            //推荐内容
            if (s.getData_viewspot().size()>1){
                String img_00 = s.getData_viewspot().get(0).getImages().split(";")[0];
                String img_01 = s.getData_viewspot().get(1).getImages().split(";")[0];
                mheaderCyHCView.tvTitle01.setText(s.getData_viewspot().get(0).getName());
                mheaderCyHCView.tvInfo01.setText(s.getData_viewspot().get(0).getSummary());
                // The spot id is kept as the view tag for later lookup.
                mheaderCyHCView.tvInfo01.setTag(s.getData_viewspot().get(0).getId());
                GlideUtil.loadWithMemory(getActivity(), img_00, R.mipmap.pt00_02, mheaderCyHCView.imgLy01);

                mheaderCyHCView.tvTitle02.setText(s.getData_viewspot().get(1).getName());
                mheaderCyHCView.tvTitleInfo02.setText(s.getData_viewspot().get(1).getSummary());
                mheaderCyHCView.tvTitleInfo02.setTag(s.getData_viewspot().get(1).getId());
                GlideUtil.loadWithMemory(getActivity(), img_01, R.mipmap.pt00_02, mheaderCyHCView.imgLy02);
            }

            // Travel rows are rebuilt from scratch and shown through a new TravelAdapter, so the
            // list always reflects only the latest reply.
            mlist1.clear();
            for (i = 0; i < s.getData_travelplan().size(); i++) {
                // As with spots, only the first ";"-separated photo is kept.
                String img2 = s.getData_travelplan().get(i).getPhoto().split(";")[0];
                TravelEntiy lyinfo = new TravelEntiy();
                lyinfo.setName(s.getData_travelplan().get(i).getName());
                lyinfo.setType_name(s.getData_travelplan().get(i).getType_name());
                lyinfo.setPhoto(img2);
                lyinfo.setId(s.getData_travelplan().get(i).getId());
                lyinfo.setConsume(s.getData_travelplan().get(i).getConsume());
                lyinfo.setContent(s.getData_travelplan().get(i).getContent());
                lyinfo.setDaynum(s.getData_travelplan().get(i).getDaynum());
                lyinfo.setGoodnum(s.getData_travelplan().get(i).getGoodnum());
                lyinfo.setIstop(s.getData_travelplan().get(i).getIstop());
                mlist1.add(lyinfo);
            }
            travelAdapter=new TravelAdapter(getActivity(),mlist1);
            mListView.setAdapter(travelAdapter);
            // Both news lines need at least two items; the text reads "column | title" and the tag
            // holds the id that viewClick uses to build the detail URL.
            if (s.getData_news().size()>1){
            mHeaderGBView.tvJt.setText(s.getData_news().get(0).getColumnName() + " | " + s.getData_news().get(0).getTitle());
                mHeaderGBView.tvJt.setTag(s.getData_news().get(0).getId());
                mHeaderGBView.tvLy.setText(s.getData_news().get(1).getColumnName() + " | " + s.getData_news().get(1).getTitle());
                mHeaderGBView.tvLy.setTag(s.getData_news().get(1).getId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DoGetWeather(Para049 s){
        ba.nettyGet();
        // Only result "00" is read; the nested lookups sit in a try so an empty results or weather
        // list is caught and printed rather than thrown.
        if (s.getResult().equals("00")){

            try {
                String temperature = s.getData().getResults().get(0).getWeather_data().get(0).getTemperature();
                String weather = s.getData().getResults().get(0).getWeather_data().get(0).getWeather();
                String dayPictureUrl = s.getData().getResults().get(0).getWeather_data().get(0).getDayPictureUrl();
                String nightPictureUrl = s.getData().getResults().get(0).getWeather_data().get(0).getNightPictureUrl();
                boolean flag=isNight();

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void viewClick(View v) {
        // One intent is shared by all branches; each branch sets its own target class and extras
        // before starting it.
        Intent i=new Intent();
        String url="";
        switch (v.getId()){
            case R.id.cy_flayout_lr://老人
                i.setClass(getActivity(), OldManActivity.class);
                startActivity(i);
                break;
            case R.id.tv_sy_ss:
                url = "http://app.portal.example:8888/appCode/searchIndex.html";
                i.setClass(getActivity(), PublicWebviewActivity.class);
                i.putExtra("title", "搜索");
                i.putExtra("url", url);
                startActivity(i);
                break;
            case R.id.cy_flayout:
                i.setClass(getActivity(), Dj_CommonActivity.class);
                startActivity(i);
                break;
            // Same search page and title as the R.id.tv_sy_ss branch, so both views lead to one
            // destination.
            case R.id.img_sy_search://搜索
                url = "http://app.portal.example:8888/appCode/searchIndex.html";
                i.setClass(getActivity(), PublicWebviewActivity.class);
                i.putExtra("title", "搜索");
                i.putExtra("url", url);
                startActivity(i);
                break;
            case R.id.tv_jt:
                // An empty tag means no news id is set, and then the tap is ignored; otherwise
                // column "1" is reported and the detail page opens.
                final String jtId=mHeaderGBView.tvJt.getTag().toString();
                if (!jtId.equals("")){
                ba.sendInfo(Order.DoAppColumnNumber("1"));
                    url = "http://app.portal.example:8888/appCode/news_detail.html?id="+jtId;
                    i.setClass(getActivity(), PublicWebviewActivity.class);
                    i.putExtra("title", "详情内容");
                    i.putExtra("url", url);
                    startActivity(i);
                }
                break;
            case R.id.tv_ly:
                final String lyId=mHeaderGBView.tvLy.getTag().toString();
                if (!lyId.equals("")){
                    ba.sendInfo(Order.DoAppColumnNumber("1"));
                    url = "http://app.portal.example:8888/appCode/news_detail.html?id="+lyId;
                    i.setClass(getActivity(), PublicWebviewActivity.class);
                    i.putExtra("title", "详情内容");
                    i.putExtra("url", url);
                    startActivity(i);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Requests a location and registers a listener; when it reports, longitude and latitude are
     * joined as "lng,lat" (e.g. 1.5 and 2.5 give "1.5,2.5") and sent as a weather request.
     */
    private void getWeather() {
        LocationManager.getLocation(mContext);
        LocationManager.setMyLocationListener(new LocationManager.MyLocationListener() {
            @Override
            public void myLocatin(double mylongitude, double mylatitude, String city, String street) {
                final String weather = mylongitude + "," + mylatitude;
              ba.sendInfo(Order.DoWeather(weather));
            }
        });
    }

    @Override
    protected  int bindLayout() {
        return R.layout.fragment_sy;
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //顶部轮播图
        String[] titles = getResources().getStringArray(R.array.channel_titles);

        int i = 0;
        // Clearing first means a repeated call does not duplicate banner URLs or channels.
        listUrls.clear();
        listChannel.clear();
        for (i = 0; i < urls.length; i++) {
            listUrls.add(urls[i]);
        }
        //图标
        for (i = 0; i < titles.length; i++) {
            ChannelEntity ch = new ChannelEntity();
            ch.setTitle(titles[i]);
            ch.setImage(imgs[i]);
            listChannel.add(ch);
        }
    }

    /**
     * True from 18:00 through 05:59 local time: hour 17 gives false, 18 gives true, 5 gives true,
     * 6 gives false.
     */
    public boolean isNight() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        return hour < 6 || hour >= 18;
    }
    /**
     * 填充数据
     */
    private void initView() {
        // Each header is constructed and handed mListView via fillView; the references are kept so
        // djLoginEvent and the click listeners can reach their child views.
        mHeaderBannerView = new HeaderBannerView(getActivity());
        mHeaderBannerView.fillView(listUrls, mListView);
        mHeaderGBView=new HeaderGBView(getActivity());
        mHeaderGBView.fillView("s",mListView);
        mHeaderChannelView=new HeaderChannel1View(getActivity());
        mHeaderChannelView.fillView("列表",mListView);
        mHeaderZbFwView=new HeaderZbFwView(getActivity());
        mHeaderZbFwView.fillView("aa",mListView);
        mHeaderEducationView=new HeaderEducationView(getActivity());
        mHeaderEducationView.fillView("教育服务",mListView);
        mheaderMedicalHealthView=new HeaderMedicalHealthView(getActivity());
        mheaderMedicalHealthView.fillView("家政服务",mListView);
        mheaderLifePaymentView=new HeaderLifePaymentView(getActivity());
        mheaderLifePaymentView.fillView("生活缴费",mListView);
        mheaderConvenienceQueryView=new HeaderConvenienceQueryView(getActivity());
        mheaderConvenienceQueryView.fillView("便民查询",mListView);
        mheaderCyHCView=new HeaderCyHCView(getActivity());
        mheaderCyHCView.fillView("畅游合川",mListView);
        // No rows exist until the first Para052 reply installs a TravelAdapter.
        mListView.setAdapter(null);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Repeated fast taps are dropped, so one tap opens one page.
                if (!CommonUtils.isFastDoubleClick()) {
                    switch (position){
                        // Only positions 9 and 10 open a travel plan; the item there is cast to
                        // TravelEntiy, so these positions must hold travel rows, not headers.
                        case 9:
                        case 10:
                            String url="http://app.portal.example:8888/appCode/";
                            // Each travel-plan tap reports column "11".
                            ba.sendInfo(Order.DoAppColumnNumber("11"));
                            TravelEntiy tinfo= (TravelEntiy) parent.getItemAtPosition(position);
                            url=url+"travelRaiders_detail.html?id="+tinfo.getId();
                            Intent i = new Intent(getActivity(), PublicWebviewActivity.class);
                            i.putExtra("title", "攻略详细");
                            i.putExtra("url", url);
                            startActivity(i);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }



    public void initListener() {
        // Registered as the ListView's scroll listener; onSmoothScrolling has no work to do here.
        mListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Image loading is paused while the finger scrolls or the list flings, and resumed
                // once the list is idle.
                isScrollIdle = scrollState == SCROLL_STATE_IDLE;
                switch (scrollState) {
                    case SCROLL_STATE_IDLE://不滚动
                        GlideUtil.resumeLoad(mContext);
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL://用户正在用手指滚动
                    case SCROLL_STATE_FLING://惯性滚动
                        GlideUtil.stopLoad(mContext);
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Runs first so that any background colour set below takes precedence for this
                // scroll event.
                handleTitleBarColorEvaluate();

                // top is how far the first visible child has scrolled past the list's top edge.
                // Example: child height 610 gives headerHeight 400; top 100 gives scale 0.25 and
                // alpha 63.
                View sview = mListView.getChildAt(0);
                if (sview != null) {
                    //顶部图片高度
                    int top = -sview.getTop();
                    headerHeight = sview.getHeight() - 210;
                    // The fade applies only while the first item is the first visible child and it
                    // has moved by 1 to headerHeight pixels.
                    if (top > 0 && top <= headerHeight && firstVisibleItem == 0) {
                        //计算透明值
                        float scale = (float) top / headerHeight;
                        float alpha = (0xFF * scale);

                        mTopbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_1b9ef6));
                        mTopbar.getBackground().setAlpha((int) alpha);
                        syLayout.setVisibility(View.VISIBLE);
                        tvSySs.getBackground().setAlpha((int) alpha);//255为完全显示
                        imgSySearch.setSelected(false);
                    } else if (top == 0) {
                        //已经完全恢复
                        imgSySearch.setSelected(true);
                        syLayout.setVisibility(View.INVISIBLE);

                        tvSySs.getBackground().setAlpha(0);
                        mTopbar.getBackground().setAlpha(0);

                    } else if (firstVisibleItem > 1) {
                        //超过完全恢复
                        imgSySearch.setSelected(false);
                        // Fully opaque once the list is past its first two children; with
                        // firstVisibleItem 1, or top beyond headerHeight, no branch runs and the
                        // last state stays.
                        syLayout.setVisibility(View.VISIBLE);
                        tvSySs.getBackground().setAlpha(0XFF);
                        mTopbar.getBackground().setAlpha(0XFF);
                        mTopbar.setBackgroundColor(ContextCompat.getColor(getActivity(),R.color.color_1b9ef6));
                    }
                }
            }
        });


    }

    /**
     * Recomputed on every onScroll from the first visible child's height.
     */
    private int headerHeight = 0;

    /**
     * 更新Title非渐变部分背景色
     */
    public void handleTitleBarColorEvaluate() {
        // A positive margin fades the bar over 60 units: 30 gives alpha 0.5, 60 or more gives 0. A
        // zero or negative margin keeps alpha 1 and uses |margin| / 160 clamped to 0..1, e.g. -80
        // gives 0.5.
        float fraction;
        if (bannerViewTopMargin > 0) {
            fraction = 1.0f - bannerViewTopMargin * 1.0f / 60;
            if (fraction < 0) {
                fraction = 0;
            }
            mTopbar.setAlpha(fraction);
        } else {
            float space = Math.abs(bannerViewTopMargin) * 1.0f;
            //吸顶后，轮播图的往上滚动的距离只有轮播图高度-标题高度
            float maxSpace = bannerViewHeight - titleViewHeight;
            fraction = space / maxSpace;
            if (fraction < 0) {
                fraction = 0;
            }
            if (fraction > 1) {
                fraction = 1;
            }
            mTopbar.setAlpha(1f);
            // Once the fraction reaches 1, isStickyTop stays true; nothing in this method clears
            // it, so later calls keep the sticky colour.
            if (fraction >= 1f || isStickyTop) {
                isStickyTop = true;
                isScroll = true;
                mTopbar.setBackgroundColor(Color.BLUE);
            } else {
                // Only at exactly zero margin are isScroll and the fill view reset.
                if (bannerViewTopMargin == 0) {
                    isScroll = false;
                    itemHeaderFillView = null;
                }
                // Start and end colour are the same resource id, passed with the current fraction.
                mTopbar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext,
                        fraction,
                        R.color.color_1b9ef6, R.color.color_1b9ef6));

            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set in onCreateView; unbinding here releases the bound views when the view
        // is destroyed.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // super.onCreateView inflates the root first, so ButterKnife can bind the fields before
        // onViewCreated uses them.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder=ButterKnife.bind(this, rootView);
        return  rootView;
    }
}
