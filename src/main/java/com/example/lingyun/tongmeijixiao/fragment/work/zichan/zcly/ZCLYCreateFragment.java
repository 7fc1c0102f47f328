/*
 * Builds an asset requisition form. Picking an asset kind from a dialog clears the item rows and
 * adds one fresh row. In each row the user picks a first-level category from the lists that
 * initView loaded, then a second-level category from the server, which also fills in that row's
 * remaining count. The department comes back from OrgSelectActivity through onActivityResult with
 * request code 1, and the date comes from CustomDatePicker. Both buttons run isTrue to validate
 * the form and gather the rows into mItemList, then zancun posts MPLingYong. On success, submit
 * opens StartProcessActivity with the returned id, save only shows a toast, and both reset the
 * form. The host must be ZiChanLingYongActivity, because getActivity() is cast to it throughout.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongActivity;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanLingYongApiService;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongItemBean;
import com.example.lingyun.tongmeijixiao.beans.structure.WeiPinCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieTwoListStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件名: ZCLYCreateFragment
 * 描    述: 领用申请
 */
public class ZCLYCreateFragment extends Fragment implements View.OnClickListener {
    /**
     * The bound fields are assigned by ZCLYCreateFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView, and set back to null by unbind in onDestroyView. They stay package-visible
     * so that class can assign them.
     */
    @BindView(R.id.tv_zcly_zichanzhonglei)
    TextView tvZclyZichanzhonglei;
    @BindView(R.id.rl_zcly_zichanzhonglei)
    RelativeLayout rlZclyZichanzhonglei;
    @BindView(R.id.tv_xcsb_lingyongbumen)
    TextView tvXcsbLingyongbumen;
    @BindView(R.id.rl_xcsb_lingyongbumen)
    RelativeLayout rlXcsbLingyongbumen;
    /**
     * It is declared as TextView, which matches the type the binding class looks it up as. Its
     * text is set only by initDatePicker and the picker's callback, and isTrue reads it back.
     */
    @BindView(R.id.edt_zcbs_lingyongshijian)
    TextView edtZcbsLingyongshijian;
    @BindView(R.id.rl_zcbs_lingyongshijian)
    RelativeLayout rlZcbsLingyongshijian;
    @BindView(R.id.edt_zcdb_lingyongyuanyin)
    EditText edtZcdbLingyongyuanyin;
    @BindView(R.id.ll_lingyongxinxi)
    LinearLayout llLingyongxinxi;
    @BindView(R.id.tv_creat_comment)
    TextView tvCreatComment;
    @BindView(R.id.tv_creat_save)
    TextView tvCreatSave;

    /**
     * It mirrors the item rows inside llLingyongxinxi. Every row from createAccessoryItemView is
     * appended here, the delete handler removes it from both places, and isTrue walks this list,
     * not the layout, to read the rows.
     */
    List<View> accessoryViews = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Filled by initView. The first-level dialog in each row shows leiXingListBeenGDZC when
     * mZiChanLeiXingId is "固定资产" and leiXingListBeenYHP otherwise.
     */
    private List<XiaoChanLeiBieListBean> leiXingListBeenGDZC = new ArrayList<>();
    private List<XiaoChanLeiBieListBean> leiXingListBeenYHP = new ArrayList<>();
    /**
     * Rebuilt from the rows on every call to isTrue, then serialized by zancun into the
     * "outputItems" entry.
     */
    private List<ZiChanLingYongItemBean> mItemList = new ArrayList<>();
    /**
     * The same map is reused for every request, and zancun overwrites the same six keys each time.
     */
    public Map<String, Object> MPLingYong = new HashMap<>();
    /**
     * mZiChanLeiXingId holds the display value of the chosen kind and is sent as "kind". mBuMenId
     * comes from onActivityResult. The other two are copied from the views in isTrue.
     */
    private String mZiChanLeiXingId, mBuMenId, mLingYongShiJian, mLingYongYuanYing;
    private CustomDatePicker customDatePicker;
    /**
     * Kept so that onDestroyView can cancel a pending create request.
     */
    private Subscription mCreateSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_zclycreate, container, false);
        // The Unbinder returned here is needed by onDestroyView to release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are already bound by this point, so initView and setListener can use the
        // fields.
        initView();
        setListener();
    }

    //加载资产一级分类列表
    private void initView() {
        ((ZiChanLingYongActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieListStructure t) {
                        // The lists are filled only when the response reports success. Otherwise
                        // they keep their contents, so the row dialogs have nothing new to show.
                        if (t.getSuccess()) {
                            for (XiaoChanLeiBieListBean bean : t.getRows()) {
                                // Rows are appended without clearing first. The row with exactly
                                // this id goes to leiXingListBeenYHP and every other row goes to
                                // leiXingListBeenGDZC.
                                if (!"1311717395810971648".equals(bean.getId())) {
                                    //固定资产分为固定资产和消耗品
                                    leiXingListBeenGDZC.add(bean);
                                } else {
                                    leiXingListBeenYHP.add(bean);
                                }
                            }
                        }
                    }
                });
    }

    //加载监听事件
    private void setListener() {
        // All five views send their clicks to onClick(View), which chooses the action by view id.
        rlZclyZichanzhonglei.setOnClickListener(this);
        rlXcsbLingyongbumen.setOnClickListener(this);
        rlZcbsLingyongshijian.setOnClickListener(this);
        tvCreatComment.setOnClickListener(this);
        tvCreatSave.setOnClickListener(this);
    }

    //创建资产明细
    private View createAccessoryItemView() {
        // The row is inflated against llLingyongxinxi for its layout params but not attached.
        // Callers add it themselves, so it sits in accessoryViews before it is in the layout.
        final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_zcly_lingyongxinxi, llLingyongxinxi, false);
        //记录所有布局
        accessoryViews.add(itemView);

        // Each listener below captures this row's own views, so a dialog or network result writes
        // only into the row that started it.
        TextView tvTianJia = itemView.findViewById(R.id.tv_zcly_tianjia);
        TextView tvShanChu = itemView.findViewById(R.id.tv_zcly_shanchu);
        RelativeLayout rlXiaoChanLeiXing = itemView.findViewById(R.id.rl_zcly_xiaochanleixing);
        TextView tvXiaoChanLeiXing = itemView.findViewById(R.id.tv_zcly_xiaochanleixing);
        TextView tvXiaoChanLeiXingId = itemView.findViewById(R.id.tv_zcly_xiaochanleixing_id);
        RelativeLayout rlXiaoChanLeiXingTwo = itemView.findViewById(R.id.rl_zcly_xiaochanleixing_two);
        TextView tvErJiLeiXing = itemView.findViewById(R.id.tv_zcly_xiaochanleixing_two);
        TextView tvErJiLeiXingId = itemView.findViewById(R.id.tv_zcly_xiaochanleixing_two_id);
        TextView tvShuLiang = itemView.findViewById(R.id.tv_zcly_shuliang);
        EditText edtShuLiang = itemView.findViewById(R.id.edt_zcly_shuliang);

        /**
         * 添加
         */
        tvTianJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds a new row at the end of the layout. Each new row gets its own copy of these
                // listeners through the recursive call.
                llLingyongxinxi.addView(createAccessoryItemView());
            }
        });
        /**
         * 删除
         */
        tvShanChu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Keeps at least one row. Once a kind is chosen, isTrue therefore always has a row
                // to check.
                if (accessoryViews == null || accessoryViews.size() <= 1) {
                    Toast.makeText(getActivity(), "至少保留一列信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row is removed from the layout and from accessoryViews together, so isTrue
                // never reads a row that is no longer shown.
                llLingyongxinxi.removeView(itemView);
                accessoryViews.remove(itemView);
            }
        });
        /**
         * 选择一级分类
         */
        rlXiaoChanLeiXing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mZiChanLeiXingId is empty until a kind is picked and again after a successful
                // save, so the user is told to pick a kind first.
                if (!TextUtils.isEmpty(mZiChanLeiXingId)) {
                    QJGLSelectTypeDialogFragment dialog = new QJGLSelectTypeDialogFragment<XiaoChanLeiBieListBean>();
                    dialog.setmTitle("选择资产一级分类");
                    if ("固定资产".equals(mZiChanLeiXingId)) {
                        dialog.setmList(leiXingListBeenGDZC);
                    } else {
                        dialog.setmList(leiXingListBeenYHP);
                    }
                    dialog.show(getChildFragmentManager(), null);
                    dialog.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                        @Override
                        public void selectCommonDialogComplete(String flag, String value, String id) {
                            // The flag filters out other result types. Only "xcsbxclb" results are
                            // written into this row.
                            if (flag != null && flag.equals("xcsbxclb")) {
                                tvXiaoChanLeiXing.setText(value);
                                tvXiaoChanLeiXingId.setText(id);
                                // A new first-level choice clears the second-level choice and the
                                // remaining count, because they belonged to the previous
                                // first-level category.
                                tvErJiLeiXing.setText("");
                                tvErJiLeiXingId.setText("");
                                tvShuLiang.setText("");
                            }
                        }
                    });
                } else {
                    Toast.makeText(getActivity(), "请先选择资产种类", Toast.LENGTH_SHORT).show();
                }
            }
        });
        /**
         * 选择二级分类
         */
        rlXiaoChanLeiXingTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's hidden first-level id view must be filled before second-level
                // categories can be fetched for it.
                if (!TextUtils.isEmpty(tvXiaoChanLeiXingId.getText())) {
                    // This row's own views are passed in, so the asynchronous result lands in this
                    // row even if the user adds others meanwhile.
                    getZiChanErJiFenLei(tvXiaoChanLeiXingId.getText().toString(), tvErJiLeiXing, tvErJiLeiXingId, tvShuLiang);
                } else {
                    Toast.makeText(getActivity(), "请先选择资产一级分类", Toast.LENGTH_SHORT).show();
                }
            }
        });

        return itemView;
    }

    //获取二级分类
    private void getZiChanErJiFenLei(String id, final TextView erJiLeiXing, final TextView erJiLeiXingId, final TextView mShuLiang) {
        ((ZiChanLingYongActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(XiaoChanSheBeiApiService.class)
                .getXiaoChanLeiBieTwoList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieTwoListStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieTwoListStructure t) {
                        // The second-level dialog is shown only when the response reports success.
                        // A failed or unsuccessful request shows nothing.
                        if (t.getSuccess()) {
                            QJGLSelectTypeDialogFragment dialog = new QJGLSelectTypeDialogFragment<>();
                            dialog.setmTitle("选择资产二级分类");
                            dialog.setmList(t.getRows());
                            dialog.show(getChildFragmentManager(), null);
                            dialog.setItemClickListenerTwo(new QJGLSelectTypeDialogFragment.selectCommonDialogListenerTwo() {
                                @Override
                                public void selectCommonDialogComplete(String flag, String value, String id, String value2) {
                                    // Only "xcsbxclbtwo" results are applied.
                                    if (flag != null && flag.equals("xcsbxclbtwo")) {
                                        erJiLeiXing.setText(value);
                                        erJiLeiXingId.setText(id);
                                        // value2 goes into tv_zcly_shuliang, which isTrue later
                                        // uses as the upper bound for the requested quantity.
                                        mShuLiang.setText(value2);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_zcly_zichanzhonglei://选择资产种类
                // Changing the kind discards all rows and collected items, because the first-level
                // lists depend on the kind. No row exists again until the dialog returns a kind.
                llLingyongxinxi.removeAllViews();
                accessoryViews.clear();
                mItemList.clear();
                QJGLSelectTypeDialogFragment dialog = new QJGLSelectTypeDialogFragment<>();
                dialog.setmTitle("选择资产种类");
                dialog.setmList(Constant.getListZiChanLeiXing());
                dialog.show(getChildFragmentManager(), null);
                dialog.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String flag, String value, String id) {
                        if (flag != null && flag.equals("xcsbzclx")) {
                            tvZclyZichanzhonglei.setText(value);
                            // The display value is stored, not the dialog's id argument. Both the
                            // list choice in the row dialog and the "kind" field depend on this
                            // text.
                            mZiChanLeiXingId = value;

                            // Adds the first row once a kind is chosen.
                            llLingyongxinxi.addView(createAccessoryItemView());
                        }
                    }
                });
                break;
            case R.id.rl_xcsb_lingyongbumen://选择领用部门
                // Request code 1 matches the only case handled in onActivityResult.
                startActivityForResult(new Intent(getActivity(), OrgSelectActivity.class), 1);
                ((ZiChanLingYongActivity) getActivity()).setActivityInAnim();
                break;
            case R.id.rl_zcbs_lingyongshijian://选择领用时间
                // The picker is rebuilt on every tap. initDatePicker also resets the field to
                // today's date, so show always opens on today.
                initDatePicker();
                customDatePicker.show(edtZcbsLingyongshijian.getText().toString());
                break;
            case R.id.tv_creat_comment://提交
                // Submit and save share the same validation. The boolean tells zancun whether to
                // start a process afterwards.
                if (isTrue()) {
                    zancun(true);
                }
                break;
            case R.id.tv_creat_save://暂存
                if (isTrue()) {
                    zancun(false);
                }
                break;
        }
    }

    //暂存
    private void zancun(final boolean b) {
        // Must run after isTrue, because it serializes the mItemList that isTrue has just rebuilt.
        String listJosnString = JSON.toJSONString(mItemList);
        MPLingYong.put("orgId", mBuMenId);
        MPLingYong.put("reason", mLingYongYuanYing);
        MPLingYong.put("kind", mZiChanLeiXingId);
        // The chosen date text is converted by the host activity's replaceData before sending.
        MPLingYong.put("requireTime", ((ZiChanLingYongActivity) getActivity()).replaceData(mLingYongShiJian));
        MPLingYong.put("_username_", Constant._USERNAME_);
        MPLingYong.put("outputItems", listJosnString);

        // Stored so that onDestroyView can unsubscribe if the view goes away before the response
        // arrives.
        mCreateSubscription = ((ZiChanLingYongActivity) getActivity()).getAppComponent()
                .getRetrofit()
                .create(ZiChanLingYongApiService.class)
                .creatZiChanData(MPLingYong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<WeiPinCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(WeiPinCreatStructure t) {
                        // The form is reset only on success. On failure everything the user
                        // entered stays in place for another try.
                        if (t.getSuccess()) {
                            if (b) {
                                // The server's id for the new record becomes the applyId for
                                // StartProcessActivity.
                                startProcess(t.getId());
                            } else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                            }
                            // The kind is cleared along with the other fields, so the new row's
                            // first-level picker shows a toast until a kind is chosen again.
                            tvZclyZichanzhonglei.setText("");
                            mZiChanLeiXingId = "";
                            tvXcsbLingyongbumen.setText("");
                            mBuMenId = "";
                            edtZcbsLingyongshijian.setText("");
                            mLingYongShiJian = "";
                            edtZcdbLingyongyuanyin.setText("");
                            mLingYongYuanYing = "";
                            // The rows are cleared and one empty row is added. mItemList is not
                            // cleared here because the next isTrue rebuilds it anyway.
                            accessoryViews.clear();
                            llLingyongxinxi.removeAllViews();
                            llLingyongxinxi.addView(createAccessoryItemView());
                        }
                    }
                });
    }

    //启动流程
    private void startProcess(String id) {
        Intent intent = new Intent(getActivity(), StartProcessActivity.class);
        // These four extras are what StartProcessActivity receives for this process type and the
        // ids it works on.
        intent.putExtra("defkey", "outputProcess");
        intent.putExtra("applyId", id);
        intent.putExtra("path", "asset-manage-rest");//接口地址-1
        intent.putExtra("path2", "api-outputApply");//接口地址-2
        startActivity(intent);
        ((ZiChanLingYongActivity) getActivity()).setActivityInAnim();
    }

    //判断是否填写完整
    private boolean isTrue() {
        // The text is copied into the fields before any check, so zancun sends what is currently
        // on screen.
        mLingYongYuanYing = edtZcdbLingyongyuanyin.getText().toString();
        mLingYongShiJian = edtZcbsLingyongshijian.getText().toString();
        // The checks run in order: kind, department, time, reason, then rows. The first one that
        // fails shows its toast and returns false.
        if (TextUtils.isEmpty(mZiChanLeiXingId)) {
            Toast.makeText(getActivity(), "请选择资产类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBuMenId)) {
            Toast.makeText(getActivity(), "请选择领用部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mLingYongShiJian)) {
            Toast.makeText(getActivity(), "请选择领用时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mLingYongYuanYing)) {
            Toast.makeText(getActivity(), "请填写领用原因", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Rebuilt from scratch each time, so items from an earlier attempt or from deleted rows
        // are never sent.
        mItemList.clear();
        if (accessoryViews.size() > 0) {
            for (int i = 0; i < accessoryViews.size(); i++) {
                // Each value is looked up by id inside the row: the second-level id, the requested
                // quantity and the remaining count.
                String ylly_erji_two_id = ((TextView) accessoryViews.get(i).findViewById(R.id.tv_zcly_xiaochanleixing_two_id)).getText().toString();//二级分类ID
                String zcly_shuliang = ((TextView) accessoryViews.get(i).findViewById(R.id.edt_zcly_shuliang)).getText().toString();//领用数量
                String zcly_create_shuliang = ((TextView) accessoryViews.get(i).findViewById(R.id.tv_zcly_shuliang)).getText().toString();//剩余数量
                // A row needs both a second-level choice and a requested quantity. The first
                // incomplete row stops validation.
                if (TextUtils.isEmpty(ylly_erji_two_id) || TextUtils.isEmpty(zcly_shuliang)) {
                    Toast.makeText(getActivity(), "请填写完整的领用信息", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // For example, requesting 5 against a remaining count of 3 is rejected, while 3
                // against 3 passes because only a strictly larger request fails.
                if (Integer.valueOf(zcly_shuliang) > Integer.valueOf(zcly_create_shuliang)) {
                    Toast.makeText(getActivity(), "领用数量不可超过剩余总数", Toast.LENGTH_SHORT).show();
                    return false;
                }
                // The item carries only the second-level id and the quantity text.
                ZiChanLingYongItemBean bean = new ZiChanLingYongItemBean(ylly_erji_two_id, zcly_shuliang);
                mItemList.add(bean);
            }
        } else {
            // Reached when there are no rows at all, which happens when no kind has been chosen.
            Toast.makeText(getActivity(), "请填写完整的领用信息", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    //初始化日期时间选择器
    private void initDatePicker() {
        // The time is formatted, but splitting on the space keeps only the date part before it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String now = sdf.format(new Date());
        edtZcbsLingyongshijian.setText(now.split(" ")[0]);
        // The callback also strips everything after the first space, so only a date is ever shown.
        customDatePicker = new CustomDatePicker(getActivity(), "领用时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                edtZcbsLingyongshijian.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00"); // 初始化开始日期结束日期
        customDatePicker.showSpecificTime(false); // 关闭时间选择
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 处理返回来的选择的部门数据
     *
     * @param requestCode 请求码标记
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With no result Intent, the department text and mBuMenId keep their previous values.
        if (data == null) {
            return;
        }
        //根据请求码进行分类处理
        switch (requestCode) {
            case 1:
                // "backString" is shown to the user, while "backStringId" is what zancun sends as
                // orgId.
                tvXcsbLingyongbumen.setText(data.getStringExtra("backString"));
                mBuMenId = data.getStringExtra("backStringId");
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops the success callback from touching views that are about to be unbound.
        if (mCreateSubscription != null) {
            mCreateSubscription.unsubscribe();
        }
        // Sets every bound field to null. A second call would throw, because the binding clears
        // its target.
        unbinder.unbind();
    }
}
