/*
 * Robolectric tests for notices. They cover the type list with per-type unread badges, the paged
 * notice list, the detail screen with its HTML body and attachments, attachment downloads into the
 * public Downloads folder, and the clean-all dialog. `setUp` starts a fresh stub server and signs
 * in, so every test begins as the same user with the store's initial notices. Helpers walk the
 * screens the way a user does: `typeList` on the main screen, `openNotice` from main to type to
 * row to detail. `readers` and `downloaded` then check the result in the server store and on disk.
 * Tests that need reloads keep an `ActivityController` and pause and resume the activity.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.message.MessageDetailActivity;
import com.example.lingyun.tongmeijixiao.activity.message.MessageMainActivity;
import com.example.lingyun.tongmeijixiao.activity.message.NoticeDataActivity;
import com.example.lingyun.tongmeijixiao.fragment.message.CleanAllDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 通知公告：类型和未读数、分类列表、阅读、附件下载、清空 */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Unread badges and read marks are per user, so a fixed user in `setUp` keeps the expected
        // counts stable.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void noticeTypesWithUnreadCounts() {
        MessageMainActivity main = Ui.open(MessageMainActivity.class, new Intent(app, MessageMainActivity.class));
        ListView types = typeList(main);
        // The store has three notice types. Each badge is the signed-in user's unread count for
        // that type.
        assertEquals(3, types.getAdapter().getCount());
        assertEquals("2", badge(types, "学校公告"));
        assertEquals("12", badge(types, "教务通知"));
        assertEquals("1", badge(types, "放假安排"));
    }

    @Test
    public void typeListsItsNoticesPageByPage() {
        MessageMainActivity main = Ui.open(MessageMainActivity.class, new Intent(app, MessageMainActivity.class));
        Ui.tapRow(typeList(main), "教务通知");
        // Tapping a type only starts an intent. The test checks its target, then opens it
        // explicitly.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(NoticeDataActivity.class.getName(), intent.getComponent().getClassName());

        NoticeDataActivity data = Ui.open(NoticeDataActivity.class, intent);
        assertEquals("教务通知", Ui.text(data, R.id.tv_title_content));
        final RecyclerView list = data.findViewById(R.id.rv_list);
        // The type has 12 notices and the first page stops at 10, which leaves a second page.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 10);
        // 新的在前，未读的有红点
        View first = Ui.recyclerRow(list, "第12周教学检查安排");
        assertNotNull(first);
        // `iv_message_img` is the red dot shown on unread rows.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_message_img).getVisibility());
        assertTrue(Ui.contains(first, "第12周教学检查请各任课教师按时提交教案。"));

        // 滑到底取下一页：最后一页只有 2 条
        list.scrollBy(0, 100000);
        // 10 + 2 = 12 rows once the second page is added.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 12);
        assertNotNull(Ui.recyclerRow(list, "第1周教学检查安排"));
    }

    @Test
    public void readNoticeThenItCountsAsRead() {
        final MessageDetailActivity detail = openNotice("学校公告", "关于开展秋季运动会的通知");
        // The detail fills in after its request returns, so the test waits for the title before
        // checking other fields.
        Ui.waitFor(() -> "关于开展秋季运动会的通知".equals(Ui.text(detail, R.id.tv_title)));
        assertEquals("通知公告", Ui.text(detail, R.id.tv_message_detail_title));
        assertEquals("2026-09-01 09:00", Ui.text(detail, R.id.tv_time));
        WebView web = detail.findViewById(R.id.web_message_detail);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The shadow `WebView` records the last `loadData` call, so the HTML body can be checked
        // without rendering.
        assertTrue(shadowOf(web).getLastLoadData().data.contains("学校定于<b>10月15日</b>举行秋季运动会"));
        // Opening the detail adds the user to the notice's `readBy` list on the server.
        assertTrue(readers("N101").contains("zhangwei"));
    }

    @Test
    public void downloadAttachmentToAFile() throws Exception {
        // Permission is granted up front, so tapping an attachment downloads at once without a
        // prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final MessageDetailActivity detail = openNotice("学校公告", "关于开展秋季运动会的通知");
        final ListView attachments = detail.findViewById(R.id.lv_attachment);
        // The adapter is set only after the detail loads, hence the null check before the count.
        Ui.waitFor(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_attachment).getVisibility());

        Ui.tapRow(attachments, "运动会报名表.txt");
        final File file = downloaded("运动会报名表.txt");
        // The download runs in the background, so the test waits for a non-empty file before
        // reading it.
        Ui.waitFor(() -> file.exists() && file.length() > 0);
        // The body must match the server's bytes exactly, decoded as UTF-8.
        assertEquals("班级,姓名,项目\n", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cleanAllDialogOpensAndCloses() {
        MessageMainActivity main = Ui.open(MessageMainActivity.class, new Intent(app, MessageMainActivity.class));
        Ui.click(main.findViewById(R.id.tv_clean_all));
        DialogFragment dialog = cleanAll(main);
        // The dialog's message is read from the `context` view inside the dialog, not from the
        // activity.
        assertEquals("确定清空消息列表？", ((TextView) dialog.getDialog().findViewById(R.id.context)).getText().toString());
        Ui.click(dialog.getDialog().findViewById(R.id.tvCancel));
        // `cleanAll` returns null once the fragment has been removed, which shows that cancel
        // dismissed it.
        assertNull(cleanAll(main));

        // 确定：首版代码什么也不删
        Ui.click(main.findViewById(R.id.tv_clean_all));
        Ui.click(cleanAll(main).getDialog().findViewById(R.id.tvSure));
        assertNull(cleanAll(main));
        // 15 = 2 + 12 + 1, the totals of the three types, so confirming deleted nothing on the
        // server.
        assertEquals(15, server.store().records("notice").size());
        assertEquals(3, typeList(main).getAdapter().getCount());
    }

    // ---- rules and error paths ----

    @Test
    public void unreadCountsFallAndReadRowsLoseTheirDot() {
        // A controller is kept so the test can pause and resume the screen later. Resume is what
        // makes it reload the counts.
        ActivityController<MessageMainActivity> controller = Robolectric.buildActivity(MessageMainActivity.class,
                new Intent(app, MessageMainActivity.class)).setup().visible();
        Ui.settle();
        final ListView types = typeList(controller.get());
        assertEquals("2", badge(types, "学校公告"));

        Ui.tapRow(types, "学校公告");
        ActivityController<NoticeDataActivity> dataController = Robolectric.buildActivity(NoticeDataActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().visible();
        NoticeDataActivity data = dataController.get();
        final RecyclerView list = data.findViewById(R.id.rv_list);
        // This type has 2 notices, both unread at the start.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // `list_item` is the clickable part of the row that opens the detail.
        Ui.click(Ui.recyclerRow(list, "图书馆开放时间调整").findViewById(R.id.list_item));
        final MessageDetailActivity detail = Ui.open(MessageDetailActivity.class, shadowOf(data).getNextStartedActivity());
        Ui.waitFor(() -> "图书馆开放时间调整".equals(Ui.text(detail, R.id.tv_title)));
        // 没有附件：附件区隐藏
        assertEquals(View.GONE, detail.findViewById(R.id.rl_attachment).getVisibility());

        // 回到列表和首页：已读的没有红点，未读数减一
        dataController.pause().resume();
        // The read row's dot disappears only after the list reloads on resume.
        Ui.waitFor(() -> Ui.recyclerRow(list, "图书馆开放时间调整").findViewById(R.id.iv_message_img).getVisibility() == View.GONE);
        // The other notice in the type was not opened, so its dot stays.
        assertEquals(View.VISIBLE, Ui.recyclerRow(list, "关于开展秋季运动会的通知").findViewById(R.id.iv_message_img).getVisibility());
        controller.pause().resume();
        // 2 − 1 = 1 unread after reading one notice.
        Ui.waitFor(() -> "1".equals(badge(types, "学校公告")));
        // 别人的未读数不变
        Ui.signedInAs("lihua");
        // Resuming after switching user reloads the counts for that user, who has read nothing, so
        // the badge goes back to 2.
        controller.pause().resume();
        Ui.waitFor(() -> "2".equals(badge(types, "学校公告")));
    }

    @Test
    public void lastPageLoadsNoMore() {
        // The intent is built directly with the `type` and `id` extras that the main screen would
        // put in.
        NoticeDataActivity data = Ui.open(NoticeDataActivity.class,
                new Intent(app, NoticeDataActivity.class).putExtra("type", "放假安排").putExtra("id", "3"));
        final RecyclerView list = data.findViewById(R.id.rv_list);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.scrollBy(0, 100000);
        Ui.settle();
        // This type has one notice. Scrolling to the end must not append rows or repeat the page.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void downloadAsksForStoragePermissionFirst() throws Exception {
        final MessageDetailActivity detail = openNotice("学校公告", "关于开展秋季运动会的通知");
        final ListView attachments = detail.findViewById(R.id.lv_attachment);
        Ui.waitFor(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 2);

        // 拒绝：提示，不下载
        Ui.tapRow(attachments, "比赛规程.txt");
        // With no permission granted, tapping an attachment records a permission request instead
        // of downloading.
        String[] asked = shadowOf(detail).getLastRequestedPermission().requestedPermissions;
        int code = shadowOf(detail).getLastRequestedPermission().requestCode;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        // The result is sent back with the recorded request code, as the system would after the
        // user denies.
        detail.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限获取失败~", Ui.lastToast());
        Ui.settle();
        // `settle` lets any stray download finish, so the missing file proves that nothing was
        // fetched.
        assertFalse(downloaded("比赛规程.txt").exists());

        // 允许：下载刚才点的附件
        Ui.tapRow(attachments, "比赛规程.txt");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The same request code and permissions are reused, now granted; the app downloads the
        // attachment tapped last.
        detail.onRequestPermissionsResult(code, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        final File file = downloaded("比赛规程.txt");
        Ui.waitFor(() -> file.exists() && file.length() > 0);
    }

    // ---- helpers ----

    private ListView typeList(MessageMainActivity main) {
        final ListView types = main.findViewById(R.id.lv_notice_main);
        // Waits until the adapter exists and has rows, because the types arrive from the server
        // after the screen opens.
        Ui.waitFor(() -> types.getAdapter() != null && types.getAdapter().getCount() > 0);
        return types;
    }

    /** The unread badge of a type row, or null when it is hidden. */
    private String badge(ListView types, String name) {
        // Builds each row with `getView` and a null convert view, so the row is freshly bound and
        // need not be on screen. The first row containing the name is used.
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            View row = types.getAdapter().getView(i, null, types);
            if (Ui.contains(row, name)) {
                TextView num = row.findViewById(R.id.v_notice_state_num);
                // A hidden count means no unread notices, which returns null rather than "0".
                return num.getVisibility() == View.VISIBLE ? num.getText().toString() : null;
            }
        }
        throw new AssertionError("no type " + name);
    }

    /** Opens a notice the way a user does: main → type → row. */
    private MessageDetailActivity openNotice(String type, String title) {
        MessageMainActivity main = Ui.open(MessageMainActivity.class, new Intent(app, MessageMainActivity.class));
        Ui.tapRow(typeList(main), type);
        NoticeDataActivity data = Ui.open(NoticeDataActivity.class, shadowOf(main).getNextStartedActivity());
        final RecyclerView list = data.findViewById(R.id.rv_list);
        // The target row may be on screen only after the list request returns, so the test waits
        // for it before clicking.
        Ui.waitFor(() -> Ui.recyclerRow(list, title) != null);
        Ui.click(Ui.recyclerRow(list, title).findViewById(R.id.list_item));
        Intent intent = shadowOf(data).getNextStartedActivity();
        // The detail screen serves more than notices. The `type` extra "notice" selects notice
        // handling.
        assertEquals("notice", intent.getStringExtra("type"));
        return Ui.open(MessageDetailActivity.class, intent);
    }

    private DialogFragment cleanAll(MessageMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CleanAllDialogFragment) {
                return (DialogFragment) f;
            }
        }
        // Returns null instead of throwing, because tests use null to confirm the dialog was
        // dismissed.
        return null;
    }

    @SuppressWarnings("unchecked")
    private List<String> readers(String noticeId) {
        // `readBy` holds the account names that have opened the notice, as stored in the stub
        // server.
        return (List<String>) server.store().record("notice", noticeId).get("readBy");
    }

    private File downloaded(String name) {
        // Downloads go into a `tmjx` folder under the public Downloads directory.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tmjx/" + name);
    }
}
