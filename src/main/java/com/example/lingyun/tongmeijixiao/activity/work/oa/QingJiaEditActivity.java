/*
 * Lets the user edit an existing leave request, identified by the "id" intent extra, and then
 * either save it or save it and start its approval process. On creation it sends three requests at
 * the same time: one for the leave types, one for the request's details and one for its stored
 * attachments. It fills the form and the attachment list as each reply arrives. Images picked
 * through TakePhoto are uploaded one at a time and kept in mPhotoList with the id the server
 * returns, while attachments already on the server live in oldFuJianList. On save, isTrue copies
 * and checks the form, then edit sends the fields together with the ids from both lists. Storage
 * permission gates both picking and downloading, and request codes 1 and 2 tell the two apart.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.adapter.RecyclerImgItemAdapter;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.FindQingJiaFuJian;
import com.example.lingyun.tongmeijixiao.beans.IMGFileBean;
import com.example.lingyun.tongmeijixiao.beans.QJGLQingjiaLeiXingBean;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.FindQingJiaFuJianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaDetaStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaFuJianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaLeiXingStructureBean;
import com.example.lingyun.tongmeijixiao.common.activity.TakePhotoActivity;
import com.example.lingyun.tongmeijixiao.common.view.CustomDatePicker;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;
import com.example.lingyun.tongmeijixiao.common.view.LoadingDialog;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//请假编辑
public class QingJiaEditActivity extends TakePhotoActivity implements View.OnClickListener, RecyclerImgItemAdapter.DeleteClickListener,EasyPermissions.PermissionCallbacks {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_creat_save)
    TextView tvCgglSave;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;


    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;


    @BindView(R.id.rl_qjgl_kaishiriqi)
    RelativeLayout rlQjglKaishiriqi;
    @BindView(R.id.tv_qjgl_kaishiriqi)
    TextView tvQjglKaishiriqi;
    @BindView(R.id.rl_qjgl_qingjialeixing)
    RelativeLayout rlQjglQingjialeixing;
    @BindView(R.id.tv_qjgl_qingjialeixing)
    TextView tvQjglQingjialeixing;
    @BindView(R.id.rl_qjgl_jiezhiriqi)
    RelativeLayout rlQjglJiezhiriqi;
    @BindView(R.id.tv_qjgl_jiezhiriqi)
    TextView tvQjglJiezhiriqi;
    @BindView(R.id.edt_qjgl_qingjiatianshu)
    EditText edtQjglQingjiatianshu;
    @BindView(R.id.edt_qjgl_kechenganpai)
    EditText edtQjglKechenganpai;
    @BindView(R.id.edt_qjgl_qingjiashiyou)
    EditText edtQjglQingjiashiyou;
    @BindView(R.id.iv_qjgl_add_accessory)
    ImageView ivQjglAddAccessory;
    @BindView(R.id.rl_accessory_information)
    ListViewNoScroll rlAccessoryInformation;
    @BindView(R.id.image_list)
    RecyclerView imageList;
    /**
     * Built anew by initPhotoList each time an image is picked, so it stays null until the first
     * pick. upload's error path and loadData only reach it after that.
     */
    RecyclerImgItemAdapter photoAdapter;
    private TakePhoto takePhoto;
    /**
     * Images picked on this screen, in pick order. upload and loadData assume the image being
     * uploaded is the last entry. edit sends their ids as fileIds ahead of those in oldFuJianList.
     */
    private List<IMGFileBean> mPhotoList = new ArrayList<>();
    /**
     * Loading dialog shown while an attachment uploads and dismissed in every callback of that
     * upload.
     */
    private Dialog dialog;
    /**
     * Attachments already stored for this request. It stays null until the attachment request
     * succeeds, and isTrue and edit both check for that. deleteFuJian removes entries from it, so
     * edit does not send the ids of deleted attachments.
     */
    private List<FindQingJiaFuJian> oldFuJianList;
    private CommonAdapter<FindQingJiaFuJian> commonAdapter;

    /**
     * Both pickers are rebuilt on every tap of their row rather than once.
     */
    private CustomDatePicker customDatePickerKSRQ;
    private CustomDatePicker customDatePickerJZRQ;
    /**
     * Request id from the "id" extra. It is used to load details and attachments, as the id in the
     * edit call, and as applyId when the process is started.
     */
    private String mId;
    /**
     * Set from the loaded details and replaced when the type dialog returns a choice. edit sends
     * it as leaveTypeId without encoding.
     */
    private String mLeaveTypeId;// 请假类型id
    /**
     * These six values are copied from the form only inside isTrue, so edit must always run after
     * a successful isTrue.
     */
    private String mQingJiaLeiXing;      // 请假类型
    private String mKaiShiRiQi;              //  开始日期

    private String mJieShuRiQi;      //  结束日期
    private String mQingJiaTianShu;      //  请假天数

    private String mKeChengAnPai;      //  课程安排

    private String mQingJiaShiYou;      //  请假事由

    /**
     * The attachment row last tapped. loadMessage reads it, possibly later from
     * onPermissionsGranted, so it must be set before the permission check.
     */
    private FindQingJiaFuJian findQingJiaFuJian;
    /**
     * Empty until the leave-type request succeeds. If the type dialog is opened before then, it
     * receives this empty list.
     */
    private List<QJGLQingjiaLeiXingBean> listQJLX = new ArrayList<>();
    private Map<String, Object> MPQjglList = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_jia_edit);
        // Binding must happen before initView and setListener, because both use the bound views.
        ButterKnife.bind(this);
        initView();

        setListener();


    }

    /**
     * Reads the request id and prepares TakePhoto and the loading dialog. It then fires three
     * independent requests whose replies may arrive in any order, and each reply is only used when
     * the server reports success.
     */
    private void initView() {
        mId = getIntent().getStringExtra("id");
        takePhoto = getTakePhoto();
        dialog = LoadingDialog.createLoadingDialog(this, "正在上传,请等待。");
        // 获取所有请假类型
        retrofit.create(QingJiaApiService.class).getQingJiaLeiXing()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaLeiXingStructureBean>(this, false) {
                    @Override
                    public void onSuccess(QingJiaLeiXingStructureBean which) {
                        // On failure the earlier list, initially empty, is kept.
                        if (which.getSuccess() == true) {
                            listQJLX = which.getRows();
                        }

                    }
                });
        // 获取请假详情
        retrofit.create(QingJiaApiService.class).getQingJiaDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaDetaStructure>(this, false) {
                    @Override
                    public void onSuccess(QingJiaDetaStructure qingJiaDetaStructure) {
                        if (qingJiaDetaStructure.getSuccess() == true) {
                            initData(qingJiaDetaStructure.getRows());
                        }
                    }
                });

        // 获取附件
        retrofit.create(QingJiaApiService.class).findQingJiaFuJian(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FindQingJiaFuJianStructure>(this, false) {
                    @Override
                    public void onSuccess(FindQingJiaFuJianStructure qingJiaFuJianStructure) {
                        if (qingJiaFuJianStructure.getSuccess() == true) {
                            // The same rows are handed to the adapter and also kept as
                            // oldFuJianList, so later deletes update both.
                            loadFuJian(qingJiaFuJianStructure.getRows());
                            oldFuJianList = qingJiaFuJianStructure.getRows();
                        }
                    }
                });
    }


    /**
     * Copies the loaded request into the form. The dates go through DateFormatUtils.toStrTime, and
     * the day count becomes text by appending an empty string.
     */
    private void initData(QingJiaGuanLiBean rows) {

        tvQjglQingjialeixing.setText(rows.getLeaveType());
        mLeaveTypeId = rows.getLeaveTypeId();
        tvQjglKaishiriqi.setText(DateFormatUtils.toStrTime(rows.getStartDate()));
        tvQjglJiezhiriqi.setText(DateFormatUtils.toStrTime(rows.getEndDate()));
        edtQjglQingjiatianshu.setText(rows.getLeaveDays() + "");
        edtQjglKechenganpai.setText(rows.getCourseArrangement());
        edtQjglQingjiashiyou.setText(rows.getReason());



    }

    // 显示请假附件
    private void loadFuJian(List<FindQingJiaFuJian> rows) {
        // Each row shows the file name and a delete icon. Tapping the icon deletes that
        // attachment, while tapping anywhere else on the row selects it for download.
        commonAdapter = new CommonAdapter<FindQingJiaFuJian>(QingJiaEditActivity.this
                , rows, R.layout.list_item_fujian) {


            @Override
            protected void bindItemView(int position, BaseViewHolder viewHolder, final FindQingJiaFuJian qingJiaFuJian) {
                viewHolder.setText(R.id.tv_fujian_name, qingJiaFuJian.getFileName());
                viewHolder.setImageResource(R.id.iv_fujian_more, R.mipmap.img_delete);
                ImageView imageView = (ImageView) viewHolder.getView(R.id.iv_fujian_more);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteFuJian(qingJiaFuJian.getId(), position);
                    }
                });
            }
        };
        rlAccessoryInformation.setAdapter(commonAdapter);
        rlAccessoryInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the permission check because loadMessage may only run once the
                // permission is granted.
                findQingJiaFuJian = commonAdapter.getItem(position);
                getDownRequiresPermission();
            }
        });
    }


    // 删除请假附件
    private void deleteFuJian(String id, final int position) {
        // Removes the row locally only after the server confirms the delete. It then removes the
        // same position from both the adapter and oldFuJianList, so the deleted id is no longer
        // sent by edit.
        retrofit.create(QingJiaApiService.class).deleteQingJiaFuJian(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess() == true) {
                            commonAdapter.removeItem(position);
                            oldFuJianList.remove(position);
                            Toast.makeText(QingJiaEditActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    /**
     * Routes every clickable view to onClick.
     */
    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rlQjglKaishiriqi.setOnClickListener(this);
        rlQjglQingjialeixing.setOnClickListener(this);
        rlQjglJiezhiriqi.setOnClickListener(this);
        ivQjglAddAccessory.setOnClickListener(this);
        tvCgglSave.setOnClickListener(this);
        tvStartProcess.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // The exit animation is started right after finish so the closing transition
                // plays.
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                // Tapping the header dismisses the keyboard.
                hideSoftInput();
                break;


            case R.id.rl_qjgl_kaishiriqi:
                //开始日期
                initDatePickerKSRQ();
                // The picker opens at the row's current text, which initDatePickerKSRQ has just
                // filled with the current time if it was empty.
                customDatePickerKSRQ.show(tvQjglKaishiriqi.getText().toString());

                break;
            case R.id.rl_qjgl_qingjialeixing:
                // 请假类型
                QJGLSelectTypeDialogFragment<QJGLQingjiaLeiXingBean> fragment = new QJGLSelectTypeDialogFragment<QJGLQingjiaLeiXingBean>();
                fragment.setmTitle("请假类型选择");
                fragment.setmList(listQJLX);
                fragment.show(getSupportFragmentManager(), null);
                fragment.setItemClickListener(new QJGLSelectTypeDialogFragment.selectCommonDialogListener() {
                    @Override
                    public void selectCommonDialogComplete(String which, String name, String id) {

                        if (which != null && which.equals("qjgl")) {
                            tvQjglQingjialeixing.setText(name);
                            mLeaveTypeId = id;
                        }
                    }
                });

                break;

            case R.id.rl_qjgl_jiezhiriqi:
                //结束日期
                initDatePickerJSRQ();
                customDatePickerJZRQ.show(tvQjglJiezhiriqi.getText().toString());
                break;


            case R.id.iv_qjgl_add_accessory: //上传附件


                // Picking goes through the storage permission check with request code 1.
                getRequiresPermission();
                break;
            case R.id.tv_creat_save: //暂存
                // Both buttons validate first. edit(false) only saves, while edit(true) also
                // starts the approval process once the save succeeds.
                if (isTrue()) {
                    edit(false);
                }

                break;
            case R.id.tv_start_process: //发起流程
                if (isTrue()) {
                    edit(true);
                }
                break;
        }
    }


    /**
     * Builds the whole edit call as one query string and sends it. The screen closes, or the
     * process starts, only when the server reports success.
     */
    private void edit(final boolean isStart) {
        // For example, with picked ids a and b and an existing attachment c, imgList becomes
        // "&fileIds=a&fileIds=b&fileIds=c", with new images first.
        StringBuilder imgList = new StringBuilder();
        if (mPhotoList != null && mPhotoList.size() > 0) {
            for (int i = 0; i < mPhotoList.size(); i++) {
                imgList.append("&fileIds=" + mPhotoList.get(i).getId());
            }
        }

        if (oldFuJianList != null && oldFuJianList.size() > 0) {
            for (int i = 0; i < oldFuJianList.size(); i++) {
                imgList.append("&fileIds=" + oldFuJianList.get(i).getId());
            }
        }

        // Text fields pass through encodeParam and dates through replaceData, while the user name,
        // type id and request id go in unchanged.
        String s = "http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/edit?" +
                "_username_=" + Constant._USERNAME_ +
                "&leaveTypeId=" + mLeaveTypeId +
                "&id=" + mId +
                "&leaveType=" + encodeParam(mQingJiaLeiXing) +
                "&startDate=" + replaceData(mKaiShiRiQi) +
                "&endDate=" + replaceData(mJieShuRiQi) +
                "&leaveDays=" + encodeParam(mQingJiaTianShu) +
                "&courseArrangement=" + encodeParam(mKeChengAnPai) +
                "&reason=" + encodeParam(mQingJiaShiYou);

        // Nothing is appended when both lists are empty, so no fileIds parameter is sent at all.
        if (imgList.length() > 0) {
            s = s + imgList;
        }


        retrofit.create(QingJiaApiService.class).editQingJia(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(QingJiaEditActivity.this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess() == true) {
                            // Starting the process gives StartProcessActivity the process key,
                            // this request's id and the two path parts, then closes this screen.
                            if (isStart) {
                                Intent intent = new Intent(QingJiaEditActivity.this, StartProcessActivity.class);
                                intent.putExtra("defkey", "leaveApplyProcess");
                                intent.putExtra("applyId", mId);
                                intent.putExtra("path", "tmjx-oa-rest");
                                intent.putExtra("path2", "leave-apply");
                                startActivity(intent);
                                setActivityInAnim();
                                finish();
                            } else {
                                // A plain save confirms with a toast and closes with the exit
                                // animation.
                                Toast.makeText(QingJiaEditActivity.this, "编辑成功~", Toast.LENGTH_SHORT).show();

                                finish();
                                setActivityOutAnim();
                            }


                        }
                    }
                });
    }

    /**
     * Percent-encodes a value as UTF-8 for the query string, so "a b" becomes "a+b" and non-ASCII
     * text becomes escaped bytes. null is returned as null. The catch only satisfies the checked
     * exception, since Java platforms must support UTF-8, and falls back to the raw value.
     */
    private static String encodeParam(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    /**
     * Copies the six form values into the fields that edit reads, then checks them in order and
     * stops at the first problem with a toast. Every field must be non-empty before the attachment
     * rules for two leave types apply. For those rules, an attachment counts whether it is in
     * mPhotoList or in oldFuJianList.
     */
    private boolean isTrue() {
        mQingJiaLeiXing = tvQjglQingjialeixing.getText().toString();
        mKaiShiRiQi = tvQjglKaishiriqi.getText().toString();              // 开始日期
        mJieShuRiQi = tvQjglJiezhiriqi.getText().toString();
        mQingJiaTianShu = edtQjglQingjiatianshu.getText().toString();
        mKeChengAnPai = edtQjglKechenganpai.getText().toString();
        mQingJiaShiYou = edtQjglQingjiashiyou.getText().toString();
        if (TextUtils.isEmpty(mQingJiaLeiXing)) {
            Toast.makeText(this, "请选择请假类型", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(mKaiShiRiQi)) {
            Toast.makeText(this, "请选择请假开始日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mJieShuRiQi)) {
            Toast.makeText(this, "请选择请假结束日期", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mQingJiaTianShu)) {
            Toast.makeText(this, "请填写请假天数", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(mKeChengAnPai)) {
            Toast.makeText(this, "请填写课程安排", Toast.LENGTH_SHORT).show();
            return false;
        }


        if (TextUtils.isEmpty(mQingJiaShiYou)) {
            Toast.makeText(this, "请填写请假事由", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The 婚假 type needs at least one attachment, new or existing.
        if (mQingJiaLeiXing.equals("婚假")) {
            if (mPhotoList.size() < 1 && (oldFuJianList == null || oldFuJianList.isEmpty())) {
                Toast.makeText(this, "婚假请上传相关证明", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        // For 病假 with no attachment the day count decides: "3" is refused, "2" passes, and text
        // Integer.valueOf cannot parse, such as "1.5", is refused with its own message. When an
        // attachment exists, the count is not parsed at all.
        if (mQingJiaLeiXing.equals("病假")) {
            if (mPhotoList.size() < 1 && (oldFuJianList == null || oldFuJianList.isEmpty())) {
                try {
                    if (Integer.valueOf(mQingJiaTianShu) > 2) {
                        Toast.makeText(this, "病假大于两天请上传相关证明", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请填写正确的请假天数", Toast.LENGTH_SHORT).show();
                    return false;
                }

            }
        }

        return true;
    }


    //时间选择
    private void initDatePickerKSRQ() {
        //获取当前时间
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // An empty row is filled with the current time in "yyyy-MM-dd HH:mm" form before the
        // picker is shown. So once the picker has been opened the row is no longer empty, even if
        // no time is chosen.
        String now = simpleDate.format(new Date());
        if (TextUtils.isEmpty(tvQjglKaishiriqi.getText())) {
            tvQjglKaishiriqi.setText(now);
        }

        // Choices are limited to 2000-01-01 00:00 through 2099-01-01 00:00 and written straight
        // back into the row, where isTrue later reads them.
        customDatePickerKSRQ = new CustomDatePicker(QingJiaEditActivity.this, "开始日期",
                new CustomDatePicker.ResultHandler() {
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
        //获取当前时间

        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Same pre-fill with the current time as the start picker, for the end row.
        String now = simpleDate.format(new Date());
        if (TextUtils.isEmpty(tvQjglJiezhiriqi.getText())) {
            tvQjglJiezhiriqi.setText(now);
        }


        // Uses the same range and format as the start picker and writes its choice into the end
        // row.
        customDatePickerJZRQ = new CustomDatePicker(QingJiaEditActivity.this, "截止日期",
                new CustomDatePicker.ResultHandler() {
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

        // With storage permission already granted, picking starts at once. Otherwise the request
        // uses code 1 so that onPermissionsGranted resumes with load.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing

            load();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "将访问您的文件夹", 1, perms);
        }
    }


    // 使用easyPermission获取权限
    private void getDownRequiresPermission() {

        // Same check as for picking, but code 2 makes onPermissionsGranted resume with
        // loadMessage.
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            // Already have permission, do the thing

            loadMessage();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, "将访问您的文件夹", 2, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    // 使用easyPermission获取权限
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast, and the pending pick or download is dropped.
        Toast.makeText(this, "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The request code tells which action was waiting: 1 picks an image and 2 downloads the
        // tapped attachment.
        if (requestCode == 1) {

            load();
        } else if (requestCode == 2) {
            loadMessage();
        }
    }


    private void load() {
        // Asks TakePhoto for at most one image, and the result comes back through takeSuccess.
        takePhoto.onPickMultiple(1);
    }

    private void loadMessage() {

        // Passes the tapped attachment's name, its description and a download address built from
        // its id to checkWritePermission.
        checkWritePermission(findQingJiaFuJian.getFileName(),
                findQingJiaFuJian.getDescription(),
                "http://203.0.113.10:5002/tmjx-oa-rest/leave-attachment/download?id="
                        + findQingJiaFuJian.getId(), false);

    }


    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        // Only the first returned image is used. It is added to mPhotoList with tag 0 and shown
        // before the upload starts, so upload finds it as the last entry.
        IMGFileBean imgFileBean = new IMGFileBean();


        File file = new File(result.getImages().get(0).getOriginalPath());

        imgFileBean.setFile(file);
        imgFileBean.setTag(0);

        mPhotoList.add(imgFileBean);
        initPhotoList();

        upload(file);

    }

    private void upload(File file) {
        dialog.show();

        // The upload is multipart: the user name is one part and the file is the "attachment"
        // part, sent under its own file name.
        RequestBody username = RequestBody.create(MediaType.parse("multipart/form-data"), Constant._USERNAME_);
        RequestBody fuJian = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part attachment = MultipartBody.Part.createFormData("attachment", file.getName(), fuJian);

        // 上传请假附件
        retrofit.create(QingJiaApiService.class).upLoadQingJiaFuJian(username, attachment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QingJiaFuJianStructure>() {
                    @Override
                    public void onCompleted() {
                        // The dialog is dismissed here as well as in onNext and onError, so it
                        // closes whichever way the call ends.
                        dialog.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();

                        // On failure the last entry, the image takeSuccess just added, is removed
                        // and the strip is refreshed.
                        mPhotoList.remove(mPhotoList.size() - 1);
                        photoAdapter.notifyDataSetChanged();
                        Toast.makeText(QingJiaEditActivity.this, "上传失败,请重新上传", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(QingJiaFuJianStructure qingJiaFuJianStructure) {
                        dialog.dismiss();
                        // Success hands the server's id for the file to loadData.
                        loadData(qingJiaFuJianStructure.getId(), qingJiaFuJianStructure.getFilename());

                    }
                });
    }

    private void loadData(String id, String name) {
        // The id goes onto the last entry, which edit later sends as a fileIds value, and that
        // entry's tag moves from 0 to 2.
        mPhotoList.get(mPhotoList.size() - 1).setId(id);
        mPhotoList.get(mPhotoList.size() - 1).setTag(2);
        photoAdapter.notifyDataSetChanged();
    }

    private void initPhotoList() {
        // A new horizontal adapter over mPhotoList is attached each time, with this activity as
        // its delete listener.
        photoAdapter = new RecyclerImgItemAdapter(QingJiaEditActivity.this, mPhotoList, 0, null, QingJiaEditActivity.this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(QingJiaEditActivity.this,
                LinearLayoutManager.HORIZONTAL, false);

        imageList.setLayoutManager(linearLayoutManager);
        imageList.setAdapter(photoAdapter);

    }

    @Override
    public void onItemShanchu(Object object, final int position) {
        // Called by the image adapter's delete action. The image leaves mPhotoList only after the
        // server deletes its id, so after a failed delete it stays shown and is still sent by
        // edit.
        final IMGFileBean imgFileBean = (IMGFileBean) object;

        retrofit.create(QingJiaApiService.class).deleteQingJiaFuJian(imgFileBean.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess() == true) {
                            mPhotoList.remove(position);
                            photoAdapter.notifyDataSetChanged();
                            Toast.makeText(QingJiaEditActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


}
