// Stand-in for com.jph.takephoto.app.TakePhoto (TakePhoto library): picks pictures through Android's
// own picker and hands them back to a TakeResultListener. The host forwards onCreate,
// onSaveInstanceState and onActivityResult.
package com.jph.takephoto.app;

import android.content.Intent;
import android.os.Bundle;

import com.jph.takephoto.model.TResult;

public interface TakePhoto {

    // 从相册选最多 limit 张
    void onPickMultiple(int limit);

    void onCreate(Bundle savedInstanceState);

    void onSaveInstanceState(Bundle outState);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
