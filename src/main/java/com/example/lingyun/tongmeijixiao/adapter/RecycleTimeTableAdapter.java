/*
 * Lays out a timetable as one flat list in a RecyclerView. Position 0 is a header, and the rest
 * forms rows of mNumCloud items, each a left label cell followed by numCloud course cells.
 * getItemViewType derives each cell's kind purely from its position, and onBindViewHolder fills
 * the cell from the TimeTableBean at the same index. setSelectBackGround highlights one course
 * cell by index and rebinds everything, and tapping a course name passes that bean and its
 * position to the callback.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.TimeTableBean;

import java.util.List;

public class RecycleTimeTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Every position reads an element here, including the header and left cells. The list
     * therefore needs an entry for position 0 plus mNumCloud entries per row; the header's entry
     * is read but not displayed.
     */
    private List<TimeTableBean> mData;
    private boolean isShowWeek = true;
    /**
     * Only isHeaderView reads this; getItemViewType treats position 0 as the header regardless of
     * its value.
     */
    private int mHeaderCount = 1; //头部View个数
    /**
     * Index of the highlighted course cell; -1 matches no position, so nothing is highlighted
     * until setSelectBackGround is called.
     */
    private int mSelectPosition = -1;

    private onCourseClickCallBack courseClickCallBack;
    private int mNumCloud;

    public interface onCourseClickCallBack {
        void onItemClick(TimeTableBean item, int position);
    }

    public RecycleTimeTableAdapter(Context context, List<TimeTableBean> mData, onCourseClickCallBack courseClickCallBack, int numCloud) {
        this.context = context;
        this.mData = mData;
        this.courseClickCallBack = courseClickCallBack;
        // Adds one for the left label cell, giving the item count of each row. With numCloud 7
        // this is 8, so positions 1, 9 and 17 are left cells and 2 to 8 are the first row's
        // courses. A numCloud of -1 would make this zero, and the modulo in getItemViewType would
        // then throw.
        this.mNumCloud = numCloud + 1;
        layoutInflater = LayoutInflater.from(this.context);
    }

    private View view;
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_LEFT = 2;
    private static final int ITEM_TYPE_CONTENT = 1;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (i == ITEM_TYPE_HEADER) {
            view = layoutInflater.inflate(R.layout.list_item_timetable_header, viewGroup, false);
            return new MyHeaderHolder(view);
        } else if (i == ITEM_TYPE_LEFT) {
            view = layoutInflater.inflate(R.layout.list_item_timetable_left, viewGroup, false);
            return new MyLeftHolder(view);
        } else if (i == ITEM_TYPE_CONTENT) {
            view = layoutInflater.inflate(R.layout.list_item_timetable, viewGroup, false);
            MyHolder holder = new MyHolder(view);
            // Only the course name is clickable; the callback gets the bean at the current layout
            // position, placeholder cells included.
            holder.mCourseName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    courseClickCallBack.onItemClick(mData.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TimeTableBean courseBean = mData.get(i);
        if (viewHolder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) viewHolder;
            // The literal text null, not a null reference, marks an empty slot, which shows a
            // fixed label with its own colour and background; a null getName would throw here.
            if (!courseBean.getName().equals("null")) {
                myHolder.mCourseName.setText(Html.fromHtml(courseBean.getName()));
                // Both branches set the row background and text colour, so a recycled holder that
                // was highlighted goes back to the defaults captured in its constructor.
                if (mSelectPosition == i) {
                    myHolder.list_item_course.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_bg));
                    myHolder.mCourseName.setTextColor(context.getResources().getColor(R.color.white));
                } else {
                    myHolder.list_item_course.setBackground(myHolder.mDefaultBackground);
                    myHolder.mCourseName.setTextColor(myHolder.mDefaultTextColors);
                }
                // Cycles nine background drawables by adapter position: position 10 gives 10 % 9 =
                // 1 and shape_course_table_two. Because each row is mNumCloud long, one column's
                // colour shifts from row to row unless mNumCloud is a multiple of 9.
                switch (i % 9) {
                    case 0:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_one));
                        break;
                    case 1:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_two));
                        break;
                    case 2:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_three));
                        break;
                    case 3:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_four));
                        break;
                    case 4:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_five));
                        break;
                    case 5:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_six));
                        break;
                    case 6:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_seven));
                        break;
                    case 7:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_eight));
                        break;
                    case 8:
                        myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_night));
                        break;
                }
            } else {
                myHolder.mCourseName.setText("自习");
                myHolder.mCourseName.setTextColor(context.getResources().getColor(R.color.cardview_dark_background));
                myHolder.mCourseName.setBackground(context.getResources().getDrawable(R.drawable.shape_course_table_ten));
            }
        } else if (viewHolder instanceof MyLeftHolder) {
            ((MyLeftHolder) viewHolder).mNum.setText(courseBean.getName());
        } else if (viewHolder instanceof MyHeaderHolder) {
            MyHeaderHolder myHeaderHolder = (MyHeaderHolder) viewHolder;
            // Shows both of the last two header labels for 8-item rows, only the first of them for
            // 7, and neither for 6; any other width leaves their visibility unchanged.
            switch (mNumCloud) {
                case 8:
                    myHeaderHolder.mWeekSix.setVisibility(View.VISIBLE);
                    myHeaderHolder.mWeekSeven.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    myHeaderHolder.mWeekSix.setVisibility(View.VISIBLE);
                    myHeaderHolder.mWeekSeven.setVisibility(View.GONE);
                    break;
                case 6:
                    myHeaderHolder.mWeekSix.setVisibility(View.GONE);
                    myHeaderHolder.mWeekSeven.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Replaces the previous selection rather than adding to it, and rebinds every row so the old
     * cell loses its highlight; passing -1 clears it.
     */
    public void setSelectBackGround(int selectPosition) {
        mSelectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        private TextView mCourseName;
        private RelativeLayout list_item_course;
        private Drawable mDefaultBackground;
        private ColorStateList mDefaultTextColors;

        MyHolder(View view) {
            super(view);
            mCourseName = view.findViewById(R.id.tv_course_name);
            list_item_course = view.findViewById(R.id.list_item_course);
            // Read before any binding changes them, these are the layout's own background and text
            // colours, used later to undo the highlight.
            mDefaultBackground = list_item_course.getBackground();
            mDefaultTextColors = mCourseName.getTextColors();
        }
    }

    private class MyLeftHolder extends RecyclerView.ViewHolder {
        private TextView mNum;

        MyLeftHolder(View view) {
            super(view);
            mNum = view.findViewById(R.id.tv_num);
        }
    }

    private class MyHeaderHolder extends RecyclerView.ViewHolder {
        private TextView mWeekSix;
        private TextView mWeekSeven;

        MyHeaderHolder(View view) {
            super(view);
            mWeekSix = view.findViewById(R.id.tv_week_six);
            mWeekSeven = view.findViewById(R.id.tv_week_seven);
        }
    }

    /**
     * With one header, this is true only for position 0.
     */
    public boolean isHeaderView(int position) {
        return mHeaderCount != 0 && position < mHeaderCount;
    }

    @Override
    public int getItemViewType(int position) {
        // After the header, each row starts at a position where position % mNumCloud == 1, such as
        // 1, 1 + mNumCloud and 1 + 2 x mNumCloud; those start cells are the left labels.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (position % mNumCloud == 1) {
            return ITEM_TYPE_LEFT;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }
}
