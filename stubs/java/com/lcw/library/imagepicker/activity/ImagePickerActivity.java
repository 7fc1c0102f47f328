// Stand-in for com.lcw.library.imagepicker.activity.ImagePickerActivity (ImagePicker library): shows
// no grid of its own; it asks Android's picker (ACTION_GET_CONTENT) for one image and/or video,
// turns the Uri into a file path and finishes with the "selectItems" extra.
package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.jph.takephoto.uitl.TUriParse;
import com.lcw.library.imagepicker.ImagePicker;

import java.io.IOException;
import java.util.ArrayList;

public class ImagePickerActivity extends Activity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SHOW_IMAGE = "showImage";
    public static final String EXTRA_SHOW_VIDEO = "showVideo";

    private static final int RC_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        boolean showImage = getIntent().getBooleanExtra(EXTRA_SHOW_IMAGE, true);
        boolean showVideo = getIntent().getBooleanExtra(EXTRA_SHOW_VIDEO, true);
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        if (showImage && showVideo) {
            pick.setType("*/*");
            pick.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            pick.setType(showVideo ? "video/*" : "image/*");
        }
        try {
            startActivityForResult(Intent.createChooser(pick, getIntent().getStringExtra(EXTRA_TITLE)), RC_PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_PICK) {
            return;
        }
        // At most one file comes back, the first of a multiple pick, whereas the library's own
        // grid lets the user select several items.
        Uri uri = null;
        if (resultCode == RESULT_OK && data != null) {
            uri = data.getData();
            if (uri == null && data.getClipData() != null && data.getClipData().getItemCount() > 0) {
                uri = data.getClipData().getItemAt(0).getUri();
            }
        }
        if (uri == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(TUriParse.getFilePathWithUri(uri, this));
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(ImagePicker.EXTRA_SELECT_IMAGES, paths));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
