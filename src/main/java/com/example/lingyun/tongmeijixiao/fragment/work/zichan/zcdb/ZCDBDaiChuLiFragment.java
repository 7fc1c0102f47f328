/*
 * Shows the user's pending asset-transfer tasks as a list built on BaseListFragment. loadData puts
 * the query filters into the inherited pageFiled map, fetches a page over Retrofit, and hands the
 * rows and counts to the base class. Tapping a row opens ZiChanDiaoBoXiangQingActivity in "LIST"
 * mode with the task and record ids.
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
 * Description: <br> 资产调拨列表待办页面
 */
public class ZCDBDaiChuLiFragment extends BaseListFragment {

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // setAdapter runs before inflation, so the inherited adapter field is set before the view
    // exists.
    setAdapter();
    View view = inflater.inflate(R.layout.fragment_zcdbdai_chu_li,
        container, false);
    return view;
  }

  @Override public void loadData(final boolean isRefresh) {
    // These keys are added to the inherited paging map on every load, overwriting earlier values.
    // Compared with the done list, this list sorts by id and also sends currentStatus=PASS.
    pageFiled.put("defKey", "exchangeProcess");
    pageFiled.put("_username_", Constant._USERNAME_);
    pageFiled.put("sort", "id");
    pageFiled.put("dir", "desc");
    pageFiled.put("currentStatus", "PASS");
    ((ZiChanDiaoBoActivity) getActivity()).getAppComponent().getRetrofit()
        .create(ZiChanDiaoBoApiService.class)
        .getZiChanDiaoBoDaiChuLiList(pageFiled)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new BaseSubscriber<ZiChanDiaoBoListStructure>(getActivity(), false) {
          @Override public void onSuccess(ZiChanDiaoBoListStructure bean) {
            boolean success = bean.getSuccess();
            if (success) {
              // The inherited records and total fields are updated before onLoadSuccess, which
              // receives the new records value.
              records = bean.getRecords();
              total = bean.getTotal();
              onLoadSuccess(bean.getRows(), isRefresh, records);
            } else {
              // The server's failure is passed to the base class as onLoadFail(true, 0).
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
    // The cast holds as long as the adapter only carries ZiChanDiaoBoBean rows, which setAdapter
    // gives it.
    ZiChanDiaoBoBean bean = (ZiChanDiaoBoBean) data;
    Intent intent2 =
        new Intent(getActivity(), ZiChanDiaoBoXiangQingActivity.class);
    //传递一个状态进去,表示待办事项
    intent2.putExtra("type", "LIST");
    intent2.putExtra("taskId", bean.getProcessInsId());
    // Pending rows send getId() as the record id, whereas the done list sends getBusinessKey().
    intent2.putExtra("id", bean.getId());
    startActivity(intent2);
    setActivityInAnim();
  }

  @Override public void setAdapter() {
    // Mode 0 is passed here and mode 2 in the done list; the same adapter class serves both.
    adapter = new RecyclerZiChanDiaoBoAdapter(new ArrayList<ZiChanDiaoBoBean>(),
        0, this, null);
  }
}
