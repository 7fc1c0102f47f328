/*
 * Shows the detail screen for one vehicle-use record as a tab pager, whose pages depend on the
 * "type" extra in the launching intent. initView reads every extra into fields, builds a fragment
 * list and a parallel title list for the chosen type, passes each fragment its own Bundle of IDs,
 * and hands both lists to TabViewPagerAdapter. The retrofit instance inherited from BaseActivity
 * is passed as is to the approval fragments, so it must already be injected when onCreate runs.
 * The screen closes either through the back button or when the approval fragment reports a
 * successful result.
 */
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
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl.YCGLYongCheXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 用车详情
 */

public class YongCheXiangQingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.TabLayout_YongCheGuanLi)
    TabLayout mTabLayout;
    @BindView(R.id.vp_YongCheGuanLi)
    ViewPager mViewPager;

    @BindView(R.id.back)
    ImageView back;
    /**
     * Each of these stays null when the intent lacks the extra; no default is applied.
     */
    private String mId;
    private String mType;
    private String mState;
    private String path;
    private String path2;
    private String taskKey;

    private String mApplyId;//申请Id
    private String mDefKey;//流程定义Key
    private String mTaskId;//审批任务id
    private String mShenPiId;//申批任务id


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_che_xiang_qing);
        // Binding must come before initView and setListener, which both dereference the bound
        // views.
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


        final List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // A null or unrecognised type matches no case, leaving both lists empty and the pager with
        // no pages.
        if (mType != null) {
            switch (mType) {
                case "TODO":
                    Fragment fragment1 = new YCGLYongCheXiangQingFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", mId);
                    // The detail fragment receives a fixed state string naming the branch, not the
                    // "state" extra.
                    bundle1.putString("state", "TODO");
                    fragment1.setArguments(bundle1);

                    // The approval-detail page is keyed by the "taskId" extra.
                    ShenPiXiangQingFragment fragment2 = new ShenPiXiangQingFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("taskId", mTaskId);
                    fragment2.setArguments(bundle2);
                    fragment2.setRetrofit(retrofit);

                    ShenPiFragment fragment3 = new ShenPiFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("applyId", mApplyId);
                    // The approval action page instead takes its taskId from the "shenpiId" extra,
                    // so the two pages can refer to different tasks.
                    bundle3.putString("taskId", mShenPiId);
                    bundle3.putString("defKey", mDefKey);
                    bundle3.putString("taskKey", taskKey);
                    bundle3.putString("path", path);
                    bundle3.putString("path2", path2);
                    fragment3.setArguments(bundle3);
                    fragment3.setRetrofit(retrofit);
                    fragment3.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String result, boolean success) {
                            // Both conditions are required: success with an empty or null result
                            // keeps the screen open.
                            if (!TextUtils.isEmpty(result)&&success){
                                    finish();
                                    // The exit animation is applied after finish(), as in onClick.
                                    setActivityOutAnim();
                            }
                        }
                    });

                    fragments.add(fragment1);
                    fragments.add(fragment2);
                    fragments.add(fragment3);
                    titles.add("用车详情");
                    titles.add("审批详情");
                    titles.add("审批");
                    // Titles are read back by index, so the order of the titles.add calls decides
                    // the label on each tab.
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
                    break;
                case "DONE":
                    Fragment fragment4 = new YCGLYongCheXiangQingFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("id", mId);
                    bundle4.putString("state", "DONE");
                    fragment4.setArguments(bundle4);

                    ShenPiXiangQingFragment fragment5 = new ShenPiXiangQingFragment();
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("taskId", mTaskId);
                    fragment5.setArguments(bundle5);
                    fragment5.setRetrofit(retrofit);

                    fragments.add(fragment4);
                    fragments.add(fragment5);
                    titles.add("用车详情");
                    titles.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    break;
                case "MANAGER":
                    // Only the exact state "UNSTART" gives a single detail tab; a null state or
                    // any other value, for example "DONE", takes the else branch and adds the
                    // approval-detail tab as well.
                    if (mState != null && mState.equals("UNSTART")) {

                        Fragment fragment6 = new YCGLYongCheXiangQingFragment();
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("id", mId);
                        bundle6.putString("state", "MANAGER");
                        fragment6.setArguments(bundle6);

                        fragments.add(fragment6);
                        titles.add("用车详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    } else {
                        Fragment fragment7 = new YCGLYongCheXiangQingFragment();
                        Bundle bundle7 = new Bundle();
                        bundle7.putString("id", mId);
                        bundle7.putString("state", "MANAGER");
                        fragment7.setArguments(bundle7);

                        ShenPiXiangQingFragment fragment8 = new ShenPiXiangQingFragment();
                        Bundle bundle8 = new Bundle();
                        bundle8.putString("taskId", mTaskId);
                        fragment8.setArguments(bundle8);
                        fragment8.setRetrofit(retrofit);

                        fragments.add(fragment7);
                        fragments.add(fragment8);
                        titles.add("用车详情");
                        titles.add("审批详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    }

                    break;
                case "LINGQU":
                    Fragment fragment10 = new YCGLYongCheXiangQingFragment();
                    Bundle bundle10 = new Bundle();
                    bundle10.putString("id", mId);
                    bundle10.putString("state", "LINGQU");
                    fragment10.setArguments(bundle10);

                    ShenPiXiangQingFragment fragment11 = new ShenPiXiangQingFragment();
                    Bundle bundle11 = new Bundle();
                    bundle11.putString("taskId", mTaskId);
                    fragment11.setArguments(bundle11);
                    fragment11.setRetrofit(retrofit);
                    fragments.add(fragment10);
                    fragments.add(fragment11);
                    titles.add("用车详情");
                    titles.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    break;
            }
        }


        // fragments and titles are built in step, so entry i of one belongs to entry i of the
        // other.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(
                getSupportFragmentManager(), fragments, titles);
        //注入ViewPager中
        mViewPager.setAdapter(adapter);
        //关联ViewPager 与 tabLayout
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
        // The activity itself is the click listener, so onClick must dispatch on the view ID.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so any other ID is ignored.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }
}
