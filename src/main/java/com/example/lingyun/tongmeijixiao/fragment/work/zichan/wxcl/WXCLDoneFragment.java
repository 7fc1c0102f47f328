/*
 * Lists repair records with repair_status 2, newest id first, and opens the detail activity with
 * type "yichuli" on a row tap. Unlike WXCLDaiChuLiFragment it sends no apply_status, and a
 * response whose success flag is false ends the load through onLoadFail(true, 0). The request flow
 * is otherwise the same: filters go into the inherited pageFiled, a WeiXiuApiService comes from
 * the host WeiXiuChuLiActivity's Retrofit, work runs on the io scheduler and results come back on
 * the main thread.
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
 * @Description:维修处理-已处理
 */

public class WXCLDoneFragment extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adapter argument 3 is shared with WXCLManagerFragment, which also opens the "yichuli"
        // detail type.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wxcldone, container, false);
        return view;
    }

    @Override
    public void loadData(boolean refresh) {
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        // These keys are put again on every call, so each load and refresh sends the same sort and
        // status filter.
        pageFiled.put("repair_status", 2);
        // Requires a WeiXiuChuLiActivity host, otherwise the cast throws ClassCastException; a new
        // service proxy is created on every load.
        WeiXiuApiService weiXiuApiService = ((WeiXiuChuLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        Observable<WeixiuGuanLiListStructure> observable = weiXiuApiService.getWeiXiuChuLiList(pageFiled);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure weixiuGuanLiListStructure) {
                        if(weixiuGuanLiListStructure.getSuccess()) {
                            records = weixiuGuanLiListStructure.getRecords();
                            total = ((WeixiuGuanLiListStructure) weixiuGuanLiListStructure).getTotal();
                            onLoadSuccess(weixiuGuanLiListStructure.getRows(), refresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object childItemData) {
        WeiXiuGuanLiBean beanTemp = (WeiXiuGuanLiBean) childItemData;
        Intent intent = new Intent(getActivity(), WeiXiuChuLiXiangQingActivity.class);
        // WXCLManagerFragment sends the same "yichuli" type, so both tabs open the detail screen
        // the same way.
        intent.putExtra("type", "yichuli");
        intent.putExtra("id", beanTemp.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerWeiXiuChuLiAdapter(new ArrayList(), 3, this);
    }
}
