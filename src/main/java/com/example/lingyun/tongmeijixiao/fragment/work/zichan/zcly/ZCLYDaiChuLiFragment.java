/*
 * Shows the ZiChanLingYong records whose currentStatus is PASS as a paged list, and opens the
 * detail screen for a tapped row. onCreateView builds the adapter before inflating the layout.
 * loadData fills pageFiled with filter and sort entries and sends them through the service. The
 * main-thread callback then stores records and total before handing the rows to onLoadSuccess. The
 * host activity must be ZiChanLingYongActivity, because the Retrofit instance is reached through
 * that cast.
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

public class ZCLYDaiChuLiFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new adapter over an empty ArrayList is built each time the view is created, before
        // inflation, so a recreated view never reuses the previous adapter object.
        setAdapter();
        return inflater.inflate(R.layout.fragment_zclydai_chu_li, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // These entries are put before every request, so the first page and every later page carry
        // the same user, descending id order and PASS filter. Unlike the other three lists, no
        // defKey is sent.
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        pageFiled.put("currentStatus", "PASS");
        ((ZiChanLingYongActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanLingYongApiService.class)
                .getZiChanLingYongDaiChuLiList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanLingYongListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanLingYongListStructure result) {
                        // records and total are assigned before onLoadSuccess runs, so they hold
                        // this response's values when it is called. A false flag goes to
                        // onLoadFail(true, 0) and passes no rows.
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
        intent.putExtra("type", "LIST");
        intent.putExtra("id", bean.getId());
        intent.putExtra("taskId", bean.getProcessInsId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The int argument differs for each list (0 here, and 1, 2 and 3 in the others). The
        // fourth argument is null, so no ClickListener receives delete or edit calls.
        adapter = new RecyclerZiChanLingYongAdapter(new ArrayList<ZiChanLingYongListBean>()
                , 0, this, null);
    }

}
