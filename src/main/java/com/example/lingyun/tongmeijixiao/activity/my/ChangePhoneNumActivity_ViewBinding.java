/*
 * Binds the six views of the phone-change screen into a ChangePhoneNumActivity by id: the back
 * icon, the old and new number inputs, the code input, the get-code text and the save text. It
 * fails at once if any view is missing or of another type. unbind nulls all six fields and the
 * target so the activity no longer holds them, and throws if it has already been called.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.lingyun.tongmeijixiao.R;

public class ChangePhoneNumActivity_ViewBinding<T extends ChangePhoneNumActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChangePhoneNumActivity_ViewBinding(T target, View source) {
    // The target is stored first because unbind reads it back to reach the fields.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.edtOldPhone = Utils.findRequiredViewAsType(source, R.id.edt_old_phone, "field 'edtOldPhone'", EditText.class);
    target.edtNewPhone = Utils.findRequiredViewAsType(source, R.id.edt_new_phone, "field 'edtNewPhone'", EditText.class);
    target.edtGetCode = Utils.findRequiredViewAsType(source, R.id.edt_get_code, "field 'edtGetCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.edtOldPhone = null;
    target.edtNewPhone = null;
    target.edtGetCode = null;
    target.tvGetCode = null;
    target.tvSave = null;

    this.target = null;
  }
}
