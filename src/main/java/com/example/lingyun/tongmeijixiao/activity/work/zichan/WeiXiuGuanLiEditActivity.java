/*
 * Lets the user edit an existing repair report. The record id comes from the launching intent, and
 * two requests run off the main thread: one fills the read-only asset fields and the description,
 * and the other loads report types for the type picker. Only the description and the type id can
 * change. Both buttons first pass through isTrue, which checks the description and stores it, and
 * then edit sends the id, user name, description and type id. After a successful edit the screen
 * either closes with a toast or passes the same id to the process-start screen.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuLeiXingListBean;
import com.example.lingyun.tongmeijixiao.beans.WeixiuGuanLiDetaBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiXiuLeiXingListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiDetaStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述:固定资产维修申报编辑页
 */
public class WeiXiuGuanLiEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.edt_wxsb_zichanbianhao)
    TextView edtWxsbZichanbianhao;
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
    @BindView(R.id.tv_creat_save)
    TextView tvCreatSave;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.rl_wxsb_shenbaoleixing)
    RelativeLayout rlWxsbShenbaoleixing;
    /**
     * Record id from the intent. It is sent back with each edit and passed on as applyId when a
     * process is started.
     */
    private String mId;
    /**
     * Starts empty and is replaced when the type list arrives, so a picker opened before then
     * receives the empty list.
     */
    private List<WeiXiuLeiXingListBean> leiXingListBeen = new ArrayList<>();
    private String mShenBaoLeiXing;
    /**
     * Set by isTrue from the description field; edit sends whatever the last check read.
     */
    private String mBaoXiuNeiRong;
    /**
     * Starts as the record's saved type from loadData and changes when a type is picked. While
     * still null it is sent as an empty string.
     */
    private String mShenBaoLeiXingId;
    /**
     * One map is reused for every edit request, and each call overwrites the same four keys.
     */
    private Map<String, Object> MPWeixiu = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu_guan_li_edit);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        // Both requests run on io threads and deliver results on the main thread, where the views
        // can be touched. They are independent, so either may finish first.
        retrofit.create(WeiXiuApiService.class).getWeiXiuGuanLiDeta(mId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<WeixiuGuanLiDetaStructure>(this, false) {
            @Override
            public void onSuccess(WeixiuGuanLiDetaStructure body) {
                // Only a response flagged as successful fills the form; otherwise the fields stay
                // empty.
                if (body.getSuccess()) {

                    loadData(body.getRows());
                }
            }
        });
        retrofit.create(WeiXiuApiService.class).getWeiXiuLeiXingList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<WeiXiuLeiXingListStructure>(this, false) {
            @Override
            public void onSuccess(WeiXiuLeiXingListStructure body) {
                if (body.getSuccess()) {
                    leiXingListBeen = body.getRows();
                }
            }
        });
    }

    private void loadData(WeixiuGuanLiDetaBean weixiuGuanLiDetaBean) {
        // Keeping the saved type id means that saving without opening the picker sends the
        // report's current type.
        mShenBaoLeiXingId =  weixiuGuanLiDetaBean.getTypeId();
        edtWxsbZichanbianhao.setText(weixiuGuanLiDetaBean.getAssetCode());
        edtWxsbZichanmingcheng.setText(weixiuGuanLiDetaBean.getAssetName());
        edtWxsbGuigexinghao.setText(weixiuGuanLiDetaBean.getAssetModel());
        // Appending an empty string turns the quantity into text before it is shown.
        edtWxsbShuliang.setText(weixiuGuanLiDetaBean.getNum() + "");
        edtWxsbYuanzhi.setText(weixiuGuanLiDetaBean.getYuanzhi());
        tvWxsbShiyongbumen.setText(weixiuGuanLiDetaBean.getOrgName());
        tvWxsbShiyongren.setText(weixiuGuanLiDetaBean.getUserName());
        edtWxsbLingyongriqi.setText(weixiuGuanLiDetaBean.getOutputTime());
        edtWxsbGoururiqi.setText(weixiuGuanLiDetaBean.getInTime());
        // The description is the only editable field and the only value isTrue reads back.
        edtWxsbBaoxiuneirong.setText(weixiuGuanLiDetaBean.getDescription());
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        tvCreatSave.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
        rlWxsbShenbaoleixing.setOnClickListener(this);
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
            case R.id.tv_creat_save:
                // Both buttons send the same data. The flag passed to edit decides whether a
                // process is started after the edit succeeds.
                if (isTrue()) {
                    edit(false);
                }
                break;
            case R.id.tv_start_process:
                if (isTrue()) {
                    edit(true);
                }
                break;
            case R.id.rl_wxsb_shenbaoleixing:
                // The picker gets the type list loaded so far. Only a result tagged wxsblx changes
                // the type id, and the chosen name is not shown anywhere on this screen.
                QJGLSelectTypeDialogFragment selectTypeDialogFragment = new QJGLSelectTypeDialogFragment();
                selectTypeDialogFragment.setmTitle("选择申报类型");
                selectTypeDialogFragment.setmList(leiXingListBeen);
                selectTypeDialogFragment.show(getSupportFragmentManager(), null);
                selectTypeDialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String Tag, String typeName, String fileValue) {
                        if (Tag != null && Tag.equals("wxsblx")) {
                            mShenBaoLeiXingId = fileValue;
                        }
                    }
                });

                break;
            default:
                break;
        }
    }

    /**
     * 编辑
     *
     * @param isStartProcess 保存后是否发起流程
     */
    private void edit(boolean isStartProcess) {
        // The request carries the id, the user name, the description and the type id.
        MPWeixiu.put("id", mId);//申报id
        MPWeixiu.put("_username_", Constant._USERNAME_);
        MPWeixiu.put("description", mBaoXiuNeiRong);//报修内容
        // A type id that is still null is sent as an empty string, for example when the detail
        // response never set it and nothing was picked.
        MPWeixiu.put("typeId", mShenBaoLeiXingId == null ? "" : mShenBaoLeiXingId);
        //编辑维修申请
        retrofit.create(WeiXiuApiService.class).editeWeiXiuGuanLi(MPWeixiu).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<BaseBean>(this, false) {
            @Override
            public void onSuccess(BaseBean body) {
                // Nothing happens on this screen unless the response is flagged as successful, so
                // the user stays on the form with their input.
                if (body.getSuccess() && body.getSuccess()) {
                    // For a process start, the process key, this record's id and the two path
                    // parts go to the process-start screen. This screen then closes, so going back
                    // does not return to the editor.
                    if (isStartProcess) {
                        //申报维修
                        Intent intent = new Intent(WeiXiuGuanLiEditActivity.this, StartProcessActivity.class);
                        //维修申报流程类型
                        intent.putExtra("defkey", "repairProcess");
                        //申报id
                        intent.putExtra("applyId", mId);
                        //网络请求地址
                        intent.putExtra("path", "asset-manage-rest");
                        intent.putExtra("path2", "api-repairApply");
                        startActivity(intent);
                        setActivityInAnim();
                        finish();
                    } else {
                        Toast.makeText(WeiXiuGuanLiEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                        finish();
                        setActivityOutAnim();
                    }
                }
            }
        });
    }

    /**
     * 验证
     *
     * @return 报修内容是否已填写
     */
    private boolean isTrue() {
        // Stores the text that edit will send, so this check must run right before each edit.
        // TextUtils.isEmpty rejects only null or zero-length text, so a description of only spaces
        // passes.
        mBaoXiuNeiRong = edtWxsbBaoxiuneirong.getText().toString();
        if (TextUtils.isEmpty(mBaoXiuNeiRong)) {
            Toast.makeText(this, "请填写报修内容", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
