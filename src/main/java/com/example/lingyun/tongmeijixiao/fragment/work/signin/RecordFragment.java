/*
 * Shows a day-by-day sign-in record: a collapsed calendar drives the selection, and each chosen
 * date fetches that day's rows and lists them. onCreateView binds the views, and onViewCreated
 * calls initView, which shrinks the calendar, titles the host activity with the current year and
 * month, and installs a date listener. The listener clears the mark on the previously picked day,
 * marks the new one and calls initRecycleView. That method cancels any pending request and issues
 * one of two service calls chosen by Constant.USER_TUPE, and a successful reply is shown through
 * loadData. The host activity must be a SignInActivity, since it is cast in several places.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerRecordAdapter;
import com.example.lingyun.tongmeijixiao.apis.SignInApiService;
import com.example.lingyun.tongmeijixiao.beans.SignInData;
import com.example.lingyun.tongmeijixiao.beans.structure.LsSignInDataStructure;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordFragment extends Fragment {
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.rcy_record)
    RecyclerView rcyRecord;
    @BindView(R.id.rl_calendar_layout)
    CalendarLayout rlCalendar;

    /**
     * Last selected date, starting at 0/0/0 so the first pick always differs and queues a hide
     * entry for that zero date.
     */
    private int oldyear = 0;
    private int oldmonth = 0;
    private int oldday = 0;
    private RecyclerRecordAdapter recyclerRecordAdapter;
    /**
     * Current request, kept so it can be cancelled when another date is picked or the view is
     * destroyed.
     */
    private Subscription recordSubscription;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing here stops a late response from reaching loadData after the view has been
        // torn down.
        if (recordSubscription != null) {
            recordSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    private void initView() {
        // The calendar starts collapsed, and the title uses the calendar's current year and month
        // before any date is picked.
        rlCalendar.shrink();
        ((SignInActivity) getActivity()).setTitleText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {
                List<Calendar> commonCalendar = new ArrayList<>();
                int year = calendar.getYear();
                int month = calendar.getMonth();
                int day = calendar.getDay();
                // A white, empty-text entry for the old date is queued only when the date changed;
                // picking the same day again leaves the list empty at this point.
                if (!(oldday == day && oldmonth == month && oldyear == year)) {
                    //隐藏按的点的时间
                    commonCalendar.add(hideSchemeCalendar(oldyear, oldmonth, oldday, getResources().getColor(R.color.white), ""));
                }
                oldyear = year;
                oldmonth = month;
                oldday = day;
                ((SignInActivity) getActivity()).setTitleText(year + "年" + month + "月");
                // Applied in two passes: first the list holding only the old-date entry is set and
                // drawn, then the new date is appended in colorAccent and the list is set again,
                // so the final scheme set clears the old day and marks the new one.
                calendarView.setSchemeDate(commonCalendar);
                calendarView.update();
                commonCalendar.add(getSchemeCalendar(year, month, day, getResources().getColor(R.color.colorAccent), ""));
                calendarView.setSchemeDate(commonCalendar);
                calendarView.setSelectedColor(getResources().getColor(R.color.transparent), getResources().getColor(R.color.colorAccent), getResources().getColor(R.color.colorAccent));
                calendarView.update();
                // Every selection, including a repeat of the same day, triggers a fresh request.
                initRecycleView(year, month, day);
            }
        });
    }

    private void initRecycleView(int year, int month, int day) {
        // Parts are not zero-padded, so month 4 and day 7 end the string with "-4-7".
        String time = year + "-" + month + "-" + day;
        // Cancelling the previous request ensures only the latest date's response can fill the
        // list.
        if (recordSubscription != null) {
            recordSubscription.unsubscribe();
        }

        // Only these two user types issue a request; for any other value no call is made and the
        // list keeps its previous contents.
        if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)) {
            // The username is passed through Base64Utils.getStringFromBase64 before the call,
            // which runs on the IO scheduler and delivers on the main thread so that loadData
            // touches views on the UI thread.
            recordSubscription = ((SignInActivity) getActivity())
                    .getAppComponent()
                    .getRetrofit()//获得封装好的请求控制类
                    .create(SignInApiService.class)//建造并传入服务控制接口类
                    .getLSDataMessage(time, Base64Utils.getStringFromBase64(Constant._USERNAME_))//调用自己定义的这个接口的方法体，获得一个Observable
                    .subscribeOn(Schedulers.io())//设置调度器为IO线程
                    .observeOn(AndroidSchedulers.mainThread())//设置观察者调度器为UI线程
                    .subscribe(new BaseSubscriber<LsSignInDataStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(LsSignInDataStructure recordMapStructure) {
                            //请求成功的回调方法
                            if (recordMapStructure.getSuccess()) {
                                // true is passed on as the adapter's isLingDui flag for this
                                // branch.
                                loadData(recordMapStructure.getRows(), true);
                            }
                        }
                    });


        } else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {
            recordSubscription = ((SignInActivity) getActivity())
                    .getAppComponent()
                    .getRetrofit()
                    .create(SignInApiService.class)
                    .getXSDataMessage(time, Base64Utils.getStringFromBase64(Constant._USERNAME_))//调用自己定义的这个接口的方法体，获得一个Observable
                    .subscribeOn(Schedulers.io())//设置调度器为IO线程
                    .observeOn(AndroidSchedulers.mainThread())//设置观察者调度器为UI线程
                    .subscribe(new BaseSubscriber<LsSignInDataStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(LsSignInDataStructure recordMapStructure) {
                            //请求成功的回调方法
                            if (recordMapStructure.getSuccess()) {
                                // Same response type as the LS branch, but the adapter flag is
                                // false.
                                loadData(recordMapStructure.getRows(), false);
                            }
                        }
                    });
        }
    }

    /**
     * A new adapter and a new vertical LinearLayoutManager are built on every response instead of
     * updating the old ones; the arguments 1 and null go straight to RecyclerRecordAdapter.
     */
    private void loadData(List<SignInData> data, boolean isLingDui) {
        recyclerRecordAdapter = new RecyclerRecordAdapter(data, 1, null, isLingDui);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rcyRecord.setLayoutManager(linearLayoutManager);
        rcyRecord.setAdapter(recyclerRecordAdapter);
    }

    /**
     * Used for the newly selected day, called with colorAccent and empty text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Sets the same fields as getSchemeCalendar; it is called with white to overwrite the previous
     * day's mark.
     */
    private com.haibin.calendarview.Calendar hideSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }
}
