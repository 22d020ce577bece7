/*
 * Shows a four-column grid of service shortcuts grouped into ten fixed categories, plus a personal
 * list that the user can edit. init() builds one entity list per category and loads the saved
 * personal list. It passes these lists, a drag helper and the section titles to ChannelAdapter.
 * Tapping an item in edit mode adds it to or removes it from the personal list and saves it
 * through spc. Tapping outside edit mode reports a column number with sendInfo and then opens a
 * web page, a local screen or an external app. If that app is missing, a download prompt starts
 * DownloadService2.
 */
package com.syretro.zhhc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.google.gson.Gson;
import com.syretro.zhhc.R;
import com.syretro.zhhc.adapter.ChannelAdapter;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.bean.CommonEntity;
import com.syretro.zhhc.module.Para066;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.Constants;
import com.syretro.zhhc.util.DownloadService2;
import com.syretro.zhhc.view.ItemDragHelperCallback;

import java.util.ArrayList;
import java.util.List;

import net.sf.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that hosts the shortcut grid, the download prompt and a subscriber for Para066 events.
 */
public class Dj_CommonActivity extends BaseActivity {

    /**
     * Bound by ButterKnife and used by init(), so it must already be bound when initView runs.
     */
    @BindView(R.id.recy)
    RecyclerView recy;
    /**
     * Ten name arrays in a fixed order; an array's index i gives its entities type i+1 and their
     * slot all[i+1].
     */
    private List<String[]> datas;
    private String[] myNames = {};
    /**
     * Each name here is also a case label in the click switch, so renaming one without changing
     * the matching case makes that tile do nothing when tapped.
     */
    private final String[] traficNames = {"公交出行","路况","违章","汽车","火车","航班"};
    private final String[] medicNames = {"名医名院","健康档案","社区医院","健康宣教"};
    private final String[] workNames = {"办事大厅"};
    private final String[] gaverNames = {"政务网诉"};
    private final String[] teachNames = {"学位查询","成绩查询","考试报名"};
    /**
     * Within the click switch, these twelve names map in order to form types fw1 to fw12; fixNames
     * continues with fw13 to fw18 and carNames with fw19 and fw20.
     */
    private final String[] homeNames = {"家庭保姆","家庭厨师","母婴保姆","月子保姆","居家保洁","新房清洁","空调清洗","病人陪护","洗衣修鞋","害虫防治","油烟机清洗","搬家服务"};
    private final String[] fixNames = {"开锁换锁","管道疏通","房屋维修","数码维修","家电维修","水电维修"};
    private final String[] carNames = {"车类服务","租车代驾"};
    private final String[] lifeNames = {"缴水费","缴电费","缴燃气费"};
    private final String[] easyNames = {"医社保查询","公积金查询","邮编查询","手机归属","天气查询","快递查询"};
    private JSONObject json;
    private Gson gson = new Gson();
    /**
     * Folder on external storage where DownloadService2 is told to save an installer; set in
     * initView before any click can reach it.
     */
    private String DL_path;
    /**
     * Built on the first prompt and reused afterwards instead of being rebuilt on every call.
     */
    private AlertDialog downDialog;

    @Override
    public int bindLayout() {
        // Layout resource that holds the RecyclerView bound to recy.
        return R.layout.activity_dj_common;
    }

    @Override
    public void initView(View view) {
        // Computed before init() so the path is ready by the time any tile click can open the
        // download prompt.
        DL_path = Environment.getExternalStorageDirectory() + "/ZHHC/DownLoad/";
        init();
    }

    /**
     * doBusiness, baseH and viewClick are required by BaseActivity but do nothing here; all setup
     * runs from initView.
     */
    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {

    }
    private void init(){
        // Eleven slots: slot 0 holds the personal list and slots 1 to 10 hold the ten categories,
        // so a slot's index equals the type set on its entities.
        List<CommonEntity>[] all = new List[11];
        datas = new ArrayList<>();
        datas.add(traficNames);
        datas.add(medicNames);
        datas.add(workNames);
        datas.add(gaverNames);
        datas.add(teachNames);
        datas.add(homeNames);
        datas.add(fixNames);
        datas.add(carNames);
        datas.add(lifeNames);
        datas.add(easyNames);
        // Trace: i=0 takes traficNames into all[1] with type 1, and i=9 takes easyNames into
        // all[10] with type 10.
        for (int i = 0 ;i<datas.size();i++){
            List<CommonEntity> list  = new ArrayList<>();
            for (String name:datas.get(i)){
                CommonEntity entity = new CommonEntity();
                entity.setName(name);
                entity.setType(i+1);
                list.add(entity);
            }
            all[i+1]=list;
        }
        // The personal list lives in slot 0, and each edit below writes this same list back
        // through spc.setMyComment, so the saved copy follows the grid.
        List<CommonEntity> items = spc.getMyComment();
        all[0] = items;
        // Ten section titles, one for each category slot 1 to 10, in the same order as datas;
        // changing one order without the other mislabels the sections.
        List<String> titles = new ArrayList<>();
        titles.add("交通出行");
        titles.add("医疗健康");
        titles.add("办事大厅");
        titles.add("政务网诉");
        titles.add("教育服务");
        titles.add("家政服务");
        titles.add("维修服务");
        titles.add("汽车服务");
        titles.add("生活缴费");
        titles.add("便民查询");
        // Four spans per row; the lookup below decides whether an item takes one cell or a whole
        // row.
        GridLayoutManager gmanager = new GridLayoutManager(this,4);
        recy.setLayoutManager(gmanager);
        // The same ItemTouchHelper is attached to the grid and handed to the adapter, so the
        // adapter can start drags with it.
        ItemDragHelperCallback callback = new ItemDragHelperCallback();
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recy);
        ChannelAdapter adapter = new ChannelAdapter(this,helper,all,titles);
        gmanager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                int viewtype=adapter.getItemViewType(position);
                // Items of view type TYPE_MY, TYPE_TEACH, TYPE_WORK, TYPE_TRAFIC or TYPE_MEDIC
                // fill one of four cells, so four of them fit per row; any other view type gets
                // span 4 and takes a full row.
                return viewtype == ChannelAdapter.TYPE_MY || viewtype == ChannelAdapter.TYPE_TEACH ||
                        viewtype == ChannelAdapter.TYPE_WORK
                        || viewtype == ChannelAdapter.TYPE_TRAFIC || viewtype == ChannelAdapter.TYPE_MEDIC ? 1 : 4;
            }
        });
        recy.setAdapter(adapter);
        // Receives the tapped item's name and a position; the name alone decides what opens, and
        // the position only matters in edit mode.
        adapter.setOnMyChannelItemClickListener(new ChannelAdapter.OnMyChannelItemClickListener() {
            @Override
            public void onItemClick(String tag, int position) {
                // In edit mode a tap edits the personal list instead of opening the service; the
                // removal path and the add path both return, and a tapped name that is not found
                // in slot 0 falls through to the switch.
                if (adapter.isEditMode){
                    // Position 0 is treated as a tap inside the personal list, so a matching entry
                    // is removed from all[0].
                    if (position==0){
                        // Returning right after remove() ends the for-each loop at once, so
                        // iteration never continues over the changed list.
                        for (CommonEntity entity:all[0]){
                            if (entity.getName().equals(tag)){
                                all[0].remove(entity);
                                adapter.notifyDataSetChanged();
                                spc.setMyComment(all[0]);
                                return;
                            }
                        }
                    }else {
                        CommonEntity item = new CommonEntity();
                        item.setName(tag);
                        // Type 0 marks an entry as belonging to the personal list, matching its
                        // slot index.
                        item.setType(0);
                        // Duplicate check by name: tapping an item that is already in the personal
                        // list changes nothing.
                        for (CommonEntity entity:all[0]){
                            if (entity.getName().equals(tag)){
                                return;
                            }
                        }
                        // The adapter is refreshed and the list saved, in that order, after each
                        // successful add.
                        all[0].add(item);
                        adapter.notifyDataSetChanged();
                        spc.setMyComment(all[0]);
                        return;
                    }

                }
                // All six intents are built before the switch, but each case starts at most one of
                // them; a tag with no matching case starts none.
                Intent intent=new Intent(getContext(),Dj_WebActivity.class);
                Intent intent1 = new Intent(getContext(),PublicWebviewActivity.class);
                Intent intent2=new Intent(getContext(),Dj_HouserFormActivity.class);
                Intent intent3 = new Intent(getContext(),Dj_GovernmentActionActivity.class);
                Intent intent5 = new Intent(Dj_CommonActivity.this, Dj_SqHospitalActivity.class);
                Intent intent6 = new Intent(Dj_CommonActivity.this, Dj_YlHealthActivity.class);
                // Base address for the portal pages; some cases append a page name to it, while
                // others pass a full address of their own.
                String url = "http://app.portal.example:8888/appCode/";
                switch (tag){
                    case "公交出行":
                        // The first step of each case sends a column number through sendInfo
                        // before the new screen opens; here all traffic tiles send "2".
                        sendInfo(Order.DoAppColumnNumber("2"));
                        url = url+"trafficTravel.html";
                        intent1.putExtra("url",url);
                        intent1.putExtra("title","交通出行");
                        startActivity(intent1);
                        break;
                    case "路况":
                        sendInfo(Order.DoAppColumnNumber("2"));
                        url = url+"road.html";
                        intent1.putExtra("title",tag);
                        intent1.putExtra("url",url);
                        startActivity(intent1);
                        break;
                    case "违章":
                        sendInfo(Order.DoAppColumnNumber("2"));
                        // The intent for Dj_WebActivity only carries a url extra, with no title,
                        // unlike the PublicWebviewActivity intent.
                        intent.putExtra("url","https://m.baidu.com/from=1000953b/sf?openapi=1&dspName=iphone&from_sf=1&pd=life_weizhang&resource_id=4351&title=%E8%BF%9D%E7%AB%A0%E6%9C%8D%E5%8A%A1&word=%E9%87%8D%E5%BA%86%E8%BF%9D%E7%AB%A0&lid=15511");
                        startActivity(intent);
                        break;
                    case "汽车":
                        sendInfo(Order.DoAppColumnNumber("2"));
                        intent.putExtra("url","http://wap.96096kp.com/wapsite/control/index");
                        startActivity(intent);
                        break;
                    case "火车":
                        sendInfo(Order.DoAppColumnNumber("2"));
                        intent.putExtra("url","http://mobile.12306.cn/weixin/wxcore/init");
                        startActivity(intent);
                        break;
                    case "航班":
                        sendInfo(Order.DoAppColumnNumber("2"));
                        intent.putExtra("url","https://jp.rsscc.com/hangban/flights?name=flights/query");
                        startActivity(intent);
                        break;
                    case "名医名院":
                        sendInfo(Order.DoAppColumnNumber("3"));
                        // Both medical-record tiles launch the same external package, or offer to
                        // download it through the prompt.
                        RunOtherApp("com.hsun.hechuan", "健康合川", Constants.HEALTH_APK_URL);
                        break;
                    case "健康档案":
                        sendInfo(Order.DoAppColumnNumber("3"));
                        RunOtherApp("com.hsun.hechuan", "健康合川", Constants.HEALTH_APK_URL);
                        break;
                    case "社区医院":
                        sendInfo(Order.DoAppColumnNumber("3"));
                        // Dj_SqHospitalActivity gets the tapped name as its title.
                        intent5.putExtra("title", tag);
                        startActivity(intent5);
                        break;
                    case "健康宣教":
                        sendInfo(Order.DoAppColumnNumber("3"));
                        // Dj_YlHealthActivity gets the tapped name as its title.
                        intent6.putExtra("title", tag);
                        startActivity(intent6);
                        break;
                    case "办事大厅":
                        // Tiles in later categories send "4", "5", "7", "8", "9" or "10"; no case
                        // here sends "6".
                        sendInfo(Order.DoAppColumnNumber("4"));
                        intent.putExtra("url","http://zwfw.cq.gov.cn/hcq/public/index");
                        startActivity(intent);
                        break;
                    case "政务网诉":
                        sendInfo(Order.DoAppColumnNumber("5"));
                        // The title is given as a literal that equals the tag in this case.
                        intent3.putExtra("title", "政务网诉");
                        startActivity(intent3);
                        break;
                    case "学位查询":
                        sendInfo(Order.DoAppColumnNumber("7"));
                        // Education tiles open in PublicWebviewActivity with the tapped name as
                        // title; only the exam-results tile uses the portal base address.
                        intent1.putExtra("title",tag);
                        intent1.putExtra("url","http://www.chsi.com.cn/");
                        startActivity(intent1);
                        break;
                    case "成绩查询":
                        sendInfo(Order.DoAppColumnNumber("7"));
                        url = url+"examInquiries.html";
                        intent1.putExtra("title",tag);
                        intent1.putExtra("url",url);
                        startActivity(intent1);
                        break;
                    case "考试报名":
                        sendInfo(Order.DoAppColumnNumber("7"));
                        intent1.putExtra("title",tag);
                        intent1.putExtra("url","http://kszx.cqhrss.gov.cn/u/kszx/index.shtml");
                        startActivity(intent1);
                        break;
                    case "家庭保姆":
                        // Every home, repair and car tile sends "8" and opens
                        // Dj_HouserFormActivity; only the type extra differs, from fw1 to fw20.
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw1");
                        startActivity(intent2);
                        break;
                    case "家庭厨师":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw2");
                        startActivity(intent2);
                        break;
                    case "母婴保姆":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw3");
                        startActivity(intent2);
                        break;
                    case "月子保姆":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw4");
                        startActivity(intent2);
                        break;
                    case "居家保洁":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw5");
                        startActivity(intent2);
                        break;
                    case "新房清洁":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw6");
                        startActivity(intent2);
                        break;
                    case "空调清洗":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw7");
                        startActivity(intent2);
                        break;
                    case "病人陪护":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw8");
                        startActivity(intent2);
                        break;
                    case "洗衣修鞋":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw9");
                        startActivity(intent2);
                        break;
                    case "害虫防治":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw10");
                        startActivity(intent2);
                        break;
                    case "油烟机清洗":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw11");
                        startActivity(intent2);
                        break;
                    case "搬家服务":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw12");
                        startActivity(intent2);
                        break;
                    case "开锁换锁":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw13");
                        startActivity(intent2);
                        break;
                    case "管道疏通":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw14");
                        startActivity(intent2);
                        break;
                    case "房屋维修":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw15");
                        startActivity(intent2);
                        break;
                    case "数码维修":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw16");
                        startActivity(intent2);
                        break;
                    case "家电维修":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw17");
                        startActivity(intent2);
                        break;
                    case "水电维修":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw18");
                        startActivity(intent2);
                        break;
                    case "车类服务":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw19");
                        startActivity(intent2);
                        break;
                    case "租车代驾":
                        sendInfo(Order.DoAppColumnNumber("8"));
                        intent2.putExtra("title", tag);
                        intent2.putExtra("type", "fw20");
                        startActivity(intent2);
                        break;
                    // The three payment tiles send "9" and each opens a fixed bill page in
                    // Dj_WebActivity.
                    case "缴水费":
                        sendInfo(Order.DoAppColumnNumber("9"));
                        intent.putExtra("url","http://life.ccb.com/cn/paymentv3/bill_item/2012032220243191063788.html");
                        startActivity(intent);
                        break;
                    case "缴电费":
                        sendInfo(Order.DoAppColumnNumber("9"));
                        intent.putExtra("url","http://life.ccb.com/cn/paymentv3/bill_item/2012032220261854138674.html");
                        startActivity(intent);
                        break;
                    case "缴燃气费":
                        sendInfo(Order.DoAppColumnNumber("9"));
                        intent.putExtra("url","http://life.ccb.com/cn/paymentv3/bill_item/2012032220273435331329.html");
                        startActivity(intent);
                        break;
                    // The six lookup tiles send "10" and each opens a fixed address in
                    // Dj_WebActivity.
                    case "医社保查询":
                        sendInfo(Order.DoAppColumnNumber("10"));
                        intent.putExtra("url","http://cqjy.cqhrss.gov.cn/cqwx/");
                        startActivity(intent);
                        break;
                    case"公积金查询":
                        sendInfo(Order.DoAppColumnNumber("10"));
                        intent.putExtra("url","http://wap.cqgjj.cn/cqgjj/");
                        startActivity(intent);
                        break;
                    case "邮编查询":
                        sendInfo(Order.DoAppColumnNumber("10"));
                        intent.putExtra("url","http://m.ip138.com/youbian/");
                        startActivity(intent);
                        break;
                    case "手机归属":
                        sendInfo(Order.DoAppColumnNumber("10"));
                        intent.putExtra("url","http://m.ip138.com/mobile.html");
                        startActivity(intent);
                        break;
                    case "天气查询":
                        sendInfo(Order.DoAppColumnNumber("10"));
                        intent.putExtra("url","http://qq.ip138.com/40/hechuan/tianqi/");
                        startActivity(intent);
                        break;
                    case "快递查询":
                        sendInfo(Order.DoAppColumnNumber("10"));
                        intent.putExtra("url","http://m.kuaidi100.com/");
                        startActivity(intent);
                        break;

                }
            }
        });
    }

    /**
     * 开启其他App
     */
    private void RunOtherApp(String packagename, String appname, String apkurl) {
        try {
            // getLaunchIntentForPackage returns null when no launchable activity exists for the
            // package. The setFlags call then throws a NullPointerException, which is caught below
            // and leads to the download prompt.
            Intent intent = getPackageManager().getLaunchIntentForPackage(packagename);
            // Starts the other app in its own task instead of stacking it on this activity's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            // Any failure to start the app, not just a missing package, leads to the download
            // offer.
            showDownloadDialog(appname, apkurl);
        }
    }

    /**
     * 跳转下载提示框
     *
     * @param appname 应用名称
     * @param apkurl apk地址
     */
    private void showDownloadDialog(final String appname, final String apkurl) {
        // While DownloadService2 is already running, the user only gets a wait message and no
        // second download can be started from here.
        if (BaseUtil.isServiceWork(this, DownloadService2.class.getName())) {
            Toast.makeText(this, "安装包正在下载，请稍等", Toast.LENGTH_SHORT).show();
        } else {
            // The builder runs only once; later calls show the same dialog object again.
            if (downDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("您未安装“" + appname + "”，是否下载安装？");
                builder.setTitle("提示");
                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Closes the prompt before handing the download to the service.
                        dialog.dismiss();
                        // The service gets the launcher icon, the installer address, the save
                        // folder from DL_path and the app name as extras.
                        Intent i = new Intent(Dj_CommonActivity.this, DownloadService2.class);
                        i.putExtra("icon", R.drawable.ic_launcher);
                        i.putExtra("url", apkurl);
                        i.putExtra("savepath", DL_path);
                        i.putExtra("appName", appname);
                        startService(i);
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                downDialog = builder.create();
            }
            // Reached on both the first call and later calls, so the stored dialog is shown each
            // time.
            downDialog.show();
        }
    }
    /**
     * Runs on the main thread for each Para066 event posted on EventBus, ignores the event's
     * contents and only calls nettyGet().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djGetAppColumnNumber(Para066 para066) {
        nettyGet();
    }
}
