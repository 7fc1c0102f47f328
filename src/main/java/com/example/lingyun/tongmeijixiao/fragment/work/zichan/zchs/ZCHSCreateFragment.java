/*
 * Shows a form for one asset record: the user types an asset code, looks up that asset's details,
 * then either submits the record and starts a process or only saves it. ButterKnife binds the
 * views in onCreateView, and onViewCreated attaches the click handlers. Clicking the code label
 * validates the code and runs getZichanMessage, which fills the read-only fields through
 * loadZiChanMessage. The submit and save buttons both go through isTrue and then comment, which
 * posts the form map. onDestroyView cancels both request subscriptions before unbinding. The host
 * activity must be a ZiChanHuiShouActivity, because every request and the transition animation
 * cast getActivity() to it.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDataBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCHSCreateFragment extends Fragment implements View.OnClickListener {

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
     * fields are only usable between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_zcdb_zichanbianhao)
    TextView tvZcdbZichanbianhao;
    @BindView(R.id.edt_zcdb_zichanbianhao)
    EditText edtZcdbZichanbianhao;
    @BindView(R.id.tv_xcsb_zichanyuanshubumen)
    TextView tvXcsbZichanyuanshubumen;
    @BindView(R.id.edt_zchs_zichanmingcheng)
    TextView edtZchsZichanmingcheng;
    @BindView(R.id.edt_zchs_guigexinghao)
    TextView edtZchsGuigexinghao;
    @BindView(R.id.edt_zchs_shuliang)
    TextView edtZchsShuliang;
    @BindView(R.id.edt_zchs_yuanzhi)
    TextView edtZchsYuanzhi;
    @BindView(R.id.edt_zchs_lingyongriqi)
    TextView edtZchsLingyongriqi;
    @BindView(R.id.edt_zcdb_zichanzhuangkuang)
    EditText edtZcdbZichanzhuangkuang;
    @BindView(R.id.edt_zcdb_huishouyuanyin)
    EditText edtZcdbHuishouyuanyin;
    @BindView(R.id.tv_creat_comment)
    TextView tvCreatComment;
    @BindView(R.id.tv_creat_save)
    TextView tvCreatSave;

    /**
     * Request body for the create call. It is reused across submissions, and comment() overwrites
     * the same four keys each time, so only the latest values are sent.
     */
    private Map<String, Object> MPHuiShouList = new HashMap<>();
    /**
     * Filled from the code field by isTrue or isTrueBianHao. It is read both as the lookup key in
     * getZichanMessage and as "assetCode" in comment.
     */
    private String mZiChanBianBanBao;
    private String mZiChanZhuangKuang;
    private String mDiaoBoYuanYin;
    /**
     * Both subscriptions are kept only so onDestroyView can cancel them. A new request replaces
     * the stored reference, so only the latest of each kind is cancelled.
     */
    private Subscription mCommentSubscription;
    private Subscription mZiChanSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_zchscreate, container, false);
        // Binding must happen here, before onViewCreated, because initView and setListener use the
        // bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void setListener() {
        tvZcdbZichanbianhao.setOnClickListener(this);
        tvCreatComment.setOnClickListener(this);
        tvCreatSave.setOnClickListener(this);
    }

    private void initView() {

    }

    @Override
    public void onClick(View v) {
        // The asset lookup needs only a code. The submit and save buttons share the full
        // validation and differ only in the flag passed to comment.
        switch (v.getId()) {
            case R.id.tv_zcdb_zichanbianhao:
                if (isTrueBianHao()) {
                    getZichanMessage();
                }
                break;
            case R.id.tv_creat_comment:
                if (isTrue()) {
                    comment(true);
                }
                break;
            case R.id.tv_creat_save:
                if (isTrue()) {
                    comment(false);
                }
                break;
        }
    }

    /**
     * Fills the four request keys from the values isTrue just read, then posts the map. With
     * isStartProcess true, a successful response opens the process screen with the returned id.
     * With false, it only shows a toast. In both cases the form is cleared afterwards. A response
     * whose success flag is false changes nothing, so the user's input stays in place for another
     * try.
     */
    private void comment(final boolean isStartProcess) {
        MPHuiShouList.put("_username_", Constant._USERNAME_);
        MPHuiShouList.put("reason", mDiaoBoYuanYin);
        MPHuiShouList.put("condition", mZiChanZhuangKuang);
        MPHuiShouList.put("assetCode", mZiChanBianBanBao);
        // The request runs on the IO scheduler, and its result is delivered on the main thread so
        // onSuccess can update views.
        mCommentSubscription = ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanHuiShouApiService.class)
                .creatZiChanData(MPHuiShouList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiPinCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiPinCreatStructure weiPinCreatStructure) {
                        if (weiPinCreatStructure.getSuccess()) {
                            if (isStartProcess) {
                                startProcess(weiPinCreatStructure.getId());
                            } else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                            }
                            // Clears the typed inputs and every field filled by a lookup, so the
                            // next record starts from an empty form.
                            edtZcdbZichanbianhao.setText("");
                            tvXcsbZichanyuanshubumen.setText("");
                            edtZcdbZichanzhuangkuang.setText("");
                            edtZcdbHuishouyuanyin.setText("");
                            edtZchsZichanmingcheng.setText("");
                            edtZchsGuigexinghao.setText("");
                            edtZchsShuliang.setText("");
                            edtZchsYuanzhi.setText("");
                            edtZchsLingyongriqi.setText("");
                        }
                    }
                });
    }

    /**
     * The fixed extras give StartProcessActivity the process key "inputProcess" and the two REST
     * path segments. applyId links the new process to the record the create call just returned.
     */
    private void startProcess(String id) {
        Intent intent = new Intent(getActivity(), StartProcessActivity.class);
        intent.putExtra("defkey", "inputProcess");
        intent.putExtra("applyId", id);
        intent.putExtra("path", "asset-manage-rest");
        intent.putExtra("path2", "api-input");
        startActivity(intent);
        ((ZiChanHuiShouActivity) getActivity()).setActivityInAnim();
    }

    /**
     * Reads all three inputs into the fields, then checks them in a fixed order: code, condition,
     * reason. The first empty one shows its own toast and returns false. For example, a code of
     * "A1" with an empty condition stops at the condition toast, and the reason is never checked.
     * TextUtils.isEmpty tests only the length, so whitespace-only text passes.
     */
    private boolean isTrue() {
        mZiChanBianBanBao = edtZcdbZichanbianhao.getText().toString();
        mZiChanZhuangKuang = edtZcdbZichanzhuangkuang.getText().toString();
        mDiaoBoYuanYin = edtZcdbHuishouyuanyin.getText().toString();
        if (TextUtils.isEmpty(mZiChanBianBanBao)) {
            Toast.makeText(getActivity(), "请先填写资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiChanZhuangKuang)) {
            Toast.makeText(getActivity(), "请填写资产状况", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mDiaoBoYuanYin)) {
            Toast.makeText(getActivity(), "请填写回收原因", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Validates only the asset code, since a lookup needs nothing else. It also stores the code in
     * mZiChanBianBanBao for getZichanMessage.
     */
    public boolean isTrueBianHao() {
        mZiChanBianBanBao = edtZcdbZichanbianhao.getText().toString();
        if (TextUtils.isEmpty(mZiChanBianBanBao)) {
            Toast.makeText(getActivity(), "请输入资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Must be called right after isTrueBianHao, which sets the code this request sends. When the
     * response's success flag is false, the server's error text is shown as a toast.
     */
    private void getZichanMessage() {
        mZiChanSubscription = ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanHuiShouApiService.class)
                .getZiChanDataList(mZiChanBianBanBao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDataStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanDataStructure ziChanDataStructure) {
                        if (ziChanDataStructure.getSuccess()) {
                            loadZiChanMessage(ziChanDataStructure.getRows());
                        } else {
                            Toast.makeText(getActivity(), ziChanDataStructure.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Treats getRows() as a single asset. The empty-string concatenation turns the numeric count
     * and original value into text, so a count of 3 displays as "3". The issue time goes through
     * DateFormatUtils.toStrTime before display.
     */
    private void loadZiChanMessage(ZiChanDataBean dataBean) {
        tvXcsbZichanyuanshubumen.setText(dataBean.getOrgName());
        edtZchsZichanmingcheng.setText(dataBean.getAssetName());
        edtZchsGuigexinghao.setText(dataBean.getModel());
        edtZchsShuliang.setText("" + dataBean.getNum());
        edtZchsYuanzhi.setText("" + dataBean.getYuanzhi());
        edtZchsLingyongriqi.setText(DateFormatUtils.toStrTime(dataBean.getOutputTime()));
    }

    /**
     * Cancels any pending request before unbinding, so a late response cannot write to views whose
     * fields the unbind has set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCommentSubscription != null) {
            mCommentSubscription.unsubscribe();
        }
        if (mZiChanSubscription != null) {
            mZiChanSubscription.unsubscribe();
        }
        unbinder.unbind();
    }
}
