// Stand-in for com.pili.pldroid.player.widget.PLVideoTextureView (七牛 PLDroidPlayer): a black view
// that decodes nothing. It keeps the path, options and play state: start() with a path "plays"
// (hides the buffering indicator, reports the first frame to the info listener); an empty path
// reports "open failed" to the error listener.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.pili.pldroid.player.AVOptions;
import com.pili.pldroid.player.IMediaController;
import com.pili.pldroid.player.PLOnBufferingUpdateListener;
import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.PLOnVideoSizeChangedListener;

public class PLVideoTextureView extends FrameLayout {

    private String mPath;
    private boolean mPlaying;
    private boolean mLooping;
    private int mDisplayAspectRatio;
    private int mPlaySpeed = 0x00010001;
    /**
     * Options, looping, aspect ratio and speed are only stored here and change nothing on screen,
     * while the library's player applies each of them to playback.
     */
    private AVOptions mOptions;
    private View mBufferingIndicator;
    private IMediaController mMediaController;
    private PLOnInfoListener mOnInfoListener;
    private PLOnErrorListener mOnErrorListener;
    /**
     * The completion, buffering and size-change listeners are kept but never called; the library's
     * player calls them as playback goes on.
     */
    private PLOnCompletionListener mOnCompletionListener;
    private PLOnBufferingUpdateListener mOnBufferingUpdateListener;
    private PLOnVideoSizeChangedListener mOnVideoSizeChangedListener;

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setAVOptions(AVOptions options) {
        mOptions = options;
    }

    public void setBufferingIndicator(View view) {
        mBufferingIndicator = view;
    }

    public void setMediaController(IMediaController controller) {
        mMediaController = controller;
        controller.setAnchorView(this);
    }

    public void setOnInfoListener(PLOnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnErrorListener(PLOnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnCompletionListener(PLOnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(PLOnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(PLOnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    // 打开视频地址；地址为空时回调打开失败
    public void setVideoPath(String path) {
        mPlaying = false;
        if (TextUtils.isEmpty(path)) {
            mPath = null;
            if (mOnErrorListener != null) {
                mOnErrorListener.onError(PLOnErrorListener.ERROR_CODE_OPEN_FAILED);
            }
            return;
        }
        mPath = path;
    }

    public String getVideoPath() {
        return mPath;
    }

    // 未设置地址时不做任何事（与 onResume 里先于地址调用的 start 相符）
    public void start() {
        if (mPath == null || mPlaying) {
            return;
        }
        mPlaying = true;
        if (mBufferingIndicator != null) {
            mBufferingIndicator.setVisibility(View.GONE);
        }
        // The first-frame report comes at once, inside start(); the library's player sends it
        // later, once a frame has been decoded.
        if (mOnInfoListener != null) {
            mOnInfoListener.onInfo(PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        }
    }

    public void pause() {
        mPlaying = false;
    }

    public void stopPlayback() {
        mPlaying = false;
        mPath = null;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void setDisplayAspectRatio(int ratio) {
        mDisplayAspectRatio = ratio;
    }

    public int getDisplayAspectRatio() {
        return mDisplayAspectRatio;
    }

    public void setPlaySpeed(int speed) {
        mPlaySpeed = speed;
    }

    // 没有解码，码率与帧率为 0
    public long getVideoBitrate() {
        return 0;
    }

    public int getVideoFps() {
        return 0;
    }
}
