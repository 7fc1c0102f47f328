// Stand-in for com.jph.takephoto.model.TResult (TakePhoto library): the pictures one pick returned.
package com.jph.takephoto.model;

import java.util.ArrayList;

public class TResult {

    private final ArrayList<TImage> images;

    private TResult(ArrayList<TImage> images) {
        this.images = images;
    }

    public static TResult of(ArrayList<TImage> images) {
        return new TResult(images);
    }

    public ArrayList<TImage> getImages() {
        return images;
    }

    // 第一张，没有时为 null
    public TImage getImage() {
        return images.isEmpty() ? null : images.get(0);
    }
}
