/*
 * Shows a list of WeiXiuGuanLiBean records as swipeable rows and sends taps back to listeners.
 * getItemViewType picks a row layout from each bean's status: "UNSTART" gets the edit layout with
 * delete and cancel actions, and every other status, including null, gets the layout with a single
 * more button. createSelfViewHolder inflates that layout and attaches click handlers once per
 * holder. onBindSelfChildHolder then fills the title, time and status text, with mPage choosing
 * which bean fields are shown. Swiping is turned off on every row unless the inherited page value
 * is 3.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuGuanLiBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerWeiXiuGuanLiAdapter extends BaseRecylerAdapter<WeiXiuGuanLiBean> {

    /**
     * Receives the edit-row actions with the tapped item and its layout position; the field
     * holding it uses the raw type, so the item type is not checked when the listener is called.
     */
    public interface ClickListener<T> {
        void onEdit(T item, int pos);

        void onDelete(T item, int pos);
    }


    /**
     * View type ids returned by getItemViewType and matched in createSelfViewHolder; any other
     * value would make createSelfViewHolder return null.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * Copy of the constructor's page argument, read only while binding: 1 shows creation time and
     * a fixed DOING status, 2 shows end time and a fixed DONE status, any other value shows the
     * asset name, created time and the bean's own status.
     */
    private int mPage;

    private ClickListener clickListener;

    /**
     * The page argument goes to the base class and is also kept in mPage; listenerEdit handles
     * only the delete and cancel buttons of edit rows, while row taps go to the base item
     * listener.
     */
    public RecyclerWeiXiuGuanLiAdapter(List<WeiXiuGuanLiBean> items, int page, ItemClickListener listener, ClickListener listenerEdit) {
        super(items, page, listener);
        this.mPage = page;
        this.clickListener = listenerEdit;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            View v = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit holder = new ChildHolderEdit(v);
            // Swipe stays enabled only when page is 3, so on other pages the delete and cancel
            // buttons in the drag area cannot be pulled into view.
            if (page != 3){
                holder.swipeLayout.setSwipeEnabled(false);
            }
            // Handlers are set once when the holder is created and the holder is then reused for
            // other rows, so the position is read from getLayoutPosition at click time rather than
            // captured here.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            // The cancel button reports onEdit, not a cancel event, with the same item and
            // position as the delete button would.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEdit(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });
            return holder;
        } else if (viewType == TYPE_OTHER) {
            View v = inflate(parent, R.layout.item_swipeable_other);
            final ChildHolderOther holder = new ChildHolderOther(v);
            if (page != 3){
                holder.swipeLayout.setSwipeEnabled(false);
            }
            // On these rows both the more button and the row body lead to the same onItemClick
            // call.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });

            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });
            return holder;
        }
        // Not reached through this adapter's own getItemViewType, which returns only TYPE_EDIT or
        // TYPE_OTHER.
        return null;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holderChild, int position) {
        if (holderChild instanceof ChildHolderEdit) {
            ChildHolderEdit holder = (ChildHolderEdit) holderChild;
            WeiXiuGuanLiBean bean = items.get(position);
            holder.titleText.setText(bean.getTaskName());
            holder.iconImage.setImageResource(R.mipmap.circle_weixiuchuli);
            // Example: with mPage 1 a row shows getTaskName, getCreateTime formatted by
            // DateFormatUtils and the DOING style, whatever the bean's own status is.
            if (mPage == 1){
                holder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(holder.itemLayout.getContext().getResources(), holder.statusText, "DOING", true);
            } else if (mPage == 2){
                holder.timeText.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(holder.itemLayout.getContext().getResources(), holder.statusText, "DONE", true);
            } else {
                // Overwrites the task name set above, so pages other than 1 and 2 list rows by
                // asset name.
                holder.titleText.setText(bean.getAssetName());
                holder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(holder.itemLayout.getContext().getResources(), holder.statusText, bean.getStatus(), true);
            }
        } else {
            // Any holder that is not ChildHolderEdit must be ChildHolderOther, since
            // createSelfViewHolder builds only those two classes.
            ChildHolderOther holder = (ChildHolderOther) holderChild;
            WeiXiuGuanLiBean bean = items.get(position);
            holder.titleText.setText(bean.getTaskName());
            holder.iconImage.setImageResource(R.mipmap.circle_weixiuchuli);
            if (mPage == 1){
                holder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(holder.itemLayout.getContext().getResources(), holder.statusText, "DOING", true);
            } else if (mPage == 2){
                holder.timeText.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(holder.itemLayout.getContext().getResources(), holder.statusText, "DONE", true);
            } else {
                holder.titleText.setText(bean.getAssetName());
                holder.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(holder.itemLayout.getContext().getResources(), holder.statusText, bean.getStatus(), true);
            }
        }
    }

    /**
     * Holder for UNSTART rows; the view lookups run once per inflated view so binding does not
     * have to search the layout again.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        ImageView iconImage;
        TextView statusText;
        RelativeLayout itemLayout;
        TextView deleteButton;
        TextView cancelButton;
        SwipeLayout swipeLayout;

        ChildHolderEdit(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            iconImage = (ImageView) itemView.findViewById(R.id.swipeable_img);
            // The status text is shown in the view with id tv_create_name.
            statusText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            deleteButton = (TextView) itemView.findViewById(R.id.delete);
            cancelButton = (TextView) itemView.findViewById(R.id.cancel);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            // The view with id dragChild is pulled out from the right edge when the row is swiped.
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        ImageView iconImage;
        TextView statusText;
        RelativeLayout itemLayout;
        TextView moreButton;
        SwipeLayout swipeLayout;

        ChildHolderOther(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            iconImage = (ImageView) itemView.findViewById(R.id.swipeable_img);
            statusText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            moreButton = (TextView) itemView.findViewById(R.id.btn_more);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    @Override
    public int getItemViewType(int position) {
        final WeiXiuGuanLiBean bean = items.get(position);
        if (bean.getStatus() != null){
            switch (bean.getStatus()) {
                case "PASS":
                case "UNPASS":
                case "DOING":
                    return TYPE_OTHER;
                case "UNSTART":
                    return TYPE_EDIT;
                default:
                    return TYPE_OTHER;
            }
        }
        return TYPE_OTHER;
    }
}
