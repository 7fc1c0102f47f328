/*
 * Shows one asset-requisition record as a row of tabs over a ViewPager, where the "type" intent
 * extra decides which pages appear. onCreate inflates the layout and binds the views first,
 * because initView uses mTabLayout and mViewPager at once. initView reads every extra, builds a
 * fragment list and a title list with matching indexes, and passes both to TabViewPagerAdapter.
 * The back button and a successful final approval both close the screen with the exit animation.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiXiangQingFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class ZiChanLingYongXiangQingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.TabLayout_ZiChanLingYong)
    TabLayout mTabLayout;
    @BindView(R.id.vp_ZiChanLingYong)
    ViewPager mViewPager;


    /**
     * These are copied from the launching intent in initView. Any extra the caller did not supply
     * stays null and is passed on to the fragments as null.
     */
    private String mType;
    private String mTaskId;
    private String mShenPiId;
    private String mId;
    private String mState;
    private String mApplyId;
    private String mDefKey;
    private String taskKey;
    private String path;
    private String path2;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_ling_yong_xiang_qing);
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
        //审批所用
        mApplyId = intent.getStringExtra("applyId");
        mDefKey = intent.getStringExtra("defKey");
        taskKey = intent.getStringExtra("taskKey");
        path = intent.getStringExtra("path");
        path2 = intent.getStringExtra("path2");

        Fragment mFragment;
        Bundle mBundle;
        ShenPiXiangQingFragment mFragment2;
        Bundle mBundle2;
        Fragment mFragment3;
        Bundle mBundle3;
        List<Fragment> mFragments = new ArrayList<>();
        List<String> mStrings = new ArrayList<>();
        // A null type, or one that no case matches, leaves both lists empty. The pager then gets
        // an adapter with no pages and the screen shows no tabs.
        if (mType != null) {
            switch (mType) {
                case "TODO":
                    mFragment = new ZCLYXiangQingFragment();
                    mBundle = new Bundle();
                    // The detail fragment gets the type name as its state, not the mState extra.
                    // It can therefore tell which entry path opened it.
                    mBundle.putString("id", mId);
                    mBundle.putString("state", "TODO");
                    mFragment.setArguments(mBundle);

                    mFragment2 = new ShenPiXiangQingFragment();
                    mBundle2 = new Bundle();
                    // The history page uses the "taskId" extra, while the approval form below gets
                    // the separate "shenpiId" extra under the same key.
                    mBundle2.putString("taskId", mTaskId);
                    mFragment2.setArguments(mBundle2);
                    // The history fragment is given this activity's retrofit instance and is not
                    // expected to build its own.
                    mFragment2.setRetrofit(retrofit);
                    mFragment2.setZiChan(true);

                    mFragment3 = new ShenPiFragment();
                    mBundle3 = new Bundle();
                    mBundle3.putString("applyId", mApplyId);
                    mBundle3.putString("taskId", mShenPiId);
                    mBundle3.putString("defKey", mDefKey);
                    mBundle3.putString("taskKey", taskKey);
                    mBundle3.putString("path", path);
                    mBundle3.putString("path2", path2);
                    mFragment3.setArguments(mBundle3);
                    ((ShenPiFragment) mFragment3).setRetrofit(retrofit);
                    ((ShenPiFragment) mFragment3).setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String taskId, boolean isDone) {
                            // The screen closes only when the callback brings a non-empty task id
                            // and isDone is true. For example, ("", true) or ("t1", false) leave
                            // it open on the form.
                            if (!TextUtils.isEmpty(taskId) && isDone) {
                                finish();
                                setActivityOutAnim();
                            }

                        }
                    });

                    mFragments.add(mFragment);
                    mFragments.add(mFragment2);
                    mFragments.add(mFragment3);
                    mStrings.add("资产详情");
                    mStrings.add("审批详情");
                    mStrings.add("审批");
                    // Tabs are added by hand here, but setupWithViewPager later rebuilds the tab
                    // strip from the adapter. That is why the same titles also go to the adapter,
                    // in the same order.
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(2)));
                    break;
                // DONE shows the detail and history pages only, with no approval form.
                case "DONE":
                    mFragment = new ZCLYXiangQingFragment();
                    mBundle = new Bundle();
                    mBundle.putString("id", mId);
                    mBundle.putString("state", "DONE");
                    mFragment.setArguments(mBundle);

                    mFragment2 = new ShenPiXiangQingFragment();
                    mBundle2 = new Bundle();
                    mBundle2.putString("taskId", mTaskId);
                    mFragment2.setArguments(mBundle2);
                    mFragment2.setRetrofit(retrofit);
                    mFragment2.setZiChan(true);

                    mFragments.add(mFragment);
                    mFragments.add(mFragment2);
                    mStrings.add("资产详情");
                    mStrings.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(1)));
                    break;
                case "MANAGER":
                    // A MANAGER record whose state is exactly "UNSTART" gets the detail page
                    // alone. A null or any other state takes the else branch and also gets the
                    // history page.
                    if (mState != null && mState.equals("UNSTART")) {
                        mFragment = new ZCLYXiangQingFragment();
                        mBundle = new Bundle();
                        mBundle.putString("id", mId);
                        mBundle.putString("state", "MANAGER");
                        mFragment.setArguments(mBundle);

                        mFragments.add(mFragment);
                        mStrings.add("资产详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(0)));
                    } else {
                        mFragment = new ZCLYXiangQingFragment();
                        mBundle = new Bundle();
                        mBundle.putString("id", mId);
                        mBundle.putString("state", "MANAGER");
                        mFragment.setArguments(mBundle);

                        mFragment2 = new ShenPiXiangQingFragment();
                        mBundle2 = new Bundle();
                        mBundle2.putString("taskId", mTaskId);
                        mFragment2.setArguments(mBundle2);
                        mFragment2.setRetrofit(retrofit);
                        mFragment2.setZiChan(true);

                        mFragments.add(mFragment);
                        mFragments.add(mFragment2);
                        mStrings.add("资产详情");
                        mStrings.add("审批详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(1)));
                    }


                    break;
                // LIST builds the same two pages as DONE, and differs only in the state string
                // given to the detail fragment.
                case "LIST":
                    mFragment = new ZCLYXiangQingFragment();
                    mBundle = new Bundle();
                    mBundle.putString("id", mId);
                    mBundle.putString("state", "LIST");
                    mFragment.setArguments(mBundle);

                    mFragment2 = new ShenPiXiangQingFragment();
                    mBundle2 = new Bundle();
                    mBundle2.putString("taskId", mTaskId);
                    mFragment2.setArguments(mBundle2);
                    mFragment2.setRetrofit(retrofit);

                    mFragment2.setZiChan(true);
                    mFragments.add(mFragment);
                    mFragments.add(mFragment2);
                    mStrings.add("资产详情");
                    mStrings.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrings.get(1)));
                    break;
            }
        }

        // Page i of the adapter is mFragments.get(i) and its title is mStrings.get(i). Every case
        // adds to both lists in step so these indexes stay aligned.
        TabViewPagerAdapter mTabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), mFragments, mStrings);
        mViewPager.setAdapter(mTabViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered in setListener, so this switch handles that id alone.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;


        }
    }
}
