/*
 * Robolectric tests of start-up and the main screen, each run against a fresh StubServer. Start
 * follows the launcher through the first-run and log-in screens by reading each next Intent and
 * opening it. prefs() reads the saved session and server.store() shows what the app sent. The app
 * keeps state in static Constant fields (user type, menu lists) and in SharedPreferences, so tests
 * that depend on the menus reset those lists through loggedInWithMenus before logging in. Screens
 * started by a click are checked through the Intent Robolectric records, and are opened only when
 * the test carries on inside them.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;

import com.example.lingyun.tongmeijixiao.activity.Chat;
import com.example.lingyun.tongmeijixiao.activity.FirstDownLoadActivity;
import com.example.lingyun.tongmeijixiao.activity.ForgetPasswordActivity;
import com.example.lingyun.tongmeijixiao.activity.LoginActivity;
import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.work.SearchActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.fragment.MainFragment;
import com.example.lingyun.tongmeijixiao.fragment.MyFragment;
import com.example.lingyun.tongmeijixiao.fragment.WorkFragment;
import com.igexin.sdk.PushManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** 启动：首次运行、登录、自动登录、主界面的标签、工作菜单、搜索、双击退出 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Replaced in aFailedMenuCallLeavesOnlyTheSignInEntry, so tearDown stops whichever server is
     * current.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        // StandIn.start points the JVM HTTP proxy at this server before any screen opens.
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void firstRunShowsTheFirstRunScreenThenLaterLaunchesGoStraightToLogIn() {
        // The launcher screen is followed to the next one; with fresh preferences that is the
        // first-run screen.
        Activity first = Start.follow(Start.launch());
        assertTrue(first instanceof FirstDownLoadActivity);
        Ui.click(first.findViewById(R.id.tv_first_start));
        assertTrue(Start.follow(first) instanceof LoginActivity);

        // A second launch in the same test skips the first-run screen, because the state from the
        // first run is still saved.
        assertTrue(Start.follow(Start.launch()) instanceof LoginActivity);
    }

    @Test
    public void teacherAndStudentLogInAndTheSessionIsSaved() {
        // Start.logIn goes through the launcher, first-run and log-in screens and returns the
        // screen that follows.
        Activity main = Start.logIn("zhangwei", "123456");
        assertTrue(main instanceof MainActivity);
        assertEquals("zhangwei", prefs().getString("name", null));
        // The saved access_token is the key the server maps to this account, so the stored token
        // is the one the server issued.
        assertEquals("zhangwei", server.store().tokens.get(prefs().getString("access_token", null)));
        // After a teacher logs in, the static user type holds the teacher value.
        assertEquals(Constant.USER_TUPE_LS, Constant.USER_TUPE);
        // 登录带上推送的 clientid，推送服务交给了 SDK
        assertEquals(PushManager.getInstance().getClientid(app), server.store().user("zhangwei").clientId);

        // The first session is finished and the log-in screen opened directly, so the second
        // log-in does not pass through the launcher.
        main.finish();
        Activity login = Start.open(new Intent(app, LoginActivity.class));
        typeAndLogIn(login, "xiaoming", "123456");
        assertTrue(Start.follow(login) instanceof MainActivity);
        assertEquals(Constant.USER_TUPE_XS, Constant.USER_TUPE);
        assertEquals("xiaoming", prefs().getString("name", null));
    }

    @Test
    public void logInRefusesAnEmptyFieldAndAWrongPassword() {
        Activity login = Start.open(new Intent(app, LoginActivity.class));
        typeAndLogIn(login, "zhangwei", "");
        // The empty field is refused on the device, so the toast is there before any settling.
        assertEquals("请输入账号、密码", Ui.lastToast());
        typeAndLogIn(login, "zhangwei", "wrong");
        // Settling lets the server's refusal arrive; afterwards no screen is started, the page
        // stays and no token is saved.
        Ui.settle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertNull(prefs().getString("access_token", null));
    }

    @Test
    public void theNotificationPromptShowsWhenNotificationsAreOffAndLeadsToSettings() {
        // With notifications off, the log-in screen adds a prompt fragment when it opens.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        LoginActivity login = (LoginActivity) Start.open(new Intent(app, LoginActivity.class));
        // The prompt is taken as the first fragment the log-in screen holds.
        Fragment prompt = login.getSupportFragmentManager().getFragments().get(0);
        Ui.click(prompt.getView().findViewById(R.id.tvSure));
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void forgottenPasswordLinkOpensItsScreen() {
        Activity login = Start.open(new Intent(app, LoginActivity.class));
        Ui.click(login.findViewById(R.id.login_forgetpaw));
        assertEquals(ForgetPasswordActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSavedSessionLogsInAgainAndABadOneOpensLogInOnce() {
        // isFirst false skips the first-run screen, and the saved username and password let the
        // launcher log in without the form; commit writes them before the launch.
        prefs().edit().putBoolean("isFirst", false).putString("username", "zhangwei").putString("password", "123456").commit();
        assertTrue(Start.follow(Start.launch()) instanceof MainActivity);

        // A wrong saved password makes the automatic log-in fail.
        prefs().edit().putString("password", "old").commit();
        Activity welcome = Start.launch();
        assertTrue(Start.follow(welcome) instanceof LoginActivity);
        // Advancing the main looper three seconds runs any delayed step; the launcher screen still
        // starts nothing more, so the log-in screen opens only once.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertNull(shadowOf(welcome).getNextStartedActivity());
    }

    @Test
    public void theMainTabsSwitchAndImOpensChat() {
        MainActivity main = (MainActivity) Start.logIn("zhangwei", "123456");
        // The home page may show either the display name or the account name.
        assertTrue(Ui.contains(main.findViewById(R.id.main_container), "张伟") || Ui.contains(main.findViewById(R.id.main_container), "zhangwei"));
        Ui.click(main.findViewById(R.id.rb_activity_work));
        assertTrue(visible(main, WorkFragment.class));
        Ui.click(main.findViewById(R.id.rb_activity_im));
        // The IM tab starts Chat instead of switching fragments.
        assertEquals(Chat.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        Ui.click(main.findViewById(R.id.rb_activity_my));
        assertTrue(visible(main, MyFragment.class));
        // Choosing another tab hides the work fragment.
        assertFalse(visible(main, WorkFragment.class));
        assertTrue(Ui.contains(main.findViewById(R.id.main_container), "教师"));
    }

    @Test
    public void comingBackFromChatShowsHome() {
        MainActivity main = (MainActivity) Start.logIn("zhangwei", "123456");
        Ui.click(main.findViewById(R.id.rb_activity_work));
        Ui.click(main.findViewById(R.id.rb_activity_im));
        assertEquals(Chat.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Settling after Chat is started leaves the home tab checked and its fragment visible.
        Ui.settle();
        assertTrue(visible(main, MainFragment.class));
        assertTrue(((RadioButton) main.findViewById(R.id.rb_activity_main)).isChecked());
    }

    @Test
    public void everyWorkMenuEntryOfATeacherOpensItsScreen() {
        MainActivity main = loggedInWithMenus("zhangwei");
        Ui.click(main.findViewById(R.id.rb_activity_work));
        RecyclerView left = main.findViewById(R.id.rcy_left_menu);
        GridView right = main.findViewById(R.id.gv_right);
        // The teacher's left menu lists seven systems in this order.
        assertEquals(java.util.Arrays.asList("教务系统", "资产管理", "OA审批", "多媒体直播", "通知公告", "教学云盘", "点名签到"), texts(left));
        Map<String, String> opened = new LinkedHashMap<>();
        // For each system its entry is clicked, then each grid item is tapped and the next Intent
        // is recorded under the item's name.
        for (int i = 0; i < left.getAdapter().getItemCount(); i++) {
            Ui.click(Ui.recyclerRow(left, texts(left).get(i)).findViewById(R.id.list_item_name));
            for (int j = 0; j < right.getAdapter().getCount(); j++) {
                // performItemClick gets a null view, the position, and an id equal to the
                // position.
                right.performItemClick(null, j, j);
                Intent started = shadowOf(main).getNextStartedActivity();
                // The greedy pattern ".*\\." strips everything up to the last dot, e.g.
                // ".activity.work.signin.SignInActivity" becomes "SignInActivity".
                opened.put(((com.example.lingyun.tongmeijixiao.beans.MenusBean) right.getAdapter().getItem(j)).getName(),
                        started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
            }
        }
        assertEquals("QingJiaGuanLiActivity", opened.get("请假管理"));
        assertEquals("PersonalCloudDiskActivity", opened.get("教学云盘"));
        assertEquals("WeiXiuChuLiActivity", opened.get("维修处理"));
        assertEquals("KeBiaoChaXunActivity", opened.get("课表查询"));
        assertEquals("SignInActivity", opened.get("点名签到"));
        // 17 distinct names across all systems; a name repeated in two systems would overwrite one
        // entry and lower the count.
        assertEquals(17, opened.size());
    }

    @Test
    public void aStudentSeesOnlyTheSystemsAndMenusTheServerGivesHim() {
        MainActivity main = loggedInWithMenus("xiaoming");
        Ui.click(main.findViewById(R.id.rb_activity_work));
        RecyclerView left = main.findViewById(R.id.rcy_left_menu);
        // Only the systems the server returns for a student are listed.
        assertEquals(java.util.Arrays.asList("教务系统", "多媒体直播", "通知公告", "点名签到"), texts(left));
        GridView right = main.findViewById(R.id.gv_right);
        // The grid shown when the work tab opens holds two items for this student.
        assertEquals(2, right.getAdapter().getCount());
    }

    @Test
    public void aFailedMenuCallLeavesOnlyTheSignInEntry() {
        // The menu list is emptied and the server stopped before MainActivity opens, so the menu
        // request fails and only the sign-in entry remains.
        Constant.parentMenuList = new ArrayList<>();
        Ui.signedInAs("zhangwei");
        server.stop();
        MainActivity main = (MainActivity) Start.open(new Intent(app, MainActivity.class));
        Ui.click(main.findViewById(R.id.rb_activity_work));
        assertEquals(java.util.Collections.singletonList("点名签到"), texts(main.findViewById(R.id.rcy_left_menu)));
        // A new server is started so tearDown has one to stop.
        server = StandIn.start();
    }

    @Test
    public void searchTheMenuAndOpenAFoundEntry() {
        MainActivity main = loggedInWithMenus("zhangwei");
        Ui.click(main.findViewById(R.id.rb_activity_work));
        Ui.click(main.findViewById(R.id.edt_search));
        // The search screen is opened from the Intent recorded when the search field was clicked.
        SearchActivity search = (SearchActivity) Start.open(shadowOf(main).getNextStartedActivity());
        ((SearchView) search.findViewById(R.id.search_view_work)).setQuery("请假", false);
        ListView list = search.findViewById(R.id.lv_work_select_user_list);
        assertEquals(1, list.getAdapter().getCount());
        Ui.tapRow(list, "请假管理");
        assertEquals(QingJiaGuanLiActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        MainActivity main = (MainActivity) Start.logIn("zhangwei", "123456");
        // The first back only shows a toast and keeps the activity running.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", Ui.lastToast());
        assertFalse(main.isFinishing());
        SecurityManager before = System.getSecurityManager();
        // A SecurityManager whose checkExit throws turns System.exit into an exception carrying
        // the status, so the JVM keeps running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            // The empty checkPermission lets every other check pass, including restoring the
            // previous manager in finally.
            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The activity is already finishing when the exit is attempted.
        assertTrue(main.isFinishing());
    }

    // ---- helpers ----

    private android.content.SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE; Constant.USER_PREFS names the file the session is read
        // from.
        return app.getSharedPreferences(Constant.USER_PREFS, 0);
    }

    private void typeAndLogIn(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edt_phone)).setText(user);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        // The log-in button is tapped with whatever was typed, including empty text.
        Ui.click(login.findViewById(R.id.login_in));
    }

    /** Logs in and waits until the server's menus are in. */
    private MainActivity loggedInWithMenus(String user) {
        // The menu lists are static, so they are emptied first; otherwise the wait below could see
        // menus from an earlier log-in.
        Constant.parentMenuList = new ArrayList<>();
        Constant.childMenuListJW = new ArrayList<>();
        Constant.childMenuListZC = new ArrayList<>();
        Constant.childMenuListOA = new ArrayList<>();
        final MainActivity main = (MainActivity) Start.logIn(user, "123456");
        // Waits for the server's menus, then settles so the work page is built from them.
        Ui.waitFor(() -> Constant.parentMenuList.size() > 0);
        Ui.settle();
        return main;
    }

    private static boolean visible(MainActivity main, Class<?> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only if it is of the type and currently visible.
            if (type.isInstance(f) && f.isVisible()) {
                return true;
            }
        }
        return false;
    }

    private static List<String> texts(RecyclerView list) {
        // Measured 300 px wide and laid out 4000 px tall so the RecyclerView creates a child view
        // for each row that fits; only those laid-out children are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 300, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.list_item_name)).getText().toString());
        }
        return texts;
    }
}
