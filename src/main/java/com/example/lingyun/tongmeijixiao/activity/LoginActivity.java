/*
 * Runs the login screen. onCreate starts the push SDK and keeps its client id, pre-fills the user
 * name and password saved in userSharedPreferences, may offer a dialog to turn on notifications,
 * and wires the login, forgot-password and keyboard actions. LoginIn sends the credentials, fixed
 * client settings and push client id through LoginApiService on an IO thread and handles the reply
 * on the main thread. A successful reply saves credentials and token and publishes the user's
 * name, token and type into static Constant fields. It then replaces this screen with
 * MainActivity.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.IntentService;
import com.example.lingyun.tongmeijixiao.PushService;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.apis.LoginApiService;
import com.example.lingyun.tongmeijixiao.beans.LoginBean;
import com.example.lingyun.tongmeijixiao.fragment.NotificationEnabled;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.example.lingyun.tongmeijixiao.utils.NotificationsUtils;
import com.igexin.sdk.PushManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.edt_phone)
    EditText username;
    @BindView(R.id.edt_password)
    EditText password;
    @BindView(R.id.login_forgetpaw)
    TextView loginForgetpaw;
    @BindView(R.id.login_in)
    TextView loginIn;

    /**
     * Push client id, read once in onCreate and sent with every login request.
     */
    private String  mCId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // Initialization and service registration come before getClientid, which then reads from
        // the same initialized manager.
        PushManager.getInstance().initialize(this.getApplicationContext(), PushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), IntentService.class);
        mCId = PushManager.getInstance().getClientid(this);

        // Values written by saveUserSharedPreferences after the last successful login; on first
        // run both are null and the fields stay empty.
        String usernames = userSharedPreferences.getString("username",null);
        String passwords = userSharedPreferences.getString("password",null);
        if(usernames !=null){
            username.setText(usernames);
        }

        if(passwords != null){
            password.setText(passwords);
        }

        initView();
        setListener();
    }


    /**
     * Shows the dialog only when notifications are disabled for this app. Its callback opens the
     * general system settings screen on the reply "sure" and ignores a null, empty or any other
     * reply.
     */
    private void initView() {
        if(!NotificationsUtils.isNotificationEnabled(LoginActivity.this)){
            NotificationEnabled notificationEnabled = new NotificationEnabled();
            notificationEnabled.show(getSupportFragmentManager(),null);
            notificationEnabled.setNotificationEnabled(new NotificationEnabled.NotificationEnableds() {
                @Override
                public void NotificationEnabled(String msg) {
                    if(!TextUtils.isEmpty(msg)){
                        if("sure".equals(msg)){
                            Intent intent = new Intent(Settings.ACTION_SETTINGS);
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    private void setListener() {
        loginForgetpaw.setOnClickListener(this);
        loginIn.setOnClickListener(this);
        password.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action ids 4 and 6 are EditorInfo's IME_ACTION_SEND and IME_ACTION_DONE. The
                // key-event branch catches a hardware Enter press and reacts only to ACTION_DOWN,
                // so one press starts one login. event is null for plain IME actions, hence the
                // null check.
                if ((actionId == 4 || actionId == 6) || (event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && event.getAction() == KeyEvent.ACTION_DOWN) ) {
                    LoginIn();
                }
                // Returning false leaves the action unconsumed, so the keyboard's default handling
                // still runs.
                return false;
            }
        });
    }

    @Override
    public void onClick(View view) {
        // There is no default branch, so clicks from any other view are ignored.
        switch (view.getId()){
            case R.id.login_in:
                LoginIn();
                break;
            case R.id.login_forgetpaw:
                startActivity(new Intent(this, ForgetPasswordActivity.class));
                setActivityInAnim();
                break;
        }
    }

    /**
     * Stops with a toast when either field is empty. Otherwise the request runs on an IO thread,
     * and onSuccess runs on the main thread, where it may update views and start activities.
     */
    public void LoginIn() {
        if (TextUtils.isEmpty(username.getText().toString()) || TextUtils.isEmpty(password.getText().toString())) {
            Toast.makeText(context, "请输入账号、密码", Toast.LENGTH_SHORT).show();
        } else {
            retrofit.create(LoginApiService.class).
                    login(
                            username.getText().toString(),
                            password.getText().toString(),
                            Constant.CLIENT_ID,
                            Constant.CLIENT_SECRET,
                            Constant.GRANT_TYPE,
                            Constant.SCOPE,
                            mCId
                    ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<LoginBean>(LoginActivity.this,true) {
                        @Override
                        public void onSuccess(LoginBean loginBean) {
                            // Without preferences, the save and the Constant updates are skipped,
                            // but navigation to MainActivity still happens.
                            if (userSharedPreferences != null) {
                                saveUserSharedPreferences(loginBean);
                                // Reads back the values just saved; apply updates the in-memory
                                // preferences at once, so these reads see the new name and token
                                // before the disk write finishes.
                                Constant._USERNAME_ = Base64Utils.makeStringToBase64(userSharedPreferences.getString("name", null));
                                Constant.ACCESS_TOKEN = userSharedPreferences.getString("access_token", null);
                                Constant.USER_TUPE_ALL = loginBean.getUsertype();
                                // TEACHER, SUPER and any unlisted type all map to USER_TUPE_LS;
                                // only STUDENT maps to USER_TUPE_XS.
                                switch (loginBean.getUsertype()){
                                    case "TEACHER":
                                        Constant.USER_TUPE = Constant.USER_TUPE_LS;
                                        break;
                                    case "STUDENT":
                                        Constant.USER_TUPE = Constant.USER_TUPE_XS;
                                        break;
                                    case "SUPER":
                                        Constant.USER_TUPE = Constant.USER_TUPE_LS;
                                        break;
                                    default:
                                        Constant.USER_TUPE = Constant.USER_TUPE_LS;
                                        break;
                                }

                            }
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack, so pressing
                            // back in MainActivity does not return here.
                            finish();
                            setActivityInAnim();
                        }
                    });
        }
    }

    /**
     * Reads the fields when the reply arrives, not when the request was sent, so edits made in
     * between are what get stored. The stored password is what pre-fills the form on the next
     * launch.
     */
    private void saveUserSharedPreferences(LoginBean loginBean){
        SharedPreferences.Editor editor = userSharedPreferences.edit();
        String usernames = username.getText().toString();
        String passwords = password.getText().toString();
        editor.putString("username",usernames);
        editor.putString("password",passwords);
        editor.putString("name",loginBean.getUsername());
        editor.putString("access_token",loginBean.getAccess_token());
        editor.apply();
    }
}
