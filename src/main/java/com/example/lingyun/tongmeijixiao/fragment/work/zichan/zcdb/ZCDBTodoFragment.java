package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanDiaoBoAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCDBTodoFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zcdbtodo, container, false);
    }

    @Override
    public void loadData(final boolean refresh) {
        pageFiled.put("defKey","exchangeProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        // This list sorts by createTime, whereas ZCDBManagerFragment sorts by created.
        pageFiled.put("sort", "createTime");
        pageFiled.put("dir", "desc");
        ((ZiChanDiaoBoActivity)getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanDiaoBoApiService.class)
                .getZiChanDiaoBoTodoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDiaoBoListStructure>(getActivity(),false){

                    @Override
                    public void onSuccess(ZiChanDiaoBoListStructure baseStructure) {
                        if (baseStructure.getSuccess()) {
                            // records and total are stored in inherited fields before
                            // onLoadSuccess runs, as in the manager list.
                            records = baseStructure.getRecords();
                            total = baseStructure.getTotal();
                            onLoadSuccess(baseStructure.getRows(), refresh, records);
                        } else {
                            // A response with success false always reports the failure as
                            // onLoadFail(true, 0).
                            onLoadFail(true, 0);
                        }

                    }
                });
    }

    @Override
    public void onChildItemClick(Object object) {
        ZiChanDiaoBoBean zichan = (ZiChanDiaoBoBean) object;
        Intent intent = new Intent(getActivity(), ZiChanDiaoBoXiangQingActivity.class);
        // Unlike the manager list, the record's businessKey is sent here in place of getId(),
        // under both id and applyId. The approval task's own id travels as shenpiId.
        intent.putExtra("type", "TODO");
        intent.putExtra("taskId", zichan.getProcessInsId());
        intent.putExtra("shenpiId", zichan.getTaskId());
        intent.putExtra("id", zichan.getBusinessKey());//businessKey
        intent.putExtra("applyId", zichan.getBusinessKey());//businessKey
        // The process key and the two path parts are fixed strings, the same ones
        // ZCDBXiangQingFragment sends when it starts the process.
        intent.putExtra("defKey",  "exchangeProcess");
        intent.putExtra("taskKey",zichan.getTaskKey());
        intent.putExtra("path",  "asset-manage-rest");
        intent.putExtra("path2", "api-exchange");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Passes mode 1 and null where ZCDBManagerFragment passes itself, because this class does
        // not implement RecyclerZiChanDiaoBoAdapter.ClickListener.
        adapter = new RecyclerZiChanDiaoBoAdapter(new ArrayList(), 1, this, null);
    }
}
