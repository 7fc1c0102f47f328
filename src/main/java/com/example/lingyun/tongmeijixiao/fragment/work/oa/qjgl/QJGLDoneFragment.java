/*
 * Shows a paged list of finished QingJia entries and opens the detail screen for a tapped row.
 * loadData adds fixed query keys to the inherited pageFiled and calls getQingJiaDoneList on an IO
 * thread, using the host activity's Retrofit instance. It then hands the rows to the base class on
 * the main thread. The fragment must be hosted by QingJiaGuanLiActivity, because loadData casts
 * getActivity() to that class.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerQingJiaGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QJGLDoneFragment extends BaseListFragment {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds the adapter before inflating, so each view creation gets a new adapter over an
        // empty list.
        setAdapter();
        return inflater.inflate(R.layout.fragment_qjgldone, container, false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The same four keys are put on every call, so a refresh and a next-page load send the
        // same filter. Rows come back ordered by start time, newest first.
        pageFiled.put("defKey","leaveApplyProcess");
        pageFiled.put("_username_",Constant._USERNAME_);
        pageFiled.put("sort","startTime");
        pageFiled.put("dir","desc");
        ((QingJiaGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .getQingJiaDoneList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(QingJiaListStructure qingJiaListStructure) {
                        // records is this page's row count, while total is the server's overall
                        // count. For example, a page of 10 rows out of 35 gives records 10 and
                        // total 35. A reply flagged unsuccessful goes to onLoadFail(true, 0)
                        // instead.
                        if(qingJiaListStructure.getSuccess()){
                            records = qingJiaListStructure.getRows().size();
                            total = qingJiaListStructure.getTotal();
                            onLoadSuccess(qingJiaListStructure.getRows(),isRefresh,records);
                        }else {
                            onLoadFail(true,0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object bean) {
        QingJiaGuanLiBean beans = (QingJiaGuanLiBean) bean;
        Intent intent = new Intent(getActivity(), QingJiaXiangQingActivity.class);
        // Sends the business key as "id" and the process instance id as "taskId".
        // QJGLManagerFragment sends getId() as "id" instead.
        intent.putExtra("type","DONE");
        intent.putExtra("taskId",beans.getProcessInsId());
        intent.putExtra("id",beans.getBusinessKey());
        startActivity(intent);

        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The last argument is null, so unlike QJGLManagerFragment, no ClickListener receives
        // delete or edit callbacks from these rows.
        adapter = new RecyclerQingJiaGuanLiAdapter(new ArrayList<QingJiaGuanLiBean>(),2,this,null);
    }
}
