/*
 * Full-screen player for one live course. It asks the server for the play URL that belongs to the
 * "playId" intent extra, then sets up and starts a PLVideoTextureView. onCreate hides the system
 * bars and keeps the screen on before inflating the layout. initView shows the loading view and
 * sends the request, and the reply either calls success(), which applies options, listeners and
 * the path before start, or closes the activity with a 尚未开播 toast. The lifecycle methods pause,
 * restart and stop the player, and all tips share mToast, so each new tip replaces the previous
 * one.
 */
package com.example.lingyun.tongmeijixiao.activity.work.dmtzb;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.PublishCourseApiService;
import com.example.lingyun.tongmeijixiao.beans.structure.PublishCoursePlayStructure;
import com.example.lingyun.tongmeijixiao.common.view.MediaController;
import com.example.lingyun.tongmeijixiao.utils.Config;
import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DuoMeiTiZhiBoActivity extends BaseActivity {

    private String mPlayId;

    @BindView(R.id.PLVideoView)
    PLVideoTextureView mVideoView;

    @BindView(R.id.LoadingView)
    LinearLayout loadingView;
    @BindView(R.id.StatInfoTextView)
    TextView mStatInfoTextView;

    private int mRotation = 0;
    /**
     * Starts at 2, the same ratio success() sets, so the first tap in onClickSwitchScreen moves to
     * 3.
     */
    private int mDisplayAspectRatio = 2;
    private Toast mToast = null;
    private String mPlayPath;
    /**
     * Always true in this class, so the player gets live-streaming 1, the cache directory is never
     * set, and the controller is built with arguments (false, true).
     */
    private boolean mIsLiveStreaming = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 隐藏状态栏
        if (Build.VERSION.SDK_INT > 18) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Keeps the display awake during playback on every API level.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_duo_mei_ti_zhi_bo);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, but the method returns false for every key, including back,
        // so no key event is reported as handled.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_BACK:
                    finish();
                    setActivityOutAnim();
                    break;
            }
        }
        return false;
    }

    private void initView() {
        loadingView.setVisibility(View.VISIBLE);
        // The player toggles loadingView while it buffers; making it visible first covers the wait
        // for the network reply.
        mVideoView.setBufferingIndicator(loadingView);

        // The extra is passed to the request as is, even if it is absent.
        mPlayId = getIntent().getStringExtra("playId");

        retrofit.create(PublishCourseApiService.class)
                .myLiveCoursePlay(mPlayId)
                .subscribeOn(Schedulers.io())                   // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())      // 指定 Subscriber 的回调发生在主线程
                .subscribe(new BaseSubscriber<PublishCoursePlayStructure>(DuoMeiTiZhiBoActivity.this, false) {
                    @Override
                    public void onSuccess(PublishCoursePlayStructure structure) {
                        if (structure.getSuccess()) {
                            mPlayPath = structure.getPlayUrl();
                            success();
                        } else {
                            finish();
                            setActivityOutAnim();
                            Toast.makeText(DuoMeiTiZhiBoActivity.this.context, "尚未开播~", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Must run only after mPlayPath is set; the options and listeners are attached before
     * setVideoPath and start so they apply to this stream.
     */
    private void success() {
        AVOptions options = new AVOptions();

        // 10 * 1000 gives 10000.
        options.setInteger("timeout", 10 * 1000);
        // 1 -> 直播, 0 -> 点播
        options.setInteger("live-streaming", mIsLiveStreaming ? 1 : 0);
        // 1 -> hw codec enable, 0 -> disable [recommended]
        options.setInteger("mediacodec", 0);

        getIntent().getBooleanExtra("cache", false);
        // Skipped here because mIsLiveStreaming is always true.
        if (!mIsLiveStreaming) {
            options.setString("cache-dir", Config.DEFAULT_CACHE_DIR);
        }

        mVideoView.setAVOptions(options);

        // Set some listeners
        MediaController mMediaController = new MediaController(this, !mIsLiveStreaming, mIsLiveStreaming);
        // The controller's speed buttons feed mOnClickSpeedAdjustListener, which passes a fixed
        // value to setPlaySpeed for each button.
        mMediaController.setOnClickSpeedAdjustListener(mOnClickSpeedAdjustListener);
        mVideoView.setMediaController(mMediaController);
        mVideoView.setOnInfoListener(mOnInfoListener);
        mVideoView.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mVideoView.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        mVideoView.setOnCompletionListener(mOnCompletionListener);
        mVideoView.setOnErrorListener(mOnErrorListener);
        // With looping off, the end of the stream reaches mOnCompletionListener, which shows 直播已结束
        // and finishes.
        mVideoView.setLooping(false);
        mVideoView.setVideoPath(mPlayPath);

        mVideoView.setDisplayAspectRatio(2);
        mVideoView.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop playback before release
        mVideoView.stopPlayback();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause pauses the player and onResume calls start again; start also runs on the first
        // resume, before success() has set any path.
        mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mVideoView.start();
    }

    public void onClickSwitchScreen(View v) {
        // Cycles through 0 to 4; from the initial 2, taps give 3, 4, 0, 1, 2. The switch below reads
        // the value back from the player.
        mDisplayAspectRatio = (mDisplayAspectRatio + 1) % 5;
        mVideoView.setDisplayAspectRatio(mDisplayAspectRatio);

        // The switch reads the ratio back from the player; 1 falls to default and shows no tip, so
        // the tap from 0 to 1 is silent.
        switch (mVideoView.getDisplayAspectRatio()) {
            case 0:
                showToastTips("原尺寸！");
                break;
            case 2:
                showToastTips("铺满屏幕！");
                break;
            case 3:
                showToastTips("16 : 9 !");
                break;
            case 4:
                showToastTips("4 : 3 !");
                break;
            default:
                break;
        }
    }


    // 显示网络状态或者其他的消息
    private void showToastTips(final String tips) {
        // Posting to the UI thread lets this be called from any thread, including player listener
        // callbacks.
        runOnUiThread(new Runnable() {
            public void run() {
                // Cancelling the last toast stops rapid calls from queueing several tips.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(DuoMeiTiZhiBoActivity.this, tips, Toast.LENGTH_SHORT);
                mToast.show();
            }
        });
    }

    private void updateStatInfo() {
        // Bitrate is divided by 1024 with long division, so 2048000 becomes "2000kbps", followed
        // by the frame rate.
        final String info = mVideoView.getVideoBitrate() / 1024L + "kbps, " + mVideoView.getVideoFps() + "fps";

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mStatInfoTextView.setText(info);
            }
        });
    }

    // Player info events are ignored
    private PLOnInfoListener mOnInfoListener = new PLOnInfoListener() {
        @Override
        public void onInfo(int what, int extra) {
        }
    };

    private PLOnErrorListener mOnErrorListener = new PLOnErrorListener() {
        @Override
        public boolean onError(int errorCode) {
            // Codes -4, -2 and any other code show a tip, then finish and return true; -3 shows
            // its tip and returns false without finishing the activity.
            switch (errorCode) {
                case -4:
                    showToastTips("拖动失败 !");
                    break;
                case -3:
                    showToastTips("请检查你的网络连接 !");
                    return false;
                case -2:
                    showToastTips("播放器打开失败 !");
                    break;
                default:
                    showToastTips("未知错误 !");
                    break;
            }
            finish();
            return true;
        }
    };

    private PLOnCompletionListener mOnCompletionListener = new PLOnCompletionListener() {
        @Override
        public void onCompletion() {
            showToastTips("直播已结束");
            finish();
        }
    };

    private PLOnBufferingUpdateListener mOnBufferingUpdateListener = new PLOnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(int percent) {
        }
    };

    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener = new PLOnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(int width, int height) {
        }
    };

    private MediaController.OnClickSpeedAdjustListener mOnClickSpeedAdjustListener = new MediaController.OnClickSpeedAdjustListener() {
        @Override
        public void onClickNormal() {
            mVideoView.setPlaySpeed(65537);
        }

        @Override
        public void onClickFaster() {

            mVideoView.setPlaySpeed(131073);
        }

        @Override
        public void onClickSlower() {
            mVideoView.setPlaySpeed(65538);
        }
    };
}
