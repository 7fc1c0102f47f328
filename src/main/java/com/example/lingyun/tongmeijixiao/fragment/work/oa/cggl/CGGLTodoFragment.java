/*
 * Lists the current user's pending tasks for the purchaseApplyProcess process and opens the detail
 * screen for a tapped row. loadData writes fixed query keys into the shared pageFiled map and
 * fetches a page. It passes the rows to onLoadSuccess, or calls onLoadFail when the response is
 * not successful. onChildItemClick forwards the tapped row's identifiers to
 * CaiGouXiangQingActivity. The host must be CaiGouGuanLiActivity, because loadData casts it to
 * reach Retrofit.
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

public class CGGLTodoFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setAdapter runs before the layout is inflated, so the adapter field already holds an
        // empty-list adapter when the view is returned.
        setAdapter();
        return inflater.inflate(R.layout.fragment_cggltodo, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // These keys are rewritten into pageFiled on every load. They set the process key, the
        // user name, and newest-first ordering by id.
        pageFiled.put("defKey", "purchaseApplyProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        ((CaiGouGuanLiActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(CaiGouApiService.class)
                .getCaiGouTodoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouListStructure>(getActivity(), false) {

                    @Override
                    public void onSuccess(CaiGouListStructure data) {
                        if (data.getSuccess()) {
                            // records and total are stored in fields first. The rows are then
                            // handed on together with the record count.
                            records = data.getRecords();
                            total = data.getTotal();
                            onLoadSuccess(data.getRows(), isRefresh, records);
                        } else {
                            // A response whose success flag is false is reported as a load
                            // failure.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        // Every clicked object must be a CaiGouDetailBean, or the cast throws.
        CaiGouDetailBean item = (CaiGouDetailBean) o;
        Intent intent = new Intent(getActivity(), CaiGouXiangQingActivity.class);
        intent.putExtra("type", "TODO");
        // taskId carries the process instance id, while shenpiId carries the task id. id and
        // applyId both carry the business key.
        intent.putExtra("taskId", item.getProcessInsId());
        intent.putExtra("shenpiId", item.getTaskId());
        intent.putExtra("id", item.getBusinessKey());
        intent.putExtra("applyId", item.getBusinessKey());
        intent.putExtra("defKey", "purchaseApplyProcess");
        intent.putExtra("taskKey", item.getTaskKey());
        // The path and path2 extras are fixed strings that are sent unchanged for every row.
        intent.putExtra("path", "tmjx-oa-rest");
        intent.putExtra("path2", "api-purchase-apply");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list and passes null as the last argument, where the evaluation
        // lists pass the activity.
        adapter = new RecyclerCaiGouGuanLiAdapter(new ArrayList<CaiGouDetailBean>(), 1, this, null);
    }

}
