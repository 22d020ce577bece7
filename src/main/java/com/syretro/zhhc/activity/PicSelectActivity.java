/*
 * Hosts the album library's PicsFragment_MA so the user can choose and upload up to the picture
 * count stored in MyApplication. onCreate writes the library's static AlbumConstant settings,
 * including upload URL and saved token. It then attaches or recovers the fragment and seeds it
 * with paths and uploaded names from the "dataList" extra. The upload button asks the fragment to
 * upload, and its updateComplet callback returns the rebuilt list of picpath/upname maps as the
 * result. The back button returns RESULT_CANCELED.
 */
package com.syretro.zhhc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.syretro.zhhc.R;
import com.syretro.zhhc.base.MyApplication;
import com.syretro.zhhc.tools.ToolSP;
import com.garlezo.myalbumlib.AlbumConstant;
import com.garlezo.myalbumlib.PicsFragment_MA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PicSelectActivity extends AppCompatActivity implements PicsFragment_MA.pfListener, View.OnClickListener {

    //    上传图片
    private Button update_bt;
    private Button return_bt;
    private PicsFragment_MA pf;
    private ArrayList<String> dataList = new ArrayList<>();
    private ArrayList<String> urlList = new ArrayList<>();
    /**
     * Each map pairs a picture's "picpath" with its "upname"; the same key names are read from the
     * incoming extra and written to the result.
     */
    private ArrayList<Map<String, String>> updateList = new ArrayList<>();
    private int PICNO;
    private MyApplication myApplication;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_select);

        myApplication = (MyApplication) getApplication();
        PICNO = myApplication.getPicno();

//        定制基配置
        AlbumConstant.DEFAULT_PHOTO = R.mipmap.camera_default;
        AlbumConstant.MAIN_COLOR = R.color.colorPrimary;
        AlbumConstant.PATH = "ZHHC";
//        上传/服务器
        AlbumConstant.UPDATA_URL = "http://app.city-service.example:8888/zhhc/uploadFile";
        // The token is read once here, so uploads from this screen use whatever token was stored
        // when it opened.
        AlbumConstant.TOKEN = ToolSP.getInstance().getToken().toString();

        FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the fragment under tag "pf", so a new one
        // is added only on first creation and would otherwise stack a second copy in R.id.f1.
        if (savedInstanceState == null) {
            pf = new PicsFragment_MA();
            fm.beginTransaction().add(R.id.f1, pf, "pf").commit();
        } else {
            pf = (PicsFragment_MA)fm.findFragmentByTag("pf");
        }

        // These settings and the listener are applied on every create, including after a restore,
        // so the callbacks reach the current activity instance.
        pf.setPicNum(PICNO);
        /*服务器参数名*/
        pf.setFileKey("img");
        pf.setCamera_mode(PicsFragment_MA.CAMERA_IN);
        /*必须设置监听，否者所有返回的方法的到不到回调*/
        pf.setpListener(this);
        // The "dataList" extra must be present; it is split index by index into the two parallel
        // lists, e.g. two maps give dataList [p0, p1] and urlList [u0, u1].
        updateList=(ArrayList<Map<String, String>>)getIntent().getSerializableExtra("dataList");
        if(updateList.size()!=0)
        {
            for (int i = 0; i < updateList.size(); i++) {
                dataList.add(updateList.get(i).get("picpath"));
                urlList.add(updateList.get(i).get("upname"));
            }
        }
        pf.setPicpaths(dataList);
        pf.setUrls(urlList);
        Log.w("tt","onCreate");
        update_bt= findViewById(R.id.update_button);
        update_bt.setOnClickListener(this);
        return_bt= findViewById(R.id.mback_bt);
        return_bt.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album launches go through this activity in goAlbum, so their results arrive here and
        // must be handed on to the fragment.
        pf.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void updateComplet(int state) {
        if (state == PicsFragment_MA.SUCCESS) {
            dataList = pf.getPicpaths();
            urlList = pf.getUrls();
            updateList=new ArrayList<Map<String, String>>();
            // Paths and URLs are zipped by index, so the fragment's two lists are expected to have
            // the same length.
            for (int i = 0; i < dataList.size(); i++) {
                Map<String, String> map=new HashMap<String, String>();
                map.put("picpath",dataList.get(i));
                map.put("upname",urlList.get(i));
                updateList.add(map);
            }
            Intent intent = new Intent();
            intent.putExtra("dataList", updateList);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Toast.makeText(this, "上传失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void goAlbum(Intent i) {
        i.setClass(this, AlbumsActivity.class);
        // The album result comes back through onActivityResult, which forwards it to the fragment.
        startActivityForResult(i, 23);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.update_button:
                pf.updatePics();
                break;
            case R.id.mback_bt:
                setResult(RESULT_CANCELED);
                finish();
                break;
        }
    }
}
