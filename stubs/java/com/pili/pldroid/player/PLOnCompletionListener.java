// Stand-in for com.pili.pldroid.player.PLOnCompletionListener (七牛 PLDroidPlayer).
package com.pili.pldroid.player;

public interface PLOnCompletionListener {
    void onCompletion();
}
