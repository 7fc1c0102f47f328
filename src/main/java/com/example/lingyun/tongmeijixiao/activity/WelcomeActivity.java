/*
 * Splash screen that restores the saved user, starts the push SDK and sends a background
 * auto-login. After two seconds it routes to the first-run download screen, the main screen or the
 * login screen. The delayed runnable and the login callbacks coordinate through isLogin,
 * isLoginPending and mPendingNavigation, all on the main thread. If the timer fires while the
 * request is still out, the runnable parks itself and onCompleted replays it. onError instead
 * drops it and opens the login screen directly.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.IntentService;
import com.example.lingyun.tongmeijixiao.PushService;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.LoginApiService;
import com.example.lingyun.tongmeijixiao.beans.LoginBean;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.igexin.sdk.PushManager;

import java.io.File;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WelcomeActivity extends BaseActivity {
    private boolean isFirst = false;
    /**
     * Set true only by a successful login response; the delayed navigation reads it to choose
     * MainActivity over LoginActivity.
     */
    private boolean isLogin = false;
    /**
     * True from the moment a request is sent until onCompleted or onError clears it; while set,
     * the delayed runnable defers itself instead of navigating.
     */
    private boolean isLoginPending = false;
    /**
     * Holds the navigation runnable when the two-second timer fires before the login response;
     * onCompleted runs it once and clears it, and onError discards it.
     */
    private Runnable mPendingNavigation;
    /**
     * Forwarded to MainActivity together with mProcessType, and only when both are non-empty.
     */
    private String mProcess;
    private String mProcessType;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs in onResume rather than onCreate, each return to the foreground
        // rereads preferences, reinitialises push and sends another login request.
        initView();
        // Makes sure the external tmjx directory exists each time the screen resumes.
        setListener();
    }
    
    /**
     * 初始化数据
     */
    private void initView() {
        Intent intent = getIntent();
        mProcess = intent.getStringExtra("process");
        mProcessType = intent.getStringExtra("processType");
        // Defaults to true, so a fresh install with no stored flag takes the first-run branch.
        boolean isFirst = userSharedPreferences.getBoolean("isFirst", true);
        String nm = userSharedPreferences.getString("name", null);
        // Sets the global username from the cached name before any network reply, so it holds a
        // value even if the login below never succeeds.
        Constant._USERNAME_ = Base64Utils.makeStringToBase64(nm);
        Constant.ACCESS_TOKEN = userSharedPreferences.getString("access_token", null);
        //个推的SDK初始化
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);

        // Sent with the login request so the server receives this device's push client id.
        String clientid = PushManager.getInstance().getClientid(this);

        /**获取用户数据*/
        LoginIn(userSharedPreferences.getString("username", null),
                userSharedPreferences.getString("password", null),
                clientid);
        // In the first-run branch the flag is cleared before leaving, so the next launch takes the
        // timed branch. This branch navigates at once and does not wait for the login started
        // above.
        if (isFirst) {
            Intent intent1 = new Intent(WelcomeActivity.this, FirstDownLoadActivity.class);
            userSharedPreferences.edit().putBoolean("isFirst", false).apply();
            startActivity(intent1);
            finish();
            
            setActivityInAnim();
            
        } else {
            // Measures the two-second splash from initView. Posting on the decor view runs the
            // runnable on the main thread, the same thread that delivers the login callbacks, so
            // the flags need no locking.
            getWindow().getDecorView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 自动登录失败时 onError 已经打开了登录页
                    if (isFinishing()) {
                        return;
                    }
                    if (isLoginPending) {
                        // Here `this` is the anonymous Runnable itself, so onCompleted later
                        // re-enters run() with isLoginPending cleared and isLogin settled.
                        mPendingNavigation = this;
                        return;
                    }
                    if (isLogin) {
                        // Example: process "a" with processType empty fails this check, so
                        // MainActivity opens with neither extra.
                        if (!TextUtils.isEmpty(mProcess) && !TextUtils.isEmpty(mProcessType)) {
                            Intent intent1 = new Intent(WelcomeActivity.this, MainActivity.class);
                            intent1.putExtra("process", mProcess);
                            intent1.putExtra("processType", mProcessType);
                            startActivity(intent1);
                            finish();
                            
                            setActivityInAnim();
                        } else {
                            Intent intent1 = new Intent(WelcomeActivity.this, MainActivity.class);
                            startActivity(intent1);
                            finish();
                            
                            setActivityInAnim();
                        }
                        
                    } else {
                        // Reached when no stored credentials exist, since LoginIn then sends no
                        // request, or when the request completed without calling onSuccess.
                        Intent intent1 = new Intent(WelcomeActivity.this, LoginActivity.class);
                        startActivity(intent1);
                        finish();
                        
                        setActivityInAnim();
                    }
                }
            }, 2000);
        }
    }
    
    /**
     * 创建文件夹
     */
    private void setListener() {
        // mkdirs also creates any missing parent directories; its boolean result is not checked
        // here.
        String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tmjx";
        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }
    
    //自动登录
    public void LoginIn(String mName, String mPassWord, String mClientId) {
        // If the username or password is null or empty, no request is sent and isLoginPending
        // stays false, so the timer goes straight to the login screen.
        if (TextUtils.isEmpty(mName) ||
                TextUtils.isEmpty(mPassWord)) {
            isLogin = false;
        } else {
            // Set before subscribing so that a timer firing during the request defers instead of
            // reading an unsettled isLogin.
            isLoginPending = true;
            LoginApiService service = retrofit.create(LoginApiService.class);
            // The request runs on the io scheduler and its callbacks on the main thread, which
            // keeps the flag updates on the same thread as the delayed runnable.
            service.login(mName, mPassWord,
                    Constant.CLIENT_ID, Constant.CLIENT_SECRET,
                    Constant.GRANT_TYPE, Constant.SCOPE,
                    mClientId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<LoginBean>(WelcomeActivity.this, false) {
                        @Override
                        public void onSuccess(LoginBean dataBean) {
                            if (userSharedPreferences != null) {
                                // The values are written with apply, which updates the in-memory
                                // preferences at once, so the reads just below already see the new
                                // name and token.
                                saveUserSharedPreferences(dataBean);
                                String nm = userSharedPreferences.getString("name", null);
                                Constant._USERNAME_ = Base64Utils.makeStringToBase64(nm);
                                Constant.ACCESS_TOKEN = userSharedPreferences.getString("access_token", null);
                                Constant.USER_TUPE_ALL = dataBean.getUsertype();
                                // TEACHER, SUPER and every unlisted type all end up with
                                // USER_TUPE_LS; only STUDENT gets USER_TUPE_XS. SUPER falls
                                // through into default, which assigns the same value.
                                switch (dataBean.getUsertype()) {
                                    case "TEACHER":
                                        Constant.USER_TUPE = Constant.USER_TUPE_LS;
                                        break;
                                    case "STUDENT":
                                        Constant.USER_TUPE = Constant.USER_TUPE_XS;
                                        break;
                                    case "SUPER":
                                        Constant.USER_TUPE = Constant.USER_TUPE_LS;
                                    default:
                                        Constant.USER_TUPE = Constant.USER_TUPE_LS;
                                }
                            }
                            // Set even when the preference block was skipped; the navigation reads
                            // it only after onCompleted clears isLoginPending.
                            isLogin = true;
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // Also reached with no network, where no answer came.
                            isLoginPending = false;
                            if (mPendingNavigation != null) {
                                // The field is emptied before run(), so the same runnable cannot
                                // be replayed twice.
                                Runnable navigation = mPendingNavigation;
                                mPendingNavigation = null;
                                navigation.run();
                            }
                        }
                        
                        @Override
                        public void onError(Throwable e) {
                            // With the runnable dropped, a timer that fires later finds the
                            // activity finishing and returns without navigating.
                            isLoginPending = false;
                            mPendingNavigation = null;
                            Intent intent1 = new Intent(WelcomeActivity.this, LoginActivity.class);

                            startActivity(intent1);
                            finish();
                            
                            setActivityInAnim();
                        }
                    });
        }
    }

    /**
     * Stores only the name and the access token; the username and password that initView reads are
     * not written here.
     */
    private void saveUserSharedPreferences(LoginBean dataBean) {
        SharedPreferences.Editor editor = userSharedPreferences.edit();
        editor.putString("name", dataBean.getUsername());
        editor.putString("access_token", dataBean.getAccess_token());
        editor.apply();
    }

}
