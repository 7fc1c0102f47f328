/*
 * Holds one row's views, found once by id in the inflated row, so binding code can set three
 * TextViews, an icon view and the RelativeLayout container without searching the row again.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;

class ChildHolder extends RecyclerView.ViewHolder {

    public TextView name, content, time;
    public RelativeLayout list_item;
    public View icon;

    public ChildHolder(View itemView) {
        super(itemView);
        icon = itemView.findViewById(R.id.iv_message_img);

        name = (TextView) itemView.findViewById(R.id.tv_message_name);

        content = (TextView) itemView.findViewById(R.id.tv_message_content);

        time = (TextView) itemView.findViewById(R.id.tv_message_time);

        list_item = (RelativeLayout) itemView.findViewById(R.id.list_item);
    }
}
