/*
 * Edits one existing asset loss report. It loads the report by the id in the intent, fills the
 * form, and lets the user change the department through OrgSelectActivity. Both header buttons
 * read and check the form in isTrue, then comment() parses the numbers and sends an edit request.
 * If that request succeeds, the screen either closes with a toast or goes on to
 * StartProcessActivity to begin approval.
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
import com.example.lingyun.tongmeijixiao.apis.ZiChanBaoSunApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanBaoSunDeta;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanBaoSunDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZiChanBaoSunEditActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_creat_comment)
    TextView tvComment;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.tv_zcbs_shenbaodanwei)
    TextView tvZcbsShenbaodanwei;
    @BindView(R.id.rl_zcbs_shenbaodanwei)
    RelativeLayout rlZcbsShenbaodanwei;
    @BindView(R.id.edt_zcbs_zichanbianhao)
    TextView edtZcbsZichanbianhao;
    @BindView(R.id.edt_zcbs_zichanmingcheng)
    TextView edtZcbsZichanmingcheng;
    @BindView(R.id.edt_zcbs_xinghaoguige)
    TextView edtZcbsXinghaoguige;
    @BindView(R.id.edt_zcbs_shuliang)
    TextView edtZcbsShuliang;
    @BindView(R.id.edt_zcbs_yizhiyongnianxian)
    EditText edtZcbsYizhiyongnianxian;
    @BindView(R.id.edt_zcbs_zichanyuanzhi)
    TextView edtZcbsZichanyuanzhi;
    @BindView(R.id.tv_zcbs_gourushijian)
    TextView tvZcbsGourushijian;
    @BindView(R.id.edt_zcbs_baosunyuanyin)
    EditText edtZcbsBaosunyuanyin;

    /**
     * This map is reused across saves. comment() rewrites every key on each call that reaches the
     * request, so values left from an earlier failed attempt are overwritten before anything is
     * sent.
     */
    private Map<String,Object> MPBaoSunList = new HashMap<>();//报损单信息列表
    private String mZiChanBuMen;
    private String mZiChanBianHao;
    private String mZiChanMingCheng;
    private String mXingHaoGuiGe;
    private String mYiShiYongNianXian;
    private String mZiChanYuanZhi;
    private String mGouRuRiQi;
    private String mShuLiang;
    private String mBaoSunYuanYin;
    private String mShenBaoDanWeiId;
    private String mId;//报损信息id

    private CustomDatePicker customDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_bao_sun_edit);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // The same id is used for this fetch, for the edit request, and as applyId when approval
        // is started.
        mId = getIntent().getStringExtra("id");
        ZiChanBaoSunApiService service = retrofit.create(ZiChanBaoSunApiService.class);
        service.getZiChanBaoSunDeta(mId)
                .subscribeOn(Schedulers.io())                                                   //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())                                      //回到主线程去处理请求结果
                .subscribe(new BaseSubscriber<ZiChanBaoSunDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(ZiChanBaoSunDetaStructure response) {
                        // When success is false nothing is filled in, so the form stays blank and
                        // isTrue will stop at the empty department.
                        if (response.getSuccess()) {
                            loadData(response.getRows());
                        }
                    }
                });
    }

    private void loadData(ZiChanBaoSunDeta response) {
        tvZcbsShenbaodanwei.setText(response.getOrg());//申请部门
        edtZcbsZichanmingcheng.setText(response.getName());//资产名称
        edtZcbsXinghaoguige.setText(response.getModel());//型号规格
        edtZcbsZichanbianhao.setText(response.getCode());//资产编号
        // Concatenating with "" turns the quantity and original value into text before they reach
        // setText.
        edtZcbsShuliang.setText(response.getNumber()+"");//数量
        edtZcbsZichanyuanzhi.setText(response.getYuanzhi()+"");//资产原值
        tvZcbsGourushijian.setText(response.getInTimeApp());//购入时间
        edtZcbsYizhiyongnianxian.setText(response.getLife());//已使用年限
        edtZcbsBaosunyuanyin.setText(response.getReason());//报损原因
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rlZcbsShenbaodanwei.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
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
            // Request code 1 pairs with the case in onActivityResult that writes the chosen
            // department back.
            case R.id.rl_zcbs_shenbaodanwei:
                Intent intent = new Intent(this, OrgSelectActivity.class);
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;



            // Both buttons validate and save the same way. Start process only adds launching the
            // approval flow after a successful save.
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
     * flag picks what follows a successful save: true opens StartProcessActivity, false shows a
     * toast and closes.
     */
    private void comment(final boolean flag) {
        MPBaoSunList.put("id", mId);
        MPBaoSunList.put("org", mZiChanBuMen);
        MPBaoSunList.put("code", mZiChanBianHao);
        MPBaoSunList.put("name", mZiChanMingCheng);
        MPBaoSunList.put("model", mXingHaoGuiGe);
        MPBaoSunList.put("life", mYiShiYongNianXian);
        // Take original value "1500" and quantity "3": they become 1500.0 and 3. A quantity of
        // "3.0", or an empty field, makes valueOf throw NumberFormatException, which shows the
        // toast and returns without sending anything.
        try {
            MPBaoSunList.put("yuanzhi", Double.valueOf(mZiChanYuanZhi));
            MPBaoSunList.put("inTime", replaceData(mGouRuRiQi));//购入日期
            MPBaoSunList.put("number", Integer.valueOf(mShuLiang));
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请填写正确的资产原值和数量", Toast.LENGTH_SHORT).show();
            return;
        }
        MPBaoSunList.put("reason", mBaoSunYuanYin);
        // Both creator and _username_ are set to the current user name.
        MPBaoSunList.put("creator", Constant._USERNAME_);
        MPBaoSunList.put("_username_", Constant._USERNAME_);
        ZiChanBaoSunApiService s = retrofit.create(ZiChanBaoSunApiService.class);
        s.editZiChanBaoSun(MPBaoSunList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(ZiChanBaoSunEditActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean response) {
                        if (response.getSuccess()) {
                            // StartProcessActivity gets the process key, the report id and two
                            // path segments. This screen finishes, so going back from the process
                            // screen skips the edit form.
                            if (flag) {
                                Intent intent = new Intent(ZiChanBaoSunEditActivity.this, StartProcessActivity.class);
                                intent.putExtra("defkey", "scrapProcess");
                                intent.putExtra("applyId", mId);
                                intent.putExtra("path", "asset-manage-rest");
                                intent.putExtra("path2", "api-scrap");
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                Toast.makeText(ZiChanBaoSunEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    }
                });
    }

    /**
     * Copies every field into the members before checking anything, and comment() relies on those
     * members, so this must run first. Department, loss reason and years used are checked in that
     * order, and the first empty one shows its toast. Original value and quantity are not checked
     * here; comment() parses them.
     */
    private boolean isTrue() {
        mZiChanBuMen = tvZcbsShenbaodanwei.getText().toString();
        mZiChanBianHao = edtZcbsZichanbianhao.getText().toString();
        mZiChanMingCheng = edtZcbsZichanmingcheng.getText().toString();
        mXingHaoGuiGe = edtZcbsXinghaoguige.getText().toString();
        mYiShiYongNianXian = edtZcbsYizhiyongnianxian.getText().toString();
        mZiChanYuanZhi = edtZcbsZichanyuanzhi.getText().toString();
        mGouRuRiQi = tvZcbsGourushijian.getText().toString();
        mShuLiang = edtZcbsShuliang.getText().toString();
        mBaoSunYuanYin = edtZcbsBaosunyuanyin.getText().toString();
        if (TextUtils.isEmpty(mZiChanBuMen)) {
            Toast.makeText(this, "请选择申报部门", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mBaoSunYuanYin)) {
            Toast.makeText(this, "请填写报损原因", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(mYiShiYongNianXian)) {
            Toast.makeText(this, "请填写使用年限", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // data is null when the picker closes without returning a result, and then the department
        // is left unchanged. resultCode is not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    tvZcbsShenbaodanwei.setText(data.getStringExtra("backString"));
                    mShenBaoDanWeiId = data.getStringExtra("backStringId");
                    break;
            }
        }
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" and keeps only the part before the space, so
     * the field shows a date without the time. Picked values are cut the same way. The picker is
     * bounded by the two range strings passed to it, and time selection is switched off.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        tvZcbsGourushijian.setText(now.split(" ")[0]);
        //初始化自定义的Datepicker
        customDatePicker = new CustomDatePicker(this, "购入日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvZcbsGourushijian.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");

        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

}
