/*
 * Support screen whose three rows each dial a fixed number. A click stores the number in phoneNum,
 * then getRequiresPermission either calls at once, when CALL_PHONE is granted, or asks for it with
 * request code 1. EasyPermissions routes the answer through onRequestPermissionsResult, either to
 * onPermissionsGranted, which dials the stored number, or to onPermissionsDenied, which shows a
 * toast. callPhone checks the permission again before starting the call.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Describe:此一界面暂时只有三个点击事件，需要点击之后进行拨打电话
 */
public class JSZCActivity extends BaseActivity implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rl_jishuzhichi)
    RelativeLayout rlJishuzhichi;
    @BindView(R.id.rl_chanpinzhichi)
    RelativeLayout rlChanpinzhichi;
    @BindView(R.id.rl_fuwudianhua)
    RelativeLayout rlFuwudianhua;
    /**
     * Shared between the click and the later permission callback, which has no other way to know
     * which row was tapped.
     */
    private String phoneNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jszc);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void setListener() {
        back.setOnClickListener(this);
        rlJishuzhichi.setOnClickListener(this);
        rlChanpinzhichi.setOnClickListener(this);
        rlFuwudianhua.setOnClickListener(this);
    }

    private void initView() {


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rl_jishuzhichi:
                //技术支持电话
                phoneNum = "00000000001";
                getRequiresPermission();
                break;
            case R.id.rl_chanpinzhichi:
                phoneNum = "00000000002";
                getRequiresPermission();
                break;
            case R.id.rl_fuwudianhua:
                //售后服务电话
                phoneNum = "400-000-0000";
                getRequiresPermission();
                break;


        }
    }
    //设置获取电话的权限

    private void getRequiresPermission() {
        // hasPermissions is true only when every listed permission is granted. The message is the
        // rationale EasyPermissions may show before asking.
        String[] perm = {Manifest.permission.CALL_PHONE};
        String mList = "获取电话拨打的权限";
        if (EasyPermissions.hasPermissions(this, perm)) {
            callPhone(phoneNum);
        } else {
            EasyPermissions.requestPermissions(this, mList, 1, perm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions split it into the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only request code 1, the one used in getRequiresPermission, leads to a call.
        if (requestCode == 1) {
            callPhone(phoneNum);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Any request code lands here, and no retry is made.
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    private void callPhone(String phoneNum) {
        // ACTION_CALL places the call directly and needs CALL_PHONE. Without that permission
        // startActivity would throw SecurityException, so the check returns early with a toast.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请打开通话权限后重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivity(intent);
    }
}
