/*
 * Shows image files in rows. Each row loads its file with Glide, shows one of two labels chosen by
 * the record's tag, and offers a delete icon. Tapping the image sends the record to the item
 * listener. Tapping the delete icon sends the record and its current layout position to the
 * DeleteClickListener.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;

import java.util.List;

public class RecyclerImgItemAdapter extends BaseRecylerAdapter<IMGFileBean> {
    /**
     * Receives delete taps from every row.
     */
    private DeleteClickListener faTieDeleteClickListener;
    /**
     * Passed to Glide.with, so image loads follow this context's lifecycle.
     */
    private Context mContext;

    public RecyclerImgItemAdapter(Context context, List<IMGFileBean> items, int page, ItemClickListener itemClickListener, DeleteClickListener faTieDeleteClickListener) {
        super(items, page, itemClickListener);
        this.faTieDeleteClickListener = faTieDeleteClickListener;
        this.mContext = context;
    }

    /**
     * Callback for the delete icon, given the record and the row's layout position at tap time.
     */
    public interface DeleteClickListener<T> {
        void onItemShanchu(T t, int position);
    }


    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflate(parent, R.layout.listitem_image);
        final ChildHolder holder = new ChildHolder(rootView);
        holder.img_fatie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, so after removals the record currently in this row
                // is reported.
                faTieDeleteClickListener.onItemShanchu(items.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        ChildHolder childHolder = ((ChildHolder) holder);
        IMGFileBean bean = items.get(position);

        // centerCrop scales the image to fill the view and trims what overflows.
        Glide.with(mContext).load(bean.getFile()).centerCrop().into(childHolder.img_fatie);

        // tag 1 shows the "false" label, tag 2 the "true" label, anything else neither
        if (bean.getTag() == 1) {
            // Both labels are set in every branch because holders are reused; otherwise a row
            // recycled from a tag 1 record would keep its label when bound to a tag 0 record.
            childHolder.tv_false.setVisibility(View.VISIBLE);
            childHolder.tv_true.setVisibility(View.GONE);
        } else if (bean.getTag() == 2) {
            childHolder.tv_false.setVisibility(View.GONE);
            childHolder.tv_true.setVisibility(View.VISIBLE);
        } else {
            childHolder.tv_false.setVisibility(View.GONE);
            childHolder.tv_true.setVisibility(View.GONE);
        }


    }

    /**
     * Row views looked up once when the holder is created and reused on every bind.
     */
    static class ChildHolder extends RecyclerView.ViewHolder {
        public RelativeLayout list_item;
        public ImageView img_fatie;
        public ImageView img_delete;
        private TextView tv_true;
        private TextView tv_false;

        public ChildHolder(View rootView) {
            super(rootView);
            list_item = (RelativeLayout) rootView.findViewById(R.id.list_item);
            img_fatie = (ImageView) rootView.findViewById(R.id.img_fatie);
            img_delete = (ImageView) rootView.findViewById(R.id.img_delete);
            tv_true = (TextView) rootView.findViewById(R.id.tv_true);
            tv_false = (TextView) rootView.findViewById(R.id.tv_false);
        }
    }
}
