/*
 * Lists sign-in records in a RecyclerView, one layout for every row. Bind formats the scheduled
 * begin time and the actual sign-in time and keeps only the part after the first space. It shows
 * class, course and sign-in state, with the class label drawn from a different bean getter when
 * the viewer is a teacher.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.SignInData;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerRecordAdapter extends BaseRecylerAdapter<SignInData> {

    /**
     * Chooses getClassNames for teachers and getClassName otherwise.
     */
    private boolean mIsTeacher;

    public RecyclerRecordAdapter(List<SignInData> itemList, int page, ItemClickListener listener, boolean isTeacher) {
        super(itemList,page, listener);
        this.mIsTeacher = isTeacher;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflate(parent, R.layout.qian_dao_xiang_qing_listitem);
        return new ChildHolder(itemView);
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int pPosition) {
        ChildHolder childHolder = (ChildHolder) holder;
        SignInData bean = items.get(pPosition);
        String signInTime = DateFormatUtils.toStrTime(bean.getBeginDate());
        // The formatted time is split on spaces and the second piece is shown. For example, "a b"
        // gives "b".
        String[] times = signInTime.split(" ");

        String signIn = DateFormatUtils.toStrTime(bean.getCreated());
        String[] myTime = signIn.split(" ");

        // The fallback text is shown when the second piece is null.
        if (times[1] != null) {
            childHolder.timeView.setText(times[1]);
        } else {
            childHolder.timeView.setText("获取时间失败");
        }
        // Both branches use the same label prefix; only the source getter differs.
        if (mIsTeacher) {
            childHolder.classNameView.setText("班级名称：" + bean.getClassNames());
        } else {
            childHolder.classNameView.setText("班级名称：" + bean.getClassName());
        }

        childHolder.courseNameView.setText("上课科目：" + bean.getCourseName());
        if (myTime[1] != null) {
            childHolder.signInTimeView.setText("签到时间：" + myTime[1]);
        } else {
            childHolder.signInTimeView.setText("签到时间：获取时间失败");
        }
        // The state label's text and look come from AdapterUtils based on the record's sign
        // status.
        AdapterUtils.setSignInState(childHolder.stateView.getContext().getResources(), childHolder.stateView, bean.getSignStatus(), false);

        // Both connector lines are set visible on every bind, so a recycled row shows them
        // whatever item it held before.
        childHolder.topLineView.setVisibility(View.VISIBLE);
        childHolder.bottomLineView.setVisibility(View.VISIBLE);
    }

    private static class ChildHolder extends RecyclerView.ViewHolder {
        TextView stateView;
        TextView timeView;
        View topLineView;
        View bottomLineView;

        TextView classNameView;
        TextView courseNameView;
        TextView signInTimeView;


        ChildHolder(View itemView) {
            super(itemView);
            timeView = (TextView) itemView.findViewById(R.id.tv_sign_in_time);
            topLineView = (View) itemView.findViewById(R.id.sign_in_line_top);
            bottomLineView = (View) itemView.findViewById(R.id.sign_in_line_bottom);

            classNameView = (TextView) itemView.findViewById(R.id.tv_sign_in_class_name);
            courseNameView = (TextView) itemView.findViewById(R.id.tv_sign_in_course_name);
            signInTimeView = (TextView) itemView.findViewById(R.id.tv_sign_in_qiandanshijian);
            stateView = (TextView) itemView.findViewById(R.id.tv_sign_in_state);
        }
    }

}
