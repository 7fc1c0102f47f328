/*
 * Shows a list of CaiGouLeiXingBean entries fetched from CaiGouApiService and hands the tapped one
 * back to the screen that opened it. onCreate binds the views, then initView starts the request on
 * an IO thread and delivers the result on the main thread. The success callback either shows the
 * no-data text or passes the rows to loadList, which builds the adapter and installs the item
 * click handler. A tap returns the item's name and id with result code 2 and finishes; the back
 * button finishes without setting a result.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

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
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.CaiGouLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouLeiXingStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 采购类型选择
 */

public class CaiGouLeiXingSelectActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_cggl_leixing)
    ListView lvCgglLeixing;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Null until loadList runs; the item click handler reads entries back from it by position, so
     * it always holds the rows currently on screen.
     */
    private CommonAdapter<CaiGouLeiXingBean> caiGouLeiXingBeanCommonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_gou_lei_xing_select);
        // Binding has to happen before initView and setListener, because both touch back,
        // lvCgglLeixing or tvNoData, which stay null until ButterKnife assigns them.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        retrofit.create(CaiGouApiService.class)
                .getCaiGouLeiXingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouLeiXingStructure>(this, false) {
                    @Override
                    public void onSuccess(CaiGouLeiXingStructure caiGouStructure) {
                        // Only a non-null structure with at least one row fills the list; a null
                        // structure or zero rows shows tvNoData, and the ListView keeps no
                        // adapter.
                        if(caiGouStructure != null && caiGouStructure.getRows().size() > 0){
                            tvNoData.setVisibility(View.GONE);
                            loadList(caiGouStructure.getRows());
                        }else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                    }
                });

    }

    private void loadList(List<CaiGouLeiXingBean> data) {
        // Each row uses list_item_org_select and shows only the bean's name in tv_select_org; the
        // id is read only when an item is tapped.
        caiGouLeiXingBeanCommonAdapter = new CommonAdapter<CaiGouLeiXingBean>(this,data,R.layout.list_item_org_select) {
            @Override
            protected void bindItemView(int position, BaseViewHolder baseViewHolder, CaiGouLeiXingBean caiGouLeiXingBean) {
                baseViewHolder.setText(R.id.tv_select_org,caiGouLeiXingBean.getName());
            }
        };
        lvCgglLeixing.setAdapter(caiGouLeiXingBeanCommonAdapter);

        lvCgglLeixing.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // No header views are added to this ListView, so the click position indexes the
                // adapter directly; for example, tapping the third row returns the item at index
                // 2.
                CaiGouLeiXingBean item = caiGouLeiXingBeanCommonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("backName", item.getName());
                intent.putExtra("backId", item.getId());
                // Callers must check for result code 2. The back button sets no result and so
                // leaves the default canceled code, which lets a caller tell a selection apart
                // from backing out.
                setResult(2, intent);
                finish();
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
                finish();
                setActivityOutAnim();
                break;
            default:
                break;
        }
    }
}
