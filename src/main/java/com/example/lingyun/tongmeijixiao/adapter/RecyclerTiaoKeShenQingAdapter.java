/*
 * Binds a list of TiaoKeDaiKeShenQingBean records to swipeable RecyclerView rows and picks one of
 * two row layouts for each record from its status. getItemViewType maps each record to TYPE_EDIT
 * or TYPE_OTHER, createSelfViewHolder inflates the matching layout and wires its buttons, and
 * onBindSelfChildHolder fills in the creator, the formatted creation time, the icon and the status
 * label. On editable rows, delete and edit taps go to the ClickListener passed to the constructor,
 * while row taps and "more" taps go to the inherited itemClickListener. The page value given to
 * the constructor decides which of the two row types can be swiped open.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeShenQingBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

/**
 * Recycler调课申请Adapter
 */
public class RecyclerTiaoKeShenQingAdapter extends BaseRecylerAdapter<TiaoKeDaiKeShenQingBean> {

    /**
     * View-type codes returned by getItemViewType and tested in createSelfViewHolder;
     * getItemViewType here only ever returns one of these two values.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;

    /**
     * Page number given to the constructor, which is also handed to the base class.
     */
    private int mPage;
    /**
     * Receives edit and delete taps from TYPE_EDIT rows; the handlers call it directly, so it must
     * be non-null before such a row's buttons are tapped.
     */
    private ClickListener clickListener;

    /**
     * Callback for the two swipe-menu actions; each call passes the record and its layout position
     * at the moment of the tap.
     */
    public interface ClickListener<T> {
        void onEdit(T object, int position);
        void onDelete(T object, int position);
    }

    public RecyclerTiaoKeShenQingAdapter(List<TiaoKeDaiKeShenQingBean> items, int page, ItemClickListener itemClickListener, ClickListener clickListener) {
        super(items, page, itemClickListener);
        mPage = page;
        this.clickListener = clickListener;
    }

    /**
     * Holder for editable rows: the shared title, time, icon, status label and item layout, plus
     * the delete and edit buttons in the swipe area.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView timeText;
        ImageView icon;
        TextView createNameText;
        RelativeLayout itemLayout;

        TextView deleteButton;
        TextView cancelButton;
        SwipeLayout swipeLayout;

        ChildHolderEdit(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            icon = (ImageView) itemView.findViewById(R.id.swipeable_img);
            createNameText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);

            deleteButton = (TextView) itemView.findViewById(R.id.delete);
            cancelButton = (TextView) itemView.findViewById(R.id.cancel);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);

            // Sets the swipe to reveal the view with id dragChild from the right edge, in PullOut
            // mode; each new holder is set up this way once.
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }


    /**
     * Holder for read-only rows: the same shared views as the edit holder, with a single "more"
     * button in place of delete and edit.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView timeText;
        ImageView icon;
        TextView createNameText;
        RelativeLayout itemLayout;

        TextView moreButton;
        SwipeLayout swipeLayout;

        ChildHolderOther(View itemView) {
            super(itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            icon = (ImageView) itemView.findViewById(R.id.swipeable_img);
            createNameText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);

            moreButton = (TextView) itemView.findViewById(R.id.btn_more);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);

            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }


    /**
     * Inflates the layout for the view type and attaches click listeners once per holder, not once
     * per bind. Each listener reads holder.getLayoutPosition() at tap time, so a recycled holder
     * acts on the record it currently shows rather than the one it was created for.
     */
    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EDIT) {
            View view = inflate(viewGroup, R.layout.item_swipeable_submit);
            final ChildHolderEdit holder = new ChildHolderEdit(view);
            // Editable rows can be swiped only when page is 3; on any other page their swipe is
            // turned off.
            if (page != 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            //删除
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record and the position come from the same getLayoutPosition value, so
                    // the callback gets the record that matches the reported position.
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            //修改
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEdit(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());

                }

            });
            //点击item
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });

            return holder;
        } else if (viewType == TYPE_OTHER) {
            View view = inflate(viewGroup, R.layout.item_swipeable_other);
            final ChildHolderOther holder = new ChildHolderOther(view);
            // The opposite of the edit-row rule: read-only rows can be swiped on every page except
            // 3.
            if (page == 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            //更多
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });
            //点击item
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });

            return holder;
        }
        // Reached only for a view type that is neither TYPE_EDIT nor TYPE_OTHER.
        return null;
    }

    /**
     * Both branches fill the same four views: creator into typeText, creation time through
     * DateFormatUtils.toStrTime, a fixed icon, and status text and styling through
     * AdapterUtils.setStateProcess. The holder's class, which follows from getItemViewType,
     * decides which branch runs.
     */
    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof  ChildHolderEdit) {
            ChildHolderEdit holderEdit = (ChildHolderEdit) viewHolder;
            TiaoKeDaiKeShenQingBean tiaoKeBean = items.get(position);
            holderEdit.typeText.setText(tiaoKeBean.getCreator());
            holderEdit.timeText.setText(DateFormatUtils.toStrTime(tiaoKeBean.getCreated()));
            holderEdit.icon.setImageResource(R.mipmap.circle_tiaoke);
            AdapterUtils.setStateProcess(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, tiaoKeBean.getStatus(), true);
        } else {
            ChildHolderOther holderOther = (ChildHolderOther) viewHolder;
            TiaoKeDaiKeShenQingBean tiaoKeBean = items.get(position);
            holderOther.typeText.setText(tiaoKeBean.getCreator());
            holderOther.timeText.setText(DateFormatUtils.toStrTime(tiaoKeBean.getCreated()));
            holderOther.icon.setImageResource(R.mipmap.circle_tiaoke);
            AdapterUtils.setStateProcess(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, tiaoKeBean.getStatus(), true);
        }
    }



    /**
     * Only status "UNSTART" yields an editable row. "PASS", "UNPASS", "DOING", any other string
     * and null all yield TYPE_OTHER; for example, "DOING" gives 1 and "UNSTART" gives 0.
     */
    @Override
    public int getItemViewType(int position) {
        TiaoKeDaiKeShenQingBean shenQingBean = items.get(position);
        // A switch on a null String throws NullPointerException, so a record with no status is
        // handled here first.
        if (shenQingBean.getStatus() != null) {
            switch (shenQingBean.getStatus()) {
                case "PASS":
                    return TYPE_OTHER;
                case "UNPASS":
                    return TYPE_OTHER;
                case "DOING":
                    return TYPE_OTHER;
                case "UNSTART":
                    return TYPE_EDIT;
                default:
                    return TYPE_OTHER;
            }
        } else {
            return TYPE_OTHER;
        }

    }
}
