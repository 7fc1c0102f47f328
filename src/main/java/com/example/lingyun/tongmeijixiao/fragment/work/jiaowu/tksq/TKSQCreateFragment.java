/*
 * Collects three choices for a class-change or substitute request (a semester, a week and a
 * request kind), then fetches the matching timetable and opens it. The semester and the week come
 * back from two pickers started for result and are stored in onActivityResult, and the kind comes
 * from a dialog. Submitting checks the shown labels with isTrue, then calls the timetable API
 * through Retrofit and RxJava. loadData parses the returned rows into TimeTableBean cells, passes
 * them to CourseTableActivity and clears the form.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.CourseTableActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeShenQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.XueQiXueNianSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.ZhouShuSelecteActivity;
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.TimeTableBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeKeBiaoListStructure;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TKSQCreateFragment extends Fragment implements View.OnClickListener {

    @BindView(R.id.tv_tksq_tiaokebanji)
    TextView tvTksqTiaokebanji;
    @BindView(R.id.rl_tksq_tiaokebanji)
    RelativeLayout rlTksqTiaokebanji;
    @BindView(R.id.tv_tksq_tiaokezhoushu)
    TextView tvTksqTiaokezhoushu;
    @BindView(R.id.rl_tksq_tiaokezhoushu)
    RelativeLayout rlTksqTiaokezhoushu;
    @BindView(R.id.tv_tksq_comment)
    TextView tvTksqComment;
    @BindView(R.id.tv_tksq_tiaokeleixing)
    TextView tvTksqTiaokeleixing;
    @BindView(R.id.rl_tksq_tiaokeleixing)
    RelativeLayout rlTksqTiaokeleixing;

    /**
     * Semester id from picker request 1; the week picker will not open while this is empty.
     */
    private String mXueQiXueNianId;
    /**
     * Id of the chosen request kind, sent to CourseTableActivity as type. It is not cleared after
     * a submit, but the cleared label forces a new pick.
     */
    private String mTiaoKeDaiKeSelect;
    /**
     * Week number from picker request 2. It is -1 until a week is picked and is set to 0 after a
     * submit.
     */
    private int mZhouShuId = -1;

    Unbinder unbinder;

    /**
     * Pending timetable request, cancelled in onDestroyView.
     */
    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tksqcreate, container, false);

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
        rlTksqTiaokebanji.setOnClickListener(this);
        rlTksqTiaokezhoushu.setOnClickListener(this);
        rlTksqTiaokeleixing.setOnClickListener(this);
        tvTksqComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.tv_tksq_comment:
                // isTrue checks the visible labels, not the stored ids.
                if (isTrue()) {
                    comment();
                }
                break;
            case R.id.rl_tksq_tiaokeleixing:
                final QJGLSelectTypeDialogFragment dialog = new QJGLSelectTypeDialogFragment();
                dialog.setmTitle("选择调课或代课");
                dialog.setmList(Constant.getTiaoKeDaiKeSelect());
                dialog.show(getChildFragmentManager(), null);
                dialog.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String which, String name, String id) {
                        // Only results tagged "tkdk" update the label and the id, and all other
                        // results are ignored.
                        if (which != null && which.equals("tkdk")){
                            tvTksqTiaokeleixing.setText(name);
                            mTiaoKeDaiKeSelect = id;
                        }
                    }
                });
                break;
            case R.id.rl_tksq_tiaokezhoushu:
                if (!TextUtils.isEmpty(mXueQiXueNianId)) {
                    intent = new Intent(getActivity(), ZhouShuSelecteActivity.class);
                    intent.putExtra("semesterId", mXueQiXueNianId);
                    // Request code 2 marks the week picker in onActivityResult. The host must be
                    // TiaoKeShenQingActivity for the transition call below.
                    startActivityForResult(intent, 2);
                    ((TiaoKeShenQingActivity) getActivity()).setActivityInAnim();
                } else {
                    Toast.makeText(getActivity(), "请选选择学期学年", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_tksq_tiaokebanji:
                intent = new Intent(getActivity(), XueQiXueNianSelectActivity.class);
                // Request code 1 marks the semester picker in onActivityResult.
                startActivityForResult(intent, 1);
                ((TiaoKeShenQingActivity) getActivity()).setActivityInAnim();
                break;

            default:
                break;
        }
    }

    private void comment() {

        // The call runs on the io scheduler and delivers on the main thread, so loadData can touch
        // views. The subscription is kept so that onDestroyView can cancel it.
        mSubscription = ((TiaoKeShenQingActivity) getActivity()).getAppComponent().getRetrofit()
                .create(JiaoWuApiService.class)
                .getTiaoKeKeBiao(Constant._USERNAME_, mXueQiXueNianId, mZhouShuId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TiaoKeKeBiaoListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(TiaoKeKeBiaoListStructure response) {
                        // This callback ignores any response whose success flag is false.
                        if (response.getSuccess()) {
                            TKSQCreateFragment.this.loadData(response.getRows());
                        }
                    }
                });
    }

    private void loadData(List<String> rows) {

        // Row 0 is passed on as num and row 1 is skipped, so fewer than two rows means there is
        // nothing to show. With exactly two rows the list stays empty, and the table still opens.
        if (rows == null || rows.size() <= 1) {
            Toast.makeText(getActivity(), "没有相关信息", Toast.LENGTH_SHORT).show();
            return;
        }
        List<TimeTableBean> list = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            if (i <= 1) {
                continue;
            }
            String s = rows.get(i);
            // Each row holds its cells joined by @.
            List<String> list_temp = Arrays.asList(s.split("@"));

            for (String item : list_temp) {
                // null就直接建一个
                if (item.equals("null") || !item.contains("<span")) {
                    TimeTableBean bean = new TimeTableBean(item);
                    list.add(bean);
                    continue;
                }
                // 获得标题时到span的位置
                String name = item.substring(0, item.indexOf("<span"));
                // 在span标签中剪出东西
                String inside = getInsideString(item, "<span class=\"changeHidden\">", "</span>");
                // 用inside和name创建一个实体
                TimeTableBean bean = new TimeTableBean(inside, name);
                // 添加进入列表
                list.add(bean);
            }
        }
        // 跳转
        Intent intent = new Intent(getActivity(), CourseTableActivity.class);
        // The cast requires the list's elements, the TimeTableBean objects, to be Serializable.
        intent.putExtra("courseList", (Serializable) list);
        intent.putExtra("type", mTiaoKeDaiKeSelect);
        intent.putExtra("num", rows.get(0));
        startActivity(intent);
        ((TiaoKeShenQingActivity) getActivity()).setActivityInAnim();

        // 最后把参数归空
        tvTksqTiaokebanji.setText("");
        tvTksqTiaokezhoushu.setText("");
        tvTksqTiaokeleixing.setText("");
        mXueQiXueNianId = "";
        mZhouShuId = 0;
    }

    /**
     * Returns the text between the first left marker and the first right marker, or the string
     * "null" if either marker is missing. For example, left <span class="changeHidden"> and right
     * </span> applied to A<span class="changeHidden">7</span> give 7. If the first right marker
     * starts before the left marker ends, substring throws.
     */
    public String getInsideString(String target, String left, String right) {
        String str;
        if (!target.contains(left)) return "null";
        if (!target.contains(right)) return "null";
        int start = target.indexOf(left) + left.length();
        int end = target.indexOf(right);
        str = target.substring(start, end);
        return str;
    }

    /**
     * The checks run in order (semester, week, then kind), and only the first empty label gets a
     * toast.
     */
    private boolean isTrue() {
        if (TextUtils.isEmpty(tvTksqTiaokebanji.getText())) {
            Toast.makeText(getActivity(), "请选择学期学年", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(tvTksqTiaokezhoushu.getText())) {
            Toast.makeText(getActivity(), "请选择周数", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(tvTksqTiaokeleixing.getText())) {
            Toast.makeText(getActivity(), "请选择创建代课或者调课申请", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 这个主要是调课代课申请中选择学期学年的界面
        if (requestCode == 1 && data != null) {
            tvTksqTiaokebanji.setText(data.getStringExtra("name"));
            mXueQiXueNianId = data.getStringExtra("semesterId");
        } else if (requestCode == 2 && data != null) {
            // 这个主要是调课代课申请中选择调课周数的界面
            tvTksqTiaokezhoushu.setText(data.getStringExtra("name"));
            // If the whichWeek extra is missing, the week becomes -1.
            mZhouShuId = data.getIntExtra("whichWeek", -1);
        }
    }


    private void initView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing before unbind keeps a late response from running loadData against nulled
        // views.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

}
