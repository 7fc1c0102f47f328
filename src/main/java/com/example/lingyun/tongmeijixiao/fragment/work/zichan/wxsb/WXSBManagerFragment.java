/*
 * Paged list of the current user's repair requests in the "repairProcess" process, with the newest
 * id first. loadData fills the inherited pageFiled map and passes the reply to onLoadSuccess. The
 * fragment also serves as the adapter's ClickListener. A row click branches on the request status,
 * edit opens the editor, and delete calls the server and then removes the row locally.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerWeiXiuGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 维修申报管理界面
 */

public class WXSBManagerFragment extends BaseListFragment implements RecyclerWeiXiuGuanLiAdapter.ClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_wxsbmanager, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh){

        pageFiled.put("defKey", "repairProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        // Sorted by id here, whereas the done list sorts by startTime.
        pageFiled.put("sort","id");
        pageFiled.put("dir","desc");


        WeiXiuApiService apiService = ((WeiXiuGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        apiService.getWeiXiuGuanLiList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(),false) {

                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure result) {
                        if (result.getSuccess()) {

                            // Stored in the base-class fields before the rows are handed on, as in
                            // the done list.
                            records = result.getRecords();
                            total = result.getTotal();

                            onLoadSuccess(result.getRows(), isRefresh, records);

                        }else {

                            onLoadFail(true, 0);
                        }
                    }
                });
    }


    @Override
    public void onChildItemClick(Object o) {
        WeiXiuGuanLiBean bean = (WeiXiuGuanLiBean) o;
        // Only "UNSTART" requests open the editor; every other status, including null, opens the
        // detail screen.
        if("UNSTART".equals(bean.getStatus())) {
            Intent intent = new Intent(getActivity(), WeiXiuGuanLiEditActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            ((WeiXiuGuanLiActivity)getActivity()).setActivityInAnim();
        }else {
            Intent intent = new Intent(getActivity(), WeiXiuXiangQingActivity.class);
            intent.putExtra("type", "MANAGER");
            // Here taskId comes from getInstanceId, while the done list uses getProcessInsId.
            intent.putExtra("taskId", bean.getInstanceId());
            // The status goes along so the detail screen knows the request's state.
            intent.putExtra("state", bean.getStatus());
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void onDelete(Object o, final int position) {

        WeiXiuGuanLiBean bean = (WeiXiuGuanLiBean) o;

        WeiXiuApiService apiService = ((WeiXiuGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        // Delete is sent with the bean's id and the current username.
        apiService.deleteWeiXiuGuanLi(bean.getId(), Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // On failure the row stays in the list and no message is shown.
                        if (result.getSuccess()) {

                            // The row is removed by object rather than by the position argument.
                            adapter.remove(bean);

                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onEdit(Object o, int position) {

        WeiXiuGuanLiBean bean = (WeiXiuGuanLiBean) o;
        // Same editor and extras as the "UNSTART" branch of onChildItemClick.
        Intent intent = new Intent(getActivity(), WeiXiuGuanLiEditActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        ((WeiXiuGuanLiActivity)getActivity()).setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The fragment is passed twice: once for row clicks and once as the ClickListener that
        // receives onDelete and onEdit.
        adapter = new RecyclerWeiXiuGuanLiAdapter(new ArrayList(), 3, this, this);
    }
}
