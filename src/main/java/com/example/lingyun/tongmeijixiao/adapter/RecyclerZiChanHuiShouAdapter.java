/*
 * Lists ZiChanHuiShouBean records in a RecyclerView on top of BaseRecylerAdapter, using one of two
 * swipeable row layouts per item. getItemViewType puts items whose current status is UNSTART into
 * the edit layout, whose delete and cancel buttons call ClickListener. All other items get a
 * layout whose more button calls the inherited item click listener. onBindSelfChildHolder picks
 * the title, timestamp and status label from the page number given at construction, and on page 0
 * the label comes from the bean's input status. Swiping is turned off unless the page is 3.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerZiChanHuiShouAdapter extends BaseRecylerAdapter<ZiChanHuiShouBean> {
    /**
     * Copy of the constructor's page, read only in binding; createSelfViewHolder tests the
     * inherited page field.
     */
    private int mPage;
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * Raw type, so the bean reaches onDelete and onEdit untyped; only edit rows invoke it.
     */
    private ClickListener clickListener;

    public RecyclerZiChanHuiShouAdapter(List<ZiChanHuiShouBean> items, int page, ItemClickListener itemClickListener, ClickListener clickListener) {
        super(items, page, itemClickListener);
        mPage = page;
        this.clickListener = clickListener;
    }

    /**
     * Click listeners are set once per holder here and resolve the item through getLayoutPosition
     * when clicked, so they follow the holder as it is rebound to other rows.
     */
    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            View view = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit holder = new ChildHolderEdit(view);
            // On any page but 3 the swipe is disabled, which keeps the right-edge drag view
            // hidden.
            if (page != 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            // Cancel is wired to onEdit, with the same item and position that delete would pass.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEdit(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            // The row body reports only the item to onItemClick, without its position.
            holder.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // The more button does exactly what a tap on the row body does.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });

            holder.listItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
                }
            });
            return holder;
        }

        // Only hit for a view type other than 0 or 1, which this class's getItemViewType does not
        // produce.
        return null;
    }

    /**
     * A holder that is not ChildHolderEdit is cast to ChildHolderOther. The task name and icon are
     * set first, and pages 0 and 3+ then replace the title with the asset name.
     */
    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ChildHolderEdit) {
            ((ChildHolderEdit) holder).typeText.setText(items.get(i).getTaskName());
            ((ChildHolderEdit) holder).image.setImageResource(R.mipmap.circle_zichanhuishou);
            // Page 0 shows the asset name and getCreated, and setInputStatus labels the row from
            // getInputStatus.
            if (mPage == 0) {
                ((ChildHolderEdit) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                AdapterUtils.setInputStatus(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, items.get(i).getInputStatus(), true);
            } else if (mPage == 1) {
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreateTime()));
                // Page 1 keeps the task name with getCreateTime and labels every row DOING
                // regardless of the bean.
                AdapterUtils.setStateProcess(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, "DOING", true);
            } else if (mPage == 2) {
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getEndTime()));
                // Page 2 keeps the task name with getEndTime and a fixed DONE, for example task
                // name, end time, DONE.
                AdapterUtils.setStateProcess(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, "DONE", true);
            } else {
                ((ChildHolderEdit) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                // Pages 3 and above show the asset name, getCreated and the bean's current status,
                // null included.
                AdapterUtils.setStateProcess(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, items.get(i).getCurrentStatus(), true);
            }
        } else {
            ((ChildHolderOther) holder).typeText.setText(items.get(i).getTaskName());
            ((ChildHolderOther) holder).image.setImageResource(R.mipmap.circle_zichanhuishou);
            // The other holder follows the same page rules as the edit branch above.
            if (mPage == 0) {
                ((ChildHolderOther) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderOther) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                AdapterUtils.setInputStatus(((ChildHolderOther) holder).listItem.getContext().getResources(), ((ChildHolderOther) holder).createNameText, items.get(i).getInputStatus(), true);
            } else if (mPage == 1) {
                ((ChildHolderOther) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreateTime()));
                AdapterUtils.setStateProcess(((ChildHolderOther) holder).listItem.getContext().getResources(), ((ChildHolderOther) holder).createNameText, "DOING", true);
            } else if (mPage == 2) {
                ((ChildHolderOther) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getEndTime()));
                AdapterUtils.setStateProcess(((ChildHolderOther) holder).listItem.getContext().getResources(), ((ChildHolderOther) holder).createNameText, "DONE", true);
            } else {
                ((ChildHolderOther) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderOther) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                AdapterUtils.setStateProcess(((ChildHolderOther) holder).listItem.getContext().getResources(), ((ChildHolderOther) holder).createNameText, items.get(i).getCurrentStatus(), true);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ZiChanHuiShouBean bean = items.get(position);
        // Guards the switch, which would throw NullPointerException on a null String; null ends in
        // TYPE_OTHER.
        if (bean.getCurrentStatus() != null) {
            String status = bean.getCurrentStatus();
            switch (status) {
                case "UNSTART":
                    return TYPE_EDIT;
                // Listed explicitly but identical to the fallback, so UNPASS, DOING, PASS or any
                // unlisted status all give 1.
                case "UNPASS":
                case "DOING":
                case "PASS":
                    return TYPE_OTHER;
            }
        }
        return TYPE_OTHER;
    }

    /**
     * Edit-layout holder with the shared title, time, icon and status views and the delete and
     * cancel buttons.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView timeText;
        private ImageView image;
        private TextView createNameText;
        private RelativeLayout listItem;
        private TextView deleteButton;
        private TextView cancelButton;
        private SwipeLayout swipeLayout;

        private ChildHolderEdit(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_type);
            timeText = itemView.findViewById(R.id.tv_time);
            image = itemView.findViewById(R.id.swipeable_img);
            createNameText = itemView.findViewById(R.id.tv_create_name);
            listItem = itemView.findViewById(R.id.list_item);
            deleteButton = itemView.findViewById(R.id.delete);
            cancelButton = itemView.findViewById(R.id.cancel);
            swipeLayout = itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Other-layout holder with the same shared views and a single more button.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        private TextView typeText;
        private TextView timeText;
        private ImageView image;
        private TextView createNameText;
        private RelativeLayout listItem;
        private TextView moreButton;
        private SwipeLayout swipeLayout;

        private ChildHolderOther(View itemView) {
            super(itemView);
            typeText = itemView.findViewById(R.id.tv_type);
            timeText = itemView.findViewById(R.id.tv_time);
            image = itemView.findViewById(R.id.swipeable_img);
            createNameText = itemView.findViewById(R.id.tv_create_name);
            listItem = itemView.findViewById(R.id.list_item);
            moreButton = itemView.findViewById(R.id.btn_more);
            swipeLayout = itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Edit-row callbacks, each given the item and the layout position at the moment of the click.
     */
    public interface ClickListener<T> {
        void onDelete(T t, int i);

        void onEdit(T t, int i);
    }
}
