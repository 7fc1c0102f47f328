/*
 * Lets the user pick a classroom and returns the choice to the screen that started it. initView
 * requests the classroom list from JiaoWuApiService on an io thread and handles the reply on the
 * main thread. A successful reply goes to loadData, which fills the ListView and sets the no-data
 * hint. Tapping a row puts the classroom's id and code into the result and finishes; the back
 * arrow finishes with no result.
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
import com.example.lingyun.tongmeijixiao.beans.ClassRoomListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ClassRoomListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 教室选择activity
 */
public class JiaoShiSelecteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_jiaoshi_name)
    ListView lvJiaoshiName;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CommonAdapter<ClassRoomListBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiao_shi_selecte);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        // One request for page 1 with up to 1000 rows, ordered by classroom_id descending; rows
        // past 1000 are never listed.
        retrofit.create(JiaoWuApiService.class).getClassRoomList(1, 1000, "classroom_id", "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ClassRoomListStructure>(this, false) {
                    @Override
                    public void onSuccess(ClassRoomListStructure classRoomListStructure) {
                        // When the reply reports failure nothing is loaded, so both the list and
                        // the no-data hint stay as the layout left them.
                        if (classRoomListStructure.getSuccess()) {
                            // The adapter is built even for a null or empty rows list; the check
                            // below only decides whether the no-data hint is shown.
                            loadData(classRoomListStructure.getRows());
                            if (classRoomListStructure.getRows() == null || classRoomListStructure.getRows().size() == 0) {
                                tvNoData.setVisibility(View.VISIBLE);
                            } else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadData(List<ClassRoomListBean> list) {
        // A new adapter replaces any earlier one on each load. Each row shows the classroom's code
        // and the layout's icon, which is made visible on every row.
        commonAdapter = new CommonAdapter<ClassRoomListBean>(this, list, R.layout.list_item_org_select) {
            @Override
            protected void convertItem(int position, BaseViewHolder holder, ClassRoomListBean item) {
                holder.setText(R.id.tv_select_org, item.getCode());
                holder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvJiaoshiName.setAdapter(commonAdapter);
        lvJiaoshiName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ClassRoomListBean bean = commonAdapter.getItem(position);
                Intent intent = new Intent();
                // The "name" extra carries the classroom code, the same text shown in the row.
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getCode());
                // The result code is 1, not RESULT_OK, so the caller must test for 1 to read the
                // id and name extras.
                setResult(1, intent);
                finish();
                setActivityOutAnim();
            }
        });
    }

    /**
     * 设置listener
     */
    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            default:
                break;
        }

    }
}
