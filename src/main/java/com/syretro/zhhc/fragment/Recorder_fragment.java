/*
 * Records microphone audio to a fixed MP3 file on external storage, shows a seven-segment volume
 * meter while recording, and then plays the file back on request. The record button's tag drives
 * the cycle: "1" starts recording, "2" stops it. Starting posts two tasks on mHandler: a volume
 * poll that reposts itself every SPACE ms and a stop task that fires after MAX_TIME. Stopping
 * clears both tasks, hides the record button and prepares a new MediaPlayer on the file. The
 * listen button toggles play and stop, and the redo button deletes the file and shows the record
 * button again.
 */
package com.syretro.zhhc.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.czt.mp3recorder.MP3Recorder;
import com.syretro.zhhc.R;
import com.syretro.zhhc.tools.BaseUtil;
import com.lib.toolslib.LToolFile;
import com.garlezo.myalbumlib.ToolFile_MA;
import com.shizhefei.fragment.LazyFragment;

import java.io.File;
import java.io.IOException;

public class Recorder_fragment extends LazyFragment implements View.OnClickListener, MediaPlayer.OnCompletionListener {
    private Context mContext;//上下文
    private MP3Recorder mp3Recorder;//录音工具类
    private Unbinder unbinder;
    /**
     * Static, so every instance shares it; stopRecorder sets it true, and startRecorder and the
     * redo button set it false.
     */
    public static boolean saveVoice = false;//录音是否已完成
    /**
     * Milliseconds, used as the delay for Stoprun, so a recording ends on its own after one
     * minute.
     */
    private int MAX_TIME = 60000;//录制音频文件最大时长--60秒
    public String filePath;//音频文件保存完整路径
    private long startTime;//开始录制时间
    /**
     * loadVoice releases this and replaces it with a fresh instance; onDestroyViewLazy releases
     * the current one.
     */
    private MediaPlayer player = new MediaPlayer();//音频播放工具类
    /**
     * listenRecorder sets this after its own first load so later toggles reuse the prepared
     * player.
     */
    private boolean hasLoadVoice = false;//是否加载了音频
    @BindView(R.id.voice_img1)
    ImageView voiceImg1;//音量图标1
    @BindView(R.id.voice_img2)
    ImageView voiceImg2;//音量图标2
    @BindView(R.id.voice_img3)
    ImageView voiceImg3;//音量图标3
    @BindView(R.id.voice_img4)
    ImageView voiceImg4;//音量图标4
    @BindView(R.id.voice_img5)
    ImageView voiceImg5;//音量图标5
    @BindView(R.id.voice_img6)
    ImageView voiceImg6;//音量图标6
    @BindView(R.id.voice_img7)
    ImageView voiceImg7;//音量图标7
    @BindView(R.id.listen_bt)
    Button listenBt;//试听
    @BindView(R.id.again_bt)
    Button againBt;//重做
    @BindView(R.id.recorder_bt)
    Button recorderBt;//录音开关
    /**
     * Index 0 to 6 holds voiceImg1 to voiceImg7, and changeVolume lights them from index 0 upward.
     */
    private ImageView[] volumeImgs;//音量图标集合
    private Drawable stopDraw;//播放时显示的图标
    private Drawable playDraw;//停止时显示的图标

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        mContext = getActivity();//上下文
        View view = inflater.inflate(R.layout.fragment_recorder, null, false);//获取布局
        setContentView(view);//设置布局
        unbinder = ButterKnife.bind(this, view);//绑定黄油刀
        // Must come after ButterKnife.bind, because the ImageView fields are null until the
        // binding assigns them.
        volumeImgs = new ImageView[7];//实例化音量集合
        //获取音量图标并存入集合
        volumeImgs[0] = voiceImg1;
        volumeImgs[1] = voiceImg2;
        volumeImgs[2] = voiceImg3;
        volumeImgs[3] = voiceImg4;
        volumeImgs[4] = voiceImg5;
        volumeImgs[5] = voiceImg6;
        volumeImgs[6] = voiceImg7;
        changeVolume(0);//设置0级音量显示
        //设置播放时按钮显示的icon
        stopDraw = getResources().getDrawable(R.mipmap.ic_stop);
        stopDraw.setBounds(0, 0, stopDraw.getMinimumWidth(), stopDraw.getMinimumHeight());
        //设置暂停时按钮显示的icon
        playDraw = getResources().getDrawable(R.mipmap.ic_play_arrow);
        // Uses stopDraw's minimum size, so both icons get the same bounds; setCompoundDrawables
        // draws with the bounds already set on a drawable.
        playDraw.setBounds(0, 0, stopDraw.getMinimumWidth(), stopDraw.getMinimumHeight());
        //录音保存文件
        filePath = Environment.getExternalStorageDirectory() + "/ZHHC/Recorder/zhhcrec.mp3";
        //创建保存目录
        BaseUtil.makeRootDirectory("ZHHC/Recorder");
        recorderBt.setOnClickListener(this);
        // The tag is the record state that onClick reads: "1" means the next click starts, "2"
        // means it stops.
        recorderBt.setTag("1");
        listenBt.setOnClickListener(this);
        againBt.setOnClickListener(this);
    }

    /**
     * 改变音量级别
     *
     * @param volNum 级别
     */
    private void changeVolume(int volNum) {
        //设置相应的音量级别为黄色
        for (int i = 0; i < volumeImgs.length; i++) {
            // The first volNum segments are lit: volNum 3 lights indices 0 to 2 and turns 3 to 6
            // off, 0 turns all off, and 7 or more lights all.
            if (i < volNum) {
                volumeImgs[i].setBackgroundResource(R.color.voice_on);
            } else {
                volumeImgs[i].setBackgroundResource(R.color.voice_off);
            }
        }
    }

    /**
     * msg.what carries the level 0 to 7 computed in updateMicStatus.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            changeVolume(msg.what);//改变音量
        }
    };

    //update microphone status.-改变音量
    private Runnable updateVolume = new Runnable() {
        @Override
        public void run() {
            // updateMicStatus posts this Runnable again, so it keeps running every SPACE ms until
            // the callbacks on mHandler are removed.
            updateMicStatus();//改变音量
        }
    };

    private int BASE = 1;
    /**
     * 每100毫秒更新一次音量图标(ms)
     */
    private int SPACE = 100;

    /*
    * 录音达到最大时长时通知uiHandler停止录音
    */
    private Runnable Stoprun = new Runnable() {
        @Override
        public void run() {
            // Stoprun is posted on mHandler; it passes what 0 to uiHandler, which calls
            // stopRecorder.
            uiHandler.sendEmptyMessage(0);
        }
    };

    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 0 triggers an action; every other value is ignored.
            switch (msg.what) {
                case 0:
                    stopRecorder();
                    break;
                default:

                    break;
            }
        }
    };

    /**
     * 更新microphone状态-改变音量
     */
    private void updateMicStatus() {
        if (mp3Recorder != null) {
            // Multiplying before the integer division keeps precision: volume 600 with max 2000
            // gives 4200 / 2000 = 2, and a volume equal to the max gives 7.
            int vonum = (7 * mp3Recorder.getVolume()) / mp3Recorder.getMaxVolume();//当前音量乘7除以最大音量===得到声音大小等级
            mHandler.sendEmptyMessage(vonum);//音量
            // Posting again after each send keeps the meter refreshing for as long as mp3Recorder
            // exists and the callbacks are not removed.
            mHandler.postDelayed(updateVolume, SPACE);//声音每隔100毫秒更新一次
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        // Ends the volume loop, the stop task, a recording and the player with the view.
        mHandler.removeCallbacksAndMessages(null);
        uiHandler.removeCallbacksAndMessages(null);
        if (mp3Recorder != null) {
            mp3Recorder.stop();
        }
        // After release this player cannot be used again.
        player.release();
        //解除黄油刀
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.listen_bt:
                listenRecorder();
                break;
            case R.id.again_bt:
                //停止播放音频
                if (listenBt.getText().equals("停止")) {
                    listenRecorder();
                }
                ToolFile_MA.deleteFile(new File(filePath));//删除文件
                // stopRecorder hid this button, so redo is the way back to recording.
                recorderBt.setVisibility(View.VISIBLE);
                saveVoice = false;
                break;
            case R.id.recorder_bt:
                // Reads the state tag set in onCreateViewLazy, startRecorder and stopRecorder.
                if (v.getTag().toString().equals("1")) {
                    startRecorder();//开始录音
                } else {
                    stopRecorder();//停止录音
                }
                break;
        }
    }

    /**
     * 开始录音
     */
    private void startRecorder() {
        saveVoice = false;
        File mp3file = new File(filePath);
        // Removes any earlier take so the new recorder writes to a fresh file.
        LToolFile.deleteFile(mp3file);
        mp3Recorder = new MP3Recorder(mp3file);
        try {
            mp3Recorder.start();//开始录制
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(mContext, "录音失败，请重试", Toast.LENGTH_SHORT).show();
            // Returning here leaves the tag at "1" and posts no tasks, so the next click tries to
            // record again.
            return;
        }
        // Used only for the elapsed-time log in stopRecorder.
        startTime = System.currentTimeMillis();
        recorderBt.setText("录音结束");
        recorderBt.setCompoundDrawables(stopDraw, null, null, null);//设置显示图标
        recorderBt.setTag("2");
        //100毫秒后开始更新音量
        mHandler.postDelayed(
                updateVolume,
                SPACE
        );
        // The stop task shares mHandler with the volume loop, so one removeCallbacksAndMessages in
        // stopRecorder cancels both.
        mHandler.postDelayed(//最多录制60秒
                Stoprun,
                MAX_TIME
        );
    }

    /**
     * 停止录音
     */
    private void stopRecorder() {
        // Set first so the finished state is recorded before the teardown steps.
        saveVoice = true;
        //移除音量更新和定时停止的任务
        mHandler.removeCallbacksAndMessages(null);
        //停止录制
        mp3Recorder.stop();
        // Logs the recording length in milliseconds under the tag "time".
        Log.w(
                "time",
                (System.currentTimeMillis() - startTime) + ""
        );
        recorderBt.setText("开始录音");
        recorderBt.setCompoundDrawables(playDraw, null, null, null);
        recorderBt.setTag("1");
        // The poll loop has been removed, so without this the meter would keep showing the last
        // level.
        changeVolume(0);
        // Prepares the new file in a new player so the listen button can play it.
        loadVoice(filePath);
        recorderBt.setVisibility(View.GONE);
    }

    /**
     * 加载音频
     *
     * @param fileName 音频文件绝对路径
     */
    private void loadVoice(String fileName) {
        // Stops current playback through listenRecorder so the button label is reset before the
        // player is replaced.
        if (listenBt.getText().equals("停止")) {
            listenRecorder();
        }
        try {
            // A released player cannot be reused, so a new one is created, and the completion
            // listener is attached to each new instance.
            player.release();
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setDataSource(fileName);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放音频
     */
    private void startVoice() {
        player.start();
    }

    /**
     * 停止播放音频
     */
    private void stopVoice() {
        player.pause();
        // Rewinding after pause makes the next start play from the beginning, so this works as
        // stop rather than pause.
        player.seekTo(0);
    }

    /**
     * 试听录音
     */
    private void listenRecorder() {
        if (!filePath.equals("")) {//如果录音保存路径不为空
            try {
                //播放
                if (player.isPlaying()) {
                    stopVoice();
                    listenBt.setText("试听");
                } else {
                    if (!hasLoadVoice) {
                        loadVoice(filePath);
                        hasLoadVoice = true;
                    }
                    startVoice();
                    listenBt.setText("停止");
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (SecurityException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 音频播放完毕
     *
     * @param mp 音频
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Resets the label so the next listen click takes the start branch, since isPlaying is
        // false after completion.
        listenBt.setText("试听");
    }
}
