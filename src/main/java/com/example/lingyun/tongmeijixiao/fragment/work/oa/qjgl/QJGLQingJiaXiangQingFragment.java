/*
 * Shows one QingJia entry's details and its attachment list, and lets the user start its process
 * or open an attachment. Once the view exists, initView reads the "id" argument and fires two
 * independent requests: one for the entry, one for its attachments. Their results fill the bound
 * views on the main thread through loadData and loadFuJian. Tapping an attachment stores it in
 * findQingJiaFuJian and then runs an EasyPermissions storage check, so loadMessage runs either at
 * once or after the user answers the prompt. The fragment needs an "id" argument and a
 * QingJiaXiangQingActivity host, since it casts getActivity() to that class for the service, the
 * download and the animation.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.beans.FindQingJiaFuJian;
import com.example.lingyun.tongmeijixiao.beans.QingJiaGuanLiBean;
import com.example.lingyun.tongmeijixiao.beans.structure.FindQingJiaFuJianStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.QingJiaDetaStructure;
import com.example.lingyun.tongmeijixiao.common.view.ListViewNoScroll;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class QJGLQingJiaXiangQingFragment extends Fragment implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_qjxq_kechenganpai)
    TextView tvQjxqKechenganpai;
    @BindView(R.id.tv_qjxq_qingjiashiyou)
    TextView tvQjxqQingjiashiyou;
    @BindView(R.id.rl_accessory_information)
    ListViewNoScroll rlAccessoryInformation;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields are null.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_qjxq_shenqingren)
    TextView tvQjxqShenqingren;
    @BindView(R.id.tv_qjxq_shenqingbumen)
    TextView tvQjxqShenqingbumen;
    @BindView(R.id.tv_qjxq_qingjialeixing)
    TextView tvQjxqQingjialeixing;
    @BindView(R.id.tv_qjxq_kaishiriqi)
    TextView tvQjxqKaishiriqi;
    @BindView(R.id.tv_qjxq_jiezhiriqi)
    TextView tvQjxqJiezhiriqi;
    @BindView(R.id.tv_qjxq_qingjiatianshu)
    TextView tvQjxqQingjiatianshu;
    @BindView(R.id.tv_qjxq_shengyuqingjiatianshu)
    TextView tvQjxqShengyuqingjiatianshu;
    @BindView(R.id.tv_start_process)
    TextView tvStartProcess;
    private CommonAdapter<FindQingJiaFuJian> commonAdapter;
    /**
     * The entry id from the arguments. It is set in initView and later sent as "applyId" when
     * starting the process.
     */
    private String mId;
    /**
     * The attachment last tapped. It is kept in a field because loadMessage may run later from the
     * permission callback rather than inside the click handler.
     */
    private FindQingJiaFuJian findQingJiaFuJian;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_qjglqing_jia_xiang_qing, container, false);
        // Binding has to happen here, before onViewCreated, because setListener touches
        // tvStartProcess and both replies write into the other bound fields.
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both calls run on every view creation, so a recreated view fetches the entry and its
        // attachments again.
        initView();
        setListener();
    }

    private void initView() {
        // getArguments() must be non-null and hold "id", and that one id keys both requests.
        mId = getArguments().getString("id");
        ((QingJiaXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .getQingJiaDeta(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QingJiaDetaStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(QingJiaDetaStructure qingJiaDetaStructure) {
                        // The getView() check drops a reply that arrives after onDestroyView, when
                        // the bound fields are already null. A reply flagged unsuccessful is
                        // ignored with no message.
                        if (getView() != null && qingJiaDetaStructure.getSuccess()) {
                            loadData(qingJiaDetaStructure.getRows());
                        }
                    }
                });
        ((QingJiaXiangQingActivity) getActivity()).getAppComponent().getRetrofit().create(QingJiaApiService.class)
                .findQingJiaFuJian(mId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<FindQingJiaFuJianStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(FindQingJiaFuJianStructure findQingJiaFuJianStructure) {
                        // Same guard as for the detail reply. The two replies may arrive in either
                        // order, since they fill separate views.
                        if (getView() != null && findQingJiaFuJianStructure.getSuccess()) {
                            loadFuJian(findQingJiaFuJianStructure.getRows());
                        }
                    }
                });

    }

    private void loadData(QingJiaGuanLiBean qingJiaGuanLiBean) {

        // Testing for null first keeps an entry without a status from throwing. Only UNSTART shows
        // the start-process button; any other or missing status hides it.
        if (qingJiaGuanLiBean.getStatus() != null && qingJiaGuanLiBean.getStatus().equals("UNSTART")) {
            tvStartProcess.setVisibility(View.VISIBLE);
        } else {
            tvStartProcess.setVisibility(View.GONE);
        }
        tvQjxqShenqingren.setText(qingJiaGuanLiBean.getCreator());
        tvQjxqQingjialeixing.setText(qingJiaGuanLiBean.getLeaveType());
        // Start and end dates go through DateFormatUtils.toStrTime, while the other fields are
        // shown as returned.
        tvQjxqKaishiriqi.setText(DateFormatUtils.toStrTime(qingJiaGuanLiBean.getStartDate()));
        tvQjxqJiezhiriqi.setText(DateFormatUtils.toStrTime(qingJiaGuanLiBean.getEndDate()));
        tvQjxqQingjiatianshu.setText(qingJiaGuanLiBean.getLeaveDays());
        tvQjxqKechenganpai.setText(qingJiaGuanLiBean.getCourseArrangement());
        tvQjxqQingjiashiyou.setText(qingJiaGuanLiBean.getReason());
    }

    private void loadFuJian(List<FindQingJiaFuJian> rows) {
        // A new adapter is built for each reply over the returned rows, and it shows only each
        // attachment's file name.
        commonAdapter = new CommonAdapter<FindQingJiaFuJian>(getActivity(), rows, R.layout.list_item_fujian) {
            @Override
            protected void convert(int position, BaseViewHolder baseViewHolder, FindQingJiaFuJian qingJiaFuJian) {
                baseViewHolder.setText(R.id.tv_fujian_name, qingJiaFuJian.getFileName());
            }
        };
        rlAccessoryInformation.setAdapter(commonAdapter);
        rlAccessoryInformation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The item is read from the adapter at the clicked position, so the stored
                // attachment matches the row that was tapped.
                findQingJiaFuJian = commonAdapter.getItem(position);
                getRequiresPermission();
            }
        });
    }

    private void setListener() {
        tvStartProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gives the start screen the process key, this entry's id and two fixed path
                // values.
                Intent intent = new Intent(getActivity(), StartProcessActivity.class);
                intent.putExtra("defkey", "leaveApplyProcess");
                intent.putExtra("applyId", mId);
                intent.putExtra("path", "tmjx-oa-rest");
                intent.putExtra("path2", "leave-apply");
                startActivity(intent);
                // Finishes the host activity right after launching. The animation call below still
                // reaches that same activity object.
                getActivity().finish();

                ((QingJiaXiangQingActivity) getActivity()).setActivityInAnim();
            }
        });
    }

    private void getRequiresPermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // If the permission is already held, the download starts right away. Otherwise
        // EasyPermissions shows the rationale and asks with request code 1, and the outcome
        // arrives through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            loadMessage();
        } else {
            EasyPermissions.requestPermissions(this, "获取读取sd卡权限（没有此权限无法查看文件~~）", 1, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to EasyPermissions is what triggers the two callbacks below.
        // Without it, a first-time grant would never start the download.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        loadMessage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial only shows a toast. The stored attachment stays set, so the next tap asks
        // again.
        Toast.makeText(getActivity(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }


    /**
     * Passes the file name, the description, a download URL built by appending the attachment's id
     * to a fixed base, and false to the host's checkWritePermission. It relies on
     * findQingJiaFuJian having been set by the click handler.
     */
    private void loadMessage() {
        ((QingJiaXiangQingActivity) getActivity()).checkWritePermission(findQingJiaFuJian.getFileName(), findQingJiaFuJian.getDescription(),
                "http://203.0.113.10:5002/zuul/tmjx-oa-rest/leave-attachment/download?id=" + findQingJiaFuJian.getId(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. Replies still in flight are then dropped by the getView()
        // checks.
        unbinder.unbind();
    }
}
