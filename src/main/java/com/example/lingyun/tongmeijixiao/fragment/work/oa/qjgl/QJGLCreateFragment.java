/*
 * Drives the new-leave form. It loads the leave types at start, lets the user pick a type and a
 * start and end time in dialogs, and takes typed days, course arrangement and reason. Attached
 * images are uploaded as soon as they are picked and get server ids. Submit and save both run
 * isTrue first, which copies the screen text into the m-prefixed fields that create reads, so
 * create must not run without it. create sends one request carrying every field plus one fileIds
 * per attachment; on success, submit opens StartProcessActivity and save shows a toast, and both
 * then clear the form.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

import android.Manifest;
import android.app.Dialog;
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
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;
import com.example.lingyun.tongmeijixiao.beans.QJGLQingjiaLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaCreatStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaFuJianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaLeiXingStructureBean;
import com.example.lingyun.tongmeijixiao.common.fragment.TakePhotoFragment;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.common.view.LoadingDialog;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 新建请假：暂存只保存，提交保存后进入发起流程
 */
public class QJGLCreateFragment extends TakePhotoFragment implements View.OnClickListener, RecyclerImgItemAdapter.DeleteClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_qjgl_shenqingren)
    TextView tvQjglShenqingren;
    @BindView(R.id.tv_qjgl_shenqingbumen)
    TextView tvQjglShenqingbumen;
    @BindView(R.id.tv_qjgl_qingjialeixing)
    TextView tvQjglQingjialeixing;
    @BindView(R.id.rl_qjgl_qingjialeixing)
    RelativeLayout rlQjglQingjialeixing;
    @BindView(R.id.tv_qjgl_shengyuqingjiatianshu)
    TextView tvQjglShengyuqingjiatianshu;
    @BindView(R.id.tv_qjgl_kaishiriqi)
    TextView tvQjglKaishiriqi;
    @BindView(R.id.rl_qjgl_kaishiriqi)
    RelativeLayout rlQjglKaishiriqi;
    @BindView(R.id.tv_qjgl_jiezhiriqi)
    TextView tvQjglJiezhiriqi;
    @BindView(R.id.rl_qjgl_jiezhiriqi)
    RelativeLayout rlQjglJiezhiriqi;
    @BindView(R.id.edt_qjgl_qingjiatianshu)
    EditText edtQjglQingjiatianshu;
    @BindView(R.id.edt_qjgl_kechenganpai)
    EditText edtQjglKechenganpai;
    @BindView(R.id.edt_qjgl_qingjiashiyou)
    EditText edtQjglQingjiashiyou;
    @BindView(R.id.iv_qjgl_add_accessory)
    ImageView ivQjglAddAccessory;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    @BindView(R.id.tv_qjgl_comment)
    TextView tvQjglComment;
    @BindView(R.id.tv_qjgl_save)
    TextView tvQjglSave;

    /**
     * Both pickers are rebuilt on every tap of their row, so each one starts from the row's
     * current text.
     */
    private CustomDatePicker customDatePickerKSRQ;
    private CustomDatePicker customDatePickerJZRQ;
    private TakePhoto takePhoto;
    private RecyclerImgItemAdapter photoAdapter;
    /**
     * Attachments in the order picked; upload, delete, the validation rules and create all read or
     * change this list, and its newest entry is the one an upload in progress reports back to.
     */
    private List<IMGFileBean> mPhotoList = new ArrayList<>();
    private Dialog dialog;
    /**
     * Starts empty and is replaced only when the leave-type request succeeds; opening the type
     * dialog before that hands the dialog an empty list.
     */
    private List<QJGLQingjiaLeiXingBean> listQJLX = new ArrayList<>();

    /**
     * Set only by the type dialog and reset to null by clear; sent as leaveTypeId.
     */
    private String mLeaveTypeId;      // 请假类型id
    /**
     * These six fields are written only by isTrue and read by create, so they hold the form as it
     * was at the last validation.
     */
    private String mQingJiaLeiXing;   // 请假类型
    private String mKaiShiRiQi;       // 开始日期
    private String mJieShuRiQi;       // 结束日期
    private String mQingJiaTianShu;   // 请假天数
    private String mKeChengAnPai;     // 课程安排
    private String mQingJiaShiYou;    // 请假事由

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qjglcreate, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // The TakePhoto instance comes from the base fragment; picks made through it come back in
        // takeSuccess.
        takePhoto = getTakePhoto();
        // One loading dialog is shared by every upload; each upload callback dismisses it.
        dialog = LoadingDialog.createLoadingDialog(getActivity(), "正在上传,请等待。");
        // Shows the applicant name from the activity's user preferences, or an empty text when the
        // key "name" is missing.
        tvQjglShenqingren.setText(((QingJiaGuanLiActivity) getActivity()).userSharedPreferences.getString("name", ""));
        // 获取所有请假类型
        ((QingJiaGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .getQingJiaLeiXing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaLeiXingStructureBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(QingJiaLeiXingStructureBean which) {
                        // A reply with success false leaves the list unchanged.
                        if (which.getSuccess()) {
                            listQJLX = which.getRows();
                        }
                    }
                });
    }

    private void setListener() {
        rlQjglQingjialeixing.setOnClickListener(this);
        rlQjglKaishiriqi.setOnClickListener(this);
        rlQjglJiezhiriqi.setOnClickListener(this);
        ivQjglAddAccessory.setOnClickListener(this);
        tvQjglComment.setOnClickListener(this);
        tvQjglSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_qjgl_qingjialeixing:
                // 请假类型
                QJGLSelectTypeDialogFragment<QJGLQingjiaLeiXingBean> fragment = new QJGLSelectTypeDialogFragment<QJGLQingjiaLeiXingBean>();
                fragment.setmTitle("请假类型选择");
                fragment.setmList(listQJLX);
                fragment.show(getChildFragmentManager(), null);
                fragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String which, String name, String id) {
                        // Only a selection tagged "qjgl" is applied: the name goes to the text
                        // view, where isTrue later reads it, and the id goes to mLeaveTypeId.
                        if (which != null && which.equals("qjgl")) {
                            tvQjglQingjialeixing.setText(name);
                            mLeaveTypeId = id;
                        }
                    }
                });
                break;
            case R.id.rl_qjgl_kaishiriqi:
                //开始日期
                initDatePickerKSRQ();
                customDatePickerKSRQ.show(tvQjglKaishiriqi.getText().toString());
                break;
            case R.id.rl_qjgl_jiezhiriqi:
                //结束日期
                initDatePickerJSRQ();
                customDatePickerJZRQ.show(tvQjglJiezhiriqi.getText().toString());
                break;
            case R.id.iv_qjgl_add_accessory: //上传附件
                getRequiresPermission();
                break;
            case R.id.tv_qjgl_comment: //提交
                // Submit and save differ only in the flag: true opens the approval process after
                // saving, false only saves.
                if (isTrue()) {
                    create(true);
                }
                break;
            case R.id.tv_qjgl_save: //暂存
                if (isTrue()) {
                    create(false);
                }
                break;
        }
    }

    private void create(final boolean isStart) {
        // The query is built by hand: free-text fields go through encodeParam, the two times
        // through the activity's replaceData, while the username and the type id are appended as
        // they are.
        StringBuilder s = new StringBuilder("http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/create?" +
                "_username_=" + Constant._USERNAME_ +
                "&leaveTypeId=" + mLeaveTypeId +
                "&leaveType=" + encodeParam(mQingJiaLeiXing) +
                "&startDate=" + ((QingJiaGuanLiActivity) getActivity()).replaceData(mKaiShiRiQi) +
                "&endDate=" + ((QingJiaGuanLiActivity) getActivity()).replaceData(mJieShuRiQi) +
                "&leaveDays=" + encodeParam(mQingJiaTianShu) +
                "&courseArrangement=" + encodeParam(mKeChengAnPai) +
                "&reason=" + encodeParam(mQingJiaShiYou));
        // One fileIds pair per attachment, in list order; for ids a and b the tail is
        // "&fileIds=a&fileIds=b", and with no attachments none is added.
        for (IMGFileBean imgFileBean : mPhotoList) {
            s.append("&fileIds=").append(imgFileBean.getId());
        }

        ((QingJiaGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .creatQingJia(s.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaCreatStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(QingJiaCreatStructure qingJiaCreatStructure) {
                        // When the reply's success flag is false nothing happens and the form
                        // keeps its contents.
                        if (qingJiaCreatStructure.getSuccess()) {
                            if (isStart) {
                                // These extras tell StartProcessActivity which process to start
                                // for which saved application: the process key, the new record's
                                // id and the two path parts.
                                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                                intent.putExtra("defkey", "leaveApplyProcess");
                                intent.putExtra("applyId", qingJiaCreatStructure.getId());
                                intent.putExtra("path", "tmjx-oa-rest");
                                intent.putExtra("path2", "leave-apply");
                                startActivity(intent);
                                ((QingJiaGuanLiActivity) getActivity()).setActivityInAnim();
                            } else {
                                Toast.makeText(getActivity(), "暂存成功", Toast.LENGTH_SHORT).show();
                            }
                            // After clearing, the type text is empty, so another tap fails
                            // validation until the form is filled again.
                            clear();
                        }
                    }
                });
    }

    private void clear() {
        // Only the type id is nulled; the other m-prefixed fields keep their old text but are
        // overwritten by isTrue before any later create.
        mLeaveTypeId = null;
        tvQjglQingjialeixing.setText("");
        tvQjglKaishiriqi.setText("");
        tvQjglJiezhiriqi.setText("");
        edtQjglQingjiatianshu.setText("");
        edtQjglKechenganpai.setText("");
        edtQjglQingjiashiyou.setText("");
        mPhotoList.clear();
        // The adapter exists only after the first image was picked, hence the null check.
        if (photoAdapter != null) {
            photoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Percent-encodes as UTF-8, e.g. "a b&c" becomes "a+b%26c"; every Java platform must support
     * UTF-8, so the fallback to the raw value does not occur in practice.
     */
    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private boolean isTrue() {
        // Every field's current text is copied first, so create sends exactly what was validated.
        mQingJiaLeiXing = tvQjglQingjialeixing.getText().toString();
        mKaiShiRiQi = tvQjglKaishiriqi.getText().toString();
        mJieShuRiQi = tvQjglJiezhiriqi.getText().toString();
        mQingJiaTianShu = edtQjglQingjiatianshu.getText().toString();
        mKeChengAnPai = edtQjglKechenganpai.getText().toString();
        mQingJiaShiYou = edtQjglQingjiashiyou.getText().toString();
        // Checks run top to bottom and stop at the first empty field, showing one toast that names
        // it.
        if (TextUtils.isEmpty(mQingJiaLeiXing)) {
            Toast.makeText(getActivity(), "请选择请假类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mKaiShiRiQi)) {
            Toast.makeText(getActivity(), "请选择请假开始日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mJieShuRiQi)) {
            Toast.makeText(getActivity(), "请选择请假结束日期", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mQingJiaTianShu)) {
            Toast.makeText(getActivity(), "请填写请假天数", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mKeChengAnPai)) {
            Toast.makeText(getActivity(), "请填写课程安排", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mQingJiaShiYou)) {
            Toast.makeText(getActivity(), "请填写请假事由", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Marriage leave needs at least one attachment, whatever the number of days.
        if (mQingJiaLeiXing.equals("婚假")) {
            if (mPhotoList.size() < 1) {
                Toast.makeText(getActivity(), "婚假请上传相关证明", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // Sick leave without attachments passes only up to two days: with "2" it passes, with "3"
        // Integer.valueOf gives 3, which is over 2, and the form is rejected.
        if (mQingJiaLeiXing.equals("病假")) {
            if (mPhotoList.size() < 1) {
                if (Integer.valueOf(mQingJiaTianShu) > 2) {
                    Toast.makeText(getActivity(), "病假大于两天请上传相关证明", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        }
        return true;
    }

    //时间选择
    private void initDatePickerKSRQ() {
        // An empty row is prefilled with the current time as yyyy-MM-dd HH:mm, the same form the
        // picker's bounds use.
        if (TextUtils.isEmpty(tvQjglKaishiriqi.getText())) {
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
            tvQjglKaishiriqi.setText(now);
        }
        // The chosen time is written straight back to the row; choices are bounded from 2000-01-01
        // 00:00 to 2099-01-01 00:00.
        customDatePickerKSRQ = new CustomDatePicker(getActivity(), "开始日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvQjglKaishiriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePickerKSRQ.showSpecificTime(true);
        customDatePickerKSRQ.setIsLoop(false);
    }

    //时间选择
    private void initDatePickerJSRQ() {
        // Same steps as the start picker, applied to the end row.
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        if (TextUtils.isEmpty(tvQjglJiezhiriqi.getText())) {
            tvQjglJiezhiriqi.setText(now);
        }
        customDatePickerJZRQ = new CustomDatePicker(getActivity(), "截止日期", new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) {
                tvQjglJiezhiriqi.setText(time);
            }
        }, "2000-01-01 00:00", "2099-01-01 00:00");
        customDatePickerJZRQ.showSpecificTime(true);
        customDatePickerJZRQ.setIsLoop(false);
    }

    // 使用easyPermission获取权限
    private void getRequiresPermission() {
        // Picking needs write access to external storage; without it the request goes out with
        // code 1 and its result returns through onRequestPermissionsResult.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            takePhoto.onPickMultiple(1);
        } else {
            EasyPermissions.requestPermissions(this, "将访问您的文件夹", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Once granted, picking resumes with a limit of one image, as in getRequiresPermission.
        takePhoto.onPickMultiple(1);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IMGFileBean imgFileBean = new IMGFileBean();
        // Only the first returned image is used, matching the limit of one per pick.
        File file = new File(result.getImages().get(0).getOriginalPath());
        imgFileBean.setFile(file);
        // The tag starts at 0 and becomes 2 when the upload returns an id.
        imgFileBean.setTag(0);
        // The entry is added before the upload starts, so the upload callbacks find it as the last
        // element of mPhotoList.
        mPhotoList.add(imgFileBean);
        // The list view gets a fresh adapter on each pick.
        initPhotoList();
        upload(file);
    }

    // 上传请假附件，成功后记下附件id，保存时一起提交
    private void upload(File file) {
        dialog.show();
        // Sent as two multipart parts: the username as a text part, and the file under the form
        // name "attachment" with its own file name.
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), Constant._USERNAME_);
        RequestBody fuJian = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part attachment = MultipartBody.Part.createFormData("attachment", file.getName(), fuJian);
        ((QingJiaGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .upLoadQingJiaFuJian(username, attachment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QingJiaFuJianStructure>() {
                    @Override
                    public void onCompleted() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        // On failure the newest entry, the one just added in takeSuccess, is
                        // dropped again.
                        mPhotoList.remove(mPhotoList.size() - 1);
                        photoAdapter.notifyDataSetChanged();
                        Toast.makeText(getActivity(), "上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(QingJiaFuJianStructure qingJiaFuJianStructure) {
                        dialog.dismiss();
                        // The server id is stored on the newest entry; create later sends it as a
                        // fileIds value.
                        mPhotoList.get(mPhotoList.size() - 1).setId(qingJiaFuJianStructure.getId());
                        mPhotoList.get(mPhotoList.size() - 1).setTag(2);
                        photoAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void initPhotoList() {
        // This fragment is passed as the delete listener, so the adapter's delete action lands in
        // onItemShanchu.
        photoAdapter = new RecyclerImgItemAdapter(getActivity(), mPhotoList, 0, null, this);
        imageList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        imageList.setAdapter(photoAdapter);
    }

    @Override
    public void onItemShanchu(Object object, final int position) {
        // The attachment is deleted on the server first and removed locally only when the reply
        // reports success, at the position captured when the item was tapped.
        IMGFileBean imgFileBean = (IMGFileBean) object;
        ((QingJiaGuanLiActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .deleteQingJiaFuJian(imgFileBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()) {
                            mPhotoList.remove(position);
                            photoAdapter.notifyDataSetChanged();
                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
