/*
 * Lists the signed-in user's vehicle requests whose currentStatus is PASS, newest id first, and
 * opens the detail screen in LINGQU mode for a tapped row. loadData fills pageFiled with the
 * status filter, the user name and the sort, then calls the general list endpoint on an IO thread.
 * On the main thread the rows go to BaseListFragment's onLoadSuccess, or onLoadFail runs when the
 * server reports no success.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerYongCheGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.YongCheApiService;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YCGLLingQuFragment extends BaseListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter must exist before the base class loads rows into it, so it is built before
        // the layout is inflated.
        setAdapter();
        View mView = inflater.inflate(R.layout.fragment_ycglling_qu, container, false);
        return mView;
    }

    /**
     * The request needs a YongCheGuanLiActivity host, because getActivity() is cast to it to reach
     * the app component's Retrofit instance.
     */
    @Override
    public void loadData(final boolean isRefresh) {
        //网络请求数据
        pageFiled.put("currentStatus", "PASS");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        ((YongCheGuanLiActivity) getActivity())
                .getAppComponent()
                .getRetrofit()
                .create(YongCheApiService.class)
                .getYongCheList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<YongCheListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(YongCheListStructure result) {
                        if (result.getSuccess()) {
                            // The row count of this page is stored before onLoadSuccess, which
                            // also receives it as an argument.
                            records = result.getRows().size();
                            total = result.getTotal();
                            onLoadSuccess(result.getRows(), isRefresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    // 点击
    @Override
    public void onChildItemClick(Object dateObject) {
        YongCheListBean bean = (YongCheListBean) dateObject;
        Intent intent = new Intent(getActivity(), YongCheXiangQingActivity.class);
        // The detail screen receives LINGQU as type, the row's status as state and the row's own
        // id, along with the process instance id.
        intent.putExtra("type", "LINGQU");
        intent.putExtra("taskId", bean.getProcessInsId());
        intent.putExtra("state", bean.getStatus());
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    // 设置适配器
    @Override
    public void setAdapter() {
        // This list uses 0 as the adapter's int argument and gives no ClickListener.
        adapter = new RecyclerYongCheGuanLiAdapter(new ArrayList<YongCheListBean>(), 0, this, null);
    }
}
