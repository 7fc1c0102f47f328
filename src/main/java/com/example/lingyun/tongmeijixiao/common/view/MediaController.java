/*
 * Player control bar: a half-transparent horizontal strip of three text buttons, 0.5X, 1X and 2X.
 * Each button calls the matching method of OnClickSpeedAdjustListener when one has been set.
 * setAnchorView places the bar along the bottom of the player view it is attached to.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pili.pldroid.player.IMediaController;

/**
 * 直播播放器的控制条：慢速 / 正常 / 快速三个按钮，点击交给 OnClickSpeedAdjustListener。
 * 由 PLVideoTextureView.setMediaController 挂到播放器底部。
 */
public class MediaController extends FrameLayout implements IMediaController {

    private OnClickSpeedAdjustListener mSpeedAdjustListener;

    public MediaController(Context context, boolean useFastForward, boolean disableProgressBar) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER);
        // ARGB value: black at about half opacity.
        bar.setBackgroundColor(0x80000000);
        bar.addView(speedButton(context, "0.5X", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnClickSpeedAdjustListener gives a listener; the
                // same check guards all three buttons.
                if (mSpeedAdjustListener != null) {
                    mSpeedAdjustListener.onClickSlower();
                }
            }
        }));
        bar.addView(speedButton(context, "1X", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpeedAdjustListener != null) {
                    mSpeedAdjustListener.onClickNormal();
                }
            }
        }));
        bar.addView(speedButton(context, "2X", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSpeedAdjustListener != null) {
                    mSpeedAdjustListener.onClickFaster();
                }
            }
        }));
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView speedButton(Context context, String text, OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        // 10 dp converted to pixels, e.g. 20 px on a screen of density 2.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setOnClickListener(listener);
        return button;
    }

    public void setOnClickSpeedAdjustListener(OnClickSpeedAdjustListener listener) {
        mSpeedAdjustListener = listener;
    }

    // 挂在播放器底部
    @Override
    public void setAnchorView(View view) {
        // The parent check stops a second call from adding the view again, which would throw
        // because a view can have only one parent. The params are FrameLayout.LayoutParams, so the
        // bottom gravity only applies when the anchor is a FrameLayout.
        if (getParent() == null && view instanceof ViewGroup) {
            ((ViewGroup) view).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /**
     * One callback per button: 1X calls onClickNormal, 2X calls onClickFaster and 0.5X calls
     * onClickSlower.
     */
    public interface OnClickSpeedAdjustListener {
        void onClickNormal();

        void onClickFaster();

        void onClickSlower();
    }
}
