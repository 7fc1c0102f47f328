/*
 * Builds and submits a schedule-change request in one of two modes, "TK" (titled 调课申请) or "DK"
 * (titled 代课申请), chosen by the "type" extra. initView reads the launch extras and, in TK mode,
 * turns two grid cell positions into weekday and session labels plus the target numbers that get
 * sent. The user picks a classroom or teacher through activities started for a result, and picks a
 * type through a dialog. Each pick lands in a field that the validators and save() read later.
 * save() posts MPComment through Retrofit and RxJava, and a successful reply opens
 * StartProcessActivity with the returned id.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeDaiKeCreatStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.utils.ButtonUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A single onClick handles all five views registered in setListener, switching on the view id.
 */
public class TiaoKeDaiKecreateActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_tiaoke_daike_title)
    TextView tvTiaokeDaikeTitle;
    @BindView(R.id.tv_tiaokeshijian)
    TextView tvTiaokeshijian;
    @BindView(R.id.rl_tiaokeshijian)
    RelativeLayout rlTiaokeshijian;
    @BindView(R.id.tv_left_week_name)
    TextView tvLeftWeekName;
    @BindView(R.id.tv_left_course_num)
    TextView tvLeftCourseNum;
    @BindView(R.id.tv_right_week_name)
    TextView tvRightWeekName;
    @BindView(R.id.tv_right_course_num)
    TextView tvRightCourseNum;
    @BindView(R.id.tv_tkdk_genghuanjiaoshi)
    TextView tvTkdkGenghuanjiaoshi;
    @BindView(R.id.rl_tkdk_genghuanjiaoshi)
    RelativeLayout rlTkdkGenghuanjiaoshi;
    @BindView(R.id.v_daike_divider)
    View vDaikeDivider;
    @BindView(R.id.tv_tkdk_daikelaoshi)
    TextView tvTkdkDaikelaoshi;
    @BindView(R.id.rl_tkdk_daikelaoshi)
    RelativeLayout rlTkdkDaikelaoshi;
    @BindView(R.id.tv_tkdk_leixing)
    TextView tvTkdkLeixing;
    @BindView(R.id.rl_tkdk_leixing)
    RelativeLayout rlTkdkLeixing;
    @BindView(R.id.tv_creat_save)
    TextView tvCreatSave;

    /**
     * mType picks the mode and mNum picks the grid width ("5", "6" or "7"). Any other value of
     * mNum leaves the week and session labels at their layout defaults.
     */
    private String mType,mNum;
    /**
     * Cell indexes in the course grid, counted with the label column included. They are read only
     * in TK mode.
     */
    private int mCoursePosition;
    private String mCourseId;
    private int mAimCoursePosition;
    /**
     * Holds the id chosen in the type dialog. Both isTKTrue and isDKTrue require it to be
     * non-empty.
     */
    private String mExchangeType;
    /**
     * Only the init methods set these, and only when the target position matches a case. Otherwise
     * they stay 0 and save() sends 0.
     */
    private int mAimSessionNum;
    private int mAimWeekNum;
    /**
     * Set by onActivityResult: the classroom pair from request code 1 and the teacher id from
     * request code 2.
     */
    private String mAimChanClassroomId;
    private String mAimChanClassroomName;
    private String mAimTeacherId;

    /**
     * The request body is a field, so it lives across save calls. A repeated save in the same mode
     * puts the same keys and overwrites the earlier values.
     */
    private Map<String, Object> MPComment = new HashMap();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiao_ke_dai_kecreate);
        // Binding has to happen after setContentView and before initView, because initView and
        // setListener use the bound views.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        Intent intent = getIntent();
        // If mType is null or is neither "TK" nor "DK", no row is adjusted, and the save button
        // later does nothing.
        mType = intent.getStringExtra("type");
        mNum = intent.getStringExtra("num");
        
        mCourseId = intent.getStringExtra("courseId");
        // TK mode hides the teacher row and shows the time rows. The classroom row keeps its
        // layout visibility.
        if (mType!=null&&mType.equals("TK")){
            tvTiaokeDaikeTitle.setText("调课申请");
            vDaikeDivider.setVisibility(View.GONE);
            rlTkdkDaikelaoshi.setVisibility(View.GONE);
            tvTiaokeshijian.setVisibility(View.VISIBLE);
            rlTiaokeshijian.setVisibility(View.VISIBLE);
            // The default -1 is not caught anywhere. Java's -1 % n is -1, which matches no weekday
            // case. (-1 - 1) / n is 0, which shows "1-2节" with session 1.
            mCoursePosition = intent.getIntExtra("coursePosition", -1);
            mAimCoursePosition = intent.getIntExtra("aimCoursePosition", -1);
            //根据课程表不同设置
            if (mNum!=null&&"5".equals(mNum)){
                initTiaoKeFive();
            }else if (mNum!=null&&"6".equals(mNum)){
                initTiaoKeSix();
            }else if (mNum!=null&&"7".equals(mNum)){
                initTiaoKeSeven();
            }
        }else if (mType!=null&&mType.equals("DK")){
            tvTiaokeDaikeTitle.setText("代课申请");
            vDaikeDivider.setVisibility(View.VISIBLE);
            rlTkdkGenghuanjiaoshi.setVisibility(View.GONE);
            rlTkdkDaikelaoshi.setVisibility(View.VISIBLE);
            tvTiaokeshijian.setVisibility(View.GONE);
            rlTiaokeshijian.setVisibility(View.GONE);
        }
    }

    /**
     * Grid with weekday columns via % 6 and two-period rows via (position - 1) / 6 (a row is the
     * label cell plus five days). Example: position 8 gives 8 % 6 = 2, so 星期一 and week 1. 7 / 6 =
     * 1, so "3-4节" and session 2. Remainder 1 and quotients above 4 match no case, so those labels
     * and numbers stay unchanged.
     */
    private void initTiaoKeFive() {
        // The left (source) side only sets text. The request carries the source course as
        // courseId, not as a position.
        switch (mCoursePosition%6){
            case 0:tvLeftWeekName.setText("星期五");break;
            case 2:tvLeftWeekName.setText("星期一");break;
            case 3:tvLeftWeekName.setText("星期二");break;
            case 4:tvLeftWeekName.setText("星期三");break;
            case 5:tvLeftWeekName.setText("星期四");break;
        }
        // Only the target side also records mAimWeekNum, 1 for 星期一 up to 5 for 星期五, for the
        // request.
        switch (mAimCoursePosition%6){
            case 0:tvRightWeekName.setText("星期五");
                mAimWeekNum = 5;
                break;
            case 2:tvRightWeekName.setText("星期一");
                mAimWeekNum = 1;
                break;
            case 3:tvRightWeekName.setText("星期二");
                mAimWeekNum = 2;
                break;
            case 4:tvRightWeekName.setText("星期三");
                mAimWeekNum = 3;
                break;
            case 5:tvRightWeekName.setText("星期四");
                mAimWeekNum = 4;
                break;
        }
        switch ((mCoursePosition - 1) / 6){
            case 0:tvLeftCourseNum.setText("1-2节");break;
            case 1:tvLeftCourseNum.setText("3-4节");break;
            case 2:tvLeftCourseNum.setText("5-6节");break;
            case 3:tvLeftCourseNum.setText("7-8节");break;
            case 4:tvLeftCourseNum.setText("9-10节");break;
        }
        switch ((mAimCoursePosition - 1) / 6){
            case 0:tvRightCourseNum.setText("1-2节");mAimSessionNum = 1;break;
            case 1:tvRightCourseNum.setText("3-4节");mAimSessionNum = 2;break;
            case 2:tvRightCourseNum.setText("5-6节");mAimSessionNum = 3;break;
            case 3:tvRightCourseNum.setText("7-8节");mAimSessionNum = 4;break;
            case 4:tvRightCourseNum.setText("9-10节");mAimSessionNum = 5;break;
        }
    }

    /**
     * Same scheme with % 7 and (position - 1) / 7. Example: position 14 gives 14 % 7 = 0, so 星期六
     * and week 6. 13 / 7 = 1, so "3-4节" and session 2.
     */
    private void initTiaoKeSix() {
        switch (mCoursePosition%7){
            case 0:tvLeftWeekName.setText("星期六");break;
            case 2:tvLeftWeekName.setText("星期一");break;
            case 3:tvLeftWeekName.setText("星期二");break;
            case 4:tvLeftWeekName.setText("星期三");break;
            case 5:tvLeftWeekName.setText("星期四");break;
            case 6:tvLeftWeekName.setText("星期五");break;
        }
        // Remainders 2 to 6 map to weeks 1 to 5, and remainder 0 closes the row as 星期六, week 6.
        switch (mAimCoursePosition%7){
            case 0:tvRightWeekName.setText("星期六");
                mAimWeekNum = 6;
                break;
            case 2:tvRightWeekName.setText("星期一");
                mAimWeekNum = 1;
                break;
            case 3:tvRightWeekName.setText("星期二");
                mAimWeekNum = 2;
                break;
            case 4:tvRightWeekName.setText("星期三");
                mAimWeekNum = 3;
                break;
            case 5:tvRightWeekName.setText("星期四");
                mAimWeekNum = 4;
                break;
            case 6:tvRightWeekName.setText("星期五");
                mAimWeekNum = 5;
                break;
        }
        switch ((mCoursePosition - 1) / 7){
            case 0:tvLeftCourseNum.setText("1-2节");break;
            case 1:tvLeftCourseNum.setText("3-4节");break;
            case 2:tvLeftCourseNum.setText("5-6节");break;
            case 3:tvLeftCourseNum.setText("7-8节");break;
            case 4:tvLeftCourseNum.setText("9-10节");break;
        }
        switch ((mAimCoursePosition - 1) / 7){
            case 0:tvRightCourseNum.setText("1-2节");mAimSessionNum = 1;break;
            case 1:tvRightCourseNum.setText("3-4节");mAimSessionNum = 2;break;
            case 2:tvRightCourseNum.setText("5-6节");mAimSessionNum = 3;break;
            case 3:tvRightCourseNum.setText("7-8节");mAimSessionNum = 4;break;
            case 4:tvRightCourseNum.setText("9-10节");mAimSessionNum = 5;break;
        }
    }

    /**
     * Same scheme with % 8 and (position - 1) / 8. Remainder 0 is Sunday, sent as week 7. Example:
     * position 16 gives 16 % 8 = 0, so 星期日 and 7. 15 / 8 = 1, so session 2.
     */
    private void initTiaoKeSeven() {
        switch (mCoursePosition%8){
            case 0:tvLeftWeekName.setText("星期日");break;
            case 2:tvLeftWeekName.setText("星期一");break;
            case 3:tvLeftWeekName.setText("星期二");break;
            case 4:tvLeftWeekName.setText("星期三");break;
            case 5:tvLeftWeekName.setText("星期四");break;
            case 6:tvLeftWeekName.setText("星期五");break;
            case 7:tvLeftWeekName.setText("星期六");break;
        }
        // Remainder 7 is 星期六 (week 6), and remainder 0 wraps to 星期日 (week 7).
        switch (mAimCoursePosition%8){
            case 0:tvRightWeekName.setText("星期日");
                mAimWeekNum = 7;
                break;
            case 2:tvRightWeekName.setText("星期一");
                mAimWeekNum = 1;
                break;
            case 3:tvRightWeekName.setText("星期二");
                mAimWeekNum = 2;
                break;
            case 4:tvRightWeekName.setText("星期三");
                mAimWeekNum = 3;
                break;
            case 5:tvRightWeekName.setText("星期四");
                mAimWeekNum = 4;
                break;
            case 6:tvRightWeekName.setText("星期五");
                mAimWeekNum = 5;
                break;
            case 7:tvRightWeekName.setText("星期六");
                mAimWeekNum = 6;
                break;
        }
        switch ((mCoursePosition - 1) / 8){
            case 0:tvLeftCourseNum.setText("1-2节");break;
            case 1:tvLeftCourseNum.setText("3-4节");break;
            case 2:tvLeftCourseNum.setText("5-6节");break;
            case 3:tvLeftCourseNum.setText("7-8节");break;
            case 4:tvLeftCourseNum.setText("9-10节");break;
        }
        // Integer division floors toward zero, so positions 1 to 8 give 0 here, which is "1-2节"
        // and session 1.
        switch ((mAimCoursePosition - 1) / 8){
            case 0:tvRightCourseNum.setText("1-2节");mAimSessionNum = 1;break;
            case 1:tvRightCourseNum.setText("3-4节");mAimSessionNum = 2;break;
            case 2:tvRightCourseNum.setText("5-6节");mAimSessionNum = 3;break;
            case 3:tvRightCourseNum.setText("7-8节");mAimSessionNum = 4;break;
            case 4:tvRightCourseNum.setText("9-10节");mAimSessionNum = 5;break;
        }
    }

    /**
     * Only these five views react to clicks. The title and time rows do not.
     */
    private void setListener() {
        back.setOnClickListener(this);
        rlTkdkGenghuanjiaoshi.setOnClickListener(this);
        rlTkdkDaikelaoshi.setOnClickListener(this);
        rlTkdkLeixing.setOnClickListener(this);
        tvCreatSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_tkdk_genghuanjiaoshi:
                // Request codes 1 (classroom) and 2 (teacher) must match the checks in
                // onActivityResult.
                startActivityForResult(new Intent(TiaoKeDaiKecreateActivity.this,JiaoShiSelecteActivity.class),1);
                setActivityInAnim();
                break;
            case R.id.rl_tkdk_daikelaoshi:
                startActivityForResult(new Intent(TiaoKeDaiKecreateActivity.this,LaoShiSelectActivity.class),2);
                setActivityInAnim();
                break;
            case R.id.rl_tkdk_leixing:
                // The list comes from Constant.getTiaoKeLeiXing. A pick counts only when its key
                // is "tklxsx": the value is shown and the id is stored for the request.
                QJGLSelectTypeDialogFragment fragment = new QJGLSelectTypeDialogFragment();
                fragment.setmTitle("选择类型");
                fragment.setmList(Constant.getTiaoKeLeiXing());
                fragment.show(getSupportFragmentManager(), null);
                // The listener is attached after show(). Selection happens later, on user input.
                fragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String key, String value, String id) {
                        if (key != null && key.equals("tklxsx")) {
                            tvTkdkLeixing.setText(value);
                            mExchangeType = id;
                        }
                    }
                });
                break;
            case R.id.tv_creat_save:
                // Each mode validates first and saves only if every check passes. With any other
                // mType the button does nothing.
                if (mType!=null&&mType.equals("TK")){//调课
                    if (isTKTrue()){
                        save();
                    }
                }else if (mType!=null&&mType.equals("DK")){//代课
                    if (isDKTrue()){
                        save();
                    }
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, with one toast. If both are empty, only
     * the classroom message appears. The classroom name is checked, not the id.
     */
    private boolean isTKTrue() {
        if (TextUtils.isEmpty(mAimChanClassroomName)) {
            Toast.makeText(context, "请选择要调课的教室", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mExchangeType)){
            Toast.makeText(context, "请选择调课类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
    /**
     * Requires the teacher id from request code 2 first, then the type.
     */
    private boolean isDKTrue() {
        if (TextUtils.isEmpty(mAimTeacherId)) {
            Toast.makeText(context, "请选择代课老师", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mExchangeType)){
            Toast.makeText(context, "请选择代课类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * TK sends seven keys, covering the target week, session, classroom id and name, the type, the
     * schedule id and the user. DK sends four, adding the teacher id to the common fields.
     */
    private void save() {
       if (mType!=null&&mType.equals("TK")){//调课
           MPComment.put("aimWeekNum", mAimWeekNum);
           MPComment.put("aimSessionNum", mAimSessionNum);
           MPComment.put("aimChanClassroomId", mAimChanClassroomId);
           MPComment.put("aimChanClassroomName", mAimChanClassroomName);
           MPComment.put("exchangeType", mExchangeType);
           MPComment.put("classScheduleId", mCourseId);
           MPComment.put("_username_", Constant._USERNAME_);
       }else if (mType!=null&&mType.equals("DK")){//代课

           MPComment.put("classScheduleId", mCourseId);
           MPComment.put("aimTeacherId", mAimTeacherId);
           MPComment.put("exchangeType", mExchangeType);
           MPComment.put("_username_", Constant._USERNAME_);
       }

        // The request runs on the IO scheduler, and the reply is handled on the Android main
        // thread, where the views can be touched.
        retrofit.create(JiaoWuApiService.class)
                .createTiaoKeDaiKe(MPComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TiaoKeDaiKeCreatStructure>(this, false) {
                    @Override
                    public void onSuccess(TiaoKeDaiKeCreatStructure tiaoKeDaiKeCreatStructure) {
                        // The flow moves on only when getSuccess() is true. getRows() is then used
                        // as the apply id.
                        if (tiaoKeDaiKeCreatStructure.getSuccess()){//创建成功
                            startProcess(tiaoKeDaiKeCreatStructure.getRows());                      }
                    }
                });
    }

    /**
     * If ButtonUtils reports a fast double click, nothing opens and this screen stays up.
     * Otherwise it finishes after launching the next screen.
     */
    private void startProcess(String id) {
        if (!ButtonUtils.isFastDoubleClick()) {
            Intent intent = new Intent(TiaoKeDaiKecreateActivity.this, StartProcessActivity.class);
            // "DK" selects the teacher-process keys. Any other mType gets the schedule-process
            // keys.
            intent.putExtra("defkey", "DK".equals(mType) ? "exchangeTeacherProcess" : "exchangeScheduleProcess");
            intent.putExtra("applyId", id);
            intent.putExtra("path", "tmjx-jw-rest");
            intent.putExtra("path2", "DK".equals(mType) ? "exchange-teacher" : "exchange-schedule");
            startActivity(intent);
            finish();
            setActivityInAnim();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries data is applied, whatever resultCode is. A null data leaves the
        // earlier choice in place.
        if (requestCode == 1 && data != null) {//调课,选择教室
            tvTkdkGenghuanjiaoshi.setText(data.getStringExtra("name"));
            mAimChanClassroomName = data.getStringExtra("name");
            mAimChanClassroomId = data.getStringExtra("id");
        } else if (requestCode == 2 && data != null) {//代课
            // The teacher name is only displayed. The id is what isDKTrue checks and what save()
            // sends.
            tvTkdkDaikelaoshi.setText(data.getStringExtra("name"));
            mAimTeacherId = data.getStringExtra("id");
        }
    }
}
