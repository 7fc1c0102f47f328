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
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLCaiGouXiangQingFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLPingGuXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class CaiGouXiangQingActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_CaiGouGuanLi)
    TabLayout mTabLayout;
    @BindView(R.id.vp_CaiGouGuanLi)
    ViewPager mViewPager;


    private String mType;
    private String mTaskId;
    private String mId;
    /**
     * Consulted only when mType is MANAGER. UNSTART, UNASSESS and ASSESSING each pick a reduced
     * page set; any other value, including null, falls through to the three-page layout.
     */
    private String mState;
    /**
     * Passed to ShenPiFragment under the "taskId" key. This is separate from mTaskId, which
     * ShenPiXiangQingFragment receives under the same key name.
     */
    private String mShenPiId;
    private String mApplyId;
    private String mDefKey;
    private String taskKey;
    private String path;
    private String path2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_gou_xiang_qing);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        // All extras are read up front, whatever the type, and getStringExtra yields null for any
        // extra the caller left out.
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

        List<Fragment> fragments = new ArrayList<>();//页面集合
        List<String> titles = new ArrayList<>();//标题集合

        // Switching on a null String throws NullPointerException, so a missing "type" extra has to
        // be filtered out here; it then leaves the lists empty.
        if (mType != null) {
            switch (mType) {
                case "TODO":
                    // Every handled branch starts with a CGGLCaiGouXiangQingFragment that gets
                    // only the "id" extra, so the first page is the same in all cases.
                    Fragment caiGouFragment =new CGGLCaiGouXiangQingFragment();
                    Bundle caiGouBundle = new Bundle();
                    caiGouBundle.putString("id",mId);
                    caiGouFragment.setArguments(caiGouBundle);

                    Fragment pingGuFragment =new CGGLPingGuXiangQingFragment();
                    Bundle pingGuBundle = new Bundle();
                    pingGuBundle.putString("id",mId);
                    // Every CGGLPingGuXiangQingFragment built in this method gets "activity" set
                    // to 1. Only the UNSTART and ASSESSING branches add a "type" argument as well.
                    pingGuBundle.putInt("activity",1);
                    pingGuFragment.setArguments(pingGuBundle);

                    ShenPiXiangQingFragment shenPiXiangQingFragment = new ShenPiXiangQingFragment();
                    Bundle shenPiXiangQingBundle = new Bundle();
                    // This detail fragment is keyed by mTaskId, not mShenPiId, so the two task ids
                    // must not be swapped when the screen is opened.
                    shenPiXiangQingBundle.putString("taskId",mTaskId);
                    shenPiXiangQingFragment.setArguments(shenPiXiangQingBundle);
                    // Hands the activity's injected retrofit to the fragment, so the fragment's
                    // requests go through the same client as the activity.
                    shenPiXiangQingFragment.setRetrofit(retrofit);

                    ShenPiFragment shenPiFragment = new ShenPiFragment();
                    Bundle shenPiBundle = new Bundle();
                    shenPiBundle.putString("applyId", mApplyId);
                    shenPiBundle.putString("taskId", mShenPiId);
                    shenPiBundle.putString("defKey", mDefKey);
                    shenPiBundle.putString("taskKey", taskKey);
                    shenPiBundle.putString("path", path);
                    shenPiBundle.putString("path2", path2);

                    shenPiFragment.setArguments(shenPiBundle);
                    shenPiFragment.setRetrofit(retrofit);

                    // The activity closes only when the approval fragment reports a non-empty
                    // message together with true. An empty message or false keeps all four pages
                    // open.
                    shenPiFragment.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String message, boolean b) {
                            if (!TextUtils.isEmpty(message) && b) {
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    });

                    fragments.add(caiGouFragment);
                    fragments.add(pingGuFragment);
                    fragments.add(shenPiXiangQingFragment);
                    fragments.add(shenPiFragment);

                    titles.add("采购详情");
                    titles.add("评估详情");
                    titles.add("审批详情");
                    titles.add("审批");

                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(3)));
                    break;
                case "DONE":
                    Fragment caiGouFragment1 =new CGGLCaiGouXiangQingFragment();
                    Bundle caiGouBundle1 = new Bundle();
                    caiGouBundle1.putString("id",mId);
                    caiGouFragment1.setArguments(caiGouBundle1);

                    Fragment pingGuFragment1 =new CGGLPingGuXiangQingFragment();
                    Bundle pingGuBundle1 = new Bundle();
                    pingGuBundle1.putString("id",mId);
                    pingGuBundle1.putInt("activity",1);
                    pingGuFragment1.setArguments(pingGuBundle1);

                    ShenPiXiangQingFragment shenPiXiangQingFragment1= new ShenPiXiangQingFragment();
                    Bundle shenPiXiangQingBundle1 = new Bundle();
                    shenPiXiangQingBundle1.putString("taskId",mTaskId);
                    shenPiXiangQingFragment1.setArguments(shenPiXiangQingBundle1);
                    shenPiXiangQingFragment1.setRetrofit(retrofit);

                    fragments.add(caiGouFragment1);
                    fragments.add(pingGuFragment1);
                    fragments.add(shenPiXiangQingFragment1);

                    titles.add("采购详情");
                    titles.add("评估详情");
                    titles.add("审批详情");

                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
                    break;
                case "MANAGER":
                    // mState.equals would throw on null, so each test checks for null first; a
                    // null state passes all three tests and reaches the final else.
                    if (mState != null && mState.equals("UNSTART")) {
                        Fragment caiGouFragment2 =new CGGLCaiGouXiangQingFragment();
                        Bundle caiGouBundle2 = new Bundle();
                        caiGouBundle2.putString("id",mId);
                        caiGouFragment2.setArguments(caiGouBundle2);

                        Fragment pingGuFragment2 =new CGGLPingGuXiangQingFragment();
                        Bundle pingGuBundle2 = new Bundle();
                        pingGuBundle2.putString("id",mId);
                        pingGuBundle2.putInt("activity",1);
                        // Unlike the default MANAGER case, the evaluation fragment here also
                        // receives a "type" of UNSTART alongside "id" and "activity".
                        pingGuBundle2.putString("type","UNSTART");
                        pingGuFragment2.setArguments(pingGuBundle2);

                        fragments.add(caiGouFragment2);
                        fragments.add(pingGuFragment2);

                        titles.add("采购详情");
                        titles.add("评估详情");

                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    }else if (mState != null && mState.equals("UNASSESS")) {
                        // UNASSESS shows a single page: purchase details only, with no evaluation
                        // or approval-detail fragment.
                        Fragment caiGouFragment2 =new CGGLCaiGouXiangQingFragment();
                        Bundle caiGouBundle2 = new Bundle();
                        caiGouBundle2.putString("id",mId);
                        caiGouFragment2.setArguments(caiGouBundle2);
                        fragments.add(caiGouFragment2);

                        titles.add("采购详情");

                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    }else if (mState != null && mState.equals("ASSESSING")) {
                        Fragment caiGouFragment2 =new CGGLCaiGouXiangQingFragment();
                        Bundle caiGouBundle2 = new Bundle();
                        caiGouBundle2.putString("id",mId);
                        caiGouFragment2.setArguments(caiGouBundle2);

                        Fragment pingGuFragment2 =new CGGLPingGuXiangQingFragment();
                        Bundle pingGuBundle2 = new Bundle();
                        pingGuBundle2.putString("id",mId);
                        pingGuBundle2.putInt("activity",1);
                        // Same two pages as UNSTART, but the evaluation fragment is given "type"
                        // ASSESSING.
                        pingGuBundle2.putString("type","ASSESSING");
                        pingGuFragment2.setArguments(pingGuBundle2);

                        fragments.add(caiGouFragment2);
                        fragments.add(pingGuFragment2);

                        titles.add("采购详情");
                        titles.add("评估详情");

                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    }else {

                        Fragment caiGouFragment2 =new CGGLCaiGouXiangQingFragment();
                        Bundle caiGouBundle2 = new Bundle();
                        caiGouBundle2.putString("id",mId);
                        caiGouFragment2.setArguments(caiGouBundle2);

                        Fragment pingGuFragment2 =new CGGLPingGuXiangQingFragment();
                        Bundle pingGuBundle2 = new Bundle();
                        pingGuBundle2.putString("id",mId);
                        pingGuBundle2.putInt("activity",1);
                        pingGuFragment2.setArguments(pingGuBundle2);

                        ShenPiXiangQingFragment shenPiXiangQingFragment2= new ShenPiXiangQingFragment();
                        Bundle shenPiXiangQingBundle2 = new Bundle();
                        shenPiXiangQingBundle2.putString("taskId",mTaskId);
                        shenPiXiangQingFragment2.setArguments(shenPiXiangQingBundle2);
                        shenPiXiangQingFragment2.setRetrofit(retrofit);

                        fragments.add(caiGouFragment2);
                        fragments.add(pingGuFragment2);
                        fragments.add(shenPiXiangQingFragment2);

                        titles.add("采购详情");
                        titles.add("评估详情");
                        titles.add("审批详情");

                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
                    }
                    break;
                default:
                    break;
            }
        }
        // Reached for every type, so an unknown or null type still installs an adapter, only with
        // empty lists.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        mViewPager.setAdapter(adapter);
        // Linking the TabLayout to the ViewPager keeps tab selection and page swipes in step, so
        // choosing a tab shows the fragment at the same index.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            default:
                break;
        }
    }
}
