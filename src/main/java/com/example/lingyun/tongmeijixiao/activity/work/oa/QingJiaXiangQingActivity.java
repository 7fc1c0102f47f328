package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiXiangQingFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLQingJiaXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class QingJiaXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_QingJiaGuanLi)
    TabLayout mTabLayout;
    @BindView(R.id.vp_QingJiaGuanLi)
    ViewPager mViewPager;

    //处理的TaskId
    private String mShenPiId;
    // 工作流TaskId
    private String mTaskId;
    //条目ID
    private String mId;
    private String mType;
    /**
     * Read only for MANAGER, where UNSTART limits the screen to the leave-detail tab.
     */
    private String mState;
    //流程实例ID
    private String mApplyId;
    /**
     * Passed unchanged to the approval fragment under the same key, like taskKey, path and path2.
     */
    private String mDefKey;
    private String taskKey;
    private String path,path2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_jia_xiang_qing);
        ButterKnife.bind(this);
        // initView needs the bound views, so it runs after ButterKnife.bind; an earlier call would
        // reach null tab and pager fields.
        initView();
        setListener();
    }
    private void initView() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mTaskId = intent.getStringExtra("taskId");
        mShenPiId = intent.getStringExtra("shenpiId");
        mId = intent.getStringExtra("id");
        mState = intent.getStringExtra("state");
        mApplyId = intent.getStringExtra("applyId");
        mDefKey = intent.getStringExtra("defKey");
        taskKey = intent.getStringExtra("taskKey");
        path = intent.getStringExtra("path");
        path2 = intent.getStringExtra("path2");
        List<Fragment> list_fragment = new ArrayList<>();
        List<String> list_Title = new ArrayList<>();
        // Every case adds to list_fragment and list_Title in the same order and the same number of
        // times, so page i and title i belong together.
        if (mType != null) {
            switch (mType) {
                //代办
                case "TODO":
                    //请假
                    Fragment qjglQingJiaXiangQingFragment = new QJGLQingJiaXiangQingFragment();
                    // The leave-detail fragment gets only the item id; unlike the approval
                    // fragments it is not given retrofit.
                    Bundle dataToFragment = new Bundle();
                    dataToFragment.putString("id",mId);
                    qjglQingJiaXiangQingFragment.setArguments(dataToFragment);

                    //审批信息
                    ShenPiXiangQingFragment shenPiXiangQingFragment = new ShenPiXiangQingFragment();
                    Bundle dataToFragment1 = new Bundle();
                    dataToFragment1.putString("taskId", mTaskId);
                    shenPiXiangQingFragment.setArguments(dataToFragment1);
                    // retrofit is passed as it stands when initView runs; if it has not been set
                    // yet the fragment receives null.
                    shenPiXiangQingFragment.setRetrofit(retrofit);


                    //审批
                    ShenPiFragment shenPiFragment = new ShenPiFragment();
                    // The approval fragment also reads key taskId, but here it holds the shenpiId
                    // extra, not the taskId extra given to the approval-detail tab.
                    Bundle dataToFragment2 = new Bundle();
                    dataToFragment2.putString("applyId", mApplyId);
                    //任务ID
                    dataToFragment2.putString("taskId", mShenPiId);
                    //流程key
                    dataToFragment2.putString("defKey", mDefKey);
                    dataToFragment2.putString("taskKey",taskKey);
                    dataToFragment2.putString("path",path);
                    dataToFragment2.putString("path2",path2);
                    shenPiFragment.setArguments(dataToFragment2);
                    shenPiFragment.setRetrofit(retrofit);
                    shenPiFragment.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String type, boolean isSuccess) {
                            // The screen closes only when the fragment reports success with a
                            // non-empty type; a failure or an empty type keeps it open.
                            if(!TextUtils.isEmpty(type) && isSuccess){
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    });

                    list_fragment.add(qjglQingJiaXiangQingFragment);
                    list_fragment.add(shenPiXiangQingFragment);
                    list_fragment.add(shenPiFragment);
                    list_Title.add("请假详情");
                    list_Title.add("审批详情");
                    list_Title.add("审批");

                    mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(2)));
                    break;
                //已办
                case "DONE":
                    Fragment qjglQingJiaXiangQingFragment1 = new QJGLQingJiaXiangQingFragment();
                    Bundle dataToFragment4 = new Bundle();
                    dataToFragment4.putString("id",mId);
                    qjglQingJiaXiangQingFragment1.setArguments(dataToFragment4);

                    //审批详情
                    ShenPiXiangQingFragment shenPiXiangQingFragment1 = new ShenPiXiangQingFragment();
                    Bundle dataToFragment5 = new Bundle();
                    dataToFragment5.putString("taskId", mTaskId);
                    shenPiXiangQingFragment1.setArguments(dataToFragment5);
                    shenPiXiangQingFragment1.setRetrofit(retrofit);
                    list_fragment.add(qjglQingJiaXiangQingFragment1);
                    list_fragment.add(shenPiXiangQingFragment1);
                    list_Title.add("请假详情");
                    list_Title.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(1)));
                    break;
                //管理
                case "MANAGER":
                    // A null state takes the else branch, so it gets the same two-tab layout as
                    // any state other than UNSTART.
                    if (mState!=null && mState.equals("UNSTART")){
                        Fragment qjglQingJiaXiangQingFragment3 = new QJGLQingJiaXiangQingFragment();
                        Bundle dataToFragment7 = new Bundle();
                        dataToFragment7.putString("id",mId);
                        qjglQingJiaXiangQingFragment3.setArguments(dataToFragment7);
                        list_fragment.add(qjglQingJiaXiangQingFragment3);
                        list_Title.add("请假详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(0)));
                    }else {
                        Fragment qjglQingJiaXiangQingFragment3 = new QJGLQingJiaXiangQingFragment();
                        Bundle dataToFragment6 = new Bundle();
                        dataToFragment6.putString("id",mId);
                        qjglQingJiaXiangQingFragment3.setArguments(dataToFragment6);
                        ShenPiXiangQingFragment shenPiXiangQingFragment2 = new ShenPiXiangQingFragment();
                        Bundle dataToFragment8 = new Bundle();
                        dataToFragment8.putString("taskId", mTaskId);
                        shenPiXiangQingFragment2.setArguments(dataToFragment8);
                        shenPiXiangQingFragment2.setRetrofit(retrofit);
                        list_fragment.add(qjglQingJiaXiangQingFragment3);
                        list_fragment.add(shenPiXiangQingFragment2);
                        list_Title.add("请假详情");
                        list_Title.add("审批详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(list_Title.get(1)));
                    }
                    break;
            }
        }
        // setupWithViewPager links selection both ways, so a swipe selects the matching tab and a
        // tap changes the page; it also rebuilds the tab strip from the adapter, so the titles
        // shown come from the adapter's page titles.
        TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), list_fragment, list_Title);
        mViewPager.setAdapter(tabViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // Back closes the screen and then calls setActivityOutAnim, the same pair used
                // after a successful approval.
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
