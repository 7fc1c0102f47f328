/*
 * Lists items in rows, binding each LiveDetaList with its name, teacher, formatted start time,
 * type name and a picture decoded from a Base64 string. createSelfViewHolder inflates
 * list_item_publish_course, builds this file's nested ChildHolder, and wires a click on the row
 * container to the base's itemClickListener with the item at the holder's position.
 * onBindSelfChildHolder marks every holder non-recyclable and fills it only when the item is a
 * LiveDetaList.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.LiveDetaList;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

/**
 * 描述: 课程直播上课列表列表
 */

public class PublishCourseListAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * Most recently inflated row; ChildHolder's constructor looks up most of its views through it,
     * which works because createSelfViewHolder assigns it just before creating the holder.
     */
    private View view;
    private Context mContext;

    public PublishCourseListAdapter(Context context, List<T> items, int page, ItemClickListener itemClickListener) {
        super(items, page, itemClickListener);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        view = inflate(parent, R.layout.list_item_publish_course);
        ChildHolder holder = new ChildHolder(view);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // itemClickListener must be non-null by the time a row is tapped; the position is
                // read at tap time, so the item matches the row's current place in the list.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        ChildHolder childHolder = (ChildHolder) holder;
        T types = items.get(position);
        // Items of any other type leave the row's views as inflated.
        if (types instanceof LiveDetaList) {
            LiveDetaList liveList = (LiveDetaList) types;
            childHolder.course_name.setText(liveList.getName());
            childHolder.course_teacher.setText("主讲老师：" + liveList.getTeacher());
            String startTime = liveList.getStartTime();
            childHolder.course_time.setText("时间：" + DateFormatUtils.toStrTime(startTime));
            childHolder.course_num.setText(liveList.getTypeName());
            // The image is decoded from its Base64 text on every bind.
            childHolder.course_img.setImageBitmap(Base64Utils.stringToBitmap(liveList.getImg()));
        }
    }

    /**
     * Inside this file this nested class hides the package-level ChildHolder, so the cast and
     * construction here use these course fields.
     */
    class ChildHolder extends RecyclerView.ViewHolder {

        private TextView course_teacher, course_name, course_time, course_num;
        private RelativeLayout item;
        private ImageView course_img;

        public ChildHolder(View itemView) {
            super(itemView);
            course_img = (ImageView) view.findViewById(R.id.course_img);
            item = (RelativeLayout) itemView.findViewById(R.id.list_item);
            course_name = (TextView) view.findViewById(R.id.course_name);
            course_teacher = (TextView) view.findViewById(R.id.course_teacher);
            course_time = (TextView) view.findViewById(R.id.course_time);
            course_num = (TextView) view.findViewById(R.id.course_num);
        }
    }
}
