// Stand-in for com.lcw.library.imagepicker.utils.ImageLoader (ImagePicker library): how the picker
// loads a picture into an ImageView; the app supplies a Glide one.
package com.lcw.library.imagepicker.utils;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imagePath);
}
