/*
 * Base activity that owns one TakePhoto helper, created on first use, and forwards to it the
 * lifecycle calls it needs; subclasses override takeSuccess, takeFail or takeCancel to get
 * results. onCreate, onSaveInstanceState and onActivityResult each pass their arguments to the
 * helper before the superclass runs. The helper reports back through the three listener methods,
 * which do nothing here.
 */
package com.example.lingyun.tongmeijixiao.common.activity;

import android.content.Intent;
import android.os.Bundle;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.TResult;

/**
 * 需要选图片的页面的基类，选好的图片从 takeSuccess 返回
 */
public class TakePhotoActivity extends BaseActivity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Built on first call with this activity as both host and result listener, and every later
     * call returns that same instance, so the lifecycle forwards and subclass calls all share one
     * helper state.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhotoImpl(this, this);
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
