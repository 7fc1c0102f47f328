/*
 * Shows GetLiveType entries as a single-choice list of radio buttons, each labelled with its type
 * name. The checked index is given to the constructor and kept in the adapter. Tapping a row's
 * button stores its position, reports the type and position to the listener and calls
 * notifyDataSetChanged, so only the row at the stored index rebinds as checked. Each holder copies
 * the listener when it is created, so setItemClickListener must come before rows are created.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.GetLiveType;

import java.util.List;

public class PublishCourseTypeAdapter extends RecyclerView.Adapter<PublishCourseTypeAdapter.MyHolder> {
    private PublishCourseClickListener listener;
    private PublishCourseClickListener publishCourseClickListener;
    List<GetLiveType> types;
    private View view;
    /**
     * Starts at the constructor's selected argument; a value outside 0..size-1, such as -1, leaves
     * every row unchecked.
     */
    private int mSelectedItem;
    private LayoutInflater inflater;
    private Context context;

    public PublishCourseTypeAdapter(Context context, List<GetLiveType> list, int selected) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.types = list;
        mSelectedItem=selected;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // MyHolder's constructor finds its button through this field, so it has to point at the
        // new row before the holder is built.
        view = inflater.inflate(R.layout.list_item_publish_type, parent, false);
        return new MyHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        holder.setIsRecyclable(false);
        GetLiveType type = types.get(position);
        holder.getTvPublishType().setChecked(position==mSelectedItem);
        holder.tv_publish_type.setText(type.getTypeName());
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    public void setItemClickListener(PublishCourseClickListener listener) {
        this.listener = listener;
    }

    public void setmSelectedItem(int mSelectedItem) {
        // Changes only the stored index; rows on screen update after the next notify.
        this.mSelectedItem = mSelectedItem;
    }

    class MyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RadioButton tv_publish_type;
        private PublishCourseClickListener mItemListener;

        public MyHolder(View itemView, PublishCourseClickListener listener) {
            super(itemView);
            tv_publish_type = (RadioButton) view.findViewById(R.id.tv_publish_type);
            this.mItemListener = listener;
            tv_publish_type.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            // E.g. tapping row 1 while row 0 is checked sets this to 1, and the full rebind then
            // unchecks row 0.
            mSelectedItem = getAdapterPosition();
            if (mItemListener!=null){
                mItemListener.onItemClick(types.get(mSelectedItem),mSelectedItem);
            }
            notifyDataSetChanged();
        }

        RadioButton getTvPublishType(){
            return tv_publish_type;
        }
    }

    public interface PublishCourseClickListener<T> {
        void onItemClick(T type, int position);

    }
}
