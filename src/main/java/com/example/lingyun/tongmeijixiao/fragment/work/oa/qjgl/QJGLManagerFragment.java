/*
 * Lists the current user's QingJia entries and lets each row be opened, edited or deleted.
 * loadData fetches pages newest id first through the host activity's Retrofit service and feeds
 * them to the BaseListFragment paging. onChildItemClick routes a tap by the row's status. onEdit
 * and onDelete come from RecyclerQingJiaGuanLiAdapter.ClickListener, which is wired by passing
 * this fragment in setAdapter. Every network call, and the animation calls in the edit paths, cast
 * getActivity() to QingJiaGuanLiActivity, so the fragment only works inside that activity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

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
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerQingJiaGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QJGLManagerFragment extends BaseListFragment implements BaseRecylerAdapter.ItemClickListener,RecyclerQingJiaGuanLiAdapter.ClickListener {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_qjglmanager, container, false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Unlike the done list, no defKey is sent and rows sort by id, descending. The keys are
        // put again on every call, so each page request carries the same filter.
        pageFiled.put("_username_",Constant._USERNAME_);
        pageFiled.put("sort","id");
        pageFiled.put("dir","desc");
        ((QingJiaGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .getQingJiaList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(QingJiaListStructure qingJiaListStructure) {
                        // On an unsuccessful flag, onLoadFail(true, 0) is reported instead of
                        // rows, and records and total keep their previous values.
                        if(qingJiaListStructure.getSuccess()){
                            records = qingJiaListStructure.getRows().size();
                            total = qingJiaListStructure.getTotal();
                            onLoadSuccess(qingJiaListStructure.getRows(),isRefresh,records);
                        }else {
                            onLoadFail(true,0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object bean) {
        QingJiaGuanLiBean beans = (QingJiaGuanLiBean) bean;
        // Comparing from the literal side means a null status falls through to the detail branch
        // instead of throwing. A row still at UNSTART opens directly in the editor. Any other
        // status opens the detail screen, with the status passed as "state".
        if("UNSTART".equals(beans.getStatus())){
            Intent intent = new Intent(getActivity(), QingJiaEditActivity.class);
            intent.putExtra("id",beans.getId());
            startActivity(intent);

            ((QingJiaGuanLiActivity)getActivity()).setActivityInAnim();
        }else {
            Intent intent = new Intent(getActivity(), QingJiaXiangQingActivity.class);
            intent.putExtra("type","MANAGER");
            intent.putExtra("taskId",beans.getProcessInsId());
            intent.putExtra("state",beans.getStatus());
            intent.putExtra("id",beans.getId());
            startActivity(intent);

            // This is the fragment's own inherited setActivityInAnim, while the edit branch calls
            // the host activity's method of the same name.
            setActivityInAnim();
        }
    }

    /**
     * The row is removed by its item after the server replies, as rows may have moved meanwhile.
     */
    @Override
    public void onDelete(Object bean, final int position) {
        // The delete request carries the row's id and the current username.
        QingJiaGuanLiBean beans = (QingJiaGuanLiBean) bean;

        ((QingJiaGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .deleteQingJia(beans.getId(),Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseBean baseStructure) {
                        // Only a reply flagged successful removes the row and shows the toast.
                        // Otherwise the row stays and nothing is shown.
                        if(baseStructure.getSuccess()){
                            adapter.remove(beans);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Opens the editor for any row, whatever its status, unlike a plain tap, which edits only
     * UNSTART rows.
     */
    @Override
    public void onEdit(Object bean, int position) {
        QingJiaGuanLiBean beans = (QingJiaGuanLiBean) bean;
        Intent intent = new Intent(getActivity(), QingJiaEditActivity.class);
        intent.putExtra("id",beans.getId());
        startActivity(intent);

        ((QingJiaGuanLiActivity)getActivity()).setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // Passing this as the last argument makes this fragment the ClickListener that receives
        // onDelete and onEdit from the rows.
        adapter = new RecyclerQingJiaGuanLiAdapter(new ArrayList<QingJiaGuanLiBean>(),3,this,this);
    }
}
