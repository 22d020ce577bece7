/*
 * Shows up to three image slots that the user fills from the camera or an album screen, then
 * uploads the chosen images one after another and reports the outcome to a listener. Local paths
 * in picpaths and server addresses in urls are parallel lists, and an empty string in urls marks
 * an image that still needs uploading. Filling a slot or taking a new album selection clears the
 * matching entries. Clicking a slot records its index and opens a mode dialog, which either starts
 * a capture that returns through onActivityResult or passes an album intent to the listener.
 * updatePics starts a chain in which each successful upload sends the next unsent image, while a
 * progress dialog and UIHandler carry progress and the result.
 */
package com.garlezo.myalbumlib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives UploadUtil_MA's init, progress and done callbacks, and each slot click opens the mode
 * dialog.
 */
public class PicsFragment_MA extends Fragment implements UploadUtil_MA.OnUploadProcessListener, View.OnClickListener {
    /**
     * Flags for pfListener.updateComplet: SUCCESS once every image has a URL, ERROR on any failed
     * step.
     */
    public static int SUCCESS = 0;
    public static int ERROR = 1;
    /**
     * Each camera mode also serves as the request code in useCamera, so onActivityResult treats
     * either value as a capture result.
     */
    public static int CAMERA_IN = 21;
    public static int CAMERA_OUT = 22;

    //最多图片数量
    private int PicNum = 3;

    /**
     * updateComplet gets SUCCESS or ERROR at the end of an upload run; goAlbum gets the intent the
     * mode dialog packs.
     */
    public interface pfListener {
        void updateComplet(int flag);

        void goAlbum(Intent data);
    }

    public String getFileKey() {
        return FileKey;
    }

    public void setFileKey(String fileKey) {
        FileKey = fileKey;
    }

    public int getCamera_mode() {
        return Camera_mode;
    }

    public void setCamera_mode(int camera_mode) {
        Camera_mode = camera_mode;
    }

    public int getPicNum() {
        return PicNum;
    }

    /**
     * Clamps to the three slots in the layout, e.g. 5 becomes 3 and 0 becomes 1; the slot loop in
     * onCreateView reads it, so set it before then.
     */
    public void setPicNum(int picNum) {
        if (picNum > 3) {
            this.PicNum = 3;
        } else if (picNum < 1)
            this.PicNum = 1;
        else
            this.PicNum = picNum;
    }

    /**
     * Returns the list the fragment itself edits, so the caller sees later changes and its own
     * edits change what gets uploaded.
     */
    public ArrayList<String> getPicpaths() {
        return picpaths;
    }

    /**
     * onCreateView keeps a list set here, replaces null with an empty list, and lets restored
     * state override it.
     */
    public void setPicpaths(ArrayList<String> picpaths) {
        this.picpaths = picpaths;
    }

    public ArrayList<String> getUrls() {
        return urls;
    }

    /**
     * Entries must line up index by index with picpaths.
     */
    public void setUrls(ArrayList<String> urls) {
        this.urls = urls;
    }

    public pfListener getpListener() {
        return pListener;
    }

    public void setpListener(pfListener pListener) {
        this.pListener = pListener;
    }


    //点击的图片序号
    private int clickNum;
    //模式选择窗口
    private AlertDialog modeDialog;
    //图片显示
    private ArrayList<ImageView> pics;
    //存储路径
    private String pathString;
    //图片显示参数
    private DisplayImageOptions options;
    //存储本地路径
    private ArrayList<String> picpaths;
    //所传网址
    private ArrayList<String> urls;
    //回调
    private pfListener pListener;
    //拍摄照片存储路径
    private String photoPath;
    //工具
    private UploadUtil_MA uploadUtil_MA;
    //压缩到第几张
    private int upNum;
    //进度条
    private ProgressDialog progressDialog;

    //摄像头调用模式
    public int Camera_mode = CAMERA_OUT;

    private String FileKey = "file";

    /**
     * The system recreates fragments through a public no-argument constructor, so configuration
     * goes through the setters.
     */
    public PicsFragment_MA() {
        // Required empty public constructor
    }

    /**
     * The lists must exist and be restored before the slot loop reads them.
     */
    @SuppressWarnings("deprecation")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.w("tt", "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pics_ma, container, false);
        //初始化
        if (picpaths == null) {
            picpaths = new ArrayList<>();
        }
        if (urls == null) {
            urls = new ArrayList<>();
        }
        // Captures and compressed copies are written here, and makeRootDirectory gets the same
        // relative path.
        pathString = Environment.getExternalStorageDirectory() + "/"
                + AlbumConstant.PATH + "/Photo/";
        ToolFile_MA.makeRootDirectory(AlbumConstant.PATH + "/Photo");
        //保存的内容
        if (savedInstanceState != null) {
            // photoPath is restored so loadPhoto still knows which file the capture was told to
            // write after the fragment is recreated.
            photoPath = savedInstanceState.getString("photoPath");
            picpaths = savedInstanceState.getStringArrayList("picpaths");
            urls=savedInstanceState.getStringArrayList("urls");
        }

        //初始化点击事件
        pics = new ArrayList<>();
        pics.add((ImageView) view.findViewById(R.id.pic1_pics));
        pics.add((ImageView) view.findViewById(R.id.pic2_pics));
        pics.add((ImageView) view.findViewById(R.id.pic3_pics));
        //根据参数选择加载哪些按钮
        for (int i = 0; i < PicNum; i++) {
            // A slot with a stored path shows that file and any other slot the default image; with
            // two paths and PicNum 3, slot 2 gets the placeholder.
            if (i <= picpaths.size() - 1) {
                ImageLoader.getInstance().displayImage(
                        "file:///" + picpaths.get(i), pics.get(i), options);
            } else {
                pics.get(i).setImageResource(AlbumConstant.DEFAULT_PHOTO);
            }
            // onClick parses this slot index into clickNum.
            pics.get(i).setTag(i);
            pics.get(i).setOnClickListener(this);

            // Adds one empty entry per pass while urls is shorter than PicNum, e.g. from 0 to 3
            // entries, so loadPhoto and updatePics can index it.
            if (urls.size()!=PicNum){
            urls.add("");}

            pics.get(i).setVisibility(View.VISIBLE);
        }
        //选择窗口
        String[] modes = {"相机", "相册"};
        // Item 0 is the camera and item 1 the album; the album choice only builds an intent for
        // the listener.
        modeDialog = new AlertDialog.Builder(getActivity()).setItems(modes,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            // Captures go to external storage, so the camera is refused when it is
                            // not mounted.
                            if (Environment.getExternalStorageState().equals(
                                    Environment.MEDIA_MOUNTED)) {
                                useCamera();
                            } else {
                                Toast.makeText(getActivity(),
                                        "未检测到SD卡，无法启用相机功能！", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            //打包跳转
                            Intent i = new Intent();
                            // onActivityResult reads the album result from request code 23, taking
                            // the new list from the selected extra.
                            i.putExtra("mode", 2);
                            i.putExtra("selected", picpaths);
                            i.putExtra("picno",PicNum);
                            //进入
                            if (pListener!=null)
                                pListener.goAlbum(i);
                        }
                        dialog.dismiss();
                    }
                }).create();
        //显示设置
        options = AlbumConstant.getOptions();
        //上传工具
        uploadUtil_MA = UploadUtil_MA.getInstance();
        // 设置上传过程的监听
        uploadUtil_MA.setOnUploadProcessListener(this);
        //进度条
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);// 设置进度条的形式为水平进度条
        progressDialog.setCancelable(false);// 设置是否可以通过点击Back键取消
        progressDialog.setCanceledOnTouchOutside(false);// 设置在点击Dialog外是否取消Dialog进度条
        progressDialog.setTitle("图片上传中");
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same three keys that onCreateView restores, so the selection and finished
        // uploads survive recreation.
        outState.putString("photoPath", photoPath);
        outState.putStringArrayList("picpaths", picpaths);
        outState.putStringArrayList("urls", urls);
        super.onSaveInstanceState(outState);
    }

    private void useCamera() {
        // A millisecond timestamp gives each capture its own file, so earlier photos in other
        // slots are kept.
        String filename = System.currentTimeMillis() + ".jpg";
        File dir = new File(pathString);
        if (!dir.exists()) {
            ToolFile_MA.makeRootDirectory(AlbumConstant.PATH + "/Photo");
        }
        photoPath = pathString + filename;
        File photoFile = new File(photoPath);
        Uri uri = Uri.fromFile(photoFile);
        Intent intent;
        // The in-app camera takes the path as a string extra, the system capture intent a file Uri
        // as EXTRA_OUTPUT.
        if (Camera_mode == CAMERA_IN) {
            intent = new Intent(getActivity(), CameraActivity_MA.class);
            intent.putExtra("picpath", photoPath);
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        // The activity starts the request, so the result reaches this fragment's onActivityResult
        // only if the host activity passes it on.
        getActivity().startActivityForResult(intent, Camera_mode);
    }

    //相机、相册返回
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_IN || requestCode == CAMERA_OUT) {
                if (photoPath == null) {
                    Toast.makeText(getActivity(), "照片获取失败，请重试", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // 添加图片到集合中
                    loadPhoto();
                }
            } else if (requestCode == 23) {
                // The album result replaces the whole path list, and refreshPics then clears every
                // URL so all images upload again.
                picpaths = data.getStringArrayListExtra("selected");
                refreshPics();
            }
        }
    }

    //销毁
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling requests tagged with this fragment stops upload callbacks from touching its
        // dialog after destruction.
        for (int i=0;i<pics.size();i++){
            pics.get(i).setImageBitmap(null);
        }

        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onClick(View v) {
        // clickNum stays set while the dialog and capture run, and loadPhoto reads it to place the
        // photo.
        clickNum = Integer.parseInt(v.getTag().toString());
        modeDialog.show();
    }

    //加载图片
    private void loadPhoto() {
        //更新显示
        int loadNum;
        // A click past the last path appends, which keeps paths contiguous: with one path and slot
        // 2 clicked, the photo lands at index 1 and shows in the second view.
        if (clickNum > picpaths.size() - 1) {
            picpaths.add(photoPath);
            loadNum = picpaths.size() - 1;
        } else {
            picpaths.set(clickNum, photoPath);
            loadNum = clickNum;
        }
        // Clearing the URL marks this photo for the next updatePics run.
        urls.set(loadNum,"");
        ImageLoader.getInstance().displayImage("file:///" + photoPath,
                pics.get(loadNum), options);

    }

    //刷新视图
    private void refreshPics() {

        // Redraws every visible slot and blanks all URLs, since the whole list may have changed.
        for (int i = 0; i < PicNum; i++) {
            if (i <= picpaths.size() - 1) {
                ImageLoader.getInstance().displayImage(
                        "file:///" + picpaths.get(i), pics.get(i), options);
            } else {
                pics.get(i).setImageResource(AlbumConstant.DEFAULT_PHOTO);
            }
            urls.set(i,"");
        }
    }

    public void refreshPics2() {


        // Same redraw as refreshPics but leaves urls untouched, so images already uploaded are not
        // sent again.
        for (int i = 0; i < PicNum; i++) {
            if (i <= picpaths.size() - 1) {
                ImageLoader.getInstance().displayImage(
                        "file:///" + picpaths.get(i), pics.get(i), options);
            } else {
                pics.get(i).setImageResource(AlbumConstant.DEFAULT_PHOTO);
            }
        }
    }

    //更新图片
    public void updatePics() {
        //上传
        for (int i = 0; i < picpaths.size(); i++) {
            // Starts the chain with the first image that has no URL and returns, leaving later
            // images to the upload callback; if none is empty, success is reported at once.
            if (urls.get(i).equals("")) {
                // 压缩并获得压缩后图片的本地路径
                upNum = i + 1;
                String compassPath = pathString + "compass" + upNum
                        + ".jpg";
                compassPath = ToolPic_MA.compress(getActivity(), picpaths.get(i),
                        compassPath);
                try {
                    upPic(compassPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    progressDialog.dismiss();
                    UIHandler.sendEmptyMessage(1);
                }
                return;
            }
        }
        UIHandler.sendEmptyMessage(0);
    }

    private void upPic(String filePath) throws IOException {

        final File file = new File(filePath);

        // The tag lets onDestroy cancel the request, and the image goes as multipart field file.
        OkGo.post(AlbumConstant.UPDATA_URL+"?dir=image&token="+AlbumConstant.TOKEN)
                .tag(this)
                .isMultipart(true)
                .params("file",file)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            JSONObject rejson = new JSONObject(s);
                            // Any state other than error counts as success, and data is stored at
                            // index upNum - 1.
                            if (!rejson.getString("state").equals("error")) {
                                // 将url添加到集合中
                                urls.set(upNum - 1, rejson.getString("data"));
                                // Search starts just after the finished image: with urls holding
                                // empty, an address and empty, finishing image 1 skips index 1 and
                                // uploads index 2 as image 3.
                                for (int i = upNum; i < picpaths.size(); i++) {
                                    if (urls.get(i).equals("")) {
                                        // 压缩并获得压缩后图片的本地路径
                                        upNum = i + 1;
                                        String compassPath = pathString + "compass" + upNum
                                                + ".jpg";
                                        compassPath = ToolPic_MA.compress(getActivity(), picpaths.get(i),
                                                compassPath);
                                        upPic(compassPath);
                                        return;
                                    }
                                }
                                // No empty URL remains, so success goes straight to the listener
                                // rather than through UIHandler.
                                progressDialog.dismiss();
                                if (pListener!=null)
                                pListener.updateComplet(SUCCESS);
                            } else {
                                progressDialog.dismiss();
                                UIHandler.sendEmptyMessage(1);
                                Log.w("上传失败", rejson.getString("data"));
                            }

                        } catch (JSONException e) {
                            // Parse and compression failures end the run like a server error: the
                            // dialog is dismissed and ERROR sent.
                            e.printStackTrace();
                            progressDialog.dismiss();
                            UIHandler.sendEmptyMessage(1);
                        } catch (IOException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            UIHandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void upProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                        //这里回调上传进度
                        super.upProgress(currentSize, totalSize, progress, networkSpeed);
                        // progress runs from 0 to 1, so 0.42 shows as 42 of 100; the first call
                        // opens the dialog.
                        progressDialog.setMax(100);
                        progressDialog.setProgress((int) (progress * 100));
                        progressDialog.setTitle("图片上传中(" + (upNum) + "/" + picpaths.size() + ")");
                        if (!progressDialog.isShowing()) {
                            progressDialog.show();
                        }
                    }

                });

    }

    //上传图片回调函数
    @Override
    public void onUploadDone(int responseCode, String message) {
        // For uploads through UploadUtil_MA, error 0 means success and the address sits under url;
        // the chain then continues as in upPic.
        try {
            if (responseCode == UploadUtil_MA.UPLOAD_SUCCESS_CODE) {

                // 把返回信息初一个JSON对象
                JSONObject jo = new JSONObject(message);

                Log.w("pic", jo.toString());


                if (jo.getString("error").equals("0")) {

                    // 将url添加到集合中
                    urls.set(upNum - 1, jo.getString("url"));

                    for (int i = upNum; i < picpaths.size(); i++) {
                        if (urls.get(i).equals("")) {
                            // 压缩并获得压缩后图片的本地路径
                            upNum = i + 1;
                            String compassPath = pathString + "compass" + upNum
                                    + ".jpg";
                            compassPath = ToolPic_MA.compress(getActivity(), picpaths.get(i),
                                    compassPath);

                            // This path sends the image under field img, without the token query
                            // upPic adds.
                            uploadUtil_MA.uploadFile(compassPath, "img",
                                    AlbumConstant.UPDATA_URL, null);
                            return;
                        }
                    }
                    progressDialog.dismiss();
                    UIHandler.sendEmptyMessage(0);

                } else {
                    progressDialog.dismiss();
                    UIHandler.sendEmptyMessage(1);
                }

            } else {
                progressDialog.dismiss();
                UIHandler.sendEmptyMessage(1);
            }
        } catch (Exception e) {
            progressDialog.dismiss();
            UIHandler.sendEmptyMessage(1);
        }

    }

    //进度条回调
    @Override
    public void onUploadProcess(int uploadSize) {

        // Progress goes to UIHandler as message 3 instead of touching the dialog here.
        Message msg = new Message();
        msg.what = 3;
        msg.obj = uploadSize;
        UIHandler.sendMessage(msg);
    }

    //初始化进度条
    @Override
    public void initUpload(int fileSize) {
        Message msg = new Message();
        msg.what = 2;
        msg.obj = fileSize;
        UIHandler.sendMessage(msg);
    }

    //访问更新界面的handler
    private Handler UIHandler = new Handler() {
        // Created without a Looper, it runs on the thread that builds the fragment; codes 0 and 1
        // report the outcome, 2 and 3 drive the byte-based bar.
        @Override
        public void handleMessage(Message m) {
            switch (m.what) {
                case 0:
                    if (pListener != null)
                        pListener.updateComplet(SUCCESS);
                    break;
                case 1:
                    if (pListener != null)
                        pListener.updateComplet(ERROR);
                    break;
                case 2:
                    Log.w("pf", AlbumConstant.UPDATA_URL);
                    progressDialog.incrementProgressBy(0);
                    // The bar counts KiB: a 204800-byte file gives a maximum of 200.
                    progressDialog.setMax(Integer.valueOf(m.obj.toString())
                            / 1024);
                    progressDialog.setTitle("图片上传中(" + upNum + "/"
                            + picpaths.size() + ")");
                    if (!progressDialog.isShowing()) {
                        progressDialog.show();
                    }
                    break;
                case 3:
                    // Each report adds its bytes in KiB, e.g. 8192 bytes moves the bar by 8.
                    progressDialog.incrementProgressBy(Integer.valueOf(m.obj
                            .toString()) / 1024);
                    break;
                default:
                    break;
            }
        }
    };

}
