/*
 * Shows the current user's pending recovery tasks and opens the detail screen for a tapped task.
 * loadData follows the same path as the manager list: it fills the inherited pageFiled map, calls
 * getZiChanHuiShouTodoList through the host ZiChanHuiShouActivity's Retrofit, and passes the rows
 * to onLoadSuccess on the main thread. The adapter receives null instead of a second listener, so
 * this list registers no delete or edit callbacks.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanHuiShouAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCHSTodoFragment extends BaseListFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_zchstodo, container, false);
        return view;
    }

    @Override
    public void setAdapter() {
        // Passes the integer 1 and null as the last argument, unlike the manager list, which
        // passes 3 and itself.
        adapter = new RecyclerZiChanHuiShouAdapter(new ArrayList<>(), 1, this, null);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        pageFiled.put("defKey", "inputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        // Sorts by "createTime" descending, whereas the manager list sorts by "created".
        pageFiled.put("sort","createTime");
        pageFiled.put("dir","desc");

        ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanHuiShouApiService.class)
                .getZiChanHuiShouTodoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanHuiShouListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanHuiShouListStructure structure) {
                        // When the success flag is false, onLoadFail(true, 0) runs and records and
                        // total keep their previous values.
                        if (structure.getSuccess()){
                            records = structure.getRecords();
                            total = structure.getTotal();
                            onLoadSuccess(structure.getRows(), isRefresh, records);
                        } else{
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object object) {
        ZiChanHuiShouBean zichanhuishou = (ZiChanHuiShouBean) object;
        // Task rows identify the record by its business key, so that key is sent as both "id" and
        // "applyId". The process instance id goes as "taskId" and the row's task id as "shenpiId".
        // The fixed "inputProcess", "asset-manage-rest" and "api-input" strings are the same ones
        // used by loadData and by the start-process action in ZCHSXiangQingFragment.
        Intent intent = new Intent(getActivity(), ZiChanHuiShouXiangQingActivity.class);
        intent.putExtra("type", "TODO");
        intent.putExtra("taskId", zichanhuishou.getProcessInsId());
        intent.putExtra("shenpiId", zichanhuishou.getTaskId());
        intent.putExtra("id", zichanhuishou.getBusinessKey());
        intent.putExtra("applyId", zichanhuishou.getBusinessKey());
        intent.putExtra("defKey","inputProcess");
        intent.putExtra("taskKey", zichanhuishou.getTaskKey());
        intent.putExtra("path","asset-manage-rest");
        intent.putExtra("path2","api-input");
        startActivity(intent);
        setActivityInAnim();
    }
}
