// Stand-in for com.haibin.calendarview.CalendarView (CalendarView library): a small working month
// calendar. It draws a week bar and six weeks of the shown month (days of the next and previous
// month in grey), marks today, the selected day and the scheme days (a dot in the scheme colour).
// A tap selects a day (a grey day also turns to its month) and calls the OnDateSelectedListener;
// setting the listener reports the current selection (today at first) with isClick false.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends View {

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;

    private final int mCurYear;
    private final int mCurMonth;
    private final int mCurDay;
    // 显示的月份与选中的日期，月份 1-12
    private int mShowYear;
    private int mShowMonth;
    private int mSelYear;
    private int mSelMonth;
    private int mSelDay;
    private boolean mWeekMode;

    private int mSelectedThemeColor = 0xFFE0E0E0;
    private int mSelectedTextColor = 0xFF333333;
    private List<Calendar> mSchemes = new ArrayList<>();
    private OnDateSelectedListener mListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        mCurYear = now.get(java.util.Calendar.YEAR);
        mCurMonth = now.get(java.util.Calendar.MONTH) + 1;
        mCurDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        mShowYear = mSelYear = mCurYear;
        mShowMonth = mSelMonth = mCurMonth;
        mSelDay = mCurDay;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(15 * mDensity);
    }

    public int getCurYear() {
        return mCurYear;
    }

    public int getCurMonth() {
        return mCurMonth;
    }

    public void setOnDateSelectedListener(OnDateSelectedListener listener) {
        mListener = listener;
        if (listener != null) {
            listener.onDateSelected(selected(), false);
        }
    }

    // 标记的日期（整体替换）
    public void setSchemeDate(List<Calendar> schemes) {
        mSchemes = new ArrayList<>(schemes);
    }

    /**
     * The third argument is ignored because this stub draws no lunar text; the library uses it to
     * colour the lunar line of the selected day.
     */
    public void setSelectedColor(int selectedThemeColor, int selectedTextColor, int selectedLunarTextColor) {
        mSelectedThemeColor = selectedThemeColor;
        mSelectedTextColor = selectedTextColor;
    }

    public void update() {
        invalidate();
    }

    /**
     * The calendar drops to the single week row at once, while the library's CalendarLayout.shrink
     * animates the fold.
     */
    void setWeekMode(boolean weekMode) {
        mWeekMode = weekMode;
        requestLayout();
        invalidate();
    }

    private Calendar selected() {
        Calendar c = new Calendar();
        c.setYear(mSelYear);
        c.setMonth(mSelMonth);
        c.setDay(mSelDay);
        return c;
    }

    private float barHeight() {
        return 36 * mDensity;
    }

    private float cellHeight() {
        return 48 * mDensity;
    }

    private int rowCount() {
        return mWeekMode ? 1 : 6;
    }

    // 第一格（周日）对应的日期
    private java.util.Calendar firstCell() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(mShowYear, mShowMonth - 1, 1);
        c.add(java.util.Calendar.DAY_OF_MONTH, 1 - c.get(java.util.Calendar.DAY_OF_WEEK));
        if (mWeekMode) {
            // 周视图：选中日所在的一行
            java.util.Calendar sel = java.util.Calendar.getInstance();
            sel.clear();
            sel.set(mSelYear, mSelMonth - 1, mSelDay);
            int days = (int) Math.round((sel.getTimeInMillis() - c.getTimeInMillis()) / (24.0 * 3600 * 1000));
            c.add(java.util.Calendar.DAY_OF_MONTH, days / 7 * 7);
        }
        return c;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) (barHeight() + rowCount() * cellHeight());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / 7f;
        float textOffset = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * (i + 0.5f), barHeight() / 2 + textOffset, mTextPaint);
        }
        java.util.Calendar c = firstCell();
        for (int row = 0; row < rowCount(); row++) {
            for (int col = 0; col < 7; col++) {
                int y = c.get(java.util.Calendar.YEAR);
                int m = c.get(java.util.Calendar.MONTH) + 1;
                int d = c.get(java.util.Calendar.DAY_OF_MONTH);
                float cx = cellWidth * (col + 0.5f);
                float cy = barHeight() + cellHeight() * (row + 0.5f);
                boolean isSelected = y == mSelYear && m == mSelMonth && d == mSelDay;
                if (isSelected && Color.alpha(mSelectedThemeColor) != 0) {
                    mFillPaint.setColor(mSelectedThemeColor);
                    canvas.drawCircle(cx, cy, Math.min(cellWidth, cellHeight()) * 0.4f, mFillPaint);
                }
                Calendar scheme = findScheme(y, m, d);
                if (scheme != null && scheme.getSchemeColor() != 0) {
                    mFillPaint.setColor(scheme.getSchemeColor());
                    canvas.drawCircle(cx, cy + cellHeight() * 0.32f, 3 * mDensity, mFillPaint);
                }
                if (isSelected) {
                    mTextPaint.setColor(mSelectedTextColor);
                } else if (y == mCurYear && m == mCurMonth && d == mCurDay) {
                    mTextPaint.setColor(0xFFE53935);
                } else if (m == mShowMonth || mWeekMode) {
                    mTextPaint.setColor(0xFF333333);
                } else {
                    mTextPaint.setColor(0xFFBBBBBB);
                }
                canvas.drawText(String.valueOf(d), cx, cy + textOffset, mTextPaint);
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    private Calendar findScheme(int y, int m, int d) {
        Calendar found = null;
        for (Calendar s : mSchemes) {
            if (s.getYear() == y && s.getMonth() == m && s.getDay() == d) {
                found = s;
            }
        }
        return found;
    }

    /**
     * A tap is the only way to change month here, by hitting a grey day of the next or previous
     * month; there is no horizontal swipe between months as in the library, whose calendar pages
     * through months.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
            float y = event.getY() - barHeight();
            if (y < 0 || getWidth() == 0) {
                return true;
            }
            int row = (int) (y / cellHeight());
            int col = (int) (event.getX() / (getWidth() / 7f));
            if (row >= rowCount() || col < 0 || col > 6) {
                return true;
            }
            java.util.Calendar c = firstCell();
            c.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
            mSelYear = mShowYear = c.get(java.util.Calendar.YEAR);
            mSelMonth = mShowMonth = c.get(java.util.Calendar.MONTH) + 1;
            mSelDay = c.get(java.util.Calendar.DAY_OF_MONTH);
            invalidate();
            if (mListener != null) {
                mListener.onDateSelected(selected(), true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnDateSelectedListener {
        void onDateSelected(Calendar calendar, boolean isClick);
    }
}
