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

public class ZCBSTodoFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zcbstodo, container, false);
    }


    @Override
    public void onChildItemClick(Object object) {
        ZiChanBaoSunBean data = (ZiChanBaoSunBean) object;
        Intent intent = new Intent(getActivity(), ZiChanBaoSunXiangQingActivity.class);
        intent.putExtra("type", "TODO");
        intent.putExtra("taskId", data.getProcessInsId());
        intent.putExtra("shenpiId", data.getTaskId());
        intent.putExtra("id", data.getBusinessKey());
        intent.putExtra("applyId", data.getBusinessKey());
        // defKey, path and path2 are fixed strings rather than row values, so every row passes the
        // same ones. Only taskKey varies per row.
        intent.putExtra("defKey", "scrapProcess");
        intent.putExtra("taskKey", data.getTaskKey());
        intent.putExtra("path", "asset-manage-rest");
        intent.putExtra("path2", "api-scrap");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Mode 1, with no edit or delete listener.
        adapter = new RecyclerZiChanBaoSunAdapter(new ArrayList<ZiChanBaoSunBean>(), 1, this, null);
    }

    @Override
    public void loadData(final boolean isLoadingMore) {
        // Newest first by createTime, restricted to scrapProcess and the current user. The keys
        // are put again on every call, including load-more.
        pageFiled.put("defKey", "scrapProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "createTime");
        pageFiled.put("dir", "desc");
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .getZiChanBaoSunTodoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanBaoSunListStructure>(getActivity(),false) {
                    // Runs on the main thread because of observeOn. records and total are stored
                    // before onLoadSuccess uses them. A false success flag goes to onLoadFail.
                    @Override
                    public void onSuccess(ZiChanBaoSunListStructure bean) {
                        if (bean.getSuccess()) {
                            records = bean.getRecords();
                            total = bean.getTotal();
                            onLoadSuccess(bean.getRows(), isLoadingMore, records);
                        } else
                            onLoadFail(true, 0);
                    }
                });
    }

}
