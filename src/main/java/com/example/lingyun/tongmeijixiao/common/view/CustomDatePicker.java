/*
 * Builds a bottom-anchored dialog of five NumberPicker wheels and hands the chosen moment to
 * ResultHandler. The constructor parses the start and end boundaries and sets the year wheel from
 * them, so both must be non-null strings in the date-and-time pattern. show() positions the wheels
 * from a string clamped into the range, then opens the dialog. Year or month changes recompute the
 * day wheel's maximum, and confirm rebuilds a Calendar from the wheels, clamps it again and
 * formats it.
 */
package com.example.lingyun.tongmeijixiao.common.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期时间选择对话框：年、月、日、时、分五个滚轮，点“确定”后以 "yyyy-MM-dd HH:mm" 回调。
 * 开始、结束时间与 show() 的参数都用 "yyyy-MM-dd HH:mm"（show 也接受 "yyyy-MM-dd"）。
 * 只选日期时（showSpecificTime(false)）时和分不显示，回调串仍带着时分，调用方自行截取日期部分。
 */
public class CustomDatePicker {
    private static final String FORMAT_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";
    /**
     * Pads month, day, hour and minute wheels to two digits, e.g. 5 shows as "05"; the year wheel
     * gets no formatter and shows plain numbers.
     */
    private static final NumberPicker.Formatter TWO_DIGITS = new NumberPicker.Formatter() {
        @Override
        public String format(int value) {
            return String.format(Locale.CHINA, "%02d", value);
        }
    };

    public interface ResultHandler {
        void handle(String time);
    }

    private final ResultHandler mHandler;
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Dialog mDialog;
    private final NumberPicker mYear, mMonth, mDay, mHour, mMinute;
    private final View mTimeLayout;
    /**
     * Wrap setting shared by all five wheels; applyLoop reapplies it in show() and after every
     * day-range change.
     */
    private boolean mIsLoop = true;

    public CustomDatePicker(Context context, String title, ResultHandler resultHandler, String startDate, String endDate) {
        mHandler = resultHandler;
        mStart = parse(startDate, FORMAT_TIME);
        mEnd = parse(endDate, FORMAT_TIME);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.custom_date_picker);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }

        ((TextView) mDialog.findViewById(R.id.tv_date_picker_title)).setText(title);
        // Only the year wheel is bounded by the range; month, day, hour and minute are not, so
        // confirm clamps instead. With a range starting 2020-03-01 10:00, picking 2020-01-15
        // returns the start time.
        mYear = initPicker(R.id.np_date_picker_year, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), null);
        mMonth = initPicker(R.id.np_date_picker_month, 1, 12, TWO_DIGITS);
        // Starts at 1..31; updateDayRange later narrows the maximum to the real length of the
        // selected month.
        mDay = initPicker(R.id.np_date_picker_day, 1, 31, TWO_DIGITS);
        mHour = initPicker(R.id.np_date_picker_hour, 0, 23, TWO_DIGITS);
        mMinute = initPicker(R.id.np_date_picker_minute, 0, 59, TWO_DIGITS);
        mTimeLayout = mDialog.findViewById(R.id.ll_date_picker_time);

        // 年或月变了，日的上限跟着变
        NumberPicker.OnValueChangeListener dayUpdater = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange();
            }
        };
        mYear.setOnValueChangedListener(dayUpdater);
        mMonth.setOnValueChangedListener(dayUpdater);

        mDialog.findViewById(R.id.tv_date_picker_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.findViewById(R.id.tv_date_picker_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() zeroes seconds and milliseconds, so the result and the clamp comparison
                // depend only on wheel values; the month wheel is 1-based while Calendar months
                // are 0-based, hence the minus one.
                Calendar selected = Calendar.getInstance();
                selected.clear();
                selected.set(mYear.getValue(), mMonth.getValue() - 1, mDay.getValue(),
                        mHour.getValue(), mMinute.getValue());
                mHandler.handle(format(clamp(selected)));
                mDialog.dismiss();
            }
        });
    }

    /**
     * 打开对话框，滚轮停在 time 上；time 解析不了时停在当前时间，超出范围时停在开始或结束时间
     */
    public void show(String time) {
        // Tries the date-and-time pattern first, then date only (which yields 00:00), then falls
        // back to now.
        Calendar c = parse(time, FORMAT_TIME);
        if (c == null) {
            c = parse(time, FORMAT_DATE);
        }
        if (c == null) {
            c = Calendar.getInstance();
        }
        c = clamp(c);
        mYear.setValue(c.get(Calendar.YEAR));
        mMonth.setValue(c.get(Calendar.MONTH) + 1);
        // setValue does not fire the change listener, so the day maximum is refreshed by hand
        // before the day is set; otherwise a day of 31 after a February display would be capped at
        // 28 or 29.
        updateDayRange();
        mDay.setValue(c.get(Calendar.DAY_OF_MONTH));
        mHour.setValue(c.get(Calendar.HOUR_OF_DAY));
        mMinute.setValue(c.get(Calendar.MINUTE));
        applyLoop();
        mDialog.show();
    }

    /**
     * true 时显示时、分滚轮
     */
    public void showSpecificTime(boolean show) {
        // GONE only hides the hour and minute wheels; confirm still reads them, so the result
        // carries whatever time show() put there.
        mTimeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * true 时滚轮首尾相接循环滚动
     */
    public void setIsLoop(boolean isLoop) {
        mIsLoop = isLoop;
        applyLoop();
    }

    private NumberPicker initPicker(int id, int min, int max, NumberPicker.Formatter formatter) {
        NumberPicker picker = (NumberPicker) mDialog.findViewById(id);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setFormatter(formatter);
        // 只能滚动选择，不弹出输入法
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        return picker;
    }

    private void updateDayRange() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // Day 1 keeps the date valid for any month; getActualMaximum then gives e.g. 29 for
        // February 2024 and 28 for February 2023, and a day wheel above the new maximum is lowered
        // to it.
        c.set(mYear.getValue(), mMonth.getValue() - 1, 1);
        mDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Reapplies the shared loop setting after the maximum changes.
        applyLoop();
    }

    private void applyLoop() {
        mYear.setWrapSelectorWheel(mIsLoop);
        mMonth.setWrapSelectorWheel(mIsLoop);
        mDay.setWrapSelectorWheel(mIsLoop);
        mHour.setWrapSelectorWheel(mIsLoop);
        mMinute.setWrapSelectorWheel(mIsLoop);
    }

    /**
     * Both boundaries are inclusive; outside them a clone is returned, so callers never hold or
     * change mStart or mEnd themselves.
     */
    private Calendar clamp(Calendar c) {
        if (c.before(mStart)) {
            return (Calendar) mStart.clone();
        }
        if (c.after(mEnd)) {
            return (Calendar) mEnd.clone();
        }
        return c;
    }

    /**
     * Returns null for null or unparseable input; non-lenient parsing makes "2021-02-30" or month
     * 13 fail instead of rolling over into the next month or year.
     */
    private static Calendar parse(String time, String pattern) {
        if (time == null) {
            return null;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setLenient(false);
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(sdf.parse(time.trim()));
            return c;
        } catch (ParseException e) {
            return null;
        }
    }

    private static String format(Calendar c) {
        return new SimpleDateFormat(FORMAT_TIME, Locale.CHINA).format(c.getTime());
    }
}
