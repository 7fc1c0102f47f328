/*
 * Shows the details of one record whose id comes from the fragment's "id" argument, and lets the
 * user start its approval process. After the views are bound, initView requests the record through
 * ZiChanBaoSunApiService on the IO scheduler and hands the result back on the main thread to
 * loadData, which fills the text views. The start-process view is visible only for records whose
 * status is "UNSTART". Tapping it opens StartProcessActivity with the same id and closes the host.
 * The host activity must be a ZiChanBaoSunXiangQingActivity, because the code casts to it both to
 * reach Retrofit and to run the transition.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanBaoSunApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanBaoSunDeta;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanBaoSunDetaStructure;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCBSBaoSunXiangQingFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_zcbs_shenqingren)
    TextView tvZcbsShenqingren;
    @BindView(R.id.tv_zcbs_zichanbumen)
    TextView tvZcbsZichanbumen;
    @BindView(R.id.tv_zcbs_zichanmingcheng)
    TextView tvZcbsZichanmingcheng;
    @BindView(R.id.tv_zcbs_xinghaoguige)
    TextView tvZcbsXinghaoguige;
    @BindView(R.id.tv_zcbs_zichanbianhao)
    TextView tvZcbsZichanbianhao;
    @BindView(R.id.tv_zcbs_shuliang)
    TextView tvZcbsShuliang;
    @BindView(R.id.tv_zcbs_zichanyuanzhi)
    TextView tvZcbsZichanyuanzhi;
    @BindView(R.id.tv_zcbs_gourushijian)
    TextView tvZcbsGourushijian;
    @BindView(R.id.tv_zcbs_yishiyongnianxian)
    TextView tvZcbsYishiyongnianxian;
    @BindView(R.id.tv_zcbs_baosunyuanyin)
    TextView tvZcbsBaosunyuanyin;
    @BindView(R.id.tv_start_process_zcbs)
    TextView tvStartProcessZCBS;
    /**
     * Handle returned by ButterKnife.bind; onDestroyView calls unbind on it, which sets every
     * bound view field back to null.
     */
    Unbinder unbinder;
    /**
     * Read once from the arguments; the same id is later sent as "applyId" when the process is
     * started.
     */
    private String mId;
    /**
     * Kept so onDestroyView can cancel a request that is still running once the views are gone.
     */
    private Subscription mSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zcbsbao_sun_xiang_qing, container, false);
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
        Bundle bundle = getArguments();
        // The fragment must be created with an arguments Bundle; without one, bundle is null and
        // this line throws before any request is made.
        mId = bundle.getString("id");
        // Work runs on the IO scheduler, and the result is delivered on the main thread so that
        // loadData can touch views directly.
        mSubscription = ((ZiChanBaoSunXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .getZiChanBaoSunDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanBaoSunDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanBaoSunDetaStructure ziChanBaoSunDetaStructure) {
                        // Views are filled only when the success flag is true; otherwise this
                        // callback leaves the screen unchanged.
                        if (ziChanBaoSunDetaStructure.getSuccess()) {
                            loadData(ziChanBaoSunDetaStructure.getRows());
                        }
                    }
                });
    }

    private void loadData(ZiChanBaoSunDeta dataBeen) {
        // The null check comes before equals so a missing status hides the view instead of
        // throwing; any status other than exactly "UNSTART" also hides it.
        if (dataBeen.getStatus() != null && dataBeen.getStatus().equals("UNSTART")) {
            tvStartProcessZCBS.setVisibility(View.VISIBLE);
        } else {
            tvStartProcessZCBS.setVisibility(View.GONE);
        }
        tvZcbsShenqingren.setText(dataBeen.getCreator());
        tvZcbsZichanbumen.setText(dataBeen.getOrg());
        tvZcbsZichanmingcheng.setText(dataBeen.getName());
        tvZcbsXinghaoguige.setText(dataBeen.getModel());
        tvZcbsZichanbianhao.setText(dataBeen.getCode());
        // Appending "" turns the number into a String, so setText shows it as text; for example 3
        // becomes "3".
        tvZcbsShuliang.setText(dataBeen.getNumber() + "");
        tvZcbsZichanyuanzhi.setText(dataBeen.getYuanzhi() + "");
        tvZcbsGourushijian.setText(dataBeen.getInTimeApp());
        tvZcbsYishiyongnianxian.setText(dataBeen.getLife());
        tvZcbsBaosunyuanyin.setText(dataBeen.getReason());
    }

    private void setListener() {
        tvStartProcessZCBS.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The start-process view is the only one given this listener, so this is the only case
            // that fires.
            case R.id.tv_start_process_zcbs:
                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                // These are the same extras ZCBSCreateFragment.startProcess sends; here the
                // applyId is the id of the record being viewed.
                intent.putExtra("defkey", "scrapProcess");
                intent.putExtra("applyId", mId);
                intent.putExtra("path", "asset-manage-rest");
                intent.putExtra("path2", "api-scrap");
                startActivity(intent);
                // finish() only schedules the close, so getActivity() on the next line still
                // returns the host that runs the transition.
                getActivity().finish();
                ((ZiChanBaoSunXiangQingActivity) getActivity()).setActivityInAnim();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind means a late response cannot reach loadData after the view
        // fields have been set to null.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
