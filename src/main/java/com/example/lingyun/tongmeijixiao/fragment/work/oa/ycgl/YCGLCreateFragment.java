/*
 * Drives a vehicle-request form: text inputs, three date-time fields set through CustomDatePicker
 * dialogs, a companion field filled from PersonSelectMoreActivity, and a horizontal photo strip
 * fed by TakePhoto once EasyPermissions confirms storage write access. Both submit buttons first
 * run isTrue, which copies the field texts into the m* fields and stops at the first failing
 * check. zancun then packs those snapshots into MPYongCheList and posts them through the Retrofit
 * YongCheApiService, on the io scheduler with the result delivered on the main thread. On a
 * successful reply the form is cleared, and either a toast is shown or StartProcessActivity is
 * opened with the returned id. The host activity must be YongCheGuanLiActivity, because zancun and
 * startProcess cast getActivity() to it.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl;

import android.Manifest;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectMoreActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheGuanLiActivity;
import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.apis.YongCheApiService;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;
import com.example.lingyun.tongmeijixiao.beans.structure.YongCheCreatStructure;
import com.example.lingyun.tongmeijixiao.common.fragment.TakePhotoFragment;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class YCGLCreateFragment extends TakePhotoFragment implements View.OnClickListener , BaseRecylerAdapter.ItemClickListener , RecyclerImgItemAdapter.DeleteClickListener , EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_ycgl_shenqingren)
    TextView tvYcglShenqingren;
    @BindView(R.id.tv_ycgl_shenqingbumen)
    TextView tvYcglShenqingbumen;
    @BindView(R.id.tv_ycgl_shenqingriqi)
    TextView tvYcglShenqingriqi;
    @BindView(R.id.rl_ycgl_shenqingriqi)
    RelativeLayout rlYcglShenqingriqi;
    @BindView(R.id.edt_ycgl_shenqingrenjiaose)
    EditText edtYcglShenqingrenjiaose;
    @BindView(R.id.edt_ycgl_shenqingrendianhua)
    EditText edtYcglShenqingrendianhua;
    @BindView(R.id.edt_ycgl_ycgl_mudidi)
    EditText edtYcglYcglMudidi;
    @BindView(R.id.tv_ycgl_kaishiriqi)
    TextView tvYcglKaishiriqi;
    @BindView(R.id.rl_ycgl_kaishiriqi)
    RelativeLayout rlYcglKaishiriqi;
    @BindView(R.id.tv_ycgl_jiezhiriqi)
    TextView tvYcglJiezhiriqi;
    @BindView(R.id.rl_ycgl_jiezhiriqi)
    RelativeLayout rlYcglJiezhiriqi;
    /**
     * Declared as a TextView, not an EditText. Its text is set only from the "name" extra that
     * onActivityResult receives for request code 1.
     */
    @BindView(R.id.edt_ycgl_suixingrenyuan)
    TextView edtYcglSuixingrenyuan;
    @BindView(R.id.rl_suixingrenyuan)
    RelativeLayout rlSuixingrenyuan;
    @BindView(R.id.edt_ycgl_yongcheshiyou)
    EditText edtYcglYongcheshiyou;
    @BindView(R.id.iv_ycgl_add_accessory)
    ImageView ivYcglAddAccessory;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.tv_ycgl_comment)
    TextView tvYcglComment;
    @BindView(R.id.tv_ycgl_save)
    TextView tvYcglSave;
    // 申请日期
    private CustomDatePicker customDatePickerSQRQ;
    // 预计外出日期
    private CustomDatePicker customDatePickerKSRQ;
    // 预计回归日期
    private CustomDatePicker customDatePickerJZRQ;
    /**
     * Taken from the base TakePhotoFragment in initView and null until onViewCreated runs, so load
     * can only work after the view is set up.
     */
    private TakePhoto takePhoto;
    RecyclerImgItemAdapter imageAdapter;
    /**
     * Grows with every pick, because takeSuccess appends, and shrinks only through onItemShanchu
     * by position. Each new adapter built in initPhotoList is backed by this same list.
     */
    private List<IMGFileBean> mPhotoList = new ArrayList<>();

    /**
     * Snapshots of the form texts, written only by isTrue and read by zancun, so isTrue must
     * succeed before zancun runs or stale values are sent.
     */
    private String mMuDiDi , mWaiChuRiQi , mHuiGuiRiQi , mSuiXinRenYuan , mDianHua , mShiYou  ;

    /**
     * Request body reused across submissions; every zancun call overwrites the same seven keys
     * rather than building a new map.
     */
    private Map<String, Object> MPYongCheList = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_ycglcreate, container, false);
        // Assigns every @BindView field through YCGLCreateFragment_ViewBinding, which throws if
        // any of those ids is missing from the inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before setListener, so takePhoto is set before any click can reach load.
        initView();
        setListener();
    }

    private void initView() {
        takePhoto = getTakePhoto();
    }

    private void setListener() {
        rlYcglShenqingriqi.setOnClickListener(this);
        rlYcglKaishiriqi.setOnClickListener(this);
        rlYcglJiezhiriqi.setOnClickListener(this);
        rlSuixingrenyuan.setOnClickListener(this);
        ivYcglAddAccessory.setOnClickListener(this);
        tvYcglComment.setOnClickListener(this);
        tvYcglSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id. Only the seven views registered in setListener reach here, and
        // any other id falls through with no effect.
        switch (v.getId()) {
            // 随行人员
            case R.id.rl_suixingrenyuan:
                Intent intent = new Intent(getActivity(), PersonSelectMoreActivity.class);
                // Request code 1 is matched in onActivityResult. The permission request also uses
                // 1, but that result arrives through a separate callback.
                startActivityForResult(intent, 1);
                break;
            // 预计回归日期
            case R.id.rl_ycgl_jiezhiriqi:
                // Each click rebuilds the picker and first writes the current time into an empty
                // field, so the dialog opens at the earlier choice or at "now", and the field keeps
                // it even if the dialog is dismissed.
                initDatePickerJSRQ();
                customDatePickerJZRQ.show(tvYcglJiezhiriqi.getText().toString());
                break;
            // 预计外出日期
            case R.id.rl_ycgl_kaishiriqi:
                initDatePickerKSRQ();
                customDatePickerKSRQ.show(tvYcglKaishiriqi.getText().toString());
                break;
            // 申请日期
            case R.id.rl_ycgl_shenqingriqi:
                initDatePicker();
                customDatePickerSQRQ.show(tvYcglShenqingriqi.getText().toString());
                break;
            case R.id.iv_ycgl_add_accessory:
                // Opens the picker at once if the permission is already held; otherwise it asks,
                // and onPermissionsGranted opens it later.
                getRequiresPermission();
                break;
            // 提交并进入流程
            case R.id.tv_ycgl_comment:
                // isTrue both validates and refreshes the snapshots. True submits and then enters
                // the approval flow, while the save button below passes false and only stores.
                if ( isTrue() ) {
                    zancun(true);
                }
                break;
            // 暂存
            case R.id.tv_ycgl_save:
                if ( isTrue() ) {
                    zancun(false);
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked, so any returned Intent for code 1 replaces the companion
        // text.
        if ( requestCode == 1 ) {
            if ( data != null ) {
                String nameString = data.getStringExtra("name");
                edtYcglSuixingrenyuan.setText(nameString);
            }
        }
    }

    private void zancun(final boolean comment) {
        MPYongCheList.put("_username_", Constant._USERNAME_);
        MPYongCheList.put("destination", mMuDiDi);
        MPYongCheList.put("entourage", mSuiXinRenYuan);
        // Both dates go through the host's replaceData before sending, so the server gets its
        // output rather than the picker's "yyyy-MM-dd HH:mm" text.
        MPYongCheList.put("estimateOutDate", ((YongCheGuanLiActivity) getActivity()).replaceData(mWaiChuRiQi));
        MPYongCheList.put("estimateBackDate", ((YongCheGuanLiActivity) getActivity()).replaceData(mHuiGuiRiQi));
        MPYongCheList.put("creatorTel", mDianHua);
        MPYongCheList.put("reason", mShiYou);
        ((YongCheGuanLiActivity)getActivity()).getAppComponent().getRetrofit().create(YongCheApiService.class)
                .createYongChe(MPYongCheList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<YongCheCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(YongCheCreatStructure yongCheCreatStructure) {
                        // On a false success flag nothing happens and the form keeps its input. On
                        // success only the six request fields are cleared; the application date,
                        // the photos and the map keep their contents.
                        if (yongCheCreatStructure.getSuccess()) {
                            if ( comment ) {
                                startProcess(yongCheCreatStructure.getId());
                            } else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                            }
                            edtYcglYcglMudidi.setText("");
                            tvYcglKaishiriqi.setText("");
                            tvYcglJiezhiriqi.setText("");
                            edtYcglSuixingrenyuan.setText("");
                            edtYcglShenqingrendianhua.setText("");
                            edtYcglYongcheshiyou.setText("");
                        }
                    }
                });
    }

    /**
     * 进入流程引擎
     * @param id 用车申请的id
     */
    private void startProcess(String id) {
        // StartProcessActivity reads these four extras: a fixed process key, the new request id
        // and two fixed path segments.
        Intent intent = new Intent(getActivity(), StartProcessActivity.class);
        intent.putExtra("defkey", "carApplyProcess");
        intent.putExtra("applyId", id);
        intent.putExtra("path", "tmjx-oa-rest");
        intent.putExtra("path2", "car-apply");
        startActivity(intent);
        ((YongCheGuanLiActivity)getActivity()).setActivityInAnim();
    }

    /**
     * Checks run in field order, and the first failure shows its toast and returns false. The
     * phone must be exactly 11 characters and start with "1": "12345678901" passes, "0123456789"
     * fails the length check, and "21234567890" fails the prefix check.
     */
    private boolean isTrue() {
        mMuDiDi = edtYcglYcglMudidi.getText().toString();
        mWaiChuRiQi = tvYcglKaishiriqi.getText().toString();
        mHuiGuiRiQi = tvYcglJiezhiriqi.getText().toString();
        mSuiXinRenYuan = edtYcglSuixingrenyuan.getText().toString();
        mDianHua = edtYcglShenqingrendianhua.getText().toString();
        mShiYou = edtYcglYongcheshiyou.getText().toString();
        if ( TextUtils.isEmpty(mMuDiDi) ) {
            Toast.makeText(getActivity(), "请填写出差目的地", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( TextUtils.isEmpty(mWaiChuRiQi) ) {
            Toast.makeText(getActivity(), "请选择预计外出日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( TextUtils.isEmpty(mHuiGuiRiQi) ) {
            Toast.makeText(getActivity(), "请选择预计回归日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( TextUtils.isEmpty(mSuiXinRenYuan) ) {
            Toast.makeText(getActivity(), "请选择随行人员", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( TextUtils.isEmpty(mDianHua) ) {
            Toast.makeText(getActivity(), "请填写用车人电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( 11 != mDianHua.length() ) {
            Toast.makeText(getActivity(), "请填写正确格式的用车人电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( !mDianHua.startsWith("1") ) {
            Toast.makeText(getActivity(), "请填写正确格式的用车人电话", Toast.LENGTH_SHORT).show();
            return false;
        }
        if ( TextUtils.isEmpty(mShiYou) ) {
            Toast.makeText(getActivity(), "请填写用车事由", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * 日期选择器初始化(申请日期)
     */
    private void initDatePicker() {
        // Uses the same pattern as the picker bounds below, so the text the picker later reads
        // from the field is in a format it shares.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if (TextUtils.isEmpty(tvYcglShenqingriqi.getText())) {
            tvYcglShenqingriqi.setText(now);
        }
        // Bounds are fixed strings in that pattern. The handler writes the chosen time back into
        // the field, which is where isTrue later reads it.
        customDatePickerSQRQ = new CustomDatePicker(getActivity(), "申请日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvYcglShenqingriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePickerSQRQ.showSpecificTime(true); // 显示时和分
        customDatePickerSQRQ.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 日期选择器初始化(预计外出日期)
     */
    private void initDatePickerKSRQ() {
        // Same steps as initDatePicker, targeting the outgoing-date field.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if (TextUtils.isEmpty(tvYcglKaishiriqi.getText())) {
            tvYcglKaishiriqi.setText(now);
        }
        customDatePickerKSRQ = new CustomDatePicker(getActivity(), "预计外出日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvYcglKaishiriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePickerKSRQ.showSpecificTime(true); // 显示时和分
        customDatePickerKSRQ.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 日期选择器初始化(预计回归日期)
     */
    private void initDatePickerJSRQ() {
        // Same steps as initDatePicker, targeting the return-date field.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if (TextUtils.isEmpty(tvYcglJiezhiriqi.getText())) {
            tvYcglJiezhiriqi.setText(now);
        }
        customDatePickerJZRQ = new CustomDatePicker(getActivity(), "预计回归日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                tvYcglJiezhiriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePickerJZRQ.showSpecificTime(true); // 显示时和分
        customDatePickerJZRQ.setIsLoop(false); // 不允许循环滚动
    }

    /**
     * 检查存储权限
     */
    private void getRequiresPermission() {
        // Request code 1 here must match the check in onPermissionsGranted, or a grant would not
        // open the picker.
        String[] perms = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if ( EasyPermissions.hasPermissions(getActivity(), perms) ) {
            load();
        } else {
            EasyPermissions.requestPermissions(this, "将访问您的文件夹", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 将结果转发给EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any denial only shows a toast; the picker is not opened, and the next tap asks again.
        Toast.makeText(getContext(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if ( requestCode == 1 ) {
            load();
        }
    }

    /**
     * 选择多张图片
     */
    private void load() {
        // Caps one pick at 10 images. Each pick adds to those already in mPhotoList.
        takePhoto.onPickMultiple(10);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        List<TImage> images = result.getImages();
        // Each picked image is wrapped as a File from its original path and tagged 0 before being
        // appended.
        for (TImage t : images) {
            IMGFileBean bean = new IMGFileBean();
            bean.setFile(new File(t.getOriginalPath()));
            bean.setTag(0);
            mPhotoList.add(bean);
        }
        // Rebuilds the adapter and layout manager on every pick rather than notifying the existing
        // adapter.
        initPhotoList();
    }

    private void initPhotoList() {
        // This fragment is passed twice, once for each listener role it implements, so deletes
        // come back to onItemShanchu.
        imageAdapter = new RecyclerImgItemAdapter(getActivity(), mPhotoList , 0, this, this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        imageList.setLayoutManager(linearLayoutManager);
        imageList.setAdapter(imageAdapter);
    }

    @Override
    public void onItemShanchu(Object data, int position) {
        // The position comes from the adapter and indexes mPhotoList directly.
        // notifyDataSetChanged then redraws the whole strip.
        mPhotoList.remove(position);
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * These callbacks are required by the listener interfaces but do nothing; only onItemShanchu
     * changes the photo list.
     */
    @Override
    public void onItemCancel(Object data, int position) {

    }

    @Override
    public void onItemClick(Object data) {

    }

    @Override
    public void onItemDelete(Object data, int position) {

    }
}
