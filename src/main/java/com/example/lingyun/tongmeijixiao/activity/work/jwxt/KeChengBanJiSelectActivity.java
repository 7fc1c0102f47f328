/*
 * Lists the classes for the course and semester passed in by the caller, and returns the tapped
 * class. initView reads the courseId and semesterId extras, queries JiaoWuApiService with the
 * logged-in username, and hands the reply to loadData. loadData builds the list adapter and the
 * item click handler. A tap sends back the class id and name and closes the screen. The back
 * button closes the screen without setting a result.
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
import com.example.lingyun.tongmeijixiao.beans.KeChengBanJiListStructure;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KeChengBanJiSelectActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.lv_kehceng_banji_name)
    ListView lvKehcengBanjiName;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    /**
     * Replaced on every loadData call. The click handler reads items through this field, so it
     * always uses the current adapter.
     */
    private CommonAdapter<KeChengBanJiListStructure> commonAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_cheng_ban_ji_select);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        String courseId = intent.getStringExtra("courseId");
        String semesterId = intent.getStringExtra("semesterId");

        JiaoWuApiService jiaoWuApiService = retrofit.create(JiaoWuApiService.class);
        jiaoWuApiService.getKeChengBanJi(Constant._USERNAME_,courseId, semesterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<KeChengBanJiListStructure>>(this, false) {
                    @Override
                    public void onSuccess(List<KeChengBanJiListStructure> keChengBanJiListStructures) {
                        // loadData runs before the empty check, so an empty reply still gets an
                        // adapter, and tvNoData is shown in place of the list.
                        loadData(keChengBanJiListStructures);
                        if (keChengBanJiListStructures == null || keChengBanJiListStructures.size() == 0) {
                            tvNoData.setVisibility(View.VISIBLE);
                        }else {
                            tvNoData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void loadData(List<KeChengBanJiListStructure> keChengBanJiListStructures) {
        commonAdapter = new CommonAdapter<KeChengBanJiListStructure>(this, keChengBanJiListStructures, R.layout.list_item_org_select) {
            @Override
            protected void bindItemView(int position, BaseViewHolder holder, KeChengBanJiListStructure item) {
                holder.setText(R.id.tv_select_org, item.getClassName());
                // Every row shows the icon, whether or not it has been tapped.
                holder.setVisible(R.id.iv_select_org, View.VISIBLE);
            }
        };

        lvKehcengBanjiName.setAdapter(commonAdapter);

        lvKehcengBanjiName.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                KeChengBanJiListStructure item = commonAdapter.getItem(position);
                Intent passData = new Intent();
                passData.putExtra("id", item.getClassId());
                passData.putExtra("name", item.getClassName());
                // The reply carries result code 5, not RESULT_OK, with the class under the id and
                // name keys.
                setResult(5, passData);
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
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
