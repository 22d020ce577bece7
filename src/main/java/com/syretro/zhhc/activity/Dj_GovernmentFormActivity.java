/*
 * A report form screen that gathers a type, title, contact name and phone, address, description,
 * up to three photos and an optional voice recording, then sends it as an Order-built request
 * through sendInfo. On open it asks for the list of selectable types; which request it sends
 * depends on the "title" extra. EventBus handlers turn the reply into three parallel lists that
 * feed the type picker. Location comes from the application's stored LatLng or a fresh Baidu fix,
 * reverse-geocoded into the address field, and the user can also choose a place in
 * LocationActivity. On submit, attachments upload first: the recording, then the photos through
 * the picture fragment, whose completion callback joins the photo URLs and sends the form.
 */
package com.syretro.zhhc.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.syretro.zhhc.R;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.fragment.Recorder_fragment;
import com.syretro.zhhc.module.Para006;
import com.syretro.zhhc.module.Para007;
import com.syretro.zhhc.module.Para008;
import com.syretro.zhhc.module.Para009;
import com.syretro.zhhc.module.Para063;
import com.syretro.zhhc.module.UserInfo;
import com.syretro.zhhc.netty.Order;
import com.syretro.zhhc.tools.BaseUtil;
import com.syretro.zhhc.tools.ToolSP;
import com.syretro.zhhc.util.BDMapUtil;
import com.syretro.zhhc.util.TitleBuilder;
import com.garlezo.myalbumlib.AlbumConstant;
import com.garlezo.myalbumlib.PicsFragment_MA;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Dj_GovernmentFormActivity extends BaseActivity implements PicsFragment_MA.pfListener, BDMapUtil.LocdataBack {
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.center_layout)
    FrameLayout centerLayout;
    @BindView(R.id.right_layout)
    FrameLayout rightLayout;
    @BindView(R.id.edt_type)
    EditText edtType;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.type_flayyout)
    FrameLayout typeFlayyout;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.address_flayout)
    FrameLayout addressFlayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.edt_ms)
    EditText edtMs;
    @BindView(R.id.ms_flayout)
    LinearLayout msFlayout;
    @BindView(R.id.bt_qrtj)
    Button btQrtj;
    @BindView(R.id.f1)
    FrameLayout f1;
    private Context context;
    /**
     * Coordinates are kept as strings and stay "0" until a fix arrives or the location picker
     * returns; they are sent with the form and passed to LocationActivity.
     */
    private String Lat = "0";
    private String Lng = "0";
    /**
     * pid, id2 and names are parallel lists: index i in each describes the same type entry. The
     * response handlers append to them, and nothing in this class clears them.
     */
    private List<String> pid = new ArrayList<>();
    private List<String> id2 = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private ProgressDialog progressDialog;
    private Recorder_fragment rf;
    private LatLng mlatLng;
    /**
     * The pid and id of the chosen type, copied by index from the parallel lists; both are null
     * until the type dialog sets them.
     */
    private String mpid, mid2;
    /**
     * Decides both which type request initView sends and which submit request bdtj builds, by
     * exact string match.
     */
    private String title01;
    private BDMapUtil bdMapUtil;
    //pic
    private int PICNO;
    private PicsFragment_MA pf;
    /**
     * dataList holds local picture paths and urlList their uploaded URLs. updateList is a list of
     * maps with "picpath" and "upname" keys, used only to prefill the picture fragment.
     */
    private ArrayList<String> dataList = new ArrayList<String>();
    private ArrayList<String> urlList = new ArrayList<String>();
    private ArrayList<Map<String, String>> updateList = new ArrayList<Map<String, String>>();
    private String[] titels = {"医社保查询", "公积金查询", "邮编查询", "手机归属", "天气查询", "快递查询"};
    /**
     * Form values captured on submit. rurl is the uploaded recording URL and purl the
     * semicolon-joined photo URLs; both are reset to "" on every submit.
     */
    private String ws_name = "", user_name = "", user_tel = "", address = "", content = "", rurl = "", purl = "", token = "";
    private String type_name;

    @Override
    public int bindLayout() {
        return R.layout.activity_dj_governmentform;
    }

    @Override
    public void initView(View view) {
        // The "title" extra is required: title01 is used in equals calls here and in bdtj, so it
        // must be non-null.
        title01 = getIntent().getStringExtra("title");
        initTitle();
        // saveVoice is static and shared with Recorder_fragment, so it is cleared here; otherwise
        // a flag left set earlier would send this submit down the recording-upload path.
        Recorder_fragment.saveVoice = false;
        String code = getIntent().getStringExtra("code");
        String type = getIntent().getStringExtra("type");
        // Two titles request their types with the "type" and "code" extras through dogetzd; any
        // other title uses the "id" extra through Dozwwstype. The reply reaches the djgettype
        // handlers below.
        if (title01.equals("交通随手拍")) {
            sendInfo(Order.dogetzd(type, code));
        } else if (title01.equals("旅游投诉")) {
            sendInfo(Order.dogetzd(type, code));
        } else {
            String id = getIntent().getStringExtra("id");
            sendInfo(Order.Dozwwstype(id));
        }
        addressFlayout.setOnClickListener(this);
        BaseUtil.setMaterialRipple(addressFlayout);

        // The opening time is shown in 24-hour form with seconds.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new Date());  //设置时间
        tvTime.setText(date);

        edtType.setOnClickListener(this);
        typeFlayyout.setOnClickListener(this);
        btQrtj.setOnClickListener(this);
        addressFlayout.setOnClickListener(this);
        tvAddress.setOnClickListener(this);
        token = spc.getToken();
        PICNO = 3;
        // AlbumConstant fields are static settings for the album library, so they are set before
        // the picture fragment is created and also apply to any later user of the library.
        AlbumConstant.DEFAULT_PHOTO = R.mipmap.camera_default; // 默认显示
        AlbumConstant.MAIN_COLOR = R.color.colorPrimary;
        AlbumConstant.PATH = "ZHHC"; // 文件夹
        AlbumConstant.UPDATA_URL = "http://app.example:8888/api/uploadFile"; // 上传的服务器地址
        AlbumConstant.TOKEN = ToolSP.getInstance().getToken().toString();
        FragmentManager fm = getSupportFragmentManager();
        pf = new PicsFragment_MA();
        // The commit is asynchronous; the setters below configure the fragment instance before it
        // attaches.
        fm.beginTransaction().add(R.id.f1, pf, "pf").commit();
        pf.setPicNum(PICNO);
        pf.setFileKey("img");
        pf.setCamera_mode(PicsFragment_MA.CAMERA_IN);
        pf.setpListener(this);
        // Prefills the fragment from updateList; as initialised in this class the list is empty,
        // so the fragment starts with no pictures.
        if (updateList.size() != 0) {
            for (int i = 0; i < updateList.size(); i++) {
                dataList.add(updateList.get(i).get("picpath"));
                urlList.add(updateList.get(i).get("upname"));
            }
        }
        pf.setPicpaths(dataList);
        pf.setUrls(urlList);
        // The dialog cannot be cancelled by the user and is only shown from the recording upload's
        // progress callback.
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("录音上传中");
        // Name and phone are prefilled from the saved user info; the account's username goes into
        // the phone field.
        UserInfo.DataBean userinfo = spc.getUserInfo();
        edtName.setText(userinfo.getName());
        edtTel.setText(userinfo.getUsername());
    }

    /**
     * Copies titels into a new list in array order.
     */
    private List<String> getsdata() {
        List<String> mlist = new ArrayList<>();
        for (int i = 0; i < titels.length; i++) {
            mlist.add(titels[i]);
        }
        return mlist;
    }

    /**
     * On result "00", appends each entry's name, pid and id at the same index of the three lists;
     * otherwise shows the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(final Para006 para006) {
        nettyGet();
        if (para006.getResult().equals("00")) {
            for (int i = 0; i < para006.getData().size(); i++) {
                names.add(para006.getData().get(i).getName());
                pid.add(para006.getData().get(i).getPid());
                id2.add(para006.getData().get(i).getId());
            }
        } else {
            showToast(para006.getMessage());
        }
    }

    /**
     * Same as the handler above, except that each entry's content is used as its display name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(final Para063 para063) {
        nettyGet();
        if (para063.getResult().equals("00")) {
            for (int i = 0; i < para063.getData().size(); i++) {
                names.add(para063.getData().get(i).getContent());
                pid.add(para063.getData().get(i).getPid());
                id2.add(para063.getData().get(i).getId());
            }
        } else {
            showToast(para063.getMessage());
        }
    }

    /**
     * The three submit replies share this handling: "00" confirms and closes the screen, "02"
     * reports an expired login and keeps the form, and any other code shows the server message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(final Para007 para007) {
        nettyGet();
        if (para007.getResult().equals("00")) {
            showToast("提交成功");
            goBack();
        } else if (para007.getResult().equals("02")) {
            showToast("用户登录已失效，请重新登录！");
        } else {
            showToast(para007.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(final Para008 para008) {
        nettyGet();
        if (para008.getResult().equals("00")) {
            showToast("提交成功");
            goBack();
        } else if (para008.getResult().equals("02")) {
            showToast("用户登录已失效，请重新登录！");
        } else {
            showToast(para008.getMessage());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(final Para009 para009) {
        nettyGet();
        if (para009.getResult().equals("00")) {
            showToast("提交成功");
            goBack();
        } else if (para009.getResult().equals("02")) {
            showToast("用户登录已失效，请重新登录！");
        } else {
            showToast(para009.getMessage());
        }
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.type_flayyout:
            case R.id.edt_type:
                // Without a type reply there is nothing to choose, so only a toast is shown.
                if (names.size() < 1) {
                    showToast("没有类型选择");
                } else {
                    final String[] name1 = names.toArray(new String[names.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    // The chosen position indexes all three parallel lists: picking the third item
                    // (which = 2) shows names[2] and sets mpid = pid.get(2) and mid2 = id2.get(2).
                    builder.setSingleChoiceItems(name1, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            edtType.setText(name1[which]);
                            mpid = pid.get(which);
                            mid2 = id2.get(which);
                            Log.w("mpid", "id:" + mid2 + "  pid:" + mpid);
                            dialog.dismiss();
                        }
                    }).show();
                }
                break;
            case R.id.address_flayout:
            case R.id.tv_address:
                // Opens the location picker in mode 1, starting from the current coordinates;
                // request code 1212 is handled in onActivityResult.
                Intent i = new Intent(this, LocationActivity.class);
                i.putExtra("MODE", 1);
                i.putExtra("lat", Lat);
                i.putExtra("lng", Lng);
                startActivityForResult(i, 1212);
                break;
            case R.id.bt_qrtj:
                type_name = edtType.getText().toString();
                ws_name = edtTitle.getText().toString();
                user_name = edtName.getText().toString();
                user_tel = edtTel.getText().toString();
                address = tvAddress.getText().toString();
                content = edtMs.getText().toString();
                // Clearing the URLs keeps uploads from an earlier attempt out of this submission,
                // since updateComplet appends to purl.
                rurl = "";
                purl = "";
                // Fields are checked in order (type, title, name, phone) and the first empty one
                // stops the submit with a toast. Address and description are not required.
                if (edtType.getText().toString().equals("")) {
                    showToast("类型不能为空");
                    return;
                }
                if (ws_name.equals("")) {
                    showToast("名称不能为空");
                    return;
                }
                if (user_name.equals("")) {
                    showToast("当事人姓名不能为空");
                    return;
                }
                if (user_tel.equals("")) {
                    showToast("当事人电话不能为空");
                    return;
                }
                // With no recording and no photos the form goes out at once with empty URLs;
                // otherwise uploadRec chains the uploads and the form is sent from their
                // callbacks.
                if (!Recorder_fragment.saveVoice && pf.getPicpaths().size() == 0) {
                    //提交
                    bdtj("", "");
                } else {
                    uploadRec();
                }
                break;
        }
    }

    /**
     * Picks the submit request by title01, matching the choice in initView. Each Order call takes
     * the photo URLs before the recording URL.
     */
    private void bdtj(String Rurl, String Purl) {
        if (title01.equals("交通随手拍")) {
            sendInfo(Order.dogetjtssp(type_name, ws_name, mpid, mid2, user_name, user_tel, address, Lat, Lng, content, Purl, Rurl, token));
        } else if (title01.equals("旅游投诉")) {
            sendInfo(Order.dogetlyts(type_name, ws_name, mpid, mid2, user_name, user_tel, address, Lat, Lng, content, Purl, Rurl, token));
        } else {
            sendInfo(Order.dogetwstj(type_name, ws_name, mpid, mid2, user_name, user_tel, address, Lat, Lng, content, Purl, Rurl, token));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // 1212 is the location picker. The shown address changes only for a non-empty result, but
        // the address field and the coordinates are always overwritten; "lat" and "lng" must be
        // numeric strings for Double.valueOf. The point is stored in the application, so the next
        // screen starts from it.
        if (requestCode == 1212) {
            if (resultCode == RESULT_OK) {
                if (!isEmpty(intent.getStringExtra("address"))) {
                    tvAddress.setText(intent.getStringExtra("address"));
                }
                Lat = intent.getStringExtra("lat");
                Lng = intent.getStringExtra("lng");
                address = intent.getStringExtra("address");
                LatLng l1 = new LatLng(Double.valueOf(Lat), Double.valueOf(Lng));
                mApplication.setNowLatLng(l1);
            }
        } else {
            // Other request codes, including 23 from goAlbum, belong to the picture fragment.
            pf.onActivityResult(requestCode, resultCode, intent);
        }

    }

    @Override
    public void baseH(Message msg) {

    }

    private void initTitle() {
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText(title01, Color.WHITE);
        titleBuilder.setLeftImage(R.mipmap.p10_01);
        titleBuilder.hideDivider();
        titleBuilder
                .setLeftClickListener(new TitleBuilder.LeftClickListener() {

                    @Override
                    public void leftClick() {
                        goBack();
                    }
                });
    }

    //初始化百度相关，并请求定位
    @Override
    public void doBusiness(Context mContext, Bundle bundle) {
        bdMapUtil = new BDMapUtil(this, this);
        mlatLng = mApplication.getNowLatLng();
        if (mlatLng != null) {
            Lat = String.valueOf(mlatLng.latitude);
            Lng = String.valueOf(mlatLng.longitude);
            //已有经纬度，反查位置
            bdMapUtil.GetPostionName(mlatLng);
        } else {
            //创建定位
            bdMapUtil.GetLatLng();
        }
        // On recreation the framework restores the recorder fragment, so it is looked up by tag
        // "tf" instead of added again.
        if (bundle == null) {
            rf = new Recorder_fragment();
            fm.beginTransaction().add(R.id.fragment_rec, rf, "tf").commit();
        } else {
            rf = (Recorder_fragment) fm.findFragmentByTag("tf");
        }

    }

    @Override
    // 百度反地址，将当前位置显示给UI
    public void onGetReverseGeoCodeResult(boolean DoOk, String name) {
        try {
            // The address text is set whatever DoOk reports.
            tvAddress.setText(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveLocation(boolean DOk, LatLng latLng) {
        //百度定位接口
        mlatLng = latLng;
        // Updates the coordinates sent with the form, then asks for the place name, which arrives
        // in onGetReverseGeoCodeResult.
        Lat = String.valueOf(latLng.latitude);
        Lng = String.valueOf(latLng.longitude);
        bdMapUtil.GetPostionName(mlatLng);//反地址
    }

    @Override
    public void updateComplet(int i) {
        // Reached after pf.updatePics; only SUCCESS leads to a submission.
        if (i == PicsFragment_MA.SUCCESS) {
            dataList = pf.getPicpaths();
            urlList = pf.getUrls();
            updateList = new ArrayList<Map<String, String>>();
            // Joins the URLs with ";" in list order, e.g. a, b, c gives "a;b;c". The loop runs
            // over dataList's size but reads urlList, so the two lists must be the same length.
            for (int j = 0; j < dataList.size(); j++) {
                if (purl.equals("")) {
                    purl = urlList.get(j);
                } else {
                    purl = purl + ";" + urlList.get(j);
                }
            }
            // rurl is "" or the recording URL set by uploadRec, so this single call sends both
            // kinds of attachment.
            bdtj(rurl, purl);
            Log.w(TAG, urlList.toString());
        } else {
            Toast.makeText(this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goAlbum(Intent intent) {
        // Code 23 comes back through onActivityResult to the picture fragment.
        intent.setClass(this, AlbumsActivity.class);
        startActivityForResult(intent, 23);
    }

    private void uploadRec() {
        // Photos only: the fragment uploads them and updateComplet sends the form.
        if (!Recorder_fragment.saveVoice) {
            pf.updatePics();
        } else {
            File f = new File(rf.filePath);
            // The recording at rf.filePath is posted as a multipart upload with dir "media" and
            // the album token.
            PostRequest p = OkGo.post("http://app.example:8888/api/uploadFile")
                    .tag(this)
                    .params("dir", "media")
                    .params("token", AlbumConstant.TOKEN)
                    .params("file", f);
            p.execute(new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    try {
                        JSONObject rejson = new JSONObject(s);
                        // A reply with state "error" only closes the dialog and logs; the form is
                        // not sent.
                        if (rejson.getString("state").equals("error")) {
                            progressDialog.dismiss();
                            Log.w("上传失败", rejson.getString("data"));
                        } else {
                            rurl = rejson.getString("data");
                            Log.w("上传成功", rejson.getString("data"));
                            progressDialog.dismiss();
                            // With photos, their upload runs next and updateComplet sends the form
                            // with both URLs; without photos the form is sent now with only the
                            // recording URL.
                            if (pf.getPicpaths().size() > 0) {
                                pf.updatePics();
                            } else {
                                bdtj(rurl, "");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    super.onError(call, response, e);
                    progressDialog.dismiss();
                    showToast("上传失败，请重试");
                }

                @Override
                public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                    super.upProgress(currentSize, totalSize, progress, networkSpeed);
                    progressDialog.setMax(100);
                    // progress is a fraction from 0 to 1, scaled to a percent, e.g. 0.42 gives 42.
                    // The dialog first appears on the first progress callback.
                    progressDialog.setProgress((int) (progress * 100));
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }

                }
            });
        }


    }
}
