/*
 * Inflates the personal cloud-disk layout, but every list hook is empty: no adapter is created,
 * loadData fetches nothing and row taps do nothing.
 */
package com.example.lingyun.tongmeijixiao.fragment.gryp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.R;

/**
 * 个人云盘
 */
public class CommentCloudDiskFragment extends BaseListFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setAdapter has an empty body, so no adapter is assigned by this call.
        setAdapter();
        return inflater.inflate(R.layout.fragment_comment_cloud_disk, container, false);
    }

    @Override
    public void onChildItemClick(Object data) {

    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

}
