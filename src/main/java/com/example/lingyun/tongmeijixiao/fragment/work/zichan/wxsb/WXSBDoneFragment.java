/*
 * Paged list of repair requests in the "repairProcess" process that the current user has already
 * handled, built on BaseListFragment. Each loadData call writes the filter and sort keys into the
 * inherited pageFiled map and calls getWeiXiuGuanLiDoneList. The records and total from the reply
 * are stored, and the rows are passed to onLoadSuccess. Tapping a row opens
 * WeiXiuXiangQingActivity in "DONE" mode.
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

/**
 * 维修申报已办
 */

public class WXSBDoneFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setAdapter runs before the layout is inflated, so the adapter field is already set when
        // the view is returned.
        setAdapter();
        return inflater.inflate(R.layout.fragment_wxsbdone, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh){
        // These keys are written into the shared pageFiled map again on every load; sorting by
        // startTime with "desc" puts the newest first.
        pageFiled.put("defKey", "repairProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort","startTime");
        pageFiled.put("dir","desc");

        WeiXiuApiService apiService = ((WeiXiuGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        apiService.getWeiXiuGuanLiDoneList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure result) {
                        if (result.getSuccess()) {

                            // Kept in the base-class fields before onLoadSuccess, which also
                            // receives records.
                            records = result.getRecords();
                            total = result.getTotal();
                            onLoadSuccess(result.getRows(), isRefresh, records);
                        }else {
                            // Any reply with success false is handed to the base failure path.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }


    @Override
    public void onChildItemClick(Object o) {
        WeiXiuGuanLiBean bean = (WeiXiuGuanLiBean) o;

        Intent intent = new Intent(getActivity(), WeiXiuXiangQingActivity.class);
        intent.putExtra("type", "DONE");
        // The detail screen gets the process instance id as taskId and the business key as id.
        intent.putExtra("taskId", bean.getProcessInsId());
        intent.putExtra("id", bean.getBusinessKey());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // null is passed as the second listener, so this list gives no edit or delete callbacks.
        adapter = new RecyclerWeiXiuGuanLiAdapter(new ArrayList(), 2, this, null);
    }
}
