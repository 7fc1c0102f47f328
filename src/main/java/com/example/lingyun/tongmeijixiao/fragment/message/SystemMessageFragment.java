/*
 * Shows the system messages list with no data source: setAdapter creates a RecyclerMessageAdapter
 * over an empty list before the layout is inflated, and loadData is empty, so the list stays
 * blank. Tapping an item opens MessageDetailActivity with no extras, unlike NoticeFragment, which
 * passes a type and id, and then plays the activity enter animation.
 */
package com.example.lingyun.tongmeijixiao.fragment.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.message.MessageDetailActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerMessageAdapter;

import java.util.ArrayList;

/**
 * 消息系统内系统消息的Fragment
 */
public class SystemMessageFragment extends BaseListFragment {


    public SystemMessageFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_system_message, container, false);
    }

    /**
     * No request is made, so refresh and paging calls from the base class have no effect.
     */
    @Override
    public void loadData(boolean refresh) {

    }

    @Override
    public void onChildItemClick(Object obj) {
        // The detail screen gets no type or id here.
        startActivity(new Intent(getActivity(), MessageDetailActivity.class));
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        this.adapter = new RecyclerMessageAdapter(new ArrayList(), 0, SystemMessageFragment.this);
    }
}
