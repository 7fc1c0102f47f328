/*
 * Shows a single-choice list of radio buttons whose labels come from String items. The selected
 * index lives in the adapter. A tap stores the tapped position, reports the item and position to
 * the listener, then calls notifyDataSetChanged, so rebinding checks only the row whose position
 * equals the stored index. Each holder copies the listener when it is created, so
 * setItemClickListener has to be called before rows are created to reach them.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.example.lingyun.tongmeijixiao.R;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectAdapter<T> extends RecyclerView.Adapter<CommonSelectAdapter<T>.MyHolder> {
    private OnSelectCommonClickListener listener;
    List<T> items = new ArrayList<>();
    /**
     * -1 means no row is checked; a row is checked when its position equals this value, e.g. after
     * tapping row 2 only position 2 binds as checked.
     */
    private int mSelectedItem = -1;
    /**
     * Last inflated row; MyHolder's constructor finds its radio button through this, which works
     * because onCreateViewHolder sets it right before constructing the holder.
     */
    private View view;
    private Context context;
    private LayoutInflater inflater;

    public CommonSelectAdapter(Context context, List<T> list) {
        this.context = context;
        this.items = list;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_item_common_select, parent, false);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.setIsRecyclable(false);
        T type = items.get(position);
        // Items that are not Strings get a null label, which a TextView shows as empty.
        String s = type instanceof String ? (String) type : null;
        holder.getLessonName().setChecked(position == mSelectedItem);
        holder.lesson_name.setText(s);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnSelectCommonClickListener listener) {
        this.listener = listener;
    }

    public void setmSelectedItem(int mSelectedItem) {
        // Does not notify, so call notifyDataSetChanged afterwards for rows already on screen.
        this.mSelectedItem = mSelectedItem;
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton lesson_name;
        private OnSelectCommonClickListener mItemListener;

        public MyHolder(View itemView, OnSelectCommonClickListener listener) {
            super(itemView);
            this.mItemListener = listener;
            lesson_name = (RadioButton) view.findViewById(R.id.item_common_select);
            lesson_name.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // A holder without a current adapter position, e.g. right after notifyDataSetChanged
            // and before the next layout, ignores the tap.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {
                mItemListener.onItemClick(items.get(mSelectedItem), mSelectedItem);
            }
            notifyDataSetChanged();
        }

        RadioButton getLessonName() {
            return lesson_name;
        }
    }

    public interface OnSelectCommonClickListener<T> {
        void onItemClick(T type, int position);

    }
}
