/*
 * Lets the user pick one XueNianListBean from the list that JiaoWuApiService.getXueNianList
 * returns for the launching intent's "id" extra, and returns the chosen row's id and name.
 * onCreate starts the request. A successful reply, observed on the main thread, fills the list in
 * loadData and shows the no-data text when there are no rows. Tapping a row sets result code 4 and
 * finishes.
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
import com.example.lingyun.tongmeijixiao.beans.XueNianListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XueNianListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @see XueNianListBean
 */
public class XueNianSelecteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.lv_xueNian)
    ListView lvXueNian;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CommonAdapter<XueNianListBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xue_nian_selecte);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        // If the extra is absent, getStringExtra returns null and that null is passed on to
        // getXueNianList.
        String id = intent.getStringExtra("id");
        retrofit.create(JiaoWuApiService.class)
                .getXueNianList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XueNianListStructure>(this, false) {
                    @Override
                    public void onSuccess(XueNianListStructure xueNianListStructure) {
                        // A reply with getSuccess() false leaves the list without an adapter and
                        // the no-data text unchanged.
                        if (xueNianListStructure.getSuccess()) {
                            loadData(xueNianListStructure.getRows());
                            // loadData has already run, so the adapter is set even when rows are
                            // null or empty; this check then only decides whether the no-data text
                            // is visible.
                            if(xueNianListStructure.getRows() == null || xueNianListStructure.getRows().size() == 0)
                                tvNoData.setVisibility(View.VISIBLE);
                            else
                                tvNoData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadData(List<XueNianListBean> rows) {
        commonAdapter = new CommonAdapter<XueNianListBean>(this, rows, R.layout.list_item_org_select) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, XueNianListBean item) {
                viewHolder.setText(R.id.tv_select_org, item.getName());
                viewHolder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvXueNian.setAdapter(commonAdapter);
        lvXueNian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row is read by position from the adapter built above.
                XueNianListBean bean = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                // The caller receives result code 4 with the extras "id" and "name".
                setResult(4, intent);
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
        switch (id){
            // Back finishes without calling setResult, so the caller gets the default cancelled
            // result and no extras.
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

}
