/*
 * Lets the user pick one WeekCalendarBean from the list that JiaoWuApiService.getWeekCalendarList
 * returns, and hands its id, header text and semesterId back to the caller. onCreate starts the
 * request. A successful reply, delivered on the main thread, makes loadData fill the list with
 * each row's getWeekCalenderHead() text, and the no-data text shows when there are no rows.
 * Tapping a row sets result code 1 and finishes.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.WeekCalendarBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeekCalendarListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择学期-学年
 */
public class XueQiXueNianSelectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.lv_weekCalendar)
    ListView lvWeekCalendar;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Set only in loadData, so it stays null until a successful reply arrives; the item listener
     * that reads it is installed in the same call, so it never sees it null.
     */
    CommonAdapter<WeekCalendarBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_qi_xue_nian_select);
        ButterKnife.bind(this);
        // The request is asynchronous, so setListener runs before the reply and back works while
        // the list loads.
        initView();
        setListener();
    }

    private void initView() {
        retrofit.create(JiaoWuApiService.class)
                .getWeekCalendarList("id", "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeekCalendarListStructure>(this, false) {
                    @Override
                    public void onSuccess(WeekCalendarListStructure weekCalendarListStructure) {
                        // With getSuccess() false nothing is shown: there is no adapter, and the
                        // no-data text keeps its layout state.
                        if (weekCalendarListStructure.getSuccess()) {
                            loadData(weekCalendarListStructure.getRows());
                            // Null or empty rows make the no-data text visible; otherwise it is
                            // hidden.
                            if (weekCalendarListStructure.getRows() == null || weekCalendarListStructure.getRows().size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadData(List<WeekCalendarBean> rows) {
        commonAdapter = new CommonAdapter<WeekCalendarBean>(this, rows, R.layout.list_item_org_select) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, WeekCalendarBean item) {
                // Each row's label is its header text, and the same text goes back as "name" when
                // the row is tapped.
                viewHolder.setText(R.id.tv_select_org, item.getWeekCalenderHead());
                viewHolder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvWeekCalendar.setAdapter(commonAdapter);
        lvWeekCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WeekCalendarBean item = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                // The "name" extra carries the header text, not a separate name field.
                intent.putExtra("name", item.getWeekCalenderHead());
                intent.putExtra("semesterId", item.getSemesterId()); // 学年学期Id
                // The caller receives result code 1 with the extras "id", "name" and "semesterId".
                setResult(1, intent);
                finish();
                setActivityOutAnim();
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // Back finishes without calling setResult, so the caller gets the default cancelled
            // result and no semester data.
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

}
