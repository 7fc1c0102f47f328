/*
 * Runs the asset scrap flow under Robolectric against a StubServer: creating a request, drafts,
 * the request lists, multi-step approval and the handled list. Tests either drive the screens or
 * prepare data through the app's own Retrofit services and Workflow, then assert on records and
 * tasks in the server's store. A scrap record is UNSTART until its process starts, and DOING
 * afterwards, and it ends UNPASS when the last node rejects. Each task has a node key and an
 * assignee, and tests act as that assignee by switching the sign-in with Ui.signedInAs.
 * ZiChanBaoSunActivity chooses its starting list from the processType extra.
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

import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.apis.XiaoChanSheBeiApiService;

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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 资产报损：新建、暂存与编辑、我的与列表、审批（含鉴定节点）、已审 */
@RunWith(RobolectricTestRunner.class)
public class ScrapTest {
    /**
     * A new server is started before every test and stopped after it. Some tests assume the scrap
     * store starts empty and the asset store holds the assets looked up by code.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void applyToScrapAnAssetAndStartTheProcess() {
        // With no processType the screen opens on the new-request form.
        final ZiChanBaoSunActivity a = openScrap(null);
        assertEquals("资产报损-新建", Ui.text(a, R.id.tv_shenpi_titile));
        // Looking up by code fills model, quantity and original value from the matching asset.
        lookUp(a, "ZC2023001");
        assertEquals("联想 M720", Ui.text(a, R.id.edt_zcbs_xinghaoguige));
        assertEquals("1", Ui.text(a, R.id.edt_zcbs_shuliang));
        // The form shows the original value as 4500, while the record later stores it as the
        // Double 4500.0.
        assertEquals("4500", Ui.text(a, R.id.edt_zcbs_zichanyuanzhi));
        // 申报部门从部门树里选
        Ui.click(a.findViewById(R.id.rl_zcbs_shenbaodanwei));
        // The department tree opens as its own activity.
        Intent orgIntent = Ui.nextStarted(a);
        OrgSelectActivity org = Ui.open(OrgSelectActivity.class, orgIntent);
        ListView orgs = org.findViewById(R.id.lv_org_select);
        Ui.tapRow(orgs, "示范职业技术学院");
        Ui.tapRow(orgs, "校长办公室");
        // Picking a leaf finishes the selector, so its result intent is ready to hand back.
        assertTrue(org.isFinishing());
        // The result is delivered by hand with result code 1, as the real return would be.
        shadowOf(a).receiveResult(orgIntent, 1, shadowOf(org).getResultIntent());
        assertEquals("校长办公室", Ui.text(a, R.id.tv_zcbs_shenbaodanwei));
        ((EditText) a.findViewById(R.id.edt_zcbs_yizhiyongnianxian)).setText("3");
        ((EditText) a.findViewById(R.id.edt_zcbs_baosunyuanyin)).setText("主板烧坏");

        // Submit creates the record and starts StartProcessActivity, passing the record id,
        // process key and path as extras.
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        Intent startIntent = Ui.nextStarted(a);
        assertEquals("scrapProcess", startIntent.getStringExtra("defkey"));
        assertEquals("api-scrap", startIntent.getStringExtra("path2"));
        // The new record is found through the applyId extra the start intent carries.
        Store.Record record = server.store().record("api-scrap", startIntent.getStringExtra("applyId"));
        // The record exists, but its process has not started yet.
        assertEquals("UNSTART", record.status);
        assertEquals("校长办公室", record.get("org"));
        assertEquals("ZC2023001", record.get("code"));
        // yuanzhi is stored as a Double, and delta 0 requires exact equality.
        assertEquals(4500.0, (Double) record.get("yuanzhi"), 0);
        assertEquals("主板烧坏", record.get("reason"));
        // The form empties itself after the create.
        assertEquals("", Ui.text(a, R.id.edt_zcbs_zichanmingcheng));

        // 第一个节点的执行人已带出（李华），直接提交
        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        // The start screen fills in the first node's executor. Submitting before 李华 appears would
        // send no executor.
        Ui.waitFor(() -> Ui.contains(start.findViewById(R.id.lv_task), "李华"));
        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        assertEquals("DOING", record.status);
        // currentTask finds the active task from the record's process instance id.
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask1", task.taskKey);
        // The assignee is the login name lihua, while the screen showed the display name 李华.
        assertEquals("lihua", task.assignee);
    }

    @Test
    public void saveDraftThenEditAndSubmitIt() {
        ZiChanBaoSunActivity a = openScrap(null);
        // pickDepartment skips the selector screen and returns the name and id directly.
        lookUp(a, "ZC2023002");
        pickDepartment(a, "信息工程系", "130");
        ((EditText) a.findViewById(R.id.edt_zcbs_yizhiyongnianxian)).setText("5");
        ((EditText) a.findViewById(R.id.edt_zcbs_baosunyuanyin)).setText("灯泡老化");
        // tv_creat_save stores a draft without starting a process.
        Ui.click(a.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        // The scrap store starts empty, so the draft is record 0.
        Store.Record record = server.store().records("api-scrap").get(0);
        assertEquals("UNSTART", record.status);

        // 我的：草稿点开是编辑
        Ui.click(a.findViewById(R.id.rb_shenpi_manager));
        // The 我的 tab lists this user's requests. The wait is on the asset name, and the tap is on
        // the row showing the status 未启动.
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, "投影仪") != null);
        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.list_item));
        Intent editIntent = Ui.nextStarted(a);
        // A draft opens in the edit screen rather than the detail screen.
        assertEquals(ZiChanBaoSunEditActivity.class.getName(), editIntent.getComponent().getClassName());
        final ZiChanBaoSunEditActivity edit = Ui.open(ZiChanBaoSunEditActivity.class, editIntent);
        Ui.waitFor(() -> "灯泡老化".equals(Ui.text(edit, R.id.edt_zcbs_baosunyuanyin)));
        assertEquals("信息工程系", Ui.text(edit, R.id.tv_zcbs_shenbaodanwei));
        assertEquals("ZC2023002", Ui.text(edit, R.id.edt_zcbs_zichanbianhao));
        // The purchase date comes from the asset and is shown as a date only.
        assertEquals("2022-09-03", Ui.text(edit, R.id.tv_zcbs_gourushijian));
        ((EditText) edit.findViewById(R.id.edt_zcbs_baosunyuanyin)).setText("无法维修");
        // tv_start_process saves the edits and goes straight to process start, closing the edit
        // screen.
        Ui.click(edit.findViewById(R.id.tv_start_process));
        Intent startIntent = Ui.nextStarted(edit);
        assertTrue(edit.isFinishing());
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        // The start screen targets the same record, and the edited reason and life were saved to
        // it before that screen opened.
        assertEquals(record.id, startIntent.getStringExtra("applyId"));
        assertEquals("无法维修", record.get("reason"));
        assertEquals("5", record.get("life"));
    }

    @Test
    public void myRequestsDeleteOpenWithHistoryAndTheFullList() {
        // Data is made through the app's APIs: a draft, and a second request that is started and
        // approved once by lihua, which moves it to the jianding node for wangqiang.
        String draft = createScrap("ZC2023001", "草稿");
        String sent = createScrap("ZC2021007", "已提交");
        startScrap(sent);
        approve("lihua", sent, "同意报损", "jianding", "wangqiang");

        // processType notice opens on the user's own requests.
        ZiChanBaoSunActivity a = openScrap("notice");
        final RecyclerView list = Ui.shownList(a);
        // Both requests are listed: the draft and the one in approval.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // The draft is removed with the delete button of its swipe menu.
        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.delete));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().record("api-scrap", draft));

        // A request in approval opens the detail in MANAGER mode, keyed by the process instance id
        // in the taskId extra.
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(a);
        assertEquals("MANAGER", detailIntent.getStringExtra("type"));
        assertEquals(server.store().record("api-scrap", sent).processInsId, detailIntent.getStringExtra("taskId"));
        final ZiChanBaoSunXiangQingActivity detail = Ui.open(ZiChanBaoSunXiangQingActivity.class, detailIntent);
        // The sent request was created with reason 已提交, so this text marks that its data has
        // loaded.
        Ui.waitFor(() -> "已提交".equals(Ui.text(detail, R.id.tv_zcbs_baosunyuanyin)));
        assertEquals("张伟", Ui.text(detail, R.id.tv_zcbs_shenqingren));
        assertEquals("打印机", Ui.text(detail, R.id.tv_zcbs_zichanmingcheng));
        // The start-process button is hidden for a request already in approval.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_process_zcbs).getVisibility());
        ((ViewPager) detail.findViewById(R.id.vp_ZiChanBaoSun)).setCurrentItem(1);
        // Page 1 of the pager holds the approval history. The test waits for at least two rows,
        // then finds lihua's advice.
        final ListView history = detail.findViewById(R.id.lv_spxq_cgsp);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 2);
        Ui.tapRow(history, "审批意见：同意报损");

        // 列表：别人的申请也在
        Ui.signedInAs("lihua");
        // Signed in as lihua, the 列表 tab shows requests from all users, including zhangwei's.
        ZiChanBaoSunActivity all = openScrap(null);
        Ui.click(all.findViewById(R.id.rb_shenpi_list));
        final RecyclerView allList = Ui.shownList(all);
        Ui.waitFor(() -> Ui.recyclerRow(allList, "打印机") != null);
        Ui.click(Ui.recyclerRow(allList, "打印机").findViewById(R.id.list_item));
        Intent listIntent = Ui.nextStarted(all);
        // From the full list the detail opens in LIST mode, keyed by the record id instead of the
        // process id.
        assertEquals("LIST", listIntent.getStringExtra("type"));
        assertEquals(sent, listIntent.getStringExtra("id"));
    }

    @Test
    public void approveThenAppraiseWithoutAResultChoice() {
        // createScrap returns the record id, and startScrap assigns the first node usertask1 to
        // lihua.
        String id = createScrap("ZC2023001", "主板烧坏");
        startScrap(id);
        Store.Record record = server.store().record("api-scrap", id);

        Ui.signedInAs("lihua");
        ZiChanBaoSunXiangQingActivity detail = openTodo("资产管理员审核");
        // Page 2 of the pager holds the approval form.
        Fragment shenPi = Ui.page(detail, R.id.vp_ZiChanBaoSun, 2);
        // The manager node shows the approve/reject choice and prefills 王强 as the next executor.
        assertEquals(View.VISIBLE, shenPi.getView().findViewById(R.id.rl_sp_shenpijieguo).getVisibility());
        assertEquals("王强", ((TextView) shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren)).getText().toString());
        ((EditText) shenPi.getView().findViewById(R.id.edt_cggl_shenpiyijian)).setText("请鉴定");
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        // detail is reassigned later, so each wait captures an effectively final copy for its
        // lambda.
        final Activity first = detail;
        Ui.waitFor(() -> first.isFinishing());
        Store.Task task = server.store().currentTask(record.processInsId);
        // Approval moves the process to the jianding node, assigned to wangqiang.
        assertEquals("jianding", task.taskKey);
        assertEquals("wangqiang", task.assignee);

        // 鉴定节点不选审批结果，只填意见交给下一节点
        Ui.signedInAs("wangqiang");
        detail = openTodo("资产鉴定");
        shenPi = Ui.page(detail, R.id.vp_ZiChanBaoSun, 2);
        // The appraisal node hides the result choice, so submitting only passes advice on, with 李华
        // as the next executor.
        assertEquals(View.GONE, shenPi.getView().findViewById(R.id.rl_sp_shenpijieguo).getVisibility());
        assertEquals("李华", ((TextView) shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren)).getText().toString());
        ((EditText) shenPi.getView().findViewById(R.id.edt_cggl_shenpiyijian)).setText("确已损坏");
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity second = detail;
        Ui.waitFor(() -> second.isFinishing());
        task = server.store().currentTask(record.processInsId);
        // The process moves on to usertask2 for lihua.
        assertEquals("usertask2", task.taskKey);
        assertEquals("lihua", task.assignee);
        // The appraisal advice is the second entry in the process history.
        assertEquals("确已损坏", server.store().history(record.processInsId).get(1).advice);

        // 最后一个节点驳回
        Ui.signedInAs("lihua");
        detail = openTodo("分管校领导审批");
        shenPi = Ui.page(detail, R.id.vp_ZiChanBaoSun, 2);
        // rb_disagree rejects, and this path needs no advice text.
        Ui.click(shenPi.getView().findViewById(R.id.rb_disagree));
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity third = detail;
        Ui.waitFor(() -> third.isFinishing());
        // A rejection at the last node leaves the record UNPASS.
        assertEquals("UNPASS", record.status);
    }

    @Test
    public void handledRequestsShowUnderDone() {
        String id = createScrap("ZC2023001", "主板烧坏");
        startScrap(id);
        // After lihua's approval the request appears among the tasks lihua has handled.
        approve("lihua", id, "同意", "jianding", "wangqiang");

        Ui.signedInAs("lihua");
        ZiChanBaoSunActivity a = openScrap(null);
        // The 已办 tab lists the tasks the current user has handled, shown by node name.
        Ui.click(a.findViewById(R.id.rb_shenpi_done));
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, "资产管理员审核") != null);
        // The row is chosen by its status text 已审批.
        Ui.click(Ui.recyclerRow(list, "已审批").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(a);
        // Handled tasks open the detail in DONE mode with the record id.
        assertEquals("DONE", detailIntent.getStringExtra("type"));
        assertEquals(id, detailIntent.getStringExtra("id"));
        final ZiChanBaoSunXiangQingActivity detail = Ui.open(ZiChanBaoSunXiangQingActivity.class, detailIntent);
        Ui.waitFor(() -> "主板烧坏".equals(Ui.text(detail, R.id.tv_zcbs_baosunyuanyin)));
    }

    // ---- rules and error paths ----

    @Test
    public void formNeedsCodeDepartmentReasonAndLifeAndAKnownCode() {
        final ZiChanBaoSunActivity a = openScrap(null);
        // Look-up with an empty code stops at a toast and sends nothing.
        Ui.click(a.findViewById(R.id.tv_zcbs_zichanbianhao));
        assertEquals("请输入资产编号", Ui.lastToast());
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        // Submit checks the code first.
        assertEquals("请先填写资产编号", Ui.lastToast());
        ((EditText) a.findViewById(R.id.edt_zcbs_zichanbianhao)).setText("ZC9999");
        Ui.click(a.findViewById(R.id.tv_zcbs_zichanbianhao));
        // For an unknown code the app toasts and leaves the asset fields blank.
        Ui.waitFor(() -> "未找到该编码的资产".equals(Ui.lastToast()));
        assertEquals("", Ui.text(a, R.id.edt_zcbs_zichanmingcheng));
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        // The department is checked next.
        assertEquals("请选择申报部门", Ui.lastToast());
        pickDepartment(a, "信息工程系", "130");
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        // The reason is checked next.
        assertEquals("请填写报损原因", Ui.lastToast());
        ((EditText) a.findViewById(R.id.edt_zcbs_baosunyuanyin)).setText("主板烧坏");
        // Saving a draft runs the same checks, so the missing service life is reported.
        Ui.click(a.findViewById(R.id.tv_creat_save));
        assertEquals("请填写使用年限", Ui.lastToast());
        Ui.settle();
        // None of the rejected attempts created a record.
        assertTrue(server.store().records("api-scrap").isEmpty());
    }

    // ---- helpers ----

    private ZiChanBaoSunActivity openScrap(String processType) {
        Intent intent = new Intent(app, ZiChanBaoSunActivity.class);
        if (processType != null) {
            intent.putExtra("processType", processType);
        }
        return Ui.open(ZiChanBaoSunActivity.class, intent);
    }

    /** 输入编号，点“查询”，等资产信息带出 */
    private void lookUp(final ZiChanBaoSunActivity a, String code) {
        ((EditText) a.findViewById(R.id.edt_zcbs_zichanbianhao)).setText(code);
        Ui.click(a.findViewById(R.id.tv_zcbs_zichanbianhao));
        // Waits until the name field is filled. An unknown code never fills it, so this is only
        // for codes that exist.
        Ui.waitFor(() -> !Ui.text(a, R.id.edt_zcbs_zichanmingcheng).isEmpty());
    }

    /** 点申报部门，部门选择页返回所选部门 */
    private void pickDepartment(ZiChanBaoSunActivity a, String name, String id) {
        Ui.click(a.findViewById(R.id.rl_zcbs_shenbaodanwei));
        Intent pick = Ui.nextStarted(a);
        // Returns the selector's result directly with the backString and backStringId extras that
        // the host reads.
        shadowOf(a).receiveResult(pick, 1, new Intent().putExtra("backString", name).putExtra("backStringId", id));
    }

    /** 以当前用户打开待审列表里的任务 */
    private ZiChanBaoSunXiangQingActivity openTodo(String taskName) {
        ZiChanBaoSunActivity a = openScrap("task");
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, taskName) != null);
        Ui.click(Ui.recyclerRow(list, taskName).findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(a);
        assertEquals("TODO", intent.getStringExtra("type"));
        return Ui.open(ZiChanBaoSunXiangQingActivity.class, intent);
    }

    // 用 app 自己的接口准备数据

    private String createScrap(String code, String reason) {
        // Takes the asset with this code from the store; get() throws if no asset matches.
        Store.Record asset = server.store().records("asset").stream()
                .filter(r -> code.equals(r.get("code"))).findFirst().get();
        Map<String, Object> form = new HashMap<>();
        form.put("org", "信息工程系");
        form.put("code", code);
        form.put("name", asset.get("name"));
        form.put("model", asset.get("model"));
        form.put("life", "3");
        // yuanzhi is held as a string in the asset store and sent as a Double.
        form.put("yuanzhi", Double.valueOf((String) asset.get("yuanzhi")));
        // The asset's outputTime date gets a midnight time appended to form inTime.
        form.put("inTime", asset.get("outputTime") + " 00:00:00");
        form.put("number", 1);
        form.put("reason", reason);
        form.put("creator", Constant._USERNAME_);
        form.put("_username_", Constant._USERNAME_);
        // Calls the app's service synchronously: toBlocking().single() waits for the one response
        // and returns the new record's id.
        return Ui.retrofit().create(XiaoChanSheBeiApiService.class).createWuPinBaoSun(form).toBlocking().single().getId();
    }

    private void startScrap(String id) {
        // The process variables name lihua as the assignee of usertask1.
        String vars = "{\"vars\":[{\"key\":\"usertask1\",\"value\":\"lihua\"}]}";
        // Starts scrapProcess on path api-scrap for the record and requires the reply to report
        // success.
        assertTrue(Ui.retrofit().create(TaskApiService.class).startProcess("asset-manage-rest", "api-scrap", id,
                "scrapProcess", Constant._USERNAME_, vars).toBlocking().single().getSuccess());
    }

    private void approve(String approver, String id, String advice, String node, String executor) {
        // Completes the current task as approver with YES and the advice, passing it to the given
        // node and executor.
        Workflow.approve(server.store(), "asset-manage-rest", "api-scrap", id, approver, "YES", advice, node, executor);
    }
}
