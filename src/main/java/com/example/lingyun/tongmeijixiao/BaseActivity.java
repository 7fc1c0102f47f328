/*
 * Base screen for the app. onCreate copies Retrofit, a Context and the user SharedPreferences from
 * the application's AppComponent. It also registers with the default EventBus until onDestroy, so
 * the FinishEventMessage that noLogin posts closes every open screen. A download asked for without
 * storage permission waits in mPendingDownload until onRequestPermissionsResult. It then streams
 * through Retrofit's call factory into the public Downloads folder and reports by toast on the UI
 * thread.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.example.lingyun.tongmeijixiao.activity.LoginActivity;
import com.example.lingyun.tongmeijixiao.beans.eventmessagebean.FinishEventMessage;
import com.example.lingyun.tongmeijixiao.component.AppComponent;
import com.example.lingyun.tongmeijixiao.scope.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;

/**
 * 所有页面的基类：网络请求、上下文和用户配置，页面切换动画，文件下载
 */
public class BaseActivity extends AppCompatActivity {
    /**
     * Request code matched in onRequestPermissionsResult, so only the storage request started by
     * checkWritePermission resumes a download.
     */
    private static final int REQUEST_WRITE = 1001;

    /**
     * Assigned by hand in onCreate from the AppComponent, so they are set even in screens that no
     * component injects.
     */
    @Inject
    public Retrofit retrofit;
    @Inject
    public Context context;
    @Inject
    @Type("user")
    public SharedPreferences userSharedPreferences;

    /**
     * File name at index 0 and URL at index 1 of the download awaiting the permission answer; a
     * second request before the answer replaces the first.
     */
    private String[] mPendingDownload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 没有自己组件的页面也要有这几个对象
        AppComponent appComponent = getAppComponent();
        retrofit = appComponent.getRetrofit();
        context = appComponent.getContext();
        userSharedPreferences = appComponent.getUserSharedPreferences();
        // Lets onFinishEvent receive posts; the matching unregister in onDestroy stops the bus
        // from holding and calling a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** 退出登录时关闭所有页面 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishEvent(FinishEventMessage message) {
        // Only a message whose flag is true closes the screen; noLogin posts true.
        if (message.isFinish()) {
            finish();
        }
    }

    /** 登录失效：清除登录信息，关闭所有页面，回到登录页 */
    public void noLogin() {
        // Posted before the login screen starts, so it reaches only screens already registered,
        // this one included.
        EventBus.getDefault().post(new FinishEventMessage(0, true));
        userSharedPreferences.edit()
                .putString("password", "")
                .putString("name", "")
                .putString("access_token", "")
                .putString("parentMenu", "")
                .apply();
        startActivity(new Intent(this, LoginActivity.class));
        setActivityInAnim();
    }

    public AppComponent getAppComponent() {
        // The cast requires the manifest to name BaseApplication as the application class,
        // otherwise it throws ClassCastException.
        return ((BaseApplication) getApplication()).getAppComponent();
    }

    /** 进入新页面的动画 */
    public void setActivityInAnim() {
        overridePendingTransition(R.anim.activity_out_right_anim, R.anim.activity_out_left_anim);
    }

    /** 返回上一页面的动画 */
    public void setActivityOutAnim() {
        overridePendingTransition(R.anim.activity_in_left_anim, R.anim.activity_in_right_anim);
    }

    public void hideSoftInput() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** 返回首页：模块页面都是从首页打开的 */
    public void backToMain() {
        finish();
        setActivityOutAnim();
    }

    /** 把界面上的时间（yyyy-MM-dd HH:mm）换成服务端的格式（yyyy-MM-dd HH:mm:ss） */
    public String replaceData(String time) {
        // A 16-character value in the form yyyy-MM-dd HH:mm becomes 19 characters with :00
        // appended; null, empty and any other length come back unchanged.
        if (!TextUtils.isEmpty(time) && time.length() == 16) {
            return time + ":00";
        }
        return time;
    }

    /**
     * 有存储权限时把 url 下载到 Download/tmjx/fileName，没有时先申请
     */
    public void checkWritePermission(String fileName, String description, String url, boolean isOpen) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            download(fileName, url);
        } else {
            mPendingDownload = new String[]{fileName, url};
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_WRITE && mPendingDownload != null) {
            // An empty result array, as when the prompt is interrupted, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                download(mPendingDownload[0], mPendingDownload[1]);
            } else {
                Toast.makeText(this, "没有存储权限，无法下载", Toast.LENGTH_SHORT).show();
            }
            mPendingDownload = null;
        }
    }

    private void download(final String fileName, String url) {
        Toast.makeText(this, "开始下载" + fileName, Toast.LENGTH_SHORT).show();
        // Target folder is Constant.APP_NAME under the public Downloads directory; it is created
        // only once a successful response arrives.
        final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), Constant.APP_NAME);
        // Goes through the same HTTP client as the API calls; enqueue runs the callbacks on a
        // background thread, hence showDownloadResult.
        retrofit.callFactory().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showDownloadResult(fileName + "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status closes the response to free the connection and reports failure
                // without touching the disk.
                if (!response.isSuccessful()) {
                    response.close();
                    showDownloadResult(fileName + "下载失败");
                    return;
                }
                // The result of mkdirs is ignored; a folder that cannot be made makes the file
                // open below fail.
                dir.mkdirs();
                InputStream in = response.body().byteStream();
                OutputStream out;
                try {
                    out = new FileOutputStream(new File(dir, fileName));
                } catch (IOException e) {
                    response.close();
                    showDownloadResult(fileName + "下载失败");
                    return;
                }
                // Copies in 8 KB chunks; an IOException mid-copy leaves through finally with both
                // streams closed and skips the success toast.
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                    response.close();
                }
                showDownloadResult(fileName + "已下载到" + dir.getAbsolutePath());
            }
        });
    }

    private void showDownloadResult(final String message) {
        // Toasts must be shown from the UI thread, and the callbacks above run off it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
