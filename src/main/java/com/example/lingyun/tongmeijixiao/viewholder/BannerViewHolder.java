/*
 * A banner page for the mzbanner library. createView makes one stretched ImageView and onBind sets
 * the Integer resource on it, so onBind relies on createView having run first.
 */
package com.example.lingyun.tongmeijixiao.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * 首页 banner 的一页：显示一张图片资源
 */
public class BannerViewHolder implements MZViewHolder<Integer> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return mImageView;
    }

    @Override
    public void onBind(Context context, int position, Integer data) {
        mImageView.setImageResource(data);
    }
}
