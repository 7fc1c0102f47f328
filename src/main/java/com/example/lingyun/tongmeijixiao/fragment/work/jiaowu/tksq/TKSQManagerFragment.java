/*
 * Opens the detail screen for a clicked request. It passes the request's id and the type "manager"
 * to TiaoKeShenQingXiangQingActivity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeShenQingXiangQingActivity;
import com.example.lingyun.tongmeijixiao.beans.TiaoKeDaiKeShenQingBean;

public class TKSQManagerFragment extends BaseListFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_tksqmanager, container, false);
    }

    @Override
    public void setAdapter() {

    }

    @Override
    public void loadData(boolean isRefresh) {

    }

    @Override
    public void onChildItemClick(Object data) {
        // The clicked item must be a TiaoKeDaiKeShenQingBean, or the cast throws
        // ClassCastException.
        TiaoKeDaiKeShenQingBean todoBean = (TiaoKeDaiKeShenQingBean) data;
        Intent intent = new Intent(getActivity(), TiaoKeShenQingXiangQingActivity.class);
        // The "manager" type and the request id are the extras this launch hands to the detail
        // activity.
        intent.putExtra("type", "manager");
        intent.putExtra("id", todoBean.getId());
        startActivity(intent);
        setActivityInAnim();
    }
}
