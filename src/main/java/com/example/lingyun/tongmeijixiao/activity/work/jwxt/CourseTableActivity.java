/*
 * Shows a timetable grid built from a course list passed in the Intent, and, for the "TK" (调课) and
 * "DK" (代课) types, turns taps on cells into a launch of TiaoKeDaiKecreateActivity. onCreate binds
 * the views; then initView reads the "courseList", "type" and "num" extras, prepends one blank
 * bean and sets up a grid with num+1 columns. The RecycleTimeTableAdapter reports taps back
 * through onItemClick. For "TK" a swap takes two taps, tracked in mCurrentType and the stored
 * course id and position; "DK" takes a single tap.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.RecycleTimeTableAdapter;
import com.example.lingyun.tongmeijixiao.beans.TimeTableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表activity
 */
public class CourseTableActivity extends BaseActivity implements View.OnClickListener, RecycleTimeTableAdapter.onCourseClickCallBack {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_course_title)
    TextView tvCourseTitle;
    @BindView(R.id.rcy_course_table)
    RecyclerView rcyCourseTable;
    /**
     * Only a placeholder: initView replaces it with the list taken from the Intent.
     */
    private List<TimeTableBean> courseList = new ArrayList<>();
    private RecycleTimeTableAdapter recycleTimeTableAdapter;

    private String mType;
    private String mNum;
    private String mCourseId;
    private int mCoursePosition;
    /**
     * Position of the second tap in a "TK" swap; it must differ from mCoursePosition.
     */
    private int mAimCoursePosition;
    /**
     * Step of the "TK" two-tap selection: 0 waits for the course to move, 1 waits for the target
     * cell; reset to 0 once the target is accepted.
     */
    private int mCurrentType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_table);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * 初始化数据
     */
    private void initView() {
        Intent intent = getIntent();
        // Unchecked cast of the caller's serialized list; the blank bean added below goes into
        // this same list.
        courseList = (List<TimeTableBean>) intent.getSerializableExtra("courseList");
        mType = intent.getStringExtra("type");
        mNum = intent.getStringExtra("num");
        List<TimeTableBean> list = new ArrayList<>();
        // Each of the three known types inserts one blank bean at index 0, shifting every course
        // one position to the right. Any other type (or none) leaves the list as passed and the
        // title unset.
        if (mType != null && mType.equals("TK")) {
            tvCourseTitle.setText("调课申请-创建");
            courseList.add(0, new TimeTableBean(""));
        } else if (mType != null && mType.equals("DK")) {
            tvCourseTitle.setText("代课申请-创建");
            courseList.add(0, new TimeTableBean(""));
        } else if (mType != null && mType.equals("KB")) {
            tvCourseTitle.setText("课表");
            courseList.add(0, new TimeTableBean(""));

        }
        // num must parse as an integer above 4, else a non-numeric value makes Integer.valueOf
        // throw. For example, num 7 gives a grid of 8 columns, while the adapter receives 7.
        if (!TextUtils.isEmpty(mNum) && Integer.valueOf(mNum) > 4) {
            final GridLayoutManager layoutManager = new GridLayoutManager(this, Integer.valueOf(mNum) + 1);
            recycleTimeTableAdapter = new RecycleTimeTableAdapter(this, courseList, this, Integer.valueOf(mNum));
            rcyCourseTable.setLayoutManager(layoutManager);
            rcyCourseTable.setAdapter(recycleTimeTableAdapter);
            // Positions the adapter reports as headers span the full row (8 columns when num is
            // 7); every other cell takes exactly one column.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return recycleTimeTableAdapter.isHeaderView(position) ? layoutManager.getSpanCount() : 1;
                }
            });
        } else {
            // In this branch the RecyclerView gets no layout manager or adapter, so the screen
            // shows no grid and recycleTimeTableAdapter stays null.
            Toast.makeText(context, "课程信息异常。", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 设置listener
     */
    private void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * Only the back arrow is registered (see setListener); it closes the screen with the exit
     * animation.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            default:
                break;
        }
    }


    /**
     * Fixed sample grid in row order: one leading cell, then six rows of a period label such as
     * "1-2" plus seven cells, 49 entries in all, which fits 8 columns (num 7). The string "null"
     * marks an empty period, the same marker onItemClick checks.
     */
    private List<TimeTableBean> init() {
        List<TimeTableBean> timeTableBeen = new ArrayList<>();
        timeTableBeen.add(new TimeTableBean("第一个"));
        timeTableBeen.add(new TimeTableBean("1-2"));
        timeTableBeen.add(new TimeTableBean("现代测试技术B211"));
        timeTableBeen.add(new TimeTableBean("数据结构与算法B211"));
        timeTableBeen.add(new TimeTableBean("微机原理及应用E203"));
        timeTableBeen.add(new TimeTableBean("面向对象程序设计A309"));
        timeTableBeen.add(new TimeTableBean("数据结构与算法B207"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("3-4"));
        timeTableBeen.add(new TimeTableBean("微机原理及应用E203"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("电磁场理论A212"));
        timeTableBeen.add(new TimeTableBean("传感器电子测量A"));
        timeTableBeen.add(new TimeTableBean("微机原理及应用E203"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("4-5"));
        timeTableBeen.add(new TimeTableBean("电磁场理论A212"));
        timeTableBeen.add(new TimeTableBean("面向对象程序设计A309"));
        timeTableBeen.add(new TimeTableBean("现代测试技术B211"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("6-7"));
        timeTableBeen.add(new TimeTableBean("传感器电子测量A"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("8-9"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("Builder模式"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("10-11"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("RXJAVA"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("null"));
        timeTableBeen.add(new TimeTableBean("面向对象程序设计A309"));
        return timeTableBeen;
    }

    /**
     * Called by the adapter with the tapped bean and its position; the parameter shadows the field
     * of the same name, which is why the field is written as this.mCoursePosition. Taps with type
     * "KB" fall through both branches and do nothing.
     */
    @Override
    public void onItemClick(TimeTableBean course, int mCoursePosition) {
        if (mType != null && mType.equals("TK")) {
            if(mCurrentType==0) {
                // A cell named with the string "null" is a free period (自习课) and cannot be the
                // course moved away; the step stays at 0.
                if(!course.getName().equals("null")) {
                    mCourseId = course.getId();
                    this.mCoursePosition = mCoursePosition;
                    // Highlights the chosen source cell; passing -1 later clears the highlight.
                    recycleTimeTableAdapter.setSelectBackGround(mCoursePosition);
                    mCurrentType++;
                }else {
                    Toast.makeText(context, "被调换的课程不能是自习课", Toast.LENGTH_SHORT).show();
                }
            }else {
                mAimCoursePosition = mCoursePosition;
                // Tapping the source cell again is refused with a toast; mCurrentType stays 1, so
                // the next tap is still taken as the target.
                if(mAimCoursePosition!=this.mCoursePosition) {
                    // Hands over the type, num, source course id and both positions so the next
                    // screen can build the swap request.
                    Intent intent = new Intent(this, TiaoKeDaiKecreateActivity.class);
                    intent.putExtra("type", mType);
                    intent.putExtra("num", mNum);
                    intent.putExtra("courseId", mCourseId);
                    intent.putExtra("coursePosition", this.mCoursePosition);
                    intent.putExtra("aimCoursePosition", mAimCoursePosition);
                    startActivity(intent);
                    finish();
                    setActivityInAnim();
                    // Resets the selection step and the highlight after the next screen is started
                    // and this one is finishing.
                    mCurrentType = 0;
                    recycleTimeTableAdapter.setSelectBackGround(-1);
                }else {
                    Toast.makeText(context, "需要调换的课不能和之前一致", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (mType != null && mType.equals("DK")) {
            // "DK" needs one tap and sends only the type and the tapped course's id; there is no
            // check of the cell's name, so "null" cells are passed on too.
            Intent intent = new Intent(this, TiaoKeDaiKecreateActivity.class);
            intent.putExtra("type", mType);
            intent.putExtra("courseId", course.getId());
            finish();
            startActivity(intent);
            setActivityInAnim();
        }
    }
}
