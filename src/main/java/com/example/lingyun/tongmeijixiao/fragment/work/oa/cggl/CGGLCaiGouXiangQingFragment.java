/*
 * Shows one purchase request's details. On view creation it reads an id and a type from its
 * arguments and fetches the record through CaiGouApiService on an IO thread. On the main thread it
 * fills the header text views and an item list. The record's status decides whether the bottom
 * action view is shown and what it opens: a process-start screen for "UNSTART" or an assessment
 * screen for "UNASSESS". mState and mId, set during loading, are shared with the click listener,
 * and the request's subscription is kept so onDestroyView can cancel it before the bound views are
 * cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiPingGuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouPingGuActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailList;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link Fragment} subclass.
 */
public class CGGLCaiGouXiangQingFragment extends Fragment {
    /**
     * Handle returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which
     * nulls every bound view field.
     */
    Unbinder unbinder;

    /**
     * Record id from the "id" argument; it is the request parameter and is forwarded as an extra
     * to whichever screen the action view opens.
     */
    private String mId;
    /**
     * From the "type" argument, default 0; 0 casts the host to CaiGouXiangQingActivity, any other
     * value to CaiGouGuanLiPingGuXiangQingActivity, so the host must match the type passed.
     */
    private int mType;

    private CommonAdapter<CaiGouDetailList> caiGouDetailListCommonAdapter;

    /**
     * Status of the last loaded record, null until a successful response arrives; the click
     * listener starts another screen only once it holds "UNSTART" or "UNASSESS".
     */
    private String mState;

    /**
     * Kept so onDestroyView can unsubscribe, which stops a late response from reaching views that
     * are about to be unbound.
     */
    private Subscription mSubscription;

    @BindView(R.id.tv_cgxq_shenqingren)
    TextView tvCgxqShenqingren;
    @BindView(R.id.tv_cgxq_shenqingbumen)
    TextView tvCgxqShenqingbumen;
    @BindView(R.id.tv_cgxq_caigouleixing)
    TextView tvCgxqCaigouleixing;
    @BindView(R.id.tv_cgxq_caigoujingfei)
    TextView tvCgxqCaigoujingfei;
    @BindView(R.id.tv_cgxq_shenqingriqi)
    TextView tvCgxqShenqingriqi;
    @BindView(R.id.tv_cgxq_gouzhiyuanyin)
    TextView tvCgxqGouzhiyuanyin;
    @BindView(R.id.lv_cgxq_wupinmingxi)
    ListViewNoScroll lvCgxqWupinmingxi;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;

    public CGGLCaiGouXiangQingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cggl_cai_gou_xiang_qing, container, false);
        // Binding must happen here, before onViewCreated runs initView and setListener, because
        // both use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Keep touches from reaching the views underneath
        view.setClickable(true);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView only starts the request and setListener reads mState at click time, so their
        // order does not matter.
        initView();
        setListener();
    }

    private void initView() {
        Bundle extras = getArguments();
        mId = extras.getString("id");
        mType = extras.getInt("type", 0);
        // Both branches send the same request and subscribe the same way; they differ only in
        // which activity type the host is cast to in order to reach getAppComponent.
        if (mType == 0) {
            mSubscription = ((CaiGouXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                    .getCaiGouDeta(mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CaiGouDetaStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(CaiGouDetaStructure caiGouDetaStructure) {
                            // Only a response whose getSuccess is true fills the screen; otherwise
                            // the views keep their layout contents.
                            if (caiGouDetaStructure.getSuccess()) {
                                loadData(caiGouDetaStructure.getRows());
                            }
                        }
                    });
        }else {
            mSubscription = ((CaiGouGuanLiPingGuXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                    .getCaiGouDeta(mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CaiGouDetaStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(CaiGouDetaStructure caiGouDetaStructure) {
                            if (caiGouDetaStructure.getSuccess()) {
                                loadData(caiGouDetaStructure.getRows());
                            }
                        }
                    });
        }

    }

    /**
     * Applies one loaded record to the screen; it runs on the main thread because of observeOn in
     * initView.
     */
    private void loadData(CaiGouDetailBean rows) {
        mState = rows.getStatus();

        // Example: status "UNSTART" shows the view labelled for starting the process, "UNASSESS"
        // shows it labelled for budget assessment, and any other value or null hides it.
        if (mState != null && mState.equals("UNSTART")) {
            tvStartProcess.setVisibility(View.VISIBLE);
            tvStartProcess.setText("启动流程");
        } else if (mState != null && mState.equals("UNASSESS")) {
            tvStartProcess.setVisibility(View.VISIBLE);
            tvStartProcess.setText("预算评估");
        } else {
            tvStartProcess.setVisibility(View.GONE);
        }

        tvCgxqShenqingren.setText(rows.getCreator());
        tvCgxqShenqingbumen.setText(rows.getOrgId());
        tvCgxqCaigouleixing.setText(rows.getPurchaseTypeName());
        tvCgxqCaigoujingfei.setText(rows.getExpectCost());
        // requireTime is passed through DateFormatUtils.toStrTime before display.
        tvCgxqShenqingriqi.setText(DateFormatUtils.toStrTime(rows.getRequireTime()));
        tvCgxqGouzhiyuanyin.setText(rows.getReason());

        // A new adapter is built on each load over the record's items, with one row per item from
        // the item layout.
        caiGouDetailListCommonAdapter = new CommonAdapter<CaiGouDetailList>(getActivity(), rows.getItems(), R.layout.list_item_cggl_cgxq_gwmx) {

            @Override
            protected void bindItemView(int position, BaseViewHolder holder, CaiGouDetailList list) {
                holder.setText(R.id.tv_cgxq_wupinmingcheng, list.getName());
                holder.setText(R.id.tv_cgxq_xinghaoguige, list.getTs());
                holder.setText(R.id.tv_cgxq_wupindanwei, list.getUnit());
                // Concatenating with "" turns the count into a String for setText.
                holder.setText(R.id.tv_cgxq_shuliang, "" + list.getNum() + "");
                // The rows with these two ids are hidden for every item.
                holder.setVisible(R.id.rl_cgxq_danjia, View.GONE);
                holder.setVisible(R.id.rl_cgxq_zonggujia, View.GONE);
            }
        };
        lvCgxqWupinmingxi.setAdapter(caiGouDetailListCommonAdapter);
    }

    private void setListener() {
        tvStartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These are the same status checks as loadData, so the screen opened matches the
                // label that was shown.
                if (mState != null && "UNSTART".equals(mState)) {
                    Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                    // StartProcessActivity receives the process key, two path values and this
                    // request's id as extras.
                    intent.putExtra("defkey", "purchaseApplyProcess");
                    intent.putExtra("applyId", mId);
                    intent.putExtra("path", "tmjx-oa-rest");
                    intent.putExtra("path2", "api-purchase-apply");
                    startActivity(intent);
                } else if (mState != null && "UNASSESS".equals(mState)) { //预算评估
                    Intent intent = new Intent(getActivity(), CaiGouPingGuActivity.class);
                    intent.putExtra("id",mId);
                    startActivity(intent);
                }
                // Runs after either branch, closing the host activity; the cast then requires the
                // host to extend BaseActivity for setActivityInAnim.
                getActivity().finish();
                ((BaseActivity) getActivity()).setActivityInAnim();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing comes before unbind, so no response callback can run against fields that
        // unbind has set to null.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

}
