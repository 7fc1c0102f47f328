/*
 * Lets the user choose query filters through a chain of selector screens, then fetches a timetable
 * and opens it in CourseTableActivity. initView shows or hides the Xibu, Xueduan and Banji rows
 * according to Constant.USER_TUPE. Each row tap starts a selector with its own request code, and
 * onActivityResult stores the reply as display text plus an id field. Several selectors depend on
 * an earlier choice: Zhoushu needs the semester id, Xueduan needs the Xibu id, and Banji needs the
 * Xueduan id. Tapping the comment view checks the displayed choices, calls one of two
 * JiaoWuApiService endpoints, and passes the returned rows to loadData, which builds TimeTableBean
 * cells.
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
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.TimeTableBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeKeBiaoListStructure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KeBiaoChaXunActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_kbcx_banji)
    TextView tvKbcxBanji;
    @BindView(R.id.rl_kbcx_banji)
    RelativeLayout rlKbcxBanji;
    @BindView(R.id.tv_kbcx_zhoushu)
    TextView tvKbcxZhoushu;
    @BindView(R.id.rl_kbcx_zhoushu)
    RelativeLayout rlKbcxZhoushu;
    @BindView(R.id.tv_kbcx_comment)
    TextView tvKbcxComment;
    @BindView(R.id.tv_kbcx_xibu)
    TextView tvKbcxXibu;
    @BindView(R.id.rl_kbcx_xibu)
    RelativeLayout rlKbcxXibu;
    @BindView(R.id.tv_kbcx_xueduan)
    TextView tvKbcxXueduan;
    @BindView(R.id.rl_kbcx_xueduan)
    RelativeLayout rlKbcxXueduan;
    @BindView(R.id.v_divider_one)
    View vDividerOne;
    @BindView(R.id.v_divider_two)
    View vDividerTwo;
    @BindView(R.id.tv_kbcx_xueqi)
    TextView tvKbcxXueqi;
    @BindView(R.id.rl_kbcx_xueqi)
    RelativeLayout rlKbcxXueqi;
    @BindView(R.id.v_divider_three)
    View vDividerThree;

    /**
     * Ids chosen in the selector screens. They start as null, only onActivityResult fills them,
     * and they are sent to the server or passed on to the next selector.
     */
    private String mXiBuId;
    private String mXueNianId;
    /**
     * Week chosen in the Zhoushu selector. It is -1 until a reply arrives, and it is also the
     * fallback when a reply has no whichWeek extra.
     */
    private int mZhouShuId = -1;
    private String mBanJiId;
    private String mXueQiXueNianId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ke_biao_cha_xun);
        // Binding has to happen before initView and setListener, because both use the @BindView
        // fields, and those stay null until bind runs.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // Only the two USER_TUPE values are handled. For any other value, the rows and dividers
        // keep the visibility set in the layout.
        if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {
            rlKbcxXibu.setVisibility(View.VISIBLE);
            rlKbcxXueduan.setVisibility(View.VISIBLE);
            rlKbcxBanji.setVisibility(View.VISIBLE);
            vDividerOne.setVisibility(View.VISIBLE);
            vDividerTwo.setVisibility(View.VISIBLE);
            vDividerThree.setVisibility(View.VISIBLE);

        } else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)) {
            rlKbcxXibu.setVisibility(View.GONE);
            rlKbcxXueduan.setVisibility(View.GONE);
            rlKbcxBanji.setVisibility(View.GONE);
            vDividerOne.setVisibility(View.GONE);
            vDividerTwo.setVisibility(View.GONE);
            vDividerThree.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        back.setOnClickListener(this);
        rlKbcxBanji.setOnClickListener(this);
        rlKbcxZhoushu.setOnClickListener(this);
        tvKbcxComment.setOnClickListener(this);
        rlKbcxXibu.setOnClickListener(this);
        rlKbcxXueduan.setOnClickListener(this);
        rlKbcxXueqi.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each selector row starts its screen with a distinct request code: Xueqi 1, Zhoushu 2,
        // Xibu 3, Xueduan 4, Banji 5. onActivityResult uses that code to route the reply.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_kbcx_comment:
                // The LS path needs only semester and week. The XS path also needs a class. For
                // any other USER_TUPE value, the tap does nothing.
                if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)) {
                    if (isTrueLS()) {
                        commentLS();
                    }
                } else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {
                    if (isTrueXS()) {
                        commentXS();
                    }
                }
                break;
            case R.id.rl_kbcx_banji:
                // The class list is requested per Xueduan id. Because mXueNianId is cleared when
                // the Xibu choice changes, a new Xibu forces Xueduan to be picked again before
                // Banji can open.
                if (!TextUtils.isEmpty(mXueNianId)) {
                    Intent banjiIntent = new Intent(this, BanJiSelecteActivity.class);
                    banjiIntent.putExtra("id", mXueNianId);
                    startActivityForResult(banjiIntent, 5);
                    setActivityInAnim();
                } else {
                    Toast.makeText(context, "请先选择学段然后在选择班级", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_kbcx_xueqi:
                Intent xieQiXueNian = new Intent(this, XueQiXueNianSelectActivity.class);
                startActivityForResult(xieQiXueNian, 1);
                setActivityInAnim();
                break;
            case R.id.rl_kbcx_zhoushu:
                // The week list is requested per semester id, so the semester must be picked
                // first.
                if (!TextUtils.isEmpty(mXueQiXueNianId)) {
                    Intent zhoushuIntent = new Intent(this, ZhouShuSelecteActivity.class);
                    zhoushuIntent.putExtra("semesterId", mXueQiXueNianId);
                    startActivityForResult(zhoushuIntent, 2);
                    setActivityInAnim();
                } else {
                    Toast.makeText(this, "请选选择学期学年", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_kbcx_xibu:
                Intent xiBuIntent = new Intent(this, XiBuSelectActivity.class);
                startActivityForResult(xiBuIntent, 3);
                setActivityInAnim();
                break;
            case R.id.rl_kbcx_xueduan:
                // The Xueduan list is requested per Xibu id, so Xibu must be picked first.
                if (!TextUtils.isEmpty(mXiBuId)) {
                    Intent xueNianIntent = new Intent(this, XueNianSelecteActivity.class);
                    xueNianIntent.putExtra("id", mXiBuId);
                    startActivityForResult(xueNianIntent, 4);
                    setActivityInAnim();
                } else {
                    Toast.makeText(context, "请先选择系部然后在选择学段", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void commentXS() {
        // The XS query is keyed by class, semester and week. The request runs on the io scheduler,
        // and the reply arrives on the main thread, where loadData can show toasts and start an
        // activity. A reply whose success flag is false is dropped without any message.
        JiaoWuApiService jiaowuService = retrofit.create(JiaoWuApiService.class);
        jiaowuService.getKeBiao(mBanJiId,mXueQiXueNianId,mZhouShuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TiaoKeKeBiaoListStructure>(this, false) {
                    @Override
                    public void onSuccess(TiaoKeKeBiaoListStructure tiaoKeKeBiaoListStructure) {
                        if (tiaoKeKeBiaoListStructure.getSuccess()) {
                            loadData(tiaoKeKeBiaoListStructure.getRows(), "XS");
                        }
                    }
                });
    }

    private void commentLS() {
        JiaoWuApiService jiaowuService = retrofit.create(JiaoWuApiService.class);
        // The LS query sends the logged-in Constant._USERNAME_ in place of a class id, together
        // with the same semester and week values.
        jiaowuService.getTiaoKeKeBiao(Constant._USERNAME_, mXueQiXueNianId, mZhouShuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TiaoKeKeBiaoListStructure>(this, false) {
                    @Override
                    public void onSuccess(TiaoKeKeBiaoListStructure tiaoKeKeBiaoListStructure) {
                        if (tiaoKeKeBiaoListStructure.getSuccess()) {
                            loadData(tiaoKeKeBiaoListStructure.getRows(), "LS");
                        }
                    }
                });
    }

    private void loadData(List<String> rows, String tag) {
        // A null list, or one with fewer than two rows, goes to the else branch whatever the tag
        // is.
        if (rows != null && rows.size() > 1) {
            // For XS, row 1 must equal PASS exactly. LS replies skip this check.
            if (tag.equals("XS") && !"PASS".equals(rows.get(1)) ) {
                Toast.makeText(context, "没有相关信息", Toast.LENGTH_SHORT).show();
                return;
            }
            List<TimeTableBean> list = new ArrayList<TimeTableBean>();
            for (int i = 0; i < rows.size(); i++) {
                // Indexes 0 and 1 are header rows already read above, so cells are built only from
                // index 2 on.
                if (i > 1) {
                    // String.split drops trailing empty parts, so a row ending in @ yields fewer
                    // cells than it has separators.
                    List<String> strings = Arrays.asList(rows.get(i).split("@"));
                    for (String string : strings) {
                        // A cell containing a span is split in two: the text before the first
                        // <span, and the content of the changeHidden span. If that span is absent,
                        // getInsideString gives the string null for the first argument.
                        if (!string.equals("null") && string.contains("<span")) {
                            int index = string.indexOf("<span");
                            String substring = string.substring(0, index);
                            String s = getInsideString(string, "<span class=\"changeHidden\">", "</span>");
                            list.add(new TimeTableBean(s, substring));
                        } else {
                            // Plain cells, including the literal null placeholder, each still add
                            // one entry. This keeps the list at one bean per @-separated part.
                            list.add(new TimeTableBean(string));
                        }
                    }
                }
            }
            Intent courseIntent = new Intent(this, CourseTableActivity.class);
            // ArrayList implements Serializable, so the cast lets the whole list travel as a
            // single extra.
            courseIntent.putExtra("courseList", (Serializable) list);
            courseIntent.putExtra("type", "KB");
            courseIntent.putExtra("num", rows.get(0));
            startActivity(courseIntent);
            setActivityInAnim();
        } else {
            Toast.makeText(this, "只有任课老师才能查看课表", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returns the text between the first occurrence of start and the first occurrence of end after
     * it, or the string "null" when either marker is absent. An end that occurs only before start
     * also gives "null".
     */
    public String getInsideString(String fullString, String start, String end) {
        if (!fullString.contains(start)) {
            return "null";
        }
        if (!fullString.contains(end)) {
            return "null";
        }
        int startIndex = fullString.indexOf(start);
        // The search for end starts after start, so an earlier end is skipped. For "a</b><b>x</b>"
        // with start "<b>" and end "</b>", startIndex is 4, the search begins at 7, endIndex is 8,
        // and the result is x.
        int endIndex = fullString.indexOf(end, startIndex + start.length());
        if (endIndex < 0) {
            return "null";
        }
        return fullString.substring(startIndex + start.length(), endIndex);
    }

    private boolean isTrueXS() {
        // The checks read the displayed text, not the stored ids. They run in the order semester,
        // week, class and stop at the first empty one, so only one toast appears.
        if (TextUtils.isEmpty(tvKbcxXueqi.getText())) {
            Toast.makeText(this, "请选择学期学年", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvKbcxZhoushu.getText())) {
            Toast.makeText(this, "请选择周数", Toast.LENGTH_SHORT).show();
            return false;
        } else if (TextUtils.isEmpty(tvKbcxBanji.getText())) {
            Toast.makeText(this, "请选择班级", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Same as isTrueXS without the class check, because the LS query takes no class id.
     */
    private boolean isTrueLS() {
        if (TextUtils.isEmpty(tvKbcxXueqi.getText())) {
            Toast.makeText(this, "请选择学期学年", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(tvKbcxZhoushu.getText())) {
            Toast.makeText(this, "请选择周数", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reply without data leaves every choice unchanged. resultCode is not read, so routing
        // depends on requestCode alone.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    tvKbcxXueqi.setText(data.getStringExtra("name"));
                    mXueQiXueNianId = data.getStringExtra("semesterId");
                    break;
                case 2:
                    tvKbcxZhoushu.setText(data.getStringExtra("name"));
                    // Falls back to -1 when whichWeek is absent, which matches the field's initial
                    // value.
                    mZhouShuId = data.getIntExtra("whichWeek", -1);
                    break;
                case 3:
                    tvKbcxXibu.setText(data.getStringExtra("name"));
                    // The comparison runs before mXiBuId is overwritten. A changed Xibu clears the
                    // dependent Xueduan and Banji text and ids, while picking the same Xibu again
                    // keeps them. TextUtils.equals treats two nulls as equal.
                    if (!TextUtils.equals(mXiBuId, data.getStringExtra("id"))) {
                        tvKbcxXueduan.setText("");
                        mXueNianId = null;
                        tvKbcxBanji.setText("");
                        mBanJiId = null;
                    }
                    mXiBuId = data.getStringExtra("id");
                    break;
                case 4:
                    tvKbcxXueduan.setText(data.getStringExtra("name"));
                    mXueNianId = data.getStringExtra("id");
                    break;
                case 5:
                    tvKbcxBanji.setText(data.getStringExtra("name"));
                    mBanJiId = data.getStringExtra("id");
                    break;
            }
        }
    }
}
