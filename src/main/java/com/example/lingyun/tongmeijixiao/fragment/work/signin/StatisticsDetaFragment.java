/*
 * Shows an attendance statistics panel with two text counts and two ring progress views. Every
 * value is a constant set in initView, not data from a request, and the views are bound when the
 * view is created and unbound when it is destroyed.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.common.view.RingProgressView;

public class StatisticsDetaFragment extends Fragment {
    @BindView(R.id.tv_ststistics_yingshangkeshi)
    TextView tvStstisticsYingshangkeshi;
    @BindView(R.id.tv_ststistics_heguikeshi)
    TextView tvStstisticsHeguikeshi;
    @BindView(R.id.tv_ststistics_chidaokeshi)
    TextView tvStstisticsChidaokeshi;
    @BindView(R.id.tv_ststistics_kuangkekeshi)
    TextView tvStstisticsKuangkekeshi;
    @BindView(R.id.ringProgress_chidaokeshi)
    RingProgressView ringProgressChidaokeshi;
    @BindView(R.id.ringProgress_kuangkekeshi)
    RingProgressView ringProgressKuangkekeshi;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_deta, container, false);
        // A clickable root consumes touches, so taps on empty parts of this panel do not reach
        // views beneath it.
        view.setClickable(true);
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
        // Only two of the four text counts are set here; the late and absent text views keep the
        // text from the layout.
        tvStstisticsYingshangkeshi.setText("10节");
        tvStstisticsHeguikeshi.setText("10节");
        // Each ring gets a maximum and then a current value: the late ring is 5 of 10 and the
        // absent ring 1 of 5, both fixed numbers.
        ringProgressChidaokeshi.setMaxProgress(10);
        ringProgressChidaokeshi.setCurrentProgress(5);
        ringProgressKuangkekeshi.setMaxProgress(5);
        ringProgressKuangkekeshi.setCurrentProgress(1);
    }

    private void setListener() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views when the view goes away; if the fragment creates a view again,
        // onCreateView makes a new binding for it.
        unbinder.unbind();
    }
}
