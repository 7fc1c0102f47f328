/*
 * Lists the scrapProcess entries for the current user and lets the user open, edit or delete them.
 * The adapter gets this fragment twice: once for row taps and once as the ClickListener for the
 * edit and delete actions. loadData fetches pages sorted by id into the inherited list. onDelete
 * calls the delete endpoint and removes the row only after the server reports success. Every
 * network call goes through the hosting ZiChanBaoSunActivity's Retrofit instance.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanBaoSunAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanBaoSunApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanBaoSunBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanBaoSunListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCBSManagerFragment extends BaseListFragment implements RecyclerZiChanBaoSunAdapter.ClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zcbsmanager, container, false);
    }

    @Override
    public void loadData(final boolean isLoadingMore) {
        // Each call resets defKey, user and sort keys in pageFiled, on load-more as well. Results
        // come newest first by id.
        pageFiled.put("defKey", "scrapProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .getZiChanBaoSunList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanBaoSunListStructure>(getActivity(),false) {
                    // On the main thread, records and total are stored before onLoadSuccess runs.
                    // A false success flag calls onLoadFail.
                    @Override
                    public void onSuccess(ZiChanBaoSunListStructure bean) {
                        if (bean.getSuccess()) {
                            records = bean.getRecords();
                            total = bean.getTotal();
                            onLoadSuccess(bean.getRows(), isLoadingMore, records);
                        } else
                            onLoadFail(true,0);
                    }
                });
    }

    @Override
    public void onChildItemClick(Object object) {
        ZiChanBaoSunBean data = (ZiChanBaoSunBean) object;
        // The literal comes first, so a null status falls through to the detail branch instead of
        // throwing. Only UNSTART rows open the edit screen.
        if ("UNSTART".equals(data.getStatus())) {
            Intent intent = new Intent(getActivity(), ZiChanBaoSunEditActivity.class);
            intent.putExtra("id", data.getId());
            startActivity(intent);
            ((ZiChanBaoSunActivity) getActivity()).setActivityInAnim();
        } else {
            // The detail screen also receives the status as state, alongside the instance id and
            // plain id.
            Intent intent = new Intent(getActivity(), ZiChanBaoSunXiangQingActivity.class);
            intent.putExtra("type", "MANAGER");
            intent.putExtra("taskId", data.getInstanceId());
            intent.putExtra("state", data.getStatus());
            intent.putExtra("id", data.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void setAdapter() {
        // Mode 3, and this fragment doubles as the ClickListener that receives onDelete and
        // onEdit.
        adapter = new RecyclerZiChanBaoSunAdapter(new ArrayList<ZiChanBaoSunBean>(), 3, this, this);
    }

    @Override
    public void onDelete(Object object, final int position) {
        // data is final because the subscriber's onSuccess needs it to find the row to remove. The
        // adapter row is removed by object, not by position.
        final ZiChanBaoSunBean data = (ZiChanBaoSunBean) object;
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .deleteZiChanBaoSun(data.getId(), Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On a false success flag the list stays unchanged and no message is
                        // shown.
                        if (bean.getSuccess()) {
                            adapter.remove(data);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void onEdit(Object object, final int position) {
        // Opens the edit screen with only the row id, without checking the row's status the way
        // onChildItemClick does.
        ZiChanBaoSunBean data = (ZiChanBaoSunBean) object;
        Intent intent = new Intent(getActivity(), ZiChanBaoSunEditActivity.class);
        intent.putExtra("id", data.getId());
        startActivity(intent);
        ((ZiChanBaoSunActivity) getActivity()).setActivityInAnim();
    }

}
