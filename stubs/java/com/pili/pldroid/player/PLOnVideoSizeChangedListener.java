// Stand-in for com.pili.pldroid.player.PLOnVideoSizeChangedListener (七牛 PLDroidPlayer).
package com.pili.pldroid.player;

public interface PLOnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height);
}
