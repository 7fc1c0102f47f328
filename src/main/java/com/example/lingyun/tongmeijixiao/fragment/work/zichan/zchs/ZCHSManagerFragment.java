/*
 * Lists recovery records for the manager view, opens the right screen for a tapped record, and
 * deletes or edits records on request. loadData writes filter and sort keys into the inherited
 * pageFiled map and calls the list API through the host activity's Retrofit instance. The result
 * arrives on the main thread and is passed to onLoadSuccess. The fragment registers itself with
 * the adapter as the listener, so onChildItemClick, onDelete and onEdit are all driven by taps in
 * the list. Each of these methods casts getActivity() to ZiChanHuiShouActivity, so the fragment
 * must be hosted by that activity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanHuiShouAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanHuiShouBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanHuiShouListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCHSManagerFragment extends BaseListFragment implements RecyclerZiChanHuiShouAdapter.ClickListener {
    @Override
    public void setAdapter() {
        // The adapter starts with an empty list that loadData fills later. This fragment passes
        // the integer 3 and gives itself as both callback arguments, which is how the delete and
        // edit callbacks reach it.
        adapter = new RecyclerZiChanHuiShouAdapter(new ArrayList<>(), 3, this, this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new adapter is built each time the view is created, so the previous adapter and its
        // rows are replaced.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_zchsmanager, container, false);
        return view;
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // The same four keys are put on every call, so a refresh or a next-page load sends
        // identical filters. Records are sorted by "created", newest first, while any other
        // entries already in pageFiled are left as they are.
        pageFiled.put("defKey", "inputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort","created");
        pageFiled.put("dir","desc");

        ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanHuiShouApiService.class)
                .getZiChanHuiShouDaiChuLiList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanHuiShouListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanHuiShouListStructure structure) {
                        // Records and total are updated only when the response's success flag is
                        // true, and isRefresh is passed through unchanged. Otherwise
                        // onLoadFail(true, 0) runs and no rows are handed over.
                        if (structure.getSuccess()){
                            records = structure.getRecords();
                            total = structure.getTotal();
                            onLoadSuccess(structure.getRows(), isRefresh, records);
                        } else{
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object object) {
        ZiChanHuiShouBean zichanhuishou = (ZiChanHuiShouBean) object;
        // A record whose status is exactly "UNSTART" opens the edit screen with only its id. Any
        // other status, including null, opens the detail screen in "MANAGER" mode, which also
        // receives the process instance id as "taskId" and the status as "state".
        if ("UNSTART".equals(zichanhuishou.getCurrentStatus())){
            Intent intent = new Intent(getActivity(), ZiChanHuiShouEditActivity.class);
            intent.putExtra("id", zichanhuishou.getId());
            startActivity(intent);
            ((ZiChanHuiShouActivity)getActivity()).setActivityInAnim();
        } else{
            Intent intent = new Intent(getActivity(), ZiChanHuiShouXiangQingActivity.class);
            intent.putExtra("type", "MANAGER");
            intent.putExtra("taskId", zichanhuishou.getProcessInsId());
            intent.putExtra("state", zichanhuishou.getCurrentStatus());
            intent.putExtra("id", zichanhuishou.getId());
            startActivity(intent);
            // This branch uses the fragment's own setActivityInAnim, whereas the other branch
            // calls the one on the host activity.
            setActivityInAnim();
        }
    }

    @Override
    public void onDelete(Object object, final int position) {
        // The bean is final so the anonymous subscriber can remove this exact object once the
        // server answers.
        final ZiChanHuiShouBean zichanhuishou = (ZiChanHuiShouBean) object;
        ((ZiChanHuiShouActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanHuiShouApiService.class)
                .deleteZiChanHuiShou(zichanhuishou.getId(), Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // The row is removed and a short toast is shown only when the server
                        // reports success. If it does not, the list stays as it is and no message
                        // appears.
                        if (result.getSuccess()){
                            adapter.remove(zichanhuishou);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void onEdit(Object object, int position) {
        // Uses the same navigation as the "UNSTART" branch of onChildItemClick, so the status is
        // not checked here.
        ZiChanHuiShouBean zichanhuishou = (ZiChanHuiShouBean) object;
        Intent intent = new Intent(getActivity(), ZiChanHuiShouEditActivity.class);
        intent.putExtra("id", zichanhuishou.getId());
        startActivity(intent);
        ((ZiChanHuiShouActivity)getActivity()).setActivityInAnim();
    }

}
