/*
 * Home-screen fragment that stacks a banner and several section header views above a ListView of
 * travel plans, fills them from a home-page response event, fades the title bar as the list
 * scrolls, and routes taps to web-view and other activities. Views are bound in onCreateView, and
 * onViewCreated then builds the channel data, the headers and the scroll listener, shows a
 * one-time guide and requests banner data. djLoginEvent runs on the main thread and stores banner
 * ids, flags and links in three parallel lists, and stores news ids in view tags. The banner and
 * news click handlers read those stored values back, so clicks that come before a successful
 * response either do nothing or find no id.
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

import com.baidu.mapapi.model.LatLng;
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
import com.syretro.zhhc.util.BDMapUtil;
import com.syretro.zhhc.util.ColorUtil;
import com.syretro.zhhc.util.CommonUtils;
import com.syretro.zhhc.util.DensityUtil;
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
 * 首页
 */
public class Sy_fragment2 extends BaseFragment implements BDMapUtil.LocdataBack {

    /**
     * Bound by ButterKnife in onCreateView, so this and the other bound views are valid only until
     * onDestroyView unbinds them.
     */
    @BindView(R.id.mlistView)
    ListView mListView;
    @BindView(R.id.topbar)
    LinearLayout mTopbar;  //标题栏
    @BindView(R.id.tv_sy_ss)
    TextView tvSySs;
    @BindView(R.id.img_sy_search)
    ImageView imgSySearch;

    @BindView(R.id.sy_layout)
    LinearLayout syLayout;    //上面搜索布局


    @BindView(R.id.img_sy_cy)
    ImageView imgSyCy;

    @BindView(R.id.img_sy_lr)
    ImageView imgSyLr;

    @BindView(R.id.img_jxw)
    ImageView imgJxw; //精选文

    @BindView(R.id.cy_flayout)
    FrameLayout cyFlayout;

    @BindView(R.id.cy_flayout_lr)
    FrameLayout cyFlayoutLr;


    private Context mContext;
    private boolean isScrollIdle = true; // 是否滚动状态
    private boolean isScroll = false; // 是否Scroll
    private int bannerViewTopMargin;
    private boolean isStickyTop = false; //是否置顶
    /**
     * Used as a pixel count in getScrollY, changeTitle and handleTitleBarColorEvaluate, with no
     * density conversion.
     */
    private int bannerViewHeight = 210; //banner view 高度
    private int titleViewHeight = 50;
    private View itemHeaderFillView;
    /**
     * Recomputed on every scroll event as the first visible child's height minus 210 and used as
     * the fade range.
     */
    private int headerHeight = 0;   //高度
    // ViewPager的banner图
    public String[] urls = {
            "http://images.example/pt00_01.png",
    };

    // ViewPager的banner图
    public int[] bimgs = {
            R.mipmap.pt00_01,
            R.mipmap.pt00_01,
            R.mipmap.pt00_01,
            R.mipmap.pt00_01,
            R.mipmap.pt00_01,
    };


    private SharedPreferencesConstant sp;

    /**
     * Channel icons matched to channel_titles by index, so that array must have no more than these
     * four entries.
     */
    private int[] imgs = {
            R.mipmap.p00_08,
            R.mipmap.p00_39,
            R.mipmap.p00_11,
            R.mipmap.p00_10
    };

    // ListView的Header的banner图Url
    public List<String> listUrls = new ArrayList<>();
    // 顶部轮播图
    private HeaderBannerView mHeaderBannerView;


    /***
     * 即时公告
     **/
    private HeaderGBView mHeaderGBView;

    private TravelAdapter travelAdapter;
    private HeaderChannel1View mHeaderChannelView;
    private HeaderZbFwView mHeaderZbFwView;      /** 周边服务 **/
    private HeaderEducationView mHeaderEducationView; /** 教育服务 **/
    private HeaderMedicalHealthView mheaderMedicalHealthView; /** 家政服务 **/
    private HeaderLifePaymentView mheaderLifePaymentView; /** 生活缴费 **/
    private HeaderConvenienceQueryView mheaderConvenienceQueryView;  /** 便民查询 **/
    private HeaderCyHCView mheaderCyHCView; //畅游合川


    private List<ChannelEntity> listChannel = new ArrayList<ChannelEntity>();
    List<TravelEntiy> mlist1 = new ArrayList<TravelEntiy>();
    /**
     * Banner item ids, flags and link URLs. The three lists are filled together, so index i in
     * each belongs to banner image i.
     */
    List<String> blist = new ArrayList<>();
    List<String> bflag = new ArrayList<>();
    List<String> linkurl = new ArrayList<>();

    private LatLng mlatLng; //当前位置坐标
    private BDMapUtil bdMapUtil; //百度地图
    private MainActivity mainActivity;
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getActivity is cached because the gradient code and the location lookup use mContext
        // later.
        mContext =getActivity();
        BaseUtil.setMaterialRipple(cyFlayout);     //动画
        sp=new SharedPreferencesConstant(getActivity());
        syLayout.setOnClickListener(this);
        tvSySs.setOnClickListener(this);
        imgSySearch.setOnClickListener(this);
        cyFlayout.setOnClickListener(this);
        cyFlayoutLr.setOnClickListener(this);
        // initData must run before initView because the banner header is filled from listUrls.
        // initView must run before the listeners below because it creates mHeaderBannerView and
        // mHeaderGBView.
        initData();
        initView();
        initListener();



        mHeaderBannerView.mBanner.setOnBannerClickListener(new OnBannerClickListener() {//设置Banner条目点击事件
            @Override
            public void OnBannerClick(int position) {

                // The list stays empty until djLoginEvent gets a "00" result, so banner taps
                // before then are ignored.
                if(blist.size() > 0) {
                    ba.sendInfo(Order.DoAppColumnNumber("14"));//统计

                    // The code treats position as one-based and subtracts one to index the
                    // parallel lists. For example, the first image (position 1) reads bflag, blist
                    // and linkurl at index 0.
                    if (bflag.get((position - 1)).equals("0")) {
                        // Flag "0" means the item is a news article: its id is appended to the
                        // portal's news detail page. Any other flag opens the stored link URL in
                        // Dj_WebActivity instead.
                        String newsId = "http://portal.example:8888/appCode/indexNews_detail.html?id=" + blist.get((position - 1));
                        Intent    intent= new Intent(getActivity(), PublicWebviewActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", newsId);
                        startActivity(intent);
                    } else {

                        Intent   intent = new Intent(getActivity(), Dj_WebActivity.class);
                        String url = linkurl.get((position - 1));
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            }
        });


        mHeaderGBView.tvLy.setOnClickListener(this);
        mHeaderGBView.tvJt.setOnClickListener(this);
        // This cast requires the host activity to be MainActivity, whose fxdView children are
        // targeted by the guide pages below.
        mainActivity = (MainActivity) getActivity();
        // Any stored guide version other than 2 shows the guide and then saves 2, so it appears
        // once until that number changes.
        if(sp.getGuideVer()!=2){
            sp.setGuideVer(2);
            final GuideHelper gh = new GuideHelper(getActivity());
            imgJxw.setVisibility(View.VISIBLE); //精选文
            // The first two tips point at children 2 and 3 of the activity's fxdView and are
            // shifted by fixed dip offsets converted to pixels.
            GuideHelper.TipData tp1= new GuideHelper.TipData(R.mipmap.p77_09, 16, mainActivity.fxdView.getChildAt(2));
            tp1.setLocation(BaseUtil.dipToPx(getActivity(), 70), -BaseUtil.dipToPx(getActivity(), 42));
            gh.addPage(tp1);

            GuideHelper.TipData tp2= new GuideHelper.TipData(R.mipmap.p77_10, 16, mainActivity.fxdView.getChildAt(3));
            tp2.setLocation(BaseUtil.dipToPx(getActivity(), 130), -BaseUtil.dipToPx(getActivity(), 67));
            gh.addPage(tp2);

            GuideHelper.TipData tp4= new GuideHelper.TipData(R.mipmap.p77_03, 83, imgSyCy);
            gh.addPage(tp4);

            GuideHelper.TipData tp3= new GuideHelper.TipData(R.mipmap.p78_01, 85, imgSyLr);
            gh.addPage(tp3);



            View mview = gh.inflate(R.layout.custom_view_with_close);
            mview.findViewById(R.id.guide_close).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    gh.dismiss();

                    imgJxw.setVisibility(View.GONE); //精选文
                }
            });

            GuideHelper.TipData tp5= new GuideHelper.TipData(mview, 17, new View[0]);
            gh.addPage(false, tp5);

            gh.show(false);
        }
        // The banner data request is sent on every view creation as well as from loadData.
        ba.sendInfoBack(Order.Dobanner());
        }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void loadData() {
        // The weather header shows a local asset page, and banner data is requested again each
        // time data is loaded.
        mHeaderGBView.weatherWeb.loadUrl("file:///android_asset/weather.html");
        ba.sendInfoBack(Order.Dobanner());

    }
    /**
     * 首页数据返回处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djLoginEvent(Para052 para052){
        ba.nettyGet();
        // Only result "00" updates the screen. Any other result leaves the banner, lists and text
        // unchanged.
        if(para052.getResult().equals("00"))
        {
            List<String> list = new ArrayList<String>() ;
            // The old ids are cleared so that they stay index-aligned with the new photo list
            // passed to the banner.
            blist.clear();
            bflag.clear();
            linkurl.clear();
            for (int i = 0; i < para052.getData().size(); i++) {
                list.add(para052.getData().get(i).getPhoto());
                blist.add(para052.getData().get(i).getId());
                bflag.add(para052.getData().get(i).getFlag());
                linkurl.add(para052.getData().get(i).getLinkurl());
            }
            mHeaderBannerView.mBanner.update(list);


            // Two scenic spots are filled, so fewer than two leaves the travel section unchanged.
            // Each image field may hold several paths joined by ';', and only the first is used,
            // e.g. "a.jpg;b.jpg" gives "a.jpg".
            if(para052.getData_viewspot().size() > 1) {
                String img_00 = para052.getData_viewspot().get(0).getImages().split(";")[0];
                String img_01 = para052.getData_viewspot().get(1).getImages().split(";")[0];

                mheaderCyHCView.tvTitle01.setText(para052.getData_viewspot().get(0).getName());
                mheaderCyHCView.tvInfo01.setText(para052.getData_viewspot().get(0).getSummary());
                // The spot id is kept as a tag on the summary text so that click code can read it
                // without another request.
                mheaderCyHCView.tvInfo01.setTag(para052.getData_viewspot().get(0).getId());

                GlideUtil.loadWithMemory(getActivity(), img_00, R.mipmap.pt00_02, mheaderCyHCView.imgLy01);


                mheaderCyHCView.tvTitle02.setText(para052.getData_viewspot().get(1).getName());
                mheaderCyHCView.tvTitleInfo02.setText(para052.getData_viewspot().get(1).getSummary());
                mheaderCyHCView.tvTitleInfo02.setTag(para052.getData_viewspot().get(1).getId());
                GlideUtil.loadWithMemory(getActivity(), img_01, R.mipmap.pt00_02, mheaderCyHCView.imgLy02);
            }

            mlist1.clear();
            for (int i = 0; i < para052.getData_travelplan().size(); i++) {

                // Like the spot images, only the first ';'-separated photo of each travel plan is
                // kept.
                String img = para052.getData_travelplan().get(i).getPhoto().split(";")[0];
                TravelEntiy travelEntiy = new TravelEntiy();

                travelEntiy.setName(para052.getData_travelplan().get(i).getName());
                travelEntiy.setType_name(para052.getData_travelplan().get(i).getType_name());
                travelEntiy.setPhoto(img);
                travelEntiy.setId(para052.getData_travelplan().get(i).getId());
                travelEntiy.setConsume(para052.getData_travelplan().get(i).getConsume());
                travelEntiy.setContent(para052.getData_travelplan().get(i).getContent());
                travelEntiy.setDaynum(para052.getData_travelplan().get(i).getDaynum()); //天数
                travelEntiy.setGoodnum(para052.getData_travelplan().get(i).getGoodnum());
                travelEntiy.setIstop(para052.getData_travelplan().get(i).getIstop());
                mlist1.add(travelEntiy);
            }
            // A new adapter is built and set on each response, replacing the null adapter set in
            // initView.
            travelAdapter = new TravelAdapter(getActivity(), mlist1);
            mListView.setAdapter(travelAdapter);

            // Both news lines need two entries, so a response with fewer leaves the old text and
            // tags. The tags hold the article ids that viewClick reads.
            if(para052.getData_news().size() > 1){
                mHeaderGBView.tvJt.setText(para052.getData_news().get(0).getColumnName() + " | " + para052.getData_news().get(0).getTitle());
                mHeaderGBView.tvJt.setTag(para052.getData_news().get(0).getId());

                mHeaderGBView.tvLy.setText(para052.getData_news().get(1).getColumnName() + " | " + para052.getData_news().get(1).getTitle());
                mHeaderGBView.tvLy.setTag(para052.getData_news().get(1).getId());
            }
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void DoGetWeather(Para049 para049){
        ba.nettyGet();
        if(para049.getResult().equals("00")){
            try {
                String temperature = para049.getData().getResults().get(0).getWeather_data().get(0).getTemperature();
                String weather = para049.getData().getResults().get(0).getWeather_data().get(0).getWeather();
                String weather01 = para049.getData().getResults().get(0).getWeather_data().get(0).getDayPictureUrl();
                String weather02 = para049.getData().getResults().get(0).getWeather_data().get(0).getNightPictureUrl();

                boolean bn = isNight();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }


    @Override
    protected void viewClick(View v) {
        // One Intent is shared by all cases, and each case sets its own target class and extras.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.cy_flayout_lr:
               intent.setClass(getActivity(), OldManActivity.class);
               startActivity(intent);
                break;
            case R.id.tv_sy_ss:   //搜索
                // The text field and the search icon open the same search page in
                // PublicWebviewActivity.
                String url ="http://portal.example:8888/appCode/searchIndex.html";
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                intent.putExtra("title","搜索");
                intent.putExtra("url",url);
                startActivity(intent);
                break;

            case R.id.cy_flayout:
              intent.setClass(getActivity(),Dj_CommonActivity.class);
                startActivity(intent);
                break;
            case R.id.img_sy_search:      //搜索
                String urlss ="http://portal.example:8888/appCode/searchIndex.html";
                intent.setClass(getActivity(), PublicWebviewActivity.class);
                intent.putExtra("title","搜索");
                intent.putExtra("url",urlss);
                startActivity(intent);
                break;

            case R.id.tv_jt:    //详情
                // The tag is the news id set in djLoginEvent, and an empty id opens nothing. The
                // tap is counted under column "1" before the detail page opens.
                String jtId=     mHeaderGBView.tvJt.getTag().toString();
                if (!jtId.equals("")) {
                    ba.sendInfo(Order.DoAppColumnNumber("1"));//统计

                    String newsId = "http://portal.example:8888/appCode/news_detail.html?id=" + jtId;
                    intent.setClass(getActivity(), PublicWebviewActivity.class);
                    intent.putExtra("title", "详情内容");
                    intent.putExtra("url", newsId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_ly:   //详情
                String lyId =     mHeaderGBView.tvLy.getTag().toString();
                if (!lyId.equals("")) {
                    ba.sendInfo(Order.DoAppColumnNumber("1"));//统计

                    String newsId = "http://portal.example:8888/appCode/news_detail.html?id=" + lyId;
                    intent.setClass(getActivity(), PublicWebviewActivity.class);
                    intent.putExtra("title", "详情内容");
                    intent.putExtra("url", newsId);
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }



    private void getWeather() { //获取天气
        // The location is requested first, and the listener then sends it as "longitude,latitude"
        // for the weather request.
        LocationManager.getLocation(mContext);
        LocationManager.setMyLocationListener(new LocationManager.MyLocationListener() {
            @Override
            public void myLocatin(double mylongitude, double mylatitude, String city, String street)
            {

                String weather = mylongitude + "," + mylatitude;
                ba.sendInfo(Order.DoWeather(weather));
            }
        });
    }
    @Override
    protected int bindLayout() {
        return R.layout.fragment_sy2;
    }

    private void initData() {
        // Banner URLs are copied into listUrls for the first banner fill. Each title i gets
        // imgs[i] as its icon.
        String[] titles = getResources().getStringArray(R.array.channel_titles);
        for (int i=0; i<urls.length;i++) {
            listUrls.add(urls[i]);
        }

        for (int i=0; i<titles.length;i++)
        {
            ChannelEntity ch = new ChannelEntity();
            ch.setTitle(titles[i]);
            ch.setImage(imgs[i]);
            listChannel.add(ch);
        }
    }

    public boolean isNight(){//判断是否为夜晚
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        // Hours 0–5 and 18–23 count as night, e.g. 17 gives false and 18 gives true.
        if(hour < 6 ||hour >= 18){
            return true;
        }else{
            return false;
        }
    }

    private void initView() {

        // 顶部轮显图HeaderView
        mHeaderBannerView = new HeaderBannerView(getActivity());
        // 填充数据到View里
        mHeaderBannerView.fillView(listUrls, mListView);

        // 新闻公告
        mHeaderGBView = new HeaderGBView(getActivity());
        // 填充数据到View里
        mHeaderGBView.fillView("s", mListView);

        // GridView频道图标
        mHeaderChannelView = new HeaderChannel1View(getActivity());
        mHeaderChannelView.fillView("列表", mListView);

        /** 周边服务  **/
        mHeaderZbFwView = new HeaderZbFwView(getActivity());
        // 填充数据到View里
        mHeaderZbFwView.fillView("aa", mListView);

        /**  教育服务 **/
        mHeaderEducationView = new HeaderEducationView(getActivity());
        // 填充数据到View里
        mHeaderEducationView.fillView("教育服务", mListView);

        //家政服务
        mheaderMedicalHealthView = new HeaderMedicalHealthView(getActivity());
        // 填充数据到View里
        mheaderMedicalHealthView.fillView("家政服务", mListView);

        //生活缴费
        mheaderLifePaymentView = new HeaderLifePaymentView(getActivity());
        // 填充数据到View里
        mheaderLifePaymentView.fillView("生活缴费", mListView);

        //便民查询
        mheaderConvenienceQueryView = new HeaderConvenienceQueryView(getActivity());
        // 填充数据到View里
        mheaderConvenienceQueryView.fillView("便民查询", mListView);

        //畅游合川
        mheaderCyHCView =new HeaderCyHCView(getActivity());
        // 填充数据到View里
        mheaderCyHCView.fillView("畅游合川", mListView);

        // 为ListView设置adapter
        mListView.setAdapter(null);


        // Only list positions 9 and 10 open a travel plan detail page, and taps on other rows are
        // ignored. Fast double taps are ignored as well.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!CommonUtils.isFastDoubleClick()) {
                    String url = "http://portal.example:8888/appCode/";
                    if(position==9||position==10){
                        ba.sendInfo(Order.DoAppColumnNumber("11")); //统计
                        // The row at that position is cast to TravelEntiy, so positions 9 and 10
                        // must be adapter rows rather than headers.
                        TravelEntiy tinfo = (TravelEntiy) parent.getItemAtPosition(position);
                        url = url + "travelRaiders_detail.html?id=" + tinfo.getId(); // 攻略
                        Intent intent = new Intent(getActivity(), PublicWebviewActivity.class);
                        intent.putExtra("title", "攻略详细");
                        intent.putExtra("url", url);
                        startActivity(intent);
                    }
                }
            }
        });
    }

    public void initListener() {
        // Each scroll first applies the margin-based title-bar tint, then the branches below
        // override the bar's background and alpha from the first child's offset.
        mListView.setOnScrollListener(new SmoothListView.OnSmoothScrollListener() {
            @Override
            public void onSmoothScrolling(View view) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                    handleTitleBarColorEvaluate();
                View sview = mListView.getChildAt(0);
                if (sview != null) {
                    // top is how many pixels the first visible child is scrolled above the list's
                    // top edge.
                    int top = -sview.getTop();
                    headerHeight = sview.getHeight() - 210;

                    // Within the fade range, alpha grows linearly. For example, with a 610 px
                    // first child the range is 400, so scrolling 100 px gives scale 0.25 and alpha
                    // 63.
                    if(top>0&&top<=headerHeight&&firstVisibleItem==0){
                        float scale= (float) top/headerHeight;
                        float alpha=(255*scale);
                       // 只是layout背景透明
                         mTopbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_1b9ef6));
                         mTopbar.getBackground().setAlpha((int)alpha);
                       // 搜索背景变化
                        syLayout.setVisibility(View.VISIBLE);
                        tvSySs.getBackground().setAlpha((int)alpha);
                        imgSySearch.setSelected(false);
                        //列表滚动到头
                    }else if(top==0){
                        imgSySearch.setSelected(true);
                        syLayout.setVisibility(View.INVISIBLE);
                        tvSySs.getBackground().setAlpha(0);
                        mTopbar.getBackground().setAlpha(0);
                    }else if(firstVisibleItem>1){
                        imgSySearch.setSelected(false);
                        syLayout.setVisibility(View.VISIBLE);
                        tvSySs.getBackground().setAlpha(255);
                        mTopbar.getBackground().setAlpha(255);
                        mTopbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.color_1b9ef6));
                    }

                }
            }
        });
    }

    public int getScrollY() {
        int scrollY = 0;
        View child = mListView.getChildAt(0);
        // 当滑到第二个图时child就不是ImageView类型了
        if (child instanceof ImageView) {
            if (child != null) {
                int firstVisiblePosition = mListView.getFirstVisiblePosition();
                int top = child.getTop();
                // 总的ScrollY等于第一个View高度*(0~第一个View)+第一个View的距离Top
                scrollY = -top + child.getHeight() * firstVisiblePosition;
            }
        } else {
            // 只要child的index不等于0，scrollY一定大于bannerView的高度，此时返回的距离即是标题栏的默认高度
            // Example: at density 2, 210 - 140 = 70.
            scrollY = bannerViewHeight  - DensityUtil.dip2px(getActivity(), 70);
        }
        return scrollY;
    }
    /**
     * @param scrollY 滚动的距离<br>
     *                设置标题栏的渐变色<br>
     *                标题栏高度 和 bannerView的高度不一样，需要减去一个 渐变范围，从透明到不透明
     */
    public void changeTitle(int scrollY) {
        // The fade spans bannerViewHeight minus a 70 dip title height in pixels. For example, at
        // density 1 the divisor is 140, so scrollY 70 gives alpha 0.5.
        int mTitleHeight = DensityUtil.dip2px(getActivity(), 70);  // 标题栏的默认高度
        float mAlpha = 1.0f / (bannerViewHeight  - mTitleHeight); // 渐变色系数
        float mTitleAlpha = scrollY * mAlpha;
        mTopbar.setAlpha(mTitleAlpha);
    }

    public void handleTitleBarColorEvaluate() {
        float fraction;
        // A positive margin fades the bar out over 60 units, e.g. a margin of 30 gives alpha 0.5.
        // At 60 or more the alpha is clamped to 0.
        if (bannerViewTopMargin > 0)
        {
            fraction = 1 - bannerViewTopMargin * 1f / 60f;
            if (fraction < 0) {
                fraction = 0;
            }
            mTopbar.setAlpha(fraction);
        }
        else
        {
            float space = Math.abs(bannerViewTopMargin) * 1f;
            // A zero or negative margin maps its size onto 0..1 over 210 − 50 = 160 units, e.g.
            // −80 gives 0.5.
            fraction = space / (bannerViewHeight - titleViewHeight);
            if (fraction < 0) {
                fraction = 0;
            }
            if (fraction > 1f) {
                fraction = 1f;
            }
            mTopbar.setAlpha(1);
            // isStickyTop is never reset here, so once the fraction reaches 1 every later call
            // keeps the sticky colour.
            if (fraction >= 1f || isStickyTop) {
                isStickyTop = true;
                isScroll = true;
                mTopbar.setBackgroundColor(Color.BLUE);
            } else {
                // Only an exact zero margin clears the scroll flag and the header fill view.
                if (bannerViewTopMargin == 0) {
                    isScroll = false;
                    itemHeaderFillView = null;
                }
                mTopbar.setBackgroundColor(ColorUtil.getNewColorByStartEndColor(mContext, fraction, R.color.color_1b9ef6, R.color.color_1b9ef6));
            }
        }
    }


    @Override
    public void onGetReverseGeoCodeResult(boolean isSuccess, String address) {

    }

    @Override
    public void onReceiveLocation(boolean isSuccess, LatLng mlatLng) {
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife binding created in onCreateView. The bound views must not be
        // used after this.
        unbinder.unbind();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout, which is then bound so that the @BindView fields
        // exist before onViewCreated runs.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }
}
