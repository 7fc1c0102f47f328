/*
 * A paged list of to-do entries fetched through WeiXiuApiService, with a tap opening
 * WeiXiuXiangQingActivity for the chosen entry. onCreateView installs a fresh adapter and inflates
 * the layout. loadData fills the inherited pageFiled query map with a fixed process key, the user
 * name and a newest-first sort, runs the request on an IO thread and handles the reply on the main
 * thread. The host must be WeiXiuGuanLiActivity, because loadData casts getActivity() to it to
 * reach the Retrofit instance.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerWeiXiuGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WXSBTodoFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Each call to onCreateView replaces the adapter with a new, empty one, before the view is
        // inflated.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wxsbtodo, container, false);
        return view;
    }

    @Override
    public void loadData(final boolean refresh) {
        // put overwrites, so repeated calls for refresh or later pages keep one copy of each of
        // these four keys; any other entries already in pageFiled are left in place and sent too.
        pageFiled.put("defKey", "repairProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        // createTime with dir desc puts the newest entries first.
        pageFiled.put("sort", "createTime");
        pageFiled.put("dir", "desc");
        ((WeiXiuGuanLiActivity) getActivity()).getAppComponent().getRetrofit()
                .create(WeiXiuApiService.class).getWeiXiuGuanLiTodoList(pageFiled)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(), false) {
                    // Because of observeOn, this runs on the main thread, so the list can be
                    // updated directly.
                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure structure) {
                        if (structure.getSuccess()) {
                            // records and total are stored in inherited fields, and records is
                            // also handed to onLoadSuccess together with the rows and the refresh
                            // flag.
                            records = structure.getRecords();
                            total = structure.getTotal();
                            onLoadSuccess(structure.getRows(), refresh, records);
                        }else {
                            // Only a reply whose success flag is false lands here; transport
                            // errors go to BaseSubscriber's own handling.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        // The cast assumes the adapter passes a WeiXiuGuanLiBean.
        WeiXiuGuanLiBean bean  = (WeiXiuGuanLiBean) o;
        Intent intent = new Intent(getActivity(), WeiXiuXiangQingActivity.class);
        // The receiving activity reads these keys by name. taskId gets the process instance id,
        // shenpiId gets the task id, and id and applyId both carry the business key.
        intent.putExtra("type", "TODO");
        intent.putExtra("taskId", bean.getProcessInsId());
        intent.putExtra("shenpiId", bean.getTaskId());
        intent.putExtra("id", bean.getBusinessKey());
        intent.putExtra("applyId", bean.getBusinessKey());
        intent.putExtra("defKey",  "repairProcess");
        intent.putExtra("taskKey", bean.getTaskKey());
        intent.putExtra("path", "asset-manage-rest");
        intent.putExtra("path2", "api-repairApply");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty raw ArrayList, and this fragment is passed in along
        // with 1 and null.
        adapter = new RecyclerWeiXiuGuanLiAdapter(new ArrayList(), 1, this, null);
    }
}
