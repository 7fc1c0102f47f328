/*
 * Shows a searchable list of repair records with repair_status 2 and apply_status PASS, sorted by
 * repair_handle_time descending, under a filter form. The form is bound by ButterKnife in
 * onCreateView and released in onDestroyView; onViewCreated then fetches the repair type list once
 * and wires the click listener. The type dialog and two date pickers write fields, the two text
 * boxes are read at load time, and tapping tv_wxcl_comment runs loadData(true), which copies every
 * filter into the inherited pageFiled before the request. Tapping a row opens the detail activity
 * with type "yichuli".
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseListFragment;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerWeiXiuChuLiAdapter;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.WeiXiuLeiXingListBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiXiuLeiXingListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.WeixiuGuanLiListStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Description:维修处理-管理
 */

public class WXCLManagerFragment extends BaseListFragment implements View.OnClickListener {
    /**
     * Holds the binding made in onCreateView; onDestroyView calls unbind on it, which sets the
     * bound view fields below to null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_wxcl_weixiuleixing)
    TextView tvWxclWeixiuleixing;
    @BindView(R.id.rl_wxcl_weixiuleixing)
    RelativeLayout rlWxclWeixiuleixing;
    @BindView(R.id.tv_wxcl_shenbaoriqi)
    TextView tvWxclShenbaoriqi;
    @BindView(R.id.rl_wxcl_shenbaoriqi)
    RelativeLayout rlWxclShenbaoriqi;
    @BindView(R.id.tv_wxcl_wanchengriqi)
    TextView tvWxclWanchengriqi;
    @BindView(R.id.rl_wxcl_wanchengriqi)
    RelativeLayout rlWxclWanchengriqi;
    @BindView(R.id.edt_wxcl_shenbaoren)
    EditText edtWxclShenbaoren;
    @BindView(R.id.edt_wxcl_chuliren)
    EditText edtWxclChuliren;
    @BindView(R.id.tv_wxcl_comment)
    TextView tvWxclComment;

    /**
     * Set by the type dialog together with mWeiXiuLeiXingId; only the id is sent as a filter.
     */
    private String mWeiXiuLeiXing;
    private String mWeiXiuLeiXingId;
    /**
     * Starts empty and is replaced by the rows from initView's request; a dialog opened before
     * that request succeeds gets the empty list.
     */
    private List<WeiXiuLeiXingListBean> leiXingListBeen = new ArrayList<>();
    /**
     * Raw picker text for the two date filters, null until a time is confirmed; loadData converts
     * each through the host activity's replaceData before sending.
     */
    private String mShenBaoRiQi;
    private String mWanChengRiQi;
    /**
     * Copied from the two EditTexts at the start of each loadData, so typed names take effect only
     * when a search runs.
     */
    private String mShenBaoRen;
    private String mChuLiRen;
    /**
     * Both pickers are rebuilt on each tap of their row, so these fields hold only the latest
     * instance.
     */
    private CustomDatePicker customDatePicker;
    private CustomDatePicker customDatePickerTwo;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wxclmanager, container,false);
        // Views are bound here, before onViewCreated runs setListener on them; a missing view id
        // makes this bind throw.
        unbinder = ButterKnife.bind(this, view);
        setAdapter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The type list is requested once per view creation, independent of the filters, so the
        // type dialog has rows to offer.
        initView();
        setListener();
    }

    private void initView() {
        WeiXiuApiService weiXiuApiService = ((WeiXiuChuLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        Observable<WeiXiuLeiXingListStructure> observable = weiXiuApiService.getWeiXiuLeiXingList();
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiXiuLeiXingListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiXiuLeiXingListStructure weiXiuLeiXingListStructure) {
                        if(weiXiuLeiXingListStructure.getSuccess()) {
                            // An unsuccessful response leaves leiXingListBeen as it was, which is
                            // the empty initial list on the first fetch.
                            leiXingListBeen = weiXiuLeiXingListStructure.getRows();
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean refresh) {
        // The edit boxes are bound fields, so this must run only while the view exists; after
        // onDestroyView they are null.
        mShenBaoRen = edtWxclShenbaoren.getText().toString();
        mChuLiRen = edtWxclChuliren.getText().toString();
        pageFiled.put("_username_", Constant._USERNAME_);
        pageFiled.put("sort", "repair_handle_time");
        pageFiled.put("dir", "desc");
        pageFiled.put("apply_status", "PASS");
        pageFiled.put("repair_status", 2);
        // Each optional filter is put when it has text and removed otherwise, so clearing a field
        // drops the value pageFiled kept from the previous search; for example, searching with
        // handler "a", then clearing that box and searching again, sends no handler on the second
        // request.
        if(!TextUtils.isEmpty(mWeiXiuLeiXingId)) {
            pageFiled.put("repair_type_id", mWeiXiuLeiXingId);
        } else {
            pageFiled.remove("repair_type_id");
        }
        if(!TextUtils.isEmpty(mShenBaoRiQi)) {
            // mShenBaoRiQi is sent as startHandleTime and mWanChengRiQi as endHandleTime, both
            // after replaceData; the pickers were given bounds in "yyyy-MM-dd HH:mm" form.
            pageFiled.put("startHandleTime", ((WeiXiuChuLiActivity)getActivity()).replaceData(mShenBaoRiQi));
        } else {
            pageFiled.remove("startHandleTime");
        }
        if(!TextUtils.isEmpty(mWanChengRiQi)) {
            pageFiled.put("endHandleTime", ((WeiXiuChuLiActivity)getActivity()).replaceData(mWanChengRiQi));
        } else {
            pageFiled.remove("endHandleTime");
        }
        if(!TextUtils.isEmpty(mShenBaoRen)) {
            pageFiled.put("creator", mShenBaoRen);
        } else {
            pageFiled.remove("creator");
        }
        if(!TextUtils.isEmpty(mChuLiRen)) {
            pageFiled.put("handler", mChuLiRen);
        } else {
            pageFiled.remove("handler");
        }

        WeiXiuApiService weiXiuApiService = ((WeiXiuChuLiActivity)getActivity()).getAppComponent().getRetrofit().create(WeiXiuApiService.class);
        Observable<WeixiuGuanLiListStructure> observable = weiXiuApiService.getWeiXiuChuLiList(pageFiled);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeixiuGuanLiListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeixiuGuanLiListStructure weixiuGuanLiListStructure) {
                        if(weixiuGuanLiListStructure.getSuccess()) {
                            records = weixiuGuanLiListStructure.getRecords();
                            total = weixiuGuanLiListStructure.getTotal();
                            // The refresh flag is passed through; onClick always passes true when
                            // the search button is tapped.
                            onLoadSuccess(weixiuGuanLiListStructure.getRows(), refresh, records);
                        } else  {
                            onLoadFail(true, 0);
                        }
                    }
                });
    }

    private void setListener() {
        rlWxclWeixiuleixing.setOnClickListener(this);
        rlWxclShenbaoriqi.setOnClickListener(this);
        rlWxclWanchengriqi.setOnClickListener(this);
        tvWxclComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This text view acts as the search button: it runs the search with the current form
            // values through loadData(true).
            case R.id.tv_wxcl_comment:
                loadData(true);
                break;
            case R.id.rl_wxcl_shenbaoriqi:
                // The picker is built before show because initDatePicker may put the current time
                // into an empty label, and show receives that label text as its starting value.
                initDatePicker();
                customDatePicker.show(tvWxclShenbaoriqi.getText().toString());
                break;
            case R.id.rl_wxcl_wanchengriqi:
                initDatePickerTwo();
                customDatePickerTwo.show(tvWxclWanchengriqi.getText().toString());
                break;
            case R.id.rl_wxcl_weixiuleixing:
                // A new dialog is made on each tap and handed the current leiXingListBeen
                // reference; a list that arrives later does not reach a dialog already open.
                QJGLSelectTypeDialogFragment dialogFragment = new QJGLSelectTypeDialogFragment();
                dialogFragment.setmTitle("选择维修类型");
                dialogFragment.setmList(leiXingListBeen);
                dialogFragment.show(getChildFragmentManager(), null);
                dialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String type, String name, String id) {
                        // Only a callback with type "wxsblx" updates the label and the two type
                        // fields; any other type, or null, is ignored.
                        if(type != null && type.equals("wxsblx")) {
                            tvWxclWeixiuleixing.setText(name);
                            mWeiXiuLeiXingId = id;
                            mWeiXiuLeiXing = name;
                        }
                    }
                });
                break;
        }
    }

    /**
     * 申报日期
     */
    private void initDatePicker() {
        // Opening the picker writes the current time into an empty label in "yyyy-MM-dd HH:mm" form.
        // mShenBaoRiQi changes only when a time is confirmed in handle(), so until then the label
        // and the filter differ.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());
        if (TextUtils.isEmpty(tvWxclShenbaoriqi.getText())) {
            tvWxclShenbaoriqi.setText(now);
        }
        // Each call builds a new picker with the same range, replacing the previous instance held
        // in customDatePicker.
        customDatePicker = new CustomDatePicker(getActivity(), "申报日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvWxclShenbaoriqi.setText(time);
                mShenBaoRiQi = time;
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");

        customDatePicker.showSpecificTime(true);
        customDatePicker.setIsLoop(false);
    }

    /**
     * 完成日期
     */
    private void initDatePickerTwo() {
        // Same pattern as the declaration picker: an empty label shows the current time at once, but
        // mWanChengRiQi is set only in handle().
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = format.format(new Date());
        if (TextUtils.isEmpty(tvWxclWanchengriqi.getText())) {
            tvWxclWanchengriqi.setText(now);
        }
        // Built afresh on every tap like the first picker, with the same 2000 to 2099 bounds.
        customDatePickerTwo = new CustomDatePicker(getActivity(), "完成日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvWxclWanchengriqi.setText(time);
                mWanChengRiQi = time;
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");

        customDatePickerTwo.showSpecificTime(true);
        customDatePickerTwo.setIsLoop(false);
    }

    @Override
    public void onChildItemClick(Object childItemData) {
        // The cast assumes rows from RecyclerWeiXiuChuLiAdapter are WeiXiuGuanLiBean; any other
        // type throws ClassCastException.
        WeiXiuGuanLiBean beanTemp = (WeiXiuGuanLiBean) childItemData;
        Intent intent = new Intent(getActivity(), WeiXiuChuLiXiangQingActivity.class);
        intent.putExtra("type", "yichuli");
        intent.putExtra("id", beanTemp.getId());
        startActivity(intent);
        setActivityInAnim();
    }

    @Override
    public void setAdapter() {
        adapter = new RecyclerWeiXiuChuLiAdapter(new ArrayList(), 3, this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, and a second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
