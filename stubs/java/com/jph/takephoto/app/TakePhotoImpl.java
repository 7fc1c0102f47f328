// Stand-in for com.jph.takephoto.app.TakePhotoImpl (TakePhoto library): opens Android's picker
// (ACTION_GET_CONTENT, image/*) from an Activity or a support Fragment, turns the returned Uris into
// file paths and reports them to the TakeResultListener.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.uitl.TUriParse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoImpl implements TakePhoto {

    public static final int RC_PICK_MULTIPLE = 1008;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final TakeResultListener mListener;
    private int mLimit = 1;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        mActivity = activity;
        mFragment = null;
        mListener = listener;
    }

    public TakePhotoImpl(Fragment fragment, TakeResultListener listener) {
        mActivity = null;
        mFragment = fragment;
        mListener = listener;
    }

    private Context getContext() {
        return mFragment != null ? mFragment.getActivity() : mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mLimit = savedInstanceState.getInt("takephoto_limit", 1);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("takephoto_limit", mLimit);
    }

    /**
     * Uses Android's own document picker instead of the library's multi-select album; the limit is
     * not enforced while picking and only trims the result, so extra choices are dropped silently.
     */
    @Override
    public void onPickMultiple(int limit) {
        mLimit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
        try {
            if (mFragment != null) {
                mFragment.startActivityForResult(intent, RC_PICK_MULTIPLE);
            } else {
                mActivity.startActivityForResult(intent, RC_PICK_MULTIPLE);
            }
        } catch (ActivityNotFoundException e) {
            mListener.takeFail(TResult.of(new ArrayList<TImage>()), "没有可用的相册");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != RC_PICK_MULTIPLE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            mListener.takeCancel();
            return;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<TImage> images = new ArrayList<>();
        try {
            for (Uri uri : uris) {
                if (images.size() >= mLimit) {
                    break;
                }
                images.add(TImage.of(TUriParse.getFilePathWithUri(uri, getContext())));
            }
        } catch (IOException e) {
            mListener.takeFail(TResult.of(images), "图片读取失败");
            return;
        }
        if (images.isEmpty()) {
            mListener.takeCancel();
        } else {
            mListener.takeSuccess(TResult.of(images));
        }
    }
}
