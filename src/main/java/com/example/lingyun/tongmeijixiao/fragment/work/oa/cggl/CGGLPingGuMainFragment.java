/*
 * Shows the evaluation screen as two tabs over a ViewPager: "未评估" holds PingGuToDoFragment and
 * "已评估" holds PingGuDoneFragment. initView builds both pages and their titles in matching order,
 * passes them to TabViewPagerAdapter and links the TabLayout to the pager. onDestroyView releases
 * the bound views.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：采购管理-评估主界面
 */

public class CGGLPingGuMainFragment extends Fragment {
    @BindView(R.id.TabLayout_CaiGouShenPi)
    TabLayout mTabLayout;
    @BindView(R.id.vp_CaiGouShenPi)
    ViewPager mViewPager;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cgglping_gu_main, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Index i of fragments and index i of tabTitles must describe the same page, so both lists
        // are filled in the same order.
        List<Fragment> fragments = new ArrayList<>();
        PingGuToDoFragment pingGuToDoFragment = new PingGuToDoFragment();
        PingGuDoneFragment pingGuDoneFragment = new PingGuDoneFragment();

        fragments.add(pingGuToDoFragment);
        fragments.add(pingGuDoneFragment);

        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("未评估");
        tabTitles.add("已评估");

        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(0)));
        mTabLayout.addTab(mTabLayout.newTab().setText(tabTitles.get(1)));

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getChildFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(tabViewPagerAdapter);

        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the TabLayout and ViewPager references; they are bound again in the next
        // onCreateView.
        unbinder.unbind();
    }
}
