/*
 * Pages through the records from the service's Done list call for the outputProcess definition,
 * newest endTime first, and opens the detail screen in DONE mode for a tapped row. The adapter is
 * built in onCreateView, and loadData fills pageFiled and subscribes on the IO thread. The
 * main-thread callback stores records and total and then passes the rows to onLoadSuccess. The
 * network is reached through the host ZiChanLingYongActivity, so the fragment must live in that
 * activity or the cast throws.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanLingYongAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanLingYongApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanLingYongListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCLYDoneFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zclydone, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // defKey limits results to the outputProcess definition, and endTime descending puts the
        // most recently ended first. All four entries are rewritten before each page request.
        pageFiled.put("defKey", "outputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "endTime");
        pageFiled.put("dir", "desc");
        ((ZiChanLingYongActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanLingYongApiService.class)
                .getZiChanLingYongDoneList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanLingYongListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanLingYongListStructure result) {
                        // Only a true success flag reaches onLoadSuccess, with records and total
                        // set first. Otherwise onLoadFail(true, 0) is called and no rows are
                        // passed.
                        if (result.getSuccess()) {
                            records = result.getRecords();
                            total = result.getTotal();
                            onLoadSuccess(result.getRows(), isRefresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        ZiChanLingYongListBean bean = (ZiChanLingYongListBean) o;
        Intent intent = new Intent(getActivity(), ZiChanLingYongXiangQingActivity.class);
        intent.putExtra("type", "DONE");
        intent.putExtra("taskId", bean.getProcessInsId());
        intent.putExtra("id", bean.getBusinessKey());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The int argument is 2 for this list. With a null fourth argument no ClickListener is
        // given, so there is no receiver for delete or edit calls.
        adapter = new RecyclerZiChanLingYongAdapter(new ArrayList<ZiChanLingYongListBean>()
                , 2, this, null);
    }

}
