/*
 * Lists the asset transfer requests the current user manages, newest first, and lets each row be
 * opened, edited or deleted. loadData fills the inherited query map and requests one page from the
 * server. A successful response goes to onLoadSuccess and a failed one goes to onLoadFail. The
 * adapter reports row taps back through onChildItemClick, onEdit and onDelete, which open the edit
 * or detail screen or call the delete endpoint. The host activity must be a ZiChanDiaoBoActivity,
 * because the Retrofit instance, and some of the transition animations, are reached by casting
 * getActivity() to it.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanDiaoBoAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCDBManagerFragment extends BaseListFragment implements RecyclerZiChanDiaoBoAdapter.ClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new, empty adapter is created each time the view is created, and the rows arrive later
        // through loadData.
        setAdapter();
        return inflater.inflate(R.layout.fragment_zcdbmanager, container, false);
    }

    @Override
    public void loadData(final boolean refresh) {
        // The same four keys are written on every call, so repeated loads overwrite them instead
        // of adding entries. Sorting is by the created field, in descending order.
        pageFiled.put("defKey", "exchangeProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "created");
        pageFiled.put("dir", "desc");
        ((ZiChanDiaoBoActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanDiaoBoApiService.class)
                .getZiChanDiaoBoDaiChuLiList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDiaoBoListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanDiaoBoListStructure baseStructure) {
                        // A response whose success flag is false is handled as a failed load,
                        // always with the arguments true and 0, whatever else the server sent.
                        if (baseStructure.getSuccess()) {
                            // records and total are saved into inherited fields before the rows
                            // are handed to onLoadSuccess, which also receives records.
                            records = baseStructure.getRecords();
                            total = baseStructure.getTotal();
                            onLoadSuccess(baseStructure.getRows(), refresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }

                    }
                });
    }

    @Override
    public void onChildItemClick(Object object) {
        ZiChanDiaoBoBean zichan = (ZiChanDiaoBoBean) object;
        // Only a request whose status is exactly UNSTART opens the edit screen by id. Every other
        // status, null included, opens the detail screen in MANAGER mode.
        if ("UNSTART".equals(zichan.getCurrentStatus())) {
            Intent intent = new Intent(getActivity(), ZiChanDiaoBoEditActivity.class);
            intent.putExtra("id", zichan.getId());
            startActivity(intent);
            ((ZiChanDiaoBoActivity) getActivity()).setActivityInAnim();
        } else {
            Intent intent = new Intent(getActivity(), ZiChanDiaoBoXiangQingActivity.class);
            // On the detail screen the MANAGER type marks this entry point, taskId carries the
            // process instance id and state carries the raw status.
            intent.putExtra("type", "MANAGER");
            intent.putExtra("taskId", zichan.getProcessInsId());
            intent.putExtra("state", zichan.getCurrentStatus());
            intent.putExtra("id", zichan.getId());
            startActivity(intent);
            setActivityInAnim();
        }

    }

    @Override
    public void setAdapter() {
        // Passes mode 3 and registers this fragment twice, the second time as the
        // RecyclerZiChanDiaoBoAdapter.ClickListener that receives onEdit and onDelete.
        adapter = new RecyclerZiChanDiaoBoAdapter(new ArrayList(), 3, this, this);
    }

    @Override
    public void onDelete(Object object, final int position) {
        // position is not used, because the row is later removed by its object.
        ZiChanDiaoBoBean zichan = (ZiChanDiaoBoBean) object;
        ((ZiChanDiaoBoActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanDiaoBoApiService.class)
                .deleteZiChanDiaoBo(zichan.getId(), Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseStructure) {
                        // When success is false, this callback does nothing more and the row stays
                        // in the list.
                        if (baseStructure.getSuccess()) {
                            // The row is removed only after the server reports success.
                            adapter.remove(zichan);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onEdit(Object object, int position) {
        // Opens the edit screen by id whatever the request's status, unlike onChildItemClick,
        // which checks for UNSTART first.
        ZiChanDiaoBoBean zichan = (ZiChanDiaoBoBean) object;
        Intent intent = new Intent(getActivity(), ZiChanDiaoBoEditActivity.class);
        intent.putExtra("id", zichan.getId());
        startActivity(intent);
        ((ZiChanDiaoBoActivity) getActivity()).setActivityInAnim();
    }
}
