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

public class ZCLYTodoFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zclytodo, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // These entries are written before every request, so each page repeats the definition, the
        // user and the createTime descending order.
        pageFiled.put("defKey", "outputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "createTime");
        pageFiled.put("dir", "desc");
        ((ZiChanLingYongActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanLingYongApiService.class)
                .getZiChanLingYongTodoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanLingYongListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanLingYongListStructure result) {
                        // Only a true flag reaches onLoadSuccess. Otherwise onLoadFail(true, 0)
                        // runs and no rows are passed.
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
        intent.putExtra("type", "TODO");

        // Two ids go out: taskId is the process instance id, and shenpiId is the bean's task id.
        // The business key is sent twice, as id and as applyId.
        intent.putExtra("taskId", bean.getProcessInsId());
        intent.putExtra("shenpiId", bean.getTaskId());
        intent.putExtra("id", bean.getBusinessKey());
        intent.putExtra("applyId", bean.getBusinessKey());
        // defKey repeats the value used in the list query, and path and path2 are fixed strings
        // that are the same for every row. Only taskKey and the ids vary from row to row.
        intent.putExtra("defKey", "outputProcess");
        intent.putExtra("taskKey",bean.getTaskKey());
        intent.putExtra("path", "asset-manage-rest");
        intent.putExtra("path2", "api-outputApply");
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The int argument is 1 for this list, and no ClickListener is passed, so there is no
        // receiver for delete or edit calls.
        adapter = new RecyclerZiChanLingYongAdapter(new ArrayList<ZiChanLingYongListBean>()
                , 1, this, null);
    }

}
