/*
 * Shows the weeks of the semester given in the "semesterId" extra and returns the tapped week to
 * the caller. onCreate binds the views. initView then fetches the week data through
 * JiaoWuApiService on an IO thread. loadData runs on the main thread, builds one label per week
 * from the total and installs the adapter and the item click handler. A tap finishes the screen
 * with result code 2, the 1-based week number and the row's label.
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
import com.example.lingyun.tongmeijixiao.beans.WeekBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeekStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZhouShuSelecteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_zhouShu)
    ListView lvZhouShu;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    private CommonAdapter<String> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhou_shu_selecte);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        String semesterId = getIntent().getStringExtra("semesterId");
        retrofit.create(JiaoWuApiService.class)
                .getWeekList(semesterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeekStructure>(this, false) {
                    @Override
                    public void onSuccess(WeekStructure weekStructure) {
                        // A reply without success loads nothing, so the list keeps no adapter and
                        // no click handler.
                        if (weekStructure.getSuccess()) {
                            loadData(weekStructure.getRows());
                        }
                    }
                });
    }

    private void loadData(WeekBean data) {
        List<String> weekList = new ArrayList<>();
        // Labels count from 1. A weekTotal of 3 gives three rows for weeks 1, 2 and 3, and a total
        // of 0 or less gives an empty list.
        for (int i = 0; i < data.getWeekTotal(); i++) {
            weekList.add("第" + (i + 1) + "周");
        }
        commonAdapter = new CommonAdapter<String>(this, weekList, R.layout.list_item_org_select) {
            @Override
            protected void bindItem(int position, BaseViewHolder item, String itemData) {
                item.setText(R.id.tv_select_org, itemData);
                // The icon is made visible on every row.
                item.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvZhouShu.setAdapter(commonAdapter);
        lvZhouShu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = commonAdapter.getItem(position);
                Intent backIntent = new Intent();
                // position counts from 0, so the first row returns whichWeek 1, the same number as
                // in its label.
                backIntent.putExtra("whichWeek", position + 1);
                backIntent.putExtra("name", name);
                // The caller receives code 2 and these two extras in onActivityResult. Tapping
                // back finishes without setting a result.
                setResult(2, backIntent);
                finish();
                setActivityOutAnim();
            }
        });
        // The no-data text is shown only when the total produced no rows.
        if (weekList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            tvNoData.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            finish();
            setActivityOutAnim();
        }
    }
}
