package com.example.lingyun.tongmeijixiao.activity.work.zichan;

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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs.ZCHSXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class ZiChanHuiShouXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_ZiChanHuiShou)
    TabLayout mTabLayout;
    @BindView(R.id.vp_ZiChanHuiShou)
    ViewPager mViewPager;
    // 审批ID
    private String mShenPiId;
    /**
     * Passed as "id" to whichever ZCHSXiangQingFragment the chosen case builds.
     */
    private String mId;
    // 申请Id
    private String mApplyId;
    private String mDefKey;
    private String taskKey;
    private String path;
    private String path2;
    /**
     * Read only in the MANAGER case, where "UNSTART" drops the approval-detail tab.
     */
    private String mState;
    // 类型
    private String mType;
    // 审批ID
    private String mTaskId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_hui_shou_xiang_qing);
        ButterKnife.bind(this);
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
        // Every extra is read with getStringExtra, so an absent one is null and is passed into the
        // bundles as null.
        mDefKey = intent.getStringExtra("defKey");
        taskKey = intent.getStringExtra("taskKey");
        path = intent.getStringExtra("path");
        path2 = intent.getStringExtra("path2");
        // Fragments and titles are parallel lists: the item at index i in one matches the item at
        // index i in the other, and each case appends to both in the same order.
        List<Fragment> mlistFragments = new ArrayList<>();
        List<String> mListTitle = new ArrayList<>();
        // The null check is needed because switching on a null String throws NullPointerException.
        if (mType != null) {
            switch (mType) {
                // Three tabs: detail, approval history, and the approval action.
                case "TODO":
                    Fragment todoZichan = new ZCHSXiangQingFragment();
                    Bundle todoBundle = new Bundle();
                    todoBundle.putString("id", mId);
                    todoBundle.putString("state", "TODO");
                    todoZichan.setArguments(todoBundle);

                    ShenPiXiangQingFragment todoShenPi = new ShenPiXiangQingFragment();
                    Bundle fragbundle = new Bundle();
                    fragbundle.putString("taskId", mTaskId);
                    todoShenPi.setArguments(fragbundle);
                    todoShenPi.setRetrofit(retrofit);
                    todoShenPi.setZiChan(true);

                    ShenPiFragment todoFrag = new ShenPiFragment();
                    Bundle todoFragBundle = new Bundle();
                    todoFragBundle.putString("applyId", mApplyId);
                    todoFragBundle.putString("taskId", mShenPiId);
                    todoFragBundle.putString("defKey", mDefKey);
                    todoFragBundle.putString("taskKey", taskKey);
                    todoFragBundle.putString("path", path);
                    todoFragBundle.putString("path2", path2);
                    todoFrag.setArguments(todoFragBundle);
                    todoFrag.setRetrofit(retrofit);
                    // Closes this screen only when json is non-empty and isFinished is true;
                    // otherwise the user stays on the tabs.
                    todoFrag.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String json, boolean isFinished) {
                            if (! TextUtils.isEmpty(json)) {
                                if (isFinished) {
                                    finish();
                                    setActivityOutAnim();
                                }
                            }
                        }
                    });
                    mlistFragments.add(todoZichan);
                    mlistFragments.add(todoShenPi);
                    mlistFragments.add(todoFrag);
                    mListTitle.add("资产详情");
                    mListTitle.add("审批详情");
                    mListTitle.add("审批");
                    // setupWithViewPager below removes these hand-added tabs and rebuilds the tabs
                    // from the adapter's pages, so the lists decide what actually shows.
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(2)));
                    break;
                // DONE and LIST differ only in the state string given to the detail fragment.
                // Neither has the approval action tab.
                case "DONE":
                    Fragment doneZichan = new ZCHSXiangQingFragment();
                    Bundle doneBundle = new Bundle();
                    doneBundle.putString("id", mId);
                    doneBundle.putString("state", "DONE");
                    doneZichan.setArguments(doneBundle);

                    ShenPiXiangQingFragment doneShenPi = new ShenPiXiangQingFragment();
                    Bundle doneFragbundle = new Bundle();
                    doneFragbundle.putString("taskId", mTaskId);
                    doneShenPi.setArguments(doneFragbundle);
                    doneShenPi.setRetrofit(retrofit);
                    doneShenPi.setZiChan(true);

                    mlistFragments.add(doneZichan);
                    mlistFragments.add(doneShenPi);
                    mListTitle.add("资产详情");
                    mListTitle.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(1)));
                    break;
                case "LIST":
                    Fragment listZichan = new ZCHSXiangQingFragment();
                    Bundle listBundle = new Bundle();
                    listBundle.putString("id", mId);
                    listBundle.putString("state", "LIST");
                    listZichan.setArguments(listBundle);

                    ShenPiXiangQingFragment listShenPi = new ShenPiXiangQingFragment();
                    Bundle listFragbundle = new Bundle();
                    listFragbundle.putString("taskId", mTaskId);
                    listShenPi.setArguments(listFragbundle);
                    listShenPi.setRetrofit(retrofit);
                    listShenPi.setZiChan(true);

                    mlistFragments.add(listZichan);
                    mlistFragments.add(listShenPi);
                    mListTitle.add("资产详情");
                    mListTitle.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(1)));
                    break;
                // The null-safe comparison is used because state may be absent. UNSTART shows only
                // the detail tab; any other state, including null, also shows the approval
                // history.
                case "MANAGER":
                    if (mState != null && mState.equals("UNSTART")) {
                        Fragment managerStartZichan = new ZCHSXiangQingFragment();
                        Bundle managerStartBundle = new Bundle();
                        managerStartBundle.putString("id", mId);
                        managerStartBundle.putString("state", "MANAGER");
                        managerStartZichan.setArguments(managerStartBundle);

                        mlistFragments.add(managerStartZichan);
                        mListTitle.add("资产详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(0)));
                    } else {
                        Fragment managerZichan = new ZCHSXiangQingFragment();
                        Bundle managerBundle = new Bundle();
                        managerBundle.putString("id", mId);
                        managerBundle.putString("state", "MANAGER");
                        managerZichan.setArguments(managerBundle);

                        ShenPiXiangQingFragment managerShenPi = new ShenPiXiangQingFragment();
                        Bundle managerFragbundle = new Bundle();
                        managerFragbundle.putString("taskId", mTaskId);
                        managerShenPi.setArguments(managerFragbundle);
                        managerShenPi.setRetrofit(retrofit);
                        managerShenPi.setZiChan(true);

                        mlistFragments.add(managerZichan);
                        mlistFragments.add(managerShenPi);
                        mListTitle.add("资产详情");
                        mListTitle.add("审批详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(mListTitle.get(1)));
                    }
                    break;
            }
        }
        // Runs for every type, including when the lists are empty. getSupportFragmentManager ties
        // the pages to this activity's lifecycle.
        TabViewPagerAdapter mTabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), mlistFragments, mListTitle);
        mViewPager.setAdapter(mTabViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Closes first and then applies the exit animation, the same order as the approval
            // callback above.
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }


}
