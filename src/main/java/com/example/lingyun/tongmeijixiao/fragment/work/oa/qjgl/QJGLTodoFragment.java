/*
 * Lists leave-application tasks waiting for the current user and opens the detail screen for a
 * tapped entry. setAdapter installs an empty list adapter before the layout is inflated. loadData
 * fills the query fields and fetches a page on a background thread, then hands the rows or a
 * failure to the base list class on the main thread. Item clicks build an Intent from the tapped
 * bean's ids.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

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
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerQingJiaGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QJGLTodoFragment extends BaseListFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The adapter is created here, before inflation, so it exists before any loading or item
        // binding can use it.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_qjgltodo, container, false);
        return view;
    }

    @Override
    public void loadData(final boolean refresh) {
        // The same four query keys are written on every call, so a refresh or next page keeps this
        // process key, the current user name and descending order by id.
        pageFiled.put("defKey", "leaveApplyProcess");
        // Reads Constant._USERNAME_ at call time, so the current value is sent on each load.
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        ((QingJiaGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .getQingJiaTodoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaListStructure>(getActivity(), false) {
                    // The cast above requires the host activity to be a QingJiaGuanLiActivity, or
                    // loadData throws ClassCastException. The subscriber is built with false as
                    // its second argument.
                    @Override
                    public void onSuccess(QingJiaListStructure qingJiaListStructure) {
                        if (qingJiaListStructure.getSuccess()) {
                            // records is the size of the page just received, and total is the
                            // count reported by the server. For example, a page of 10 rows out of
                            // 37 sets records to 10 and total to 37.
                            records = qingJiaListStructure.getRows().size();
                            total = qingJiaListStructure.getTotal();
                            onLoadSuccess(qingJiaListStructure.getRows(), refresh, records);
                        } else {
                            // A response whose success flag is false is passed on as a failure
                            // with 0 records.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object data) {
        // The bean's process instance id goes out as "taskId", and its task id goes out as
        // "shenpiId". The business key is sent twice, as both "id" and "applyId".
        QingJiaGuanLiBean qingJiaGuanLiBean = (QingJiaGuanLiBean) data;
        Intent intent = new Intent(getActivity(), QingJiaXiangQingActivity.class);
        intent.putExtra("type", "TODO");
        intent.putExtra("taskId", qingJiaGuanLiBean.getProcessInsId());
        intent.putExtra("shenpiId", qingJiaGuanLiBean.getTaskId());
        intent.putExtra("id", qingJiaGuanLiBean.getBusinessKey());
        intent.putExtra("applyId", qingJiaGuanLiBean.getBusinessKey());
        intent.putExtra("defKey", "leaveApplyProcess");
        intent.putExtra("taskKey", qingJiaGuanLiBean.getTaskKey());
        intent.putExtra("path", "tmjx-oa-rest");
        intent.putExtra("path2", "leave-apply");
        startActivity(intent);
        // Called after startActivity so that the transition applies to the screen just launched.
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Starts with an empty list that later loads fill. This fragment is passed to the adapter
        // along with a fixed 1 and a null.
        adapter = new RecyclerQingJiaGuanLiAdapter(new ArrayList(), 1, this, null);
    }
}
