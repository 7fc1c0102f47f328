/*
 * Robolectric tests for the academic screens cover the timetable query, class-swap and substitute
 * applications with their workflow start, the management lists for those applications, and score
 * reports. Each flow opens real activities. List pickers are completed through pick(), which
 * builds the started picker by hand, taps a row and hands the result back to the screen that
 * asked. Choice dialogs are answered through Ui.pick. The assertions read the stub server's store
 * to check the exact fields the app submitted, and they fetch report pages over HTTP. setUp signs
 * in as a teacher; student tests switch the account and also set Constant.USER_TUPE.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.ChengJiChaXunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.CourseTableActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.KeBiaoChaXunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeDaiKecreateActivity;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeShenQingActivity;
import com.example.lingyun.tongmeijixiao.apis.JiaoWuApiService;
import com.example.lingyun.tongmeijixiao.beans.TimeTableBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 教务：课表查询、调课与代课申请、申请管理、成绩查询 */
@RunWith(RobolectricTestRunner.class)
public class JiaoWuTest {
    /**
     * Label of the term row in the term picker; the report URLs show that picking it sends
     * semesterId 2025-1.
     */
    private static final String TERM = "2025-2026学年第一学期";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Teacher account by default; tests that need a student or another teacher sign in again
        // before opening screens.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void teacherQueriesTheWeeksTimetable() {
        KeBiaoChaXunActivity query = Ui.open(KeBiaoChaXunActivity.class, new Intent(app, KeBiaoChaXunActivity.class));
        // For a teacher the class row is hidden, because a teacher's own timetable needs no class.
        assertEquals(View.GONE, query.findViewById(R.id.rl_kbcx_banji).getVisibility());
        pick(query, query.findViewById(R.id.rl_kbcx_xueqi), TERM);
        pick(query, query.findViewById(R.id.rl_kbcx_zhoushu), "第3周");
        Ui.click(query.findViewById(R.id.tv_kbcx_comment));

        CourseTableActivity table = Ui.open(CourseTableActivity.class, Ui.nextStarted(query));
        assertEquals("课表", Ui.text(table, R.id.tv_course_title));
        RecyclerView grid = table.findViewById(R.id.rcy_course_table);
        // 表头 + 5 大节 ×（节次 + 星期一到五）
        assertEquals(31, grid.getAdapter().getItemCount());
        assertEquals("1-2", cellText(grid, 1));
        assertEquals("高等数学\n计算机2301班\nA101", cellText(grid, 2));
        // A free slot shows "自习" rather than staying empty.
        assertEquals("自习", cellText(grid, 3));
        assertEquals("数据结构\n计算机2302班\nA102", cellText(grid, 23));
    }

    @Test
    public void studentQueriesTheClassTimetable() {
        Ui.signedInAs("xiaoming");
        // The activity branches on the static user type as well as the account, so a student test
        // must set both.
        Constant.USER_TUPE = Constant.USER_TUPE_XS;
        KeBiaoChaXunActivity query = Ui.open(KeBiaoChaXunActivity.class, new Intent(app, KeBiaoChaXunActivity.class));
        pick(query, query.findViewById(R.id.rl_kbcx_xueqi), TERM);
        pick(query, query.findViewById(R.id.rl_kbcx_zhoushu), "第3周");
        // Department, grade and class are picked in this order;
        // unpublishedClassTableAndTeacherWithoutLessonsShowAMessage shows the class picker refuses
        // to open before a grade is chosen.
        pick(query, query.findViewById(R.id.rl_kbcx_xibu), "信息工程系");
        pick(query, query.findViewById(R.id.rl_kbcx_xueduan), "2023级");
        pick(query, query.findViewById(R.id.rl_kbcx_banji), "计算机2301班");
        Ui.click(query.findViewById(R.id.tv_kbcx_comment));

        CourseTableActivity table = Ui.open(CourseTableActivity.class, Ui.nextStarted(query));
        RecyclerView grid = table.findViewById(R.id.rcy_course_table);
        // The student view puts the teacher in the middle line where the teacher view puts the
        // class.
        assertEquals("高等数学\n张伟\nA101", cellText(grid, 2));
        // Item 15 is Tuesday 5-6.
        assertEquals("程序设计基础\n李华\nB205", cellText(grid, 15));
        // 计算机2302班的课不在这张表上
        assertEquals("自习", cellText(grid, 23));
    }

    @Test
    public void teacherAppliesToSwapAClassAndStartsItsProcess() {
        TiaoKeShenQingActivity tiaoKe = Ui.open(TiaoKeShenQingActivity.class, new Intent(app, TiaoKeShenQingActivity.class));
        CourseTableActivity table = chooseClasses(tiaoKe, "调课");
        assertEquals("调课申请-创建", Ui.text(table, R.id.tv_course_title));
        RecyclerView grid = table.findViewById(R.id.rcy_course_table);
        // 星期一 1-2节的高等数学调到星期一 7-8节
        Ui.click(cell(grid, 2).findViewById(R.id.tv_course_name));
        Ui.click(cell(grid, 20).findViewById(R.id.tv_course_name));

        TiaoKeDaiKecreateActivity create = Ui.open(TiaoKeDaiKecreateActivity.class, Ui.nextStarted(table));
        assertEquals("星期一", Ui.text(create, R.id.tv_left_week_name));
        assertEquals("1-2节", Ui.text(create, R.id.tv_left_course_num));
        assertEquals("星期一", Ui.text(create, R.id.tv_right_week_name));
        assertEquals("7-8节", Ui.text(create, R.id.tv_right_course_num));
        // A swap also needs a replacement classroom, picked from a list.
        pick(create, create.findViewById(R.id.rl_tkdk_genghuanjiaoshi), "B205");
        Ui.click(create.findViewById(R.id.rl_tkdk_leixing));
        // The type is a dialog choice; "临时" is stored as TEMP.
        Ui.pick(create.getSupportFragmentManager(), "临时");
        Ui.click(create.findViewById(R.id.tv_creat_save));

        // Saving creates the record as a draft and opens the workflow start screen with the
        // process key.
        Intent startIntent = Ui.nextStarted(create);
        assertEquals("exchangeScheduleProcess", startIntent.getStringExtra("defkey"));
        Store.Record record = server.store().record("exchange-schedule", startIntent.getStringExtra("applyId"));
        assertEquals("5001", record.get("classScheduleId"));
        // The target cell is stored as numbers: weekday 1 for Monday and session 4 for the fourth
        // block, 7-8.
        assertEquals(1, record.get("aimWeekNum"));
        assertEquals(4, record.get("aimSessionNum"));
        assertEquals("B205", record.get("aimChanClassroomName"));
        assertEquals("TEMP", record.get("exchangeType"));
        // The record only becomes DOING once the start screen submits.
        startWithDefaultExecutor(startIntent);
        assertEquals("DOING", record.status);
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("exchangeScheduleProcess", task.defKey);
        // The first task of the swap process goes to the default executor that the start screen
        // shows prefilled.
        assertEquals("chenjing", task.assignee);
    }

    @Test
    public void teacherAppliesForASubstituteAndStartsItsProcess() {
        TiaoKeShenQingActivity tiaoKe = Ui.open(TiaoKeShenQingActivity.class, new Intent(app, TiaoKeShenQingActivity.class));
        CourseTableActivity table = chooseClasses(tiaoKe, "代课");
        RecyclerView grid = table.findViewById(R.id.rcy_course_table);
        // 星期三 3-4节的高等数学
        Ui.click(cell(grid, 10).findViewById(R.id.tv_course_name));

        TiaoKeDaiKecreateActivity create = Ui.open(TiaoKeDaiKecreateActivity.class, Ui.nextStarted(table));
        assertEquals("代课申请", Ui.text(create, R.id.tv_tiaoke_daike_title));
        // The target-time section is hidden for a substitute.
        assertEquals(View.GONE, create.findViewById(R.id.rl_tiaokeshijian).getVisibility());
        pick(create, create.findViewById(R.id.rl_tkdk_daikelaoshi), "李华");
        assertEquals("李华", Ui.text(create, R.id.tv_tkdk_daikelaoshi));
        Ui.click(create.findViewById(R.id.rl_tkdk_leixing));
        Ui.pick(create.getSupportFragmentManager(), "永久");
        Ui.click(create.findViewById(R.id.tv_creat_save));

        Intent startIntent = Ui.nextStarted(create);
        assertEquals("exchangeTeacherProcess", startIntent.getStringExtra("defkey"));
        assertEquals("exchange-teacher", startIntent.getStringExtra("path2"));
        Store.Record record = server.store().record("exchange-teacher", startIntent.getStringExtra("applyId"));
        // 5002 is the course id carried by that cell;
        // timetableRowsParseIntoLabelCourseAndFreeCells reads the same id at list index 9, one
        // less than the adapter position because the header is not in the list.
        assertEquals("5002", record.get("classScheduleId"));
        assertEquals("lihua", record.get("aimTeacherId"));
        // "永久" is stored as FOREVER.
        assertEquals("FOREVER", record.get("exchangeType"));
        startWithDefaultExecutor(startIntent);
        assertEquals("DOING", record.status);
        assertEquals("exchangeTeacherProcess", server.store().currentTask(record.processInsId).defKey);
    }

    @Test
    public void listDeleteMyRequestsAndStartADraftFromTheList() {
        // Seeds two swaps, one left as a draft and one started, plus one draft substitute, all
        // through the API the app uses.
        String draft = createSwap("5001");
        String started = createSwap("5002");
        start("exchange-schedule", "exchangeScheduleProcess", started);
        String substitute = createSubstitute("5002", "lihua");

        // 推送（调课流程的通知）打开调课列表
        TiaoKeShenQingActivity swaps = openTiaoKe("exchangeScheduleProcess");
        assertEquals("调课申请-管理", Ui.text(swaps, R.id.tv_shenpi_titile));
        final RecyclerView swapList = listOf(swaps);
        Ui.waitFor(() -> swapList.getAdapter().getItemCount() == 2);
        // Deleting the draft row removes the record from the store, so record() then returns null.
        Ui.click(Ui.recyclerRow(swapList, "未启动").findViewById(R.id.delete));
        Ui.waitFor(() -> swapList.getAdapter().getItemCount() == 1);
        assertNull(server.store().record("exchange-schedule", draft));
        // The started swap stays in the list, labelled as under approval.
        assertTrue(Ui.recyclerRow(swapList, "审批中") != null);

        // 代课流程的通知打开代课列表；草稿从列表启动流程
        TiaoKeShenQingActivity substitutes = openTiaoKe("exchangeTeacherProcess");
        assertEquals("代课申请-管理", Ui.text(substitutes, R.id.tv_shenpi_titile));
        final RecyclerView substituteList = listOf(substitutes);
        Ui.waitFor(() -> substituteList.getAdapter().getItemCount() == 1);
        // On a draft row the view with id cancel opens the start screen for that application.
        Ui.click(Ui.recyclerRow(substituteList, "未启动").findViewById(R.id.cancel));
        Intent startIntent = Ui.nextStarted(substitutes);
        assertEquals(substitute, startIntent.getStringExtra("applyId"));
        startWithDefaultExecutor(startIntent);
        assertEquals("DOING", server.store().record("exchange-teacher", substitute).status);
    }

    @Test
    public void studentOpensPersonalScoreReport() throws IOException {
        Ui.signedInAs("xiaoming");
        Constant.USER_TUPE = Constant.USER_TUPE_XS;
        ChengJiChaXunActivity form = Ui.open(ChengJiChaXunActivity.class, new Intent(app, ChengJiChaXunActivity.class));
        assertEquals(View.GONE, form.findViewById(R.id.rl_cjcx_kumu).getVisibility());
        // The query type is a dialog choice and not a list picker, so it goes through choose().
        choose(form, R.id.rl_cjcx_chaxunleixing, "个人成绩单");
        pick(form, form.findViewById(R.id.rl_cjcx_xueqixuenian), TERM);
        choose(form, R.id.rl_cjcx_kaoshileixing, "期末考试");
        Ui.click(form.findViewById(R.id.tv_cjcx_comment));

        String url = reportUrl(form);
        // The URL must encode 期末考试 as finalexam and the term as 2025-1, with the signed-in
        // username value as studentId.
        assertEquals("http://203.0.113.10:5002/tmjx-jw-report/student-score/gen-personal-score-report?studentId="
                + Constant._USERNAME_ + "&scoreType=finalexam&semesterId=2025-1", url);
        // The WebView does not render HTML under Robolectric, so the page is fetched directly to
        // check its content.
        String html = fetch(url);
        assertTrue(html, html.contains("刘小明 个人成绩单"));
        assertTrue(html, html.contains("<td>高等数学</td><td>85</td>"));
        assertTrue(html, html.contains("<td>大学英语</td><td>72</td>"));
    }

    @Test
    public void teacherOpensClassSingleCourseReport() throws IOException {
        ChengJiChaXunActivity form = Ui.open(ChengJiChaXunActivity.class, new Intent(app, ChengJiChaXunActivity.class));
        // For a teacher the teacher row is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.rl_cjcx_laoshi).getVisibility());
        choose(form, R.id.rl_cjcx_chaxunleixing, "班级单科成绩");
        pick(form, form.findViewById(R.id.rl_cjcx_xueqixuenian), TERM);
        pick(form, form.findViewById(R.id.rl_cjcx_kumu), "高等数学");
        pick(form, form.findViewById(R.id.rl_cjcx_banji), "计算机2301班");
        choose(form, R.id.rl_cjcx_kaoshileixing, "期中考试");
        Ui.click(form.findViewById(R.id.tv_cjcx_comment));

        String url = reportUrl(form);
        assertEquals("http://203.0.113.10:5002/tmjx-jw-report/teacher-score/gen-singlecourse-score-report-withclass"
                + "?classId=131&courseId=1&scoreType=midexam&semesterId=2025-1", url);
        String html = fetch(url);
        assertTrue(html, html.contains("计算机2301班 高等数学 成绩"));
        assertTrue(html, html.contains("<td>王芳</td><td>92</td>"));
        assertTrue(html, html.contains("<td>刘小明</td><td>78</td>"));
    }

    // ---- rules and error paths ----

    @Test
    public void timetableRowsParseIntoLabelCourseAndFreeCells() {
        KeBiaoChaXunActivity query = Ui.open(KeBiaoChaXunActivity.class, new Intent(app, KeBiaoChaXunActivity.class));
        pick(query, query.findViewById(R.id.rl_kbcx_xueqi), TERM);
        pick(query, query.findViewById(R.id.rl_kbcx_zhoushu), "第10周");
        Ui.click(query.findViewById(R.id.tv_kbcx_comment));
        Intent intent = Ui.nextStarted(query);
        // "num" carries the number of session rows, 5 here.
        assertEquals("5", intent.getStringExtra("num"));
        @SuppressWarnings("unchecked")
        List<TimeTableBean> cells = (List<TimeTableBean>) intent.getSerializableExtra("courseList");
        // The list holds the 30 body cells only; the table adapter adds the header to make 31.
        assertEquals(30, cells.size());
        // Index 6 is the label of the second row, and label cells carry no id.
        assertEquals("3-4", cells.get(6).getName());
        assertNull(cells.get(6).getId());
        // 星期三 3-4节："名称<span class="changeHidden">排课 id</span>"
        assertEquals("5002", cells.get(9).getId());
        // The raw name keeps its <br> separators, and the id has been taken out of the span.
        assertEquals("高等数学<br>计算机2301班<br>A101", cells.get(9).getName());
        // 第10周没有只上 1-8 周的数据结构
        assertEquals("null", cells.get(22).getName());
        assertNull(cells.get(22).getId());
    }

    @Test
    public void unpublishedClassTableAndTeacherWithoutLessonsShowAMessage() {
        Ui.signedInAs("xiaoming");
        Constant.USER_TUPE = Constant.USER_TUPE_XS;
        KeBiaoChaXunActivity query = Ui.open(KeBiaoChaXunActivity.class, new Intent(app, KeBiaoChaXunActivity.class));
        Ui.click(query.findViewById(R.id.tv_kbcx_comment));
        // Submitting with no term is refused before any request.
        assertEquals("请选择学期学年", Ui.lastToast());
        pick(query, query.findViewById(R.id.rl_kbcx_xueqi), "2024-2025学年第二学期");
        pick(query, query.findViewById(R.id.rl_kbcx_zhoushu), "第1周");
        Ui.click(query.findViewById(R.id.rl_kbcx_banji));
        // Tapping the class row before choosing a grade shows a hint instead of opening a picker.
        assertEquals("请先选择学段然后在选择班级", Ui.lastToast());
        pick(query, query.findViewById(R.id.rl_kbcx_xibu), "信息工程系");
        pick(query, query.findViewById(R.id.rl_kbcx_xueduan), "2023级");
        pick(query, query.findViewById(R.id.rl_kbcx_banji), "计算机2301班");
        Ui.click(query.findViewById(R.id.tv_kbcx_comment));
        // A term with no published table returns no data, and the screen stays put with a toast.
        Ui.waitFor(() -> "没有相关信息".equals(Ui.lastToast()));
        assertNull(shadowOf(query).getNextStartedActivity());

        // 不任课的老师
        Ui.signedInAs("chenjing");
        KeBiaoChaXunActivity teacher = Ui.open(KeBiaoChaXunActivity.class, new Intent(app, KeBiaoChaXunActivity.class));
        pick(teacher, teacher.findViewById(R.id.rl_kbcx_xueqi), TERM);
        pick(teacher, teacher.findViewById(R.id.rl_kbcx_zhoushu), "第1周");
        Ui.click(teacher.findViewById(R.id.tv_kbcx_comment));
        // A teacher who has no lessons is refused by message, and no table opens.
        Ui.waitFor(() -> "只有任课老师才能查看课表".equals(Ui.lastToast()));
        assertNull(shadowOf(teacher).getNextStartedActivity());
    }

    @Test
    public void swapNeedsACourseAnotherCellAClassroomAndAType() {
        TiaoKeShenQingActivity tiaoKe = Ui.open(TiaoKeShenQingActivity.class, new Intent(app, TiaoKeShenQingActivity.class));
        // The application screen also demands a term before it continues.
        Ui.click(tiaoKe.findViewById(R.id.tv_tksq_comment));
        assertEquals("请选择学期学年", Ui.lastToast());
        CourseTableActivity table = chooseClasses(tiaoKe, "调课");
        RecyclerView grid = table.findViewById(R.id.rcy_course_table);
        // Item 3 is a free slot, which cannot be the course being moved.
        Ui.click(cell(grid, 3).findViewById(R.id.tv_course_name));
        assertEquals("被调换的课程不能是自习课", Ui.lastToast());
        Ui.click(cell(grid, 2).findViewById(R.id.tv_course_name));
        // Tapping the same cell as both source and target is refused.
        Ui.click(cell(grid, 2).findViewById(R.id.tv_course_name));
        assertEquals("需要调换的课不能和之前一致", Ui.lastToast());
        // A free slot is allowed as the target.
        Ui.click(cell(grid, 3).findViewById(R.id.tv_course_name));

        TiaoKeDaiKecreateActivity create = Ui.open(TiaoKeDaiKecreateActivity.class, Ui.nextStarted(table));
        // The create screen checks the classroom first and the type second.
        Ui.click(create.findViewById(R.id.tv_creat_save));
        assertEquals("请选择要调课的教室", Ui.lastToast());
        pick(create, create.findViewById(R.id.rl_tkdk_genghuanjiaoshi), "A102");
        Ui.click(create.findViewById(R.id.tv_creat_save));
        assertEquals("请选择调课类型", Ui.lastToast());
        // Settles so that any request the save started would have reached the store before the
        // store is checked as empty.
        Ui.settle();
        assertTrue(server.store().records("exchange-schedule").isEmpty());
    }

    @Test
    public void substituteMustBeAnotherTeacher() {
        // Opens the create screen directly, with type DK and a course id as extras, skipping the
        // timetable.
        TiaoKeDaiKecreateActivity create = Ui.open(TiaoKeDaiKecreateActivity.class, new Intent(app, TiaoKeDaiKecreateActivity.class)
                .putExtra("type", "DK").putExtra("courseId", "5001"));
        Ui.click(create.findViewById(R.id.rl_tkdk_leixing));
        Ui.pick(create.getSupportFragmentManager(), "临时");
        Ui.click(create.findViewById(R.id.tv_creat_save));
        assertEquals("请选择代课老师", Ui.lastToast());
        // 选了自己：服务端拒绝，留在表单上
        pick(create, create.findViewById(R.id.rl_tkdk_daikelaoshi), "张伟");
        Ui.click(create.findViewById(R.id.tv_creat_save));
        Ui.settle();
        assertTrue(server.store().records("exchange-teacher").isEmpty());
        assertNull(shadowOf(create).getNextStartedActivity());
    }

    @Test
    public void singleCourseReportOverAllClassesNeedsNoClass() throws IOException {
        ChengJiChaXunActivity form = Ui.open(ChengJiChaXunActivity.class, new Intent(app, ChengJiChaXunActivity.class));
        choose(form, R.id.rl_cjcx_chaxunleixing, "班级单科成绩");
        Ui.click(form.findViewById(R.id.tv_cjcx_comment));
        // Submitting without a subject fails on the subject first; once a subject is set, the
        // class becomes the missing field.
        assertEquals("请选择科目", Ui.lastToast());
        pick(form, form.findViewById(R.id.rl_cjcx_xueqixuenian), TERM);
        pick(form, form.findViewById(R.id.rl_cjcx_kumu), "数据结构");
        Ui.click(form.findViewById(R.id.tv_cjcx_comment));
        assertEquals("请选择班级", Ui.lastToast());
        // 单科总成绩不分班级
        choose(form, R.id.rl_cjcx_chaxunleixing, "单科总成绩");
        // Switching to the overall single-course report hides the class row and stops requiring a
        // class.
        assertEquals(View.GONE, form.findViewById(R.id.rl_cjcx_banji).getVisibility());
        choose(form, R.id.rl_cjcx_kaoshileixing, "最终成绩");
        Ui.click(form.findViewById(R.id.tv_cjcx_comment));
        String html = fetch(reportUrl(form));
        // The overall report lists every class, so a row from the other class appears.
        assertTrue(html, html.contains("<td>计算机2302班</td><td>孙丽</td><td>86</td>"));
        assertTrue(html, !html.contains("刘小明"));
    }

    // ---- helpers ----

    /** 点开一个选择页，点选 label 那一行，把结果交回来 */
    private void pick(Activity host, View row, String label) {
        Ui.click(row);
        Intent request = Ui.nextStarted(host);
        // Robolectric only records the started intent, so the picker is built from it, set up and
        // made visible here.
        Activity picker = Robolectric.buildActivity(activityClass(request), request).setup().visible().get();
        final ListView list = picker.findViewById(listId(picker));
        // Picker lists fill from the stub after opening; tapping before rows exist would find
        // nothing.
        Ui.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Ui.tapRow(list, label);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result to the host, as the platform would when the picker
        // finishes.
        shadowOf(host).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Runs the host's queued work so its fields show the picked value before the next step.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private int listId(Activity picker) {
        // Each picker screen uses its own list id; the first id found in this order wins, and a
        // picker with none of them fails the test.
        for (int id : new int[]{R.id.lv_weekCalendar, R.id.lv_zhouShu, R.id.lv_xiBu, R.id.lv_xueNian, R.id.lv_banJi,
                R.id.lv_jiaoshi_name, R.id.lv_kehceng_banji_name, R.id.lv_kecheng, R.id.lv_laoshi}) {
            if (picker.findViewById(id) != null) {
                return id;
            }
        }
        throw new AssertionError("no list in " + picker);
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Activity> activityClass(Intent intent) {
        try {
            // Loads the activity class named by the intent's component so Robolectric can build
            // it.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 选择对话框（查询类型、考试类型） */
    private void choose(ChengJiChaXunActivity form, int row, String label) {
        Ui.click(form.findViewById(row));
        Ui.pick(form.getSupportFragmentManager(), label);
    }

    /** 创建页：学期学年、第3周、调课或代课，然后到课表 */
    private CourseTableActivity chooseClasses(TiaoKeShenQingActivity tiaoKe, String kind) {
        // The type dialog belongs to the child fragment manager of the fragment in this container,
        // so that fragment is taken before the dialog opens.
        Fragment create = tiaoKe.getSupportFragmentManager().findFragmentById(R.id.fl_shenpi_container);
        pick(tiaoKe, tiaoKe.findViewById(R.id.rl_tksq_tiaokebanji), TERM);
        pick(tiaoKe, tiaoKe.findViewById(R.id.rl_tksq_tiaokezhoushu), "第3周");
        Ui.click(tiaoKe.findViewById(R.id.rl_tksq_tiaokeleixing));
        Ui.pick(create.getChildFragmentManager(), kind);
        Ui.click(tiaoKe.findViewById(R.id.tv_tksq_comment));
        return Ui.open(CourseTableActivity.class, Ui.nextStarted(tiaoKe));
    }

    private TiaoKeShenQingActivity openTiaoKe(String process) {
        return Ui.open(TiaoKeShenQingActivity.class, new Intent(app, TiaoKeShenQingActivity.class)
                .putExtra("process", process).putExtra("processType", "notice"));
    }

    private RecyclerView listOf(TiaoKeShenQingActivity activity) {
        // Several fragments can hold a list; the visible one is the first that is not hidden and
        // has a view containing rv_list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null && f.getView().findViewById(R.id.rv_list) != null) {
                return f.getView().findViewById(R.id.rv_list);
            }
        }
        throw new AssertionError("no list shown");
    }

    /** 启动流程页：第一行预填了默认执行人，直接提交 */
    private void startWithDefaultExecutor(Intent startIntent) {
        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        final ListView nodes = start.findViewById(R.id.lv_task);
        // Waits until the first node row shows the prefilled default executor, so submitting needs
        // no manual choice.
        Ui.waitFor(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() > 0
                && Ui.contains(nodes.getAdapter().getView(0, null, nodes), "陈静"));
        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        // Success is confirmed both by the screen finishing and by its toast.
        assertEquals("启动流程成功", Ui.lastToast());
    }

    /** 课表的第 position 格（位置 0 是表头） */
    private View cell(RecyclerView grid, int position) {
        // RecyclerView only binds holders for laid-out positions, so the grid is measured at 1080
        // wide and up to 8000 tall to lay out all 31 items; otherwise
        // findViewHolderForAdapterPosition could return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, 8000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private String cellText(RecyclerView grid, int position) {
        View v = cell(grid, position);
        // Course cells use tv_course_name, and session labels use tv_num.
        TextView text = v.findViewById(R.id.tv_course_name) != null ? v.findViewById(R.id.tv_course_name) : v.findViewById(R.id.tv_num);
        return text.getText().toString();
    }

    private String reportUrl(ChengJiChaXunActivity form) {
        // Settles first so the report fragment is added and its WebView has been handed a URL.
        Ui.settle();
        Fragment report = form.getSupportFragmentManager().findFragmentByTag("chengJiChaXunFragment");
        WebView web = report.getView().findViewById(R.id.web_chengjichaxun);
        // The report page needs JavaScript, so the WebView must have it switched on.
        assertTrue(web.getSettings().getJavaScriptEnabled());
        return shadowOf(web).getLastLoadedUrl();
    }

    /** 像 WebView 一样经代理取回报表页 */
    private String fetch(String url) throws IOException {
        // Any status other than 200 fails before the body is read.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            // The loop stops when read returns 0 or -1 at end of stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            // Decodes the bytes only once they are all collected, so a multibyte character split
            // across two buffers still decodes correctly.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    // 用 app 自己的接口准备数据

    private String createSwap(String lessonId) {
        Map<String, Object> form = new HashMap<>();
        form.put("classScheduleId", lessonId);
        // Target weekday 2 and session 5; these values only need to make a valid swap record.
        form.put("aimWeekNum", 2);
        form.put("aimSessionNum", 5);
        form.put("aimChanClassroomId", "1");
        form.put("aimChanClassroomName", "A101");
        form.put("exchangeType", "TEMP");
        form.put("_username_", Constant._USERNAME_);
        // The create call returns the new application's id in its rows field.
        return Ui.retrofit().create(JiaoWuApiService.class).createTiaoKeDaiKe(form).toBlocking().single().getRows();
    }

    private String createSubstitute(String lessonId, String teacher) {
        Map<String, Object> form = new HashMap<>();
        form.put("classScheduleId", lessonId);
        // A record with aimTeacherId and no target cell is a substitute; otherwise it goes through
        // the same create call.
        form.put("aimTeacherId", teacher);
        form.put("exchangeType", "TEMP");
        form.put("_username_", Constant._USERNAME_);
        return Ui.retrofit().create(JiaoWuApiService.class).createTiaoKeDaiKe(form).toBlocking().single().getRows();
    }

    private void start(String module, String defKey, String id) {
        // Starts the given module's workflow at usertask1, assigned to the same account the start
        // screen offers as default executor.
        Workflow.start("tmjx-jw-rest", module, id, defKey, "usertask1", "chenjing");
    }
}
