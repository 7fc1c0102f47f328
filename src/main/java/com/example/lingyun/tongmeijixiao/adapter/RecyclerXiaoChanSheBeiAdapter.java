/*
 * Shows a list of XiaoChanSheBeiBean or XiaoChanSheBeiBaoSunBean items as swipeable rows, with the
 * row layout chosen by the page number instead of by item content. When mPage is 1 every row uses
 * the delete layout, whose single button reports onDelete; on any other page every row uses the
 * edit layout with delete and cancel buttons. createSelfViewHolder attaches click handlers once
 * per holder and reads the row position at click time. onBindSelfChildHolder checks each item's
 * runtime class to choose which getters fill the name, time and code text.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBaoSunBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerXiaoChanSheBeiAdapter<T> extends BaseRecylerAdapter<T> {

    /**
     * Receives delete and edit actions with the item and its layout position; on page 1 only
     * onDelete is ever called.
     */
    public interface ClickListener<T> {
        void onEdit(T item, int pos);

        void onDelete(T item, int pos);
    }


    private static final int TYPE_EDIT = 0;
    private static final int TYPE_OTHER = 1;
    /**
     * Copy of the constructor's page argument; getItemViewType reads it, so every row on one
     * adapter has the same view type.
     */
    private int mPage;

    private ClickListener clickListener;

    /**
     * The page argument goes to the base class and into mPage; listenerEdit handles the delete and
     * cancel buttons, and row taps go to the base item listener.
     */
    public RecyclerXiaoChanSheBeiAdapter(List<T> items, int page, ItemClickListener listener, ClickListener listenerEdit) {
        super(items, page, listener);
        this.mPage = page;
        this.clickListener = listenerEdit;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EDIT) {
            View v = inflate(parent, R.layout.item_swipeable_edit);
            final ChildHolderEdit holder = new ChildHolderEdit(v);
            // On edit rows swiping is enabled only when the inherited page is 3; on every other
            // page the delete and cancel buttons stay hidden.
            if (page != 3){
                holder.swipeLayout.setSwipeEnabled(false);
            }
            // Position is read at click time because the holder, with this handler, is reused for
            // other rows after it is created.
            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
                }
            });

            // The cancel button reports onEdit for its row.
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
            // Rows on page 1 use the delete layout instead of the edit layout.
            View v = inflate(parent, R.layout.item_swipeable_delete);
            final ChildHolderOther holder = new ChildHolderOther(v);
            // Here swiping is allowed only when page is 1, which is also the only mPage value that
            // produces this view type.
            if (page != 1){
                holder.swipeLayout.setSwipeEnabled(false);
            }
            // On this layout the button with id btn_more removes the row through onDelete instead
            // of opening it.
            holder.moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickListener.onDelete(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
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
    public void onBindSelfChildHolder(final RecyclerView.ViewHolder holderChild, final int position) {
        T bean = items.get(position);
        if (holderChild instanceof ChildHolderEdit) {
            ChildHolderEdit holder = (ChildHolderEdit) holderChild;
            // Example: a XiaoChanSheBeiBean shows getName as its title, while a
            // XiaoChanSheBeiBaoSunBean shows getAssetName; both show their formatted created time
            // and their code. An item of any other class sets none of the views.
            if (bean instanceof XiaoChanSheBeiBean){
                holder.titleText.setText(((XiaoChanSheBeiBean) bean).getName());
                holder.timeText.setText(DateFormatUtils.toStrTime(((XiaoChanSheBeiBean) bean).getCreated()));
                holder.codeText.setText(((XiaoChanSheBeiBean) bean).getCode());
                holder.iconImage.setImageResource(R.mipmap.circle_xiaochanshebei);
            } else if (bean instanceof XiaoChanSheBeiBaoSunBean) {
                holder.titleText.setText(((XiaoChanSheBeiBaoSunBean) bean).getAssetName());
                holder.timeText.setText(DateFormatUtils.toStrTime(((XiaoChanSheBeiBaoSunBean) bean).getCreated()));
                holder.codeText.setText(((XiaoChanSheBeiBaoSunBean) bean).getCode());
                holder.iconImage.setImageResource(R.mipmap.circle_xiaochanshebei);
            }
        } else {
            ChildHolderOther holder = (ChildHolderOther) holderChild;
            if (bean instanceof XiaoChanSheBeiBean){
                holder.titleText.setText(((XiaoChanSheBeiBean) bean).getName());
                holder.timeText.setText(DateFormatUtils.toStrTime(((XiaoChanSheBeiBean) bean).getCreated()));
                holder.codeText.setText(((XiaoChanSheBeiBean) bean).getCode());
                holder.iconImage.setImageResource(R.mipmap.circle_xiaochanshebei);
            } else if (bean instanceof XiaoChanSheBeiBaoSunBean) {
                holder.titleText.setText(((XiaoChanSheBeiBaoSunBean) bean).getAssetName());
                holder.timeText.setText(DateFormatUtils.toStrTime(((XiaoChanSheBeiBaoSunBean) bean).getCreated()));
                holder.codeText.setText(((XiaoChanSheBeiBaoSunBean) bean).getCode());
                holder.iconImage.setImageResource(R.mipmap.circle_xiaochanshebei);
            }
        }
    }

    /**
     * Holder for rows on pages other than 1; the views are looked up once when the layout is
     * inflated.
     */
    private static class ChildHolderEdit extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        ImageView iconImage;
        TextView codeText;
        RelativeLayout itemLayout;
        TextView deleteButton;
        TextView cancelButton;
        SwipeLayout swipeLayout;

        ChildHolderEdit(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            iconImage = (ImageView) itemView.findViewById(R.id.swipeable_img);
            // The item code is shown in the view with id tv_create_name.
            codeText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            deleteButton = (TextView) itemView.findViewById(R.id.delete);
            cancelButton = (TextView) itemView.findViewById(R.id.cancel);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            // The view with id dragChild is pulled out from the right edge when swiping is
            // enabled.
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    /**
     * Holder for page 1 rows, built from the delete layout but reading the same text and image ids
     * as the edit holder.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        TextView titleText;
        TextView timeText;
        ImageView iconImage;
        TextView codeText;
        RelativeLayout itemLayout;
        TextView moreButton;
        SwipeLayout swipeLayout;

        ChildHolderOther(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_type);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            iconImage = (ImageView) itemView.findViewById(R.id.swipeable_img);
            codeText = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            moreButton = (TextView) itemView.findViewById(R.id.btn_more);

            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mPage == 1){
            return TYPE_OTHER;
        }
        return TYPE_EDIT;
    }
}
