/*
 * Lists the user's pending approval tasks page by page and opens the matching detail screen when
 * one is tapped. loadData adds sort and user fields to the inherited pageFiled parameters, asks
 * TaskApiService.getTaskTodo for a page on an IO thread, and hands the rows back to
 * BaseListFragment on the main thread through onLoadSuccess or onLoadFail. onChildItemClick maps a
 * task's process definition key to a detail activity plus a fixed set of Intent extras; process
 * types with no screen here only show a toast. The host must be a TaskClaimActivity, since it
 * supplies the Retrofit instance.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.main.TaskClaimActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerTaskClaimAdapter;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.beans.TaskTodoBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskTodoStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TaskClaimFragment extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setAdapter runs before inflation, giving the inherited adapter field a new, empty
        // RecyclerTaskClaimAdapter each time the view is created.
        setAdapter();
        return inflater.inflate(R.layout.fragment_task_claim, container, false);
    }

    @Override
    public void loadData(final boolean refresh) {
        // These keys are written on every call, so every page request asks for sorting by
        // createTime in descending order and names the user from Constant._USERNAME_.
        pageFiled.put("sort","createTime");
        pageFiled.put("dir","desc");
        pageFiled.put("_username_", Constant._USERNAME_);
        ((TaskClaimActivity) getActivity()).getAppComponent().getRetrofit().create(TaskApiService.class).getTaskTodo(pageFiled)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseSubscriber<TaskTodoStructure>(getActivity(), false) {
            // observeOn(AndroidSchedulers.mainThread()) means this runs on the main thread, where
            // the list may be updated directly.
            @Override
            public void onSuccess(TaskTodoStructure structure) {
                // On success records is the row count of this page and total the server's overall
                // count, e.g. a page of 10 rows out of 25 gives records 10 and total 25; an
                // unsuccessful response goes to onLoadFail(true, 0) instead.
                if (structure.getSuccess()) {
                    records = structure.getRows().size();
                    total = structure.getTotal();
                    onLoadSuccess(structure.getRows(), refresh, records);
                } else {
                    onLoadFail(true, 0);
                }
            }
        });
    }

    @Override
    public void onChildItemClick(Object o) {
        Class activity = null;
        TaskTodoBean taskTodoBean = (TaskTodoBean) o;
        // A switch on a null String throws NullPointerException, so a null key is sent to the else
        // branch and its own toast first.
        if (taskTodoBean.getProcessDefKey() != null) {
            // Values start empty and each supported case below overwrites all eight before the
            // Intent is built.
            String taskId = "", shenpiId = "", id = "", path = "", path2 = "", defKey = "", taskKey = "", applyId = "";
            // OA processes (leave, car, purchase) use path "tmjx-oa-rest" and asset processes
            // (input, repair, exchange, output, scrap) use "asset-manage-rest", each with its own
            // path2.
            switch (taskTodoBean.getProcessDefKey()) {
                case "leaveApplyProcess":
                    activity = QingJiaXiangQingActivity.class;
                    // Note the crossing: the "taskId" extra receives the process instance id while
                    // "shenpiId" receives the task id; e.g. processInsId "p1", taskId "t1",
                    // businessKey "b1" yields taskId "p1", shenpiId "t1", and both id and applyId
                    // "b1".
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "leaveApplyProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "tmjx-oa-rest";
                    path2 = "leave-apply";
                    break;
                // Both exchange keys share this branch and, like default, show a toast and return
                // without opening any screen.
                case "exchangeTeacherProcess":
                case "exchangeScheduleProcess":
                    Toast.makeText(getActivity(), "请登录电脑端审批", Toast.LENGTH_SHORT).show();
                    return;
                case "carApplyProcess":
                    activity = YongCheXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "carApplyProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "tmjx-oa-rest";
                    path2 = "car-apply";
                    break;
                case "purchaseApplyProcess":
                    activity = CaiGouXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "purchaseApplyProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "tmjx-oa-rest";
                    path2 = "api-purchase-apply";
                    break;
                // From here on the cases are asset processes, which differ from the OA ones only
                // in the activity, path and path2 values.
                case "inputProcess":
                    activity = ZiChanHuiShouXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "inputProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "asset-manage-rest";
                    path2 = "api-input";
                    break;
                case "repairProcess":
                    activity = WeiXiuXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "repairProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "asset-manage-rest";
                    path2 = "api-repairApply";
                    break;
                case "exchangeProcess":
                    activity = ZiChanDiaoBoXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "exchangeProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "asset-manage-rest";
                    path2 = "api-exchange";
                    break;
                case "outputProcess":
                    activity = ZiChanLingYongXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "outputProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "asset-manage-rest";
                    path2 = "api-outputApply";
                    break;
                case "scrapProcess":
                    activity = ZiChanBaoSunXiangQingActivity.class;
                    taskId = taskTodoBean.getProcessInsId();
                    shenpiId = taskTodoBean.getTaskId();
                    id = taskTodoBean.getBusinessKey();
                    applyId = taskTodoBean.getBusinessKey();
                    defKey = "scrapProcess";
                    taskKey = taskTodoBean.getTaskKey();
                    path = "asset-manage-rest";
                    path2 = "api-scrap";
                    break;
                default:
                    Toast.makeText(getActivity(), "请登录电脑端审批", Toast.LENGTH_SHORT).show();
                    return;
            }
            // Only cases that break rather than return reach this point, and each of them has set
            // activity.
            if (activity != null) {
                Intent intent = new Intent(getActivity(), activity);
                intent.putExtra("type", "TODO");
                intent.putExtra("taskId", taskId);
                intent.putExtra("shenpiId", shenpiId);
                intent.putExtra("id", id);
                intent.putExtra("applyId", applyId);
                intent.putExtra("defKey", defKey);
                intent.putExtra("taskKey", taskKey);
                intent.putExtra("path", path);
                intent.putExtra("path2", path2);
                getActivity().startActivity(intent);
                // overridePendingTransition has to follow startActivity directly to affect this
                // transition.
                getActivity().overridePendingTransition(R.anim.activity_out_right_anim, R.anim.activity_out_left_anim);
            }
        } else {
            Toast.makeText(getActivity(), "请登录电脑端查看", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list that loadData fills; this fragment is passed in
        // along with the value 1.
        adapter = new RecyclerTaskClaimAdapter(new ArrayList<>(), 1, this);
    }
}
