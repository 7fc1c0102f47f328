/*
 * Loads one existing record by the "id" intent extra, shows its fields, lets the user edit the
 * condition and reason texts, and posts the edit back to the server. onCreate binds the views,
 * then initView fetches the detail on an IO thread, and loadData fills the views on the main
 * thread. Both submit buttons run isTrue first, which copies the inputs into fields. comment then
 * puts those fields into the shared MPHuiShouList map and calls editZiChanHuiShou. On success it
 * either opens StartProcessActivity or just closes. mId is read once in initView and keys both the
 * fetch and the edit.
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
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDataBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouDetaBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiChanHuiShouEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_creat_comment)
    TextView tvCreatComment;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.tv_zchs_zichanbianhao)
    TextView tvZchsZichanbianhao;
    @BindView(R.id.edt_zchs_zichanbianhao)
    EditText edtZchsZichanbianhao;
    @BindView(R.id.tv_xcsb_zichanyuanshubumen)
    TextView tvXcsbZichanyuanshubumen;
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
    @BindView(R.id.edt_zchs_zichanzhuangkuang)
    EditText edtZchsZichanzhuangkuang;
    @BindView(R.id.edt_zchs_huishouyuanyin)
    EditText edtZchsHuishouyuanyin;
    /**
     * Record id from the "id" intent extra, or null if the extra is absent. It is used for the
     * detail fetch, as the "id" of the edit, and as "applyId" for the process screen.
     */
    private String mId;
    /**
     * Last text read from edtZchsZichanbianhao by isTrue or isTrueBianHao. It is sent as
     * "assetCode" and is the query used by getZichanMessage.
     */
    private String mZiChanBianBanBao;
    /**
     * Condition and reason texts captured by isTrue. When comment runs from onClick, both are
     * non-empty.
     */
    private String mZiChanZhuangKuang;
    private String mDiaoBoYuanYin;
    /**
     * Request body for the edit call. Because it is a field, it keeps its entries between
     * submissions, and each call to comment overwrites the same five keys.
     */
    private Map<String, Object> MPHuiShouList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_hui_shou_edit);
        // Binding must follow setContentView so that the @BindView fields hold views before
        // initView and setListener use them.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        mId = getIntent().getStringExtra("id");
        // The request runs on Schedulers.io and results arrive on the main thread, so loadData may
        // touch views. A response whose getSuccess is false leaves the form empty.
        retrofit.create(ZiChanHuiShouApiService.class).getZiChanHuiShouDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanHuiShouDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(ZiChanHuiShouDetaStructure ziChanHuiShouDetaStructure) {
                        if (ziChanHuiShouDetaStructure.getSuccess()) {
                            loadData(ziChanHuiShouDetaStructure.getRows());
                        }
                    }
                });
    }

    /**
     * Copies the fetched detail into the views. Appending "" makes the numeric values into String
     * text, so setText never treats them as resource ids. getCreated goes through Long.valueOf
     * before DateFormatUtils.toStrTime formats it.
     */
    private void loadData(ZiChanHuiShouDetaBean rows) {
        edtZchsZichanbianhao.setText(rows.getAssetCode());
        tvXcsbZichanyuanshubumen.setText(rows.getOrgName());
        edtZcbsZichanmingcheng.setText(rows.getAssetName());
        edtZcbsGuigexinghao.setText(rows.getAssetModel());
        edtZcbsShuliang.setText(rows.getAssetNum() + "");
        edtZcbsYuanzhi.setText(rows.getYuanzhi() + "");
        edtZcbsLingyongriqi.setText(DateFormatUtils.toStrTime(Long.valueOf(rows.getCreated())));
        edtZchsZichanzhuangkuang.setText(rows.getCondition());
        edtZchsHuishouyuanyin.setText(rows.getReason());
    }

    /**
     * Only these four views get click handling; relHead is bound but has no listener.
     */
    private void setListener() {
        back.setOnClickListener(this);
        tvZchsZichanbianhao.setOnClickListener(this);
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
            // The code label cannot be edited from here; tapping it only shows a toast.
            case R.id.tv_zchs_zichanbianhao:
                Toast.makeText(context, "资产编号不可修改", Toast.LENGTH_SHORT).show();
                break;
            // Both buttons validate and save the same fields. The boolean passed to comment only
            // decides what happens after a successful save.
            case R.id.tv_creat_comment:
                if (isTrue()) {
                    comment(false);
                }
                break;
            case R.id.tv_start_process:
                if (isTrue()) {
                    comment(true);
                }
                break;
        }
    }

    /**
     * isStartProcess is final because the anonymous subscriber reads it after this method has
     * returned. The map sent holds whatever isTrue last captured, so isTrue must run first.
     */
    private void comment(final boolean isStartProcess) {
        MPHuiShouList.put("id", mId);
        MPHuiShouList.put("_username_", Constant._USERNAME_);
        MPHuiShouList.put("reason", mDiaoBoYuanYin);
        MPHuiShouList.put("condition", mZiChanZhuangKuang);
        MPHuiShouList.put("assetCode", mZiChanBianBanBao);
        retrofit.create(ZiChanHuiShouApiService.class).editZiChanHuiShou(MPHuiShouList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            // After saving, the record id goes to StartProcessActivity as applyId
                            // together with the fixed defkey and path extras, and this screen
                            // finishes behind it.
                            if (isStartProcess) {
                                Intent intent = new Intent(ZiChanHuiShouEditActivity.this, StartProcessActivity.class);
                                intent.putExtra("defkey", "inputProcess");
                                intent.putExtra("applyId", mId);
                                intent.putExtra("path", "asset-manage-rest");
                                intent.putExtra("path2","api-input");
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                Toast.makeText(ZiChanHuiShouEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                                finish();
                                setActivityOutAnim();
                            }

                        }
                    }
                });
    }


    /**
     * Reads all three inputs into fields, then checks condition before reason, so an empty
     * condition is reported first. The code text is captured but not checked. Example: condition
     * "ok" and reason "" shows the reason toast and returns false.
     */
    private boolean isTrue() {
        mZiChanBianBanBao = edtZchsZichanbianhao.getText().toString();
        mZiChanZhuangKuang = edtZchsZichanzhuangkuang.getText().toString();
        mDiaoBoYuanYin = edtZchsHuishouyuanyin.getText().toString();
        if (TextUtils.isEmpty(mZiChanZhuangKuang)) {
            Toast.makeText(this, "请填写资产状况", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mDiaoBoYuanYin)) {
            Toast.makeText(this, "请填写回收原因", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Captures the code text, and returns false with a toast when it is empty.
     */
    public boolean isTrueBianHao() {
        mZiChanBianBanBao = edtZchsZichanbianhao.getText().toString();
        if (TextUtils.isEmpty(mZiChanBianBanBao)) {
            Toast.makeText(this, "请输入资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Looks the record up by mZiChanBianBanBao, so that field must be set first, for example by
     * isTrueBianHao. On failure the server's getError text is shown as a toast.
     */
    private void getZichanMessage() {
        retrofit.create(ZiChanHuiShouApiService.class).getZiChanDataList(mZiChanBianBanBao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDataStructure>(this, false) {
                    @Override
                    public void onSuccess(ZiChanDataStructure ziChanDataStructure) {
                        if (ziChanDataStructure.getSuccess()) {
                            loadZiChanMessage(ziChanDataStructure.getRows());
                        } else {
                            Toast.makeText(ZiChanHuiShouEditActivity.this, ziChanDataStructure.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the same read-only views as loadData, but from the lookup bean. The code and the two
     * editable fields keep what the user typed. getOutputTime goes to toStrTime without
     * Long.valueOf.
     */
    private void loadZiChanMessage(ZiChanDataBean rows) {
        tvXcsbZichanyuanshubumen.setText(rows.getOrgName());
        edtZcbsZichanmingcheng.setText(rows.getAssetName());
        edtZcbsGuigexinghao.setText(rows.getModel());
        edtZcbsShuliang.setText(rows.getNum() + "");
        edtZcbsYuanzhi.setText(rows.getYuanzhi() + "");
        edtZcbsLingyongriqi.setText(DateFormatUtils.toStrTime(rows.getOutputTime()));

    }
}
