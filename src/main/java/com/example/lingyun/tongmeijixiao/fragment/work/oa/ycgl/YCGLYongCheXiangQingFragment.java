/*
 * Shows one vehicle request in detail and offers two actions: starting its approval process, and
 * stepping its car through lending and return. The arguments supply the request id and a state.
 * onViewCreated fetches the details by id, fills the views when they arrive, and wires both
 * buttons. The start button appears only for an UNSTART request and hands the id to
 * StartProcessActivity. The lend/return button is set up only when the state argument is LINGQU,
 * and a successful status update closes the host activity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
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
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.YongCheApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The host must be YongCheXiangQingActivity, since each network call casts getActivity() to it to
 * reach the app component.
 */
public class YCGLYongCheXiangQingFragment extends Fragment {
    /**
     * ButterKnife binds these views in onCreateView and releases them in onDestroyView, so they
     * can be used only between those two callbacks.
     */
    @BindView(R.id.tv_start_state)
    TextView tvStartState;
    @BindView(R.id.tv_ycxq_shenqingren)
    TextView tvYcxqShenqingren;
    @BindView(R.id.tv_ycxq_shenqingrenjuese)
    TextView tvYcxqShenqingrenjuese;
    @BindView(R.id.tv_ycxq_mudidi)
    TextView tvYcxqMudidi;
    @BindView(R.id.tv_ycxq_kaishishijian)
    TextView tvYcxqKaishishijian;
    @BindView(R.id.tv_ycxq_jiezhishijian)
    TextView tvYcxqJiezhishijian;
    @BindView(R.id.tv_ycxq_shenqingrendianhua)
    TextView tvYcxqShenqingrendianhua;
    @BindView(R.id.tv_ycxq_suixingrenyuan)
    TextView tvYcxqSuixingrenyuan;
    @BindView(R.id.tv_ycxq_yongcheshiyou)
    TextView tvYcxqYongcheshiyou;
    @BindView(R.id.tv_ycxq_shenqingbumen)
    TextView tvYcxqShenqingbumen;
    @BindView(R.id.tv_ycxq_shenqingriqi)
    TextView tvYcxqShenqingriqi;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.rl_accessory_information)
    RecyclerView rlAccessoryInformation;
    Unbinder unbinder;

    /**
     * Request id from the arguments, used for the detail fetch, the start-process extra and the
     * status update.
     */
    private String mId;
    /**
     * Compared with "LINGQU" to decide whether the lend/return button is configured from the car
     * status.
     */
    private String mState;
    /**
     * Kept so that onDestroyView can cancel a detail request that is still in flight.
     */
    private Subscription mDetailSubscription;
    /**
     * Car status from the loaded details. It is assigned only in LINGQU mode; otherwise it keeps
     * its initial 0.
     */
    private int mCarStatus;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yong_che_xiang_qing, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listeners are attached right away. The fetch started by initView fills the views
        // later, on the main thread.
        initView();
        setListener();
    }

    private void initView() {
        Bundle bundle = getArguments();
        // The fragment must be created with arguments; if getArguments() returns null, this line
        // throws a NullPointerException.
        mId = bundle.getString("id");
        mState = bundle.getString("state");
        mDetailSubscription = ((YongCheXiangQingActivity) getActivity())
                .getAppComponent()
                .getRetrofit()
                .create(YongCheApiService.class)
                .getYongCheDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<YongCheDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(YongCheDetaStructure structure) {
                        if (structure.getSuccess()) {
                            // getRows() yields a single bean here, not a list. When the success
                            // flag is false, the views keep their layout values.
                            loadData(structure.getRows());
                        }
                    }
                });
    }

    private void loadData(YongCheListBean bean) {
        // The null check keeps a request without a status from throwing; only UNSTART shows the
        // start-process button.
        if (bean.getStatus() != null && bean.getStatus().equals("UNSTART")) {
            tvStartProcess.setVisibility(View.VISIBLE);
        } else {
            tvStartProcess.setVisibility(View.GONE);
        }
        if ("LINGQU".equals(mState)) {
            mCarStatus = bean.getCarStatus();
            // Example: status 0 shows 确认借出 and a tap sends 1; status 1 shows 确认归还 and a tap sends
            // 2; status 2, or any other value, hides the button.
            switch (mCarStatus) {
                case 0:
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("确认借出");
                    break;
                case 1:
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("确认归还");
                    break;
                case 2:
                    tvStartState.setVisibility(View.GONE);
                    break;
                default:
                    tvStartState.setVisibility(View.GONE);
                    break;
            }
        }
        tvYcxqShenqingren.setText(bean.getCreator());
        tvYcxqMudidi.setText(bean.getDestination());
        // Both estimated dates pass through DateFormatUtils.toStrTime before they are displayed.
        tvYcxqKaishishijian.setText(DateFormatUtils.toStrTime(bean.getEstimateOutDate()));
        tvYcxqJiezhishijian.setText(DateFormatUtils.toStrTime(bean.getEstimateBackDate()));
        tvYcxqShenqingrendianhua.setText(bean.getCreatorTel());
        tvYcxqSuixingrenyuan.setText(bean.getEntourage());
        tvYcxqYongcheshiyou.setText(bean.getReason());
    }


    private void setListener() {
        tvStartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                intent.putExtra("defkey", "carApplyProcess");
                intent.putExtra("applyId", mId);
                intent.putExtra("path", "tmjx-oa-rest");
                intent.putExtra("path2", "car-apply");
                startActivity(intent);
                // The host activity is finished right after StartProcessActivity starts, so back
                // navigation does not return to this detail screen.
                getActivity().finish();
                ((YongCheXiangQingActivity) getActivity()).setActivityInAnim();
            }
        });
        tvStartState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses mCarStatus from the last loaded details to pick the next status value.
                upDateState();
            }
        });
    }

    // 更新状态
    private void upDateState() {
        ((YongCheXiangQingActivity) getActivity())
                .getAppComponent()
                .getRetrofit()
                .create(YongCheApiService.class)
                .upDateYongCheState(mId, String.valueOf(mCarStatus + 1), Constant._USERNAME_)// （0 未领取 1 借出 2 归还）
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // The host finishes with its exit animation only on success; on failure
                        // the screen stays as it was.
                        if (bean.getSuccess()) {
                            getActivity().finish();
                            ((YongCheXiangQingActivity) getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbinding keeps a late detail response from writing into views that
        // ButterKnife has already released.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
