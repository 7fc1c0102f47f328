/*
 * Robolectric tests for the "my" tab. They cover the name and role labels, the screens each row
 * opens, the settings screen (version label, cache size, clearing the cache, logging out) and
 * changing the password. Each test signs in through `myTab`, then goes deeper with `settings` and
 * `cleanDialog` or by clicking rows, and reads the next started intent from the activity shadows.
 * Checks read the same state the app writes: the user record in the stub server's store for
 * passwords, and the `Constant.USER_PREFS` shared preferences for the session. The server is
 * started fresh in `setUp` and stopped in `tearDown`, so every test begins from the store's
 * initial data.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.example.lingyun.tongmeijixiao.activity.LoginActivity;
import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.ResetPasswordActivity;
import com.example.lingyun.tongmeijixiao.activity.my.JSZCActivity;
import com.example.lingyun.tongmeijixiao.activity.my.OpinionActivity;
import com.example.lingyun.tongmeijixiao.activity.my.PersonDetaActivity;
import com.example.lingyun.tongmeijixiao.activity.my.SettingActivity;
import com.example.lingyun.tongmeijixiao.fragment.my.SelfDeleteDataManagerFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的：姓名与身份、各行入口、设置（版本、缓存、退出登录）、修改密码 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Tests read `server.store()` after the app acts, to check what actually reached the server.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // Starting a new server before each test means a password changed in one test cannot
        // affect another.
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void myTabShowsNameAndRoleAndEachRowOpensItsScreen() {
        // `myTab` signs in with password "123456", which every test here treats as the initial
        // password.
        MainActivity main = myTab("zhangwei");
        assertEquals("zhangwei", Ui.text(main, R.id.tv_my_name));
        assertEquals("教师", Ui.text(main, R.id.tv_my_class));
        // A LinkedHashMap keeps the click order fixed. `getNextStartedActivity` removes the intent
        // it returns, so each assertion sees only the intent started by the click just before it.
        Map<Integer, Class<?>> rows = new LinkedHashMap<>();
        rows.put(R.id.rl_my, PersonDetaActivity.class);
        rows.put(R.id.rl_zhanghuanquan, ResetPasswordActivity.class);
        rows.put(R.id.rl_yijianfankui, OpinionActivity.class);
        rows.put(R.id.rl_shezhi, SettingActivity.class);
        rows.put(R.id.rl_jishuzhichi, JSZCActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            Ui.click(main.findViewById(row.getKey()));
            assertEquals(row.getValue().getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void settingsShowVersionAndCacheAndClearingTheCacheShrinksIt() throws IOException {
        // The settings screen asks for storage permission before it measures the cache, as the
        // denied case at the end of this class shows; granting it first lets the size be read.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Writes 2048 bytes into the app cache dir, so the size label should show a KB value
        // rather than bytes.
        File cached = cacheFile(2048);
        SettingActivity setting = settings(myTab("zhangwei"));
        assertEquals("v.1.0.0", Ui.text(setting, R.id.tv_version));
        assertTrue(Ui.text(setting, R.id.tv_cache).endsWith("KB"));

        Ui.click(setting.findViewById(R.id.rl_qingchuhuancun));
        // The clear dialog is a fragment, so its confirm button is found through the fragment's
        // view, not the activity.
        Ui.click(cleanDialog(setting).getView().findViewById(R.id.tvSure));
        assertEquals("清除成功！", Ui.lastToast());
        // "0B" together with the deleted file shows the label is recomputed after the clear, not
        // just reset.
        assertEquals("0B", Ui.text(setting, R.id.tv_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void logOutClosesEveryScreenClearsTheSessionAndOpensLogIn() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = myTab("zhangwei");
        SettingActivity setting = settings(main);
        Ui.click(setting.findViewById(R.id.login_out));
        // Both `main` and `setting` are finishing, so logging out closes the whole back stack, not
        // only the settings screen.
        assertTrue(main.isFinishing());
        assertTrue(setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // The default is null, so expecting "" proves each key was overwritten with an empty
        // string rather than removed.
        assertEquals("", prefs().getString("password", null));
        assertEquals("", prefs().getString("name", null));
        assertEquals("", prefs().getString("access_token", null));
        // 再启动时不会自动登录
        assertTrue(Start.follow(Start.launch()) instanceof LoginActivity);
    }

    @Test
    public void changingThePasswordLogsOutAndOnlyTheNewPasswordLogsIn() {
        MainActivity main = myTab("zhangwei");
        Ui.click(main.findViewById(R.id.rl_zhanghuanquan));
        ResetPasswordActivity reset = (ResetPasswordActivity) Start.open(shadowOf(main).getNextStartedActivity());
        // The old password matches the one `myTab` signed in with. The new one is 8 letters and
        // digits, inside the 6–32 rule.
        fill(reset, "123456", "abc12345", "abc12345");
        // The reset screen only starts the next activity after the server has answered, so this
        // waits for the round trip.
        Ui.waitFor(() -> shadowOf(reset).peekNextStartedActivity() != null);
        assertEquals("修改成功~", Ui.lastToast());
        // The stub store now holds the new password, which proves the request was sent with the
        // form's values.
        assertEquals("abc12345", server.store().user("zhangwei").password);
        // noLogin：清除登录信息，关闭所有页面，打开登录页
        assertTrue(main.isFinishing());
        assertTrue(reset.isFinishing());
        assertEquals("", prefs().getString("password", null));
        // `Start.follow` opens whatever `reset` started; after the change this must be the login
        // screen.
        Activity login = Start.follow(reset);
        assertTrue(login instanceof LoginActivity);

        // A login with the old password must start no activity. `settle` lets the request finish
        // before that is checked.
        logIn(login, "zhangwei", "123456");
        Ui.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        // The same login screen accepts the new password and moves on to `MainActivity`.
        logIn(login, "zhangwei", "abc12345");
        assertTrue(Start.follow(login) instanceof MainActivity);
    }

    // ---- rules and error paths ----

    @Test
    public void aStudentIsShownAsStudent() {
        // The role label comes from the signed-in user's data, so a student account must show "学生"
        // instead of "教师".
        assertEquals("学生", Ui.text(myTab("xiaoming"), R.id.tv_my_class));
    }

    @Test
    public void passwordChecksStopTheChangeBeforeItIsSent() {
        // Signs in without opening `MainActivity`, because these checks only involve the reset
        // screen.
        Ui.signedInAs("zhangwei");
        ResetPasswordActivity reset = Ui.open(ResetPasswordActivity.class, new Intent(app, ResetPasswordActivity.class));
        // Each `fill` call is one submit. Each case breaks exactly one rule, so the toast shows
        // which check fired: empty old password, empty new password, mismatched copies, then
        // length.
        fill(reset, "", "abc123", "abc123");
        assertEquals("请输入旧密码", Ui.lastToast());
        fill(reset, "123456", "", "");
        assertEquals("请输入新密码", Ui.lastToast());
        fill(reset, "123456", "abc123", "abc124");
        assertEquals("两次输入的密码不一致", Ui.lastToast());
        // "abc12" has 5 characters, one under the minimum of 6.
        fill(reset, "123456", "abc12", "abc12");
        assertEquals("密码应该是6-32位数字、字母组合", Ui.lastToast());
        // 10 + 10 + 10 + 3 = 33 characters, one over the maximum of 32.
        String tooLong = "abcdefghij0123456789abcdefghij012";
        fill(reset, "123456", tooLong, tooLong);
        assertEquals("密码应该是6-32位数字、字母组合", Ui.lastToast());
        // `settle` runs any pending work, so a request sent despite the failed checks would show
        // up in the store below.
        Ui.settle();
        assertEquals("123456", server.store().user("zhangwei").password);
        assertFalse(reset.isFinishing());
    }

    @Test
    public void aWrongOldPasswordChangesNothingAndKeepsTheSession() {
        MainActivity main = myTab("zhangwei");
        // `main` stays open underneath, so the test can check that a failed change does not log
        // out.
        ResetPasswordActivity reset = Ui.open(ResetPasswordActivity.class, new Intent(app, ResetPasswordActivity.class));
        // "654321" differs from the sign-in password "123456", so the server rejects the change.
        fill(reset, "654321", "abc12345", "abc12345");
        Ui.settle();
        assertEquals("123456", server.store().user("zhangwei").password);
        assertFalse(reset.isFinishing());
        assertFalse(main.isFinishing());
        // No login screen is started, and the stored password is unchanged, so the session is
        // still active.
        assertNull(shadowOf(reset).getNextStartedActivity());
        assertEquals("123456", prefs().getString("password", null));
    }

    @Test
    public void withoutStoragePermissionNoCacheSizeAndCancelKeepsTheCache() throws IOException {
        // Only 100 bytes are written, and storage permission is not granted yet.
        File cached = cacheFile(100);
        Ui.signedInAs("zhangwei");
        SettingActivity setting = Ui.open(SettingActivity.class, new Intent(app, SettingActivity.class));
        // The settings screen requests permission as it opens. The test answers that same request
        // with its own request code, as denied.
        ShadowActivity.PermissionsRequest request = shadowOf(setting).getLastRequestedPermission();
        setting.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("无法获取缓存信息", Ui.text(setting, R.id.tv_cache));

        // Permission is granted only after the denial, so the label should still show the denied
        // text while the clear dialog becomes reachable.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Ui.click(setting.findViewById(R.id.rl_qingchuhuancun));
        Fragment dialog = cleanDialog(setting);
        // Cancel must leave the dialog and touch nothing: the file stays, and the label keeps its
        // earlier text.
        Ui.click(dialog.getView().findViewById(R.id.tvCancel));
        Ui.settle();
        assertFalse(dialog.isAdded());
        assertTrue(cached.exists());
        assertEquals("无法获取缓存信息", Ui.text(setting, R.id.tv_cache));
    }

    // ---- helpers ----

    private MainActivity myTab(String user) {
        // Every caller signs in with "123456"; `rb_activity_my` is the tab button that shows this
        // tab.
        MainActivity main = (MainActivity) Start.logIn(user, "123456");
        Ui.click(main.findViewById(R.id.rb_activity_my));
        return main;
    }

    private SettingActivity settings(MainActivity main) {
        Ui.click(main.findViewById(R.id.rl_shezhi));
        // Opens the intent that the settings row started, so the test gets the real
        // `SettingActivity` instance.
        return (SettingActivity) Start.open(shadowOf(main).getNextStartedActivity());
    }

    /**
     * `settle` first, so the transaction that adds the dialog has committed before the fragment
     * list is searched. It throws rather than returning null, because every caller expects the
     * dialog to be shown.
     */
    private Fragment cleanDialog(SettingActivity setting) {
        Ui.settle();
        for (Fragment f : setting.getSupportFragmentManager().getFragments()) {
            if (f instanceof SelfDeleteDataManagerFragment) {
                return f;
            }
        }
        throw new AssertionError("no clean dialog");
    }

    /**
     * Sets all three fields and then taps submit, so one call is one complete attempt.
     */
    private void fill(ResetPasswordActivity reset, String old, String password, String again) {
        ((EditText) reset.findViewById(R.id.edt_old_password)).setText(old);
        ((EditText) reset.findViewById(R.id.edt_new_password)).setText(password);
        ((EditText) reset.findViewById(R.id.edt_new_password_again)).setText(again);
        Ui.click(reset.findViewById(R.id.btn_submit));
    }

    private void logIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        Ui.click(login.findViewById(R.id.login_in));
    }

    /**
     * The name is fixed, so a second call overwrites the same file. The content is `bytes` zero
     * bytes, which sets the file size exactly.
     */
    private File cacheFile(int bytes) throws IOException {
        File file = new File(app.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        return file;
    }

    private SharedPreferences prefs() {
        // Mode 0 is `Context.MODE_PRIVATE`. This is the preferences file the tests inspect for
        // password, name and access token.
        return app.getSharedPreferences(Constant.USER_PREFS, 0);
    }
}
