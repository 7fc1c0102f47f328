/*
 * Shows the rows returned by the scrapProcess done-list endpoint for the current user, and opens
 * the detail screen for a tapped row. onCreateView builds an empty adapter before inflating the
 * layout. loadData adds filter and sort keys to the inherited pageFiled parameters and calls the
 * endpoint through the hosting activity's Retrofit instance. It hands rows, records and total back
 * to the inherited list handling.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanBaoSunAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanBaoSunApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanBaoSunBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanBaoSunListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCBSDoneFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zcbsdone, container, false);
    }

    @Override
    public void onChildItemClick(Object object) {
        // Detail extras here use the process instance id as taskId and the business key as id. The
        // list and manager screens pass the instance id and the plain id instead.
        ZiChanBaoSunBean data = (ZiChanBaoSunBean) object;
        Intent intent = new Intent(getActivity(), ZiChanBaoSunXiangQingActivity.class);
        intent.putExtra("type", "DONE");
        intent.putExtra("taskId", data.getProcessInsId());
        intent.putExtra("id", data.getBusinessKey());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Mode 2, with null in the place where the manager screen passes its edit and delete
        // listener.
        adapter = new RecyclerZiChanBaoSunAdapter(new ArrayList<ZiChanBaoSunBean>(), 2, this, null);
    }

    @Override
    public void loadData(final boolean isLoadingMore) {
        // Newest first by startTime. The same four keys are put again on every call, load-more
        // calls included.
        pageFiled.put("defKey", "scrapProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "startTime");
        pageFiled.put("dir", "desc");
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .getZiChanBaoSunDoneList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanBaoSunListStructure>(getActivity(),false) {
                    // Delivered on the main thread because of observeOn. records and total are
                    // stored before onLoadSuccess runs. A false success flag is reported through
                    // onLoadFail instead.
                    @Override
                    public void onSuccess(ZiChanBaoSunListStructure bean) {
                        if (bean.getSuccess()) {
                            records = bean.getRecords();
                            total = bean.getTotal();
                            onLoadSuccess(bean.getRows(), isLoadingMore, records);
                        } else
                            onLoadFail(true,0);
                    }
                });
    }

}
