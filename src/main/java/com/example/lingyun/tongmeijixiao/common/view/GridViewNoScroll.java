/*
 * GridView that reports the height of all its rows instead of a scrolling viewport, by measuring
 * with a very large AT_MOST height.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 不滚动的 GridView：按全部行的高度测量，用于嵌在 ScrollView 中
 */
public class GridViewNoScroll extends GridView {

    public GridViewNoScroll(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifted right by two because MeasureSpec stores the mode in the top two bits, leaving 30
        // bits for size.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
