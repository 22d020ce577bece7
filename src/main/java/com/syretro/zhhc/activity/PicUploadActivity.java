/*
 * Lets the user pick up to a configured number of images, uploads them as they are added and
 * returns the results to the caller. initView reads the limit from MyApplication, configures the
 * shared ImagePicker singleton and builds a three-column grid from the "allurls" and "dataList"
 * extras. The add cell opens a bottom popup that starts ImageGridActivity for camera or gallery
 * with the remaining quota. Picked images are appended in onActivityResult and the whole list is
 * re-uploaded, with the returned URLs replacing allurls. Confirming returns the URLs as a list and
 * as one joined string, together with the selected images.
 */
package com.syretro.zhhc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.syretro.zhhc.R;
import com.syretro.zhhc.adapter.ImagePickerAdapter;
import com.syretro.zhhc.base.BaseActivity;
import com.syretro.zhhc.base.MyApplication;
import com.syretro.zhhc.util.GlideImageLoad;
import com.syretro.zhhc.util.UploadUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片上传
 */
public class PicUploadActivity extends BaseActivity implements ImagePickerAdapter.OnRecyclerViewItemClickListener {

    /**
     * Position the adapter reports for the add cell; onItemClick opens the picker popup only for
     * this value.
     */
    public static final int IMAGE_ITEM_ADD = -1;
    public static final int REQUEST_CODE_SELECT = 100;
    public static final int REQUEST_CODE_PREVIEW = 101;
    public static final int ITEM_IMAGE = 0;//图片
    public static final int ITEM_DELETE = 1;//删除
    private ArrayList<ImageItem> selImageList = new ArrayList<>();  //当前选择的所有图片
    private ImagePickerAdapter adapter;
    /**
     * Default of 1 is replaced by MyApplication's picture count in initView before initImagePicker
     * and initWidget read it.
     */
    private int maxImgCount = 1;               //允许选择图片最大数
    private ArrayList<String> allurls = new ArrayList<>();
    private String purl = "";

    @BindView(R.id.mRecycler)
    RecyclerView mRecycler;
    @BindView(R.id.mback_bt)
    Button mbackBt;
    @BindView(R.id.update_button)
    Button updateButton;
    ArrayList<ImageItem> images = null;

    private MyApplication myApplication;

    //拼接后的图片地址
    private StringBuffer info;
    private String token;

    @Override
    public int bindLayout() {
        return R.layout.activity_picupload;
    }

    @Override
    public void initView(View view) {
//        返回
        mbackBt.setOnClickListener(this);
        updateButton.setOnClickListener(this);
        myApplication = (MyApplication) getApplication();
        maxImgCount = myApplication.getPicno();
        token = spc.getToken();
        // Order matters: maxImgCount must be set before the picker limit and the adapter are
        // configured from it.
        initImagePicker();
        initWidget();
    }

    @Override
    public void doBusiness(Context mContext, Bundle savedInstanceState) {

    }

    @Override
    public void baseH(Message msg) {

    }

    @Override
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.update_button:
                // allurls is filled only by an upload callback, so images whose upload has not
                // returned yet do not count here.
                if (allurls.size() < 1) {
                    showToast("请先选择图片");
                }else{
                    // getpicurl builds info from allurls; it must run before info.toString() on
                    // the following lines.
                    getpicurl();
                    Intent intent = new Intent();
                    intent.putExtra("allurls", allurls);
                    intent.putExtra("murl", info.toString());
                    intent.putExtra("dataList", selImageList);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
            case R.id.mback_bt:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * 初始化图片选择
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoad());   //设置图片加载器
        imagePicker.setShowCamera(true);                    //显示拍照按钮
        imagePicker.setCrop(false);                          //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);                 //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImgCount);            //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                     //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                    //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                       //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                       //保存文件的高度。单位像素
    }

    private void initWidget() {
        // Both extras must be supplied by the caller; they replace the empty lists from the field
        // declarations, and the adapter keeps the selImageList reference.
        allurls = (ArrayList<String>) getIntent().getSerializableExtra("allurls");
        selImageList = (ArrayList<ImageItem>) getIntent().getSerializableExtra("dataList");
        adapter = new ImagePickerAdapter(this, selImageList, maxImgCount);
        adapter.setOnItemClickListener(this);
        mRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        mRecycler.setHasFixedSize(true);
        mRecycler.setAdapter(adapter);
    }

    //    选择图片返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results for REQUEST_CODE_SELECT that carry data are handled; other results
        // leave the selection unchanged.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> newimages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (newimages != null) {
                    selImageList.addAll(newimages);
                    adapter.setImages(selImageList);
                    // Every selected picture is uploaded again after each addition, not only the
                    // new ones.
                    uploadList();
                }
            }
        }
    }

    //    添加图片index：位置
    @Override
    public void onItemClick(View view, int position, int type) {
        switch (type) {
            case ITEM_DELETE:
                // The same index is removed from both lists so each URL stays paired with its
                // picture; a picture whose upload has not come back has no URL yet.
                if (position < allurls.size()) {
                    allurls.remove(position);
                }
                selImageList.remove(position);
                adapter.setImages(selImageList);
                break;
            case ITEM_IMAGE:
                if (position == IMAGE_ITEM_ADD) {
                    uploadHeadImage();
                }
                break;
        }
    }

    private void uploadHeadImage() {
        // The picker popup is offered only to a logged-in user.
        if (!spc.getIsLogin()) {
            showToast("用户未登录，请先登录！");
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_popupwindow, null);
            TextView btnCarema = view.findViewById(R.id.btn_camera);
            TextView btnPhoto = view.findViewById(R.id.btn_photo);
            TextView btnCancel = view.findViewById(R.id.btn_cancel);
            final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
            popupWindow.setOutsideTouchable(true);
            View rootview = getWindow().getDecorView();
            popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
            // The same params object dims the window to 0.5 here and is restored to 1 in the
            // dismiss listener, so any dismissal undims the screen.
            final WindowManager.LayoutParams params = getWindow().getAttributes();
            //当弹出Popupwindow时，背景变半透明
            params.alpha = 0.5f;
            getWindow().setAttributes(params);
            //设置Popupwindow关闭监听，当Popupwindow关闭，背景恢复1f
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    params.alpha = 1f;
                    getWindow().setAttributes(params);
                }
            });
            /*调用相机*/
            btnCarema.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The singleton's limit is reset to the remaining quota before each launch,
                    // e.g. a maximum of 5 with 2 selected lets the picker choose 3 more.
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent = new Intent(PicUploadActivity.this, ImageGridActivity.class);
                    // Same as the gallery button except for this extra, which opens the camera
                    // directly.
                    intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 直接调用相机
                    startActivityForResult(intent, REQUEST_CODE_SELECT);
                    popupWindow.dismiss();
                }
            });
            /*添加图片*/
            btnPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImagePicker.getInstance().setSelectLimit(maxImgCount - selImageList.size());
                    Intent intent1 = new Intent(PicUploadActivity.this, ImageGridActivity.class);
                    startActivityForResult(intent1, REQUEST_CODE_SELECT);
                    popupWindow.dismiss();
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
        }
    }

    /*
    *上传
     */
    private void uploadList() {
        List<String> list = new ArrayList<>();
        for (ImageItem i : selImageList) {
            list.add(i.path);
        }
        UploadUtil mUploadUtil = new UploadUtil(this);
        // Only a success callback is given, so allurls changes only when onSuccess delivers the
        // full URL list, which then replaces it.
        mUploadUtil.upload("image", list, new UploadUtil.ListCallBack() {
            @Override
            public void onSuccess(List<String> urls) {
                allurls.clear();
                allurls.addAll(urls);
            }
        });
    }

    /*==================================================获取图片路径==================================================*/
    //拼接url
    private void getpicurl() {
        // URLs are wrapped in single quotes and joined by ";" with none after the last, e.g. a and
        // b give 'a;b' and an empty list gives ''.
        info = new StringBuffer();
        info.append("'");
        for (int i = 0; i < allurls.size(); i++) {
            allurls.get(i).toString();
            info.append(allurls.get(i).toString());
            if (i != (allurls.size() - 1)) {
                info.append(";");
            }
        }
        info.append("'");
    }
}
