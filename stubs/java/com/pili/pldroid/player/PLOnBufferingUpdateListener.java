// Stand-in for com.pili.pldroid.player.PLOnBufferingUpdateListener (七牛 PLDroidPlayer).
package com.pili.pldroid.player;

public interface PLOnBufferingUpdateListener {
    void onBufferingUpdate(int percent);
}
