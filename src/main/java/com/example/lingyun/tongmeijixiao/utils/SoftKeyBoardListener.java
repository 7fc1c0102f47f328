/*
 * Detects the soft keyboard showing or hiding by watching the height of the window's visible frame
 * on every global layout pass of the decor view. setListener builds an instance, whose constructor
 * registers the layout observer, and then attaches the callback. The observer compares each new
 * height with the last recorded one and calls keyBoardShow or keyBoardHide with the difference.
 * After setListener returns, only the registered observer still refers to the instance.
 */
package com.example.lingyun.tongmeijixiao.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘弹出/收起的监听：看 decorView 可见区域的高度变化，变化超过 200px 视为键盘弹出或收起
 */
public class SoftKeyBoardListener {
    private static final int MIN_KEYBOARD_HEIGHT = 200;
    private final View rootView;
    // 上一次可见区域的高度，0 表示还没记录
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // The first layout pass only records the baseline, so no event can fire before a
                // second pass.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // A change of 200px or less fires nothing and leaves the baseline as it was.
                // Example: baseline 1800, new height 1000 gives keyBoardShow(800), and 1000
                // becomes the new baseline.
                if (rootViewVisibleHeight - visibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // 可见区域变小：键盘弹出
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > MIN_KEYBOARD_HEIGHT) {
                    // 可见区域变大：键盘收起
                    if (onSoftKeyBoardChangeListener != null) {
                        onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // Each call registers one more observer on that activity's decor view; observers from
        // earlier calls stay registered.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = listener;
    }

    public interface OnSoftKeyBoardChangeListener {
        /**
         * height 为键盘高度（px）
         */
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
