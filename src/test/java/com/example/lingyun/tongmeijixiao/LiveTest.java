/*
 * Exercises the live-course list and player screens in Robolectric against a stub server started
 * for each test. openList builds the list activity and waits until its type tabs have an adapter
 * and the course fragment's list exists. Tests then tap tabs and scroll, and compare course rows
 * with records in the server's store. openCourse reuses openList, clicks a course row and builds
 * the player activity from the intent the list started. Every controller goes into opened, so
 * tearDown can destroy whatever a test left alive before the server stops.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.work.dmtzb.DuoMeiTiListActivity;
import com.example.lingyun.tongmeijixiao.activity.work.dmtzb.DuoMeiTiZhiBoActivity;
import com.pili.pldroid.player.widget.PLVideoTextureView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 多媒体直播：按类型看课程、观看直播 */
@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    private StubServer server;
    private Application app;
    /**
     * Filled by openList and openCourse. JUnit makes a new instance for each test, so this list
     * only holds the current test's controllers.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        Ui.signedInAs("xiaoming");
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            // watchACourseThatIsLive destroys its player controller itself, so this check keeps
            // tearDown from taking it through pause, stop and destroy a second time.
            if (!c.get().isDestroyed()) {
                c.pause().stop().destroy();
            }
        }
        // The server stops only after the open screens are destroyed.
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void typesAsTabsAndCoursesPageByPage() {
        DuoMeiTiListActivity list = openList();
        RecyclerView tabs = list.findViewById(R.id.publish_tab);
        // Four tab rows; the first is 全部, and it starts out checked.
        assertEquals(4, tabs.getAdapter().getItemCount());
        assertTrue(tab(tabs, "全部").isChecked());
        assertTrue(Ui.contains(tabs.getChildAt(0), "全部"));
        RecyclerView courses = courses(list);
        // The first page of all courses holds ten rows.
        Ui.waitFor(() -> courses.getAdapter().getItemCount() == 10);

        // 公开课：只有这一类的课程，带老师、时间、类型和封面
        Ui.click(tab(tabs, "公开课"));
        // The 公开课 type has three courses, so the list drops from ten rows to three.
        Ui.waitFor(() -> courses.getAdapter().getItemCount() == 3);
        assertTrue(tab(tabs, "公开课").isChecked());
        assertFalse(tab(tabs, "全部").isChecked());
        View row = Ui.recyclerRow(courses, "大学英语听说");
        // The expected start time is built from the seeded record with the same pattern, in the
        // JVM default time zone, rather than taken from a fixed string.
        Store.Record course = server.store().record("live-course", "1282000000000000002");
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date((Long) course.get("startTime")));
        assertEquals("主讲老师：李华", ((TextView) row.findViewById(R.id.course_teacher)).getText().toString());
        assertEquals("时间：" + time, ((TextView) row.findViewById(R.id.course_time)).getText().toString());
        assertEquals("公开课", ((TextView) row.findViewById(R.id.course_num)).getText().toString());
        ImageView cover = row.findViewById(R.id.course_img);
        // A bitmap width of 120 pixels shows that the cover image was actually loaded into the
        // row.
        assertEquals(120, ((BitmapDrawable) cover.getDrawable()).getBitmap().getWidth());
        // A course of another type is absent under this tab.
        assertNull(Ui.recyclerRow(courses, "高等数学"));

        // 全部：第一页 10 门，滑到底再取下一页；停用的不列出
        Ui.click(tab(tabs, "全部"));
        // Going back to 全部 starts over at the first page of ten.
        Ui.waitFor(() -> courses.getAdapter().getItemCount() == 10);
        // Position 9 is the last of the ten loaded rows. Reaching the end is expected to fetch the
        // second page, which brings the count to twelve.
        courses.scrollToPosition(9);
        Ui.recyclerRow(courses, "");
        Ui.waitFor(() -> courses.getAdapter().getItemCount() == 12);
        assertTrue(Ui.recyclerRow(courses, "高等数学（一）") != null);
        // A disabled course appears on neither page.
        assertNull(Ui.recyclerRow(courses, "停用的测试直播"));
    }

    @Test
    public void watchACourseThatIsLive() throws Exception {
        ActivityController<DuoMeiTiZhiBoActivity> c = openCourse("安全教育讲座");
        DuoMeiTiZhiBoActivity play = c.get();
        PLVideoTextureView player = play.findViewById(R.id.PLVideoView);
        Ui.waitFor(player::isPlaying);
        // The player is fed the playUrl of the seeded course record.
        assertEquals(server.store().record("live-course", "1282000000000000006").get("playUrl"), player.getVideoPath());
        assertEquals(View.GONE, play.findViewById(R.id.LoadingView).getVisibility());
        // Fullscreen is checked through the FLAG_FULLSCREEN bit in the window attributes.
        assertTrue((play.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // 画面比例：铺满 -> 16:9 -> 4:3 -> 原尺寸
        Ui.click(play.findViewById(R.id.iv_switch_screen));
        // Each tap on the switch button moves to the next mode and shows a toast naming it; the
        // first tap leaves fill mode for 16:9.
        assertEquals("16 : 9 !", Ui.lastToast());
        Ui.click(play.findViewById(R.id.iv_switch_screen));
        assertEquals("4 : 3 !", Ui.lastToast());
        assertEquals(4, player.getDisplayAspectRatio());
        Ui.click(play.findViewById(R.id.iv_switch_screen));
        assertEquals("原尺寸！", Ui.lastToast());
        // 倍速
        Ui.click(textView(player, "2X"));
        // speedOf reads the player's private field. The expected integers are the values that
        // field holds after 2X and after 1X.
        assertEquals(131073, speedOf(player));
        Ui.click(textView(player, "1X"));
        assertEquals(65537, speedOf(player));

        // Pausing the activity stops playback, and resuming starts it again.
        c.pause();
        assertFalse(player.isPlaying());
        c.resume();
        assertTrue(player.isPlaying());
        c.pause().stop().destroy();
        // After destroy the player no longer has a video path.
        assertNull(player.getVideoPath());
    }

    @Test
    public void aCourseNotYetLiveClosesTheScreen() {
        ActivityController<DuoMeiTiZhiBoActivity> c = openCourse("C语言程序设计");
        // A course that has not started makes the player activity finish itself with the 尚未开播~
        // toast; the player is never started and never given a path.
        Ui.waitFor(() -> c.get().isFinishing());
        assertEquals("尚未开播~", Ui.lastToast());
        PLVideoTextureView player = c.get().findViewById(R.id.PLVideoView);
        assertFalse(player.isPlaying());
        assertNull(player.getVideoPath());
    }

    // ---- helpers ----

    private DuoMeiTiListActivity openList() {
        // setup() drives the activity through create, start and resume before any view is looked
        // up.
        ActivityController<DuoMeiTiListActivity> c = Robolectric.buildActivity(DuoMeiTiListActivity.class,
                new Intent(app, DuoMeiTiListActivity.class)).setup().visible();
        opened.add(c);
        RecyclerView tabs = c.get().findViewById(R.id.publish_tab);
        // Returns only once the tab adapter is set and courses() finds the list, so callers can
        // read both directly.
        Ui.waitFor(() -> tabs.getAdapter() != null && courses(c.get()) != null);
        return c.get();
    }

    private static RadioButton tab(RecyclerView tabs, String name) {
        // Each tab row holds a RadioButton; its checked state marks the selected type.
        return Ui.recyclerRow(tabs, name).findViewById(R.id.tv_publish_type);
    }

    private RecyclerView courses(DuoMeiTiListActivity list) {
        // The course list lives in the fragment placed in rl_dmtzb_content. Returning null while
        // the fragment or its view is missing lets openList keep polling without a
        // NullPointerException.
        android.support.v4.app.Fragment f = list.getSupportFragmentManager().findFragmentById(R.id.rl_dmtzb_content);
        return f == null || f.getView() == null ? null : (RecyclerView) f.getView().findViewById(R.id.rv_list);
    }

    /** 在全部课程里点 name，打开直播页面 */
    private ActivityController<DuoMeiTiZhiBoActivity> openCourse(String name) {
        DuoMeiTiListActivity list = openList();
        RecyclerView courses = courses(list);
        Ui.waitFor(() -> Ui.recyclerRow(courses, name) != null);
        Ui.click(Ui.recyclerRow(courses, name).findViewById(R.id.list_item));
        // Robolectric records the intent passed to startActivity instead of launching it, so the
        // player activity is built here from that recorded intent.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ActivityController<DuoMeiTiZhiBoActivity> c = Robolectric.buildActivity(DuoMeiTiZhiBoActivity.class, intent).setup().visible();
        opened.add(c);
        return c;
    }

    private static View textView(View view, String text) {
        // Searches the view tree depth-first for the first TextView whose text equals text
        // exactly, and returns null if none matches. The speed buttons are found this way because
        // they sit inside the player view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = textView(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 播放器替身不公开倍速，读它保存的值 */
    private static int speedOf(PLVideoTextureView player) throws Exception {
        // getDeclaredField looks only at PLVideoTextureView itself, not at its superclasses; a
        // missing field throws and fails the test.
        Field f = PLVideoTextureView.class.getDeclaredField("mPlaySpeed");
        f.setAccessible(true);
        return f.getInt(player);
    }
}
