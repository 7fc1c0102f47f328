/*
 * Shows one asset requisition record and lets the user act on it. It reads "id" and "state" from
 * the arguments and starts two requests that run on the IO scheduler and report back on the main
 * thread: one for the category list and one for the record itself. The category list is shared
 * state that the row adapter uses to turn each item's parent type id into a name. Each response
 * that arrives after the other refreshes the rows, so names appear whatever the order. The
 * start-process button opens StartProcessActivity. The state button appears only in "LIST" mode
 * and sends an accept or complete request. On success it closes the host activity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly;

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

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanLingYongApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongItemBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanLingYongDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCLYXiangQingFragment extends Fragment {

    @BindView(R.id.tv_zcly_shenqingren)
    TextView tvZclyShenqingren;
    @BindView(R.id.tv_zcly_zichanzhonglei)
    TextView tvZclyZichanzhonglei;
    @BindView(R.id.tv_zcly_lingyongbumen)
    TextView tvZclyLingyongbumen;
    @BindView(R.id.tv_zcly_lingyongshijian)
    TextView tvZclyLingyongshijian;
    @BindView(R.id.tv_zcly_lingyongyuanyin)
    TextView tvZclyLingyongyuanyin;
    @BindView(R.id.lv_zcly_lingyongxinxi)
    ListViewNoScroll lvZclyLingyongxinxi;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.tv_start_state)
    TextView tvStartState;

    /**
     * Returned by ButterKnife.bind and released last in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Set only when mState is "LIST". The state button's click handler reads it: 0 sends accept, 1
     * sends complete, and any other value does nothing.
     */
    private int mOutputStatus;
    private String mId;
    private String mState;
    /**
     * Stays null until the record response arrives, which is why the category callback checks it
     * before refreshing.
     */
    CommonAdapter<ZiChanLingYongItemBean> adapter;
    /**
     * Starts empty rather than null, so lookups made before the category response simply find no
     * match.
     */
    private List<XiaoChanLeiBieListBean> leiXingListBeen = new ArrayList<>();
    /**
     * Kept so onDestroyView can cancel the request and its callback won't write to views that have
     * been unbound.
     */
    private Subscription mDetailSubscription;
    /**
     * Each accept or complete click overwrites this, so only the latest state request is cancelled
     * on teardown.
     */
    private Subscription mStateSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zclyxiang_qing, container, false);
        // Binding happens before the view is returned, so every @BindView field is set by the time
        // onViewCreated and the response callbacks use it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // The arguments bundle is used directly, so the caller must supply it with "id" (the
        // record key sent to every request) and "state".
        Bundle bundle = getArguments();
        mId = bundle.getString("id");
        mState = bundle.getString("state");
        //获取类型列表
        ((ZiChanLingYongXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class).getXiaoChanLeiBieList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieListStructure xiaoChanLeiBieListBean) {
                        if (xiaoChanLeiBieListBean.getSuccess()) {
                            // The list is replaced only on a successful response. Otherwise the
                            // empty initial list stays and every lookup returns null. Rows drawn
                            // before it arrived are drawn again.
                            leiXingListBeen = xiaoChanLeiBieListBean.getRows();
                            // If the record hasn't loaded yet there is no adapter. Its rows will
                            // then read the new list when they are first drawn.
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
        //获取资产领用信息
        mDetailSubscription = ((ZiChanLingYongXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanLingYongApiService.class).getZiChanLingYongDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanLingYongDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanLingYongDetaStructure ziChanLingYongBean) {
                        // A response without success leaves all fields as the layout declares
                        // them.
                        if (ziChanLingYongBean.getSuccess()) {
                            loadData(ziChanLingYongBean.getRows());
                        }
                    }
                });
    }

    private void loadData(ZiChanLingYongBean ziChanLingYongBean) {
        // Only a status of exactly "UNSTART" shows the start button. A null status and any other
        // value both hide it.
        if (ziChanLingYongBean.getStatus()!=null) {
            if (ziChanLingYongBean.getStatus().equals("UNSTART")) {
                tvStartProcess.setVisibility(View.VISIBLE);
            } else {
                tvStartProcess.setVisibility(View.GONE);
            }
        }else{
            tvStartProcess.setVisibility(View.GONE);
        }
        // Outside "LIST" mode, including a null mState, the state button keeps the visibility set
        // in the layout and mOutputStatus stays 0.
        if ("LIST".equals(mState)) {
            mOutputStatus = ziChanLingYongBean.getOutputStatus();
            switch (mOutputStatus) {
                case 0://已发料
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("已发料");
                    break;
                case 1://发料完成
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("发料完成");
                    break;
                // Status 2 and any unlisted value both hide the state button, so its click handler
                // is unreachable for them.
                case 2:
                    tvStartState.setVisibility(View.GONE);
                    break;
                default:
                    tvStartState.setVisibility(View.GONE);
                    break;
            }
        }
        tvZclyShenqingren.setText(ziChanLingYongBean.getCreator());
        tvZclyZichanzhonglei.setText(ziChanLingYongBean.getKind());
        tvZclyLingyongbumen.setText(ziChanLingYongBean.getOrgName());
        // requireTime goes through Long.valueOf before formatting, so it must be a decimal integer
        // string. Otherwise a NumberFormatException is thrown.
        tvZclyLingyongshijian.setText(DateFormatUtils.toStrTime(Long.valueOf(ziChanLingYongBean.getRequireTime())));
        tvZclyLingyongyuanyin.setText(ziChanLingYongBean.getReason());
        // A new adapter is built on every load and replaces the previous one, wrapping the
        // record's item list.
        adapter = new CommonAdapter<ZiChanLingYongItemBean>(getActivity(), ziChanLingYongBean.getItems(), R.layout.list_item_zcly_lyxx) {
            // Called per row. The first-level category name comes from the shared category list
            // and is null when there is no match. The second-level name and quantity come from the
            // item itself.
            @Override
            protected void convert(int position, BaseViewHolder holder, ZiChanLingYongItemBean item) {
                //资产一级分类，二级分类，以及数量
                holder.setText(R.id.tv_zcly_zichanyijifenlei,getTypeIdToType(item.getAssetTypeParentId()));
                holder.setText(R.id.tv_zcly_zichanerjifenlei, item.getAssetTypeName());
                // Appending "" turns the numeric count into text, for example 3 becomes "3".
                holder.setText(R.id.tv_zcly_shuliang, item.getNumber() + "");
            }
        };
        lvZclyLingyongxinxi.setAdapter(adapter);
    }

    private void setListener() {
        tvStartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                // All extras are fixed strings except applyId, which carries the record id from
                // the arguments.
                intent.putExtra("defkey", "outputProcess");
                intent.putExtra("applyId", mId);
                intent.putExtra("path", "asset-manage-rest");
                intent.putExtra("path2", "api-outputApply");
                startActivity(intent);
                ((ZiChanLingYongXiangQingActivity) getActivity()).setActivityInAnim();
            }
        });
        tvStartState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOutputStatus == 0) {//已发料
                    Accept();
                } else if (1 == mOutputStatus) {//发料完成
                    Complete();
                }
            }
        });
    }

    private void Accept() {
        // Accept sends the record id together with the current username from Constant. Complete,
        // below, sends only the id.
        mStateSubscription = ((ZiChanLingYongXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanLingYongApiService.class).ZiChanLingYongAccept(mId, Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            // The exit animation is applied right after finish(), while the
                            // activity is still closing.
                            getActivity().finish();
                            ((ZiChanLingYongXiangQingActivity) getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }

    private void Complete() {
        mStateSubscription = ((ZiChanLingYongXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanLingYongApiService.class).ZiChanLingYongComplete(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            getActivity().finish();
                            ((ZiChanLingYongXiangQingActivity) getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }

    /**
     * 资产类型转码
     */
    private String getTypeIdToType(String code) {
        // Linear scan by id. With duplicate ids, the first entry's name wins.
        if (leiXingListBeen != null && leiXingListBeen.size() > 0) {
            for (int i = 0; i < leiXingListBeen.size(); i++) {
                if (code.equals(leiXingListBeen.get(i).getId())) {
                    return leiXingListBeen.get(i).getName();
                }
            }
        }
        // Reached when the list is empty or no id matches, for example when row codes arrive
        // before the category response.
        return null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either subscription can be null: the state one until a click, and the detail one if
        // initView never ran.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        if (mStateSubscription != null) {
            mStateSubscription.unsubscribe();
        }
        // Unbinding comes last because it nulls every view field. Cancelling first keeps pending
        // callbacks from touching them.
        unbinder.unbind();
    }
}
