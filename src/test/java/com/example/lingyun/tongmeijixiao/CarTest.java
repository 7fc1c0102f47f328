/*
 * Exercises the car-request screens end to end against a StubServer started for each test, with
 * the applicant signed in. Tests drive the real activities by clicking views and building the next
 * screen from the intent that was started. They then check both what the screens show and the
 * records and workflow tasks in server.store(). Helpers at the end seed data through the app's own
 * Retrofit service and through Workflow, so a test can begin at a draft, at an in-approval request
 * or at a passed one.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectMoreActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.YongCheApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 用车：新建、编辑草稿、管理、审批、领取与归还 */
@RunWith(RobolectricTestRunner.class)
public class CarTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Every test starts as the applicant; the approval tests switch users later with
        // signedInAs.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void requestACarAndStartTheProcess() {
        // openCar(null) sends no processType extra, and the create tab is then picked by its radio
        // button.
        YongCheGuanLiActivity guanLi = openCar(null);
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_create));
        fillCar(guanLi, "13800000000");
        // 随行人员从部门树里多选
        Ui.click(guanLi.findViewById(R.id.rl_suixingrenyuan));
        // The person picker is built from the exact intent the form started, so it receives the
        // same extras.
        Intent pickIntent = Ui.nextStarted(guanLi);
        PersonSelectMoreActivity pick = Ui.open(PersonSelectMoreActivity.class, pickIntent);
        ListView people = pick.findViewById(R.id.lv_person_select);
        // Rows are tapped in tree order, outer levels first, ending with the two people selected.
        Ui.tapRow(people, "示范职业技术学院");
        Ui.tapRow(people, "信息工程系");
        Ui.tapRow(people, "李华");
        Ui.tapRow(people, "张伟");
        Ui.click(pick.findViewById(R.id.tv_select_user_done));
        assertTrue(pick.isFinishing());
        // The picker's result intent is handed back with request code 1; after that, the
        // companions field must hold both names joined by a comma.
        shadowOf(guanLi).receiveResult(pickIntent, 1, shadowOf(pick).getResultIntent());
        assertEquals("李华,张伟", Ui.text(guanLi, R.id.edt_ycgl_suixingrenyuan));

        Ui.click(guanLi.findViewById(R.id.tv_ycgl_comment));
        Intent startIntent = Ui.nextStarted(guanLi);
        assertEquals("carApplyProcess", startIntent.getStringExtra("defkey"));
        // Submitting saves the request first: the record already exists with status UNSTART and
        // carStatus 0 before any process is started.
        Store.Record record = server.store().record("car-apply", startIntent.getStringExtra("applyId"));
        assertEquals("UNSTART", record.status);
        assertEquals("市教育局", record.get("destination"));
        assertEquals("李华,张伟", record.get("entourage"));
        assertEquals(0, record.get("carStatus"));
        // 第一节点带出默认执行人，直接提交
        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        // Only after the start screen closes does the record move to DOING, with the current task
        // at usertask1 and assigned to the first approver.
        assertEquals("DOING", record.status);
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask1", task.taskKey);
        assertEquals("lihua", task.assignee);
    }

    @Test
    public void editADraftAndStartIt() {
        // The draft is seeded through the API with times that carry seconds, and the edit screen
        // must show them to the minute.
        String id = createCar("13800000000");
        final YongCheEditActivity edit = Ui.open(YongCheEditActivity.class,
                new Intent(app, YongCheEditActivity.class).putExtra("id", id));
        // The destination field holding the stored value marks that the draft has loaded; the
        // other fields are checked only after that.
        Ui.waitFor(() -> "市教育局".equals(Ui.text(edit, R.id.edt_ycgl_ycgl_mudidi)));
        assertEquals("2026-12-18 08:00", Ui.text(edit, R.id.tv_ycgl_kaishiriqi));
        assertEquals("李华", Ui.text(edit, R.id.edt_ycgl_suixingrenyuan));
        ((EditText) edit.findViewById(R.id.edt_ycgl_ycgl_mudidi)).setText("省实训基地");
        // Starting from the edit screen saves the changed destination and closes the edit screen.
        // The start screen receives the record id as applyId and the module car-apply as path2.
        Ui.click(edit.findViewById(R.id.tv_start_process));
        Intent startIntent = Ui.nextStarted(edit);
        assertTrue(edit.isFinishing());
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        assertEquals(id, startIntent.getStringExtra("applyId"));
        assertEquals("car-apply", startIntent.getStringExtra("path2"));
        Store.Record record = server.store().record("car-apply", id);
        assertEquals("省实训基地", record.get("destination"));
        assertEquals("13800000000", record.get("creatorTel"));
    }

    @Test
    public void listDeleteADraftAndOpenOneWithHistory() {
        // One draft and one request past the first approval are seeded, so the manager tab lists
        // exactly two rows: one not started and one in approval.
        String draft = createCar("13800000000");
        String sent = createCar("13900000000");
        startCar(sent);
        approve("lihua", sent, "YES", "同意", "usertask2", "wangqiang");

        YongCheGuanLiActivity guanLi = openCar(null);
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_manager));
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Deleting the not-started row removes it from the list and its record from the store.
        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.delete));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().record("car-apply", draft));

        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(guanLi);
        // The in-approval row opens the detail with type MANAGER, and in that mode the
        // start-process button is hidden.
        assertEquals("MANAGER", detailIntent.getStringExtra("type"));
        final YongCheXiangQingActivity detail = Ui.open(YongCheXiangQingActivity.class, detailIntent);
        Ui.waitFor(() -> "市教育局".equals(Ui.text(detail, R.id.tv_ycxq_mudidi)));
        assertEquals("13900000000", Ui.text(detail, R.id.tv_ycxq_shenqingrendianhua));
        assertEquals("2026-12-18 17:00", Ui.text(detail, R.id.tv_ycxq_jiezhishijian));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_process).getVisibility());
        ((ViewPager) detail.findViewById(R.id.vp_YongCheGuanLi)).setCurrentItem(1);
        final ListView history = detail.findViewById(R.id.lv_spxq_cgsp);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 2);
        Ui.tapRow(history, "李华");
        Ui.tapRow(history, "王强");
    }

    @Test
    public void approverPassesItOnTheNextRejectsAndDoneListsIt() {
        // One request passes the first node, is rejected at the second and then shows on the first
        // approver's done tab.
        String id = createCar("13800000000");
        startCar(id);
        Store.Record record = server.store().record("car-apply", id);

        Ui.signedInAs("lihua");
        YongCheXiangQingActivity detail = openTodo();
        // The approval form is the third page of the detail pager.
        Fragment shenPi = Ui.page(detail, R.id.vp_YongCheGuanLi, 2);
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // Choosing agree fills the next executor with the second approver, who then holds the
        // current task.
        assertEquals("王强", ((TextView) shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren)).getText().toString());
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity first = detail;
        Ui.waitFor(() -> first.isFinishing());
        assertEquals("wangqiang", server.store().currentTask(record.processInsId).assignee);

        Ui.signedInAs("wangqiang");
        detail = openTodo();
        shenPi = Ui.page(detail, R.id.vp_YongCheGuanLi, 2);
        // Disagreeing, with a reason, at the last node leaves the record UNPASS.
        Ui.click(shenPi.getView().findViewById(R.id.rb_disagree));
        ((EditText) shenPi.getView().findViewById(R.id.edt_cggl_shenpiyijian)).setText("车辆不足");
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity second = detail;
        Ui.waitFor(() -> second.isFinishing());
        assertEquals("UNPASS", record.status);

        // 李华在已审里看到处理过的申请
        Ui.signedInAs("lihua");
        YongCheGuanLiActivity guanLi = openCar(null);
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_done));
        final RecyclerView done = Ui.shownList(guanLi);
        Ui.waitFor(() -> done.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(done, "已审批").findViewById(R.id.list_item));
        Intent doneIntent = Ui.nextStarted(guanLi);
        // A done row opens the detail with type DONE and passes the record id under the key id,
        // not applyId.
        assertEquals("DONE", doneIntent.getStringExtra("type"));
        assertEquals(id, doneIntent.getStringExtra("id"));
    }

    @Test
    public void carDeskHandsTheCarOutAndTakesItBack() {
        // The passed request must be the only row on the default pickup tab; the extra in-approval
        // request must not show there, or openDesk's one-row condition never holds.
        String id = passedCar();
        String doing = createCar("13900000000");
        startCar(doing);
        Store.Record record = server.store().record("car-apply", id);

        YongCheXiangQingActivity detail = openDesk();
        // The desk button moves carStatus from 0 to 1 on hand-out and then to 2 on return. Each
        // press closes the detail, so it is reopened to see the next state.
        assertEquals("确认借出", Ui.text(detail, R.id.tv_start_state));
        Ui.click(detail.findViewById(R.id.tv_start_state));
        final Activity out = detail;
        Ui.waitFor(() -> out.isFinishing());
        assertEquals(1, record.get("carStatus"));

        detail = openDesk();
        assertEquals("确认归还", Ui.text(detail, R.id.tv_start_state));
        Ui.click(detail.findViewById(R.id.tv_start_state));
        final Activity back = detail;
        Ui.waitFor(() -> back.isFinishing());
        assertEquals(2, record.get("carStatus"));

        detail = openDesk();
        // After the return there is no further step, so the button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_state).getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void phoneMustBeElevenDigitsStartingWithOne() {
        // With the form empty, the destination prompt comes first; the phone checks follow once
        // the other fields are filled.
        YongCheGuanLiActivity guanLi = openCar(null);
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_create));
        Ui.click(guanLi.findViewById(R.id.tv_ycgl_save));
        assertEquals("请填写出差目的地", Ui.lastToast());
        // A ten-digit number and an eleven-digit one starting with 2 both get the phone-format
        // prompt, and neither attempt stores a record.
        fillCar(guanLi, "1380000000");
        ((TextView) guanLi.findViewById(R.id.edt_ycgl_suixingrenyuan)).setText("李华");
        Ui.click(guanLi.findViewById(R.id.tv_ycgl_save));
        assertEquals("请填写正确格式的用车人电话", Ui.lastToast());
        ((EditText) guanLi.findViewById(R.id.edt_ycgl_shenqingrendianhua)).setText("23800000000");
        Ui.click(guanLi.findViewById(R.id.tv_ycgl_save));
        assertEquals("请填写正确格式的用车人电话", Ui.lastToast());
        Ui.settle();
        assertTrue(server.store().records("car-apply").isEmpty());

        ((EditText) guanLi.findViewById(R.id.edt_ycgl_shenqingrendianhua)).setText("13800000000");
        // With a valid number, saving only stores a draft: no next screen starts and the form is
        // cleared, including the phone field.
        Ui.click(guanLi.findViewById(R.id.tv_ycgl_save));
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        assertEquals("13800000000", server.store().records("car-apply").get(0).get("creatorTel"));
        assertNull(shadowOf(guanLi).getNextStartedActivity());
        assertEquals("", Ui.text(guanLi, R.id.edt_ycgl_shenqingrendianhua));
    }

    @Test
    public void aStaleDeskScreenCannotSkipAStep() {
        // Two detail screens are opened on the same passed request while carStatus is still 0.
        String id = passedCar();
        YongCheXiangQingActivity first = openDesk();
        final YongCheXiangQingActivity second = openDesk();
        Ui.click(first.findViewById(R.id.tv_start_state));
        Ui.waitFor(() -> first.isFinishing());
        // 第二个页面仍以为未借出，再点借出被拒，页面不关
        Ui.click(second.findViewById(R.id.tv_start_state));
        Ui.settle();
        assertFalse(second.isFinishing());
        // The stored carStatus stays at 1: the stale press neither repeats the hand-out nor moves
        // on to the return step.
        assertEquals(1, server.store().record("car-apply", id).get("carStatus"));
    }

    // ---- helpers ----

    private YongCheGuanLiActivity openCar(String processType) {
        // processType is added only when one is given; openTodo passes task to reach the to-do
        // list.
        Intent intent = new Intent(app, YongCheGuanLiActivity.class);
        if (processType != null) {
            intent.putExtra("processType", processType);
        }
        return Ui.open(YongCheGuanLiActivity.class, intent);
    }

    /** 领取页（默认）里打开唯一一条已通过的申请，等详情载入 */
    private YongCheXiangQingActivity openDesk() {
        YongCheGuanLiActivity guanLi = openCar(null);
        final RecyclerView list = Ui.shownList(guanLi);
        // The list must hold exactly one row, so callers arrange a single passed request; that row
        // is found by the applicant's name.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(list, "张伟").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(guanLi);
        // Pickup rows open the detail with type LINGQU.
        assertEquals("LINGQU", intent.getStringExtra("type"));
        final YongCheXiangQingActivity detail = Ui.open(YongCheXiangQingActivity.class, intent);
        Ui.waitFor(() -> "市教育局".equals(Ui.text(detail, R.id.tv_ycxq_mudidi)));
        return detail;
    }

    /** 以当前用户打开待审列表的第一条 */
    private YongCheXiangQingActivity openTodo() {
        YongCheGuanLiActivity guanLi = openCar("task");
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The row is matched by its in-approval status text, so only requests now waiting on an
        // approver qualify.
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        return Ui.open(YongCheXiangQingActivity.class, Ui.nextStarted(guanLi));
    }

    /** 填目的地、外出与回归时间（选择器默认的当前时间）、电话和事由 */
    private void fillCar(YongCheGuanLiActivity a, String phone) {
        ((EditText) a.findViewById(R.id.edt_ycgl_ycgl_mudidi)).setText("市教育局");
        Ui.click(a.findViewById(R.id.rl_ycgl_kaishiriqi));
        // The confirm button is looked up in the newest dialog, so each picker is confirmed before
        // the next field opens another.
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        Ui.click(a.findViewById(R.id.rl_ycgl_jiezhiriqi));
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        ((EditText) a.findViewById(R.id.edt_ycgl_shenqingrendianhua)).setText(phone);
        ((EditText) a.findViewById(R.id.edt_ycgl_yongcheshiyou)).setText("参加会议");
    }

    // 用 app 自己的接口准备数据

    private String createCar(String phone) {
        Map<String, Object> form = new HashMap<>();
        // _username_ is taken from Constant._USERNAME_ at call time rather than written into the
        // map as a fixed value.
        form.put("_username_", Constant._USERNAME_);
        form.put("destination", "市教育局");
        form.put("entourage", "李华");
        form.put("estimateOutDate", "2026-12-18 08:00:00");
        form.put("estimateBackDate", "2026-12-18 17:00:00");
        form.put("creatorTel", phone);
        form.put("reason", "参加会议");
        // toBlocking().single() waits on this thread for the one response, so the record exists
        // before the test goes on. The returned id is the record's key in the store.
        return Ui.retrofit().create(YongCheApiService.class).createYongChe(form).toBlocking().single().getId();
    }

    private void startCar(String id) {
        // Starts carApplyProcess for the record, with usertask1 assigned to the first approver.
        Workflow.start("tmjx-oa-rest", "car-apply", id, "carApplyProcess", "usertask1", "lihua");
    }

    private String passedCar() {
        String id = createCar("13800000000");
        startCar(id);
        // Two YES approvals take the request through both nodes. The second passes no next node or
        // executor, and the record must end at PASS.
        approve("lihua", id, "YES", "同意", "usertask2", "wangqiang");
        approve("wangqiang", id, "YES", "同意", null, null);
        assertEquals("PASS", server.store().record("car-apply", id).status);
        return id;
    }

    private void approve(String approver, String id, String status, String advice, String node, String executor) {
        Workflow.approve(server.store(), "tmjx-oa-rest", "car-apply", id, approver, status, advice, node, executor);
    }
}
