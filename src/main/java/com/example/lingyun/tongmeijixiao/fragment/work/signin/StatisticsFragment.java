/*
 * Lets the user pick a "banji" value and a "shijian" value, then open a detail screen. Tapping
 * either selector row adds a StatisticsSelectClassFragment over R.id.rl_content on the back stack.
 * That picker reports the choice through onStatisticsClick, which pops it and writes the chosen
 * text into the matching label. Tapping the query text adds a StatisticsDetaFragment the same way.
 * initView caches the fragment manager, so it must run before any click reaches onClick.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.R;

public class StatisticsFragment extends Fragment implements View.OnClickListener, StatisticsSelectClassFragment.onStatisticsClick {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are valid only between those two calls.
     */
    Unbinder binding;
    private FragmentManager fragmentManager;
    @BindView(R.id.rl_statistics_select_banji)
    RelativeLayout rlStatisticsSelectBanji;
    @BindView(R.id.tv_statistics_select_banji)
    TextView tvStatisticsSelectBanji;
    @BindView(R.id.rl_statistics_select_shijian)
    RelativeLayout rlStatisticsSelectShijian;
    @BindView(R.id.tv_statistics_select_shijian)
    TextView tvStatisticsSelectShijian;
    @BindView(R.id.tv_statistics_select_chaxun)
    TextView tvStatisticsSelectChaxun;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_statistics, container, false);
        binding = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // The activity's manager is used, not the child manager, so pushed fragments go into the
        // activity's R.id.rl_content container rather than into this fragment's own layout.
        fragmentManager = getActivity().getSupportFragmentManager();
    }

    private void setListener() {
        // Listeners are attached only after onCreateView has bound the fields, because the fields
        // are null before then.
        rlStatisticsSelectBanji.setOnClickListener(this);
        rlStatisticsSelectShijian.setOnClickListener(this);
        tvStatisticsSelectChaxun.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_statistics_select_banji:
                loadSelect("banji");
                break;
            case R.id.rl_statistics_select_shijian:
                loadSelect("shijian");
                break;
            case R.id.tv_statistics_select_chaxun:
                // add, not replace, keeps this fragment and its chosen labels in place beneath the
                // detail screen. The back-stack entry lets Back remove the detail fragment.
                StatisticsDetaFragment statisticsDetaFragment = new StatisticsDetaFragment();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.add(R.id.rl_content, statisticsDetaFragment, "statisticsDetaFragment");
                transaction.addToBackStack("statisticsDetaFragment");
                transaction.commit();
                break;
        }
    }

    /**
     * The type string goes to the picker and comes back unchanged as the first argument of
     * onStatisticsClick, which routes the reply to the right label. For example,
     * loadSelect("shijian") leads to a callback with type "shijian", which updates
     * tvStatisticsSelectShijian.
     */
    private void loadSelect(String type) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        StatisticsSelectClassFragment selectClassFragment = new StatisticsSelectClassFragment();
        selectClassFragment.setmListener(this);
        selectClassFragment.setmType(type);
        transaction.add(R.id.rl_content, selectClassFragment, "statisticsSelectClassFragment");
        transaction.addToBackStack("statisticsSelectClassFragment");
        transaction.commit();
    }

    @Override
    public void onStatisticsClick(String type, String text, String id) {
        if (type != null) {
            // Popping first removes the picker pushed by loadSelect, so the updated label shows. A
            // null type leaves the picker open. A type other than "banji" or "shijian" pops the
            // picker but changes no label.
            fragmentManager.popBackStack();
            switch (type) {
                case "banji":
                    tvStatisticsSelectBanji.setText(text);
                    break;
                case "shijian":
                    tvStatisticsSelectShijian.setText(text);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this unbind the view fields are null and must not be used.
        binding.unbind();
    }
}
