/*
 * Robolectric tests drive the leave screens end to end against a stub server that is started fresh
 * for each test. They cover applying and starting the approval process, drafts with attachments
 * and editing, the management list with deletion and details, approving, rejecting and handing on,
 * and the handled list. Each test signs in as a user, opens activities with hand-built intents and
 * forwards activity results by hand, because Robolectric does not pass results between activities.
 * Assertions read the server's store directly, and helpers seed data through the app's own
 * Retrofit API and a workflow helper instead of the UI.
 */
package com.example.lingyun.tongmeijixiao;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.QingJiaApiService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 请假：新建、暂存与编辑、管理、审批、已审 */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /**
     * Replaced in every setUp; a test that stops it must assign a fresh one so that tearDown has a
     * running server to stop.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Attachment downloads are written to the public Downloads directory, which needs this
        // permission under Robolectric.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Each test starts as the applicant; approval tests switch users before opening the to-do
        // list.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void applyForLeaveAndStartTheProcess() {
        // A null process type opens the screen without a processType extra, which lands on the
        // form for a new request.
        QingJiaGuanLiActivity guanLi = openLeave(null);
        fillLeave(guanLi, "事假", "1");
        // Submitting does not start the process on its own: the record is saved as UNSTART and the
        // next intent carries its id as applyId.
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_comment));
        Intent startIntent = Ui.nextStarted(guanLi);
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        Store.Record record = server.store().record("leave-apply", startIntent.getStringExtra("applyId"));
        assertEquals("UNSTART", record.status);
        assertEquals("家中有事", record.get("reason"));

        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        Ui.click(start.findViewById(R.id.rl_process_zhongceng));
        // Answering not middle management and then more than three days selects the route whose
        // first row is usertask6.
        Ui.pick(start.getSupportFragmentManager(), "否");
        Ui.click(start.findViewById(R.id.rl_process_santian));
        Ui.pick(start.getSupportFragmentManager(), "是");
        // 第一行（usertask6）的执行人从部门树里选
        Ui.tapRow((ListView) start.findViewById(R.id.lv_task), "");
        Intent personIntent = Ui.nextStarted(start);
        PersonSelectActivity person = Ui.open(PersonSelectActivity.class, personIntent);
        ListView people = person.findViewById(R.id.lv_person_select);
        Ui.tapRow(people, "示范职业技术学院");
        Ui.tapRow(people, "信息工程系");
        Ui.tapRow(people, "李华");
        // Choosing a person, not a department, ends the selector, so it must be finishing before
        // its result is read.
        assertTrue(person.isFinishing());
        // Request code 1 is the one the start screen expects for the executor it asked for.
        shadowOf(start).receiveResult(personIntent, 1, shadowOf(person).getResultIntent());

        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        // Submitting moves the record from UNSTART to DOING, and the first task goes to the person
        // picked in the tree.
        assertEquals("DOING", record.status);
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask6", task.taskKey);
        assertEquals("lihua", task.assignee);
    }

    @Test
    public void saveDraftWithAttachmentThenEditIt() throws IOException {
        QingJiaGuanLiActivity guanLi = openLeave(null);
        fillLeave(guanLi, "事假", "2");
        Fragment create = guanLi.getSupportFragmentManager().findFragmentById(R.id.fl_shenpi_container);
        // The add button lives in the creation fragment's view, so it is found there and not on
        // the activity.
        attachPhoto(guanLi, create.getView().findViewById(R.id.iv_qjgl_add_accessory), "note.png");
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_save));
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        Store.Record record = server.store().records("leave-apply").get(0);
        assertEquals("UNSTART", record.status);
        // The draft holds exactly the one uploaded photo, under the leave-attachment kind keyed by
        // the record id.
        assertEquals(1, server.store().files("leave-attachment", record.id).size());

        final QingJiaEditActivity edit = Ui.open(QingJiaEditActivity.class,
                new Intent(app, QingJiaEditActivity.class).putExtra("id", record.id));
        // The edit screen loads the record asynchronously, so the type text is the signal that the
        // form is filled.
        Ui.waitFor(() -> "事假".equals(Ui.text(edit, R.id.tv_qjgl_qingjialeixing)));
        assertEquals("2", Ui.text(edit, R.id.edt_qjgl_qingjiatianshu));
        final ListView attachments = edit.findViewById(R.id.rl_accessory_information);
        assertEquals(1, attachments.getAdapter().getCount());
        // 删掉旧附件，换一张新的，改事由后保存
        attachments.getAdapter().getView(0, null, attachments).findViewById(R.id.iv_fujian_more).performClick();
        Ui.waitFor(() -> attachments.getAdapter().getCount() == 0);
        attachPhoto(edit, edit.findViewById(R.id.iv_qjgl_add_accessory), "new.png");
        ((EditText) edit.findViewById(R.id.edt_qjgl_qingjiashiyou)).setText("看病");
        Ui.click(edit.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> edit.isFinishing());
        assertEquals("编辑成功~", Ui.lastToast());
        assertEquals("看病", record.get("reason"));
        // The leave type is left untouched by the edit, so its stored id must survive the save.
        assertEquals("1", record.get("leaveTypeId"));
        assertEquals("new.png", server.store().files("leave-attachment", record.id).get(0).filename);
        // Together with the size check below, this proves the old file was removed on the server
        // and not just hidden in the list.
        assertEquals(1, server.store().files("leave-attachment", record.id).size());
    }

    @Test
    public void listDeleteDraftAndOpenDetailsWithHistory() throws IOException {
        // Three records are created in order; only the third is started and approved, leaving two
        // unstarted drafts.
        String draft = createLeave("事假", "草稿");
        String second = createLeave("事假", "草稿二");
        String sent = createLeave("事假", "已提交");
        startLeave(sent, "usertask8", "lihua");
        // A null next node and executor end the process after this approval, which is why its row
        // later shows as passed.
        approve("lihua", sent, "YES", "同意", null, null);

        // The notice type lists all of the applicant's requests, so all three records appear.
        QingJiaGuanLiActivity guanLi = openLeave("notice");
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // 两条草稿左滑出删除，先后点下，不等回复
        Ui.recyclerRow(list, "未启动");
        // The names assume children 1 and 2 hold the second draft and the first draft, with the
        // approved record at 0.
        View deleteSecond = list.getChildAt(1).findViewById(R.id.delete);
        View deleteDraft = list.getChildAt(2).findViewById(R.id.delete);
        // Both deletes are fired back to back, so the test checks that two requests in flight both
        // reach the server.
        deleteSecond.performClick();
        deleteDraft.performClick();
        Ui.waitFor(() -> server.store().record("leave-apply", draft) == null && server.store().record("leave-apply", second) == null);
        Ui.settle();
        // After both drafts are gone only the approved record remains in the adapter.
        assertEquals(1, list.getAdapter().getItemCount());

        Ui.click(Ui.recyclerRow(list, "已通过").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(guanLi);
        // Rows opened from the notice list are marked MANAGER, which hides the start-process
        // button checked below.
        assertEquals("MANAGER", detailIntent.getStringExtra("type"));
        final QingJiaXiangQingActivity detail = Ui.open(QingJiaXiangQingActivity.class, detailIntent);
        Ui.waitFor(() -> "已提交".equals(Ui.text(detail, R.id.tv_qjxq_qingjiashiyou)));
        assertEquals("1", Ui.text(detail, R.id.tv_qjxq_qingjiatianshu));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_process).getVisibility());
        // 附件下载到 Download/tmjx
        final ListView attachments = detail.findViewById(R.id.rl_accessory_information);
        Ui.waitFor(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 1);
        Ui.tapRow(attachments, "proof.png");
        final File downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "tmjx/proof.png");
        // Four bytes matches the proof.png that createLeave uploads, so the download completed in
        // full.
        Ui.waitFor(() -> downloaded.exists() && downloaded.length() == 4);
        // 审批详情：发起申请、李华同意、审批结束
        ((ViewPager) detail.findViewById(R.id.vp_QingJiaGuanLi)).setCurrentItem(1);
        final ListView history = detail.findViewById(R.id.lv_spxq_cgsp);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 2);
        Ui.tapRow(history, "李华");
        Ui.tapRow(history, "审批意见：同意");
    }

    @Test
    public void approverApprovesThenLastNodePasses() {
        // The record is started at usertask6 so that approval leads to a further node with a
        // default executor.
        String id = createLeave("事假", "家中有事");
        startLeave(id, "usertask6", "lihua");
        Store.Record record = server.store().record("leave-apply", id);

        Ui.signedInAs("lihua");
        QingJiaXiangQingActivity detail = openTodo();
        // Page 2 of the detail pager is the approval fragment; all controls below are looked up in
        // its view.
        Fragment shenPi = Ui.page(detail, R.id.vp_QingJiaGuanLi, 2);
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // 点击签名：换成自己的签名图
        Ui.click(shenPi.getView().findViewById(R.id.tv_dianjiqianming));
        final View signature = shenPi.getView().findViewById(R.id.iv_dianjiqianming);
        Ui.waitFor(() -> signature.getVisibility() == View.VISIBLE);
        // 下一节点默认带出 usertask7 和王强
        assertEquals("王强", ((android.widget.TextView) shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren)).getText().toString());
        ((EditText) shenPi.getView().findViewById(R.id.edt_cggl_shenpiyijian)).setText("同意");
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity closing = detail;
        Ui.waitFor(() -> closing.isFinishing());
        // After the first approval the current task belongs to the second approver.
        assertEquals("wangqiang", server.store().currentTask(record.processInsId).assignee);

        Ui.signedInAs("wangqiang");
        detail = openTodo();
        shenPi = Ui.page(detail, R.id.vp_QingJiaGuanLi, 2);
        // 转办要先选执行人
        Ui.click(shenPi.getView().findViewById(R.id.rb_exchange));
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        // Choosing hand-on without an executor is refused on the client, so nothing is sent and
        // the screen stays open.
        assertEquals("请选择审批执行人", Ui.lastToast());
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // 最后一个节点：没有下一节点
        assertEquals(View.GONE, shenPi.getView().findViewById(R.id.rl_shenpi_shenpibumen).getVisibility());
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity last = detail;
        Ui.waitFor(() -> last.isFinishing());
        assertEquals("PASS", record.status);
        // The history holds the two approval steps of this process.
        assertEquals(2, server.store().history(record.processInsId).size());
    }

    @Test
    public void approverRejectsOrHandsOn() {
        String rejected = createLeave("事假", "驳回");
        // Both records wait on the same approver, so the to-do list contains two rows in an order
        // the test does not fix.
        startLeave(rejected, "usertask8", "lihua");
        String handed = createLeave("事假", "转办");
        startLeave(handed, "usertask8", "lihua");

        Ui.signedInAs("lihua");
        QingJiaXiangQingActivity detail = openTodo();
        // The id of the record opened first decides which action it gets, so each record ends up
        // rejected or handed on exactly once.
        String first = detail.getIntent().getStringExtra("id");
        Fragment shenPi = Ui.page(detail, R.id.vp_QingJiaGuanLi, 2);
        if (first.equals(rejected)) {
            Ui.click(shenPi.getView().findViewById(R.id.rb_disagree));
            Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        } else {
            handOn(detail, shenPi);
        }
        final Activity a = detail;
        Ui.waitFor(() -> a.isFinishing());

        // The first record has left this approver's list, so openTodo now opens the other one.
        detail = openTodo();
        shenPi = Ui.page(detail, R.id.vp_QingJiaGuanLi, 2);
        if (first.equals(rejected)) {
            handOn(detail, shenPi);
        } else {
            Ui.click(shenPi.getView().findViewById(R.id.rb_disagree));
            Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        }
        final Activity b = detail;
        Ui.waitFor(() -> b.isFinishing());

        // Rejecting ends the request as UNPASS, while handing on keeps it DOING with a new
        // assignee.
        assertEquals("UNPASS", server.store().record("leave-apply", rejected).status);
        Store.Record moved = server.store().record("leave-apply", handed);
        assertEquals("DOING", moved.status);
        assertEquals("wangqiang", server.store().currentTask(moved.processInsId).assignee);
        // 申请人在管理里看到“未通过”
        Ui.signedInAs("zhangwei");
        final RecyclerView list = Ui.shownList(openLeave("notice"));
        // The applicant's notice list shows both records, and one of them carries the failed
        // status.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2 && Ui.recyclerRow(list, "未通过") != null);
    }

    @Test
    public void handledRequestsShowUnderDone() {
        String id = createLeave("事假", "家中有事");
        startLeave(id, "usertask8", "lihua");
        approve("lihua", id, "YES", "同意", null, null);

        Ui.signedInAs("lihua");
        QingJiaGuanLiActivity guanLi = openLeave(null);
        // The done button switches the list to requests this user has already handled.
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_done));
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(list, "已审批").findViewById(R.id.list_item));
        Intent detail = Ui.nextStarted(guanLi);
        // Rows opened from the done list carry the type DONE along with the record id.
        assertEquals("DONE", detail.getStringExtra("type"));
        assertEquals(id, detail.getStringExtra("id"));
    }

    // ---- rules and error paths ----

    @Test
    public void photoRules() {
        QingJiaGuanLiActivity guanLi = openLeave(null);
        fillLeave(guanLi, "婚假", "3");
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_save));
        // Marriage leave needs proof whatever the day count, so saving without an attachment is
        // refused.
        assertEquals("婚假请上传相关证明", Ui.lastToast());
        fillLeave(guanLi, "病假", "3");
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_save));
        // Sick leave of three days needs proof; the rule applies above two days.
        assertEquals("病假大于两天请上传相关证明", Ui.lastToast());
        Ui.settle();
        // Neither refused save reached the server.
        assertTrue(server.store().records("leave-apply").isEmpty());
        ((EditText) guanLi.findViewById(R.id.edt_qjgl_qingjiatianshu)).setText("2");
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_save));
        Ui.waitFor(() -> server.store().records("leave-apply").size() == 1);
    }

    @Test
    public void editingAMarriageLeaveKeepsItsProof() {
        // createLeave always uploads proof.png, so this marriage leave already has its proof on
        // the server.
        String id = createLeave("婚假", "结婚");
        final QingJiaEditActivity edit = Ui.open(QingJiaEditActivity.class,
                new Intent(app, QingJiaEditActivity.class).putExtra("id", id));
        Ui.waitFor(() -> "婚假".equals(Ui.text(edit, R.id.tv_qjgl_qingjialeixing)));
        final ListView attachments = edit.findViewById(R.id.rl_accessory_information);
        Ui.waitFor(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 1);
        ((EditText) edit.findViewById(R.id.edt_qjgl_qingjiashiyou)).setText("婚礼");
        Ui.click(edit.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> edit.isFinishing());
        // The edit saves the new reason and keeps the existing attachment, so the proof rule is
        // met without a new upload.
        assertEquals("婚礼", server.store().record("leave-apply", id).get("reason"));
        assertEquals(1, server.store().files("leave-attachment", id).size());
    }

    @Test
    public void missingFieldsAndNoServerKeepTheForm() {
        QingJiaGuanLiActivity guanLi = openLeave(null);
        // With nothing filled in, the first check to fail is the leave type.
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_comment));
        assertEquals("请选择请假类型", Ui.lastToast());
        fillLeave(guanLi, "事假", "1");
        // With the server down the submit fails, so no next activity is started and the form keeps
        // what was typed.
        server.stop();
        Ui.click(guanLi.findViewById(R.id.tv_qjgl_comment));
        Ui.settle();
        assertNull(shadowOf(guanLi).getNextStartedActivity());
        assertEquals("家中有事", Ui.text(guanLi, R.id.edt_qjgl_qingjiashiyou));
        // Restarted so that tearDown stops a running server instead of the one stopped above.
        server = StandIn.start();
    }

    @Test
    public void startProcessNeedsTheAnswersAndAnExecutor() {
        String id = createLeave("事假", "家中有事");
        // These extras give the start screen the process key, the record id and the two service
        // path parts it submits to.
        StartProcessActivity start = Ui.open(StartProcessActivity.class, new Intent(app, StartProcessActivity.class)
                .putExtra("defkey", "leaveApplyProcess").putExtra("applyId", id)
                .putExtra("path", "tmjx-oa-rest").putExtra("path2", "leave-apply"));
        Ui.click(start.findViewById(R.id.submit_publish));
        // The checks run in a fixed order: middle management, then principal post for a yes
        // answer, or more than three days for a no.
        assertEquals("请选择是否为中层领导 ", Ui.lastToast());
        Ui.click(start.findViewById(R.id.rl_process_zhongceng));
        Ui.pick(start.getSupportFragmentManager(), "是");
        Ui.click(start.findViewById(R.id.submit_publish));
        assertEquals("请选择是否为正职", Ui.lastToast());
        // 改答“不是中层”：要回答是否大于三天；三天以内走 usertask8，它不是第一行，没有预填执行人
        Ui.click(start.findViewById(R.id.rl_process_zhongceng));
        Ui.pick(start.getSupportFragmentManager(), "否");
        Ui.click(start.findViewById(R.id.submit_publish));
        assertEquals("请选择是请假是否大于三天", Ui.lastToast());
        Ui.click(start.findViewById(R.id.rl_process_santian));
        Ui.pick(start.getSupportFragmentManager(), "否");
        Ui.click(start.findViewById(R.id.submit_publish));
        // The expected message takes the node name from the store's process definition instead of
        // repeating it.
        assertEquals("请选择 " + server.store().processDefs.get("leaveApplyProcess").node("usertask8").name + " 的执行人", Ui.lastToast());
        // None of the refused submits started the process.
        assertEquals("UNSTART", server.store().record("leave-apply", id).status);
    }

    // ---- helpers ----

    private QingJiaGuanLiActivity openLeave(String processType) {
        // A processType of notice opens the applicant's list and task opens the approver's to-do
        // list.
        Intent intent = new Intent(app, QingJiaGuanLiActivity.class);
        if (processType != null) {
            intent.putExtra("processType", processType);
        }
        return Ui.open(QingJiaGuanLiActivity.class, intent);
    }

    /** 以当前用户打开待审列表的第一条 */
    private QingJiaXiangQingActivity openTodo() {
        QingJiaGuanLiActivity guanLi = openLeave("task");
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Only rows still awaiting approval are opened, so a record already handled by this user
        // is never picked.
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        return Ui.open(QingJiaXiangQingActivity.class, Ui.nextStarted(guanLi));
    }

    /**
     * Handing on needs an executor: the executor row starts a picker, and its result is fed back
     * with request code 1 and name and nameId extras.
     */
    private void handOn(QingJiaXiangQingActivity detail, Fragment shenPi) {
        Ui.click(shenPi.getView().findViewById(R.id.rb_exchange));
        Ui.click(shenPi.getView().findViewById(R.id.rl_shenpi_zhixingren));
        Intent pick = Ui.nextStarted(detail);
        Intent result = new Intent().putExtra("name", "王强").putExtra("nameId", "wangqiang");
        shadowOf(detail).receiveResult(pick, 1, result);
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
    }

    private void fillLeave(QingJiaGuanLiActivity a, String type, String days) {
        // The type picker is a child of the creation fragment, so it is found through that
        // fragment's child manager.
        Fragment create = a.getSupportFragmentManager().findFragmentById(R.id.fl_shenpi_container);
        Ui.click(a.findViewById(R.id.rl_qjgl_qingjialeixing));
        Ui.pick(create.getChildFragmentManager(), type);
        Ui.click(a.findViewById(R.id.rl_qjgl_kaishiriqi));
        // Both dates are set by confirming the picker without changing it, so the start and end
        // dates are the same default.
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        Ui.click(a.findViewById(R.id.rl_qjgl_jiezhiriqi));
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        ((EditText) a.findViewById(R.id.edt_qjgl_qingjiatianshu)).setText(days);
        ((EditText) a.findViewById(R.id.edt_qjgl_kechenganpai)).setText("王老师代课");
        ((EditText) a.findViewById(R.id.edt_qjgl_qingjiashiyou)).setText("家中有事");
    }

    /** 点添加附件，相册里选一张图，等上传完 */
    private void attachPhoto(Activity activity, View add, String name) throws IOException {
        // The count covers every stored file, so one upload is detected by the total growing by
        // one.
        final int before = server.store().files.size();
        File photo = new File(app.getCacheDir(), name);
        // A three-byte file in the cache is enough content for an image pick and upload.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        Ui.click(add);
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The picked file's Uri comes back with RESULT_OK, as a gallery would return it, and
        // triggers the upload.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Ui.waitFor(() -> server.store().files.size() == before + 1);
        Ui.settle();
    }

    // 用 app 自己的接口准备数据

    private String createLeave(String type, String reason) {
        // Records are created for whichever user is signed in, so callers must switch users after
        // seeding.
        String user = Constant._USERNAME_;
        okhttp3.RequestBody name = okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), user);
        okhttp3.MultipartBody.Part file = okhttp3.MultipartBody.Part.createFormData("attachment", "proof.png",
                okhttp3.RequestBody.create(okhttp3.MediaType.parse("multipart/form-data"), new byte[]{9, 8, 7, 6}));
        // The attachment is uploaded first because the create call links files by id through the
        // fileIds parameter.
        String fileId = Ui.retrofit().create(QingJiaApiService.class).upLoadQingJiaFuJian(name, file).toBlocking().single().getId();
        String url = "http://203.0.113.10:5002/tmjx-oa-rest/leave-apply/create?_username_=" + user
                + "&leaveType=" + type + "&startDate=2026-12-18 08:00:00&endDate=2026-12-18 17:00:00&leaveDays=1"
                + "&courseArrangement=调课&reason=" + reason + "&fileIds=" + fileId;
        // Blocking on the call returns the new record's id; the record starts as an unstarted
        // draft of one day.
        return Ui.retrofit().create(QingJiaApiService.class).creatQingJia(url).toBlocking().single().getId();
    }

    private void startLeave(String id, String node, String executor) {
        // Starts the leave process with the given first node and executor, skipping the start
        // screen.
        Workflow.start("tmjx-oa-rest", "leave-apply", id, "leaveApplyProcess", node, executor);
    }

    private void approve(String approver, String id, String status, String advice, String node, String executor) {
        // A null node and executor pass no next node, which finishes the process when the approval
        // is YES.
        Workflow.approve(server.store(), "tmjx-oa-rest", "leave-apply", id, approver, status, advice, node, executor);
    }
}
