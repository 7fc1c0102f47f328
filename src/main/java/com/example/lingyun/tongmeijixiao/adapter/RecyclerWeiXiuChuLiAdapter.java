/*
 * Binds WeiXiuGuanLiBean repair records to swipeable RecyclerView rows, with the layout chosen by
 * each record's status and the status label chosen by the page number. getItemViewType returns
 * TYPE_EDIT only for "UNSTART", createSelfViewHolder inflates and wires the matching holder, and
 * onBindSelfChildHolder fills in the title, time, icon and label. Every tap, including delete and
 * cancel, goes to the inherited itemClickListener. The page given to the constructor is kept in
 * mPage and read on every bind to decide which record field drives the label.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

/**
 * 维修处理
 */
public class RecyclerWeiXiuChuLiAdapter extends BaseRecylerAdapter<WeiXiuGuanLiBean>{

    /**
     * View-type codes; getItemViewType returns only these two values.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;

    /**
     * Page number read during every bind: 1 shows a fixed "pending pickup" label, 2 shows the
     * repair status, and any other value shows the repair result.
     */
    private int mPage;

    /**
     * This adapter has no separate action listener; delete and cancel taps call onItemDelete and
     * onItemCancel on the ItemClickListener given here.
     */
    public RecyclerWeiXiuChuLiAdapter(List<WeiXiuGuanLiBean> items, int page, ItemClickListener itemClickListener) {
        super(items, page, itemClickListener);
        mPage = page;
    }

    /**
     * Holder for editable rows: the shared views plus the delete and cancel buttons in the swipe
     * area, set to pull out from the right edge.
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

            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }



    /**
     * Holder for the other rows: the shared views plus a single "more" button, with the same swipe
     * setup.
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
     * Editable rows use the item_swipeable_edit layout and the other rows use
     * item_swipeable_other. Listeners are attached once per holder and read
     * holder.getLayoutPosition() at tap time, so a recycled holder acts on the record it currently
     * shows.
     */
    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_EDIT) {
            View view = inflate(viewGroup, R.layout.item_swipeable_edit);
            final ChildHolderEdit holder = new ChildHolderEdit(view);
            // Editable rows can be swiped only when page is 3.
            if (page != 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            //删除
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the tapped record and its current layout position; both come from the
                    // same position value, so they match.
                    itemClickListener.onItemDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            //取消
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancel taps go to the same listener as row taps, through its onItemCancel
                    // method.
                    itemClickListener.onItemCancel(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());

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
            // Read-only rows follow the same rule as editable rows and can be swiped only on page
            // 3.
            if (page != 3) {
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
        // Reached only for a view type other than the two codes.
        return null;
    }

    /**
     * The two branches do the same work on different holder classes, and the holder's class
     * follows from getItemViewType. The title, icon and creation time are set the same way on
     * every page; only the status label depends on mPage.
     */
    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder viewHolder, int position) {

        if (viewHolder instanceof  ChildHolderEdit) {
            ChildHolderEdit holderEdit = (ChildHolderEdit) viewHolder;
            WeiXiuGuanLiBean bean = items.get(position);
            // TextUtils.isEmpty treats null and "" alike, so a record whose asset name is null or
            // "" shows its creator as the title instead.
            if (!TextUtils.isEmpty(bean.getAssetName())) {
                holderEdit.typeText.setText(bean.getAssetName());
            } else {
                holderEdit.typeText.setText(bean.getCreator());
            }
            holderEdit.icon.setImageResource(R.mipmap.circle_weixiuchuli);
            // Page 1 shows a fixed label in the doing color and ignores the record's fields. Page
            // 2 passes getRepairStatus to AdapterUtils.setRepairState. Any other page, including 0
            // or 3, passes getResult to AdapterUtils.setRepairResult.
            if (mPage == 1) {
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                holderEdit.createNameText.setText("待领取");
                holderEdit.createNameText.setTextColor(holderEdit.itemLayout.getContext().getResources().getColor(R.color.doing));
            } else if (mPage == 2) {
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setRepairState(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, bean.getRepairStatus(), true);
            } else {
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setRepairResult(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, bean.getResult(), true);
            }
        } else {
            // Any holder that is not a ChildHolderEdit is cast to ChildHolderOther, which holds as
            // long as createSelfViewHolder builds only these two holder classes.
            ChildHolderOther holderOther = (ChildHolderOther) viewHolder;
            WeiXiuGuanLiBean bean = items.get(position);
            if (!TextUtils.isEmpty(bean.getAssetName())) {
                holderOther.typeText.setText(bean.getAssetName());
            } else {
                holderOther.typeText.setText(bean.getCreator());
            }
            holderOther.icon.setImageResource(R.mipmap.circle_weixiuchuli);
            // Same page-to-label choice as the editable branch: a fixed label on page 1, the
            // repair status on page 2, and the result otherwise.
            if (mPage == 1) {
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                holderOther.createNameText.setText("待领取");
                holderOther.createNameText.setTextColor(holderOther.itemLayout.getContext().getResources().getColor(R.color.doing));
            } else if (mPage == 2) {
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setRepairState(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, bean.getRepairStatus(), true);
            } else {
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setRepairResult(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, bean.getResult(), true);
            }
        }
    }

    /**
     * The row type comes from getStatus, a different field from the getRepairStatus used for the
     * page-2 label. Only "UNSTART" gives TYPE_EDIT (0); every other status, and null, gives
     * TYPE_OTHER (1).
     */
    @Override
    public int getItemViewType(int position) {
        WeiXiuGuanLiBean weiXiuGuanLiBean = items.get(position);
        // A switch on a null String throws NullPointerException, so a missing status is handled
        // before the switch.
        if (weiXiuGuanLiBean.getStatus() != null) {
            switch (weiXiuGuanLiBean.getStatus()) {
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
