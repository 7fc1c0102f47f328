/*
 * Teacher picker: fetches one page of up to 1000 teachers sorted by id descending and lists their
 * names. A tap returns the teacher's id and name with result code 2 and closes the screen. The
 * reply is used only when its success flag is set; otherwise the list and no-data text stay as the
 * layout left them.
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
import com.example.lingyun.tongmeijixiao.beans.TeacherListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TeacherListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择老师（代课老师），返回 "id" 和 "name"
 */
public class LaoShiSelectActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind; null before it runs.
     */
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_laoshi)
    ListView lvLaoshi;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CommonAdapter<TeacherListBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lao_shi_select);
        // Binding must follow setContentView and precede initView and setListener, which read the
        // bound views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        retrofit.create(JiaoWuApiService.class)
                .getTeacherList(1, 1000, "id", "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TeacherListStructure>(this, false) {
                    @Override
                    public void onSuccess(TeacherListStructure teacherListStructure) {
                        // A reply without success leaves the screen unchanged, with no message.
                        if (teacherListStructure.getSuccess()) {
                            loadData(teacherListStructure.getRows());
                            // Null or empty rows show the no-data text; the adapter is still built
                            // above.
                            if (teacherListStructure.getRows() == null || teacherListStructure.getRows().size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadData(List<TeacherListBean> list) {
        commonAdapter = new CommonAdapter<TeacherListBean>(this, list, R.layout.list_item_org_select) {
            @Override
            protected void bindItemView(int position, BaseViewHolder holder, TeacherListBean item) {
                holder.setText(R.id.tv_select_org, item.getName());
                holder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvLaoshi.setAdapter(commonAdapter);
        lvLaoshi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Read from commonAdapter, which the latest successful reply replaced.
                TeacherListBean item = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id", item.getId());
                intent.putExtra("name", item.getName());
                // Result code 2, not RESULT_OK, so the caller must check for 2 to read id and
                // name.
                setResult(2, intent);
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
        switch (v.getId()) {
            case R.id.back:
                // Finish first, then set the return animation so it applies to this close.
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
