/*
 * Shows a message list with no data source: setAdapter creates a RecyclerMessageAdapter over an
 * empty list before the layout is inflated, and loadData does nothing, so no rows ever arrive.
 * Tapping an item opens MessageDetailActivity with no extras and plays the activity enter
 * animation.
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
 * 消息Fragment
 */
public class InformationFragment extends BaseListFragment {

    public InformationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The adapter exists before the view is returned, so it is ready by the time the view is
        // in use.
        setAdapter();
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_information, container, false);
    }

    /**
     * Empty, so refresh and paging requests from the base class never fetch rows.
     */
    @Override
    public void loadData(boolean refresh) {
    }

    @Override
    public void onChildItemClick(Object obj) {
        startActivity(new Intent(getActivity(), MessageDetailActivity.class));
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
            this.adapter = new RecyclerMessageAdapter(new ArrayList(), 0,InformationFragment.this);

    }
}
