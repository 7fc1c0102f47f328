/*
 * Builds and submits a purchase request form made of a department, a date, a purchase type, a
 * reason, a variable list of item rows and picked images. Clicks open pickers (activities for
 * department and type, a date picker, a unit dialog per row), and their results are written into
 * the views; the type id is kept in a field. On submit or save, isTrue reads and validates the
 * views and fills selectedDetails, then zancun turns those rows into a JSON detail list, posts the
 * form map and, on success, clears the form back to one empty row. Image picking first checks
 * storage permission, then appends the chosen images to mPhotoList, which is shown in a horizontal
 * list.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouLeiXingSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouPingGuActivity;
import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.CaiGouDetailList;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;
import com.example.lingyun.tongmeijixiao.beans.structure.CaiGouCreatStructure;
import com.example.lingyun.tongmeijixiao.common.fragment.TakePhotoFragment;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.utils.Arith;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be hosted by CaiGouGuanLiActivity, because several handlers cast getActivity() to it for
 * the enter animation, the Retrofit instance and date conversion; any other host throws
 * ClassCastException.
 */
public class CGGLCreateFragment extends TakePhotoFragment implements View.OnClickListener, BaseRecylerAdapter.ItemClickListener, RecyclerImgItemAdapter.DeleteClickListener,EasyPermissions.PermissionCallbacks {

    Unbinder unbinder;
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
    @BindView(R.id.rl_cggl_caigouleixing)
    RelativeLayout rlCgglCaigouleixing;
    @BindView(R.id.edt_cggl_caigoujingfei)
    EditText edtCgglCaigoujingfei;
    @BindView(R.id.edt_cggl_gouzhiyuanyin)
    EditText edtCgglGouzhiyuanyin;
    @BindView(R.id.ll_gouwumingxi)
    LinearLayout llGouwumingxi;
    @BindView(R.id.iv_cggl_add_accessory)
    ImageView ivCgglAddAccessory;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.tv_creat_comment)
    TextView tvCgglComment;
    @BindView(R.id.tv_creat_save)
    TextView tvCgglSave;
    /**
     * Detail rows currently in llGouwumingxi, in display order; isTrue reads item values from
     * these views, and the delete handler keeps at least one.
     */
    List<View> accessoryItemViews = new ArrayList<>();
    /**
     * Images picked so far, accumulated across picks and shown by imageAdapter; entries are
     * removed by position in onItemShanchu.
     */
    private List<IMGFileBean> mPhotoList = new ArrayList<>();
    RecyclerImgItemAdapter imageAdapter;
    private TakePhoto takePhoto;
    /**
     * Request form sent to createCaiGou; it is reused across submissions, and each submit
     * overwrites the same six keys.
     */
    public Map<String, Object> MPCaiGou = new HashMap<>();

    /**
     * Values captured by isTrue and read by zancun; mCaiGouLeiXing is instead set from the type
     * picker result and holds the type id, not the displayed name.
     */
    private String mShenQingBuMen,mShenQingRiQi,mCaiGouLeiXing,mGouZhiYuanYin ;
    private CustomDatePicker customDatePicker;
    /**
     * Latest create request, kept so onDestroyView can cancel it; each submit replaces it.
     */
    private Subscription createSubscription;




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cgglcreate, container, false);
        // Binding fills the @BindView fields through CGGLCreateFragment_ViewBinding; the returned
        // Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before any image pick, since load uses the takePhoto set there; it
        // also gives the form its first detail row.
        initView();
        setListener();
    }

    private void initView() {
        takePhoto = getTakePhoto();
        llGouwumingxi.addView(createAccessoryItemView());
    }

    private View createAccessoryItemView() {
        // Inflated without attaching, so the caller decides where the row goes; it is registered
        // in accessoryItemViews at once so validation sees it.
        final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.view_item_cggl_gouwumingxi, llGouwumingxi, false);
        accessoryItemViews.add(itemView);
        TextView itemTianJia, itemShanChu;
        itemTianJia = (TextView) itemView.findViewById(R.id.tv_cggl_tianjia);
        itemShanChu = (TextView) itemView.findViewById(R.id.tv_cggl_shanchu);
        final TextView view3 = (TextView) itemView.findViewById(R.id.edt_cggl_wupindanwei);

        RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl_wupindanwei);
        final EditText idtSL = (EditText) itemView.findViewById(R.id.edt_cggl_shuliang);

        // The add button of any row appends a new row at the end of the list, not after this row.
        itemTianJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llGouwumingxi.addView(createAccessoryItemView());
            }
        });
        itemShanChu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion is refused when only one row remains, so the form keeps at least one
                // row.
                if (accessoryItemViews != null && accessoryItemViews.size() > 1) {
                    llGouwumingxi.removeView(itemView);
                    accessoryItemViews.remove(itemView);
                } else {
                    Toast.makeText(getActivity(), "至少保留一个。", Toast.LENGTH_SHORT).show();
                }
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选择物品单位dialog
                QJGLSelectTypeDialogFragment dialogfragment = new QJGLSelectTypeDialogFragment();
                dialogfragment.setmTitle("选择物品单位");

                dialogfragment.setmList(Constant.getWuPinDanWei());
                dialogfragment.show(getChildFragmentManager(), null);
                dialogfragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String tag, String mlName, String mlCode) {
                        // The unit text is only updated when the dialog reports the tag "cgglpg";
                        // other tags are ignored.
                        if (tag!=null&&tag.equals("cgglpg")){
                            view3.setText(mlName);
                        }
                    }
                });
            }
        });

        return itemView;

    }

    //私有方法
    private String getZongjia(String danjia,String shuliang){
        // Returns the product from Arith.mul as a string, or "0" when either argument is null; a
        // non-numeric string makes Double.valueOf throw NumberFormatException.
        if (danjia!=null&&shuliang!=null){
            double zongjia = Arith.mul(Double.valueOf(danjia), Double.valueOf(shuliang));
            return String.valueOf(zongjia);
        }else {
            return "0";
        }

    }

    /**
     * Routes the six form controls to onClick below.
     */
    private void setListener() {
        rlCgglShenqingriqi.setOnClickListener(this);
        rlCgglShenqingbumen.setOnClickListener(this);
        rlCgglCaigouleixing.setOnClickListener(this);
        ivCgglAddAccessory.setOnClickListener(this);
        tvCgglComment.setOnClickListener(this);
        tvCgglSave.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_cggl_shenqingbumen:
                // Request code 1 marks the department picker result in onActivityResult; code 2
                // below marks the purchase type picker.
                startActivityForResult(new Intent(getActivity(), OrgSelectActivity.class), 1);
                ((CaiGouGuanLiActivity) getActivity()).setActivityInAnim();
                break;
            case R.id.rl_cggl_shenqingriqi:
                {
                    // The picker is rebuilt on every click, and an empty date text is first set to
                    // the current time before the picker opens.
                    initDatePicker();
                    customDatePicker.show(tvCgglShenqingriqi.getText().toString());
                }

                break;
            case R.id.rl_cggl_caigouleixing:
                startActivityForResult(new Intent(getActivity(), CaiGouLeiXingSelectActivity.class), 2);
                ((CaiGouGuanLiActivity) getActivity()).setActivityInAnim();
                break;
            //获取权限
            case R.id.iv_cggl_add_accessory:
                //权限 回调

                getRequiresPermission();
                break;

            case R.id.tv_creat_comment:
                // Both buttons run the same validation and submit; the flag passed to zancun
                // decides whether a successful create opens the follow-up screen (true) or only
                // shows a saved message (false).
                if (isTrue()) {
                    zancun(true);
                }
                break;
            case R.id.tv_creat_save:
                if (isTrue()) {
                    zancun(false);
                }
                break;

            default:


                break;
        }
    }



    /**
     * Item rows parsed by the last isTrue call; the list is cleared at the start of each call, so
     * rows from an earlier attempt never carry over.
     */
    List<CaiGouDetailList> selectedDetails = new ArrayList<>();
    /**
     * Checks department, date, type and reason in that order and shows a toast for the first empty
     * one, then reads every detail row; a row with an empty name, spec, unit or quantity fails the
     * whole check. The type is checked through mCaiGouLeiXing, the id from the picker, not through
     * the visible text.
     */
    private boolean isTrue() {
        mShenQingBuMen = tvCgglShenqingbumen.getText().toString();
        mShenQingRiQi = tvCgglShenqingriqi.getText().toString();
        mGouZhiYuanYin = edtCgglGouzhiyuanyin.getText().toString();
        if (TextUtils.isEmpty(mShenQingBuMen)){
            Toast.makeText(getActivity(), "请选择申请部门", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(mShenQingRiQi)){
            Toast.makeText(getActivity(), "请选择申请日期", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(mCaiGouLeiXing)){
            Toast.makeText(getActivity(), "请选择采购类型", Toast.LENGTH_SHORT).show();
            return false;
        }else if (TextUtils.isEmpty(mGouZhiYuanYin)){
            Toast.makeText(getActivity(), "请填写购置原因", Toast.LENGTH_SHORT).show();
            return false;
        }else {
            selectedDetails.clear();
            if (accessoryItemViews.size()>0) {
                for (int i = 0; i < accessoryItemViews.size(); i++) {
                    String name = ((EditText) accessoryItemViews.get(i).findViewById(R.id.edt_cggl_wupinmingcheng)).getText().toString();
                    String xinghaoguige = ((EditText) accessoryItemViews.get(i).findViewById(R.id.edt_cggl_xinghaoguige)).getText().toString();
                    String wupindanwei = ((TextView) accessoryItemViews.get(i).findViewById(R.id.edt_cggl_wupindanwei)).getText().toString();
                    String shuliang = ((EditText) accessoryItemViews.get(i).findViewById(R.id.edt_cggl_shuliang)).getText().toString();
                    if (TextUtils.isEmpty(name)||TextUtils.isEmpty(xinghaoguige)||TextUtils.isEmpty(wupindanwei)||TextUtils.isEmpty(shuliang)){
                        Toast.makeText(getActivity(), "请填写完整的采购明细", Toast.LENGTH_SHORT).show();
                        return false;
                    }else {
                        // Quantity is parsed as an integer, so "3" gives 3, while "3.5" makes
                        // Integer.valueOf throw NumberFormatException.
                        CaiGouDetailList selectItem =new CaiGouDetailList(name,Integer.valueOf(shuliang).intValue(),wupindanwei,xinghaoguige);
                        selectedDetails.add(selectItem);
                    }

                }

                return true;
            }else {
                Toast.makeText(getActivity(), "请填写完整的采购明细", Toast.LENGTH_SHORT).show();
                return false;
            }


        }



    }
    /**
     * Entries of the JSON payload, rebuilt from selectedDetails on each submit.
     */
    List<CaiGouDetailLists> detailEntries = new ArrayList<>();
    /**
     * Converts selectedDetails into CaiGouDetailLists entries, serializes them with fastjson into
     * the purchaseDetailEntries field and posts the form; the request runs on the io scheduler,
     * and its result is handled on the main thread.
     */
    private void zancun(final boolean b) {
        // 上次提交失败时残留的明细不再重复提交
        detailEntries.clear();
        for (CaiGouDetailList selectedDetail : selectedDetails) {
            // Copies name, quantity, unit, unit price, ts and cost from each CaiGouDetailList
            // through its getters.
            CaiGouDetailLists selectedDetailItem = new CaiGouDetailLists(selectedDetail.getName(),selectedDetail.getNum(),selectedDetail.getUnit(),selectedDetail.getUnitPrice(),selectedDetail.getTs(),selectedDetail.getEvaluationCost());
            detailEntries.add(selectedDetailItem);
        }

        CaiGouDetailLists[] lists = new CaiGouDetailLists[detailEntries.size()];
        for (int i=0;i<detailEntries.size();i++){
            lists[i]=detailEntries.get(i);
        }


        // The detail list goes into the form map as a JSON string rather than as a nested object.
        String jsonString = JSON.toJSONString(detailEntries);



        // orgId is the department text shown in the view, as returned by the department picker.
        MPCaiGou.put("orgId",mShenQingBuMen);
        MPCaiGou.put("purchaseTypeId",mCaiGouLeiXing);
        MPCaiGou.put("reason",mGouZhiYuanYin);
        // The date, shown in the picker's yyyy-MM-dd HH:mm format, is passed through the host
        // activity's replaceData before it is sent.
        String requireTime = ((CaiGouGuanLiActivity)getActivity()).replaceData(mShenQingRiQi);
        MPCaiGou.put("requireTime",requireTime);
        MPCaiGou.put("_username_", Constant._USERNAME_);
        MPCaiGou.put("purchaseDetailEntities",jsonString);
        createSubscription = ((CaiGouGuanLiActivity)getActivity()).getAppComponent().getRetrofit()
                .create(CaiGouApiService.class).createCaiGou(MPCaiGou)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CaiGouCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(CaiGouCreatStructure structure) {

                        // A response with success false leaves the form untouched, so the user can
                        // retry.
                        if (structure.getSuccess()) {
                            if (b){


                                startProcess(structure.getId());

                            }else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();

                            }
                            // Reset after either path: the text fields, the stored type id and
                            // both detail lists are cleared, and all rows are replaced by one new
                            // empty row; mPhotoList is not touched here.
                            tvCgglShenqingbumen.setText("");
                            tvCgglShenqingriqi.setText("");
                            tvCgglCaigouleixing.setText("");
                            mCaiGouLeiXing = "";
                            edtCgglCaigoujingfei.setText("");
                            edtCgglGouzhiyuanyin.setText("");
                            selectedDetails.clear();
                            detailEntries.clear();
                            // The list is cleared before the views are removed, so the row created
                            // next becomes its only entry.
                            accessoryItemViews.clear();
                            llGouwumingxi.removeAllViews();
                            llGouwumingxi.addView(createAccessoryItemView());





                        }
                    }
                });


    }


    private void startProcess(String id) {
        Intent intent = new Intent(getActivity(),CaiGouPingGuActivity.class);
        // The id returned by the create call is passed under the "id" extra.
        intent.putExtra("id",id);
        startActivity(intent);
        ((CaiGouGuanLiActivity)getActivity()).setActivityInAnim();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are matched by request code and a non-null Intent; the result code is not
        // checked, so any returned data is applied.
        if (data != null && requestCode == 1) {
            tvCgglShenqingbumen.setText(data.getStringExtra("backString"));
        } else if (data != null && requestCode == 2) {
            tvCgglCaigouleixing.setText(data.getStringExtra("backName"));
            // The id is kept for validation and submission, while only the name is displayed.
            mCaiGouLeiXing = data.getStringExtra("backId");
        }
    }




    /**
     * 初始化时间控件
     */
    private void initDatePicker() {

        // This pattern matches the range strings and the text the picker writes back, so the
        // picker can read the current date text.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date dt = new Date();
        String time = sdf.format(dt);
        if (TextUtils.isEmpty(tvCgglShenqingriqi.getText())) {
            tvCgglShenqingriqi.setText(time);
        }

        // The picker writes the selected time straight into the date view; its range runs from
        // 2000-01-01 00:00 to 2099-01-01 00:00.
        customDatePicker = new CustomDatePicker(getActivity(), "申请日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvCgglShenqingriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00"); // 初始化日期格式请用：yyyy-MM-dd HH:mm，否则不能正常运行
        customDatePicker.showSpecificTime(true); // 显示时和分
        customDatePicker.setIsLoop(false); // 不允许循环滚动
    }


    private void getRequiresPermission() {

        // Storage permission is required before the gallery picker opens.
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};

        // If permission is already granted, the picker opens at once; otherwise the request uses
        // code 1, which onPermissionsGranted checks before opening it.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            // 有权限，处理业务逻辑
            load();
        } else {
            // 没有权限，申请权限
            EasyPermissions.requestPermissions(this, "将访问您的文件夹", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied on this
        // fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发到EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Denial only shows a toast, and no picker opens.
        Toast.makeText(getContext(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 处理获得的权限
        if (requestCode == 1) {
            load();
        }
    }

    /**
     * Allows up to 10 images per pick; because takeSuccess appends, the total list can grow past
     * 10 over several picks.
     */
    private void load() {
        /**
         * 从相册中选择多张
         */
        takePhoto.onPickMultiple(10);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        ArrayList<TImage> imagese = result.getImages();

        //添加至mPhotoList，tag=0
        for (TImage image : imagese) {
            IMGFileBean IMGFileBean = new IMGFileBean();
            IMGFileBean.setFile(new File(image.getOriginalPath()));
            IMGFileBean.setTag(0);
            mPhotoList.add(IMGFileBean);
        }
        // The adapter and layout manager are recreated after every pick rather than notified of
        // the change.
        initPhotoList();
    }

    private void initPhotoList() {
        // This fragment serves as both the item click listener and the delete listener; of those
        // callbacks, only onItemShanchu acts.
        imageAdapter = new RecyclerImgItemAdapter(getActivity(), mPhotoList, 0, this, this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        imageList.setLayoutManager(manager);
        imageList.setAdapter(imageAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling first stops a late response from touching views that unbind is about to null.
        if (createSubscription != null) {
            createSubscription.unsubscribe();
        }
        unbinder.unbind();
    }

    @Override
    public void onItemCancel(Object o, int position) {

    }

    @Override
    public void onItemClick(Object o) {

    }

    @Override
    public void onItemDelete(Object o, int position) {

    }

    @Override
    public void onItemShanchu(Object o, int position) {
        // Removes by adapter position and refreshes the whole list, so the position must refer to
        // the current mPhotoList.
        mPhotoList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Shape of each entry serialized into purchaseDetailEntries, one per validated detail row.
     */
    private class CaiGouDetailLists {
        private String name;//名称
        private int num;//数量
        private String ts;//图示地址
        private String unit;//单位
        private BigDecimal unitPrice;//价格
        private BigDecimal evaluationCost;//金额

        public CaiGouDetailLists() {
        }

        public CaiGouDetailLists(String name, int num, String unit, BigDecimal unitPrice, String ts, BigDecimal evaluationCost) {
            this.name = name;
            this.num = num;
            this.unit = unit;
            this.unitPrice = unitPrice;
            this.ts = ts;
            this.evaluationCost = evaluationCost;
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
