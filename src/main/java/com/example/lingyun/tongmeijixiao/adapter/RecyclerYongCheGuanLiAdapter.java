/*
 * Shows vehicle-use entries (YongCheListBean) in a RecyclerView. Each entry gets one of two
 * swipeable row layouts, chosen from its status: an entry with status "UNSTART" gets the edit row,
 * which has delete and cancel buttons, and every other entry gets the row with a more button. The
 * page passed to the constructor is kept in mPage and decides which name, date and status label
 * each row shows. The inherited page decides whether rows can be swiped at all. Row buttons pass
 * the bean at the holder's current layout position to the ClickListener or to the inherited item
 * click listener.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerYongCheGuanLiAdapter extends BaseRecylerAdapter<YongCheListBean> {

    /**
     * View type codes returned by getItemViewType and tested in createSelfViewHolder: 0 builds the
     * edit layout and 1 builds the other layout.
     */
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * The type is raw, so onEdit and onDelete receive the bean as a plain Object. It is called
     * without a null check, so edit rows need a non-null listener.
     */
    private ClickListener clickListener;//编辑界面的删除、修改监听
    /**
     * Copy of the constructor's page argument, read only while binding. Pages 0, 1 and 2 each have
     * their own branch, and any other value uses the last branch.
     */
    private int mPage;

    /**
     * items, page and itemClickListener come from the base class; page is also stored in mPage for
     * binding.
     */
    public RecyclerYongCheGuanLiAdapter(List<YongCheListBean> items, int page, ItemClickListener itemClickListener, ClickListener clickListener) {
        super(items, page, itemClickListener);
        mPage = page;
        this.clickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            View view = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit holder = new ChildHolderEdit(view);
            // Swiping stays enabled only when the inherited page equals 3.
            if (page != 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getLayoutPosition is read at click time, so after rows move the callback
                    // still gets the bean and index that this row currently shows.
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The cancel button reports through onEdit.
                    clickListener.onEdit(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the row body goes to the inherited item listener, the same path the
                    // other layout uses.
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });
            return holder;
        } else if (viewType == TYPE_OTHER) {
            View view = inflate(parent, R.layout.item_swipeable_other);
            final ChildHolderOther holder = new ChildHolderOther(view);
            if (page != 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            // In this layout, both the more button and the row body call onItemClick with the same
            // bean.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));

                }
            });
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });
            return holder;
        }
        return null;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ChildHolderEdit) {
            ChildHolderEdit holderEdit = (ChildHolderEdit) holder;
            YongCheListBean bean = items.get(position);
            holderEdit.typeText.setText(bean.getTaskName());
            //设置列表项图标
            holderEdit.swipeImage.setImageResource(R.mipmap.circle_yongcheshenpi);
            // Only page 0 labels the row with the car status through setCarState; every other page
            // uses setStateProcess.
            if (mPage == 0) {
                holderEdit.typeText.setText(bean.getCreator());
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setCarState(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, bean.getCarStatus(), true);
            } else if (mPage == 1) {
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, "DOING", true);
            } else if (mPage == 2) {
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, "DONE", true);
            } else {
                holderEdit.typeText.setText(bean.getCreator());
                holderEdit.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(holderEdit.itemLayout.getContext().getResources(), holderEdit.createNameText, bean.getStatus(), true);
            }

        } else {
            ChildHolderOther holderOther = (ChildHolderOther) holder;
            YongCheListBean bean = items.get(position);
            holderOther.typeText.setText(bean.getTaskName());
            //设置列表项图标
            holderOther.swipeImage.setImageResource(R.mipmap.circle_yongcheshenpi);
            if (mPage == 0) {
                holderOther.typeText.setText(bean.getCreator());
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setCarState(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, bean.getCarStatus(), true);
            } else if (mPage == 1) {
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));
                AdapterUtils.setStateProcess(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, "DOING", true);
            } else if (mPage == 2) {
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getEndTime()));
                AdapterUtils.setStateProcess(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, "DONE", true);
            } else {
                holderOther.typeText.setText(bean.getCreator());
                holderOther.timeText.setText(DateFormatUtils.toStrTime(bean.getCreated()));
                AdapterUtils.setStateProcess(holderOther.itemLayout.getContext().getResources(), holderOther.createNameText, bean.getStatus(), true);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        YongCheListBean bean = items.get(position);
        // The check is needed because a switch on a null String throws NullPointerException.
        if (bean.getStatus() != null) {
            switch (bean.getStatus()) {
                case "UNSTART":
                    return TYPE_EDIT;
                case "PASS":
                case "UNPASS":
                case "DOING":
                    return TYPE_OTHER;
                default:
                    break;
            }
        }
        return TYPE_OTHER;
    }

    /**
     * Views of item_swipeable_other are looked up once, here, so binding does not search the view
     * tree again.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView timeText;
        ImageView swipeImage;//列表项图标
        TextView moreButton;//更多、查看View
        TextView createNameText;//状态文字
        RelativeLayout itemLayout;//Item的布局
        SwipeLayout swipeLayout;

        ChildHolderOther(View itemView) {
            super(itemView);

            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            swipeImage = (ImageView) itemView.findViewById(R.id.swipeable_img);
            createNameText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            moreButton = (TextView) itemView.findViewById(R.id.btn_more);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Views of item_swipeable_edit; compared with the other holder, it has delete and cancel
     * buttons where that holder has a more button.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        TextView typeText;
        TextView timeText;
        ImageView swipeImage;//列表项图标
        TextView createNameText;//状态文字
        RelativeLayout itemLayout;//Item的布局
        TextView deleteButton;
        TextView cancelButton;
        SwipeLayout swipeLayout;

        ChildHolderEdit(View itemView) {
            super(itemView);

            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            swipeImage = (ImageView) itemView.findViewById(R.id.swipeable_img);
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
     * Callbacks for the edit row's buttons. Each receives the bean and the layout position that
     * the row has at click time.
     */
    public interface ClickListener<T> {
        void onEdit(T item, int position);

        void onDelete(T item, int position);
    }

}
