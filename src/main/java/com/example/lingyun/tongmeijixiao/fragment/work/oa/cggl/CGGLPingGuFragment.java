/*
 * Lets an evaluator enter a unit price for each item of one purchase request and submit the
 * evaluated prices. initView reads the "id" argument and fetches the request, and loadData then
 * inflates one row per item into llGouwumingxi, keeping itemViews in the same order as
 * detailItems. Each price edit recomputes that row's total and the grand total shown in
 * tvCgxqCaigoujingfei. The submit button runs isTrue to check every row and fill submitItems;
 * submit then copies them into CaiGouDetailLists, sends them as JSON with the grand total, and
 * closes the activity on success. The host must be a CaiGouGuanLiPingGuXiangQingActivity.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiPingGuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailList;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouDetaStructure;
import com.example.lingyun.tongmeijixiao.utils.Arith;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件描述：采购管理-评估
 */

public class CGGLPingGuFragment extends Fragment implements View.OnClickListener {
    /**
     * Grand total of all row totals. It is rewritten only after a price edit, and submit parses it
     * as a double to become expectCost.
     */
    @BindView(R.id.tv_cgxq_caigoujingfei)
    TextView tvCgxqCaigoujingfei;
    /**
     * Holds one inflated row per item; loadData empties it before refilling it.
     */
    @BindView(R.id.ll_gouwumingxi)
    LinearLayout llGouwumingxi;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    Unbinder unbinder;
    //购物明细
    List<View> itemViews = new ArrayList<>();
    //详情购物列表item
    List<CaiGouDetailList> detailItems = new ArrayList<>();
    /**
     * Items built by isTrue from the row views; submit reads them.
     */
    List<CaiGouDetailList> submitItems = new ArrayList<>();
    /**
     * Copies of submitItems that can be serialized, rebuilt in submit just before the JSON is
     * written.
     */
    List<CaiGouDetailLists> submitDetails = new ArrayList<>();
    // 采购参数请求数据对象
    public Map<String, Object> MPCaiGou = new HashMap<>();
    /**
     * Purchase request id from the fragment arguments; it is used both to fetch the details and as
     * the id of the submitted evaluation.
     */
    private String mId;
    /**
     * Both subscriptions are kept so that onDestroyView can stop their callbacks before the bound
     * views are cleared.
     */
    private Subscription mDetailSubscription;
    private Subscription mSubmitSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cgglping_gu, container,false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // Requires arguments that contain "id"; if the fragment has no arguments Bundle,
        // getArguments returns null and this line throws.
        mId = getArguments().getString("id");
        mDetailSubscription = ((CaiGouGuanLiPingGuXiangQingActivity)getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                .getCaiGouDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(CaiGouDetaStructure structure) {
                        // Rows are built before detailItems is replaced, and both come from the
                        // same getItems list, so row i and detail item i describe the same
                        // product. An unsuccessful reply builds no rows.
                        if (structure.getSuccess()){
                            loadData(structure.getRows());
                            detailItems = structure.getRows().getItems();
                        }
                    }
                });
    }

    private void setListener() {
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_submit:
                // Nothing is sent unless isTrue both validates every row and fills submitItems,
                // which submit relies on.
                if (isTrue()){
                   submit();
                }
                break;
        }
    }

    private void loadData(CaiGouDetailBean bean) {
        // The container and itemViews are both cleared first, so a second load replaces the rows
        // instead of adding to them, and getAllZongjia never counts stale rows.
        llGouwumingxi.removeAllViews();
        itemViews.clear();
        for (int i=0;i<bean.getItems().size();i++){
            llGouwumingxi.addView(createAccessoryItemView(bean.getItems().get(i)));
        }
    }

    private View createAccessoryItemView(CaiGouDetailList list) {
        // Inflated with the container as parent but not attached; loadData adds the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_cggl_gouwumingxi_pinggu, llGouwumingxi, false);
        itemViews.add(view);
        TextView edtResponsiveName = (TextView) view.findViewById(R.id.edt_cggl_wupinmingcheng);
        TextView edtResponsivephone = (TextView) view.findViewById(R.id.edt_cggl_xinghaoguige);
        TextView edtResponsiveCompany = (TextView) view.findViewById(R.id.edt_cggl_wupindanwei);
        final TextView edtShuLiang = (TextView) view.findViewById(R.id.edt_cggl_shuliang);
        final EditText edtDanJia = (EditText) view.findViewById(R.id.edt_cggl_danjia);
        final TextView tvZongGuJia = (TextView) view.findViewById(R.id.tv_cggl_zonggujia);

        edtResponsiveName.setText(list.getName());
        edtResponsivephone.setText(list.getTs());
        edtResponsiveCompany.setText(list.getUnit());
        // A quantity of 0 is shown as an empty field, and a missing price or total as empty text;
        // isTrue turns an empty quantity back into 0.
        edtShuLiang.setText(list.getNum() == 0 ? "" : list.getNum()+"");
        edtDanJia.setText(list.getUnitPrice() == null ? "" : list.getUnitPrice() +"");
        tvZongGuJia.setText(list.getEvaluationCost() == null ? "" : list.getEvaluationCost()+"");

        // Only the price field gets a watcher, so editing any other field does not recompute the
        // totals.
        edtDanJia.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With both quantity and price present, the row total becomes the getZongjia
                // result; if either field is empty, the row shows "0.00". For example, clearing
                // the price sets the row to "0.00" and lowers the grand total by that row's
                // previous total. In both cases the grand total is summed again from all rows.
                if (!TextUtils.isEmpty(edtShuLiang.getText().toString()) && !TextUtils.isEmpty(edtDanJia.getText().toString())){
                    String zongJia = "0.00";
                    try {
                        zongJia = getZongjia(edtShuLiang.getText().toString(), edtDanJia.getText().toString());
                    } catch (NumberFormatException e) {
                        // Partial input such as a lone decimal point counts as no price yet.
                    }
                    tvZongGuJia.setText(zongJia);
                    tvCgxqCaigoujingfei.setText(getAllZongjia()+"");
                }else{
                    tvZongGuJia.setText("0.00");
                    tvCgxqCaigoujingfei.setText(getAllZongjia()+"");
                }
            }
        });

        return view;
    }


    private String getZongjia(String num, String danjia) {
        // Returns "0" if either string is null; otherwise it returns the text of the double
        // product, so the result has no fixed number of decimals. Non-numeric input throws
        // NumberFormatException, which the price watcher catches.
        String zongjia = "0";
        if (num != null && danjia != null){
            double mul = Arith.mul(Double.valueOf(num), Double.valueOf(danjia));
            zongjia = String.valueOf(mul);
        }
        return zongjia;
    }

    private Double getAllZongjia(){
        // Sums what the row total views currently show, not the item data, adding them as exact
        // decimals through BigDecimal and skipping empty totals. For example, rows showing "7.5",
        // "0.00" and "" give 7.5. Any non-empty text must parse as a BigDecimal, or the
        // constructor throws NumberFormatException.
        BigDecimal a = BigDecimal.ZERO;
        for (int i = 0;i<itemViews.size();i++){
            if (!TextUtils.isEmpty(((TextView)itemViews.get(i).findViewById(R.id.tv_cggl_zonggujia)).getText().toString())){
                a = a.add(new BigDecimal(((TextView)itemViews.get(i).findViewById(R.id.tv_cggl_zonggujia)).getText().toString()));
            }
        }
        return a.doubleValue();
    }

    private boolean isTrue(){
        // submitItems is rebuilt from scratch on each call. The method returns false with a toast
        // at the first row with an empty price, or when there are no rows at all; rows before that
        // one stay in submitItems until the next call clears them.
        submitItems.clear();
        if (itemViews.size() > 0){
            for (int i=0;i<itemViews.size();i++){
                String wupinmingcheng = ((TextView) itemViews.get(i).findViewById(R.id.edt_cggl_wupinmingcheng)).getText().toString();
                String xinghaoguige = ((TextView) itemViews.get(i).findViewById(R.id.edt_cggl_xinghaoguige)).getText().toString();
                String wupindanwei = ((TextView) itemViews.get(i).findViewById(R.id.edt_cggl_wupindanwei)).getText().toString();
                String shuliang = ((TextView)itemViews.get(i).findViewById(R.id.edt_cggl_shuliang)).getText().toString();
                String danjia = ((EditText)itemViews.get(i).findViewById(R.id.edt_cggl_danjia)).getText().toString();
                String zonggujia = ((TextView)itemViews.get(i).findViewById(R.id.tv_cggl_zonggujia)).getText().toString();
                if (TextUtils.isEmpty(danjia)){
                    Toast.makeText(getActivity(), "请填写完成列表单价", Toast.LENGTH_SHORT).show();
                    return false;
                }else{
                    // A row whose total text is empty gets one computed here: "0.00" when there is
                    // no quantity, otherwise quantity times price through getZongjia.
                    if (TextUtils.isEmpty(zonggujia)){
                        zonggujia = TextUtils.isEmpty(shuliang) ? "0.00" : getZongjia(shuliang, danjia);
                    }
                    // detailItems.get(i) supplies the item id, which depends on itemViews and
                    // detailItems having the same order and length from loadData.
                    submitItems.add( new CaiGouDetailList(detailItems.get(i).getId(),
                            wupinmingcheng,TextUtils.isEmpty(shuliang) ? 0 : Integer.valueOf(shuliang),wupindanwei, BigDecimal.valueOf(Double.valueOf(danjia)),
                            xinghaoguige,BigDecimal.valueOf(Double.valueOf(zonggujia))));
                }
            }
            return true;
        }else{
            Toast.makeText(getActivity(), "请填写完成列表单价", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void submit(){
        // Cleared first so that repeated submits do not send earlier rows twice.
        submitDetails.clear();
        for (CaiGouDetailList item : submitItems){
            submitDetails.add(new CaiGouDetailLists(item.getId(), item.getName(), item.getNum(), item.getUnit(), item.getUnitPrice(), item.getTs(), item.getEvaluationCost()));
        }
        // purchaseDetailEntities is sent as a single JSON string rather than a nested list, with
        // its keys taken from the CaiGouDetailLists getters.
        String caiGouDetailLists = JSON.toJSONString(submitDetails);
        // expectCost is the grand total as last displayed, converted through Double to BigDecimal;
        // it is not summed again from submitItems.
        Double aDouble = Double.valueOf(tvCgxqCaigoujingfei.getText().toString());
        // MPCaiGou is reused across submits, and these three keys are overwritten each time.
        MPCaiGou.put("id",mId);
        MPCaiGou.put("expectCost", BigDecimal.valueOf(aDouble));
        MPCaiGou.put("purchaseDetailEntities", caiGouDetailLists);
        mSubmitSubscription = ((CaiGouGuanLiPingGuXiangQingActivity)getActivity()).getAppComponent().getRetrofit().create(CaiGouApiService.class)
                .upCaiGouGuJia(MPCaiGou)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()){
                            Toast.makeText(getActivity(), "评估成功", Toast.LENGTH_SHORT).show();
                            // The activity is finished only after a successful reply; otherwise
                            // the screen stays open for another attempt.
                            getActivity().finish();
                            ((CaiGouGuanLiPingGuXiangQingActivity)getActivity()).setActivityOutAnim();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first stops pending callbacks from touching views that unbind sets to
        // null.
        if (mDetailSubscription != null) {
            mDetailSubscription.unsubscribe();
        }
        if (mSubmitSubscription != null) {
            mSubmitSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    // 增加购物明细数据对象
    private class CaiGouDetailLists {
        /**
         * id
         */
        private String id;
        /**
         * 物品名称
         */
        private String name;
        /**
         * 数量
         */
        private int num;
        /**
         * 物品单位
         */
        private String unit;
        /**
         * 单价
         */
        private BigDecimal unitPrice;
        /**
         * 型号规格
         */
        private String ts;
        /**
         * 总估价
         */
        private BigDecimal evaluationCost;

        public CaiGouDetailLists() {
        }

        /**
         * Called only from submit, copying one CaiGouDetailList field by field. fastjson then
         * writes the object through its public getters, which gives the keys id, name, num, unit,
         * unitPrice, ts and evaluationCost.
         */
        public CaiGouDetailLists(String id, String name, int num, String unit, BigDecimal unitPrice, String ts, BigDecimal evaluationCost) {
            this.id = id;
            this.name = name;
            this.num = num;
            this.unit = unit;
            this.unitPrice = unitPrice;
            this.ts = ts;
            this.evaluationCost = evaluationCost;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public BigDecimal getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(BigDecimal unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public BigDecimal getEvaluationCost() {
            return evaluationCost;
        }

        public void setEvaluationCost(BigDecimal evaluationCost) {
            this.evaluationCost = evaluationCost;
        }
    }
}
