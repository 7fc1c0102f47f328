/*
 * Shows one paged list of records from the asset service and opens a detail screen when an item is
 * tapped. It builds on BaseListFragment: setAdapter creates the adapter, loadData fills the
 * inherited pageFiled query map and calls the list endpoint, and the result is handed to
 * onLoadSuccess or onLoadFail. Unlike ZCHSDoneFragment, it filters on currentStatus PASS, sorts by
 * id, and uses adapter mode 0.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanHuiShouAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCHSDaiChuLiFragment extends BaseListFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Creates the adapter before the layout is inflated.
        setAdapter();
        return inflater.inflate(R.layout.fragment_zchsdai_chu_li, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // These fixed keys are written into the inherited pageFiled map on every load, so repeated
        // loads overwrite them. Any other entries already in the map stay and are sent as well.
        pageFiled.put("defKey", "inputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        pageFiled.put("currentStatus", "PASS");
        ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanHuiShouApiService.class)
                .getZiChanHuiShouDaiChuLiList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanHuiShouListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanHuiShouListStructure structure) {
                        if (structure.getSuccess()) {
                            // records and total are stored in the base class's fields before
                            // onLoadSuccess runs; records is also passed to it directly, and
                            // isRefresh is passed through unchanged.
                            records = structure.getRecords();
                            total = structure.getTotal();
                            onLoadSuccess(structure.getRows(), isRefresh, records);
                        } else {
                            // Covers responses that arrive but carry a false success flag. Failed
                            // requests are handled inside BaseSubscriber instead.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object childBean) {
        // The cast assumes every adapter item is a ZiChanHuiShouBean.
        ZiChanHuiShouBean bean= (ZiChanHuiShouBean) childBean;
        Intent intent = new Intent(getActivity(), ZiChanHuiShouXiangQingActivity.class);
        intent.putExtra("type","LIST");
        // The detail screen receives type LIST, the process instance id as taskId, and the
        // record's own id. The done list passes the business key as the id instead.
        intent.putExtra("taskId",bean.getProcessInsId());
        intent.putExtra("id",bean.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list. Mode 0 is what separates this list's adapter from
        // the done list's adapter, which uses 2.
        adapter = new RecyclerZiChanHuiShouAdapter(new ArrayList(), 0, this, null);
    }
}
