/*
 * Shows a list of ZiChanLingYongListBean rows in one of two swipeable row layouts, picked per row
 * from its status string. getItemViewType sends UNSTART rows to the edit layout, whose delete and
 * edit buttons report to ClickListener. Every other row goes to a layout whose actions all open
 * the item through the item click listener. The page value given to the constructor decides,
 * during binding, which name, timestamp and status label a row shows, and during holder creation
 * whether rows can be swiped. Click handlers look the row up in items by layout position when
 * tapped, so they follow the list as it is at that moment.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongListBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

/**
 *
 * Recyclerview 多type adapter
 */
public class RecyclerZiChanLingYongAdapter extends BaseRecylerAdapter<ZiChanLingYongListBean> {
    /**
     * View type codes returned by getItemViewType and matched in createSelfViewHolder to choose
     * between ChildHolderEdit and ChildHolderOther.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;

    /**
     * Receives delete and edit taps from UNSTART rows; it is called without a null check, so one
     * must be supplied whenever such rows can appear.
     */
    private ClickListener clickListener;
    /**
     * Copy of the page value read in onBindSelfChildHolder: 0, 1 and 2 each select their own
     * fields and status text, and any other value, such as 3, falls to the last branch.
     */
    private int mPage;


    public RecyclerZiChanLingYongAdapter(List<ZiChanLingYongListBean> items, int page, ItemClickListener itemClickListener, ClickListener clickListener) {
        super(items, page, itemClickListener);
        this.mPage = page;
        this.clickListener = clickListener;
    }

    /**
     * Callback for the two swipe actions, given the row's bean and its layout position at the time
     * of the tap.
     */
    public interface ClickListener<T>{
        void onEdit(T data, int position);
        void onDelete(T data, int position);
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {

        // TYPE_EDIT rows get delete and edit buttons, TYPE_OTHER rows get a single more button,
        // and any other code yields null.
        if (viewType == TYPE_EDIT) {
            View view = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit editHolder = new ChildHolderEdit(view);
            // Swiping is enabled only when page is 3; on other pages the buttons behind the row
            // cannot be pulled out.
            if(page != 3){
                editHolder.swipeLayout.setSwipeEnabled(false);
            }
            editHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped rather than captured here,
                    // because a holder is rebound to different rows as the list scrolls.
                    clickListener.onDelete(items.get(editHolder.getLayoutPosition()), editHolder.getLayoutPosition());
                }
            });
            editHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button with id cancel triggers onEdit, not a cancel action.
                    clickListener.onEdit(items.get(editHolder.getLayoutPosition()), editHolder.getLayoutPosition());
                }
            });
            editHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row body opens the item through the listener passed to the super
                    // constructor.
                    itemClickListener.onItemClick(items.get(editHolder.getLayoutPosition()));
                }
            });
            return editHolder;
        } else if(viewType == TYPE_OTHER) {
            View view = inflate(parent, R.layout.item_swipeable_other);
            final ChildHolderOther otherHolder = new ChildHolderOther(view);
            if(page != 3){
                otherHolder.swipeLayout.setSwipeEnabled(false);
            }
            otherHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the more button and the row body lead to the same item click.
                    itemClickListener.onItemClick(items.get(otherHolder.getLayoutPosition()));
                }
            });
            otherHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(otherHolder.getLayoutPosition()));
                }
            });
            return otherHolder;
        } else{
            // Not reached while getItemViewType returns only the two codes above.
            return null;
        }
    }


    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {

        // Both branches fill the same four views in the same way; only the holder class differs.
        if(holder instanceof ChildHolderEdit){
            ChildHolderEdit childHolder = (ChildHolderEdit) holder;
            // The title starts as the task name; on pages other than 1 and 2 it is replaced with
            // the organisation name. Example: on page 1 a row shows its task name, its createTime
            // and the DOING label; on page 3 it shows orgName, created and the row's own status.
            ZiChanLingYongListBean bean = items.get(position);
            childHolder.titleText.setText(bean.getTaskName());
            childHolder.image.setImageResource(R.mipmap.circle_zichanlingqu);
            // Page 0 alone uses setOutputState with the output status instead of the workflow
            // status.
            if (mPage == 0) {
                childHolder.titleText.setText(bean.getOrgName());
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setOutputState(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, bean.getOutputStatus(), true);
            } else if (mPage == 1) {
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                // Pages 1 and 2 show a fixed DOING or DONE label regardless of the row's own
                // status.
                AdapterUtils.setStateProcess(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, "DOING", true);
            } else if (mPage == 2) {
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, "DONE", true);
            } else {
                childHolder.titleText.setText(bean.getOrgName());
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, bean.getStatus(), true);
            }
        }else{
            // Any holder that is not ChildHolderEdit is cast to ChildHolderOther, which holds
            // because createSelfViewHolder builds only these two.
            ChildHolderOther childHolder = (ChildHolderOther) holder;
            ZiChanLingYongListBean bean = items.get(position);
            childHolder.titleText.setText(bean.getTaskName());
            childHolder.image.setImageResource(R.mipmap.circle_zichanlingqu);
            if (mPage == 0) {
                childHolder.titleText.setText(bean.getOrgName());
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setOutputState(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, bean.getOutputStatus(), true);
            } else if (mPage == 1) {
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, "DOING", true);
            } else if (mPage == 2) {
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, "DONE", true);
            } else {
                childHolder.titleText.setText(bean.getOrgName());
                childHolder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(childHolder.itemLayout.getContext().getResources(), childHolder.createNameText, bean.getStatus(), true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ZiChanLingYongListBean bean =  items.get(position);
        // The null check is needed because a switch on a null String throws NullPointerException.
        // Example: "UNSTART" gives TYPE_EDIT; "DOING", "PASS", "UNPASS", any other string, or null
        // gives TYPE_OTHER.
        if(bean.getStatus()!=null) {
            switch (bean.getStatus()) {
                case "DOING":
                case "PASS":
                case "UNPASS":
                    return TYPE_OTHER;
                case "UNSTART":
                    return TYPE_EDIT;
                default:
                    return TYPE_OTHER;
            }
        }else{
            return TYPE_OTHER;
        }

    }



    /**
     * Holds the views of item_swipeable_other and sets its swipe layout to pull the dragChild view
     * out from the right edge.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        TextView titleText;
        TextView timeText;
        TextView createNameText;
        ImageView image;
        TextView moreButton;
        SwipeLayout swipeLayout;
        ChildHolderOther(View view) {
            super(view);

            titleText = (TextView) view.findViewById(R.id.tv_type);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            image = (ImageView) view.findViewById(R.id.swipeable_img);
            createNameText = (TextView) view.findViewById(R.id.tv_create_name);

            itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);
            moreButton = (TextView) view.findViewById(R.id.btn_more);

            swipeLayout = (SwipeLayout) view.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        }

    }


    /**
     * Same as ChildHolderOther but for item_swipeable_edit, with delete and cancel buttons in
     * place of the more button.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder{
        RelativeLayout itemLayout;
        TextView titleText;
        TextView timeText;
        TextView createNameText;
        ImageView image;
        TextView deleteButton;
        TextView cancelButton;
        SwipeLayout swipeLayout;
        ChildHolderEdit(View view) {
            super(view);

            titleText = (TextView) view.findViewById(R.id.tv_type);
            timeText = (TextView) view.findViewById(R.id.tv_time);
            image = (ImageView) view.findViewById(R.id.swipeable_img);
            createNameText = (TextView) view.findViewById(R.id.tv_create_name);

            itemLayout = (RelativeLayout) view.findViewById(R.id.list_item);
            deleteButton = (TextView) view.findViewById(R.id.delete);
            cancelButton  = (TextView) view.findViewById(R.id.cancel);

            swipeLayout = (SwipeLayout) view.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

        }
    }

}
