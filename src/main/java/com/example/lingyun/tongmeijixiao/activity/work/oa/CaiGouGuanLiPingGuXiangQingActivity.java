package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLCaiGouXiangQingFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLPingGuFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLPingGuXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class CaiGouGuanLiPingGuXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_CaiGouPingGu)
    TabLayout mTabLayout;
    @BindView(R.id.vp_CaiGouPingGu)
    ViewPager mViewPager;
    private String mId;
    private String mType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_gou_guan_li_ping_gu_xiang_qing);
        // Views must be bound before initView, which uses the tab layout and the pager.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {

        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
        mType = intent.getStringExtra("type");

        //fragment列表
        List<Fragment> fragments = new ArrayList<>();
        //标题列表
        List<String> titles = new ArrayList<>();

        switch (mType){
            case "todo":
                Fragment fragment = new CGGLCaiGouXiangQingFragment();
                Bundle bundle = new Bundle();
                bundle.putString("id", mId);
                // Both cases pass type 1 to the purchase detail page alongside the id.
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
                Fragment fragment1 = new CGGLPingGuFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", mId);
                fragment1.setArguments(bundle1);
                fragments.add(fragment);
                fragments.add(fragment1);
                titles.add("采购详情");
                titles.add("预算评估");
                // Tabs added here are replaced when setupWithViewPager below repopulates the tab
                // layout from the adapter, so the visible tab text comes from the adapter's page
                // titles.
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                break;
            case "done":
                Fragment fragment2 = new CGGLCaiGouXiangQingFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", mId);
                bundle2.putInt("type", 1);
                fragment2.setArguments(bundle2);
                Fragment fragment3 = new CGGLPingGuXiangQingFragment();
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", mId);
                fragment3.setArguments(bundle3);
                fragments.add(fragment2);
                fragments.add(fragment3);
                titles.add("采购详情");
                titles.add("评估详情");
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                break;
            default:
                break;
        }

        // The fragments and titles lists are filled in the same order, so index 0 pairs the
        // purchase detail page with the first title.
        TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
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
                finish();
                setActivityOutAnim();
                break;
            default:
                break;
        }
    }
}
