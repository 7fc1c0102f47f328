/*
 * Shows one tab of the repair handling screen: a list of repair records requested with
 * repair_status 0 and apply_status PASS, newest id first, where tapping a row opens the detail
 * activity with type "daichuli". loadData fills the inherited pageFiled with the user name, sort
 * and filter values, builds a WeiXiuApiService from the host activity's Retrofit instance, runs
 * the request on the io scheduler and handles the result on the main thread. The success callback
 * updates the inherited records and total fields before handing the rows to onLoadSuccess.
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
 * @Description:维修处理-代处理
 */

public class WXCLDaiChuLiFragment extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new adapter with an empty list is made each time the view is created; its second
        // argument is 1 here, against 2 in WXCLTodoFragment and 3 in the done and manager tabs.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wxcldai_chu_li, container, false);
        return view;
    }

    @Override
    public void loadData(boolean refresh) {
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        pageFiled.put("repair_status", 0);
        pageFiled.put("apply_status", "PASS");
        // The cast ties this fragment to WeiXiuChuLiActivity: hosted by any other activity, the
        // load throws ClassCastException.
        WeiXiuApiService weiXiuApiService = ((WeiXiuChuLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        Observable<WeixiuGuanLiListStructure> observable = weiXiuApiService.getWeiXiuChuLiList(pageFiled);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure weixiuGuanLiListStructure) {
                        // records and total are written only when the server flags success, and
                        // total is set before onLoadSuccess so that call sees this response's
                        // total rather than an earlier one.
                        if(weixiuGuanLiListStructure.getSuccess()) {
                            records = weixiuGuanLiListStructure.getRecords();
                            total = ((WeixiuGuanLiListStructure) weixiuGuanLiListStructure).getTotal();
                            onLoadSuccess(weixiuGuanLiListStructure.getRows(), refresh, records);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object childItemData) {
        WeiXiuGuanLiBean beanTemp = (WeiXiuGuanLiBean) childItemData;
        Intent intent = new Intent(getActivity(), WeiXiuChuLiXiangQingActivity.class);
        intent.putExtra("type", "daichuli");
        // The detail activity gets only the record id and the "daichuli" type, not the bean
        // itself.
        intent.putExtra("id", beanTemp.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerWeiXiuChuLiAdapter(new ArrayList(), 1, this);
    }
}
