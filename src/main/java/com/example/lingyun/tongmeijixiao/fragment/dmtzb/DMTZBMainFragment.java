/*
 * Shows a paged list of live-stream entries on top of BaseListFragment. loadData asks the Retrofit
 * PublishCourseApiService for a page using the shared pageFiled query map and fixed sort and
 * filter keys, then hands the rows to onLoadSuccess. An EventBus subscription, registered in
 * onCreateView and removed in onDestroyView, lets the host change the live_type filter and reload
 * from scratch. Tapping a row opens DuoMeiTiZhiBoActivity for that row's id.
 */
package com.example.lingyun.tongmeijixiao.fragment.dmtzb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.dmtzb.DuoMeiTiListActivity;
import com.example.lingyun.tongmeijixiao.activity.work.dmtzb.DuoMeiTiZhiBoActivity;
import com.example.lingyun.tongmeijixiao.adapter.PublishCourseListAdapter;
import com.example.lingyun.tongmeijixiao.apis.PublishCourseApiService;
import com.example.lingyun.tongmeijixiao.beans.LiveDetaList;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.RefreshPublishCourseMessage;
import com.example.lingyun.tongmeijixiao.beans.structure.LiveDetaListStructure;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 多媒体推直播的MainFragment
 */
public class DMTZBMainFragment extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with unregister in onDestroyView, so each view creation registers once and
        // EventBus never sees a double registration.
        EventBus.getDefault().register(this);
        setAdapter();
        return inflater.inflate(R.layout.fragment_dmtzbmain, container, false);
    }

    //接收来自Activity发送来的消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(RefreshPublishCourseMessage event) {
        // Events carrying any code other than 1 are ignored.
        if (event.getEventCode() == 1) {
            // The id is compared with the text "null", not with a Java null. For example, "3" sets
            // live_type=3 and "null" removes the filter; a real null id would throw
            // NullPointerException here.
            if (!event.getmId().equals("null")) {
                pageFiled.put("live_type", event.getmId());
                // true reloads as a refresh, so the new filter applies from the first page rather
                // than appending to the old results.
                loadData(true);
            } else {
                pageFiled.remove("live_type");
                loadData(true);
            }
        }
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // These three keys are rewritten on every call, so each request sorts by id descending and
        // asks for live_enabled=1, plus whatever paging and live_type keys pageFiled already
        // holds.
        pageFiled.put("sort", "id");
        pageFiled.put("live_enabled", "1");
        pageFiled.put("dir", "desc");

        ((DuoMeiTiListActivity) getActivity()).getAppComponent().getRetrofit().create(PublishCourseApiService.class)
                .getGoldDetail(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<LiveDetaListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(LiveDetaListStructure liveDetaListStructure) {
                        if (liveDetaListStructure.getSuccess()) {
                            // records is the size of this page and total is the server's overall
                            // count. For example, 10 rows with total 35 means more pages remain.
                            records = liveDetaListStructure.getRows().size();
                            total = liveDetaListStructure.getTotal();
                            onLoadSuccess(liveDetaListStructure.getRows(), isRefresh, records);
                        } else {
                            // A response with success false is reported as a failure whether it
                            // was a refresh or a next-page load.
                            onLoadFail(true, 0);
                        }
                    }

                });
    }

    @Override
    public void onChildItemClick(Object data) {
        LiveDetaList liveDetaList= (LiveDetaList) data;
        Intent intent=new Intent(getActivity(),DuoMeiTiZhiBoActivity.class);
        // The detail screen reads the entry's id under the key "playId".
        intent.putExtra("playId",liveDetaList.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        // The adapter starts empty; rows arrive only through loadData.
        adapter = new PublishCourseListAdapter<LiveDetaList>(getContext(),new ArrayList<LiveDetaList>(),0, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
