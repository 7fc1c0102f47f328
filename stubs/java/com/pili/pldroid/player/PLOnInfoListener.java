// Stand-in for com.pili.pldroid.player.PLOnInfoListener (七牛 PLDroidPlayer).
package com.pili.pldroid.player;

public interface PLOnInfoListener {
    // 第一帧视频已渲染
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    void onInfo(int what, int extra);
}
