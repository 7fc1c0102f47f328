/*
 * Shows the ZiChanLingYong records for the outputProcess definition, newest created first, and
 * lets the user open, edit or delete them. It uses the same service list call as the PASS list.
 * loadData, onDelete and the click handlers all reach Retrofit through the host
 * ZiChanLingYongActivity, and replies arrive on the main thread. The fragment passes itself to the
 * adapter twice, as item listener and as ClickListener, so the adapter's delete and edit actions
 * land in onDelete and onEdit. A tap routes on status: UNSTART rows open the edit screen, and
 * every other row opens the detail screen in MANAGER mode.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanLingYongAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanLingYongApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanLingYongListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCLYManagerFragment extends BaseListFragment implements RecyclerZiChanLingYongAdapter.ClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setAdapter();
        return inflater.inflate(R.layout.fragment_zclymanager, container, false);
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // This is the same endpoint as the PASS list, but it is filtered by defKey instead of
        // currentStatus and sorted by created descending. The entries are put again before every
        // page.
        pageFiled.put("defKey", "outputProcess");
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "created");
        pageFiled.put("dir", "desc");
        ((ZiChanLingYongActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanLingYongApiService.class)
                .getZiChanLingYongDaiChuLiList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanLingYongListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanLingYongListStructure result) {
                        // A true flag stores records and total first and then hands the rows to
                        // onLoadSuccess. A false flag calls onLoadFail(true, 0).
                        if (result.getSuccess()) {
                            records = result.getRecords();
                            total = result.getTotal();
                            onLoadSuccess(result.getRows(), isRefresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object o) {
        ZiChanLingYongListBean bean = (ZiChanLingYongListBean) o;
        // Putting the constant on the left means a null status does not throw; such a row falls
        // through to the detail branch. Only UNSTART rows go to the editor, and they carry just
        // the id.
        if ("UNSTART".equals(bean.getStatus())) {
            //跳编辑页面
            Intent intent = new Intent(getActivity(), ZiChanLingYongEditActivity.class);
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            ((ZiChanLingYongActivity) getActivity()).setActivityInAnim();
        } else {
            Intent intent = new Intent(getActivity(), ZiChanLingYongXiangQingActivity.class);
            intent.putExtra("type", "MANAGER");
            intent.putExtra("taskId", bean.getProcessInsId());
            // state forwards the raw status to the detail screen. taskId is the process instance
            // id, and id is the row id rather than the business key.
            intent.putExtra("state", bean.getStatus());
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void onDelete(Object o, final int position) {
        // The row is removed only after the server reports success. A false flag leaves the list
        // unchanged and shows no message.
        final ZiChanLingYongListBean bean = (ZiChanLingYongListBean) o;
        ((ZiChanLingYongActivity) getActivity()).getAppComponent().getRetrofit()
                .create(ZiChanLingYongApiService.class)
                .deleteZiChanLingYong(bean.getId(), Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean result) {
                        if (result.getSuccess()) {
                            // Removal uses the bean captured when the delete began; the position
                            // argument plays no part in it.
                            adapter.remove(bean);
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onEdit(Object o, int position) {
        // The adapter's edit action opens the same editor as tapping an UNSTART row, with only the
        // row id and no status check.
        ZiChanLingYongListBean bean = (ZiChanLingYongListBean) o;
        //跳转编辑页面
        Intent intent = new Intent(getActivity(), ZiChanLingYongEditActivity.class);
        intent.putExtra("id", bean.getId());
        startActivity(intent);
        ((ZiChanLingYongActivity) getActivity()).setActivityInAnim();
    }


    @Override
    public void setAdapter() {
        // Passing this as the fourth argument wires the ClickListener, which is what routes delete
        // and edit to this fragment. The int argument is 3 for this list.
        adapter = new RecyclerZiChanLingYongAdapter(new ArrayList<ZiChanLingYongListBean>()
                , 3, this, this);
    }

}
