/*
 * Edits an existing purchase request, given by the "id" extra, together with its item rows.
 * initView fetches the request and loadData fills the header, which it does only on the first
 * load, and rebuilds the saved rows inside llGouwumingxi. The buttons on each row add a blank row,
 * delete, pick a unit, or save that row through the create and edit calls; create, edit and delete
 * reload the whole request on success. The header values are copied and checked by isTrue before
 * edit sends them. Saving then closes the screen, while starting the process opens
 * CaiGouPingGuActivity for the same id.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailBean;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailList;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.utils.Arith;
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

public class CaiGouEditActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_gouwumingxi)
    LinearLayout llGouwumingxi;
    @BindView(R.id.tv_cggl_shenqingren)
    TextView tvCgglShenqingren;
    @BindView(R.id.tv_cggl_shenqingbumen)
    TextView tvCgglShenqingbumen;
    @BindView(R.id.rl_cggl_shenqingbumen)
    RelativeLayout rlCgglShenqingbumen;
    @BindView(R.id.tv_cggl_shenqingriqi)
    TextView tvCgglShenqingriqi;
    @BindView(R.id.rl_cggl_shenqingriqi)
    RelativeLayout rlCgglShenqingriqi;
    @BindView(R.id.tv_cggl_caigouleixing)
    TextView tvCgglCaigouleixing;
    @BindView(R.id.edt_cggl_caigoujingfei)
    EditText edtCgglCaigoujingfei;
    @BindView(R.id.rl_cggl_caigouleixing)
    RelativeLayout rlCgglCaigouleixing;
    @BindView(R.id.edt_cggl_gouzhiyuanyin)
    EditText edtCgglGouzhiyuanyin;
    @BindView(R.id.add_accessory)
    TextView addAccessory;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.tv_creat_save)
    TextView tvCgglSave;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    /**
     * Holds every inflated item row. Each row's tag holds its CaiGouDetailList, and a non-null id
     * in that tag marks a row the server already has; loadData and the row handlers rely on this.
     */
    List<View> itemViews = new ArrayList<>();

    private String mId;// 采购申请ID
    private String mShenQingBuMen;//申请部门
    private String mShenQingRiQi;// 申请日期
    private String mCaiGouLeiXing;// 采购类型ID
    private String mGouZhiYuanYin;// 购置原因

    /**
     * One request body is shared by every row save. The save handler overwrites its keys for the
     * row being saved.
     */
    public Map<String, Object> MPCaiGouList = new HashMap<>();//采购列表
    /**
     * Body for the header edit. edit fills it from the m* fields just before sending.
     */
    public Map<String, Object> MPCaiGou = new HashMap<>();//采购申请
    /**
     * A new picker replaces this one on every date tap.
     */
    private CustomDatePicker customDatePicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_gou_edit);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Also runs after each row create, edit or delete succeeds, so the saved rows are rebuilt from
     * the server copy.
     */
    private void initView() {
        // The same intent is read on every reload, so mId stays the request first opened.
        mId = getIntent().getStringExtra("id");
        retrofit.create(CaiGouApiService.class)
                .getCaiGouDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(CaiGouDetaStructure caiGouDetaStructure) {
                        // A reply without success changes nothing on screen.
                        if (caiGouDetaStructure.getSuccess()) {
                            loadData(caiGouDetaStructure.getRows());
                        }
                    }
                });
    }

    private void loadData(CaiGouDetailBean data) {
        // Saved rows are rebuilt on every reload, ahead of the rows not yet saved, which stay as
        // they are. Without this removal, a reload would append duplicate rows.
        for (View row : new ArrayList<>(itemViews)) {
            if (((CaiGouDetailList) row.getTag()).getId() != null) {
                llGouwumingxi.removeView(row);
                itemViews.remove(row);
            }
        }
        // The header is filled on the first load only, so a reload after a row is saved keeps
        // what the user changed there.
        if (TextUtils.isEmpty(tvCgglShenqingren.getText())) {
            tvCgglShenqingren.setText(data.getCreator());
            tvCgglShenqingbumen.setText(data.getOrgId());
            tvCgglCaigouleixing.setText(data.getPurchaseTypeName());
            mCaiGouLeiXing = data.getPurchaseTypeId();
            tvCgglShenqingriqi.setText(DateFormatUtils.toStrTime(data.getRequireTime()));
            edtCgglGouzhiyuanyin.setText(data.getReason());
        }
        // The items are cast to CaiGouDetailList. Each is inserted at index i, so saved rows come
        // first and any unsaved rows left by the removal above stay after them.
        for (int i = 0; i < data.getItems().size(); i++) {
            CaiGouDetailList caiGouDetailList = (CaiGouDetailList) data.getItems().get(i);
            View caiGouItem = createAccessoryItemView(caiGouDetailList);
            llGouwumingxi.addView(caiGouItem, i);
        }
    }

    /**
     * Inflates one row and registers it in itemViews, tagged with data, before wiring its buttons.
     * The caller decides where the row goes. Delete and save pick server or local handling by
     * whether data has an id.
     */
    private View createAccessoryItemView(final CaiGouDetailList data) {
        // The row is inflated against the list for its layout params but is not attached; the
        // callers add it.
        final View itemView = LayoutInflater.from(this).inflate(R.layout.view_item_cggl_gouwumingxi, llGouwumingxi, false);
        itemViews.add(itemView);
        itemView.setTag(data);
        TextView tianjia = (TextView) itemView.findViewById(R.id.tv_cggl_tianjia);
        TextView shanchu = (TextView) itemView.findViewById(R.id.tv_cggl_shanchu);
        TextView bianji = (TextView) itemView.findViewById(R.id.tv_cggl_bianji);
        final EditText wupinmingcheng = (EditText) itemView.findViewById(R.id.edt_cggl_wupinmingcheng);
        final EditText xinghaoguige = (EditText) itemView.findViewById(R.id.edt_cggl_xinghaoguige);
        final TextView wupindanwei = (TextView) itemView.findViewById(R.id.edt_cggl_wupindanwei);
        RelativeLayout rlwupindanwei = (RelativeLayout) itemView.findViewById(R.id.rl_wupindanwei);
        final EditText shuliang = (EditText) itemView.findViewById(R.id.edt_cggl_shuliang);
        final TextView zonggujia = (TextView) itemView.findViewById(R.id.tv_cggl_zonggujia);

        // New blank rows carry the edit flag and get the save label; rows from the server get the
        // modify label. Both labels run the same save handler below.
        if (data.isEdit()) {
            bianji.setText("保存");
        } else {
            bianji.setText("修改");
        }
        bianji.setVisibility(View.VISIBLE);
        wupinmingcheng.setText(data.getName());
        xinghaoguige.setText(data.getTs());
        wupindanwei.setText(data.getUnit());
        // A quantity of 0 shows as empty text, so the field shows as not yet filled.
        shuliang.setText(data.getNum() == 0 ? "" : "" + data.getNum());

        // One blank edit-mode item is made per row and shared by every add tap on that row. Its id
        // stays null, so rows added from it are handled as unsaved.
        final CaiGouDetailList newData = new CaiGouDetailList();
        newData.setEdit(true);

        tianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Added rows go to the end, after the saved rows.
                llGouwumingxi.addView(createAccessoryItemView(newData));
            }
        });
        shanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A saved row leaves the screen when the list is reloaded after the server
                // confirms the delete. A row that was never saved is only removed locally.
                if (data.getId() != null) {
                    DeleteCaiGouList(data.getId());
                } else {
                    llGouwumingxi.removeView(itemView);
                    itemViews.remove(itemView);
                }
            }
        });
        rlwupindanwei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final QJGLSelectTypeDialogFragment qjglSelectTypeDf = new QJGLSelectTypeDialogFragment();
                qjglSelectTypeDf.setmTitle("选择物品单位");
                qjglSelectTypeDf.setmList(Constant.getWuPinDanWei());
                qjglSelectTypeDf.show(getSupportFragmentManager(), null);
                qjglSelectTypeDf.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String position, String contentTv, String contentkey) {
                        // The unit changes only when the dialog reports the position string
                        // "cgglpg"; any other value is ignored.
                        if (null != position && position.equals("cgglpg")) {
                            wupindanwei.setText(contentTv);
                        }
                    }
                });
            }
        });
        bianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = wupinmingcheng.getText().toString();
                String ts = xinghaoguige.getText().toString();
                String unit = wupindanwei.getText().toString();
                String num = shuliang.getText().toString();

                // All four fields must be non-empty. num goes through Integer.valueOf, which
                // throws on text that is not a whole number.
                if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(ts) && !TextUtils.isEmpty(unit) && !TextUtils.isEmpty(num)) {
                    MPCaiGouList.put("_username_", Constant._USERNAME_);
                    MPCaiGouList.put("name", name);
                    MPCaiGouList.put("ts", ts);
                    MPCaiGouList.put("unit", unit);
                    MPCaiGouList.put("num", Integer.valueOf(num));

                    // A saved row is edited by its id; an unsaved row is created under this
                    // request through applyId. The other key is removed each time because the map
                    // is shared, and a previous save would otherwise leave its id or applyId in
                    // the body.
                    if (data.getId() != null) {
                        MPCaiGouList.remove("applyId");
                        MPCaiGouList.put("id", data.getId());
                        EditCaiGouList();
                    } else {
                        MPCaiGouList.remove("id");
                        MPCaiGouList.put("applyId", mId);
                        CreateCaiGouList(itemView);
                    }
                } else {
                    // Nothing is sent while a field is empty.
                    Toast.makeText(context, "请填写完成的采购列表", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return itemView;
    }

    /*
    * 获得总价
    * */
    private String getZongjia(String price, String num) {
        if (price != null && num != null) {
            double dPrice = Double.valueOf(price);
            double dNum = Double.valueOf(num);
            double mNum = Arith.mul(dPrice, dNum);
            return String.valueOf(mNum);
        } else {
            return "0";
        }
    }

    /*
    * 增加采购服务列表
    * */
    private void CreateCaiGouList(final View itemView) {
        retrofit.create(CaiGouApiService.class)
                .createCaiGouList(MPCaiGouList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // On failure the unsaved row stays on screen with its input, ready for
                        // another save.
                        if (baseBean.getSuccess()) {
                            Toast.makeText(CaiGouEditActivity.this, "创建成功~", Toast.LENGTH_SHORT).show();
                            // The reload brings the row back from the server, with its id.
                            llGouwumingxi.removeView(itemView);
                            itemViews.remove(itemView);
                            initView();
                        }
                    }
                });
    }

    /*
    * 编辑采购服务列表
    * */
    private void EditCaiGouList() {
        retrofit.create(CaiGouApiService.class)
                .editCaiGouList(MPCaiGouList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            Toast.makeText(CaiGouEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                            // The reload rebuilds the edited row from the server copy, with the
                            // modify label.
                            initView();
                        }
                    }
                });
    }

    /*
    * 删除采购服务列表
    * */
    private void DeleteCaiGouList(String caiGouListId) {
        retrofit.create(CaiGouApiService.class)
                .deleteCaiGouList(caiGouListId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            Toast.makeText(CaiGouEditActivity.this, "删除成功~", Toast.LENGTH_SHORT).show();
                            initView();
                        }
                    }
                });
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rlCgglShenqingbumen.setOnClickListener(this);
        rlCgglShenqingriqi.setOnClickListener(this);
        rlCgglCaigouleixing.setOnClickListener(this);
        tvCgglSave.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Request code 1 is the department picker and 2 the purchase type picker; onActivityResult
        // tells them apart by these codes.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                hideSoftInput();
                break;
            case R.id.rl_cggl_shenqingbumen:
                Intent orgIntent = new Intent(CaiGouEditActivity.this, OrgSelectActivity.class);
                startActivityForResult(orgIntent, 1);
                setActivityInAnim();
                break;
            case R.id.rl_cggl_shenqingriqi:
                // The picker is rebuilt on each tap, and an empty date text is first set to the
                // current time, so the picker opens at the earlier choice or at now.
                initDatePicker();
                customDatePicker.show(tvCgglShenqingriqi.getText().toString());
                break;
            case R.id.rl_cggl_caigouleixing:
                Intent caigouIntent = new Intent(CaiGouEditActivity.this, CaiGouLeiXingSelectActivity.class);
                startActivityForResult(caigouIntent, 2);
                setActivityInAnim();
                break;
            // Save and start process both check the header first and differ only in the flag
            // passed to edit.
            case R.id.tv_creat_save:
                if (isTrue()) {
                    edit(false);
                }
                break;
            case R.id.tv_start_process:
                if (isTrue()) {
                    edit(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the header values that isTrue last copied from the views, plus mCaiGouLeiXing from the
     * load or the type picker. Call it only after isTrue returns true, because isTrue refreshes
     * the department, date and reason fields. On a failed reply the screen stays open.
     */
    private void edit(final boolean edited) {
        MPCaiGou.put("id", mId);
        MPCaiGou.put("_username_", Constant._USERNAME_);
        MPCaiGou.put("orgId", mShenQingBuMen);
        MPCaiGou.put("purchaseTypeId", mCaiGouLeiXing);
        MPCaiGou.put("requireTime", mShenQingRiQi);
        MPCaiGou.put("reason", mGouZhiYuanYin);

        retrofit.create(CaiGouApiService.class)
                .editCaiGou(MPCaiGou)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            // Starting the process opens the next screen for the same id and
                            // closes this one. Save only confirms and closes.
                            if (edited) {
                                Intent intent = new Intent(CaiGouEditActivity.this, CaiGouPingGuActivity.class);
                                intent.putExtra("id", mId);
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                Toast.makeText(CaiGouEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    }
                });
    }


    /**
     * Copies the department, date and reason text into the m* fields, then checks them, with the
     * type ID, in a fixed order. Only the first empty value shows a toast and returns false; for
     * example, a set department with an empty date prompts only for the date. The type is checked
     * by its ID, not by the text shown.
     */
    private boolean isTrue() {
        mShenQingBuMen = tvCgglShenqingbumen.getText().toString();
        mShenQingRiQi = tvCgglShenqingriqi.getText().toString();
        mGouZhiYuanYin = edtCgglGouzhiyuanyin.getText().toString();
        if (TextUtils.isEmpty(mShenQingBuMen)) {
            Toast.makeText(context, "请选择申请部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mShenQingRiQi)) {
            Toast.makeText(context, "请选择申请日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mCaiGouLeiXing)) {
            Toast.makeText(context, "请填写采购类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mGouZhiYuanYin)) {
            Toast.makeText(context, "请填写购置原因", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch depends only on the request code and a non-null data. A picker closed without
        // a result sends null data, which leaves the fields unchanged.
        if (null != data && requestCode == 1) {
            String shenQing = data.getStringExtra("backString");
            tvCgglShenqingbumen.setText(shenQing);
        } else if (null != data && requestCode == 2) {
            // The text shows backName, while backId goes into mCaiGouLeiXing, the value that
            // isTrue checks and edit sends.
            String caiGouLx = data.getStringExtra("backName");
            tvCgglCaigouleixing.setText(caiGouLx);
            mCaiGouLeiXing = data.getStringExtra("backId");
        }
    }

    /**
     * 初始化日历数据
     */
    private void initDatePicker() {
        // 获取系统时间
        long systemTime = System.currentTimeMillis();
        // This pattern matches the picker's range strings below, so the default text and the
        // chosen times share one format.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String text = sdf.format(new Date(systemTime));
        if (TextUtils.isEmpty(tvCgglShenqingriqi.getText())) {
            tvCgglShenqingriqi.setText(text);
        }
        // 通过自定义控件，初始化时间选择器
        customDatePicker = new CustomDatePicker(this, "采购时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvCgglShenqingriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }
}
