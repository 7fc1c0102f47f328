/*
 * Lists procurement records for assessment in one plain row layout, with no view types and no
 * swipe actions. Each row shows the creator, the creation time and an assessment label whose text
 * and colour depend on the page: page 0 gives the not-assessed label, page 1 the assessed one.
 * Tapping a row passes its record to the item listener.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

/**
 * Description: 采购评估列表
 */

public class RecyclerCaiGouPingGuAdapter extends BaseRecylerAdapter<CaiGouDetailBean> {

    /**
     * Used only to resolve the label colours in onBindSelfChildHolder.
     */
    private Context context;
    private int mPage;

    public RecyclerCaiGouPingGuAdapter(List<CaiGouDetailBean> items, int page, ItemClickListener itemClickListener, Context context) {
        super(items, page, itemClickListener);
        this.mPage = page;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflate(parent, R.layout.item_swipeable_null);
        final ChildHolderOther childHolderOther = new ChildHolderOther(rootView);
        childHolderOther.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The layout position is read at tap time, so the record now in this row is
                // reported even after items shift.
                itemClickListener.onItemClick(items.get(childHolderOther.getLayoutPosition()));
            }
        });
        return childHolderOther;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        ChildHolderOther childHolderOther = ((ChildHolderOther) holder);
        CaiGouDetailBean bean = items.get(position);
        childHolderOther.typeView.setText(bean.getCreator());
        childHolderOther.imageView.setImageResource(R.mipmap.circle_caigou);
        childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getCreated()));
        // Pages other than 0 and 1 leave the label text and colour untouched.
        if (mPage == 0) {
            childHolderOther.createNameView.setText("未评估");
            childHolderOther.createNameView.setTextColor(context.getResources().getColor(R.color.unstart));
        } else if (mPage == 1) {
            childHolderOther.createNameView.setText("已评估");
            childHolderOther.createNameView.setTextColor(context.getResources().getColor(R.color.pass));
        }
    }


    /**
     * Holds the row views, looked up once so that binding does not repeat findViewById.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        ChildHolderOther(View rootView) {
            super(rootView);

            typeView = (TextView) rootView.findViewById(R.id.tv_type);
            timeView = (TextView) rootView.findViewById(R.id.tv_time);
            imageView = (ImageView) rootView.findViewById(R.id.swipeable_img);
            createNameView = (TextView) rootView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) rootView.findViewById(R.id.list_item);
        }

        TextView typeView;

        TextView timeView;

        ImageView imageView;

        TextView createNameView;

        RelativeLayout itemLayout;
    }

}
