/*
 * Shows the user's finished asset-transfer tasks, using the same BaseListFragment flow as the
 * pending list. Unlike that list, it calls getZiChanDiaoBoDoneList, sorts by endTime, and sends no
 * currentStatus filter. Tapping a row opens ZiChanDiaoBoXiangQingActivity in "DONE" mode.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerZiChanDiaoBoAdapter;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDiaoBoBean;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDiaoBoListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description: <br> 资产调拨已办页面
 */
public class ZCDBDoneFragment extends BaseListFragment {


  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // The adapter is created before inflation, in the same order the pending list uses.
    setAdapter();
    View view = inflater.inflate(R.layout.fragment_zcdbdone,
        container, false);
    return view;
  }

  @Override public void loadData(final boolean isRefresh) {
    pageFiled.put("defKey", "exchangeProcess");
    pageFiled.put("_username_", Constant._USERNAME_);
    // Sorts newest-finished first, by endTime descending, while the pending list sorts by id.
    pageFiled.put("sort", "endTime");
    pageFiled.put("dir", "desc");
    ((ZiChanDiaoBoActivity) getActivity()).getAppComponent().getRetrofit()
        .create(ZiChanDiaoBoApiService.class)
        .getZiChanDiaoBoDoneList(pageFiled)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<ZiChanDiaoBoListStructure>(getActivity(), false) {
          @Override public void onSuccess(ZiChanDiaoBoListStructure bean) {
            boolean success = bean.getSuccess();
            if (success) {
              // The total and records are stored in the inherited fields first; records is then
              // passed to onLoadSuccess along with the rows.
              records = bean.getRecords();
              total = bean.getTotal();
              onLoadSuccess(bean.getRows(), isRefresh, records);
            } else {
              // A failure result goes to onLoadFail(true, 0), the same call the pending list
              // makes.
              onLoadFail(true, 0);
            }
          }
        });
  }


  /**
   * 点击事件,在base中找到
   *
   * @param data 虽然父类中使用Bean,但是点击事件还是需要在下面强转
   */
  @Override public void onChildItemClick(Object data) {
    ZiChanDiaoBoBean bean = (ZiChanDiaoBoBean) data;
    Intent intent2 =
        new Intent(getActivity(), ZiChanDiaoBoXiangQingActivity.class);
    //传递一个状态进去,表示已办事项
    intent2.putExtra("type", "DONE");
    intent2.putExtra("taskId", bean.getProcessInsId());
    // For finished tasks the detail page gets getBusinessKey() as its id, not the bean's own
    // getId().
    intent2.putExtra("id", bean.getBusinessKey());
    startActivity(intent2);
    setActivityInAnim();
  }

  @Override public void setAdapter() {
    // Mode 2 sets this adapter apart from the pending list's mode 0; the row list starts empty
    // until the first load.
    adapter = new RecyclerZiChanDiaoBoAdapter(new ArrayList<ZiChanDiaoBoBean>(),
        2, this, null);
  }

}
