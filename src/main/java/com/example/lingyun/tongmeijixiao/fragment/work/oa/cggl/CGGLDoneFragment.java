/*
 * Shows the current user's finished purchase-approval tasks as a list and opens the detail screen
 * for a tapped row. BaseListFragment drives it: onCreateView builds the adapter, and loadData
 * fills the inherited request map pageFiled, calls getCaiGouDoneList off the main thread and hands
 * the result to onLoadSuccess or onLoadFail. onChildItemClick then starts CaiGouXiangQingActivity.
 * The host must be a CaiGouGuanLiActivity, because the Retrofit instance is taken from it through
 * a cast.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerCaiGouGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件描述：采购管理 已办
 */

public class CGGLDoneFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation, so a recreated view starts with a new, empty adapter.
        setAdapter();
        return inflater.inflate(R.layout.fragment_cggldone, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // pageFiled is inherited state; these four keys are rewritten with the same values on
        // every load, while other keys already in it are left untouched.
        pageFiled.put("defKey", "purchaseApplyProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "startTime");
        pageFiled.put("dir", "desc");

        ((CaiGouGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                .getCaiGouDoneList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(CaiGouListStructure structure) {
                        // records and total are stored on the base class before onLoadSuccess
                        // runs; a reply without success goes to onLoadFail and adds no rows.
                        if (structure.getSuccess()){
                            records = structure.getRecords();
                            total = structure.getTotal();

                            onLoadSuccess(structure.getRows(),isRefresh,records);
                        }else{
                            onLoadFail(true,0);
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerCaiGouGuanLiAdapter(new ArrayList<CaiGouDetailBean>(),2, CGGLDoneFragment.this,null);
    }

    @Override
    public void onChildItemClick(Object o) {
        CaiGouDetailBean caiGouDetailBean = (CaiGouDetailBean)o;
        Intent intent = new Intent(getActivity(), CaiGouXiangQingActivity.class);
        intent.putExtra("type","DONE");
        // taskId comes from the process instance id and id from the business key, not from the
        // row's own id as in the managed list.
        intent.putExtra("taskId",caiGouDetailBean.getProcessInsId());
        intent.putExtra("id",caiGouDetailBean.getBusinessKey());
        startActivity(intent);
        setActivityInAnim();
    }

}
