/*
 * Shows in-app notices as rows for any item type T, but only NoticeBean items get their views
 * filled. Tapping a row passes its item to the item listener.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.NoticeBean;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

/**
 * 站内消息
 */
public class RecyclerMessageAdapter<T> extends BaseRecylerAdapter<T> {
    public RecyclerMessageAdapter(List<T> items, int page, ItemClickListener itemClickListener) {
        super(items, page, itemClickListener);
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View rootView = inflate(parent, R.layout.item_message);
        final ChildHolder holder = new ChildHolder(rootView);
        holder.list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position is read at tap time, so the item now in this row is reported.
                itemClickListener.onItemClick(items.get(holder.getLayoutPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int position) {
        ChildHolder childHolder = ((ChildHolder) holder);
        T t = items.get(position);
        // Items of any other type are left unbound, so their row keeps whatever its views already
        // hold.
        if (t instanceof NoticeBean) {
            NoticeBean bean = (NoticeBean) t;

            // status "1" hides the icon
            if ("1".equals(bean.getStatus())) {
                childHolder.icon.setVisibility(View.GONE);
            } else {
                childHolder.icon.setVisibility(View.VISIBLE);
            }
            childHolder.name.setText(bean.getTitle());
            childHolder.time.setText(DateFormatUtils.toStrTime(bean.getCreated()));
            // Html.fromHtml turns the content markup into styled text before it is shown.
            childHolder.content.setText(Html.fromHtml(bean.getContent()));
        }
    }
}
