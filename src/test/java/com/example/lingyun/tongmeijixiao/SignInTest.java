/*
 * Robolectric tests of the sign-in screen, run against a StubServer whose seed data holds the
 * teacher's current lesson and three expected students. Each test either drives SignInActivity
 * through the Ui helper or sets up server state directly with api() calls such as startSignIn and
 * studentSigns. It then checks both the screen and the records in server.store(). setUp grants
 * location permission, enables the network provider and signs in as the teacher, and asStudent
 * switches the account and the static Constant.USER_TUPE before a page is opened. A location fix
 * has to be fed with locate after the page is open and before the sign-in button is tapped.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInActivity;
import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInStudentsMessageActivity;
import com.example.lingyun.tongmeijixiao.apis.SignInApiService;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.StatisticsDetaFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.StudentSignedFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.StudentUnSignFragment;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 点名签到：老师发起、签到名单、学生签到、记录、统计 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    // 教室的位置；学生在旁边（约 50 米）或很远（约 5 公里）
    private static final double LAT = 30.2741;
    private static final double LNG = 120.1551;

    /**
     * Started fresh in setUp and stopped in tearDown, so each test sees its own store; tests read
     * and edit its records directly.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted up front, so tests that lack a fix reach the
        // no-location path rather than a denied permission.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // 定位服务打开（网络定位）
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // 陈静的课（种子里）全天都在上
        Ui.signedInAs("chenjing");
    }

    @After
    public void tearDown() {
        // Stopping here frees the port; the next setUp starts a new server with fresh seed data.
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void teacherStartsSignInOnlyOnce() {
        final SignInActivity activity = open();
        // The lesson details are fetched after the page opens, so the test waits for the button
        // label before reading the other fields.
        Ui.waitFor(() -> "发起签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        assertEquals("上课班级：计算机2301班", Ui.text(activity, R.id.tv_class_name));
        assertEquals("课程名称：移动应用开发", Ui.text(activity, R.id.tv_course_name));
        // The count 3 matches the three student-sign records that starting the sign-in creates
        // below.
        assertEquals("应到人数：3", Ui.text(activity, R.id.tv_sign_in_all_pop_num));
        // The fix is supplied only now; without it the tap shows the location toast and sends
        // nothing, as teacherWithoutLessonOrLocationCannotStart checks.
        locate(LAT, LNG);

        Ui.click(activity.findViewById(R.id.tv_sign_in));
        Ui.waitFor(() -> "已发起签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        assertEquals("已成功发起签到~~", Ui.lastToast());
        // get(0) is the single teacher-sign record; its owner is the signed-in account and its
        // latitude comes from the fix given by locate.
        Store.Record sign = server.store().records("teacher-sign").get(0);
        assertEquals("chenjing", sign.owner);
        // Compared with a 1e-6 tolerance because the stored value is a double.
        assertEquals(LAT, (Double) sign.get("latitude"), 1e-6);
        assertEquals(3, server.store().records("student-sign").size());

        // 再点一次：本地拦下，不再请求
        Ui.click(activity.findViewById(R.id.tv_sign_in));
        // The toast is read before settling because the refusal is decided on the device without a
        // request.
        assertEquals("您已发起签到，不能重复发起", Ui.lastToast());
        // Settling lets any request that might have gone out complete before the server count is
        // checked.
        Ui.settle();
        assertEquals(1, server.store().records("teacher-sign").size());
    }

    @Test
    public void aSignInNoticeOpensTheSignInPage() {
        // The "notice" processType is the extra used when the page is entered from a notice rather
        // than from the menu.
        final SignInActivity activity = Ui.open(SignInActivity.class,
                new Intent(app, SignInActivity.class).putExtra("processType", "notice"));
        Ui.waitFor(() -> activity.findViewById(R.id.tv_sign_in) != null && "发起签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        assertEquals("签到", Ui.text(activity, R.id.tv_sign_in_titile));
    }

    @Test
    public void teacherSeesWhoHasAndHasNotSigned() {
        // Seeded through the API rather than the UI, so the page opens already in the started
        // state.
        startSignIn();
        studentSigns("xiaoming", LAT, LNG);

        SignInActivity activity = open();
        Ui.waitFor(() -> "已发起签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        Ui.click(activity.findViewById(R.id.rl_sign_in_message));
        // Robolectric records the started Intent without launching it, so the students page is
        // opened explicitly below with the same Intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInStudentsMessageActivity.class.getName(), intent.getComponent().getClassName());
        // coursetime carries today's date with a fixed midnight time, built here from the local
        // clock.
        assertEquals(today("yyyy-MM-dd") + " 00:00:00", intent.getStringExtra("coursetime"));

        final SignInStudentsMessageActivity students = Ui.open(SignInStudentsMessageActivity.class, intent);
        final ViewPager pager = students.findViewById(R.id.Student_SignIn_ViewPager);
        // The adapter is set only once the lists load, so the wait checks both the adapter and its
        // two pages.
        Ui.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        assertEquals("未签到", pager.getAdapter().getPageTitle(0));
        assertEquals("已签到", pager.getAdapter().getPageTitle(1));
        // names reads rows in adapter order; the two unsigned students are the three expected
        // minus the one signed above.
        assertEquals(names(page(students, StudentUnSignFragment.class), R.id.lv_student_unsign), "王芳,赵磊");
        pager.setCurrentItem(1);
        // Settling after switching pages gives the signed page time to fill its list.
        Ui.settle();
        assertEquals(names(page(students, StudentSignedFragment.class), R.id.lv_student_signed), "刘小明");
        // The empty-list placeholder stays hidden because one student has signed.
        assertEquals(View.GONE, page(students, StudentSignedFragment.class).getView().findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void studentSignsIn() {
        startSignIn();
        // asStudent switches the account and the static user type; the teacher's sign-in stays on
        // the server.
        asStudent("xiaoming");
        final SignInActivity activity = open();
        Ui.waitFor(() -> "签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        // The row that opens the signed and unsigned lists is hidden for students.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_sign_in_message).getVisibility());
        assertEquals("课程名称：移动应用开发", Ui.text(activity, R.id.tv_course_name));
        // 0.0004 degrees of latitude is a short step from the classroom, still inside the accepted
        // range.
        locate(LAT + 0.0004, LNG);

        Ui.click(activity.findViewById(R.id.tv_sign_in));
        Ui.waitFor(() -> "已签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        assertEquals("已成功签到~~", Ui.lastToast());
        // The status is checked on the server record, not only on the button label.
        assertEquals("SIGNED", studentSign("xiaoming").status);
    }

    @Test
    public void recordsOfThePickedDate() {
        startSignIn();
        SignInActivity activity = open();
        Ui.click(activity.findViewById(R.id.rb_sign_in_record));
        final RecyclerView list = activity.findViewById(R.id.rcy_record);
        // 打开时选中今天
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The pattern yyyy年M月 gives the month without a leading zero, matching the title text.
        assertEquals(today("yyyy年M月"), Ui.text(activity, R.id.tv_sign_in_titile));
        // recyclerRow finds the row by a text it holds; the other texts are then checked in that
        // same row.
        View row = Ui.recyclerRow(list, "班级名称：计算机2301班");
        assertTrue(Ui.contains(row, "上课科目：移动应用开发"));
        assertTrue(Ui.contains(row, "已签到"));

        // 点同一周里的另一天：那天没有记录
        CalendarView calendar = activity.findViewById(R.id.calendar_view);
        // tapOtherDay picks the next column of the week row, a day without records because only
        // today's sign-in exists.
        tapOtherDay(calendar);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void statisticsTimeChoiceAndDetail() {
        // No sign-in is started here; the statistics come from the server's seed data.
        SignInActivity activity = open();
        Ui.click(activity.findViewById(R.id.rb_sign_in_statistics));
        assertEquals("统计", Ui.text(activity, R.id.tv_sign_in_titile));

        Ui.click(activity.findViewById(R.id.rl_statistics_select_shijian));
        ListView choices = activity.findViewById(R.id.lv_sign_in_statistics);
        assertEquals(3, choices.getAdapter().getCount());
        Ui.tapRow(choices, "本月");
        assertEquals("本月", Ui.text(activity, R.id.tv_statistics_select_shijian));
        // Picking a range only changes the label; no fragment is pushed on the back stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());

        Ui.click(activity.findViewById(R.id.tv_statistics_select_chaxun));
        Ui.settle();
        // The detail fragment is looked up by the tag it is added under.
        Fragment detail = activity.getSupportFragmentManager().findFragmentByTag("statisticsDetaFragment");
        assertTrue(detail instanceof StatisticsDetaFragment);
        assertEquals("10节", Ui.text(activity, R.id.tv_ststistics_yingshangkeshi));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ringProgress_chidaokeshi).getVisibility());
        // 返回先关掉详情，再返回才关页面
        Ui.click(activity.findViewById(R.id.back));
        Ui.settle();
        // The first back removes the detail fragment and leaves the activity running.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("statisticsDetaFragment"));
        assertTrue(!activity.isFinishing());
        Ui.click(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void teacherWithoutLessonOrLocationCannotStart() {
        // 没有定位：提示打开定位权限，不发请求
        final SignInActivity activity = open();
        // locate is never called, so no fix exists even though permissions are granted.
        Ui.waitFor(() -> "发起签到".equals(Ui.text(activity, R.id.tv_sign_in)));
        Ui.click(activity.findViewById(R.id.tv_sign_in));
        assertEquals("请打开定位权限后重试。", Ui.lastToast());
        Ui.settle();
        // Settling first shows that no request was sent, not merely that one was still pending.
        assertEquals(0, server.store().records("teacher-sign").size());

        // 当前没有课：占位文字，没有签到按钮
        for (Store.Record lesson : server.store().records("lesson")) {
            server.store().records.remove(lesson.id);
        }
        final SignInActivity none = open();
        Ui.waitFor(() -> Ui.text(none, R.id.tv_class_name).contains("暂无相关信息"));
        assertEquals(View.GONE, none.findViewById(R.id.tv_sign_in).getVisibility());
    }

    @Test
    public void locationServiceOffOpensLocationSettings() {
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Turns off the provider that setUp enabled, so opening the page finds no location
        // service.
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SignInActivity activity = open();
        // The toast and the settings Intent both come from opening the page; nothing is clicked.
        assertEquals("无法定位，请打开定位服务", Ui.lastToast());
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void studentLateAbsentFarAwayOrBeforeTheStart() {
        // 老师还没发起
        asStudent("xiaoming");
        final SignInActivity before = open();
        Ui.waitFor(() -> Ui.text(before, R.id.tv_class_name).contains("暂无相关信息"));
        assertEquals(View.GONE, before.findViewById(R.id.tv_sign_in).getVisibility());

        startSignIn();
        asStudent("xiaoming");
        // 离教室太远：服务端拒绝，原样提示
        final SignInActivity far = open();
        Ui.waitFor(() -> "签到".equals(Ui.text(far, R.id.tv_sign_in)));
        // 0.05 degrees of latitude puts the fix far from the classroom; the server rejects it and
        // its message is shown unchanged as the toast.
        locate(LAT + 0.05, LNG);
        Ui.click(far.findViewById(R.id.tv_sign_in));
        Ui.waitFor(() -> "不在签到范围内".equals(Ui.lastToast()));
        // A rejected sign-in leaves the record's status as it was.
        assertEquals("UNSTART", studentSign("xiaoming").status);

        // 过了签到时限再签：迟到
        Store.Record teacherSign = server.store().records("teacher-sign").get(0);
        // 20 * 60 * 1000 = 1,200,000 ms moves the teacher's start 20 minutes into the past, so
        // this sign-in arrives after the time limit and is marked LATE.
        teacherSign.created -= 20 * 60 * 1000;
        // A new page is opened after each server change so it loads the changed state.
        final SignInActivity late = open();
        Ui.waitFor(() -> "签到".equals(Ui.text(late, R.id.tv_sign_in)));
        locate(LAT, LNG);
        Ui.click(late.findViewById(R.id.tv_sign_in));
        Ui.waitFor(() -> "已迟到".equals(Ui.text(late, R.id.tv_sign_in)));
        assertEquals("LATE", studentSign("xiaoming").status);

        // 下课还没签的同学：旷课，按钮不再发请求
        asStudent("wangfang");
        // endDate one second in the past makes the lesson already over for this student, who never
        // signed.
        studentSign("wangfang").fields.put("endDate", System.currentTimeMillis() - 1000);
        final SignInActivity absent = open();
        // The absent label shows on load, before any tap.
        Ui.waitFor(() -> "已旷课，无法签到".equals(Ui.text(absent, R.id.tv_sign_in)));
        locate(LAT, LNG);
        // The tap after a fix sends nothing, so the record keeps ABSENT and a signTime of 0.
        Ui.click(absent.findViewById(R.id.tv_sign_in));
        Ui.settle();
        assertEquals("ABSENT", studentSign("wangfang").status);
        assertEquals(0L, studentSign("wangfang").get("signTime"));
    }

    @Test
    public void studentRecordsShowTheirOwnState() {
        startSignIn();
        // The student signs through the API before the account switch, so the record page opens
        // with that status in place.
        studentSigns("xiaoming", LAT, LNG);
        asStudent("xiaoming");
        SignInActivity activity = open();
        Ui.click(activity.findViewById(R.id.rb_sign_in_record));
        final RecyclerView list = activity.findViewById(R.id.rcy_record);
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View row = Ui.recyclerRow(list, "班级名称：计算机2301班");
        assertTrue(Ui.contains(row, "已签到"));
    }

    // ---- helpers ----

    private SignInActivity open() {
        return Ui.open(SignInActivity.class, new Intent(app, SignInActivity.class));
    }

    private void asStudent(String student) {
        Ui.signedInAs(student);
        // Constant.USER_TUPE is a static field, so the student type holds for later opens in the
        // same test until something sets it again.
        Constant.USER_TUPE = Constant.USER_TUPE_XS;
    }

    private void locate(double lat, double lng) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        // The fix carries wall-clock and elapsed-realtime stamps taken at the moment it is
        // simulated.
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // simulateLocation hands the fix to the LocationManager shadow, and settling lets the main
        // looper deliver it to listeners.
        shadowOf(lm).simulateLocation(location);
        Ui.settle();
    }

    private SignInApiService api() {
        // Uses the app's own Retrofit instance, so these calls go through the same client and
        // proxy as the screens.
        return ((BaseApplication) app).getAppComponent().getRetrofit().create(SignInApiService.class);
    }

    private String now() {
        // Locale.CHINA keeps the formatted text independent of the JVM's default locale.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private String today(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    private void startSignIn() {
        // Longitude is passed before latitude, both as strings; toBlocking().single() waits for
        // the one response, and the test fails unless it reports success.
        assertTrue(api().createSignIn(String.valueOf(LNG), String.valueOf(LAT), "chenjing", now()).toBlocking().single().getSuccess());
    }

    private void studentSigns(String student, double lat, double lng) {
        Store.Record r = studentSign(student);
        // teacherSignId on the student's record links it to the teacher's sign-in; arguments again
        // go longitude first.
        assertTrue(api().studentSignIn(String.valueOf(lng), String.valueOf(lat), r.id, (String) r.get("teacherSignId"))
                .toBlocking().single().getSuccess());
    }

    private Store.Record studentSign(String student) {
        // Returns the first student-sign record owned by that account; a missing one fails the
        // test.
        for (Store.Record r : server.store().records("student-sign")) {
            if (r.owner.equals(student)) {
                return r;
            }
        }
        throw new AssertionError("no sign-in of " + student);
    }

    private Fragment page(SignInStudentsMessageActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private String names(Fragment page, int listId) {
        ListView list = page.getView().findViewById(listId);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView builds each row from the adapter directly, so every
            // row is read even when the ListView has no layout.
            View row = list.getAdapter().getView(i, null, list);
            names.add(((android.widget.TextView) row.findViewById(R.id.tv_search_name)).getText().toString());
        }
        // Names are joined with commas in adapter order, e.g. two rows give "A,B".
        return String.join(",", names);
    }

    /** Taps the cell of another day in the calendar's week row. */
    private void tapOtherDay(CalendarView calendar) {
        float density = calendar.getResources().getDisplayMetrics().density;
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so col is 0 to 6 with Sunday in column
        // 0.
        int col = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
        // The next column, wrapping: Saturday (6) goes to 0 and Wednesday (3) to 4.
        int other = (col + 1) % 7;
        // x is the centre of that column: for width 700, column 4 gives 100 × 4.5 = 450.
        float x = calendar.getWidth() / 7f * (other + 0.5f);
        // y is 60 dp converted to pixels, e.g. 120 at density 2.
        float y = 36 * density + 24 * density;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
