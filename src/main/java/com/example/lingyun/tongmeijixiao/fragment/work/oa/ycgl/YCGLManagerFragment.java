/*
 * Lists every vehicle request of the signed-in user, newest id first, and lets the user open, edit
 * or delete each one. Loading follows the other request lists: pageFiled gets the user name and
 * the sort, the general list endpoint is called on an IO thread, and the rows go to
 * BaseListFragment on the main thread. The fragment passes itself to the adapter as its
 * ClickListener, so row delete and edit actions come back here. Taps branch on the row status:
 * UNSTART opens the edit screen, and any other status opens the detail screen.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerYongCheGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.YongCheApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.YongCheListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implementing RecyclerYongCheGuanLiAdapter.ClickListener is what lets setAdapter pass this
 * fragment as the adapter's last argument.
 */
public class YCGLManagerFragment extends BaseListFragment implements RecyclerYongCheGuanLiAdapter.ClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        View mView = inflater.inflate(R.layout.fragment_ycglmanager, container, false);
        return mView;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        //网络请求数据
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
                        // When the server reports failure, onLoadFail(true, 0) is called, the same
                        // handling the other request lists use.
                        if (result.getSuccess()) {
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
        // Calling equals on the constant means a null status takes the detail branch instead of
        // throwing.
        if ("UNSTART".equals(bean.getStatus())) {
            // An unstarted request opens straight into the edit screen with only its row id. The
            // enter animation here is run through the host activity.
            Intent intent = new Intent(getActivity(), YongCheEditActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            ((YongCheGuanLiActivity) getActivity()).setActivityInAnim();
        } else {
            Intent intent = new Intent(getActivity(), YongCheXiangQingActivity.class);
            // The detail screen gets MANAGER as type, together with the process instance id, the
            // row status and the row id.
            intent.putExtra("type", "MANAGER");
            intent.putExtra("taskId", bean.getProcessInsId());
            intent.putExtra("state", bean.getStatus());
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }

    // 删除
    @Override
    public void onDelete(Object dateObject, final int position) {
        // Deletes on the server first. The row is removed only after success, by its item.
        YongCheListBean bean = (YongCheListBean) dateObject;
        ((YongCheGuanLiActivity) getActivity())
                .getAppComponent()
                .getRetrofit()
                .create(YongCheApiService.class)
                .deleteYongChe(bean.getId(), Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (result.getSuccess()) {
                            // If the server reports failure, the row stays in the list and no
                            // toast is shown.
                            adapter.remove(bean);
                            Toast.makeText(YCGLManagerFragment.this.getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    // 编辑
    @Override
    public void onEdit(Object dateObject, int position) {
        // onEdit opens the same edit screen as a tap on an UNSTART row, whatever the row's status
        // is.
        YongCheListBean bean = (YongCheListBean) dateObject;
        Intent intent = new Intent(getActivity(), YongCheEditActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        ((YongCheGuanLiActivity) getActivity()).setActivityInAnim();
    }

    // 设置适配器
    @Override
    public void setAdapter() {
        // Passing this twice makes the fragment both the item-click target and the ClickListener
        // for delete and edit; 3 is this list's int argument.
        adapter = new RecyclerYongCheGuanLiAdapter(new ArrayList<YongCheListBean>(), 3, this, this);
    }
}
