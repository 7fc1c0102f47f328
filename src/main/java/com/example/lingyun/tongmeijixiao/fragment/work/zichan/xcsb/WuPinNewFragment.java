/*
 * Shows the general asset list from getXiaoChanList and opens the detail screen when a row is
 * tapped. loadData sets no filter keys of its own, only sort, direction and username in the
 * inherited pageFiled map, then fills records, total and rows from the response as the search list
 * does. The host must be XiaoChanSheBeiActivity, since getActivity() is cast to it for Retrofit
 * and the open animation.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerXiaoChanSheBeiAdapter;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WuPinNewFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wu_pin_new, container, false);
        return view;
    }

    @Override
    public void loadData(final boolean refresh) {
        // These three keys are rewritten on each load; other entries already in pageFiled are sent
        // as they are.
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        pageFiled.put("_username_", Constant._USERNAME_);

        ((XiaoChanSheBeiActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .getXiaoChanList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanListStructure xiaoChanListStructure) {
                        // A response without the success flag goes to onLoadFail, and records and
                        // total keep their previous values.
                        if (xiaoChanListStructure.getSuccess()) {
                            records = xiaoChanListStructure.getRecords();
                            total = xiaoChanListStructure.getTotal();
                            onLoadSuccess(xiaoChanListStructure.getRows(), refresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object item) {
        if (item instanceof XiaoChanSheBeiBean) {
            XiaoChanSheBeiBean bean = (XiaoChanSheBeiBean) item;
            // The detail screen gets the same "wupin" type and the whole bean, as it does from the
            // search list.
            Intent intent = new Intent(getActivity(), XiaoChanSheBeiXiangQingActivity.class);
            intent.putExtra("type", "wupin");
            intent.putExtra("bean", bean);
            startActivity(intent);
            ((XiaoChanSheBeiActivity) getActivity()).setActivityInAnim();
        }
    }

    @Override
    public void setAdapter() {
        // Mode 2 with a null second listener, so this list gives the adapter no handler for edit
        // or delete.
        adapter = new RecyclerXiaoChanSheBeiAdapter<>(new ArrayList<>(), 2, this, null);
    }
}
