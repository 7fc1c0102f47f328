/*
 * Binds the single WebView field of ChengJiChaXunFragment by id and nulls it in unbind(), which
 * throws if the bindings were already cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.cjcx;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ChengJiChaXunFragment_ViewBinding<T extends ChengJiChaXunFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ChengJiChaXunFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the layout lacks web_chengjichaxun or that view is not a WebView.
    target.webChengjichaxun = Utils.findRequiredViewAsType(source, R.id.web_chengjichaxun, "field 'webChengjichaxun'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.webChengjichaxun = null;

    this.target = null;
  }
}
