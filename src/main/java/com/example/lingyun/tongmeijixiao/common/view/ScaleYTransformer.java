/*
 * Page transformer for ViewPager that shrinks page height with distance from the center. Scale is
 * 1 at position 0, falling linearly to 0.9 at ±1 and beyond; for example, position 0.5 gives 0.95.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 轮播图切换效果：两侧的页面在竖直方向缩小，居中的页面为原大小
 */
public class ScaleYTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setScaleY(MIN_SCALE);
        } else {
            // position 为 0 时居中，越靠近 ±1 越小
            page.setScaleY(MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position)));
        }
    }
}
