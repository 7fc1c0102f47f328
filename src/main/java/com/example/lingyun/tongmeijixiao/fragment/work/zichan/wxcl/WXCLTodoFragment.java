/*
 * Lists repair records with repair_status 1, newest id first, and opens the detail activity with
 * type "chuli" when a row is tapped. loadData builds the request from the inherited pageFiled,
 * gets a WeiXiuApiService from the host WeiXiuChuLiActivity's Retrofit, runs it on the io
 * scheduler and returns to the main thread. On success it stores records and total in the
 * inherited fields and passes the rows to onLoadSuccess; otherwise it calls onLoadFail(true, 0).
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerWeiXiuChuLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiListStructure;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description:维修处理-待办
 */

public class WXCLTodoFragment extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adapter argument 2 is used only by this tab; the other tabs pass 1 or 3.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wxcltodo, container, false);
        return view;
    }

    @Override
    public void loadData(final boolean refresh) {
        // pageFiled keeps entries between calls, so the fixed keys are written again on each load.
        // This tab asks for repair_status 1 (claimed, being repaired) and writes no apply_status.
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        pageFiled.put("repair_status", 1);
        // The cast needs a WeiXiuChuLiActivity host and throws ClassCastException in any other
        // activity; a new service proxy is created on every load.
        WeiXiuApiService weiXiuApiService = ((WeiXiuChuLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        Observable<WeixiuGuanLiListStructure> observable = weiXiuApiService.getWeiXiuChuLiList(pageFiled);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure weixiuGuanLiListStructure) {
                        // total is set before onLoadSuccess so that call sees this response's
                        // total, not the one from an earlier load.
                        if (weixiuGuanLiListStructure.getSuccess()) {
                            records = weixiuGuanLiListStructure.getRecords();
                            total = ((WeixiuGuanLiListStructure) weixiuGuanLiListStructure).getTotal();
                            onLoadSuccess(weixiuGuanLiListStructure.getRows(), refresh, records);
                        } else {
                            // An unsuccessful response is not shown and goes to onLoadFail(true,
                            // 0), as in the done and manager tabs.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object childItemData) {
        WeiXiuGuanLiBean beanTemp = (WeiXiuGuanLiBean) childItemData;
        Intent intent = new Intent(getActivity(), WeiXiuChuLiXiangQingActivity.class);
        // The detail activity receives only the id and the type "chuli"; the bean itself is not
        // passed.
        intent.putExtra("type", "chuli");
        intent.putExtra("id", beanTemp.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerWeiXiuChuLiAdapter(new ArrayList(), 2, this);
    }
}
