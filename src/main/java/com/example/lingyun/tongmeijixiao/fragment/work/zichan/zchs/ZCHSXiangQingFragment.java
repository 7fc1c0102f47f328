/*
 * Shows the details of one recovery record and offers two actions: starting its process while its
 * status is "UNSTART", and advancing its input status when the screen is opened with state "LIST".
 * initView reads "id" and "state" from the fragment arguments and requests the detail. On success,
 * loadData fills the bound TextViews, sets the visibility of both action views and stores
 * mInputStatus, which onClick later reads to pick between Accept and Complete. The host must be
 * ZiChanHuiShouXiangQingActivity. Views are bound in onCreateView, and in onDestroyView the detail
 * request is cancelled before they are released.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouDetaBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCHSXiangQingFragment extends Fragment implements View.OnClickListener {
    /**
     * The bound fields are package-visible so ZCHSXiangQingFragment_ViewBinding can assign and
     * clear them directly.
     */
    @BindView(R.id.tv_zchs_shenqingren)
    TextView tvZchsShenqingren;
    @BindView(R.id.tv_zchs_zichanbianhao)
    TextView tvZchsZichanbianhao;
    @BindView(R.id.tv_zchs_zichanyuanshubumen)
    TextView tvZchsZichanyuanshubumen;
    @BindView(R.id.tv_zchs_zichanmingcheng)
    TextView tvZchsZichanmingcheng;
    @BindView(R.id.tv_zchs_guigexinghao)
    TextView tvZchsGuigexinghao;
    @BindView(R.id.tv_zchs_shuliang)
    TextView tvZchsShuliang;
    @BindView(R.id.tv_zchs_yuanzhi)
    TextView tvZchsYuanzhi;
    @BindView(R.id.tv_zchs_lingyongriqi)
    TextView tvZchsLingyongriqi;
    @BindView(R.id.tv_zchs_zichanzhuangkuang)
    TextView tvZchsZichanzhuangkuang;
    @BindView(R.id.tv_zchs_huishouyuanyin)
    TextView tvZchsHuishouyuanyin;
    @BindView(R.id.tv_start_process_zchs)
    TextView tvStartProcessZchs;
    @BindView(R.id.tv_start_state)
    TextView tvStartState;
    /**
     * Holds the binding returned by ButterKnife.bind until onDestroyView unbinds it.
     */
    Unbinder unbinder;
    private String mId;
    private String mState;
    /**
     * Keeps its default of 0 unless loadData runs with state "LIST".
     */
    private int mInputStatus;
    /**
     * Kept so the detail request can be cancelled when the view is destroyed.
     */
    private Subscription mDetailSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zchsxiang_qing, container, false);
        // Binding must happen right after inflation so the fields are set before onViewCreated
        // calls initView and setListener.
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
        // The arguments must exist and carry "id". If "state" is missing, mState is null and the
        // "LIST" branch in loadData is skipped.
        Bundle b = getArguments();
        mId = b.getString("id");
        mState = b.getString("state");
        mDetailSubscription = ((ZiChanHuiShouXiangQingActivity)getActivity()).getAppComponent().getRetrofit().create(ZiChanHuiShouApiService.class)
                .getZiChanHuiShouDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanHuiShouDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanHuiShouDetaStructure structure) {
                        // An unsuccessful response leaves every view with its layout text and
                        // visibility.
                        if (structure.getSuccess())
                        loadData(structure.getRows());
                    }
                });
    }

    private void loadData(ZiChanHuiShouDetaBean detaBean) {
        // The start-process view is shown only for status "UNSTART". The null check means a
        // missing status hides it instead of failing.
        if (detaBean.getCurrentStatus() != null && detaBean.getCurrentStatus().equals("UNSTART")){
            tvStartProcessZchs.setVisibility(View.VISIBLE);
        } else{
            tvStartProcessZchs.setVisibility(View.GONE);
        }
        // For example, an inputStatus of 1 makes the state view visible with its second label, and
        // a tap then calls Complete. A value of 2 or anything else hides the view.
        if ("LIST".equals(mState)){
            mInputStatus = detaBean.getInputStatus();
            switch (mInputStatus){
                case 0:
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("确认回收");
                    break;
                case 1:
                    tvStartState.setVisibility(View.VISIBLE);
                    tvStartState.setText("回收完成");
                    break;
                case 2:
                    tvStartState.setVisibility(View.GONE);
                    break;
                default:
                    tvStartState.setVisibility(View.GONE);
                    break;
            }
        }
        tvZchsShenqingren.setText(detaBean.getCreator());
        tvZchsZichanbianhao.setText(detaBean.getAssetCode());
        tvZchsZichanyuanshubumen.setText(detaBean.getOrgName());
        tvZchsZichanmingcheng.setText(detaBean.getAssetName());
        tvZchsGuigexinghao.setText(detaBean.getAssetModel());
        // Appending to an empty string passes text to setText. A bare int would otherwise go to
        // the overload that reads it as a resource id.
        tvZchsShuliang.setText(""+detaBean.getAssetNum());
        tvZchsYuanzhi.setText(""+detaBean.getYuanzhi());
        // The created value is converted with Long.valueOf to a long before toStrTime formats it.
        tvZchsLingyongriqi.setText(DateFormatUtils.toStrTime(Long.valueOf(detaBean.getCreated()).longValue()));
        tvZchsZichanzhuangkuang.setText(detaBean.getCondition());
        tvZchsHuishouyuanyin.setText(detaBean.getReason());
    }

    private void setListener() {
        tvStartProcessZchs.setOnClickListener(this);
        tvStartState.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Opens the start-process screen for this record's id and finishes the detail
            // activity, so going back does not return to the stale detail.
            case R.id.tv_start_process_zchs:
                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                intent.putExtra("defkey", "inputProcess");
                intent.putExtra("applyId", mId);
                intent.putExtra("path", "asset-manage-rest");
                intent.putExtra("path2","api-input");
                startActivity(intent);
                getActivity().finish();
                ((ZiChanHuiShouXiangQingActivity)getActivity()).setActivityInAnim();
                break;
            case R.id.tv_start_state:
                // Only input statuses 0 and 1 trigger a server call, and any other value makes the
                // tap do nothing.
                if (mInputStatus == 0){
                    Accept();
                }else if (1 == mInputStatus){
                    Complete();
                }
                break;
        }
    }

    /**
     * On a successful accept, the host activity is finished with its exit animation. If the call
     * does not succeed, the screen stays open.
     */
    private void Accept() {
        ((ZiChanHuiShouXiangQingActivity)getActivity()).getAppComponent().getRetrofit().create(ZiChanHuiShouApiService.class)
                .ZiChanHuiShouAccept(mId, Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getSuccess()){
                            getActivity().finish();
                            ((ZiChanHuiShouXiangQingActivity)getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }
    /**
     * Works like Accept but calls the complete endpoint, so it advances the record from status 1
     * instead of 0.
     */
    private void Complete() {
        ((ZiChanHuiShouXiangQingActivity)getActivity()).getAppComponent().getRetrofit().create(ZiChanHuiShouApiService.class)
                .ZiChanHuiShouComplete(mId, Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (bean.getSuccess()){
                            getActivity().finish();
                            ((ZiChanHuiShouXiangQingActivity)getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling before unbind stops a late detail response from writing to views whose fields
        // have been cleared.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
