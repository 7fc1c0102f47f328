/*
 * Shows the detail of one purchase request. onCreateView inflates and binds the views.
 * onViewCreated then reads the id, type and host flag from the arguments and requests the detail
 * through the host activity's Retrofit instance. A successful response fills the cost label and
 * the item list. The request is subscribed on the io scheduler and observed on the main thread.
 * Its Subscription is kept so onDestroyView can cancel it before the bound views are cleared.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiPingGuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailList;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CGGLPingGuXiangQingFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    /**
     * Both come from the arguments in initView. mId selects the request to fetch, and mType
     * decides what the cost label shows.
     */
    private String mId, mType;
    /**
     * The value 0, which is also the default when the argument is absent, means the host is
     * CaiGouGuanLiPingGuXiangQingActivity. Any other value means CaiGouXiangQingActivity.
     */
    private int mPActivity;
    @BindView(R.id.tv_cgxq_caigoujingfei)
    TextView tvCgxqCaigoujingfei;
    @BindView(R.id.lv_cgxq_wupinmingxi)
    ListViewNoScroll lvCgxqWupinmingxi;
    private CommonAdapter<CaiGouDetailList> caiGouDetailListCommonAdapter;
    /**
     * The pending detail request, kept so it can be cancelled when the view is destroyed.
     */
    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cgglping_gu_xiang_qing, container, false);
        // Keeping the Unbinder lets onDestroyView null the two bound fields later.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        // An arguments bundle must be supplied when the fragment is created, because the next line
        // reads from it directly.
        Bundle arguments = getArguments();

        mId = arguments.getString("id");
        mType = arguments.getString("type");
        mPActivity = arguments.getInt("activity", 0);

        // Both branches send the same request and differ only in which activity class the host is
        // cast to. If the host is of the other class, the cast throws ClassCastException. For
        // example, activity=0 casts the host to CaiGouGuanLiPingGuXiangQingActivity.
        if (mPActivity == 0) {
            mSubscription = ((CaiGouGuanLiPingGuXiangQingActivity) getActivity()).getAppComponent()
                    .getRetrofit()
                    .create(CaiGouApiService.class)
                    .getCaiGouDeta(mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CaiGouDetaStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(CaiGouDetaStructure data) {
                            // A response whose success flag is false is ignored, which leaves the
                            // label and list as inflated.
                            if (data.getSuccess()) {
                                loadData(data.getRows());
                            }
                        }
                    });
        } else {
            mSubscription = ((CaiGouXiangQingActivity) getActivity()).getAppComponent()
                    .getRetrofit()
                    .create(CaiGouApiService.class)
                    .getCaiGouDeta(mId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CaiGouDetaStructure>(getActivity(), false) {
                        @Override
                        public void onSuccess(CaiGouDetaStructure data) {
                            if (data.getSuccess()) {
                                loadData(data.getRows());
                            }
                        }
                    });
        }
    }

    private void loadData(CaiGouDetailBean rows) {
        // For type ASSESSING, the label shows a status text in the accent colour instead of the
        // cost. A missing type, or any other type, shows the expected cost in dark gray.
        if (!TextUtils.isEmpty(mType) && "ASSESSING".equals(mType)) {
            tvCgxqCaigoujingfei.setText("评估中");
            tvCgxqCaigoujingfei.setTextColor(getActivity().getResources().getColor(R.color.colorAccent));
        } else {
            tvCgxqCaigoujingfei.setText(rows.getExpectCost());
            tvCgxqCaigoujingfei.setTextColor(getActivity().getResources().getColor(R.color.text_color_darkgray));
        }
        // A new adapter is built from the response's item list on every call and replaces whatever
        // the list view held before.
        caiGouDetailListCommonAdapter = new CommonAdapter<CaiGouDetailList>(getActivity(), rows.getItems(), R.layout.list_item_cggl_cgxq_gwmx) {
            @Override
            protected void bindItemView(int position, BaseViewHolder holder, CaiGouDetailList result) {
                holder.setText(R.id.tv_cgxq_wupinmingcheng, result.getName());
                holder.setText(R.id.tv_cgxq_xinghaoguige, result.getTs());
                holder.setText(R.id.tv_cgxq_wupindanwei, result.getUnit());
                holder.setText(R.id.tv_cgxq_shuliang, result.getNum() + "");
                // String.valueOf turns a null unit price into "null". In that case both the unit
                // price row and the total estimate row are hidden; otherwise both are filled and
                // made visible.
                if (!"null".equals(String.valueOf(result.getUnitPrice()))) {
                    holder.setText(R.id.tv_cgxq_danjia, result.getUnitPrice() + "");
                    holder.setText(R.id.tv_cgxq_zonggujia, result.getEvaluationCost() + "");
                    holder.setVisible(R.id.rl_cgxq_danjia, View.VISIBLE);
                    holder.setVisible(R.id.rl_cgxq_zonggujia, View.VISIBLE);
                } else {
                    holder.setVisible(R.id.rl_cgxq_danjia, View.GONE);
                    holder.setVisible(R.id.rl_cgxq_zonggujia, View.GONE);
                }
            }
        };
        lvCgxqWupinmingxi.setAdapter(caiGouDetailListCommonAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first stops a late response from reaching loadData after the views below
        // are set to null.
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
