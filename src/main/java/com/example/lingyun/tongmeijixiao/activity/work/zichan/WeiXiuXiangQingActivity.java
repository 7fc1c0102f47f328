/*
 * Shows a repair record in tabs, and the tab set depends on the "type" extra in the Intent.
 * initView reads every extra and builds a list of fragments and a list of tab titles side by side.
 * It adds the tabs, then hands both lists to TabViewPagerAdapter and links the TabLayout to the
 * ViewPager. The approval fragments receive the retrofit instance from the base activity. Tapping
 * back, or an approval that reports a finished process, closes the screen with the exit animation.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiXiangQingFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb.WXSBWeixiuXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class WeiXiuXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_WeiXiuGuanLi)
    TabLayout mTabLayout;
    @BindView(R.id.vp_WeiXiuGuanLi)
    ViewPager mViewPager;

    private String mType;
    private String mTaskId;
    private String mId;
    /**
     * Read only in the "MANAGER" case, where "UNSTART" drops the approval history tab.
     */
    private String mState;
    private String mApplyId;
    private String mDefKey;
    private String taskKey;
    private String path;
    private String path2;
    /**
     * Read from extra "shenpiId" and passed to the approval form under the key "taskId". The
     * history fragment gets mTaskId under that same key.
     */
    private String mShenPiId;

    /**
     * ButterKnife.bind must run before initView, because initView uses mTabLayout and mViewPager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu_xiang_qing);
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
        mDefKey = intent.getStringExtra("defKey");
        taskKey = intent.getStringExtra("taskKey");
        path = intent.getStringExtra("path");
        path2 = intent.getStringExtra("path2");

        // Parallel lists: the fragment at index n is shown under the title at index n, so every
        // branch adds to both in the same order.
        List<Fragment> list = new ArrayList<>();
        List<String> list1 = new ArrayList<>();

        if (mType != null) {
            switch (mType) {
                case "TODO":
                    WXSBWeixiuXiangQingFragment fragment = new WXSBWeixiuXiangQingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mId);
                    fragment.setArguments(bundle);

                    ShenPiXiangQingFragment shenPiFragment = new ShenPiXiangQingFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("taskId", mTaskId);
                    shenPiFragment.setArguments(bundle1);
                    shenPiFragment.setRetrofit(retrofit);

                    ShenPiFragment shenPiFragment1 = new ShenPiFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("applyId", mApplyId);
                    bundle2.putString("taskId", mShenPiId);
                    bundle2.putString("defKey", mDefKey);
                    bundle2.putString("taskKey", taskKey);
                    bundle2.putString("path", path);
                    bundle2.putString("path2", path2);
                    shenPiFragment1.setArguments(bundle2);
                    shenPiFragment1.setRetrofit(retrofit);
                    // Closes this screen only when url is non-empty and isProcess is true. A null
                    // url, or isProcess false, keeps the user on the tabs.
                    shenPiFragment1.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String url, boolean isProcess) {
                            if (!TextUtils.isEmpty(url)) {
                                if (isProcess) {
                                    finish();
                                    setActivityOutAnim();
                                }
                            }
                        }
                    });

                    list.add(fragment);
                    list.add(shenPiFragment);
                    list.add(shenPiFragment1);

                    list1.add("维修详情");
                    list1.add("审批详情");
                    list1.add("审批");
                    mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(2)));

                    break;
                case "DONE":
                    WXSBWeixiuXiangQingFragment fragment2 = new WXSBWeixiuXiangQingFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", mId);
                    fragment2.setArguments(bundle3);

                    ShenPiXiangQingFragment shenPiFragment2 = new ShenPiXiangQingFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("taskId", mTaskId);
                    shenPiFragment2.setArguments(bundle4);
                    shenPiFragment2.setRetrofit(retrofit);

                    list.add(fragment2);
                    list.add(shenPiFragment2);

                    list1.add("维修详情");
                    list1.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(1)));

                    break;
                // With state "UNSTART" only the details tab is shown. Any other state, including a
                // missing one, also adds the approval history tab.
                case "MANAGER":
                    if (mState != null && mState.equals("UNSTART")) {
                        WXSBWeixiuXiangQingFragment fragment3 = new WXSBWeixiuXiangQingFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("id", mId);
                        fragment3.setArguments(bundle5);
                        list.add(fragment3);
                        list1.add("维修详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(0)));
                    } else {
                        WXSBWeixiuXiangQingFragment fragment3 = new WXSBWeixiuXiangQingFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("id", mId);
                        fragment3.setArguments(bundle5);

                        ShenPiXiangQingFragment shenPiFragment3 = new ShenPiXiangQingFragment();
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("taskId", mTaskId);
                        shenPiFragment3.setArguments(bundle6);
                        shenPiFragment3.setRetrofit(retrofit);

                        list.add(fragment3);
                        list.add(shenPiFragment3);

                        list1.add("维修详情");
                        list1.add("审批详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(list1.get(1)));
                    }
                    break;
            }
        }

        // The adapter is built even when both lists are empty. setupWithViewPager keeps the
        // selected tab and the swiped page in step.
        TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), list, list1);
        mViewPager.setAdapter(tabViewPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * Only the back view is registered with this listener. finish comes before setActivityOutAnim
     * so the exit transition applies to this closing screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
