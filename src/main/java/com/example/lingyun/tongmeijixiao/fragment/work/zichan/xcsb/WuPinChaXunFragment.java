/*
 * Lists asset items from the server, filtered by asset class, subclass, kind, attribute, base
 * project and three asset codes, and lets the user open, edit or delete each row. Callers fill the
 * filters through the setters, and loadData copies each non-empty one into the inherited pageFiled
 * request map and drops the key for each empty one. It then queries the list on an IO thread and
 * hands rows and counts back to the base list on the main thread. The adapter takes this fragment
 * as its listener, so row taps and swipe edit or delete come back here. The host must be
 * WuPinChaZhaoActivity, because Retrofit and the open animation are reached by casting
 * getActivity() to it.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WuPinChaZhaoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerXiaoChanSheBeiAdapter;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanListStructure;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WuPinChaXunFragment extends BaseListFragment implements RecyclerXiaoChanSheBeiAdapter.ClickListener{

    /**
     * The five id filters start as "" and the three code filters start as null; loadData treats
     * both as unset because TextUtils.isEmpty is true for either.
     */
    private String mXiaoChanZiChanLeiXingId = "";//资产大类
    private String mXiaoChanZiChanLeiXingTwoId = "";//资产子类
    private String mXiaoChanLeiXingId = "";//资产种类
    private String mZiChanShuXingId = "";//资产属性
    private String mJiDiJianSheXiangMuId = "";//基地建设项目
    private String mBianHao;//资产编号
    private String mXueYuanBianHao;//学院资产编号
    private String mGongSiBianHao;//公司资产编号

    /**
     * The setters only store the value and start no request, so a new filter takes effect at the
     * next loadData call.
     */
    public void setmGongSiBianHao(String mGongSiBianHao) {
        this.mGongSiBianHao = mGongSiBianHao;
    }

    public void setmXueYuanBianHao(String mXueYuanBianHao) {
        this.mXueYuanBianHao = mXueYuanBianHao;
    }

    public void setBianHao(String bianHao) {
        mBianHao = bianHao;
    }

    public void setmJiDiJianSheXiangMuId(String mJiDiJianSheXiangMuId) {
        this.mJiDiJianSheXiangMuId = mJiDiJianSheXiangMuId;
    }

    public void setmXiaoChanLeiXingId(String mXiaoChanLeiXingId) {
        this.mXiaoChanLeiXingId = mXiaoChanLeiXingId;
    }

    public void setmXiaoChanZiChanLeiXingId(String mXiaoChanZiChanLeiXingId) {
        this.mXiaoChanZiChanLeiXingId = mXiaoChanZiChanLeiXingId;
    }

    public void setmXiaoChanZiChanLeiXingTwoId(String mXiaoChanZiChanLeiXingTwoId) {
        this.mXiaoChanZiChanLeiXingTwoId = mXiaoChanZiChanLeiXingTwoId;
    }

    public void setmZiChanShuXingId(String mZiChanShuXingId) {
        this.mZiChanShuXingId = mZiChanShuXingId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new adapter over an empty list is built each time the view is created, so rows from an
        // earlier view are not carried over.
        setAdapter();
        View view = inflater.inflate(R.layout.fragment_wu_pin_cha_xun, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //防止穿透点击
        view.setClickable(true);
    }

    /**
     * Reads four filter ids and the asset code from the arguments under these keys; the subclass
     * id and the company and college codes are not read here and keep whatever the setters stored.
     */
    private void initView() {
        Bundle b = getArguments();
        mXiaoChanZiChanLeiXingId = b.getString("zichanleixingId");
        mXiaoChanLeiXingId = b.getString("xiaochanleixingId");
        mZiChanShuXingId = b.getString("zichanshuxingId");
        mJiDiJianSheXiangMuId = b.getString("jidijianshexiangmuId");
        mBianHao = b.getString("bianhao");
    }

    @Override
    public void loadData(final boolean refresh) {
        // Every request sorts by id descending, so the highest id comes first, and carries the
        // username from Constant.
        pageFiled.put("sort", "id");
        pageFiled.put("dir", "desc");
        pageFiled.put("_username_", Constant._USERNAME_);

        // pageFiled keeps its entries between calls, so each filter is either written or removed
        // on every load. For example, a search with asset code "A01" followed by a search with an
        // empty code removes asset_code instead of sending "A01" again.
        if (!TextUtils.isEmpty(mXiaoChanZiChanLeiXingId)) {
            pageFiled.put("parent_type_id", mXiaoChanZiChanLeiXingId);
        } else {
            pageFiled.remove("parent_type_id");
        }

        if (!TextUtils.isEmpty(mXiaoChanZiChanLeiXingTwoId)) {
            pageFiled.put("asset_type_id", mXiaoChanZiChanLeiXingTwoId);
        } else {
            pageFiled.remove("asset_type_id");
        }

        if (!TextUtils.isEmpty(mXiaoChanLeiXingId)) {
            pageFiled.put("asset_kind", mXiaoChanLeiXingId);
        } else {
            pageFiled.remove("asset_kind");
        }

        if (!TextUtils.isEmpty(mZiChanShuXingId)) {
            pageFiled.put("asset_attribute", mZiChanShuXingId);
        } else {
            pageFiled.remove("asset_attribute");
        }

        if (!TextUtils.isEmpty(mJiDiJianSheXiangMuId)) {
            pageFiled.put("asset_project", mJiDiJianSheXiangMuId);
        } else {
            pageFiled.remove("asset_project");
        }

        if (!TextUtils.isEmpty(mGongSiBianHao)) {
            pageFiled.put("asset_com_code", mGongSiBianHao);
        } else {
            pageFiled.remove("asset_com_code");
        }

        if (!TextUtils.isEmpty(mXueYuanBianHao)) {
            pageFiled.put("asset_col_code", mXueYuanBianHao);
        } else {
            pageFiled.remove("asset_col_code");
        }

        // After the last filter is applied, the map goes to getXiaoChanChaXunList; the subscriber
        // runs on the main thread, so onSuccess may touch views.
        if (!TextUtils.isEmpty(mBianHao)) {
            pageFiled.put("asset_code", mBianHao);
        } else {
            pageFiled.remove("asset_code");
        }
        ((WuPinChaZhaoActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .getXiaoChanChaXunList(pageFiled)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanListStructure xiaoChanListStructure) {
                        // Only a response whose success flag is set updates records and total;
                        // refresh is passed through unchanged so the base class sees the same flag
                        // the caller gave.
                        if (xiaoChanListStructure.getSuccess()) {
                            records = xiaoChanListStructure.getRecords();
                            total = xiaoChanListStructure.getTotal();
                            onLoadSuccess(xiaoChanListStructure.getRows(), refresh, records);
                        } else {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    @Override
    public void onChildItemClick(Object item) {
        // Items of any other type are ignored, so a tap on them opens nothing.
        if (item instanceof XiaoChanSheBeiBean) {
            XiaoChanSheBeiBean bean = (XiaoChanSheBeiBean) item;
            // The whole bean goes into the intent under "bean", so XiaoChanSheBeiBean must be
            // Serializable or Parcelable for putExtra to accept it.
            Intent intent = new Intent(getActivity(), XiaoChanSheBeiXiangQingActivity.class);
            intent.putExtra("type", "wupin");
            intent.putExtra("bean", bean);
            startActivity(intent);
            ((WuPinChaZhaoActivity) getActivity()).setActivityInAnim();
        }
    }

    @Override
    public void onDelete(Object item, final int position) {
        // The server delete is keyed by the bean id; the position argument is not used.
        if (item instanceof XiaoChanSheBeiBean) {
            XiaoChanSheBeiBean bean = (XiaoChanSheBeiBean) item;
            ((WuPinChaZhaoActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                    .deleteXiaoChan(bean.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                        @Override
                        public void onSuccess(BaseBean baseBean) {
                            if (baseBean.getSuccess()) {
                                // The row is removed by object, not by position, so a list that
                                // shifted during the request still loses the right row. If the
                                // success flag is false, the list and the toast are both left
                                // untouched.
                                adapter.remove(bean);
                                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        }
    }

    @Override
    public void onEdit(Object item, int position) {
        if (item instanceof XiaoChanSheBeiBean) {
            XiaoChanSheBeiBean bean = (XiaoChanSheBeiBean) item;
            Intent intent = new Intent(getActivity(), XiaoChanSheBeiEditActivity.class);
            // Only the record id is passed, unlike the detail screen, which receives the whole
            // bean.
            intent.putExtra("id", bean.getId());
            startActivity(intent);
            setActivityInAnim();
        }
    }

    @Override
    public void setAdapter() {
        // Mode 3 (swipe rows with edit and delete) with this fragment passed twice. WuPinNewFragment
        // passes 2 and null, so only this list wires the edit and delete callbacks.
        adapter = new RecyclerXiaoChanSheBeiAdapter<>(new ArrayList<>(), 3, this, this);
    }
}
