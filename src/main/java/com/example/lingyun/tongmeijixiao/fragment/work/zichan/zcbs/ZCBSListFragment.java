/*
 * Shows the rows from the scrapProcess all-entries endpoint for the current user, and opens the
 * detail screen for a tapped row. onCreateView builds an empty adapter before inflating the
 * layout. loadData adds its keys to the inherited pageFiled parameters and fetches the page
 * through the hosting activity's Retrofit instance. It passes rows, records and total back to the
 * inherited list handling.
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

public class ZCBSListFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zcbslist, container, false);
    }

    @Override
    public void onChildItemClick(Object object) {
        // The detail screen gets type LIST, with the row's instance id as taskId and its plain id
        // as id.
        ZiChanBaoSunBean data = (ZiChanBaoSunBean) object;
        Intent intent = new Intent(getActivity(), ZiChanBaoSunXiangQingActivity.class);
        intent.putExtra("type", "LIST");
        intent.putExtra("taskId", data.getInstanceId());
        intent.putExtra("id", data.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Mode 4, with no edit or delete listener.
        adapter = new RecyclerZiChanBaoSunAdapter(new ArrayList<ZiChanBaoSunBean>(), 4, this, null);
    }

    @Override
    public void loadData(final boolean isLoadingMore) {
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .getZiChanBaoSunALLList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanBaoSunListStructure>(getActivity(),false) {
                    // Runs on the main thread. records and total are saved before onLoadSuccess
                    // uses them. A false success flag calls onLoadFail.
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
