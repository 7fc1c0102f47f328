/*
 * Settings screen that shows the app version and the cache size, and offers cache clearing and
 * logout. onCreate binds the views, builds a Dagger component from the app component and injects
 * it, then fills the version label, reads the cache size and sets the click listeners. Reading the
 * size and opening the clear-cache dialog both need WRITE_EXTERNAL_STORAGE. EasyPermissions tags
 * these requests with codes 1 and 2, and the permission callbacks use those codes to resume the
 * matching action. Once the dialog confirms, deletedatamanagercomplete wipes the cache and reads
 * the size again.
 */
package com.example.lingyun.tongmeijixiao.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.LoginActivity;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.FinishEventMessage;
import com.example.lingyun.tongmeijixiao.component.DaggerSettingActivityComponent;
import com.example.lingyun.tongmeijixiao.component.SettingActivityComponent;
import com.example.lingyun.tongmeijixiao.fragment.my.SelfDeleteDataManagerFragment;
import com.example.lingyun.tongmeijixiao.utils.DataCleanManagerUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

import retrofit2.Retrofit;

public class SettingActivity extends BaseActivity implements View.OnClickListener,
        SelfDeleteDataManagerFragment.DeleteDataManagerListener,
        EasyPermissions.PermissionCallbacks {
    /**
     * Built in onCreate from getAppComponent(), then used to inject this activity.
     */
    SettingActivityComponent component;
    @Inject
    Retrofit retrofitClient;
    @Inject
    Context appContext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.login_out)
    TextView loginOut;
    @BindView(R.id.rl_qingchuhuancun)
    RelativeLayout rlQingchuhuancun;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_yijianfankui)
    RelativeLayout rlYijianfankui;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Views are bound before injection and before setListener, so the listener calls below
        // never see null fields.
        ButterKnife.bind(this);
        component = DaggerSettingActivityComponent.builder()
                .appComponent(getAppComponent())
                .build();
        // Injection also fills the inherited userSharedPreferences that the logout branch of
        // onClick writes to.
        component.inject(this);
        // If the version lookup throws, initData is skipped and the cache size stays unset.
        // setListener sits outside the try, so it still runs.
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
        setListener();
    }

    /**
     * The label is the package versionName with "v." in front.
     */
    private void initView() throws PackageManager.NameNotFoundException {
        tvVersion.setText("v." + getVersionName());
    }

    private void initData() {
        getRequiresPermission();
    }

    private String getVersionName() throws PackageManager.NameNotFoundException {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // 获取本应用的包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
        // Flags of 0 ask for basic package info only. A package name that is not found raises
        // NameNotFoundException, which is passed up to onCreate.
        String version = packInfo.versionName;
        return version;
    }

    private void setListener() {
        back.setOnClickListener(this);
        rlAbout.setOnClickListener(this);
        rlQingchuhuancun.setOnClickListener(this);
        rlYijianfankui.setOnClickListener(this);
        loginOut.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks on rlAbout and rlYijianfankui reach the default branch, which does nothing.
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.login_out:
                // The event goes to the default bus with arguments 0 and true, before the stored
                // credentials are cleared.
                EventBus.getDefault().post(new FinishEventMessage(0, true));
                // The four keys are overwritten with empty strings, not removed, so later reads
                // get "" rather than a missing key. apply() saves them asynchronously.
                SharedPreferences.Editor editor = userSharedPreferences.edit();
                editor.putString("password", "");
                editor.putString("name", "");
                editor.putString("access_token", "");
                editor.putString("parentMenu", "");
                editor.apply();
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                setActivityInAnim();
                break;
            case R.id.rl_qingchuhuancun:
                getWritePermission();
                break;
            default:
                break;
        }
    }

    // 获取读取文件的权限
    private void getRequiresPermission() {
        // Holding write access to external storage also lets the app read it. Request code 1 sends
        // a later grant to the branch of onPermissionsGranted that fills tvCache.
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getBaseContext()));
        } else {

            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法获取缓存资源信息）", 1, perms);
        }
    }

    // 获取写入文件的权限
    private void getWritePermission() {
        String[] perms = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 2 makes a later grant open the same dialog. The dialog's confirmation comes
        // back through deletedatamanagercomplete, because this activity implements its listener.
        if (EasyPermissions.hasPermissions(this, perms)) {
            new SelfDeleteDataManagerFragment().show(getSupportFragmentManager(), null);
        } else {
            EasyPermissions.requestPermissions(this, "获取文件写入与删除的权限（没有此权限将无法获取缓存资源信息）", 2, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // EasyPermissions only calls onPermissionsGranted or onPermissionsDenied if the result is
        // forwarded here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Here a failure while computing the size is only printed, and the label keeps its old
        // text.
        if (requestCode == 1) {
            try {
                tvCache.setText(DataCleanManagerUtils.getTotalCacheSize(getBaseContext()));

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 2) {
            new SelfDeleteDataManagerFragment().show(getSupportFragmentManager(), null);
        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denial shows this toast, and then a second message that depends on which request
        // was refused.
        Toast.makeText(this, "获取权限失败", Toast.LENGTH_SHORT).show();
        if (requestCode == 1) {
            tvCache.setText("无法获取缓存信息");
        } else if (requestCode == 2) {
            Toast.makeText(this, "没有权限将无法清除缓存", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void deletedatamanagercomplete(String msg) {
        // Only the exact string "deletedatamanagercomplete" triggers clearing. A null or any other
        // message does nothing.
        if (msg != null) {
            if (msg.equals("deletedatamanagercomplete")) {
                DataCleanManagerUtils.clearAllCache(getBaseContext());
                Toast.makeText(this, "清除成功！", Toast.LENGTH_SHORT).show();
                try {
                    // initData checks the permission again and shows the new size. If the
                    // permission was lost in the meantime, it asks again with code 1.
                    initData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
