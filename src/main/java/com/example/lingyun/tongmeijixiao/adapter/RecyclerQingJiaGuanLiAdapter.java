/*
 * Shows leave-request records in a RecyclerView with one of two swipeable row layouts, chosen per
 * item by its status. getItemViewType returns TYPE_EDIT for status "UNSTART" and TYPE_OTHER for
 * anything else. createSelfViewHolder inflates the matching layout and wires its clicks once per
 * holder, and onBindSelfChildHolder fills the text fields according to mPage. Edit and delete taps
 * go to the ClickListener; row and "more" taps go to the inherited itemClickListener. Both
 * listeners receive the item currently at the holder's position in the shared items list.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerQingJiaGuanLiAdapter extends BaseRecylerAdapter<QingJiaGuanLiBean> {
    /**
     * Page number from the constructor; bind uses it to pick fields. Page 1 shows the create time
     * with a fixed "DOING" state, page 2 shows the end time with "DONE", and any other page shows
     * the creator, created time and the bean's own status.
     */
    private int mPage;
    /**
     * Receives edit and delete taps from TYPE_EDIT rows only.
     */
    private ClickListener clickListener;

    /**
     * Values returned by getItemViewType and matched in createSelfViewHolder; the two must stay
     * distinct or one layout would never be built.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;


    /**
     * The page goes both to the base class, whose page field gates swiping, and to mPage, which
     * bind reads.
     */
    public RecyclerQingJiaGuanLiAdapter(List<QingJiaGuanLiBean> itemList, int page, ItemClickListener listener, ClickListener clickListener) {
        super(itemList,page, listener);
        this.mPage = page;
        this.clickListener = clickListener;
    }


    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        // The UNSTART layout carries delete and edit actions as well as the row tap.
        if (viewType == TYPE_EDIT) {
            View itemView = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit childHolder = new ChildHolderEdit(itemView);
            // Swiping to reveal the action buttons works only on page 3; on any other page the row
            // stays closed.
            if (page != 3) {
                childHolder.swipeLayout.setSwipeEnabled(false);
            }
            childHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, not captured when the holder is
                    // built, because a recycled holder can show a different item later.
                    clickListener.onDelete(items.get(childHolder.getLayoutPosition()), childHolder.getLayoutPosition());
                }
            });

            // The cancel view reports through onEdit, with the same item and position lookup as
            // delete.
            childHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickListener.onEdit(items.get(childHolder.getLayoutPosition()), childHolder.getLayoutPosition());
                }
            });

            childHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(items.get(childHolder.getLayoutPosition()));
                }
            });

            return childHolder;
        } else if (viewType == TYPE_OTHER) {
            // Other statuses get a layout whose only extra action is a "more" button.
            View itemView = inflate(parent, R.layout.item_swipeable_other);
            final ChildHolderOther childHolder = new ChildHolderOther(itemView);
            if (page != 3) {
                childHolder.swipeLayout.setSwipeEnabled(false);
            }
            // The "more" button and the row body both open the item through itemClickListener, so
            // both taps do the same thing.
            childHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(items.get(childHolder.getLayoutPosition()));
                }
            });
            childHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(items.get(childHolder.getLayoutPosition()));
                }
            });
            return childHolder;

        } else return null;
    }


    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int pPosition) {
        // The holder's class shows which layout getItemViewType chose for this position, so the
        // cast below matches the layout.
        if (holder instanceof ChildHolderEdit) {
            ChildHolderEdit childHolderEdit = (ChildHolderEdit) holder;
            QingJiaGuanLiBean bean = items.get(pPosition);
            childHolderEdit.titleView.setText(bean.getTaskName());
            childHolderEdit.iconView.setImageResource(R.mipmap.circle_qingjia);
            if (mPage == 1) {
                childHolderEdit.timeView.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(childHolderEdit.itemLayout.getContext().getResources(), childHolderEdit.createNameView, "DOING", true);
            } else if (mPage == 2) {
                childHolderEdit.timeView.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(childHolderEdit.itemLayout.getContext().getResources(), childHolderEdit.createNameView, "DONE", true);
            } else {
                // On page 3 the title slot shows the creator instead of the task name set just
                // above, and the state label follows the record's real status.
                childHolderEdit.titleView.setText(bean.getCreator());
                childHolderEdit.timeView.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(childHolderEdit.itemLayout.getContext().getResources(), childHolderEdit.createNameView, bean.getStatus(), true);
            }
        } else {
            // Same field choice as the edit branch, applied to the layout without edit actions.
            ChildHolderOther childHolderOther = (ChildHolderOther) holder;
            QingJiaGuanLiBean bean = items.get(pPosition);
            childHolderOther.titleView.setText(bean.getTaskName());
            childHolderOther.iconView.setImageResource(R.mipmap.circle_qingjia);
            if (mPage == 1) {
                childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(childHolderOther.itemLayout.getContext().getResources(), childHolderOther.createNameView, "DOING", true);
            } else if (mPage == 2) {
                childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(childHolderOther.itemLayout.getContext().getResources(), childHolderOther.createNameView, "DONE", true);
            } else {
                childHolderOther.titleView.setText(bean.getCreator());
                childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(childHolderOther.itemLayout.getContext().getResources(), childHolderOther.createNameView, bean.getStatus(), true);

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Picks the layout from the status alone. For example, "UNSTART" gives TYPE_EDIT, while
        // "PASS", an unknown string or null each give TYPE_OTHER.
        QingJiaGuanLiBean bean = items.get(position);

        if (bean.getStatus() != null) {
            switch (bean.getStatus()) {
                case "UNSTART":
                    return TYPE_EDIT;
                case "DOING":
                case "PASS":
                case "UNPASS":
                    return TYPE_OTHER;
                default:
                    return TYPE_OTHER;
            }
        } else {
            return TYPE_OTHER;
        }
    }

    /**
     * Views of the edit layout, looked up once when the holder is built. The swipe panel opens
     * from the right edge and pulls the dragChild view out with it.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView timeView;
        TextView titleView;
        TextView createNameView;
        RelativeLayout itemLayout;
        TextView deleteButton, cancelButton;
        SwipeLayout swipeLayout;

        ChildHolderEdit(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_type);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            iconView = (ImageView) itemView.findViewById(R.id.swipeable_img);
            createNameView = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            deleteButton = (TextView) itemView.findViewById(R.id.delete);
            cancelButton = (TextView) itemView.findViewById(R.id.cancel);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Views of the non-edit layout; same lookups and swipe setup as the edit holder, with a "more"
     * button in place of delete and edit.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView timeView;
        TextView titleView;
        TextView createNameView;
        RelativeLayout itemLayout;
        TextView moreButton;
        SwipeLayout swipeLayout;

        ChildHolderOther(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_type);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            iconView = (ImageView) itemView.findViewById(R.id.swipeable_img);
            createNameView = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            moreButton = (TextView) itemView.findViewById(R.id.btn_more);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Callback for the two row actions. The item and its adapter position are passed together so
     * the caller can update the list at that index.
     */
    public interface ClickListener<T> {
        void onEdit(T item, int position);

        void onDelete(T item, int position);
    }

}
