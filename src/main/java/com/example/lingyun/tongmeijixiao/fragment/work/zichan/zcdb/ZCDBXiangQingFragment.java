/*
 * Shows the details of one asset transfer request and offers the next action on it. Once the view
 * is bound, initView reads id and state from the arguments and fetches the record. loadData then
 * fills the text views and decides which of the two action views are visible. A click either
 * starts the approval process for an unstarted request or, on the LIST path, accepts or completes
 * the transfer, and each successful action closes the host activity. mExchangeStatus is shared
 * between loadData and onClick, and the host must be a ZiChanDiaoBoXiangQingActivity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoDeta;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCDBXiangQingFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the binding created in onCreateView, which onDestroyView releases.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_zcdb_shenqingren)
    TextView tvZcdbShenqingren;
    @BindView(R.id.tv_zcdb_zichanbianhao)
    TextView tvZcdbZichanbianhao;
    @BindView(R.id.tv_zcdb_shenbaobumen)
    TextView tvZcdbShenbaobumen;
    @BindView(R.id.tv_zcdb_diaochubumen)
    TextView tvZcdbDiaochubumen;
    @BindView(R.id.tv_zcdb_zichanmingcheng)
    TextView tvZcdbZichanmingcheng;
    @BindView(R.id.tv_zcdb_guigexinghao)
    TextView tvZcdbGuigexinghao;
    @BindView(R.id.tv_zcdb_shuliang)
    TextView tvZcdbShuliang;
    @BindView(R.id.tv_zcdb_yuanzhi)
    TextView tvZcdbYuanzhi;
    @BindView(R.id.tv_zcdb_lingyongriqi)
    TextView tvZcdbLingyongriqi;
    @BindView(R.id.tv_zcdb_zichanzhuangkuang)
    TextView tvZcdbZichanzhuangkuang;
    @BindView(R.id.tv_zcdb_diaoboyuanyin)
    TextView tvZcdbDiaoboyuanyin;

    @BindView(R.id.tv_start_process_zcdb)
    TextView tvStartProcessZcdb;//流程实例
    @BindView(R.id.tv_start_state)
    TextView tvStartState;
    /**
     * The request id taken from the arguments, used for the detail fetch, for starting the
     * process, and for the accept and complete calls.
     */
    private String mId;
    /**
     * Compared only with LIST, to decide whether the exchange status button is handled.
     */
    private String mState;
    /**
     * Assigned only in loadData on the LIST path, so otherwise it keeps the default 0. onClick
     * reads it to choose accept (0) or complete (1).
     */
    private int mExchangeStatus;
    /**
     * Kept so that onDestroyView can cancel the detail request. The accept and complete requests
     * are not stored.
     */
    private Subscription mDetailSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zcdbxiang_qing, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView starts the fetch whose callback writes into the bound views, so the binding in
        // onCreateView has to happen first.
        initView();
        setListener();
    }

    private void initView() {
        Bundle bundle = getArguments();
        // getArguments() must not be null. A missing id or state key yields null, and a null state
        // is simply treated as not LIST.
        mId = bundle.getString("id");
        mState = bundle.getString("state");
        mDetailSubscription = ((ZiChanDiaoBoXiangQingActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanDiaoBoApiService.class)
                .getZiChanDiaoBoDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDiaoBoDetaStructure>(getActivity(), false) {

                    @Override
                    public void onSuccess(ZiChanDiaoBoDetaStructure baseStructure) {
                        // On an unsuccessful response the views keep their inflated content and
                        // mExchangeStatus is not set.
                        if (baseStructure.getSuccess()) {
                            loadData(baseStructure.getRows());
                        }
                    }
                });
    }


    private void loadData(ZiChanDiaoBoDeta rows) {
        // The start-process view is shown only for the exact status UNSTART. A null or any other
        // status hides it.
        if (rows.getCurrentStatus() != null && rows.getCurrentStatus().equals("UNSTART")) {
            tvStartProcessZcdb.setVisibility(View.VISIBLE);
        } else {
            tvStartProcessZcdb.setVisibility(View.GONE);
        }
        // Outside the LIST path, tvStartState keeps whatever visibility the layout gave it and
        // mExchangeStatus is left unchanged.
        if ("LIST".equals(mState)) {
            mExchangeStatus = rows.getExchangeStatus();
            // For example, an exchangeStatus of 1 shows 调拨完成 and a later click calls Complete. A
            // value of 2, or any value other than 0 and 1, hides the view.
            switch (mExchangeStatus) {
                case 0://accept确认调拨
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("确认调拨");
                    break;
                case 1://complete调拨完成
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("调拨完成");
                    break;
                case 2:
                    tvStartState.setVisibility(View.GONE);
                    break;
                default:
                    tvStartState.setVisibility(View.GONE);
                    break;
            }
        }
        tvZcdbShenqingren.setText(rows.getCreator());
        tvZcdbZichanbianhao.setText(rows.getAssetCode());
        tvZcdbShenbaobumen.setText(rows.getInputOrgName());
        tvZcdbDiaochubumen.setText(rows.getOutputOrgName());
        tvZcdbZichanmingcheng.setText(rows.getAssetName());
        tvZcdbGuigexinghao.setText(rows.getAssetModel());
        // Concatenating a string literal turns the number into text, so the CharSequence overload
        // of setText is called and not the one that takes an int resource id.
        tvZcdbShuliang.setText(rows.getAssetNum() + "");
        tvZcdbYuanzhi.setText(rows.getYuanzhi() + "");
        // The creation value is converted with Long.valueOf and formatted by
        // DateFormatUtils.toStrTime for the date field.
        tvZcdbLingyongriqi.setText(DateFormatUtils.toStrTime(Long.valueOf(rows.getCreated())));
        tvZcdbZichanzhuangkuang.setText(rows.getCondition());
        tvZcdbDiaoboyuanyin.setText(rows.getReason());

    }


    private void setListener() {
        // Both action views share this fragment as their listener, and onClick tells them apart by
        // view id.
        tvStartProcessZcdb.setOnClickListener(this);
        tvStartState.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Starts the approval process with fixed process key and path values, passing the
            // request id as applyId.
            case R.id.tv_start_process_zcdb://流程实例
                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                intent.putExtra("defkey", "exchangeProcess");
                intent.putExtra("applyId", mId);
                intent.putExtra("path", "asset-manage-rest");
                intent.putExtra("path2", "api-exchange");
                startActivity(intent);
                // The detail activity finishes right after the process screen starts, so going
                // back from that screen does not return here.
                getActivity().finish();
                ((ZiChanDiaoBoXiangQingActivity) getActivity()).setActivityInAnim();
                break;

            case R.id.tv_start_state:
                // Status 0 calls Accept and 1 calls Complete. Any other value makes the click do
                // nothing.
                if (mExchangeStatus == 0) {
                    Accept();
                } else if (1 == mExchangeStatus) {
                    Complete();
                }

                break;
        }
    }

    /**
     * Sends the request id and the current user name. On success the detail activity is finished
     * and its exit animation is applied, and a false success leaves the screen open.
     */
    private void Accept() {
        ((ZiChanDiaoBoXiangQingActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanDiaoBoApiService.class)
                .ZiChanDiaoBoAccept(mId, Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseStructure) {
                        if (baseStructure.getSuccess() == true) {
                            getActivity().finish();
                            ((ZiChanDiaoBoXiangQingActivity) getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }

    /**
     * Works like Accept but calls the complete endpoint, and likewise closes the activity only
     * when the server reports success.
     */
    private void Complete() {
        ((ZiChanDiaoBoXiangQingActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanDiaoBoApiService.class)
                .ZiChanDiaoBoComplete(mId, Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseStructure) {
                        if (baseStructure.getSuccess() == true) {
                            getActivity().finish();
                            ((ZiChanDiaoBoXiangQingActivity) getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The detail fetch is cancelled before unbind clears the views, so its callback cannot
        // write into released fields.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
