/*
 * Shows procurement records as swipeable rows, choosing one of two row layouts per record from its
 * status. getItemViewType maps each record to a type, and createSelfViewHolder inflates the
 * matching layout, turns swiping off unless the page is 3, and hooks up the buttons.
 * onBindSelfChildHolder then fills the text by page: pages 1 and 2 show a fixed state label, and
 * any other page shows the record's own status. The page value is held twice, as the base class's
 * page and as mPage, both set from the same constructor argument. Row taps go to the item
 * listener, while delete and edit go to the ClickListener.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

/**
 * Description: 采购流程管理
 */

public class RecyclerCaiGouGuanLiAdapter extends BaseRecylerAdapter<CaiGouDetailBean> {

    /**
     * Page this adapter was built for; binding branches on 1, on 2 and on anything else.
     */
    private int mPage;
    /**
     * View type for records still awaiting assessment; these rows carry delete and edit buttons in
     * their drag area.
     */
    private static final int TYPE_EDIT = 0;
    /**
     * View type for every other record, including one with a null or unlisted status; these rows
     * carry only a more button.
     */
    private static final int TYPE_OTHER = 1;
    /**
     * Receives delete and edit callbacks; only rows of type TYPE_EDIT call it.
     */
    private ClickListener clickListener;

    public RecyclerCaiGouGuanLiAdapter(List<CaiGouDetailBean> items, int page, ItemClickListener itemClickListener, ClickListener clickListener) {
        super(items, page, itemClickListener);
        this.mPage = page;
        this.clickListener = clickListener;
    }

    /**
     * Callbacks for the two action buttons of an editable row, each given the record and the row's
     * layout position at tap time.
     */
    public interface ClickListener<T> {
        void onDelete(T t, int position);

        void onEdit(T t, int position);
    }

    @Override
    public int getItemViewType(int position) {
        CaiGouDetailBean item = items.get(position);
        // Switching on a null String throws NullPointerException, so a record with no status skips
        // the switch and falls through to TYPE_OTHER.
        if (item.getStatus() != null) {
            switch (item.getStatus()) {
                case "DOING":// 进行中
                    return TYPE_OTHER;
                case "UNASSESS":// 未评估
                    return TYPE_EDIT;
                case "PASS":// 评估：通过
                case "UNPASS": // 评估：打回
                    return TYPE_OTHER;
            }
        }
        return TYPE_OTHER;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View rootView = null;
        // The view type comes from getItemViewType, so it is one of the two constants above.
        if (viewType == TYPE_EDIT) {
            rootView = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit editHolder = new ChildHolderEdit(rootView);
            holder = editHolder;
            // swiping is only allowed on the third page
            if (page != 3) {
                editHolder.swipeLayout.setSwipeEnabled(false);
            }

            editHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the button is tapped, not when the holder is made,
                    // so the record now in this row is passed even after items shift.
                    clickListener.onDelete(items.get(editHolder.getLayoutPosition()), editHolder.getLayoutPosition());
                }
            });
            // The view with id cancel is the one that reports onEdit to the ClickListener.
            editHolder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEdit(items.get(editHolder.getLayoutPosition()), editHolder.getLayoutPosition());
                }
            });
            editHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(editHolder.getLayoutPosition()));
                }
            });
        } else if (viewType == TYPE_OTHER) {
            rootView = inflate(parent, R.layout.item_swipeable_other);
            final ChildHolderOther otherHolder = new ChildHolderOther(rootView);
            holder = otherHolder;
            // swiping is only allowed on the third page
            if (page != 3) {
                otherHolder.swipeLayout.setSwipeEnabled(false);
            }

            // The more button and the row body report the same plain item click.
            otherHolder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(otherHolder.getLayoutPosition()));
                }
            });
            otherHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(otherHolder.getLayoutPosition()));
                }
            });
        }
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildHolderEdit) {
            ChildHolderEdit childHolderEdit = ((ChildHolderEdit) holder);
            CaiGouDetailBean bean = items.get(position);
            childHolderEdit.typeView.setText(bean.getTaskName());
            childHolderEdit.imageView.setImageResource(R.mipmap.circle_caigou);
            // Page 1 shows the creation time and a fixed DOING label whatever the record's status;
            // page 2 shows the end time with a fixed DONE label.
            if (mPage == 1) {
                childHolderEdit.timeView.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setCGStateProcess(childHolderEdit.itemLayout.getContext().getResources(), childHolderEdit.createNameView, "DOING", true);
            } else if (mPage == 2) {
                childHolderEdit.timeView.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setCGStateProcess(childHolderEdit.itemLayout.getContext().getResources(), childHolderEdit.createNameView, "DONE", true);
            } else {
                // On any other page the task name set above is replaced by the org id, and the
                // label follows the record's own status, for example an UNPASS record gets the
                // UNPASS state label.
                childHolderEdit.typeView.setText(bean.getOrgId());
                childHolderEdit.timeView.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setCGStateProcess(childHolderEdit.itemLayout.getContext().getResources(), childHolderEdit.createNameView, bean.getStatus(), true);
            }
        } else {
            ChildHolderOther childHolderOther = ((ChildHolderOther) holder);
            CaiGouDetailBean bean = items.get(position);
            childHolderOther.typeView.setText(bean.getTaskName());
            childHolderOther.imageView.setImageResource(R.mipmap.circle_caigou);
            if (mPage == 1) {
                childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setCGStateProcess(childHolderOther.itemLayout.getContext().getResources(), childHolderOther.createNameView, "DOING", true);
            } else if (mPage == 2) {
                childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setCGStateProcess(childHolderOther.itemLayout.getContext().getResources(), childHolderOther.createNameView, "DONE", true);
            } else {
                childHolderOther.typeView.setText(bean.getOrgId());
                childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setCGStateProcess(childHolderOther.itemLayout.getContext().getResources(), childHolderOther.createNameView, bean.getStatus(), true);
            }
        }
    }


    /**
     * Holder for TYPE_EDIT rows. Its constructor makes the swipe layout drag out from the right
     * edge in pull-out mode, revealing the dragChild view that holds delete and cancel.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        ChildHolderEdit(View rootView) {
            super(rootView);
            swipeLayout = (SwipeLayout) rootView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            deleteButton = (TextView) rootView.findViewById(R.id.delete);
            cancelButton = (TextView) rootView.findViewById(R.id.cancel);
            typeView = (TextView) rootView.findViewById(R.id.tv_type);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            imageView = (ImageView) rootView.findViewById(R.id.swipeable_img);
            createNameView = (TextView) rootView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) rootView.findViewById(R.id.list_item);
        }

        SwipeLayout swipeLayout;

        TextView deleteButton, cancelButton;

        TextView typeView;

        TextView timeView;

        ImageView imageView;

        TextView createNameView;

        RelativeLayout itemLayout;
    }

    /**
     * Holder for TYPE_OTHER rows, set up the same way but with a single more button in the drag
     * area.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        ChildHolderOther(View rootView) {
            super(rootView);
            swipeLayout = (SwipeLayout) rootView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);

            moreButton = (TextView) rootView.findViewById(R.id.btn_more);
            typeView = (TextView) rootView.findViewById(R.id.tv_type);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            imageView = (ImageView) rootView.findViewById(R.id.swipeable_img);
            createNameView = (TextView) rootView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) rootView.findViewById(R.id.list_item);
        }

        SwipeLayout swipeLayout;

        TextView moreButton;

        TextView typeView;

        TextView timeView;

        ImageView imageView;

        TextView createNameView;

        RelativeLayout itemLayout;
    }

}
