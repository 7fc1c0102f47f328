/*
 * Pages through the notices of one type. The host sets typeId with setTypeId; loadData then puts
 * the user name and typeId into the inherited pageFiled map and requests the list through the
 * Retrofit instance of the host NoticeDataActivity, working on the IO thread and delivering on the
 * main thread. A successful reply hands its rows to onLoadSuccess; a reply with a false success
 * flag goes to onLoadFail. Tapping a notice opens MessageDetailActivity with type "notice" and the
 * notice id.
 */
package com.example.lingyun.tongmeijixiao.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.message.MessageDetailActivity;
import com.example.lingyun.tongmeijixiao.activity.message.NoticeDataActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerMessageAdapter;
import com.example.lingyun.tongmeijixiao.apis.NoticeApiService;
import com.example.lingyun.tongmeijixiao.beans.NoticeBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NoticeFragment extends BaseListFragment {
    /**
     * Must be set before loadData runs, or the request carries a null typeId.
     */
    private String typeId;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_notice, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void loadData(final boolean refresh) {
        // put replaces any earlier value under the same key, so each load sends the current user
        // name and typeId.
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("typeId", typeId);
        ((NoticeDataActivity) getActivity()).getAppComponent().getRetrofit()
                .create(NoticeApiService.class)
                .getTongZhiGongGaoList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeListStructure>(this.getActivity(), false) {
                    @Override
                    public void onSuccess(NoticeListStructure structure) {
                        if (structure.getSuccess()) {
                            // total is the server's count of all rows, so the next page loads
                            // while fewer are shown; records equals it.
                            NoticeFragment.this.total = structure.getTotal();
                            NoticeFragment.this.records = NoticeFragment.this.total;
                            NoticeFragment.this.onLoadSuccess(structure.getRows(), refresh, NoticeFragment.this.records);
                        } else {
                            // Errors from the request itself are not handled here and are left to
                            // BaseSubscriber's own handling.
                            NoticeFragment.this.onLoadFail(true, 0);
                        }
                    }
                });

    }

    @Override
    public void onChildItemClick(Object obj) {
        // Assumes the adapter passes a NoticeBean; any other object throws ClassCastException.
        NoticeBean noticeDataBean = (NoticeBean) obj;
        Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
        // The detail screen receives the kind of message under "type" and the notice id under
        // "id".
        intent.putExtra("type", "notice");
        intent.putExtra("id", noticeDataBean.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        this.adapter = new RecyclerMessageAdapter(new ArrayList(), 0, NoticeFragment.this);
    }
}
