/*
 * Draws a full background ring, then a progress arc from the top, clockwise, covering current/max
 * of the circle. Stroke width and both colors are read from resources once, in the constructor.
 * Both setters store the value and invalidate, so the next onDraw reflects it.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.example.lingyun.tongmeijixiao.R;

/**
 * 圆环进度：灰色底环上从顶部顺时针画出 当前进度/最大进度 的弧
 */
public class RingProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mStrokeWidth;
    private final int mRingColor;
    private final int mProgressColor;
    /**
     * Defaults give an empty ring: 0 out of 100.
     */
    private int mMaxProgress = 100;
    private int mCurrentProgress = 0;

    public RingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStrokeWidth = getResources().getDimension(R.dimen.common_ring_stroke_width);
        mRingColor = getResources().getColor(R.color.common_ring_bg);
        mProgressColor = getResources().getColor(R.color.common_ring_progress);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setCurrentProgress(int currentProgress) {
        mCurrentProgress = currentProgress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Side of the largest square inside the padding; the next two lines center that square
        // along the longer axis.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float half = mStrokeWidth / 2;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Inset by half the stroke because strokes are centered on the path, so the drawn ring
        // stays inside the square.
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        // 底环
        mPaint.setColor(mRingColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        // 进度弧，超出范围时按 0 或满圈画
        if (mMaxProgress > 0 && mCurrentProgress > 0) {
            float sweep = 360f * Math.min(mCurrentProgress, mMaxProgress) / mMaxProgress;
            mPaint.setColor(mProgressColor);
            canvas.drawArc(mRect, -90, sweep, false, mPaint);
        }
    }
}
