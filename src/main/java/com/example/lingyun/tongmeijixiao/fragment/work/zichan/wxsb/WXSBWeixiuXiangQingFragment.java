/*
 * Shows one record's detail, chosen by the "id" fragment argument, and offers a button that
 * launches StartProcessActivity for it. ButterKnife binds the TextViews in onCreateView.
 * onViewCreated then requests the detail through WeiXiuApiService on an IO thread and fills the
 * views on the main thread. The start button is shown only for status "UNSTART". The host must be
 * WeiXiuXiangQingActivity. onDestroyView cancels the request before unbinding, so a late reply
 * does not write into views that have been set to null.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb;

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
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.WeixiuGuanLiDetaBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiDetaStructure;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXSBWeixiuXiangQingFragment extends Fragment implements View.OnClickListener {

    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_wxsb_shenqingren)
    TextView tvWxsbShenqingren;
    @BindView(R.id.tv_wxsb_baoxiuleixing)
    TextView tvWxsbBaoxiuleixing;
    @BindView(R.id.tv_wxsb_zichanbianhao)
    TextView tvwxsbZichanbianhao;
    @BindView(R.id.tv_wxsb_zichanmingcheng)
    TextView tvwxsbZichanmingcheng;
    @BindView(R.id.tv_wxsb_guigexinghao)
    TextView tvwxsbGuigexinghao;
    @BindView(R.id.tv_wxsb_shuliang)
    TextView tvwxsbShuliang;
    @BindView(R.id.tv_wxsb_yuanzhi)
    TextView tvwxsbYuanzhi;
    @BindView(R.id.tv_wxsb_shiyongbumen)
    TextView tvwxsbShiyongbumen;
    @BindView(R.id.tv_wxsb_shiyongren)
    TextView tvwxsbShiyongren;
    @BindView(R.id.tv_wxsb_lingyongriqi)
    TextView tvwxsbLingyongriqi;
    @BindView(R.id.tv_wxsb_goururiqi)
    TextView tvwxsbGoururiqi;
    @BindView(R.id.tv_wxsb_baoxiuneirong)
    TextView tvWxsbBaoxiuneirong;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;

    /**
     * The record id from the arguments; it is used for the detail request and again as applyId in
     * onClick.
     */
    private String mId;
    /**
     * Kept so that onDestroyView can cancel a request that is still running.
     */
    private Subscription mDetailSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wxsbweixiu_xiang_qing, container, false);
        // Binding must happen here, because onViewCreated immediately uses the bound views.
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
        // If no arguments were set, getArguments() returns null and this line throws; a missing
        // "id" key yields null.
        mId = getArguments().getString("id");
        mDetailSubscription = ((WeiXiuXiangQingActivity) getActivity()).getAppComponent().getRetrofit()
                .create(WeiXiuApiService.class).getWeiXiuGuanLiDeta(mId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiDetaStructure structure) {
                        // When success is false nothing is filled in, and the views keep their
                        // layout defaults.
                        if (structure.getSuccess()) {
                            loadData(structure.getRows());
                        }
                    }
                });
    }

    private void loadData(WeixiuGuanLiDetaBean bean) {
        // The null check comes first, so a missing status hides the button instead of throwing.
        // The match is exact: "unstart" would also hide it.
        if (bean.getStatus() != null && bean.getStatus().equals("UNSTART")) {
            tvStartProcess.setVisibility(View.VISIBLE);
        } else {
            tvStartProcess.setVisibility(View.GONE);
        }
        tvWxsbShenqingren.setText(bean.getCreator());
        tvwxsbZichanbianhao.setText(bean.getAssetCode());
        tvwxsbZichanmingcheng.setText(bean.getAssetName());
        tvwxsbGuigexinghao.setText(bean.getAssetModel());
        // Appending "" converts the count to its text form, so 3 shows as "3"; an int passed
        // straight to setText would be read as a string resource id.
        tvwxsbShuliang.setText(bean.getNum() + "");
        tvwxsbYuanzhi.setText(bean.getYuanzhi());
        tvwxsbShiyongbumen.setText(bean.getOrgName());
        tvwxsbShiyongren.setText(bean.getUserName());
        tvwxsbLingyongriqi.setText(bean.getOutputTime());
        tvwxsbGoururiqi.setText(bean.getInTime());
        tvWxsbBaoxiuneirong.setText(bean.getDescription());
    }

    private void setListener() {
        // This is the only view given this listener, and onClick's switch handles only its id.
        tvStartProcess.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_process:
                // The new screen gets mId as applyId together with fixed process and path strings.
                startActivity(new Intent(getActivity(), StartProcessActivity.class)
                        .putExtra("defkey", "repairProcess").putExtra("applyId", mId)
                        .putExtra("path", "asset-manage-rest").putExtra("path2", "api-repairApply"));
                // finish ends the detail activity, so going back from the new screen skips it.
                // getActivity() still returns that activity for the rest of this click, since
                // finishing does not detach the fragment at once.
                getActivity().finish();
                ((WeiXiuXiangQingActivity) getActivity()).setActivityInAnim();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscription exists only if initView ran, hence the null check.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        // Unbinding after unsubscribe means no callback can reach the views once they have been
        // set to null.
        unbinder.unbind();
    }
}
