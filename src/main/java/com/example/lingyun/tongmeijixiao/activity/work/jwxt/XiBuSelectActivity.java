/*
 * Lets the user pick one XiBuListBean from a list fetched with JiaoWuApiService.getXiBuList and
 * returns the row's id and name to the caller. onCreate starts the request, and its reply arrives
 * on the main thread. A successful reply builds the adapter and item listener in loadData and
 * toggles the no-data text. Tapping a row sets result code 3 and finishes.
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
import com.example.lingyun.tongmeijixiao.beans.XiBuListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XiBuListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class XiBuSelectActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;

    @BindView(R.id.lv_xiBu)
    ListView lvXiBu;

    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    private CommonAdapter<XiBuListBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xi_bu_select);
        ButterKnife.bind(this);
        // initView only starts an asynchronous request, so setListener still runs before any reply
        // and the back button works while the list loads.
        initView();
        setListener();
    }

    private void initView() {
        // The request runs on an io scheduler and is observed on the main thread, which lets
        // onSuccess update the list and text views directly.
        retrofit.create(JiaoWuApiService.class)
                .getXiBuList(1, 1000, 1, "id", "desc")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiBuListStructure>(this, false) {
                    @Override
                    public void onSuccess(XiBuListStructure xiBuListStructure) {
                        // When getSuccess() is false nothing changes: the list gets no adapter and
                        // the no-data text keeps its layout state.
                        if (xiBuListStructure.getSuccess()) {
                            loadData(xiBuListStructure.getRows());
                            // Null or empty rows make the no-data text visible; one or more rows
                            // hide it.
                            if(xiBuListStructure.getRows() == null || xiBuListStructure.getRows().size() == 0){
                                tvNoData.setVisibility(View.VISIBLE);
                            } else tvNoData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadData(List<XiBuListBean> rows) {
        commonAdapter = new CommonAdapter<XiBuListBean>(this, rows, R.layout.list_item_org_select) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, XiBuListBean item) {
                viewHolder.setText(R.id.tv_select_org, item.getName());
                viewHolder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvXiBu.setAdapter(commonAdapter);
        lvXiBu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read from the adapter by the tapped position, so the returned id and
                // name belong to that entry.
                XiBuListBean bean = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id", bean.getId());
                intent.putExtra("name", bean.getName());
                // The caller receives result code 3 with the extras "id" and "name".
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
