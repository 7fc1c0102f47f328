// Stand-in for com.pili.pldroid.player.IMediaController (七牛 PLDroidPlayer): the control bar that
// PLVideoTextureView.setMediaController takes; the player anchors it to itself.
package com.pili.pldroid.player;

import android.view.View;

public interface IMediaController {
    void setAnchorView(View view);
}
