/*
 * Lists damaged asset records in pages, deletes them and opens their detail screen. Before each
 * request, loadData adds a fixed sort (id, descending) and the user name to the inherited page
 * parameters, then hands the rows and counts to the base list class. onChildItemClick and onDelete
 * are callbacks from RecyclerXiaoChanSheBeiAdapter, which setAdapter builds with this fragment as
 * listener. The host must be XiaoChanSheBeiActivity, which supplies Retrofit and the transition
 * animation.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerXiaoChanSheBeiAdapter;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBaoSunBean;
import com.example.lingyun.tongmeijixiao.beans.structure.BaoSunListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//资产设备中的已损界面
public class XCSBYiSunFragment extends BaseListFragment implements RecyclerXiaoChanSheBeiAdapter.ClickListener{


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setAdapter runs before the layout is inflated, so the adapter already exists when this
        // method returns the view.
        setAdapter();
        return inflater.inflate(R.layout.fragment_xcsbyi_sun, container, false);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        // put overwrites these three keys on every call, so repeated loads send one value per key
        // alongside whatever else pageFiled holds.
        pageFiled.put("sort","id");
        pageFiled.put("dir","desc");
        pageFiled.put("_username_", Constant._USERNAME_);

        ((XiaoChanSheBeiActivity)getActivity()).getAppComponent().getRetrofit()
                .create(XiaoChanSheBeiApiService.class)
                .getBaoSunList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaoSunListStructure>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaoSunListStructure result) {
                        if (result.getSuccess()) {
                            // Both counts are saved into inherited fields before onLoadSuccess
                            // runs; the rows, the load-more flag and records are then handed to
                            // it.
                            records = result.getRecords();
                            total = result.getTotal();
                            onLoadSuccess(result.getRows(), isLoadMore, records);
                        } else {
                            // A response that arrives but is flagged unsuccessful is reported
                            // through onLoadFail.
                            onLoadFail(true, 0);
                        }

                    }
                });
    }

    @Override
    public void onChildItemClick(Object obj) {
        // Objects of any other type are ignored. A match opens the detail screen with type "yisun"
        // and the whole bean as extras.
        if (obj instanceof XiaoChanSheBeiBaoSunBean){
            XiaoChanSheBeiBaoSunBean bean = (XiaoChanSheBeiBaoSunBean) obj;
            Intent intent = new Intent(getActivity(), XiaoChanSheBeiXiangQingActivity.class);
            intent.putExtra("type","yisun");
            intent.putExtra("bean",bean);
            startActivity(intent);
            ((XiaoChanSheBeiActivity)getActivity()).setActivityInAnim();
        }
    }

    @Override
    public void onDelete(Object obj,int position) {
        // The position argument is not used, because removal goes by the bean itself. It happens
        // only after the server confirms success, so a failed delete leaves the row in place and
        // shows no toast.
        if (obj instanceof XiaoChanSheBeiBaoSunBean){
            XiaoChanSheBeiBaoSunBean bean = (XiaoChanSheBeiBaoSunBean) obj;

            ((XiaoChanSheBeiActivity)getActivity()).getAppComponent().getRetrofit()
                    .create(XiaoChanSheBeiApiService.class)
                    .deleteBaoSunList(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {
                        @Override
                        public void onSuccess(BaseBean result) {
                            if (result.getSuccess()){
                                //刷新list
                                adapter.remove(bean);
                                Toast.makeText(getActivity(), "\u5220\u9664\u6210\u529f", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void onEdit(Object obj, int position) {

    }

    @Override
    public void setAdapter() {
        // Starts with an empty list; rows arrive later through onLoadSuccess. This fragment is
        // passed for two constructor parameters, and as a
        // RecyclerXiaoChanSheBeiAdapter.ClickListener it receives onChildItemClick and onDelete.
        adapter = new RecyclerXiaoChanSheBeiAdapter<>(new ArrayList<>(),1,this,this);
    }
}
