/*
 * Shows the finished records from the asset service as a paged list and opens their detail screen
 * on tap. It follows the same BaseListFragment flow as ZCHSDaiChuLiFragment: setAdapter, then
 * loadData into the inherited pageFiled map, then onLoadSuccess or onLoadFail. The differences are
 * that it sorts by endTime with no currentStatus filter, calls getZiChanHuiShouDoneList, uses
 * adapter mode 2, and opens the detail screen with type DONE.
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

public class ZCHSDoneFragment extends BaseListFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Creates the adapter before the layout is inflated.
        setAdapter();
        return inflater.inflate(R.layout.fragment_zchsdone, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Rewrites the fixed keys on every load. No currentStatus key is written here, so only the
        // base class or earlier contents of pageFiled could add one.
        pageFiled.put("defKey", "inputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "endTime");
        pageFiled.put("dir", "desc");
        ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanHuiShouApiService.class)
                .getZiChanHuiShouDoneList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanHuiShouListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanHuiShouListStructure structure) {
                        if (structure.getSuccess()) {
                            // records and total are stored in the base class fields before
                            // onLoadSuccess, which also receives records and the isRefresh flag.
                            records = structure.getRecords();
                            total = structure.getTotal();
                            onLoadSuccess(structure.getRows(), isRefresh, records);
                        } else {
                            // Runs when the response's success flag is false; request errors go
                            // through BaseSubscriber rather than reaching this branch.
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object childBean) {
        // The cast assumes the adapter holds only ZiChanHuiShouBean items.
        ZiChanHuiShouBean bean= (ZiChanHuiShouBean) childBean;
        Intent intent = new Intent(getActivity(), ZiChanHuiShouXiangQingActivity.class);
        intent.putExtra("type","DONE");
        intent.putExtra("taskId",bean.getProcessInsId());
        // For this list the detail screen receives the bean's business key as the id, whereas the
        // LIST type sends getId().
        intent.putExtra("id",bean.getBusinessKey());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The adapter starts with an empty list in mode 2, which is what separates it from the
        // mode-0 adapter the other list uses.
        adapter = new RecyclerZiChanHuiShouAdapter(new ArrayList(), 2, this, null);
    }
}
