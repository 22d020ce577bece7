/*
 * Runs a complaint or request form whose variant is chosen by the "title" intent extra: two
 * specific titles load their type list with Order.dogetzd and submit with their own orders, while
 * any other title loads by the "id" extra and submits with Order.dogetwstj. Requests go out
 * through sendInfo, and replies come back as EventBus events on the main thread: Para006 and
 * Para063 fill three parallel lists of type names and ids, and Para007, Para008 and Para009 close
 * the screen on success. Pictures are picked with ImagePicker and uploaded at once through
 * UploadUtil into allurls. On submit, a saved Recorder_fragment recording is first uploaded with
 * OkGo, then the recording URL and the semicolon-joined picture URLs go into the submission.
 * Location comes from the application's cached point, a fresh BDMapUtil fix, or LocationActivity.
 */
package com.syretro.zhhc.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.syretro.zhhc.R;
import com.syretro.zhhc.adapter.ImagePickerAdapter;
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
import com.syretro.zhhc.util.BDMapUtil;
import com.syretro.zhhc.util.GlideImageLoad;
import com.syretro.zhhc.util.TitleBuilder;
import com.syretro.zhhc.util.UploadUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Dj_GovernmentFormActivity1 extends BaseActivity implements BDMapUtil.LocdataBack, ImagePickerAdapter.OnRecyclerViewItemClickListener {

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.type_flayyout)
    FrameLayout typeFlayyout;
    @BindView(R.id.edt_type)
    EditText edtType;
    @BindView(R.id.edt_title)
    EditText edtTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_tel)
    EditText edtTel;
    @BindView(R.id.left_layout)
    FrameLayout leftLayout;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.center_layout)
    FrameLayout centerLayout;
    @BindView(R.id.right_layout)
    FrameLayout rightLayout;
    @BindView(R.id.address_flayout)
    FrameLayout addressFlayout;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.edt_ms)
    EditText edtMs;
    @BindView(R.id.ms_flayout)
    LinearLayout msFlayout;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.bt_qrtj)
    Button btQrtj;


    /**
     * Recorder shown in R.id.fragment_rec, created or found again in doBusiness; uploadRec sends
     * its filePath when the static Recorder_fragment.saveVoice flag is set.
     */
    private Recorder_fragment rf;

    /**
     * Horizontal bar for the recording upload, configured in initView, shown on the first
     * upProgress callback and dismissed on each outcome that uploadRec handles.
     */
    private ProgressDialog pb;
    private String type_name;

    private ImagePickerAdapter adapter;        //图片选择适配器
    private ArrayList<ImageItem> selImageList; //当前选择的所有图片

    /**
     * Coordinates are held as decimal strings and start as "0" until a location arrives; they are
     * passed to LocationActivity and into every submission order.
     */
    private String Lat = "0";
    private String Lng = "0";
    private LatLng mlatLng;
    private BDMapUtil bdMapUtil;
    /**
     * The pid of the picked type, set together with mid2 only in the type dialog, so both stay
     * null until an entry is tapped.
     */
    private String mpid;
    /**
     * Parallel lists: index i of names, pid and id2 describes one type entry, so the dialog's
     * chosen index reads all three. Each reply handler appends to all three together, which keeps
     * them aligned.
     */
    private List<String> pid = new ArrayList<>();
    private List<String> id2 = new ArrayList<>();
    private List<String> names = new ArrayList<>();
    private String mid2;
    private String title01;

    private String[] titels = new String[]{"医社保查询", "公积金查询", "邮编查询", "手机归属", "天气查询", "快递查询"};
    private String ws_name = "";
    private String user_name = "";
    private String user_tel = "";
    private String address = "";
    private String content = "";
    /**
     * rurl holds the uploaded recording URL and purl the picture URLs joined by semicolons; both
     * are reset at the start of each submit.
     */
    private String rurl = "";
    private String purl = "";
    /**
     * Login token read from spc, sent with the recording upload and with every submission order.
     */
    private String token = "";
    public final static int ITEM_IMAGE = 0;        //图片文件类型标示
    public final static int ITEM_DELETE = 1;        //删除文件标示

    /**
     * Request codes for the picker grid and preview; onActivityResult matches the picker's result
     * code first, then checks these.
     */
    public final static int REQUEST_CODE_SELECT = 100;
    public final static int REQUEST_CODE_PREVIEW = 101;

    /**
     * onItemClick opens the picker popup only when an ITEM_IMAGE click carries this position,
     * meaning the add tile rather than a real image index.
     */
    public final static int IMAGE_ITEM_ADD = -1;   //添加文件标示
    /**
     * Caps both the adapter and the picker; the popup buttons lower the picker's limit to the room
     * that is left.
     */
    private int maxImgCount = 3;               //允许选择最大文件数量

    /**
     * Server URLs of uploaded pictures; onItemClick removes from this list by the same index it
     * removes from selImageList.
     */
    private List<String> allurls = new ArrayList<>();   //所有上传图片的路径list
    ArrayList<ImageItem> images = null;


    @Override
    public int bindLayout() {
        return R.layout.activity_dj_governmentform1;
    }

    /**
     * Reads the launch extras, starts the type-list request, wires the clicks, presets the
     * timestamp and the user's name and phone, and prepares the picker and the progress dialog.
     * The intent must carry "title", since equals is called on it directly.
     */
    @Override
    public void initView(View view) {

        title01 = getIntent().getStringExtra("title");
        initTitle();
        // saveVoice is static, so it is cleared here; otherwise a value left by an earlier screen
        // would make submit try to upload a recording from rf.
        Recorder_fragment.saveVoice = false;

        String code = getIntent().getStringExtra("code");
        String type = getIntent().getStringExtra("type");
        // The two titles use the type and code extras with dogetzd, and other titles use the id
        // extra; the reply arrives later as a Para006 or Para063 event handled below.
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

        // Shows the opening time as year-month-day and 24-hour time in the device's default zone;
        // this text is not sent with the form.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sDateFormat.format(new java.util.Date());
        tvTime.setText(date);

        edtType.setOnClickListener(this);
        typeFlayyout.setOnClickListener(this);

        btQrtj.setOnClickListener(this);
        addressFlayout.setOnClickListener(this);
        tvAddress.setOnClickListener(this);

        token = spc.getToken();

        initImagePicker();
        initWidget();

        // Not cancelable by the back key or an outside touch, so the bar stays up until
        // uploadRec's callbacks dismiss it.
        pb = new ProgressDialog(this);
        pb.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pb.setCancelable(false);
        pb.setCanceledOnTouchOutside(false);
        pb.setTitle("录音上传中");

        // Prefills the contact fields from the stored user info; the phone field takes the
        // username.
        UserInfo.DataBean userinfo = spc.getUserInfo();
        edtName.setText(userinfo.getName());
        edtTel.setText(userinfo.getUsername());
    }


    /**
     * Sets up the ImagePicker singleton. Because it is shared, the select limit set here is
     * lowered again by the popup buttons before each pick.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoad());   //设置图片加载器
        imagePicker.setShowCamera(true);                      //显示拍照按钮
        imagePicker.setCrop(true);                           //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                   //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                       //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                      //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                         //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                         //保存文件的高度。单位像素
    }

    /**
     * The adapter is given selImageList itself and receives it again through setImages after each
     * change; the grid shows four thumbnails per row.
     */
    private void initWidget() {
        selImageList = new ArrayList<>();
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        recycler.setLayoutManager(new GridLayoutManager(this, 4));
        recycler.setHasFixedSize(true);
        recycler.setAdapter(adapter);
    }


    /**
     * Type-list reply: result "00" appends each entry's name, pid and id at the same index, and
     * any other result shows the server message. Entries are appended, not replacing earlier ones.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(Para006 para006) {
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
     * Same as the Para006 handler, except that the display name comes from getContent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(Para063 para063) {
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
     * Submission reply: "00" shows a toast and closes the screen through goBack; any other result
     * shows the server message and leaves the form open for another try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(Para007 para007) {
        nettyGet();
        if (para007.getResult().equals("00")) {
            showToast("提交成功");
            goBack();
        } else {
            showToast(para007.getMessage());
        }
    }

    /**
     * Handled exactly like Para007.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(Para008 para008) {
        nettyGet();
        if (para008.getResult().equals("00")) {
            showToast("提交成功");
            goBack();
        } else {
            showToast(para008.getMessage());
        }
    }

    /**
     * Handled exactly like Para007.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void djgettype(Para009 para009) {
        nettyGet();
        if (para009.getResult().equals("00")) {
            showToast("提交成功");
            goBack();
        } else {
            showToast(para009.getMessage());
        }
    }

    /**
     * A point cached on the application is used directly and reverse-geocoded; without one,
     * BDMapUtil is asked for a fix, which returns in onReceiveLocation. The recorder is added only
     * on a fresh start; after recreation the bundle is non-null and the existing fragment is found
     * by its "tf" tag, so no second copy is added.
     */
    @Override
    public void doBusiness(Context mContext, Bundle bundle) {


        bdMapUtil = new BDMapUtil(this, this);
        mlatLng = mApplication.getNowLatLng();
        if (mlatLng != null) {
            Lat = String.valueOf(mlatLng.latitude);
            Lng = String.valueOf(mlatLng.longitude);
            bdMapUtil.GetPostionName(mlatLng);
        } else {
            bdMapUtil.GetLatLng();
        }
        if (bundle == null) {
            rf = new Recorder_fragment();
            fm.beginTransaction().add(R.id.fragment_rec, rf, "tf").commit();
        } else {
            rf = (Recorder_fragment) fm.findFragmentByTag("tf");
        }
    }

    @Override
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.address_flayout:/**地点**/
            case R.id.tv_address:
                // Opens the map picker in mode 1, seeded with the current coordinates; its result
                // comes back under request code 1212.
                Intent i = new Intent(Dj_GovernmentFormActivity1.this, LocationActivity.class);
                i.putExtra("MODE", 1);
                i.putExtra("lat", Lat);
                i.putExtra("lng", Lng);
                startActivityForResult(i, 1212);
                break;
            case R.id.type_flayyout:/**类型**/
            case R.id.edt_type:
                // names stays empty until a type-list reply with entries has arrived.
                if (names.size() < 1) {
                    showToast("没有类型选择");
                    return;
                }
                final String[] name1 = names.toArray(new String[names.size()]);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // Entry 0 is shown checked, but edtType, mpid and mid2 change only when an entry
                // is tapped, each taking the same index from the parallel lists.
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
                break;
            case R.id.bt_qrtj:/**确认提交**/
                // Values are copied into members because bdtj and the upload callback read them
                // later, after the asynchronous recording upload.
                type_name = edtType.getText().toString();
                ws_name = edtTitle.getText().toString();
                user_name = edtName.getText().toString();
                user_tel = edtTel.getText().toString();
                address = tvAddress.getText().toString();
                content = edtMs.getText().toString();

                rurl = "";
                purl = "";
                // Checks run in this order and stop at the first empty field; address and
                // description are not required.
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
                // With no saved recording and no picture URLs, the form is sent at once with empty
                // URLs; otherwise uploadRec handles the recording and then joins the pictures.
                // allurls holds only URLs from picture uploads that have finished.
                if (!Recorder_fragment.saveVoice && allurls.size() == 0) {
                    bdtj("", "");
                } else {
                    uploadRec();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Joins allurls with semicolons into purl: [a, b, c] gives "a;b;c", a single URL is used on
     * its own, and an empty list gives an empty string.
     */
    private void getpicurl() {
        purl = "";
        if (allurls.size() == 0) {
            purl = "";
        } else {
            for (int i = 0; i < allurls.size(); i++) {
                if (purl.equals("")) {
                    purl = allurls.get(i).toString();
                } else {
                    purl = purl + ";" + allurls.get(i).toString();
                }
            }
        }
    }

    /**
     * Chooses the submission order by title01, matching the branch that loaded the types in
     * initView; each order takes Purl before Rurl.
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
        // Map picker results arrive under 1212; image picker results are recognised by their
        // result code, then by the request code that started them.
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1212) {
            if (resultCode == Activity.RESULT_OK) {
                // The label keeps its old text when no address comes back, but the address member
                // is overwritten either way.
                if (!isEmpty(intent.getStringExtra("address"))) {
                    tvAddress.setText(intent.getStringExtra("address"));
                }
                Lat = intent.getStringExtra("lat");
                Lng = intent.getStringExtra("lng");
                address = intent.getStringExtra("address");
                // LocationActivity must return numeric lat and lng strings, because Double.valueOf
                // parses them; the point is stored through setNowLatLng, the same source
                // doBusiness reads.
                LatLng l1 = new LatLng(Double.valueOf(Lat), Double.valueOf(Lng));
                mApplication.setNowLatLng(l1);
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (intent != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> newimages = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (newimages != null) {
                    // New picks are appended, then uploadList sends every selected path again, not
                    // just the new ones, and replaces allurls with the full result.
                    selImageList.addAll(newimages);
                    adapter.setImages(selImageList);
                    uploadList();       //上传图片，并获取到图片的路径
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (intent != null && requestCode == REQUEST_CODE_PREVIEW) {
                // Preview returns the images that were kept, and they replace the selection;
                // allurls is left as it was.
                images = (ArrayList<ImageItem>) intent.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
                if (images != null) {
                    selImageList.clear();
                    selImageList.addAll(images);
                    adapter.setImages(selImageList);
                }
            }
        }
    }

    @Override
    public void baseH(Message msg) {

    }


    /**
     * 初始化Title
     */
    private void initTitle() {
        // The title bar shows title01, and its back arrow closes the screen through goBack.
        TitleBuilder titleBuilder = new TitleBuilder(this);
        titleBuilder.setCenterText(title01, Color.WHITE);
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
    public void onGetReverseGeoCodeResult(boolean success, String info) {
        // Shows the reverse-geocoded text whatever the success flag is; exceptions thrown by
        // setText are caught and printed.
        try {
            tvAddress.setText(info);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceiveLocation(boolean success, LatLng latLng) {
        // A fresh fix updates the stored point and the coordinate strings, then requests its
        // address name from bdMapUtil.
        double latitude = latLng.latitude;
        mlatLng = latLng;
        Lat = String.valueOf(latLng.latitude);
        Lng = String.valueOf(latLng.longitude);
        bdMapUtil.GetPostionName(mlatLng);
    }

    /**
     * Without a saved recording, joins the picture URLs and submits at once. Otherwise it posts
     * rf.filePath as a multipart upload with dir "media" and the token; the JSON reply's "state"
     * decides the next step, and only a non-error state goes on to submit, with "data" as the
     * recording URL.
     */
    private void uploadRec() {
        if (!Recorder_fragment.saveVoice) {
            rurl = "";
            getpicurl();
            bdtj(rurl, purl);
        } else {
            File f = new File(rf.filePath);
            OkGo.post("http://server.example:8888/api/uploadFile")
                    .tag(this)
                    .params("dir", "media")
                    .params("token", token)
                    .params("file", f)
                    .execute(new StringCallback() {
                                 @Override
                                 public void onSuccess(String s, Call call, Response response) {
                                     try {
                                         JSONObject rejson = new JSONObject(s);
                                         // An error state only logs the server text; no toast is
                                         // shown and nothing is submitted.
                                         if (rejson.getString("state").equals("error")) {
                                             pb.dismiss();
                                             Log.w("上传失败", rejson.getString("data"));
                                         } else {
                                             rurl = rejson.getString("data");
                                             Log.w("上传成功", rejson.getString("data"));
                                             pb.dismiss();
                                             getpicurl();
                                             bdtj(rurl, purl);
                                         }
                                     } catch (JSONException e) {
                                         e.printStackTrace();
                                         pb.dismiss();
                                     }
                                 }

                                 @Override
                                 public void onError(Call call, Response response, Exception e) {
                                     super.onError(call, response, e);
                                     pb.dismiss();
                                     showToast("上传失败，请重试");
                                 }

                                 @Override
                                 public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                                     super.upProgress(currentSize, totalSize, progress, networkSpeed);
                                     // progress is a fraction from 0 to 1, scaled to the 0 to 100
                                     // bar, so 0.42 becomes 42; the dialog is shown on the first
                                     // progress call.
                                     pb.setMax(100);
                                     pb.setProgress((int) (progress * 100));
                                     if (!pb.isShowing()) {
                                         pb.show();
                                     }
                                 }
                             }

                    );
        }
    }


    /**
     * Bottom popup offering camera, album or cancel; while it is open the activity window is
     * dimmed to half opacity, and the dismiss listener restores it.
     */
    private void uploadHeadImage() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
        TextView btnCarema = view.findViewById(R.id.btn_camera);
        TextView btnPhoto = view.findViewById(R.id.btn_photo);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置允许在外点击消失
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setOutsideTouchable(true);

        View parent = getWindow().getDecorView();
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        final android.view.WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        //添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                params.alpha = 1f;
                getWindow().setAttributes(params);
            }
        });
        // Both picker buttons first cut the shared select limit to the room left, so with 1 of 3
        // images held the picker allows 2; results return to onActivityResult under
        // REQUEST_CODE_SELECT.
        btnCarema.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //1 打开相机
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent = new Intent(Dj_GovernmentFormActivity1.this, ImageGridActivity.class);
                intent.putExtra("TAKE", true); // 是否是直接打开相机
                startActivityForResult(intent, REQUEST_CODE_SELECT);
                popupWindow.dismiss();
            }
        });
        //相册选择图片
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //2 打开相册
                ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                Intent intent1 = new Intent(Dj_GovernmentFormActivity1.this, ImageGridActivity.class);
                startActivityForResult(intent1, REQUEST_CODE_SELECT);
                popupWindow.dismiss();
            }
        });
        //取消上传图片
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * 删除图片和添加图片
     */

    @Override
    public void onItemClick(View view, int position, int type) {
        // An ITEM_IMAGE click opens the popup only on the add tile. A delete removes the same
        // index from selImageList and, when that index exists, from allurls, keeping the two
        // aligned as long as allurls follows the selection order.
        switch (type) {
            case ITEM_IMAGE:               //添加图片
                if (position == IMAGE_ITEM_ADD) {
                    uploadHeadImage();
                }
                break;
            case ITEM_DELETE:             //删除图片
                if (position < allurls.size()) {
                    allurls.remove(position);
                }
                selImageList.remove(position);
                adapter.setImages(selImageList);
                break;
        }
    }

    /**
     * 上传图片文件
     */
    private void uploadList() {
        // Uploads every selected image path under type "image"; on success allurls is cleared and
        // refilled with the returned URLs, so it mirrors the latest upload that finished.
        List<String> list = new ArrayList<>();
        for (ImageItem item : selImageList) {
            list.add(item.path);
        }
        new UploadUtil(this).upload("image", list, new UploadUtil.ListCallBack() {
            @Override
            public void onSuccess(List<String> urls) {
                allurls.clear();
                allurls.addAll(urls);
            }
        });
    }
}
