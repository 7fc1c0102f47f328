/*
 * Shows a left-side menu as a list of radio buttons, at most one of which is checked. Tapping a
 * row stores its position in mSelectedItem, tells the listener, and redraws the whole list.
 * Binding then moves both the check and the marker view to that row. setmSelectedItem presets the
 * choice without a redraw.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.MenusBean;

import java.util.ArrayList;
import java.util.List;

public class WorkLeftMenuSelectAdapter<T> extends RecyclerView.Adapter<WorkLeftMenuSelectAdapter<T>.MyHolder> {
    private Context context;
    /**
     * Last inflated row view; MyHolder's constructor finds its children through it, so it must be
     * assigned just before the holder is built, as onCreateViewHolder does.
     */
    private View view;
    private OnSelectCommonClickListener listener;
    private LayoutInflater inflater;

    List<T> items = new ArrayList<>();

    /**
     * Takes effect only for holders created afterwards, since each holder keeps the listener it
     * was built with.
     */
    public void setItemClickListener(OnSelectCommonClickListener listener) {
        this.listener = listener;
    }

    public WorkLeftMenuSelectAdapter(Context context,List<T> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Position of the checked row; -1 means no row is checked.
     */
    private int mSelectedItem = -1;

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        view = inflater.inflate(R.layout.list_item_left_menus, parent, false);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        holder.setIsRecyclable(false);
        String itemName = null;
        T item = items.get(position);
        // Only MenusBean items get a label; items of any other type bind a null text.
        if(item instanceof MenusBean){
            itemName = ((MenusBean)item).getName();
        }

        // Every bind sets both the check and the marker from mSelectedItem, which is how the
        // previously selected row gets cleared when it is rebound.
        holder.getName2().setChecked(position == mSelectedItem);
        if (position == mSelectedItem) {
            holder.v_select_type.setVisibility(View.VISIBLE);
        } else {
            holder.v_select_type.setVisibility(View.GONE);
        }


        holder.name.setText(itemName);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton name;
        private OnSelectCommonClickListener mItemListener;
        private View v_select_type;


        public MyHolder(View view, OnSelectCommonClickListener mItemListener) {
            super(view);
            this.mItemListener = mItemListener;
            name = (RadioButton) WorkLeftMenuSelectAdapter.this.view.findViewById(R.id.list_item_name);
            v_select_type =  WorkLeftMenuSelectAdapter.this.view.findViewById(R.id.v_select_type);
            name.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // NO_POSITION is returned while the list is being updated, and the click is ignored
            // then.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            mSelectedItem = position;
            if (mItemListener != null) {
                mItemListener.onItemClick(items.get(mSelectedItem),mSelectedItem);
            }
            // Rebinding all rows is what unchecks the old row and checks the new one.
            notifyDataSetChanged();
        }

        RadioButton getName2() {
            return name;
        }
    }

    public interface OnSelectCommonClickListener<T> {
        void onItemClick(T data, int position);
    }

    /**
     * Changes the selection without notifying, so it shows only on the next bind.
     */
    public void setmSelectedItem(int selectedItem) {
        this.mSelectedItem = selectedItem;
    }
}
