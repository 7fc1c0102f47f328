/*
 * Lists the current user's purchase requests and lets them open, edit or delete one. loadData
 * sends pageFiled to getCaiGouList, and the adapter gets this fragment both as item-click target
 * and as its ClickListener, so it can call onDelete and onEdit. Tapping a row still waiting for
 * evaluation goes to the edit screen, and any other row goes to the detail screen. Every network
 * call takes its Retrofit instance from the host, which must be a CaiGouGuanLiActivity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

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
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerCaiGouGuanLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件描述：采购管理 状态
 */

public class CGGLManagerFragment extends BaseListFragment implements RecyclerCaiGouGuanLiAdapter.ClickListener{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_cgglmanager, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        pageFiled.put("defKey", "purchaseApplyProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        // Sorted by purchase_id rather than by startTime as in CGGLDoneFragment, so the highest
        // purchase id comes first.
        pageFiled.put("sort", "purchase_id");
        pageFiled.put("dir", "desc");

        ((CaiGouGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                .getCaiGouList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(CaiGouListStructure structure) {
                        if (structure.getSuccess()){
                            records = structure.getRecords();
                            total = structure.getTotal();

                            onLoadSuccess(structure.getRows(),isRefresh,records);
                        }else{
                            onLoadFail(true,0);
                        }
                    }
                });
    }

    @Override
    public void setAdapter() {
        // Passing this as the last argument wires the delete and edit callbacks below; the done
        // list passes null there.
        adapter = new RecyclerCaiGouGuanLiAdapter(new ArrayList<CaiGouDetailBean>(), 3, this,this);
    }

    @Override
    public void onChildItemClick(Object o) {
        CaiGouDetailBean caiGouDetailBean = (CaiGouDetailBean) o;
        // The literal is on the left, so a null status falls to the else branch. For example,
        // status UNASSESS opens CaiGouEditActivity with only the id, while a null status or any
        // other status opens the detail screen.
        if ("UNASSESS".equals(caiGouDetailBean.getStatus())) {
            //未评估
            Intent intent = new Intent(getActivity(), CaiGouEditActivity.class);
            intent.putExtra("id", caiGouDetailBean.getId());
            startActivity(intent);
            ((CaiGouGuanLiActivity)getActivity()).setActivityInAnim();
        } else {
            Intent intent = new Intent(getActivity(), CaiGouXiangQingActivity.class);
            intent.putExtra("type","MANAGER");
            // The detail screen gets the instance id as taskId plus the status; the done list
            // sends the process instance id and the business key instead.
            intent.putExtra("taskId",caiGouDetailBean.getInstanceId());
            intent.putExtra("state",caiGouDetailBean.getStatus());
            intent.putExtra("id",caiGouDetailBean.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void onDelete(Object o, final int position) {
        CaiGouDetailBean caiGouDetailBean = (CaiGouDetailBean) o;
        ((CaiGouGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                .deleteCaiGou(caiGouDetailBean.getId(),Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // The row is removed only after the server reports success; an
                        // unsuccessful reply leaves the list unchanged and shows no message.
                        if (baseBean.getSuccess()){
                            adapter.remove(caiGouDetailBean);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onEdit(Object o, int position) {
        // Opens the same edit screen as tapping an unevaluated row, passing only the purchase id.
        CaiGouDetailBean caiGouDetailBean = (CaiGouDetailBean) o;
        Intent intent = new Intent(getActivity(), CaiGouEditActivity.class);
        intent.putExtra("id", caiGouDetailBean.getId());
        startActivity(intent);
        ((CaiGouGuanLiActivity)getActivity()).setActivityInAnim();
    }
}
