/*
 * Lets the user pick one BanJiListBean from a list fetched for the id in the launching intent, and
 * returns its id and name to the caller. onCreate binds the views, then initView starts the
 * request on an io thread and receives the response on the main thread. On a successful response,
 * loadData builds the adapter and the item click handler, which set result code 5 and finish. The
 * back button finishes without setting any result.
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
import com.example.lingyun.tongmeijixiao.beans.BanJiListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.BanJiListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BanJiSelecteActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_banJi)
    ListView lvBanJi;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Recreated on every successful response. The item click listener reads the tapped entry from
     * it, so it must exist before any click can arrive.
     */
    private CommonAdapter<BanJiListBean> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_ji_selecte);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * The "id" extra is passed to getBanJiList as it is, and it is null when the caller did not
     * supply it.
     */
    private void initView(){
        Intent intent = getIntent();
        String keChengId = intent.getStringExtra("id");
        JiaoWuApiService jiaoWuApiService = retrofit.create(JiaoWuApiService.class);
        jiaoWuApiService.getBanJiList(keChengId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BanJiListStructure>(this,false) {
                    @Override
                    public void onSuccess(BanJiListStructure banJiListStructure) {
                        // When getSuccess is false, nothing changes: the list stays empty and
                        // tvNoData keeps its layout visibility.
                        if (banJiListStructure.getSuccess()){
                            // Called even when rows is null or empty, so the adapter receives
                            // whatever list the response holds.
                            loadData(banJiListStructure.getRows());
                            // The label is shown when rows is null or has zero entries, and hidden
                            // otherwise. For example, a response with 3 rows hides it.
                            if (banJiListStructure.getRows() == null || banJiListStructure.getRows().size() == 0){
                                tvNoData.setVisibility(View.VISIBLE);
                            }else {
                                tvNoData.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private void loadData(List<BanJiListBean> banJiListBeanList) {

        // Each row uses the list_item_org_select layout, shows the entry's name in tv_select_org
        // and always makes the iv_select_org icon visible.
        commonAdapter = new CommonAdapter<BanJiListBean>(this,banJiListBeanList,R.layout.list_item_org_select) {
            @Override
            protected void convert(int position, BaseViewHolder viewHolder, BanJiListBean banJiListBean) {
                viewHolder.setText(R.id.tv_select_org, banJiListBean.getName());
                viewHolder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };
        lvBanJi.setAdapter(commonAdapter);
        lvBanJi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position indexes the adapter's list, which is the rows list from the latest
                // response.
                BanJiListBean banJiListBean = commonAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("id",banJiListBean.getId());
                intent.putExtra("name",banJiListBean.getName());
                // Code 5, not RESULT_OK, is what callers receive. The data carries the "id" and
                // "name" extras.
                setResult(5,intent);
                finish();
                // Called after finish, in the same order as in onClick.
                setActivityOutAnim();
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Only the back view is registered. Finishing here sets no result, so the caller gets
        // RESULT_CANCELED with null data.
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
