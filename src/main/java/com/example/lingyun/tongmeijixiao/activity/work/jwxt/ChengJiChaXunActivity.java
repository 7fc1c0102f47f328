/*
 * Collects the criteria for a score query and, once isTrue accepts them, opens
 * ChengJiChaXunFragment over fl_cjcx_content with the chosen ids as arguments. The query type and
 * the exam type come from QJGLSelectTypeDialogFragment pickers. The semester, teacher, subject and
 * class come from child activities started for result with request codes 1 to 4, and
 * onActivityResult stores them. Which rows are shown and which checks apply depend on whether
 * Constant.USER_TUPE equals USER_TUPE_LS or USER_TUPE_XS. Both the back key and the back button
 * pop the result fragment first, and they close the activity only when the back stack is empty.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.cjcx.ChengJiChaXunFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

public class ChengJiChaXunActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_cjcx_comment)
    TextView tvCjcxComment;
    @BindView(R.id.rl_cjcx_chaxunleixing)
    RelativeLayout rlCjcxChaxunleixing;
    @BindView(R.id.rl_cjcx_xueqixuenian)
    RelativeLayout rlCjcxXueqixuenian;
    @BindView(R.id.rl_cjcx_laoshi)
    RelativeLayout rlCjcxLaoshi;
    @BindView(R.id.rl_cjcx_kumu)
    RelativeLayout rlCjcxKumu;
    @BindView(R.id.rl_cjcx_banji)
    RelativeLayout rlCjcxBanji;
    @BindView(R.id.rl_cjcx_kaoshileixing)
    RelativeLayout rlCjcxKaoshileixing;
    @BindView(R.id.tv_cjcx_chaxunleixing)
    TextView tvCjcxChaxunleixing;
    @BindView(R.id.tv_cjcx_xueqixuenian)
    TextView tvCjcxXueqixuenian;
    @BindView(R.id.tv_cjcx_laoshi)
    TextView tvCjcxLaoshi;
    @BindView(R.id.tv_cjcx_kumu)
    TextView tvCjcxKumu;
    @BindView(R.id.tv_cjcx_banji)
    TextView tvCjcxBanji;
    @BindView(R.id.v_divider_two)
    View vDividerTwo;
    @BindView(R.id.v_divider_three)
    View vDividerThree;
    @BindView(R.id.tv_cjcx_kaoshileixing)
    TextView tvCjcxKaoshileixing;

    /**
     * Shared by the back handling and the result transaction. Its back-stack count tells whether
     * the result fragment is showing.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Each selected id stays null until its picker returns. isTrue validates these ids, and the
     * tv_cjcx_comment click copies them into the fragment's arguments.
     */
    private String mChaXunId;
    private String mXueQiXueNianId;
    private String mTeacherId;
    private String mKeMuId;
    private String mBanJiId;
    private String mKaoShieiXingId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cheng_ji_cha_xun);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * On a back key press, pops the result fragment if one is stacked; otherwise it finishes the
     * activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                finish();
                setActivityOutAnim();
            } else {
                fragmentManager.popBackStack();
            }
        }
        return false;
    }

    /**
     * For the LS type, hides the teacher row and shows the subject and class rows with both
     * dividers. For the XS type, hides all three rows and both dividers. Any other type keeps the
     * layout's own visibility.
     */
    private void initView(){
        if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)) {
            rlCjcxLaoshi.setVisibility(View.GONE);
            rlCjcxKumu.setVisibility(View.VISIBLE);
            rlCjcxBanji.setVisibility(View.VISIBLE);
            vDividerTwo.setVisibility(View.VISIBLE);
            vDividerThree.setVisibility(View.VISIBLE);
        }else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {
            rlCjcxLaoshi.setVisibility(View.GONE);
            rlCjcxKumu.setVisibility(View.GONE);
            rlCjcxBanji.setVisibility(View.GONE);
            vDividerTwo.setVisibility(View.GONE);
            vDividerThree.setVisibility(View.GONE);
        }
    }

    /**
     * Every picker row, the back image and the submit text all go through the single onClick
     * switch.
     */
    private void setListener() {
        back.setOnClickListener(this);
        rlCjcxChaxunleixing.setOnClickListener(this);
        rlCjcxXueqixuenian.setOnClickListener(this);
        rlCjcxLaoshi.setOnClickListener(this);
        rlCjcxKumu.setOnClickListener(this);
        rlCjcxBanji.setOnClickListener(this);
        rlCjcxKaoshileixing.setOnClickListener(this);
        tvCjcxComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                // Same rule as onKeyDown, so the on-screen back and the hardware back behave
                // alike.
                if (fragmentManager.getBackStackEntryCount() == 0) {
                    finish();
                    setActivityOutAnim();
                } else {
                    fragmentManager.popBackStack();
                }
                break;
            case R.id.tv_cjcx_comment:
                // isTrue shows a toast for the first missing criterion and returns false, in which
                // case nothing is opened.
                if (isTrue()){
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    ChengJiChaXunFragment chengJiChaXunFragment = new ChengJiChaXunFragment();
                    Bundle bundle = new Bundle();
                    // Five ids travel in the bundle, and mTeacherId is not among them. For
                    // example, choosing BJZCJ puts "BJZCJ" under "type".
                    bundle.putString("type", mChaXunId);
                    bundle.putString("semesterId", mXueQiXueNianId);
                    bundle.putString("courseId", mKeMuId);
                    bundle.putString("classId", mBanJiId);
                    bundle.putString("scoreType", mKaoShieiXingId);
                    chengJiChaXunFragment.setArguments(bundle);
                    // add, not replace, keeps the form underneath. addToBackStack is what lets
                    // back pop the result instead of finishing.
                    fragmentTransaction.add(R.id.fl_cjcx_content, chengJiChaXunFragment, "chengJiChaXunFragment");
                    fragmentTransaction.addToBackStack("chengJiChaXunFragment");
                    fragmentTransaction.commit();
                }
                break;
            case R.id.rl_cjcx_chaxunleixing:
                // The item list depends on the user type. For any type other than LS or XS, no
                // list is set before show.
                QJGLSelectTypeDialogFragment qjglSelectTypeDialogFragment1 = new QJGLSelectTypeDialogFragment<>();
                qjglSelectTypeDialogFragment1.setmTitle("请选择查询类型");
                if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)) {
                    qjglSelectTypeDialogFragment1.setmList(Constant.getLaoShiChaXunLeiXingSelecte());
                } else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {
                    qjglSelectTypeDialogFragment1.setmList(Constant.getXueShengChaXunLeiXingSelecte());
                }
                qjglSelectTypeDialogFragment1.show(getSupportFragmentManager(), null);
                qjglSelectTypeDialogFragment1.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String name, String id) {
                        // Picks from this dialog arrive with type "cxlx". A null type, or any
                        // other type, is ignored.
                        if (type == null) return;
                        if (type.equals("cxlx")) {
                            tvCjcxChaxunleixing.setText(name);
                            mChaXunId = id;

                            // The class row and its divider are visible only for BJZCJ and BJDKCJ.
                            // GRCJD, BJCJD and DKZCJ hide them, and an unknown id leaves them as
                            // they were. Hiding the row does not clear mBanJiId.
                            switch (mChaXunId){
                                case "GRCJD":
                                    rlCjcxBanji.setVisibility(View.GONE);
                                    vDividerThree.setVisibility(View.GONE);
                                    break;
                                case "BJCJD":
                                    rlCjcxBanji.setVisibility(View.GONE);
                                    vDividerThree.setVisibility(View.GONE);
                                    break;
                                case "BJZCJ":
                                    rlCjcxBanji.setVisibility(View.VISIBLE);
                                    vDividerThree.setVisibility(View.VISIBLE);
                                    break;
                                case "BJDKCJ":
                                    rlCjcxBanji.setVisibility(View.VISIBLE);
                                    vDividerThree.setVisibility(View.VISIBLE);
                                    break;
                                case "DKZCJ":
                                    rlCjcxBanji.setVisibility(View.GONE);
                                    vDividerThree.setVisibility(View.GONE);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
                break;
            case R.id.rl_cjcx_xueqixuenian:
                Intent intent1 = new Intent(this, XueQiXueNianSelectActivity.class);
                // Request code 1 is matched in onActivityResult, which reads the "semesterId"
                // extra.
                startActivityForResult(intent1, 1);
                setActivityInAnim();
                break;
            case R.id.rl_cjcx_laoshi:
                // The teacher picker needs a semester first. An empty or null mXueQiXueNianId
                // shows a toast instead.
                if (!TextUtils.isEmpty(mXueQiXueNianId)) {
                    Intent intent2 = new Intent(this, LaoShiSelectActivity.class);
                    startActivityForResult(intent2, 2);
                    setActivityInAnim();
                } else {
                    Toast.makeText(context, "请先选择学期学年", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_cjcx_kumu:
                if (!TextUtils.isEmpty(mXueQiXueNianId)) {
                    Intent intent3 = new Intent(this, KeChengSelectActivity.class);
                    // The semester id is sent under the "id" key.
                    intent3.putExtra("id", mXueQiXueNianId);
                    startActivityForResult(intent3, 3);
                    setActivityInAnim();
                } else {
                    Toast.makeText(context, "请先选择学期学年", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_cjcx_banji:
                // The class picker needs both the semester and the subject, and it receives them
                // as "semesterId" and "courseId".
                if (!TextUtils.isEmpty(mXueQiXueNianId) && !TextUtils.isEmpty(mKeMuId)) {
                    Intent intent4 = new Intent(this, KeChengBanJiSelectActivity.class);
                    intent4.putExtra("semesterId", mXueQiXueNianId);
                    intent4.putExtra("courseId", mKeMuId);
                    startActivityForResult(intent4, 4);
                    setActivityInAnim();
                } else {
                    Toast.makeText(context, "请先选择学期学年以及科目名称", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_cjcx_kaoshileixing:
                QJGLSelectTypeDialogFragment qjglSelectTypeDialogFragment = new QJGLSelectTypeDialogFragment<>();
                qjglSelectTypeDialogFragment.setmTitle("请选择考试类型");
                // Picks from this dialog arrive with type "kslx", and only that type updates
                // mKaoShieiXingId.
                qjglSelectTypeDialogFragment.setmList(Constant.getChengJiLeiXingSelecte());
                qjglSelectTypeDialogFragment.show(getSupportFragmentManager(), null);
                qjglSelectTypeDialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String name, String id) {
                        if (type == null) return;
                        if (type.equals("kslx")) {
                            tvCjcxKaoshileixing.setText(name);
                            mKaoShieiXingId = id;
                        }
                    }
                });
                break;
        }

    }

    /**
     * The checks run in a fixed order and stop at the first failure. For LS users, the subject
     * comes first, then the class; after that, for every user, the query type, the semester and
     * the exam type. Example: an LS user with a subject, type "DKZCJ" and no class skips the class
     * check and moves on to the semester check.
     */
    private boolean isTrue() {
        if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)){
            if (TextUtils.isEmpty(mKeMuId)) {
                Toast.makeText(context, "请选择科目", Toast.LENGTH_SHORT).show();
                return false;
            }
            // A null mChaXunId skips the class check here, but the query-type check below still
            // rejects it.
            if (mChaXunId != null && !mChaXunId.equals("DKZCJ") && TextUtils.isEmpty(mBanJiId)) {
                Toast.makeText(context, "请选择班级", Toast.LENGTH_SHORT).show();
                return false;
            }

        }

        if (TextUtils.isEmpty(mChaXunId)) {
            Toast.makeText(context, "请选择查询类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mXueQiXueNianId)) {
            Toast.makeText(context, "请选择学期学年", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mKaoShieiXingId)) {
            Toast.makeText(context, "请选择考试类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked: any non-null data is applied, keyed only by requestCode. A
        // child that finishes without data leaves the current selection unchanged.
        if (null != data) {
            switch (requestCode) {
                case 1:
                    tvCjcxXueqixuenian.setText(data.getStringExtra("name"));
                    // Only the semester picker's id is read from "semesterId". The teacher,
                    // subject and class pickers return theirs under "id".
                    mXueQiXueNianId = data.getStringExtra("semesterId");
                    break;
                case 2:
                    tvCjcxLaoshi.setText(data.getStringExtra("name"));
                    mTeacherId = data.getStringExtra("id");
                    break;
                case 3:
                    tvCjcxKumu.setText(data.getStringExtra("name"));
                    mKeMuId = data.getStringExtra("id");
                    break;
                case 4:
                    tvCjcxBanji.setText(data.getStringExtra("name"));
                    mBanJiId = data.getStringExtra("id");
                    break;
                default:
                    break;
            }
        }
    }
}
