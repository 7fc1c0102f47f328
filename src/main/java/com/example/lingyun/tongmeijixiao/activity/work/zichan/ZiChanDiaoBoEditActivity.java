/*
 * Shows an existing asset record whose id arrives as the "id" intent extra, and sends edits back
 * to the server. onCreate inflates and binds the layout, then initView fetches the record and
 * loadData fills the form and stores the organization id in mShenBaoBuMenId. That id can be
 * replaced through OrgSelectActivity under request code 1. Both submit buttons run isTrue, which
 * copies the form text into fields, and then comment, which sends those fields with the record id.
 * After a successful response the save button closes the screen, and the start button opens
 * StartProcessActivity for the same record.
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
import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDataBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoDeta;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Serves as its own click listener; onClick dispatches on the view id.
 */
public class ZiChanDiaoBoEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    /**
     * Bound as a TextView despite the edt prefix. Tapping it only shows a toast, so the asset code
     * is displayed here but not edited.
     */
    @BindView(R.id.edt_zcdb_zichanbianhao)
    TextView edtZcdbZichanbianhao;
    @BindView(R.id.tv_xcsb_shenbaobumen)
    TextView tvXcsbShenbaobumen;
    @BindView(R.id.rl_xcsb_shenbaobumen)
    RelativeLayout rlXcsbShenbaobumen;
    @BindView(R.id.edt_zcbs_diaochubumen)
    TextView edtZcbsDiaochubumen;
    @BindView(R.id.edt_zcbs_zichanmingcheng)
    TextView edtZcbsZichanmingcheng;
    @BindView(R.id.edt_zcbs_guigexinghao)
    TextView edtZcbsGuigexinghao;
    @BindView(R.id.edt_zcbs_shuliang)
    TextView edtZcbsShuliang;
    @BindView(R.id.edt_zcbs_yuanzhi)
    TextView edtZcbsYuanzhi;
    @BindView(R.id.edt_zcbs_lingyongriqi)
    TextView edtZcbsLingyongriqi;
    @BindView(R.id.edt_zcdb_zichanzhuangkuang)
    EditText edtZcdbZichanzhuangkuang;
    @BindView(R.id.edt_zcdb_diaoboyuanying)
    EditText edtZcdbDiaoboyuanying;
    @BindView(R.id.tv_creat_comment)
    TextView tvCreatComment;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    /**
     * Sent as inputOrgId. It is set from the loaded record and replaced by onActivityResult, and
     * isTrue refuses to submit while it is null or empty.
     */
    private String mShenBaoBuMenId;

    /**
     * This field and the next two are filled from the form by isTrue (mZiChanBianBanBao also by
     * isTrueBianHao) just before comment reads them.
     */
    private String mZiChanZhuangKuang;
    private String mDiaoBoYuanYin;
    private String mZiChanBianBanBao;
    /**
     * Used to load the record, sent as "id" on submit, and passed as applyId when starting the
     * process. It stays null if the intent has no "id" extra.
     */
    private String mId;
    /**
     * Request parameters kept between submissions. Each comment call overwrites the same six keys,
     * so a repeated tap sends the latest values.
     */
    private Map<String, Object> MPDiaoBoList = new HashMap<>();


    @Override

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_zi_chan_diao_bo_edit);
        // Binding must come after setContentView so the views exist, and before setListener, which
        // dereferences the bound fields.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        // The request runs on an io thread and delivers on the main thread, because loadData
        // writes to views. When getSuccess is false nothing is shown and the form stays empty.
        retrofit.create(ZiChanDiaoBoApiService.class)
                .getZiChanDiaoBoDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDiaoBoDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(ZiChanDiaoBoDetaStructure tipResponseBean) {
                        if (tipResponseBean.getSuccess()) {
                            loadData(tipResponseBean.getRows());
                        }
                    }
                });
    }

    private void loadData(ZiChanDiaoBoDeta ziChanDiaoBoDeta) {
        // Only the organization id is kept in a field. The other values go straight into views and
        // are read back from those views at submit time.
        mShenBaoBuMenId = ziChanDiaoBoDeta.getInputOrgId();
        edtZcdbZichanbianhao.setText(ziChanDiaoBoDeta.getAssetCode());
        tvXcsbShenbaobumen.setText(ziChanDiaoBoDeta.getInputOrgName());
        edtZcbsDiaochubumen.setText(ziChanDiaoBoDeta.getOutputOrgName());
        edtZcbsZichanmingcheng.setText(ziChanDiaoBoDeta.getAssetName());
        edtZcbsGuigexinghao.setText(ziChanDiaoBoDeta.getAssetModel());
        // Appending "" makes the value a String, so setText shows it as text instead of picking
        // another overload.
        edtZcbsShuliang.setText(ziChanDiaoBoDeta.getAssetNum() + "");
        edtZcbsYuanzhi.setText(ziChanDiaoBoDeta.getYuanzhi() + "");
        edtZcbsLingyongriqi.setText(DateFormatUtils.toStrTime(Long.valueOf(ziChanDiaoBoDeta.getCreated())));
        edtZcdbZichanzhuangkuang.setText(ziChanDiaoBoDeta.getCondition());
        edtZcdbDiaoboyuanying.setText(ziChanDiaoBoDeta.getReason());
    }

    /**
     * edtZcdbZichanbianhao gets a listener only so that a tap can be answered with a toast.
     */
    private void setListener() {
        back.setOnClickListener(this);
        rlXcsbShenbaobumen.setOnClickListener(this);
        edtZcdbZichanbianhao.setOnClickListener(this);
        tvCreatComment.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_xcsb_shenbaobumen:
                // Request code 1 is the only one that onActivityResult acts on.
                startActivityForResult(new Intent(this, OrgSelectActivity.class), 1);
                setActivityInAnim();
                break;
            case R.id.tv_creat_comment:
                // Both buttons validate first. They differ only in the isStart flag they pass to
                // comment.
                if (isTrue()) {
                    comment(false);
                }
                break;
            case R.id.tv_start_process:
                if (isTrue()) {
                    comment(true);
                }
                break;
            case R.id.edt_zcdb_zichanbianhao:
                Toast.makeText(context, "资产编号不可修改", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    private void comment(final boolean isStart) {
        // These values come from the fields that isTrue has just filled, so comment must run only
        // after isTrue returns true.
        MPDiaoBoList.put("id",mId);
        MPDiaoBoList.put("_username_", Constant._USERNAME_);
        MPDiaoBoList.put("reason", mDiaoBoYuanYin);
        MPDiaoBoList.put("condition",mZiChanZhuangKuang);
        MPDiaoBoList.put("assetCode", mZiChanBianBanBao);
        MPDiaoBoList.put("inputOrgId", mShenBaoBuMenId);
        // The edit is sent on an io thread, and the callback runs on the main thread, where it may
        // start activities and show toasts.
        retrofit.create(ZiChanDiaoBoApiService.class)
                .editZiChanDiaoBo(MPDiaoBoList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean tipResponseBean) {
                        // When getSuccess is false the screen stays open and this callback shows
                        // nothing.
                        if (tipResponseBean.getSuccess()) {
                            if (isStart) {
                                // The saved record is passed on with a fixed process key and two
                                // path values, and this screen then closes instead of returning.
                                Intent intent = new Intent(ZiChanDiaoBoEditActivity.this, StartProcessActivity.class);
                                intent.putExtra("defkey", "exchangeProcess");
                                intent.putExtra("applyId", mId);
                                intent.putExtra("path", "asset-manage-rest");
                                intent.putExtra("path2", "api-exchange");
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                Toast.makeText(ZiChanDiaoBoEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    }
                });
    }

    private boolean isTrue() {
        // The fields are refreshed from the form before any check, so a failed validation still
        // leaves the latest text in them.
        mZiChanBianBanBao = edtZcdbZichanbianhao.getText().toString();
        mZiChanZhuangKuang = edtZcdbZichanzhuangkuang.getText().toString();
        mDiaoBoYuanYin = edtZcdbDiaoboyuanying.getText().toString();
        // Checks stop at the first empty value, so each tap shows at most one toast. For example,
        // with no organization and an empty condition, only the organization message appears.
        // TextUtils.isEmpty treats both null and "" as empty.
        if (TextUtils.isEmpty(mShenBaoBuMenId)) {
            Toast.makeText(this, "请选择申报部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiChanZhuangKuang)) {
            Toast.makeText(this, "请填写资产状况", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mDiaoBoYuanYin)) {
            Toast.makeText(this, "请填写调拨原因", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Reads the asset code and returns whether it is non-empty, showing a toast when it is empty.
     */
    public boolean isTrueBianHao() {
        mZiChanBianBanBao = edtZcdbZichanbianhao.getText().toString();
        if (TextUtils.isEmpty(mZiChanBianBanBao)) {
            Toast.makeText(this, "请输入资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any returned intent under request code 1 replaces the shown
        // name and the stored id with its "backString" and "backStringId" extras.
        if (data != null && requestCode == 1) {
            tvXcsbShenbaobumen.setText(data.getStringExtra("backString"));
            mShenBaoBuMenId = data.getStringExtra("backStringId");
        }
    }

    /**
     * Looks up asset details by the current mZiChanBianBanBao. On success it refills the read-only
     * fields; otherwise it shows the server's error text as a toast.
     */
    private void getZichanMessage() {
        retrofit.create(ZiChanDiaoBoApiService.class)
                .getZiChanDataList(mZiChanBianBanBao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDataStructure>(this, false) {
                    @Override
                    public void onSuccess(ZiChanDataStructure ziChanDataStructure) {
                        if (ziChanDataStructure.getSuccess()) {
                            loadZiChanMessage(ziChanDataStructure.getRows());
                        } else {
                            Toast.makeText(ZiChanDiaoBoEditActivity.this, ziChanDataStructure.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * Overwrites the read-only asset fields with the looked-up values. Unlike loadData, it passes
     * the output time to toStrTime directly and leaves the organization id and editable fields
     * untouched.
     */
    private void loadZiChanMessage(ZiChanDataBean rows) {
        edtZcbsDiaochubumen.setText(rows.getOrgName());
        edtZcbsZichanmingcheng.setText(rows.getAssetName());
        edtZcbsGuigexinghao.setText(rows.getModel());
        edtZcbsShuliang.setText(rows.getNum()+"");
        edtZcbsYuanzhi.setText(rows.getYuanzhi()+"");
        edtZcbsLingyongriqi.setText(DateFormatUtils.toStrTime(rows.getOutputTime()));
    }
}
