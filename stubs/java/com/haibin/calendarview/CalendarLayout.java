// Stand-in for com.haibin.calendarview.CalendarLayout (CalendarView library): a vertical layout
// holding a CalendarView (a direct child) above the content; shrink() folds the calendar to the
// week of the selected day.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    // 收起为周视图
    public void shrink() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).setWeekMode(true);
            }
        }
    }
}
