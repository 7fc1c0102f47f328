/*
 * Robolectric tests for the home screen drive the real activities against a stub HTTP server that
 * setUp starts for every test and tearDown stops. Most tests log in through home() and then check
 * what the screen shows and which activity a tap starts. When a test needs pending approvals, it
 * first creates them through the app's own Retrofit services, as the applicant account, and starts
 * their workflows so the approver account holds the tasks. Grid helpers find items by their
 * visible label rather than by position. Results the UI submitted are read back from
 * server.store(), the state that both the seeding helpers and the assertions share.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.main.CaptureActivity;
import com.example.lingyun.tongmeijixiao.activity.main.EditAppActivity;
import com.example.lingyun.tongmeijixiao.activity.main.TaskClaimActivity;
import com.example.lingyun.tongmeijixiao.activity.message.MessageMainActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.NoticeApiService;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.beans.NoticeTypeBean;
import com.example.lingyun.tongmeijixiao.fragment.VersionNewDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.SettingSuccessFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 首页：问候与计数、待处理、轮播、版本检查、扫一扫、我的应用 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the stub started in setUp; its store() is where seeded records, workflow tasks and the
     * advertised app version live.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Granted for every test because the version test writes the downloaded APK into the
        // public Downloads directory.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The menu list is static, so it is reset here to stop menus loaded by an earlier test in
        // the same JVM from reaching this test's home shortcuts.
        Constant.parentMenuList = new ArrayList<>();
    }

    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test's setUp starts its own stub.
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void greetingAndCountersOpenTheToDosAndTheNotices() {
        // Seeds one leave and one repair waiting on the approver before logging in, which is why
        // the to-do counter must reach exactly "2".
        String leave = pendingLeaveForLihua();
        pendingRepairForLihua();
        MainActivity main = home("lihua");
        // The expected greeting follows the device clock: an hour below 12 expects the morning
        // form, so 11:59 gives 上午好 and 12:00 gives 下午好.
        String greeting = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 12 ? "上午好，lihua" : "下午好，lihua";
        assertEquals(greeting, Ui.text(main, R.id.tv_user_name));
        final GridView counters = main.findViewById(R.id.gv_main_num);
        // The counters load after the screen opens; counter() returns null until the grid has an
        // adapter, so the test polls instead of reading once.
        Ui.waitFor(() -> "2".equals(counter(counters, "待处理")));
        // The expected unread count comes from the same notice-type endpoint the app calls, summed
        // by unreadNotices, so it matches whatever the stub holds.
        assertEquals(String.valueOf(unreadNotices("lihua")), counter(counters, "通知公告"));

        tap(counters, "待处理");
        assertEquals(TaskClaimActivity.class.getName(), Ui.nextStarted(main).getComponent().getClassName());
        tap(counters, "通知公告");
        assertEquals(MessageMainActivity.class.getName(), Ui.nextStarted(main).getComponent().getClassName());
        // The message icon must start the same message screen as the notices counter.
        Ui.click(main.findViewById(R.id.iv_message));
        assertEquals(MessageMainActivity.class.getName(), Ui.nextStarted(main).getComponent().getClassName());
        // Only checks that seeding returned an id; the leave itself is proven by the counter
        // value.
        assertTrue(leave.length() > 0);
    }

    @Test
    public void aToDoOfAnyModuleOpensItsDetailWhereItIsApproved() {
        String leave = pendingLeaveForLihua();
        String repair = pendingRepairForLihua();
        Ui.signedInAs("lihua");
        TaskClaimActivity todos = Ui.open(TaskClaimActivity.class, new Intent(app, TaskClaimActivity.class));
        final RecyclerView list = todos.findViewById(R.id.rv_list);
        // Both seeded items, from two different modules, must appear in the to-do list before any
        // row is tapped.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);

        // Rows are found by their module label, not by position, so the order of the to-do list
        // does not matter.
        Ui.click(Ui.recyclerRow(list, "维修审核").findViewById(R.id.list_item));
        Intent repairIntent = Ui.nextStarted(todos);
        assertEquals(WeiXiuXiangQingActivity.class.getName(), repairIntent.getComponent().getClassName());
        assertEquals("TODO", repairIntent.getStringExtra("type"));
        assertEquals(repair, repairIntent.getStringExtra("applyId"));

        Ui.click(Ui.recyclerRow(list, "请假审核").findViewById(R.id.list_item));
        Intent leaveIntent = Ui.nextStarted(todos);
        assertEquals("TODO", leaveIntent.getStringExtra("type"));
        final QingJiaXiangQingActivity detail = Ui.open(QingJiaXiangQingActivity.class, leaveIntent);
        // The approval form is the page at index 2 of the leave detail's pager.
        Fragment shenPi = Ui.page(detail, R.id.vp_QingJiaGuanLi, 2);
        // Chooses agree, then taps the comment view that submits; the detail finishes only after
        // the approval succeeds.
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        Ui.waitFor(() -> detail.isFinishing());
        // The stub records the approval by setting the leave record's status to PASS.
        assertEquals("PASS", server.store().record("leave-apply", leave).status);
    }

    @Test
    public void theBannerPagesByItself() {
        MainActivity main = home("zhangwei");
        ViewPager pager = ((com.zhouwei.mzbanner.MZBannerView) main.findViewById(R.id.banner)).getViewPager();
        int first = pager.getCurrentItem();
        // Advances the main looper by seven seconds of simulated time, so exactly one automatic
        // page turn must fall in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(first + 1, pager.getCurrentItem());
    }

    @Test
    public void aNewVersionIsOfferedAndDownloaded() throws Exception {
        // Makes the stub advertise version 1.0.1; with the default store value,
        // theSameVersionOffersNothing shows no dialog appears.
        server.store().appVersion = "1.0.1";
        MainActivity main = home("zhangwei");
        VersionNewDialogFragment dialog = versionDialog(main);
        Ui.click(dialog.getView().findViewById(R.id.btn_true));
        // The download lands under Downloads/tmjx with the version in its file name, so 1.0.1
        // gives tmjx1.0.1.apk.
        final File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tmjx/tmjx1.0.1.apk");
        Ui.waitFor(apk::exists);
        // The file can exist before writing ends, so the test settles again before reading the
        // content.
        Ui.settle();
        // The stub serves a plain-text body of "tmjx" and the version, which proves the whole file
        // arrived.
        assertEquals("tmjx 1.0.1", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void theSameVersionOffersNothing() {
        MainActivity main = home("zhangwei");
        // Settling first lets the version check finish, so null means no dialog was offered and
        // not that it had not yet appeared.
        Ui.settle();
        assertNull(versionDialog(main));
    }

    @Test
    public void aScannedAssetCodeOpensTheAssetsDetails() throws Exception {
        MainActivity main = home("zhangwei");
        Ui.click(main.findViewById(R.id.iv_code));
        Intent scan = Ui.nextStarted(main);
        // Robolectric only records started activities, so the scan screen is built from the
        // recorded intent.
        CaptureActivity capture = (CaptureActivity) Start.open(scan);
        // 相机解出一帧：交给扫码控件的回调
        BarcodeView view = ((DecoratedBarcodeView) capture.findViewById(R.id.dbv_custom)).getBarcodeView();
        // Reads BarcodeView's private callback through reflection so a decoded frame can be
        // delivered without a camera.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        // The QR payload is JSON whose type selects the asset-detail screen and whose id names the
        // asset.
        Result decoded = new Result("{\"type\":\"zichanxiangqing\",\"id\":\"3001\"}", null, null, BarcodeFormat.QR_CODE);
        ((BarcodeCallback) callback.get(view)).barcodeResult(new BarcodeResult(decoded, null));
        // Decoding one code must close the scanner at once.
        assertTrue(capture.isFinishing());
        // Hands the scanner's result code and data back to the home activity, as the platform
        // would when the scanner finishes.
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());

        Intent detailIntent = Ui.nextStarted(main);
        // The detail screen receives "code" as its type, marking that it was opened by a scan.
        assertEquals("code", detailIntent.getStringExtra("type"));
        XiaoChanSheBeiXiangQingActivity detail = Ui.open(XiaoChanSheBeiXiangQingActivity.class, detailIntent);
        final XiaoChanSheBeiXiangQingActivity d = detail;
        // The detail loads asset 3001 from the stub after opening; its name field filling in shows
        // the load succeeded.
        Ui.waitFor(() -> "台式电脑".equals(Ui.text(d, R.id.tv_xcsb_shebeimingcheng)));
    }

    @Test
    public void myAppsAreEditedSavedAndShownOnHome() {
        MainActivity main = home("zhangwei");
        GridView apps = main.findViewById(R.id.gv_my_function);
        // Checks the default shortcut set before editing, so the later assertions prove a change.
        assertTrue(names(apps).contains("课表查询"));
        assertFalse(names(apps).contains("调课申请"));
        tap(apps, "全部应用");
        EditAppActivity edit = (EditAppActivity) Start.open(Ui.nextStarted(main));

        // The same edit view first enters edit mode and, when tapped again, saves.
        Ui.click(edit.findViewById(R.id.tv_my_app_edit));
        GridView mine = edit.findViewById(R.id.gv_my_apps);
        // In edit mode, tapping an app in the user's own grid removes it; tapping one in the full
        // list adds it.
        tap(mine, "课表查询");
        GridView all = edit.findViewById(R.id.gv_my_deit_right);
        assertTrue(names(all).contains("调课申请"));
        tap(all, "调课申请");
        assertTrue(names(mine).contains("调课申请"));
        assertFalse(names(mine).contains("课表查询"));
        Ui.click(edit.findViewById(R.id.tv_my_app_edit));
        // A successful save shows SettingSuccessFragment as the first fragment of the edit screen.
        assertTrue(edit.getSupportFragmentManager().getFragments().get(0) instanceof SettingSuccessFragment);

        // A fresh home activity must show the edited set, which shows the change outlived the edit
        // screen.
        MainActivity again = (MainActivity) Start.open(new Intent(app, MainActivity.class));
        Ui.settle();
        GridView shown = again.findViewById(R.id.gv_my_function);
        assertTrue(names(shown).contains("调课申请"));
        assertFalse(names(shown).contains("课表查询"));
    }

    // ---- helpers ----

    /** Logs in from the start and waits until Home has its shortcuts. */
    private MainActivity home(String user) {
        // Logs in through the real login flow with the shared test password.
        final MainActivity main = (MainActivity) Start.logIn(user, "123456");
        // Home counts as ready once the shortcut grid has an adapter; the callers read or tap that
        // grid next.
        Ui.waitFor(() -> ((GridView) main.findViewById(R.id.gv_my_function)).getAdapter() != null);
        return main;
    }

    /**
     * The version dialog is a child of one of the activity's added fragments, so this searches one
     * level of child fragments and returns null when none is found.
     */
    private static VersionNewDialogFragment versionDialog(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.isAdded()) {
                for (Fragment child : f.getChildFragmentManager().getFragments()) {
                    if (child instanceof VersionNewDialogFragment) {
                        return (VersionNewDialogFragment) child;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Builds each item with getView(i, null, grid) instead of reading the grid's children, so it
     * works even when the grid was never laid out.
     */
    private static List<String> names(GridView grid) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            names.add(((TextView) adapter.getView(i, null, grid).findViewById(R.id.list_item_child_menu_name)).getText().toString());
        }
        return names;
    }

    /**
     * Clicks the first item whose view contains the label through performItemClick, which reaches
     * the grid's item-click listener, then settles; a missing label fails the test.
     */
    private static void tap(GridView grid, String label) {
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, grid);
            if (Ui.contains(row, label)) {
                grid.performItemClick(row, i, adapter.getItemId(i));
                Ui.settle();
                return;
            }
        }
        throw new AssertionError("no entry " + label);
    }

    /**
     * Tolerates a missing adapter so it can be polled before the counters load; it returns null
     * then or when no item matches.
     */
    private static String counter(GridView counters, String name) {
        ListAdapter adapter = counters.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, counters);
            if (Ui.contains(row, name)) {
                return ((TextView) row.findViewById(R.id.tv_sign_in_num)).getText().toString();
            }
        }
        return null;
    }

    // 用 app 自己的接口准备数据：张伟提交给李华审批的请假和维修

    private int unreadNotices(String user) {
        // The notice-type call takes the username as Base64 through the app's Base64Utils and
        // blocks for its single response; each row's rate is added to the total.
        int sum = 0;
        for (NoticeTypeBean t : Ui.retrofit().create(NoticeApiService.class)
                .getTongZhiGongGaoType(com.example.lingyun.tongmeijixiao.utils.Base64Utils.makeStringToBase64(user))
                .toBlocking().single().getRows()) {
            sum += t.getRate();
        }
        return sum;
    }

    private String pendingLeaveForLihua() {
        // Signs in as the applicant so that Constant._USERNAME_ holds the applicant's value when
        // the request is built.
        Ui.signedInAs("zhangwei");
        // The leave-create call takes all its fields in the query string of a full URL.
        String url = "http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/create?_username_=" + Constant._USERNAME_
                + "&leaveType=事假&startDate=2026-12-18 08:00:00&endDate=2026-12-18 17:00:00&leaveDays=1"
                + "&courseArrangement=调课&reason=家中有事";
        String id = Ui.retrofit().create(QingJiaApiService.class).creatQingJia(url).toBlocking().single().getId();
        // Starts the leave process at node usertask8 with the approver as assignee.
        start("tmjx-oa-rest", "leave-apply", id, "leaveApplyProcess", "usertask8");
        return id;
    }

    private String pendingRepairForLihua() {
        // The repair request is sent as a form map, with the applicant's username taken from
        // Constant._USERNAME_.
        Ui.signedInAs("zhangwei");
        Map<String, Object> form = new HashMap<>();
        form.put("_username_", Constant._USERNAME_);
        form.put("assetCode", "ZC2023001");
        form.put("description", "无法开机");
        String id = Ui.retrofit().create(WeiXiuApiService.class).createWeiXiu(form).toBlocking().single().getId();
        // Starts the repair process at node usertask1 for the approver.
        start("asset-manage-rest", "api-repairApply", id, "repairProcess", "usertask1");
        return id;
    }

    /**
     * Starts the workflow for the approver and then checks the record's current task, so a seeding
     * failure shows up here and not as a wrong count later.
     */
    private void start(String path, String path2, String id, String defKey, String node) {
        Workflow.start(path, path2, id, defKey, node, "lihua");
        Store.Record r = server.store().records.get(id);
        assertEquals("lihua", server.store().currentTask(r.processInsId).assignee);
    }
}
