/*
 * A form for filing a repair request against an asset. When the view is created, it fetches the
 * request types into leiXingListBeen, which the type picker dialog later shows. Tapping the
 * asset-number label looks the asset up by the typed number and fills the detail fields. The save
 * and comment buttons both check that the description is filled, then send the same four-key map
 * to createWeiXiu. On success the form is cleared, and the comment path also opens
 * StartProcessActivity with the returned id. The lookup and create subscriptions are cancelled in
 * onDestroyView before the view bindings are released.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiActivity;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuLeiXingListBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuZiChanDataBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiXiuLeiXingListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiXiuZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuCreatStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维修申报界面
 */
public class WXSBCreateFragment extends Fragment implements View.OnClickListener {

    /**
     * View fields filled by WXSBCreateFragment_ViewBinding inside onCreateView; unbind sets them
     * back to null in onDestroyView.
     */
    @BindView(R.id.tv_wxsb_zichanbianhao)
    TextView tvWxsbZichanbianhao;
    @BindView(R.id.edt_wxsb_zichanbianhao)
    EditText edtWxsbZichanbianhao;
    @BindView(R.id.edt_wxsb_zichanmingcheng)
    TextView edtWxsbZichanmingcheng;
    @BindView(R.id.edt_wxsb_guigexinghao)
    TextView edtWxsbGuigexinghao;
    @BindView(R.id.edt_wxsb_shuliang)
    TextView edtWxsbShuliang;
    @BindView(R.id.edt_wxsb_yuanzhi)
    TextView edtWxsbYuanzhi;
    @BindView(R.id.tv_wxsb_shiyongbumen)
    TextView tvWxsbShiyongbumen;
    @BindView(R.id.tv_wxsb_shiyongren)
    TextView tvWxsbShiyongren;
    @BindView(R.id.edt_wxsb_lingyongriqi)
    TextView edtWxsbLingyongriqi;
    @BindView(R.id.edt_wxsb_goururiqi)
    TextView edtWxsbGoururiqi;
    @BindView(R.id.edt_wxsb_baoxiuneirong)
    EditText edtWxsbBaoxiuneirong;
    @BindView(R.id.tv_creat_comment)
    TextView tvComment;
    @BindView(R.id.tv_creat_save)
    TextView tvSave;

    /**
     * Starts empty and is replaced, not filled in place, when initView's request succeeds. A
     * picker opened before that reply keeps the empty list it was handed.
     */
    private List<WeiXiuLeiXingListBean> leiXingListBeen = new ArrayList<>();

    Unbinder unbinder;
    /**
     * Starts as "" and goes back to "" after every successful create, so a request sent without
     * picking a type carries typeId "".
     */
    private String mShenBaoLeiXingId = "";
    private String mShenBaoLeiXing;
    /**
     * Written by isTrueBianHao just before getZichanMessage reads it as the lookup key.
     */
    private String mZiChanBianHao;
    /**
     * Written by isTrue; zancun reads it, so isTrue has to run before each create.
     */
    private String mBaoXiuNeiRong;

    /**
     * The same map is reused on every save; each call overwrites the same four keys.
     */
    private Map<String, Object> MPWeixiu = new HashMap<>();

    /**
     * Kept so onDestroyView can cancel a create or lookup that is still running.
     */
    private Subscription mCreateSubscription;
    private Subscription mZiChanSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wxsbcreate, container, false);
        // Binding happens here, before onViewCreated, so the fields are non-null when setListener
        // and initView use them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Starts the type-list request; nothing keeps its Subscription.
        initView();
        setListener();
        // The type row is not a bound field, so it is looked up and wired directly from the root
        // view.
        view.findViewById(R.id.rl_wxsb_shenbaoleixing).setOnClickListener(this);
    }

    private void initView() {

        // The cast requires the host to be WeiXiuGuanLiActivity, which provides the Retrofit
        // instance; any other host throws ClassCastException.
        WeiXiuApiService apiService = ((WeiXiuGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        apiService.getWeiXiuLeiXingList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiXiuLeiXingListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiXiuLeiXingListStructure result) {
                        // When success is false, the previous list is kept.
                        if (result.getSuccess()) {
                            leiXingListBeen = result.getRows();
                        }
                    }
                });
    }

    private void setListener() {
        tvWxsbZichanbianhao.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.rl_wxsb_shenbaoleixing:
                // The picker gets whatever list is loaded when it is opened.
                QJGLSelectTypeDialogFragment dialogFragment = new QJGLSelectTypeDialogFragment<>();
                dialogFragment.setmTitle("选择申报类型");
                dialogFragment.setmList(leiXingListBeen);
                dialogFragment.show(getChildFragmentManager(), null);

                // The listener is attached right after show; the dialog calls it later, when the
                // user picks an entry.
                dialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String title, String typeid) {

                        // Only picks tagged "wxsblx" set the id; the title is ignored, so no type
                        // name appears on the form.
                        if (type != null && type.equals("wxsblx")) {
                            mShenBaoLeiXingId = typeid;
                        }
                    }
                });

                break;
            case R.id.tv_wxsb_zichanbianhao:
                // The lookup runs only when the number field is non-empty.
                if (isTrueBianHao()) {

                    getZichanMessage();
                }
                break;
            case R.id.tv_creat_comment:
                if (isTrue()) {

                    // true means the create is followed by starting the approval process; the save
                    // button below passes false and only shows a toast.
                    zancun(true);
                }

                break;
            case R.id.tv_creat_save:
                if (isTrue()) {

                    zancun(false);
                }
                break;
        }
    }


    private void getZichanMessage() {

        WeiXiuApiService apiService = ((WeiXiuGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        // Each tap replaces this reference, so onDestroyView cancels only the most recent lookup.
        mZiChanSubscription = apiService.getZiChanDataList(mZiChanBianHao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiXiuZiChanDataStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiXiuZiChanDataStructure structure) {
                        if (structure.getSuccess()) {
                            loadZiChanMessage(structure.getRows());
                            ((WeiXiuGuanLiActivity) getActivity()).hideSoftInput();
                        } else {
                            // On failure the server's error text is shown and the detail fields
                            // keep their old values.
                            Toast.makeText(getActivity(), structure.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void loadZiChanMessage(WeiXiuZiChanDataBean bean) {


        edtWxsbZichanmingcheng.setText(bean.getAssetName());
        edtWxsbGuigexinghao.setText(bean.getModel());
        // Concatenating with "" turns the number into text, e.g. 3 becomes "3", before it is
        // shown.
        edtWxsbShuliang.setText(bean.getNum() + "");
        edtWxsbYuanzhi.setText(bean.getYuanzhi());
        tvWxsbShiyongbumen.setText(bean.getOrgName());
        tvWxsbShiyongren.setText(bean.getUserName());
        edtWxsbLingyongriqi.setText(bean.getOutputTime());
        edtWxsbGoururiqi.setText(bean.getInTime());
    }


    /**
     * TextUtils.isEmpty checks only for null or zero length, so a number made only of spaces
     * passes and is sent to the lookup.
     */
    public boolean isTrueBianHao() {

        mZiChanBianHao = edtWxsbZichanbianhao.getText().toString();

        if (TextUtils.isEmpty(mZiChanBianHao)) {
            Toast.makeText(getActivity(), "请输入资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * The same request serves both buttons; isCommit only selects what happens after success.
     */
    private void zancun(final boolean isCommit) {

        // The shared map is filled again on every call, so no values from an earlier request
        // remain in these keys.
        MPWeixiu.put("_username_", Constant._USERNAME_);
        // Read from the edit text at save time rather than from mZiChanBianHao, so it need not
        // match the asset last looked up.
        MPWeixiu.put("assetCode", edtWxsbZichanbianhao.getText().toString());
        MPWeixiu.put("description", mBaoXiuNeiRong);
        MPWeixiu.put("typeId", mShenBaoLeiXingId);

        WeiXiuApiService apiService = ((WeiXiuGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        mCreateSubscription = apiService.createWeiXiu(MPWeixiu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeixiuCreatStructure result) {
                        // The form is cleared only on reported success; on failure the fields stay
                        // as typed.
                        if (result.getSuccess()) {

                            if (isCommit) {
                                // result.getId() becomes the applyId extra that
                                // StartProcessActivity receives.
                                startProcess(result.getId());
                            } else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                            }

                            // The reset includes the type id, so the next request must pick a type
                            // again.
                            mShenBaoLeiXingId = "";
                            edtWxsbBaoxiuneirong.setText("");
                            edtWxsbZichanbianhao.setText("");
                            edtWxsbZichanmingcheng.setText("");
                            edtWxsbGuigexinghao.setText("");
                            edtWxsbShuliang.setText("");
                            edtWxsbYuanzhi.setText("");
                            tvWxsbShiyongbumen.setText("");
                            tvWxsbShiyongren.setText("");
                            edtWxsbLingyongriqi.setText("");
                            edtWxsbGoururiqi.setText("");
                        }
                    }
                });
    }

    private void startProcess(String id) {
        Intent startIntent = new Intent(getActivity(), StartProcessActivity.class);
        // "repairProcess" is the same defKey that the done and manager list fragments query by.
        startIntent.putExtra("defkey", "repairProcess");
        startIntent.putExtra("applyId", id);
        startIntent.putExtra("path", "asset-manage-rest");
        startIntent.putExtra("path2", "api-repairApply");
        startActivity(startIntent);
        ((WeiXiuGuanLiActivity) getActivity()).setActivityInAnim();
    }

    /**
     * Only the description is required; the type and asset number are not checked here.
     */
    private boolean isTrue() {

        mBaoXiuNeiRong = edtWxsbBaoxiuneirong.getText().toString();


        if (TextUtils.isEmpty(mBaoXiuNeiRong)) {
            Toast.makeText(getActivity(), "请填写保修内容", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subscriptions are cancelled before unbind, so late replies do not reach views that
        // unbind has set to null.
        if (mCreateSubscription != null) {
            mCreateSubscription.unsubscribe();
        }
        if (mZiChanSubscription != null) {
            mZiChanSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
