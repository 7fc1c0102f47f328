/*
 * Lists pending approval tasks in a RecyclerView, using one swipeable row layout.
 * createSelfViewHolder wires both the row and its "more" button to the inherited
 * itemClickListener, and swipe is enabled only when the page is 3. Bind builds the title from a
 * fixed prefix chosen by the task's process key, followed by a hyphen and the task name, and shows
 * the task's create time.
 */
package com.example.lingyun.tongmeijixiao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.beans.TaskTodoBean;
import com.example.lingyun.tongmeijixiao.common.view.SwipeLayout;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.util.List;

public class RecyclerTaskClaimAdapter extends BaseRecylerAdapter<TaskTodoBean> {
    public RecyclerTaskClaimAdapter(List<TaskTodoBean> itemList, int page, ItemClickListener listener) {
        super(itemList, page, listener);
    }

    @Override
    public RecyclerView.ViewHolder createSelfViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflate(parent, R.layout.item_swipeable_lingqu);
        final ChildHolderOther childHolder = new ChildHolderOther(itemView);
        // Swipe stays off on every page except 3, so the row cannot be dragged open elsewhere.
        if (page != 3) {
            childHolder.swipeLayout.setSwipeEnabled(false);
        }
        childHolder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item is looked up at tap time by layout position, so a recycled holder opens
                // the item it shows now.
                itemClickListener.onItemClick(items.get(childHolder.getLayoutPosition()));
            }
        });
        childHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(items.get(childHolder.getLayoutPosition()));
            }
        });

        return childHolder;
    }

    @Override
    public void onBindSelfChildHolder(RecyclerView.ViewHolder holder, int pPosition) {

        ChildHolderOther childHolderOther = (ChildHolderOther) holder;
        TaskTodoBean bean = items.get(pPosition);

        // Maps each known process key to a Chinese review-type prefix. For example, key
        // "leaveApplyProcess" with task name "A" gives "请假审核-A". Switching on a String calls
        // hashCode on it, so a null key throws NullPointerException here.
        switch (bean.getProcessDefKey()) {
            case "purchaseApplyProcess":
                childHolderOther.titleView.setText("采购审核-" + bean.getTaskName());
                break;
            case "leaveApplyProcess":
                childHolderOther.titleView.setText("请假审核-" + bean.getTaskName());
                break;
            case "carApplyProcess":
                childHolderOther.titleView.setText("用车审核-" + bean.getTaskName());
                break;
            case "exchangeScheduleProcess":
                childHolderOther.titleView.setText("调课审核-" + bean.getTaskName());
                break;
            case "exchangeTeacherProcess":
                childHolderOther.titleView.setText("代课审核-" + bean.getTaskName());
                break;
            case "repairProcess":
                childHolderOther.titleView.setText("维修审核-" + bean.getTaskName());
                break;
            case "scrapProcess":
                childHolderOther.titleView.setText("资产报损审核-" + bean.getTaskName());
                break;
            case "exchangeProcess":
                childHolderOther.titleView.setText("资产调拨审核-" + bean.getTaskName());
                break;
            case "inputProcess":
                childHolderOther.titleView.setText("资产回收审核-" + bean.getTaskName());
                break;
            case "outputProcess":
                childHolderOther.titleView.setText("资产领用审核-" + bean.getTaskName());
                break;
            case "weekCalendarProcess":
                childHolderOther.titleView.setText("周历表审核-" + bean.getTaskName());
                break;
            case "planInfoProcess":
                childHolderOther.titleView.setText("排课计划审核-" + bean.getTaskName());
                break;
            case "schedulePreviewProcess":
                childHolderOther.titleView.setText("课程表审核-" + bean.getTaskName());
                break;
            case "teachPlanProcess":
                childHolderOther.titleView.setText("教学计划单审核-" + bean.getTaskName());
                break;
            case "noticeProcess":
                childHolderOther.titleView.setText("通知公告审核-" + bean.getTaskName());
                break;
            // Any key not listed falls back to a generic "other process" prefix rather than
            // leaving the previous row's title.
            default:
                childHolderOther.titleView.setText("其他流程审核-" + bean.getTaskName());
                break;
        }
        // The time comes from the task's create time, formatted by DateFormatUtils.
        childHolderOther.timeView.setText(DateFormatUtils.toStrTime(bean.getCreateTime()));


    }

    /**
     * Views of the claim-row layout, looked up once per holder. The swipe panel opens from the
     * right edge and pulls out the dragChild view; bind writes only the title and time.
     */
    private static class ChildHolderOther extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView timeView;
        TextView titleView;
        TextView createNameView;
        RelativeLayout itemLayout;
        TextView moreButton;
        SwipeLayout swipeLayout;

        ChildHolderOther(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_type);
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            iconView = (ImageView) itemView.findViewById(R.id.swipeable_img);
            createNameView = (TextView) itemView.findViewById(R.id.tv_create_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.list_item);
            moreButton = (TextView) itemView.findViewById(R.id.btn_more);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
            swipeLayout.setDrag(SwipeLayout.DragEdge.Right, R.id.dragChild);
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
        }
    }
}
