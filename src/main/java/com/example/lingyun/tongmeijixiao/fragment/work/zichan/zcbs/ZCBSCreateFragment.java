/*
 * A form for creating a damage report for an asset and either saving it or starting its approval
 * process. Two buttons run isTrue, which copies all inputs into fields and checks them. comment
 * then builds a map from those fields, posts it through XiaoChanSheBeiApiService, and on success
 * either opens StartProcessActivity with the new id or shows a toast, and then clears the form.
 * Tapping the asset-number label looks the asset up by its number and pre-fills name, model,
 * quantity, original value and purchase date. The department is chosen in OrgSelectActivity with
 * request code 1. The host activity must be a ZiChanBaoSunActivity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunActivity;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanBaoSunApiService;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanDataBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanDataStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZCBSCreateFragment extends Fragment implements View.OnClickListener {
    @BindView(R.id.tv_zcbs_shenbaodanwei)
    TextView tvZcbsShenbaodanwei;
    @BindView(R.id.edt_zcbs_zichanmingcheng)
    TextView edtZcbsZichanmingcheng;
    @BindView(R.id.edt_zcbs_xinghaoguige)
    TextView edtZcbsXinghaoguige;
    @BindView(R.id.edt_zcbs_zichanbianhao)
    EditText edtZcbsZichanbianhao;
    @BindView(R.id.tv_zcbs_zichanbianhao)
    TextView tvZcbsZichanbianhao;
    @BindView(R.id.edt_zcbs_shuliang)
    TextView edtZcbsShuliang;
    @BindView(R.id.edt_zcbs_zichanyuanzhi)
    TextView edtZcbsZichanyuanzhi;
    @BindView(R.id.tv_zcbs_gourushijian)
    TextView tvZcbsGourushijian;
    @BindView(R.id.edt_zcbs_yizhiyongnianxian)
    EditText edtZcbsYizhiyongnianxian;
    @BindView(R.id.edt_zcbs_baosunyuanyin)
    EditText edtZcbsBaosunyuanyin;
    @BindView(R.id.tv_creat_comment)
    TextView tvComment;
    @BindView(R.id.tv_creat_save)
    TextView tvCreatSave;
    @BindView(R.id.rl_zcbs_shenbaodanwei)
    RelativeLayout rlZcbsShenbaodanwei;
    Unbinder unbinder;
    /**
     * Snapshot of the inputs taken by isTrue and read by comment; these values are current only
     * right after isTrue has returned true.
     */
    private String mZiChanBuMen;
    private String mZiChanBianHao;
    private String mZiChanMingCheng;
    private String mXingHaoGuiGe;
    private String mShuLiang;
    private String mZiChanYuanZhi;
    private String mBaoSunYuanYin;
    private String mYiShiYongNianXian;
    private String mGouRuRiQi;

    private List<XiaoChanLeiBieListBean> leiXingListBeen = new ArrayList<>();
    /**
     * Reused for every submission; each call puts the same eleven keys again, so the values of the
     * previous submission are overwritten rather than piling up.
     */
    private Map<String, Object> MPBaoSunList = new HashMap<>();
    private String mShenBaoDanWeiId;
    private CustomDatePicker customDatePicker;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xcsbbao_sun, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void setListener() {
        tvZcbsZichanbianhao.setOnClickListener(this);
        rlZcbsShenbaodanwei.setOnClickListener(this);
        tvComment.setOnClickListener(this);
        tvCreatSave.setOnClickListener(this);
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zcbs_shenbaodanwei:
                Intent intent = new Intent(getActivity(), OrgSelectActivity.class);
                // Request code 1 is matched by the case in onActivityResult that stores the chosen
                // department.
                startActivityForResult(intent, 1);
                ((ZiChanBaoSunActivity) getActivity()).setActivityInAnim();
                break;
            case R.id.tv_creat_comment:
                // Both buttons share the same validation; the flag passed to comment decides
                // between starting the process (true) and saving only (false).
                if (isTrue())
                    comment(true);
                break;
            case R.id.tv_creat_save:
                if (isTrue())
                    comment(false);
                break;
            case R.id.tv_zcbs_zichanbianhao:
                // The lookup needs only the asset number, so it uses the narrower isTrueBianHao
                // check.
                if (isTrueBianHao())
                    getZichanMessage();
                break;
            default:
                break;
        }
    }

    private void comment(final boolean b) {
        //用于提交的 资产报损bean
        MPBaoSunList.put("org", mZiChanBuMen);
        MPBaoSunList.put("code", mZiChanBianHao);
        MPBaoSunList.put("name", mZiChanMingCheng);
        MPBaoSunList.put("model", mXingHaoGuiGe);
        MPBaoSunList.put("life", mYiShiYongNianXian);
        // isTrue has checked that value and quantity both hold numeric text by now.
        // Double.valueOf and Integer.valueOf throw on empty or non-numeric strings.
        MPBaoSunList.put("yuanzhi", Double.valueOf(mZiChanYuanZhi));
        // The purchase-date text is passed through the host's replaceData before it is sent as
        // "inTime".
        MPBaoSunList.put("inTime", ((ZiChanBaoSunActivity) getActivity()).replaceData(mGouRuRiQi));
        MPBaoSunList.put("number", Integer.valueOf(mShuLiang));
        MPBaoSunList.put("reason", mBaoSunYuanYin);
        // The same constant is sent under both "creator" and "_username_".
        MPBaoSunList.put("creator", Constant._USERNAME_);
        MPBaoSunList.put("_username_", Constant._USERNAME_);
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(XiaoChanSheBeiApiService.class)
                .createWuPinBaoSun(MPBaoSunList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiPinCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiPinCreatStructure weiPinCreatStructure) {
                        // After onDestroyView, unbind has set the view fields to null, so a late
                        // response returns here instead of calling setText on null.
                        if (getView() == null) {
                            return;
                        }
                        if (weiPinCreatStructure.getSuccess()) {
                            // b is the flag captured when comment was called: true starts the
                            // process with the id the server returned, false only shows the toast.
                            if (b) {
                                startProcess(weiPinCreatStructure.getId());
                            } else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                            }

                            // The form is cleared only on success; on failure the inputs stay in
                            // place so the user can submit again.
                            tvZcbsShenbaodanwei.setText("");
                            edtZcbsZichanmingcheng.setText("");
                            edtZcbsXinghaoguige.setText("");
                            edtZcbsZichanbianhao.setText("");
                            edtZcbsShuliang.setText("");
                            edtZcbsZichanyuanzhi.setText("");
                            tvZcbsGourushijian.setText("");
                            edtZcbsYizhiyongnianxian.setText("");
                            edtZcbsBaosunyuanyin.setText("");
                        }
                    }
                });
    }

    /**
     * Sends the same process extras as the detail screen, with the id the create call returned;
     * unlike the detail screen, the host is not finished here.
     */
    private void startProcess(String id) {
        Intent intent = new Intent(getActivity(), StartProcessActivity.class);
        intent.putExtra("defkey", "scrapProcess");
        intent.putExtra("applyId", id);
        intent.putExtra("path", "asset-manage-rest");
        intent.putExtra("path2", "api-scrap");
        startActivity(intent);
        ((ZiChanBaoSunActivity) getActivity()).setActivityInAnim();
    }

    /**
     * All nine inputs are read first, then checked in this order: asset number, department,
     * reason, years of use, then the numeric fields. The first failure shows a toast and returns
     * false. Name, model and purchase date are not checked, so empty values pass.
     */
    private boolean isTrue() {
        //设置数据获取
        mZiChanBuMen = tvZcbsShenbaodanwei.getText().toString();
        mZiChanBianHao = edtZcbsZichanbianhao.getText().toString();
        mZiChanMingCheng = edtZcbsZichanmingcheng.getText().toString();
        mXingHaoGuiGe = edtZcbsXinghaoguige.getText().toString();
        mYiShiYongNianXian = edtZcbsYizhiyongnianxian.getText().toString();
        mZiChanYuanZhi = edtZcbsZichanyuanzhi.getText().toString();
        mGouRuRiQi = tvZcbsGourushijian.getText().toString();
        mShuLiang = edtZcbsShuliang.getText().toString();
        mBaoSunYuanYin = edtZcbsBaosunyuanyin.getText().toString();
        //判断提交的内容
        if (TextUtils.isEmpty(mZiChanBianHao)) {
            Toast.makeText(getActivity(), "请先填写资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mZiChanBuMen)) {
            Toast.makeText(getActivity(), "请选择申报部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBaoSunYuanYin)) {
            Toast.makeText(getActivity(), "请填写报损原因", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mYiShiYongNianXian)) {
            Toast.makeText(getActivity(), "请填写使用年限", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The parsed values are discarded; this step only checks that comment's own parsing will
        // succeed. For example, value "12.5" with quantity "3" passes, while quantity "3.0" or ""
        // makes Integer.valueOf throw and is rejected here.
        try {
            Double.valueOf(mZiChanYuanZhi);
            Integer.valueOf(mShuLiang);
        } catch (NumberFormatException e) {
            Toast.makeText(getActivity(), "请正确填写资产原值和数量", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public boolean isTrueBianHao() {
        //设置数据获取
        mZiChanBianHao = edtZcbsZichanbianhao.getText().toString();
        //判断提交的内容
        if (TextUtils.isEmpty(mZiChanBianHao)) {
            Toast.makeText(getActivity(), "请输入资产编号", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent, as when the picker is closed without choosing, is ignored; resultCode is
        // not checked.
        if (data != null) {
            switch (requestCode) {
                case 1:
                    tvZcbsShenbaodanwei.setText(data.getStringExtra("backString"));
                    // The id is stored next to the displayed name, which is what isTrue later
                    // reads as the department.
                    mShenBaoDanWeiId = data.getStringExtra("backStringId");
                    break;
                default:
                    break;
            }
        }
    }

    private void getZichanMessage() {
        ((ZiChanBaoSunActivity) getActivity()).getAppComponent().getRetrofit().create(ZiChanBaoSunApiService.class)
                .getZiChanDataList(mZiChanBianHao)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanDataStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(ZiChanDataStructure ziChanDataStructure) {
                        if (getView() == null) {
                            return;
                        }
                        // On failure the server's error text is shown as the toast.
                        if (ziChanDataStructure.getSuccess()) {
                            loadZiChanMessage(ziChanDataStructure.getRows());
                        }else {
                            Toast.makeText(getActivity(), ziChanDataStructure.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Fills the lookup results into the same views that isTrue later reads; the asset number and
     * department are left unchanged.
     */
    private void loadZiChanMessage(ZiChanDataBean bean) {
        edtZcbsZichanmingcheng.setText(bean.getAssetName());
        edtZcbsXinghaoguige.setText(bean.getModel());
        // Numbers are turned into text here, and isTrue parses them back; an integer 2 becomes
        // "2", which passes Integer.valueOf.
        edtZcbsShuliang.setText(bean.getNum() + "");
        edtZcbsZichanyuanzhi.setText(bean.getYuanzhi() + "");
        tvZcbsGourushijian.setText(DateFormatUtils.toStrTimeNoHour(bean.getOutputTime()));
    }

    /**
     * Sets the purchase-date view to today's date and builds a date-only picker; splitting at the
     * space keeps just the "yyyy-MM-dd" part of the formatted time.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String endTime = sdf.format(new Date());

        tvZcbsGourushijian.setText(endTime.split(" ")[0]);

        customDatePicker = new CustomDatePicker(getActivity(), "购入日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // The picker's result is cut down to its date part in the same way before it is
                // shown.
                tvZcbsGourushijian.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");

        customDatePicker.showSpecificTime(false); // 不显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Requests started here are not tracked for cancelling; their callbacks check getView()
        // instead before touching the views.
        unbinder.unbind();
    }
}
