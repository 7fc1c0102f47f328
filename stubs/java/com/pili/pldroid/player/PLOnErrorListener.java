// Stand-in for com.pili.pldroid.player.PLOnErrorListener (七牛 PLDroidPlayer).
package com.pili.pldroid.player;

public interface PLOnErrorListener {
    // 播放器打开失败
    int ERROR_CODE_OPEN_FAILED = -2;

    boolean onError(int errorCode);
}
