/*
 * Lists ZiChanDiaoBoBean records in a RecyclerView on top of BaseRecylerAdapter, using one of two
 * swipeable row layouts per item. getItemViewType sends items whose current status is UNSTART to
 * the edit layout, whose delete and cancel buttons report to ClickListener. Every other item goes
 * to a layout with one more button, which reports to the inherited item click listener.
 * onBindSelfChildHolder fills the same title, time, icon and status views in either holder,
 * choosing the values by the page number given at construction. Swiping is switched off on every
 * page except 3.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.AdapterUtils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerZiChanDiaoBoAdapter extends BaseRecylerAdapter<ZiChanDiaoBoBean> {
    /**
     * Page number kept from the constructor; onBindSelfChildHolder branches on it as 0, 1, 2 or
     * any other value, while createSelfViewHolder checks the inherited page field instead.
     */
    private int mPage;
    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * Raw ClickListener type, so onDelete and onEdit receive the bean untyped; only rows built
     * with the edit layout call it.
     */
    private ClickListener clickListener;

    public RecyclerZiChanDiaoBoAdapter(List<ZiChanDiaoBoBean> items, int page, ItemClickListener itemClickListener, ClickListener clickListener) {
        super(items, page, itemClickListener);
        mPage = page;
        this.clickListener = clickListener;
    }

    /**
     * Listeners are attached once here rather than in binding, so each looks up its item by the
     * holder's layout position at click time and a recycled holder acts on the row it shows when
     * clicked.
     */
    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            View view = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit holder = new ChildHolderEdit(view);
            // Only on page 3 is swiping left at the SwipeLayout default; elsewhere it is turned
            // off, so the right-edge drag view cannot be pulled out.
            if (page != 3) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            // The cancel button reports to onEdit; like delete, it passes the item together with
            // its current layout position.
            holder.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onEdit(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            // A tap on the row body goes to the inherited item click listener with the item only,
            // no position.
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
            // On non-edit rows the more button and the row body both call onItemClick with the
            // same item.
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

        // Reached only for a view type other than 0 or 1, which getItemViewType in this class
        // never returns.
        return null;
    }

    /**
     * Any holder that is not a ChildHolderEdit is cast to ChildHolderOther. The task name and icon
     * are set first, and pages 0 and 3+ then overwrite the title with the asset name.
     */
    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ChildHolderEdit) {
            ((ChildHolderEdit) holder).typeText.setText(items.get(i).getTaskName());
            ((ChildHolderEdit) holder).image.setImageResource(R.mipmap.circle_zichandiaobo);
            // Page 0 shows the asset name and getCreated, with the label taken from the exchange
            // status through setExchangeState.
            if (mPage == 0) {
                ((ChildHolderEdit) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                AdapterUtils.setExchangeState(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, items.get(i).getExchangeStatus(), true);
            } else if (mPage == 1) {
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreateTime()));
                // Page 1 keeps the task name, shows getCreateTime and gives every row the fixed
                // label DOING, whatever the bean holds.
                AdapterUtils.setStateProcess(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, "DOING", true);
            } else if (mPage == 2) {
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getEndTime()));
                // Page 2 keeps the task name and shows getEndTime with a fixed DONE label, so a
                // row there reads task name, end time, DONE.
                AdapterUtils.setStateProcess(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, "DONE", true);
            } else {
                ((ChildHolderEdit) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderEdit) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                // Any other page, 3 included, shows the asset name, getCreated and the bean's own
                // current status, passed on even when null.
                AdapterUtils.setStateProcess(((ChildHolderEdit) holder).listItem.getContext().getResources(), ((ChildHolderEdit) holder).createNameText, items.get(i).getCurrentStatus(), true);
            }
        } else {
            ((ChildHolderOther) holder).typeText.setText(items.get(i).getTaskName());
            ((ChildHolderOther) holder).image.setImageResource(R.mipmap.circle_zichandiaobo);
            // Same page rules as the edit branch, applied to the views of ChildHolderOther.
            if (mPage == 0) {
                ((ChildHolderOther) holder).typeText.setText(items.get(i).getAssetName());
                ((ChildHolderOther) holder).timeText.setText(DateFormatUtils.toStrTime(items.get(i).getCreated()));
                AdapterUtils.setExchangeState(((ChildHolderOther) holder).listItem.getContext().getResources(), ((ChildHolderOther) holder).createNameText, items.get(i).getExchangeStatus(), true);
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
        ZiChanDiaoBoBean bean = items.get(position);
        // Checked first because a switch on a null String throws NullPointerException; a null
        // status falls to TYPE_OTHER.
        if (bean.getCurrentStatus() != null) {
            String status = bean.getCurrentStatus();
            switch (status) {
                case "UNSTART":
                    return TYPE_EDIT;
                // These three cases return the same value as the fallback below, so PASS and an
                // unknown status both give 1.
                case "UNPASS":
                case "DOING":
                case "PASS":
                    return TYPE_OTHER;
            }
        }
        return TYPE_OTHER;
    }

    /**
     * Holds the shared title, time, icon and status views plus the delete and cancel buttons of
     * the edit layout.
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
     * Same shared views as ChildHolderEdit, with a single more button in place of delete and
     * cancel.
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
     * Callbacks for edit rows; each gets the item and the layout position read when the button was
     * clicked.
     */
    public interface ClickListener<T> {
        void onDelete(T t, int i);

        void onEdit(T t, int i);
    }
}
