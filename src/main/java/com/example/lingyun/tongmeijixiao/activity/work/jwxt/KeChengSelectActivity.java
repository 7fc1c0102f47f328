/*
 * Course picker. It reads the semester id from the "id" extra and asks JiaoWuApiService on an IO
 * thread for the courses of Constant._USERNAME_ in that semester. It then fills a ListView on the
 * main thread. A tap returns the row's course id and name with result code 3 and closes the
 * screen; an empty or null reply shows the no-data text.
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
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.LaoShiKeChengListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择科目：当前老师在 "id"（学期 id）这个学期所教的课程，返回 "id" 和 "name"
 */
public class KeChengSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * ButterKnife fills these package-visible fields in bind; they stay null until then.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_kecheng)
    ListView lvKecheng;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CommonAdapter<LaoShiKeChengListStructure> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_select);
        // Must run after setContentView so the bound views exist, and before initView and
        // setListener, which use them.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // Null when the caller gives no "id" extra; it is passed on unchanged.
        String semesterId = getIntent().getStringExtra("id");
        retrofit.create(JiaoWuApiService.class)
                .getLaoShiKeCheng(Constant._USERNAME_, semesterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<LaoShiKeChengListStructure>>(this, false) {
                    @Override
                    public void onSuccess(List<LaoShiKeChengListStructure> list) {
                        // The adapter is built even for an empty reply, so the old rows are
                        // replaced before the no-data text is toggled.
                        loadData(list);
                        if (list == null || list.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        } else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadData(List<LaoShiKeChengListStructure> list) {
        // A new adapter is made per reply, and commonAdapter is what the click handler reads rows
        // from.
        commonAdapter = new CommonAdapter<LaoShiKeChengListStructure>(this, list, R.layout.list_item_org_select) {
            @Override
            protected void bindItemView(int position, BaseViewHolder holder, LaoShiKeChengListStructure item) {
                holder.setText(R.id.tv_select_org, item.getCourseName());
                holder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvKecheng.setAdapter(commonAdapter);
        lvKecheng.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LaoShiKeChengListStructure item = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id", item.getCourseId());
                intent.putExtra("name", item.getCourseName());
                // Result code 3, not RESULT_OK, so the caller must check for 3 to read id and
                // name.
                setResult(3, intent);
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
        // Only the back view is registered with this listener, so it is the only case.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
