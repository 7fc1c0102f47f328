/*
 * Edits an existing car-use request. initView fetches the request named by the "id" extra and
 * loadData copies it into the form; the date rows open pickers that write back into their text
 * views, and the companions row takes a name from PersonSelectMoreActivity. Save and start-process
 * both run isTrue, which copies every field into the m-prefixed strings and stops at the first
 * empty one, and only then edit, which sends those strings to the server. After a successful edit
 * the screen either opens StartProcessActivity for this request or shows a toast, then closes.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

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
import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectMoreActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.apis.YongCheApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YongCheEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.edt_ycgl_ycgl_mudidi)
    EditText edtYcglYcglMudidi;
    @BindView(R.id.tv_ycgl_kaishiriqi)
    TextView tvYcglKaishiriqi;
    @BindView(R.id.rl_ycgl_kaishiriqi)
    RelativeLayout rlYcglKaishiriqi;
    @BindView(R.id.tv_ycgl_jiezhiriqi)
    TextView tvYcglJiezhiriqi;
    @BindView(R.id.rl_ycgl_jiezhiriqi)
    RelativeLayout rlYcglJiezhiriqi;
    @BindView(R.id.edt_ycgl_shenqingrendianhua)
    EditText edtYcglShenqingrendianhua;
    @BindView(R.id.rl_suixingrenyuan)
    RelativeLayout rlSuixingrenyuan;
    @BindView(R.id.edt_ycgl_suixingrenyuan)
    TextView edtYcglSuixingrenyuan;
    @BindView(R.id.edt_ycgl_yongcheshiyou)
    EditText edtYcglYongcheshiyou;
    @BindView(R.id.tv_ycgl_save)
    TextView tvYcglSave;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;

    /**
     * Request id from the launching intent; it is both the record fetched in initView and the "id"
     * and "applyId" sent after editing. Null if the extra is absent.
     */
    private String mId;
    /**
     * Rebuilt on every tap of its date row, so each show() uses a fresh picker.
     */
    private CustomDatePicker customDatePickerKSRQ, customDatePickerJZRQ;
    /**
     * These six strings are filled only by isTrue and read by edit, so edit must run after a
     * passing isTrue or it would send stale or null values.
     */
    private String mMuDiDi;
    private String mWaiChuRiQi;
    private String mHuiGuiRiQi;
    private String mSuiXinRenYuan;
    private String mDianHua;
    private String mShiYou;
    /**
     * Request body for editYongChe; it is reused across saves, and each edit overwrites the same
     * eight keys, so no key from an earlier call survives unchanged.
     */
    public Map<String, Object> MPYongChe = new HashMap<String, Object>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_che_edit);
        // Binding must come before initView and setListener, which both use the bound views.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        // The request runs on an IO thread and the result is delivered on the main thread, where
        // loadData may touch the views. When getSuccess is false the form stays as the layout left
        // it.
        retrofit.create(YongCheApiService.class)
                .getYongCheDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<YongCheDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(YongCheDetaStructure yongCheDetaStructure) {
                        if (yongCheDetaStructure.getSuccess()) {
                            loadData(yongCheDetaStructure.getRows());
                        }
                    }
                });
    }


    /**
     * Overwrites every form field with the server values; the two dates go through
     * DateFormatUtils.toStrTime before display, and that text is what the pickers later open on.
     */
    private void loadData(YongCheListBean rows) {
        edtYcglYcglMudidi.setText(rows.getDestination());
        tvYcglKaishiriqi.setText(DateFormatUtils.toStrTime(rows.getEstimateOutDate()));
        tvYcglJiezhiriqi.setText(DateFormatUtils.toStrTime(rows.getEstimateBackDate()));
        edtYcglShenqingrendianhua.setText(rows.getCreatorTel());
        edtYcglSuixingrenyuan.setText(rows.getEntourage());
        edtYcglYongcheshiyou.setText(rows.getReason());
    }

    /**
     * Registers the seven clickable views; every id handled in onClick comes from this list.
     */
    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rlYcglKaishiriqi.setOnClickListener(this);
        rlYcglJiezhiriqi.setOnClickListener(this);
        tvYcglSave.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
        rlSuixingrenyuan.setOnClickListener(this);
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
            // Request code 1 routes the chosen name back through onActivityResult.
            case R.id.rl_suixingrenyuan:
                startActivityForResult(new Intent(this, PersonSelectMoreActivity.class), 1);
                break;
            case R.id.rl_ycgl_jiezhiriqi:
                // init writes the current time only into an empty field, so show() receives the
                // previously chosen value, or the current time when there is none.
                initDatePickerJSRQ();
                customDatePickerJZRQ.show(tvYcglJiezhiriqi.getText().toString());
                break;
            case R.id.rl_ycgl_kaishiriqi:
                initDatePickerKSRQ();
                customDatePickerKSRQ.show(tvYcglKaishiriqi.getText().toString());
                break;
            // Both buttons send the same edit; the flag only decides what happens after a
            // successful response.
            case R.id.tv_start_process:
                if (isTrue()) {
                    edit(true);
                }
                break;
            case R.id.tv_ycgl_save:
                if (isTrue()) {
                    edit(false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1:
                // A result without an intent leaves the companions field unchanged; otherwise its
                // "name" extra replaces the whole field text.
                if (data != null){
                    edtYcglSuixingrenyuan.setText(data.getStringExtra("name"));
                }
        }
    }

    /**
     * Builds the request from the fields set by the last isTrue, posts it, and on success branches
     * on isStartProcess. A response whose getSuccess is false does nothing, leaving the user on
     * the form.
     */
    private void edit(final boolean isStartProcess) {
        MPYongChe.put("id", mId);
        // The username comes from the shared Constant, not from this form.
        MPYongChe.put("_username_", Constant._USERNAME_);
        MPYongChe.put("destination", mMuDiDi);
        MPYongChe.put("entourage", mSuiXinRenYuan);
        MPYongChe.put("estimateOutDate", mWaiChuRiQi);
        MPYongChe.put("estimateBackDate", mHuiGuiRiQi);
        MPYongChe.put("creatorTel", mDianHua);
        MPYongChe.put("reason", mShiYou);
        retrofit.create(YongCheApiService.class)
                .editYongChe(MPYongChe)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean BaseBean) {
                        if (BaseBean.getSuccess()) {
                            if (isStartProcess) {
                                // Passes the process key and the path pair along with this
                                // request's id; this screen then finishes, so going back from
                                // StartProcessActivity does not return to the form.
                                Intent intent = new Intent(YongCheEditActivity.this, StartProcessActivity.class);
                                intent.putExtra("defkey","carApplyProcess");
                                intent.putExtra("applyId",mId);
                                intent.putExtra("path","tmjx-oa-rest");
                                intent.putExtra("path2","car-apply");
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                Toast.makeText(YongCheEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    }
                });
    }

    /**
     * Reads all six fields before checking any of them, so the m-prefixed strings are refreshed
     * even when validation fails. Checks run in form order and stop at the first empty value with
     * a toast; for example, with the destination filled but both dates empty, only the start-date
     * message shows. TextUtils.isEmpty counts a lone space as filled.
     */
    private boolean isTrue() {
        mMuDiDi = edtYcglYcglMudidi.getText().toString();
        mWaiChuRiQi = tvYcglKaishiriqi.getText().toString();
        mHuiGuiRiQi = tvYcglJiezhiriqi.getText().toString();
        mSuiXinRenYuan = edtYcglSuixingrenyuan.getText().toString();
        mDianHua = edtYcglShenqingrendianhua.getText().toString();
        mShiYou = edtYcglYongcheshiyou.getText().toString();
        if (TextUtils.isEmpty(mMuDiDi)) {
            Toast.makeText(context, "请填写出差目的地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mWaiChuRiQi)) {
            Toast.makeText(context, "请选择预计外出日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mHuiGuiRiQi)) {
            Toast.makeText(context, "请选择预计回归日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mSuiXinRenYuan)) {
            Toast.makeText(context, "请选择随行人员", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mDianHua)) {
            Toast.makeText(context, "请填写用车人电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mShiYou)) {
            Toast.makeText(context, "请填写用车事由", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 初始化开始日期的DatePicker
     */
    private void initDatePickerKSRQ() {
        //获取当前时间
        final String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // An empty field gets the current time, which it keeps even if the picker is closed without
        // a choice. The time uses the same "yyyy-MM-dd HH:mm" pattern as beginTime and endTime.
        if (TextUtils.isEmpty(tvYcglKaishiriqi.getText())) {
            tvYcglKaishiriqi.setText(now);
        }

        //设置日期滚轮开始日期
        final String beginTime = "2000-01-01 00:00";
        //设置日期滚轮终点日期
        final String endTime = "2099-01-01 00:00";
        //返回日期
        customDatePickerKSRQ = new CustomDatePicker(this, "预计外出日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Writes the picker's choice into the field that show() reads and isTrue sends as
                // estimateOutDate; isTrue checks only that it is non-empty, not its order against
                // the return date.
                tvYcglKaishiriqi.setText(time);
            }
        }, beginTime, endTime);

        customDatePickerKSRQ.showSpecificTime(true); // 显示时和分
        customDatePickerKSRQ.setIsLoop(false);
    }

    /**
     * 初始化结束日期的DatePicker
     */
    private void initDatePickerJSRQ() {
        //获取当前时间
        final String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        // Same as the start date: an empty field is set to the current time before the picker opens.
        if (TextUtils.isEmpty(tvYcglJiezhiriqi.getText())) {
            tvYcglJiezhiriqi.setText(now);
        }

        //设置日期滚轮开始日期
        final String beginTime = "2000-01-01 00:00";
        //设置日期滚轮终点日期
        final String endTime = "2099-01-01 00:00";
        //返回日期
        customDatePickerJZRQ = new CustomDatePicker(this, "预计回归日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // Writes the choice into the field that isTrue sends as estimateBackDate.
                tvYcglJiezhiriqi.setText(time);
            }
        }, beginTime, endTime);

        customDatePickerJZRQ.showSpecificTime(true); // 显示时和分
        customDatePickerJZRQ.setIsLoop(false);
    }

}
