/*
 * Stores the video view, loading layout and stats text view from the layout into a
 * DuoMeiTiZhiBoActivity, and nulls all three on unbind. The target stays set between construction
 * and unbind, and a second unbind throws because the target has already been cleared.
 */
package com.example.lingyun.tongmeijixiao.activity.work.dmtzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.pili.pldroid.player.widget.PLVideoTextureView;

public class DuoMeiTiZhiBoActivity_ViewBinding<T extends DuoMeiTiZhiBoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public DuoMeiTiZhiBoActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or has the wrong class, naming the
        // field in the message.
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.PLVideoView, "field 'mVideoView'", PLVideoTextureView.class);
        target.loadingView = Utils.findRequiredViewAsType(source, R.id.LoadingView, "field 'loadingView'", LinearLayout.class);
        target.mStatInfoTextView = Utils.findRequiredViewAsType(source, R.id.StatInfoTextView, "field 'mStatInfoTextView'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Fails fast on a repeated unbind instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mVideoView = null;
        target.loadingView = null;
        target.mStatInfoTextView = null;

        this.target = null;
    }
}
