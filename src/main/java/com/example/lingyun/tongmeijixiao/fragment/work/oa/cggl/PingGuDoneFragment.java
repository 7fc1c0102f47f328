/*
 * Lists the current user's purchase evaluations that have status 1, newest first by
 * purchase_created, and opens the evaluation detail screen for a tapped row. loadData fills the
 * shared pageFiled map and fetches a page, then hands the rows to onLoadSuccess or calls
 * onLoadFail. It differs from PingGuToDoFragment only in the status value, the type extra and the
 * adapter's second argument. The host must be CaiGouGuanLiActivity.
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
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiPingGuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerCaiGouPingGuAdapter;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PingGuDoneFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setAdapter runs before inflation, so an empty-list adapter exists when the view is
        // returned.
        setAdapter();
        return inflater.inflate(R.layout.fragment_ping_gu_to_do, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "purchase_created");
        // Status 1 is the only query difference from PingGuToDoFragment, which sends 0.
        pageFiled.put("status", 1);
        pageFiled.put("dir", "desc");
        ((CaiGouGuanLiActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(CaiGouApiService.class)
                .getCaiGouGuJiaList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouListStructure>(getActivity(), false) {

                    @Override
                    public void onSuccess(CaiGouListStructure data) {
                        if (data.getSuccess()) {
                            // records and total are stored before the rows and record count go to
                            // onLoadSuccess. A false success flag leads to onLoadFail instead.
                            records = data.getRecords();
                            total = data.getTotal();
                            onLoadSuccess(data.getRows(), isRefresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        // The clicked object must be a CaiGouDetailBean. Only its id and the type "done" are
        // passed to the detail screen.
        CaiGouDetailBean item = (CaiGouDetailBean) o;
        Intent intent = new Intent(getActivity(), CaiGouGuanLiPingGuXiangQingActivity.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("type", "done");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The second argument is 1 here and 0 in PingGuToDoFragment. The last argument is the host
        // activity.
        adapter = new RecyclerCaiGouPingGuAdapter(new ArrayList<CaiGouDetailBean>(), 1, this, getActivity());
    }

}
