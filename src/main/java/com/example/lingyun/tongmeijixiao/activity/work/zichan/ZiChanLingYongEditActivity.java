/*
 * Edits an existing asset requisition fetched by the id passed in the Intent, together with its
 * list of requested item rows. On start, two independent requests run: one loads first-level asset
 * categories, and one loads the requisition and builds one editable row view per item. Each row
 * saves, adds or deletes itself through its own server calls and then reloads the whole screen.
 * The header fields are checked by isTrue and sent by edit, which either just finishes or moves on
 * to starting the approval process.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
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
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanLingYongApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanLeiBieListBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongBean;
import com.example.lingyun.tongmeijixiao.beans.ZiChanLingYongItemBean;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.XiaoChanLeiBieTwoListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ZiChanLingYongDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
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

public class ZiChanLingYongEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_zcly_zichanzhonglei)
    TextView tvZclyZichanzhonglei;
    @BindView(R.id.tv_xcsb_lingyongbumen)
    TextView tvXcsbLingyongbumen;
    @BindView(R.id.edt_zcbs_lingyongshijian)
    TextView edtZcbsLingyongshijian;
    @BindView(R.id.edt_zcdb_lingyongyuanyin)
    EditText edtZcdbLingyongyuanyin;
    @BindView(R.id.ll_lingyongxinxi)
    LinearLayout llLingyongxinxi;
    @BindView(R.id.rl_zcly_zichanzhonglei)
    RelativeLayout rlZclyZichanzhonglei;
    @BindView(R.id.rl_xcsb_lingyongbumen)
    RelativeLayout rlXcsbLingyongbumen;
    private CustomDatePicker customDatePicker;
    @BindView(R.id.rl_zcbs_lingyongshijian)
    RelativeLayout rlZcbsLingyongshijian;
    @BindView(R.id.tv_creat_comment)
    TextView tvCreatComment;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    private String mId;

    List<View> itemViews = new ArrayList<>();

    private List<XiaoChanLeiBieListBean> leiXingListBeenGDZC = new ArrayList<>();
    private List<XiaoChanLeiBieListBean> leiXingListBeenYHP = new ArrayList<>();
    private List<ZiChanLingYongItemBean> mItemList=new ArrayList<>();

    private String mZiChanLeiXingId, mBuMenId, mLingYongShiJian, mLingYongYuanYing;

    public Map<String, Object> MPLingYong = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_ling_yong_edit);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void initView() {
        // mId is used both to load the detail and as the parent id for every row save and the
        // header edit.
        mId = getIntent().getStringExtra("id");
        // Both the container and itemViews are emptied so that a reload rebuilds the rows from
        // scratch instead of appending to the old ones.
        llLingyongxinxi.removeAllViews();
        itemViews.clear();
        retrofit.create(XiaoChanSheBeiApiService.class).getXiaoChanLeiBieList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieListStructure>(this, false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieListStructure structure) {
                        if (structure.getSuccess()) {
                            leiXingListBeenGDZC.clear();
                            leiXingListBeenYHP.clear();
                            // Categories are split by one fixed id: the row with that id goes into
                            // leiXingListBeenYHP and every other row into leiXingListBeenGDZC. The
                            // first-level picker later chooses between the two lists by the
                            // requisition's kind.
                            for (XiaoChanLeiBieListBean bean : structure.getRows()) {
                                if (!"1311717395810971648".equals(bean.getId())) {
                                    leiXingListBeenGDZC.add(bean);
                                } else {
                                    leiXingListBeenYHP.add(bean);
                                }
                            }
                            // Rows built before the categories arrived show an id but no name;
                            // this pass fills in just those names and leaves rows that already
                            // have a name unchanged.
                            for (View itemView : itemViews) {
                                TextView tvId = (TextView) itemView.findViewById(R.id.tv_zcly_xiaochanleixing_id);
                                TextView tvName = (TextView) itemView.findViewById(R.id.tv_zcly_xiaochanleixing);
                                if (!TextUtils.isEmpty(tvId.getText()) && TextUtils.isEmpty(tvName.getText())) {
                                    tvName.setText(getTypeIdToType(tvId.getText().toString()));
                                }
                            }

                        }
                    }
                });
        // This request and the category request above are not ordered against each other. If the
        // detail arrives first, the first-level names are filled in when the categories arrive.
        retrofit.create(ZiChanLingYongApiService.class).getZiChanLingYongDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ZiChanLingYongDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(ZiChanLingYongDetaStructure structure) {
                        if (structure.getSuccess()) {
                            loadData(structure.getRows());
                        }
                    }
                });
    }

    /**
     * Copies the detail into the header fields and the cached ids, then builds one row per item.
     * The time field is parsed as a long and shown without the hour, so a non-numeric value throws
     * NumberFormatException here.
     */
    private void loadData(ZiChanLingYongBean bean) {
        // The kind value is kept as mZiChanLeiXingId. isTrue checks it, and the row pickers
        // compare it with the fixed-asset literal to choose a category list.
        mZiChanLeiXingId = bean.getKind();
        mBuMenId = bean.getOrgId();
        tvZclyZichanzhonglei.setText(bean.getKind());
        tvXcsbLingyongbumen.setText(bean.getOrgName());
        edtZcbsLingyongshijian.setText(DateFormatUtils.toStrTimeNoHour(Long.valueOf(bean.getRequireTime())));
        edtZcdbLingyongyuanyin.setText(bean.getReason());
        // Only itemViews is cleared here; emptying the layout is left to initView, which always
        // runs first.
        itemViews.clear();
        for (int i = 0; i < bean.getItems().size(); i++) {
            llLingyongxinxi.addView(createAccessoryItemView(bean.getItems().get(i)));
        }
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rlZclyZichanzhonglei.setOnClickListener(this);
        rlXcsbLingyongbumen.setOnClickListener(this);
        rlZcbsLingyongshijian.setOnClickListener(this);
        tvCreatComment.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
    }

    /**
     * Header clicks: back, hiding the keyboard, department and date selection, a toast for the
     * locked kind field, and the two submit buttons. Each submit button runs isTrue first and
     * sends the header only when it passes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                hideSoftInput();
                break;
            case R.id.rl_xcsb_lingyongbumen:
                // Request code 1 is what onActivityResult matches to read the chosen department.
                Intent intent = new Intent(this, OrgSelectActivity.class);
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;
            case R.id.rl_zcbs_lingyongshijian:
                // A new picker is built on every click, so the current field text is its starting
                // value.
                initDatePicker();
                customDatePicker.show(edtZcbsLingyongshijian.getText().toString());
                break;
            case R.id.rl_zcly_zichanzhonglei:
                Toast.makeText(context, "资产种类无法编辑", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_creat_comment:
                if (isTrue()) {
                    // Passing false only saves the header; passing true saves it and then opens
                    // the process-start screen.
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
     * Sends only the header fields; item rows are saved on their own through each row's button.
     * MPLingYong is reused, so every key is overwritten on each call. If the server reports
     * failure, nothing happens and the screen stays open.
     */
    private void edit(boolean isDraft) {
        MPLingYong.put("id", mId);
        MPLingYong.put("_username_", Constant._USERNAME_);
        MPLingYong.put("orgId", mBuMenId);
        // These two values come from the fields read in isTrue, so isTrue has to run before this
        // method, as both callers do.
        MPLingYong.put("reason", mLingYongYuanYing);
        MPLingYong.put("kind", mZiChanLeiXingId);
        // The date text is passed through replaceData before sending, rather than sent as shown.
        MPLingYong.put("requireTime", replaceData(mLingYongShiJian));

        retrofit.create(ZiChanLingYongApiService.class).editZiChanLingYong(MPLingYong)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            // A true flag opens StartProcessActivity with the process key, this
                            // requisition's id and the two REST path segments, and finishes
                            // without the exit animation. Otherwise a toast is shown and the
                            // screen closes.
                            if (isDraft) {
                                Intent intent = new Intent(ZiChanLingYongEditActivity.this, StartProcessActivity.class);
                                intent.putExtra("defkey", "outputProcess");
                                intent.putExtra("applyId", mId);
                                intent.putExtra("path", "asset-manage-rest");
                                intent.putExtra("path2", "api-outputApply");
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                Toast.makeText(ZiChanLingYongEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    }
                });
    }

    /**
     * Reads the reason and time fields into the cached strings, then checks kind, department, time
     * and reason in that order. The first empty one shows its toast and returns false, so only one
     * message appears per attempt.
     */
    private boolean isTrue() {
        mLingYongYuanYing = edtZcdbLingyongyuanyin.getText().toString();
        mLingYongShiJian = edtZcbsLingyongshijian.getText().toString();
        if (TextUtils.isEmpty(mZiChanLeiXingId)) {
            Toast.makeText(this, "请选择资产类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mBuMenId)) {
            Toast.makeText(this, "请选择领用部门", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mLingYongShiJian)) {
            Toast.makeText(this, "请选择领用时间", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mLingYongYuanYing)) {
            Toast.makeText(this, "请填写领用原因", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Inflates one item row, registers it in itemViews and wires its add, delete, save and two
     * category pickers. A non-null item fills the row: one whose edit flag is set gets a blank row
     * with the save label, otherwise the ids, names and number are shown with the modify label.
     * Row state lives only in the row's TextViews, which the listeners read back.
     */
    private View createAccessoryItemView(ZiChanLingYongItemBean item) {
        View itemView = LayoutInflater.from(this)
                .inflate(R.layout.view_item_zcly_lingyongxinxi,
                        llLingyongxinxi, false);
        // Registering here keeps itemViews in step with the layout; the delete check and the name
        // backfill in initView both rely on it.
        itemViews.add(itemView);
        TextView tvTianjia = (TextView) itemView.findViewById(R.id.tv_zcly_tianjia);
        TextView tvShanchu = (TextView) itemView.findViewById(R.id.tv_zcly_shanchu);
        TextView tvBianji = (TextView) itemView.findViewById(R.id.tv_zcly_bianji);
        RelativeLayout rlXiaochanleixing = (RelativeLayout) itemView.findViewById(R.id.rl_zcly_xiaochanleixing);
        final TextView tvXiaochanleixing = (TextView) itemView.findViewById(R.id.tv_zcly_xiaochanleixing);
        final TextView tvXiaochanleixingId = (TextView) itemView.findViewById(R.id.tv_zcly_xiaochanleixing_id);
        RelativeLayout rlXiaochanleixingTwo = (RelativeLayout) itemView.findViewById(R.id.rl_zcly_xiaochanleixing_two);
        final TextView tvXiaochanleixingTwo = (TextView) itemView.findViewById(R.id.tv_zcly_xiaochanleixing_two);
        final TextView tvXiaochanleixingIdTwo = (TextView) itemView.findViewById(R.id.tv_zcly_xiaochanleixing_two_id);
        final TextView tvShuliang = (TextView) itemView.findViewById(R.id.tv_zcly_shuliang);
        final EditText edtShuliang = (EditText) itemView.findViewById(R.id.edt_zcly_shuliang);
        if (item != null) {
            if (item.isEdit()){
                tvBianji.setText("保存");
            }else {
                tvBianji.setText("修改");
                tvXiaochanleixing.setText(getTypeIdToType(item.getAssetTypeParentId()));
                tvXiaochanleixingId.setText(item.getAssetTypeParentId());
                tvXiaochanleixingTwo.setText(item.getAssetTypeName());
                tvXiaochanleixingIdTwo.setText(item.getAssetTypeId());
                edtShuliang.setText(item.getNumber());
            }
            // For a given item the stock-count text is hidden until a second-level category is
            // chosen, and the save button is shown.
            tvShuliang.setVisibility(View.GONE);
            tvBianji.setVisibility(View.VISIBLE);
        }
        // One blank item with the edit flag set is made per row, and every row added from this
        // row's add button shares it. No id is set on it here, so its save goes through
        // addItemData as long as getId stays null.
        final ZiChanLingYongItemBean newItem = new ZiChanLingYongItemBean();
        newItem.setEdit(true);
        tvTianjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llLingyongxinxi.addView(createAccessoryItemView(newItem));
            }
        });
        tvShanchu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one row must stay, and itemViews is the count used for that check. The
                // row is removed from the screen before the server delete runs. A rejected delete
                // reloads the rows from the server.
                if (itemViews != null && itemViews.size() > 1) {
                    llLingyongxinxi.removeView(itemView);
                    itemViews.remove(itemView);
                    if (item.getId() != null) {
                        deleteItem(item.getId());
                    }
                } else {
                    Toast.makeText(ZiChanLingYongEditActivity.this,
                            "至少保留一列信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save needs four values: the number typed in, the requisition id, the user
                // name and the second-level id kept in a hidden TextView. If any of them is empty,
                // a toast is shown and no request is sent.
                String number = edtShuliang.getText().toString();
                String fid = mId;
                String currentUserId = Constant._USERNAME_;
                String assetTypeId = tvXiaochanleixingIdTwo.getText().toString();
                if (!TextUtils.isEmpty(fid) && !TextUtils.isEmpty(number) && !TextUtils.isEmpty(currentUserId) && !TextUtils.isEmpty(assetTypeId)) {
                    // A row with a server id is updated; a row without one is created under the
                    // requisition.
                    if (item.getId() != null) {
                        retrofit.create(ZiChanLingYongApiService.class).editItemData(item.getId(),number,fid,currentUserId,assetTypeId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(ZiChanLingYongEditActivity.this,false) {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (baseBean.getSuccess()){
                                            Toast.makeText(ZiChanLingYongEditActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();
                                            // After a successful save the whole screen reloads
                                            // from the server, so changes not yet saved in other
                                            // rows are replaced by server data.
                                            initView();
                                        }
                                    }
                                });
                    } else {
                        retrofit.create(ZiChanLingYongApiService.class).addItemData(number,fid,currentUserId,assetTypeId)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<BaseBean>(ZiChanLingYongEditActivity.this,false) {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        if (baseBean.getSuccess()){
                                            Toast.makeText(ZiChanLingYongEditActivity.this, "添加成功", Toast.LENGTH_SHORT).show();
                                            initView();
                                        }
                                    }
                                });
                    }
                }else {
                    Toast.makeText(context, "请填写完成的领用信息", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rlXiaochanleixing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first-level picker needs the kind. A value equal to the fixed-asset literal
                // uses the first list, and any other kind uses the list holding the one fixed-id
                // category.
                if (mZiChanLeiXingId != null) {
                    QJGLSelectTypeDialogFragment dialogFragment = new QJGLSelectTypeDialogFragment<XiaoChanLeiBieListBean>();
                    dialogFragment.setmTitle("选择资产一级分类");
                    if ("固定资产".equals(mZiChanLeiXingId)) {
                        dialogFragment.setmList(leiXingListBeenGDZC);
                    } else {
                        dialogFragment.setmList(leiXingListBeenYHP);
                    }
                    dialogFragment.show(getSupportFragmentManager(), null);
                    // The listener is set after show; it only reacts to the "xcsbxclb" flag.
                    // Picking a first-level category clears the second-level name, id and stock
                    // text, because they belonged to the old parent.
                    dialogFragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                        @Override
                        public void selectCommonDialogComplete(String flag, String name, String id) {
                            if (flag != null && flag.equals("xcsbxclb")) {
                                tvXiaochanleixing.setText(name);
                                tvXiaochanleixingId.setText(id);
                                tvXiaochanleixingTwo.setText("");
                                tvXiaochanleixingIdTwo.setText("");
                                tvShuliang.setText("");
                            }
                        }
                    });
                } else {
                    Toast.makeText(ZiChanLingYongEditActivity.this, "请先选择资产种类", Toast.LENGTH_SHORT).show();
                }

            }
        });
        rlXiaochanleixingTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Second-level choices depend on the first-level id held in the hidden TextView,
                // so they stay locked until one is set.
                if (!TextUtils.isEmpty(tvXiaochanleixingId.getText())) {
                    getZiChanErJiFenLei(tvXiaochanleixingId.getText().toString(), tvXiaochanleixingTwo, tvXiaochanleixingIdTwo, tvShuliang);
                } else {
                    Toast.makeText(ZiChanLingYongEditActivity.this, "请先选择资产一级分类", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return itemView;
    }

    /**
     * The row has already left the screen, so a rejected delete reloads the rows from the server.
     */
    private void deleteItem(String id) {
        // Reached only for rows that have a server id; new unsaved rows are just removed from the
        // screen.
        retrofit.create(ZiChanLingYongApiService.class).deleteItemData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this,false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()){

                        } else {
                            Toast.makeText(ZiChanLingYongEditActivity.this, "删除失败", Toast.LENGTH_SHORT).show();
                            initView();
                        }
                    }
                });
    }

    /**
     * Maps a first-level id to its name, searching the list that matches the current kind.
     * Example: kind equal to the fixed-asset literal and an id found in leiXingListBeenGDZC
     * returns that entry's name.
     */
    private String getTypeIdToType(String typeId) {
        if ("固定资产".equals(mZiChanLeiXingId) && leiXingListBeenGDZC.size()>0) {
            for (int i = 0; i < leiXingListBeenGDZC.size(); i++) {
                if (typeId.equals(leiXingListBeenGDZC.get(i).getId())) {
                    return leiXingListBeenGDZC.get(i).getName();
                }
            }
        } else if (leiXingListBeenYHP.size()>0){
            for (int i = 0; i < leiXingListBeenYHP.size(); i++) {
                if (typeId.equals(leiXingListBeenYHP.get(i).getId())) {
                    return leiXingListBeenYHP.get(i).getName();
                }
            }
        }
        // Returned when the list is still empty or no id matches, which leaves the row name blank
        // until the category callback fills it.
        return null;
    }

    /**
     * Fetches the children of the given first-level id on every click, then shows them in a picker
     * whose choice writes into the three views passed in for that row.
     */
    private void getZiChanErJiFenLei(String id, final TextView tvXiaochanleixingTwo, final TextView tvXiaochanleixingIdTwo, final TextView tvShuliang) {
        retrofit.create(XiaoChanSheBeiApiService.class).getXiaoChanLeiBieTwoList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<XiaoChanLeiBieTwoListStructure>(this, false) {
                    @Override
                    public void onSuccess(XiaoChanLeiBieTwoListStructure structure) {
                        if (structure.getSuccess()) {
                            QJGLSelectTypeDialogFragment dialogFragment = new QJGLSelectTypeDialogFragment<>();
                            dialogFragment.setmTitle("选择资产二级分类");
                            dialogFragment.setmList(structure.getRows());
                            dialogFragment.show(getSupportFragmentManager(), null);
                            dialogFragment.setItemClickListenerTwo(new QJGLSelectTypeDialogFragment.selectCommonDialogListenerTwo() {
                                @Override
                                public void selectCommonDialogComplete(String flag, String name, String id, String number) {
                                    // Only the "xcsbxclbtwo" flag is handled. The chosen entry
                                    // also brings a number, which is shown as the row's stock text
                                    // and made visible.
                                    if (flag != null && flag.equals("xcsbxclbtwo")) {
                                        tvXiaochanleixingTwo.setText(name);
                                        tvXiaochanleixingIdTwo.setText(id);
                                        tvShuliang.setText(number);
                                        tvShuliang.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Builds the date-only picker bound to the time field. Its range runs from 2000-01-01 00:00 to
     * 2099-01-01 00:00, and it has no time-of-day columns and no looping.
     */
    private void initDatePicker() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String   time   =   sdf.format(new   Date());
        // The field is set to today's date only when it is empty, so the picker opened in onClick
        // starts from the loaded time. split(" ")[0]
        // keeps only the date, so "yyyy-MM-dd HH:mm" becomes "yyyy-MM-dd".
        if (TextUtils.isEmpty(edtZcbsLingyongshijian.getText())) {
            edtZcbsLingyongshijian.setText(time.split(" ")[0]);
        }
        customDatePicker = new CustomDatePicker(this, "领用时间", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                // The picker returns "yyyy-MM-dd HH:mm", so only the part before the space is
                // stored. For example "2024-05-06 00:00" becomes "2024-05-06".
                edtZcbsLingyongshijian.setText(time.split(" ")[0]);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(false);
    }

    /**
     * Receives the department chosen in OrgSelectActivity. The result code is not checked; any
     * returned Intent under request code 1 replaces the shown name and the cached id from the
     * "backString" and "backStringId" extras.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && requestCode == 1) {
            tvXcsbLingyongbumen.setText(data.getStringExtra("backString"));
            mBuMenId = data.getStringExtra("backStringId");
        }
    }



}
