/*
 * Loads a page-based list of the current user's requests, newest first, through the host
 * activity's Retrofit client, and feeds the results to the base list fragment's load callbacks.
 * The adapter made in onCreateView sends delete and edit clicks back here. A delete calls the
 * server and drops the row only after a success reply. An edit launches StartProcessActivity with
 * the exchange-schedule process values. Each call casts the host to TiaoKeShenQingActivity, so the
 * fragment must be attached to that activity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq;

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
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeShenQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerTiaoKeShenQingAdapter;
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeShenQingBean;
import com.example.lingyun.tongmeijixiao.beans.structure.TiaoKeDaiKeShenQingListStructure;
import com.example.lingyun.tongmeijixiao.utils.ButtonUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * List of requests loaded through getTiaoKeShenQingList. Rows can be deleted, or reopened in the
 * process screen. It differs from TKSQDoneFragment in the list and delete calls and the process
 * it starts.
 */
public class TKSQTodoFragment extends BaseListFragment  implements RecyclerTiaoKeShenQingAdapter.ClickListener {


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Building the adapter before the layout is returned means it already exists when any load
        // callback reaches it.
        setAdapter();
        return inflater.inflate(R.layout.fragment_tksqtodo, container, false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Each load rewrites the sort direction and user name in the shared request fields and
        // leaves the map's other entries unchanged.
        pageFiled.put("dir", "desc");
        pageFiled.put("_username_", Constant._USERNAME_);
        ((TiaoKeShenQingActivity) getActivity()).getAppComponent().getRetrofit().create(JiaoWuApiService.class).getTiaoKeShenQingList(pageFiled).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TiaoKeDaiKeShenQingListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(TiaoKeDaiKeShenQingListStructure result) {
                        // The network call runs on the IO scheduler and this callback on the main
                        // thread, so the adapter is updated on the UI thread. For example, 10 rows
                        // with a total of 35 give records 10 and total 35.
                        if (result.getSuccess()) {
                            records = result.getRows().size();
                            total = result.getTotal();
                            onLoadSuccess(result.getRows(), isRefresh, records);
                        } else {
                            // A reply with success false is passed on as a failed load with a
                            // count of 0.
                            onLoadFail(true, 0);
                        }
                    }
                });

    }

    @Override
    public void onDelete(Object data, int position) {
        // Declared final so the subscriber below can remove this same bean after the server
        // replies.
        final TiaoKeDaiKeShenQingBean daiKeShenQingBean = (TiaoKeDaiKeShenQingBean) data;
        ((TiaoKeShenQingActivity) getActivity()).getAppComponent().getRetrofit().create(JiaoWuApiService.class).deleteTiaoKeShenQing(daiKeShenQingBean.getId()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        // Only a success reply removes the row and shows the toast, and any other
                        // reply keeps the list as it was.
                        if (result.getSuccess()) {
                            adapter.remove(daiKeShenQingBean);
                            Toast.makeText(TKSQTodoFragment.this.getActivity(),"删除成功",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onEdit(Object data, int position) {
        final TiaoKeDaiKeShenQingBean daiKeShenQingBean = (TiaoKeDaiKeShenQingBean) data;
        // A tap that ButtonUtils flags as a fast repeat is ignored, so one tap starts one process
        // screen.
        if (!ButtonUtils.isFastDoubleClick()){
            Intent intent = new Intent(getActivity(), StartProcessActivity.class);
            // The process key, the request id and the two path values are what
            // StartProcessActivity receives for this exchange-schedule request.
            intent.putExtra("defkey","exchangeScheduleProcess");
            intent.putExtra("applyId", daiKeShenQingBean.getId());
            intent.putExtra("path","tmjx-jw-rest");
            intent.putExtra("path2","exchange-schedule");
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerTiaoKeShenQingAdapter(new ArrayList<>(), 3, this, this);
    }

    @Override
    public void onChildItemClick(Object data) {

    }
}
