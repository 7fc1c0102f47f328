/*
 * Shows one repair request and, depending on the "type" extra, lets the user claim it, record its
 * handling, or view the handled result. initView applies one of three visibility layouts, then
 * fetches the request by the "id" extra and passes it to loadData. The claim button sends a claim
 * request at once; the save button runs isTrue first, which reads the typed opinion and checks
 * that a result was picked in the dialog, then complete posts both. After a successful claim or
 * save the screen closes.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeixiuGuanLiDetaBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiDetaStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeiXiuChuLiXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_wxcl_shenbaoren)
    TextView tvWxclShenbaoren;
    @BindView(R.id.tv_wxcl_baoxiuleixing)
    TextView tvWxclBaoxiuleixing;
    @BindView(R.id.tv_wxcl_baoxiuneirong)
    TextView tvWxclBaoxiuneirong;
    @BindView(R.id.ll_wxcl_yichuli)
    LinearLayout llWxclYichuli;
    @BindView(R.id.rl_wxcl_chuliyijian)
    RelativeLayout rlWxclChuliyijian;
    @BindView(R.id.edt_wxcl_chuliyijian)
    EditText edtWxclChuliyijian;
    @BindView(R.id.v_wxcl_chuliyijian)
    View vWxclChuliyijian;
    @BindView(R.id.rl_wxcl_chulijieguo)
    RelativeLayout rlWxclChulijieguo;
    @BindView(R.id.tv_wxcl_chulijieguo)
    TextView tvWxclChulijieguo;
    @BindView(R.id.v_wxcl_chulijieguo)
    View vWxclChulijieguo;
    @BindView(R.id.tv_wxcl_chuliren)
    TextView tvWxclChuliren;
    @BindView(R.id.v_chuliren)
    View vChuliren;
    @BindView(R.id.rl_wxcl_chuliyijian_deta)
    RelativeLayout rlWxclChuliyijianDeta;
    @BindView(R.id.tv_wxcl_chuliyijian_deta)
    TextView tvWxclChuliyijianDeta;
    @BindView(R.id.rl_wxcl_chulijieguo_deta)
    RelativeLayout rlWxclChulijieguoDeta;
    @BindView(R.id.tv_wxcl_chulijieguo_deta)
    TextView tvWxclChulijieguoDeta;
    @BindView(R.id.tv_wxcl_jieshou)
    TextView tvWxclJieshou;
    @BindView(R.id.tv_wxcl_save)
    TextView tvWxclSave;
    /**
     * Request id from the intent; every server call here uses it.
     */
    private String mId;
    /**
     * Numeric result code parsed from the dialog callback and sent by complete; it stays 0 until a
     * result is picked, which isTrue guards through mWeiXiuJieGuo.
     */
    private int mWeiXiuJieGuoId;
    /**
     * Filled only by isTrue from the text box, so complete must run after isTrue.
     */
    private String mWeiXiuYiJian;
    /**
     * Result label from the dialog; empty until a pick, which is what isTrue tests.
     */
    private String mWeiXiuJieGuo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu_chu_li_xiang_qing);
        ButterKnife.bind(this);
        initView();
        setLintener();
    }

    private void initView() {
        Intent intent = getIntent();
        String type = intent.getStringExtra("type");
        mId = intent.getStringExtra("id");
        // A null or unknown type changes no visibility, so the layout's own defaults stay, but the
        // detail is still fetched.
        if (type != null) {
            switch (type) {
                // Unclaimed request: the handling section is hidden and only the claim button
                // shows.
                case "daichuli":
                    llWxclYichuli.setVisibility(View.GONE);
                    tvWxclJieshou.setVisibility(View.VISIBLE);
                    tvWxclSave.setVisibility(View.GONE);
                    break;
                // Claimed request: editable opinion and result rows and the save button show, and
                // the read-only result rows are hidden.
                case "chuli":
                    llWxclYichuli.setVisibility(View.VISIBLE);
                    tvWxclJieshou.setVisibility(View.GONE);
                    tvWxclSave.setVisibility(View.VISIBLE);

                    vChuliren.setVisibility(View.VISIBLE);
                    rlWxclChulijieguo.setVisibility(View.VISIBLE);
                    vWxclChulijieguo.setVisibility(View.VISIBLE);
                    rlWxclChuliyijian.setVisibility(View.VISIBLE);
                    vWxclChuliyijian.setVisibility(View.VISIBLE);
                    rlWxclChulijieguoDeta.setVisibility(View.GONE);
                    rlWxclChuliyijianDeta.setVisibility(View.GONE);
                    break;
                // Handled request: the editable rows and both buttons are hidden and only the
                // read-only opinion and result rows show.
                case "yichuli":
                    llWxclYichuli.setVisibility(View.VISIBLE);
                    tvWxclJieshou.setVisibility(View.GONE);
                    tvWxclSave.setVisibility(View.GONE);

                    vChuliren.setVisibility(View.GONE);
                    rlWxclChulijieguo.setVisibility(View.GONE);
                    vWxclChulijieguo.setVisibility(View.GONE);
                    rlWxclChuliyijian.setVisibility(View.GONE);
                    vWxclChuliyijian.setVisibility(View.GONE);
                    rlWxclChulijieguoDeta.setVisibility(View.VISIBLE);
                    rlWxclChuliyijianDeta.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }

        // The request runs on the IO scheduler and the callback on the main thread, so loadData
        // can touch views; when getSuccess is false nothing is filled in.
        retrofit.create(WeiXiuApiService.class)
                .getWeiXiuGuanLiDeta(mId)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程
                .subscribe(new BaseSubscriber<WeixiuGuanLiDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiDetaStructure weixiuGuanLiDetaStructure) {
                        if (weixiuGuanLiDetaStructure.getSuccess()) {
                            loadData(weixiuGuanLiDetaStructure.getRows());
                        }
                    }
                });
    }

    private void loadData(WeixiuGuanLiDetaBean rows) {
        tvWxclShenbaoren.setText(rows.getCreator());
        tvWxclBaoxiuleixing.setText(rows.getTypeName());
        tvWxclBaoxiuneirong.setText(rows.getDescription());
        // The handler's name is the current user's stored "name", not a value from the server
        // record.
        tvWxclChuliren.setText(userSharedPreferences.getString("name", null));
        String result = null;
        // Result codes 0, 1 and 2 each map to a fixed label; any other code leaves result null,
        // and the result view then shows empty text.
        switch (rows.getResult()) {
            case 0:
                result = "维修成功";
                break;
            case 1:
                result = "维修失败";
                break;
            case 2:
                result = "需要更换";
                break;
        }
        tvWxclChulijieguoDeta.setText(result);
        tvWxclChuliyijianDeta.setText(rows.getAdvice());
    }

    /**
     * rlWxclChulijieguo is the only row with a click listener; it opens the result picker.
     */
    private void setLintener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rlWxclChulijieguo.setOnClickListener(this);
        tvWxclJieshou.setOnClickListener(this);
        tvWxclSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                hideSoftInput();
                break;
            // The dialog lists Constant.getListResult(); its callback acts only when the returned
            // type is "wxcljg".
            case R.id.rl_wxcl_chulijieguo:
                final QJGLSelectTypeDialogFragment dialogFragment = new QJGLSelectTypeDialogFragment();
                dialogFragment.setmTitle("选择处理结果");
                dialogFragment.setmList(Constant.getListResult());
                dialogFragment.show(getSupportFragmentManager(), null);
                dialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String id, String name) {
                        if (type != null) {
                            if (type.equals("wxcljg")) {
                                tvWxclChulijieguo.setText(id);
                                // The callback's id argument is the label shown and stored in
                                // mWeiXiuJieGuo, while name is parsed as the numeric code; a
                                // non-numeric name throws NumberFormatException here.
                                mWeiXiuJieGuoId = Integer.valueOf(name);
                                mWeiXiuJieGuo = id;
                            }
                        }
                    }
                });
                break;
            // Claims the request for Constant._USERNAME_ with no extra checks; the screen closes
            // only when the server reports success.
            case R.id.tv_wxcl_jieshou:
                retrofit.create(WeiXiuApiService.class)
                        .getWeiXiuChuLiRenWu(mId,Constant._USERNAME_)
                        .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                        .observeOn(AndroidSchedulers.mainThread())//回调 在主线程
                        .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                            @Override
                            public void onSuccess(BaseBean baseBean) {
                                if (baseBean.getSuccess()) {
                                    Toast.makeText(WeiXiuChuLiXiangQingActivity.this,"领取成功",Toast.LENGTH_SHORT).show();
                                    finish();
                                    setActivityOutAnim();
                                }
                            }
                        });
                break;
            case R.id.tv_wxcl_save:
                // Nothing is sent unless isTrue passes, and isTrue also fills mWeiXiuYiJian for
                // complete.
                if (isTrue()) {
                    complete();
                }
                break;
        }
    }

    /**
     * Sends the opinion and numeric result code read by isTrue and the dialog; on success it shows
     * a toast and closes, and on failure it does nothing here.
     */
    private void complete() {
        retrofit.create(WeiXiuApiService.class)
                .completeWeiXiuChuLiRenWu(mId, mWeiXiuYiJian, mWeiXiuJieGuoId)
                .subscribeOn(Schedulers.io())//请求网络 在调度者的io线程
                .observeOn(AndroidSchedulers.mainThread())//回调 在主线程
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            Toast.makeText(WeiXiuChuLiXiangQingActivity.this,"处理成功",Toast.LENGTH_SHORT).show();
                            finish();
                            setActivityOutAnim();
                        }
                    }
                });
    }

    public boolean isTrue() {
        // This read has a side effect: the typed text is saved to mWeiXiuYiJian, which complete
        // sends.
        mWeiXiuYiJian = edtWxclChuliyijian.getText().toString();
        if (TextUtils.isEmpty(mWeiXiuYiJian)) {
            Toast.makeText(context, "请填写处理意见", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The opinion is checked first, so with both empty only the opinion toast shows and false
        // is returned.
        if (TextUtils.isEmpty(mWeiXiuJieGuo)) {
            Toast.makeText(context, "请选择维修处理结果", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

}
