/*
 * Lets the user drag the top child (surface) along one axis to uncover the child whose id setDrag
 * gave (bottom). ViewDragHelper tracks touches. DragCallback clamps the surface between closed and
 * open, stores the offset in mOffset and moves the bottom view with it; onLayout reads mOffset so
 * relayouts keep the position. On release the surface settles open or closed, and computeScroll
 * keeps the animation going. Until setDrag names an existing child, there is no bottom view and
 * touches pass through unchanged.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑显示按钮的列表行。
 * 子 view 有两个：底层（setDrag 给出的 id，放删除/取消等按钮）和表层（另一个子 view，即列表行本身）。
 * 拖动表层露出底层；松手时过半或快速滑动则停在打开位置，否则收回。打开状态下点一下会收回。
 */
public class SwipeLayout extends FrameLayout {

    public enum DragEdge {Left, Right, Top, Bottom}

    /**
     * LayDown：底层固定在边上，表层移开后露出；PullOut：底层贴着表层一起被拉出
     */
    public enum ShowMode {LayDown, PullOut}

    private final ViewDragHelper mDragHelper;
    private DragEdge mDragEdge = DragEdge.Right;
    private ShowMode mShowMode = ShowMode.PullOut;
    /**
     * NO_ID until setDrag; while so, getBottomView returns null and both touch handlers fall back
     * to default behaviour.
     */
    private int mDragChildId = View.NO_ID;
    private boolean mSwipeEnabled = true;
    // 表层相对原位的偏移，水平方向为 x，竖直方向为 y
    private int mOffset;
    // 本次手势是否拖动过表层
    private boolean mDragged;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    /**
     * 底层从哪条边拉出，以及底层子 view 的 id
     */
    public void setDrag(DragEdge dragEdge, int childId) {
        mDragEdge = dragEdge;
        mDragChildId = childId;
        // Reset because an offset valid for the old edge may have the wrong sign or axis for the
        // new one.
        mOffset = 0;
        View surface = getSurfaceView();
        if (surface != null) {
            // 表层画在底层之上
            surface.bringToFront();
        }
        requestLayout();
    }

    public void setShowMode(ShowMode showMode) {
        mShowMode = showMode;
        requestLayout();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        mSwipeEnabled = swipeEnabled;
        // Disabling while open stops any settle and lays the surface out closed; disabling while
        // closed changes nothing else.
        if (!swipeEnabled && mOffset != 0) {
            mDragHelper.abort();
            mOffset = 0;
            requestLayout();
        }
    }

    private View getBottomView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (mDragChildId != View.NO_ID && child.getId() == mDragChildId) {
                return child;
            }
        }
        return null;
    }

    // 表层：最上面的一个非底层子 view
    private View getSurfaceView() {
        // Scans from the last child, which draws on top, so the surface is the topmost child that
        // is not the bottom view; setDrag's bringToFront makes that the row.
        View bottom = getBottomView();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child != bottom) {
                return child;
            }
        }
        return null;
    }

    private boolean isHorizontal() {
        return mDragEdge == DragEdge.Left || mDragEdge == DragEdge.Right;
    }

    /**
     * Drag distance equals the bottom view's measured size on the drag axis, e.g. a 160 px wide
     * button panel dragged from the Right gives an open offset of -160.
     */
    private int getRange() {
        View bottom = getBottomView();
        if (bottom == null) {
            return 0;
        }
        return isHorizontal() ? bottom.getMeasuredWidth() : bottom.getMeasuredHeight();
    }

    // 打开时表层的偏移：从右边或下边拉出时为负
    private int getOpenOffset() {
        return (mDragEdge == DragEdge.Right || mDragEdge == DragEdge.Bottom) ? -getRange() : getRange();
    }

    private int clampOffset(int offset) {
        int open = getOpenOffset();
        // Keeps the offset between 0 and the open offset whatever its sign. With open -160: -200
        // becomes -160, 30 becomes 0, and -80 stays. With open 160 the allowed span is 0..160.
        return open < 0 ? Math.max(open, Math.min(0, offset)) : Math.max(0, Math.min(open, offset));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int dx = isHorizontal() ? mOffset : 0;
        int dy = isHorizontal() ? 0 : mOffset;
        int l = getPaddingLeft() + dx;
        int t = getPaddingTop() + dy;
        // Surface is placed at the padding origin shifted by mOffset, using its measured size.
        surface.layout(l, t, l + surface.getMeasuredWidth(), t + surface.getMeasuredHeight());
        layoutBottomView(surface);
    }

    // 按表层当前位置摆放底层
    private void layoutBottomView(View surface) {
        View bottom = getBottomView();
        if (bottom == null) {
            return;
        }
        int w = bottom.getMeasuredWidth();
        int h = bottom.getMeasuredHeight();
        boolean pullOut = mShowMode == ShowMode.PullOut;
        int l = getPaddingLeft();
        int t = getPaddingTop();
        // LayDown keeps the bottom view at the container edge; PullOut puts it flush against the
        // surface edge. For Right, a surface moved 160 px left shows the bottom view's 160 px
        // sliding in from the right.
        switch (mDragEdge) {
            case Left:
                l = pullOut ? surface.getLeft() - w : getPaddingLeft();
                break;
            case Right:
                l = pullOut ? surface.getRight() : getWidth() - getPaddingRight() - w;
                break;
            case Top:
                t = pullOut ? surface.getTop() - h : getPaddingTop();
                break;
            case Bottom:
                t = pullOut ? surface.getBottom() : getHeight() - getPaddingBottom() - h;
                break;
        }
        bottom.layout(l, t, l + w, t + h);
    }

    // 表层滑到给定偏移（0 为收回）
    private void smoothSlideTo(int offset) {
        View surface = getSurfaceView();
        int x = getPaddingLeft() + (isHorizontal() ? offset : 0);
        int y = getPaddingTop() + (isHorizontal() ? 0 : offset);
        // True while the slide still has to move, so the invalidate keeps computeScroll stepping
        // it.
        if (mDragHelper.smoothSlideViewTo(surface, x, y)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts undragged; onViewPositionChanged sets the flag only while the
            // user is actually dragging.
            mDragged = false;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        // 打开状态下点一下（没有拖动）后收回，点到的按钮照常触发点击
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && !mDragged && mOffset != 0 && mSwipeEnabled) {
            smoothSlideTo(0);
        }
        return handled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled || getBottomView() == null) {
            return false;
        }
        // The helper intercepts only once movement passes touch slop on an axis with a nonzero
        // drag range, so plain taps reach the children.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mSwipeEnabled || getBottomView() == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can follow it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Advances a settle started by smoothSlideTo or onViewReleased one frame and asks for
        // another frame until it ends.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 被 RecyclerView 回收后以收起状态复用
        mDragHelper.abort();
        // Reset so the view comes back closed when it is attached again.
        mOffset = 0;
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the surface is captured; a drag starting on the bottom view captures the
            // surface directly instead, so the user can drag from either layer.
            View surface = getSurfaceView();
            if (child == surface) {
                return true;
            }
            // 在底层上拖动时也拖表层
            if (child == getBottomView() && surface != null) {
                mDragHelper.captureChildView(surface, pointerId);
            }
            return false;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range only on the drag axis lets the helper detect drags in that direction
            // and ignore the other one.
            return isHorizontal() ? getRange() : 0;
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            return isHorizontal() ? 0 : getRange();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the surface on the other axis; along the drag axis the position is converted
            // to an offset, clamped, and converted back.
            if (!isHorizontal()) {
                return child.getLeft();
            }
            return getPaddingLeft() + clampOffset(left - getPaddingLeft());
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (isHorizontal()) {
                return child.getTop();
            }
            return getPaddingTop() + clampOffset(top - getPaddingTop());
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // Updated during user drags and during settling, so a layout pass in the middle of an
            // animation keeps the current position.
            mOffset = isHorizontal() ? left - getPaddingLeft() : top - getPaddingTop();
            // Settle animations do not count as a drag, so a later tap still closes the row.
            if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_DRAGGING) {
                mDragged = true;
                // 拖动时不让列表抢走事件
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
            }
            // Moves the bottom view with the surface without a full layout pass.
            layoutBottomView(changedView);
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // A fast release opens if it moves toward open and closes otherwise. A slow release
            // opens past half the range: with open -160, an offset of -90 opens (90 > 80) and -70
            // closes.
            int open = getOpenOffset();
            float vel = isHorizontal() ? xvel : yvel;
            boolean toOpen;
            if (Math.abs(vel) > mDragHelper.getMinVelocity()) {
                // 朝打开方向快速滑动则打开
                toOpen = open < 0 ? vel < 0 : vel > 0;
            } else {
                toOpen = Math.abs(mOffset) > Math.abs(open) / 2;
            }
            int offset = toOpen ? open : 0;
            int x = getPaddingLeft() + (isHorizontal() ? offset : 0);
            int y = getPaddingTop() + (isHorizontal() ? 0 : offset);
            // Animates the released surface to open or closed; computeScroll carries it on.
            if (mDragHelper.settleCapturedViewAt(x, y)) {
                ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
            }
        }
    }
}
