/*
 * Looks up the seven views the message detail screen needs, including the WebView, the attachment
 * list and its container, and writes them into the activity's fields. Each lookup throws at once
 * if its id is missing or its view has another class, and names the field in the message. Unbind
 * sets every field and the held activity back to null. Because target is cleared, unbind works
 * once and a second call throws IllegalStateException.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.tvMessageDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_detail_title, "field 'tvMessageDetailTitle'", TextView.class);
        target.webMessageDetail = Utils.findRequiredViewAsType(source, R.id.web_message_detail, "field 'webMessageDetail'", WebView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Looked up as ListViewNoScroll, so the layout must declare that class or a subclass of
        // it, not a plain ListView.
        target.lvAttachment = Utils.findRequiredViewAsType(source, R.id.lv_attachment, "field 'lvAttachment'", ListViewNoScroll.class);
        target.rlAttachment = Utils.findRequiredViewAsType(source, R.id.rl_attachment, "field 'rlAttachment'", RelativeLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.back = null;
        target.tvMessageDetailTitle = null;
        target.webMessageDetail = null;
        target.tvTitle = null;
        target.lvAttachment = null;
        target.rlAttachment = null;
        target.tvTime = null;

        this.target = null;
    }
}
