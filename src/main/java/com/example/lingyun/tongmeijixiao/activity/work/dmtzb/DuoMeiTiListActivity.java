/*
 * Shows a horizontal strip of live-course types loaded from the server above a DMTZBMainFragment,
 * and broadcasts the chosen type over EventBus. onCreate binds the views, starts the request in
 * initView and wires the back button. On a successful reply, the main-thread callback passes the
 * rows to loadData, which puts an "all" entry first, builds the adapter and adds the fragment if
 * it is not already there. Tapping a tab posts a RefreshPublishCourseMessage carrying that tab's
 * id to any EventBus subscriber.
 */
package com.example.lingyun.tongmeijixiao.activity.work.dmtzb;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.PublishCourseTypeAdapter;
import com.example.lingyun.tongmeijixiao.apis.PublishCourseApiService;
import com.example.lingyun.tongmeijixiao.beans.GetLiveType;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.RefreshPublishCourseMessage;
import com.example.lingyun.tongmeijixiao.beans.structure.GetLiveTypeStructure;
import com.example.lingyun.tongmeijixiao.fragment.dmtzb.DMTZBMainFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DuoMeiTiListActivity extends BaseActivity implements View.OnClickListener, PublishCourseTypeAdapter.PublishCourseClickListener {

    @BindView(R.id.publish_tab)
    RecyclerView publishTab;
    @BindView(R.id.back)
    ImageView back;

    private PublishCourseTypeAdapter publishCourseTypeAdapter;

    /**
     * Passed to the adapter as its starting position and never changed here; 0 is the index of the
     * prepended 全部 entry.
     */
    private int mPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duo_mei_ti_list);
        // Binding must come before initView and setListener, because both use publishTab and back.
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {

        // The request runs on the IO scheduler and the callback on the main thread; when
        // getSuccess is false nothing is built, so there are no tabs and no fragment.
        retrofit.create(PublishCourseApiService.class)
                .getLiveTypeList()
                .subscribeOn(Schedulers.io())                   // 指定 subscribe() 发生在 IO 线程
                .observeOn(AndroidSchedulers.mainThread())      // 指定 Subscriber 的回调发生在主线程
                .subscribe(new BaseSubscriber<GetLiveTypeStructure>(DuoMeiTiListActivity.this, false) {
                    @Override
                    public void onSuccess(GetLiveTypeStructure structure) {
                        if (structure.getSuccess()) {
                            loadData(structure.getRows());
                        }
                    }
                });
    }

    private void loadData(List<GetLiveType> list) {
        // A fresh list puts the 全部 entry at index 0 ahead of the server rows, so 3 server types
        // give 4 tabs.
        List<GetLiveType> types = new ArrayList<>();
        GetLiveType type = new GetLiveType();
        type.setTypeName("全部");
        // The id is the literal string "null", not a Java null, and that string is what
        // onItemClick posts when the first tab is tapped.
        type.setId("null");
        types.add(type);
        for (GetLiveType getLiveType : list) {
            types.add(getLiveType);
        }
        publishCourseTypeAdapter = new PublishCourseTypeAdapter(this, types, mPosition);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        publishTab.setLayoutManager(layoutManager);
        publishTab.setAdapter(publishCourseTypeAdapter);
        publishCourseTypeAdapter.setItemClickListener(this);

        // The check keeps the fragment from being added twice, for example when the fragment
        // manager has already restored it in the container.
        if (getSupportFragmentManager().findFragmentById(R.id.rl_dmtzb_content) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.rl_dmtzb_content, new DMTZBMainFragment());
            // commitAllowingStateLoss does not throw if the network callback arrives after the
            // activity state has been saved.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void onItemClick(Object object, int position) {
        // The cast relies on the adapter handing back the GetLiveType at the tapped position; the
        // message carries the constant 1 and that type's id.
        GetLiveType type = (GetLiveType) object;
        EventBus.getDefault().post(new RefreshPublishCourseMessage(1, type.getId()));
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
