/*
 * Robolectric tests that drive the asset transfer (api-exchange) and asset recycle (api-input)
 * screens against a stub server, checking both the on-screen text and the records the server
 * stores. Each test seeds data in a set order: create posts a form through the app's own API
 * interfaces, start begins its workflow, and approve moves it on. Only then does the test sign in
 * the user it needs and open a screen. Ui idles the main looper so the app's background calls can
 * reach the stub server and their results land on screen. Ui.nextStarted consumes each started
 * Intent, and the test then opens that screen itself.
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
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouEditActivity;
import com.example.lingyun.tongmeijixiao.apis.ZiChanDiaoBoApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanHuiShouApiService;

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

/** 资产调拨与资产回收：创建、暂存与编辑、管理、审批、已审、待处理（确认、完成） */
@RunWith(RobolectricTestRunner.class)
public class TransferRecycleTest {
    /**
     * Module key used as the store's module name and as the expected path2 extra. create and start
     * compare against it, so any other module string is treated as recycle.
     */
    private static final String EXCHANGE = "api-exchange";
    private static final String INPUT = "api-input";

    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // create reads Constant._USERNAME_, so records seeded before any later signedInAs are made
        // under this user.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void applyToTransferAnAssetAndSubmit() {
        // A null processType adds no extra, so the screen opens on its default to-do tab, as the
        // title asserts.
        final ZiChanDiaoBoActivity a = open(ZiChanDiaoBoActivity.class, null);
        assertEquals("资产调拨-待处理", Ui.text(a, R.id.tv_shenpi_titile));
        Ui.click(a.findViewById(R.id.rb_shenpi_create));
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanbianhao)).setText("ZC2023001");
        // Tapping the code label runs the asset lookup, which finishes in the background; waitFor
        // idles until the name field is filled.
        Ui.click(a.findViewById(R.id.tv_zcdb_zichanbianhao));
        Ui.waitFor(() -> "台式电脑".equals(Ui.text(a, R.id.edt_zcbs_zichanmingcheng)));
        assertEquals("信息工程系", Ui.text(a, R.id.edt_zcbs_diaochubumen));
        assertEquals("4500", Ui.text(a, R.id.edt_zcbs_yuanzhi));
        // 调入部门从部门树里选
        Ui.click(a.findViewById(R.id.rl_xcsb_shenbaobumen));
        // nextStarted removes this Intent from the queue, so the later nextStarted call at submit
        // sees the next screen.
        Intent orgIntent = Ui.nextStarted(a);
        OrgSelectActivity org = Ui.open(OrgSelectActivity.class, orgIntent);
        ListView orgs = org.findViewById(R.id.lv_org_select);
        Ui.tapRow(orgs, "示范职业技术学院");
        Ui.tapRow(orgs, "校长办公室");
        // Robolectric does not return results by itself, so the picker's result Intent is handed
        // back under request code 1. Picking 校长办公室 is what later stores inputOrgId 110.
        shadowOf(a).receiveResult(orgIntent, 1, shadowOf(org).getResultIntent());
        assertEquals("校长办公室", Ui.text(a, R.id.tv_xcsb_shenbaobumen));
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanzhuangkuang)).setText("完好");
        ((EditText) a.findViewById(R.id.edt_zcdb_diaoboyuanying)).setText("校办借用");

        Ui.click(a.findViewById(R.id.tv_creat_comment));
        Intent startIntent = Ui.nextStarted(a);
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        assertEquals("exchangeProcess", startIntent.getStringExtra("defkey"));
        assertEquals(EXCHANGE, startIntent.getStringExtra("path2"));
        // The applyId extra names the record that submit created; it stays UNSTART until
        // StartProcessActivity begins the workflow.
        Store.Record record = server.store().record(EXCHANGE, startIntent.getStringExtra("applyId"));
        assertEquals("UNSTART", record.status);
        assertEquals("110", record.get("inputOrgId"));
        assertEquals("信息工程系", record.get("outputOrgName"));
        assertEquals("完好", record.get("condition"));
        assertEquals("校办借用", record.get("reason"));
        // After a submit the form is reset, so the department label is empty again.
        assertEquals("", Ui.text(a, R.id.tv_xcsb_shenbaobumen));
    }

    @Test
    public void saveARecycleDraftThenEditIt() {
        final ZiChanHuiShouActivity a = open(ZiChanHuiShouActivity.class, null);
        Ui.click(a.findViewById(R.id.rb_shenpi_create));
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanbianhao)).setText("ZC2021007");
        Ui.click(a.findViewById(R.id.tv_zcdb_zichanbianhao));
        Ui.waitFor(() -> "打印机".equals(Ui.text(a, R.id.edt_zchs_zichanmingcheng)));
        assertEquals("校长办公室", Ui.text(a, R.id.tv_xcsb_zichanyuanshubumen));
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanzhuangkuang)).setText("卡纸");
        ((EditText) a.findViewById(R.id.edt_zcdb_huishouyuanyin)).setText("已换新机");
        // Save stores a draft without starting a process. The later check on status UNSTART
        // depends on that.
        Ui.click(a.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        // This is the only recycle record this test saves, so index 0 is it.
        Store.Record record = server.store().records(INPUT).get(0);
        assertEquals("UNSTART", record.status);

        // 管理：草稿点开是编辑，保存后回到列表
        Ui.click(a.findViewById(R.id.rb_shenpi_manager));
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, "打印机") != null);
        // A draft row (未启动) opens the edit screen rather than the detail screen.
        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.list_item));
        Intent editIntent = Ui.nextStarted(a);
        assertEquals(ZiChanHuiShouEditActivity.class.getName(), editIntent.getComponent().getClassName());
        final ZiChanHuiShouEditActivity edit = Ui.open(ZiChanHuiShouEditActivity.class, editIntent);
        Ui.waitFor(() -> "已换新机".equals(Ui.text(edit, R.id.edt_zchs_huishouyuanyin)));
        assertEquals("ZC2021007", Ui.text(edit, R.id.edt_zchs_zichanbianhao));
        assertEquals("校长办公室", Ui.text(edit, R.id.tv_xcsb_zichanyuanshubumen));
        ((EditText) edit.findViewById(R.id.edt_zchs_zichanzhuangkuang)).setText("无法进纸");
        Ui.click(edit.findViewById(R.id.tv_creat_comment));
        Ui.waitFor(() -> edit.isFinishing());
        assertEquals("编辑成功~", Ui.lastToast());
        // The assertion reads the Record fetched before the edit, so it relies on the store
        // updating that object in place.
        assertEquals("无法进纸", record.get("condition"));
        assertEquals("UNSTART", record.status);
    }

    @Test
    public void manageTransfersDeleteADraftAndOpenOneWithHistory() {
        // A draft plus a second record that is started and approved once, so the list holds one
        // 未启动 row and one 审批中 row.
        String draft = create(EXCHANGE, "ZC2023001", "草稿");
        String sent = create(EXCHANGE, "ZC2023002", "已提交");
        start(EXCHANGE, sent);
        approve(EXCHANGE, "lihua", sent, "同意调拨", "usertask2", "wangqiang");

        // processType "notice" opens the management list, where both of zhangwei's records appear.
        ZiChanDiaoBoActivity a = open(ZiChanDiaoBoActivity.class, "notice");
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.delete));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Deleting the row must also remove the record on the server, not just the row in the
        // list.
        assertNull(server.store().record(EXCHANGE, draft));

        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(a);
        assertEquals("MANAGER", detailIntent.getStringExtra("type"));
        final ZiChanDiaoBoXiangQingActivity detail = Ui.open(ZiChanDiaoBoXiangQingActivity.class, detailIntent);
        Ui.waitFor(() -> "已提交".equals(Ui.text(detail, R.id.tv_zcdb_diaoboyuanyin)));
        assertEquals("投影仪", Ui.text(detail, R.id.tv_zcdb_zichanmingcheng));
        assertEquals("校长办公室", Ui.text(detail, R.id.tv_zcdb_shenbaobumen));
        assertEquals("信息工程系", Ui.text(detail, R.id.tv_zcdb_diaochubumen));
        // Opened with type MANAGER, the detail screen hides both process buttons.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_process_zcdb).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_state).getVisibility());
        ((ViewPager) detail.findViewById(R.id.vp_ZiChanDiaoBo)).setCurrentItem(1);
        final ListView history = detail.findViewById(R.id.lv_spxq_cgsp);
        // Page 1 is the approval history. It waits for at least two rows before tapping.
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 2);
        // tapRow throws if no row contains the text, so this also asserts that lihua's advice is
        // listed.
        Ui.tapRow(history, "审批意见：同意调拨");
    }

    @Test
    public void approveATransfer() {
        String id = create(EXCHANGE, "ZC2023001", "校办借用");
        start(EXCHANGE, id);
        Store.Record record = server.store().record(EXCHANGE, id);

        // lihua is the usertask1 assignee that start sets, so the task appears in her to-do list.
        Ui.signedInAs("lihua");
        ZiChanDiaoBoActivity a = open(ZiChanDiaoBoActivity.class, "task");
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, "调出部门审批") != null);
        Ui.click(Ui.recyclerRow(list, "调出部门审批").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(a);
        assertEquals("TODO", intent.getStringExtra("type"));
        final ZiChanDiaoBoXiangQingActivity detail = Ui.open(ZiChanDiaoBoXiangQingActivity.class, intent);
        Ui.waitFor(() -> "校办借用".equals(Ui.text(detail, R.id.tv_zcdb_diaoboyuanyin)));
        ((ViewPager) detail.findViewById(R.id.vp_ZiChanDiaoBo)).setCurrentItem(2);
        Ui.settle();
        // This relies on the fragment list keeping pager order, so index 2 is the approval page.
        Fragment shenPi = detail.getSupportFragmentManager().getFragments().get(2);
        assertEquals("王强", ((TextView) shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren)).getText().toString());
        ((EditText) shenPi.getView().findViewById(R.id.edt_cggl_shenpiyijian)).setText("同意");
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        Ui.waitFor(() -> detail.isFinishing());
        // Approving moves the process to the node and executor the stub server was seeded with:
        // usertask2, assigned to wangqiang.
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask2", task.taskKey);
        assertEquals("wangqiang", task.assignee);
        assertEquals("同意", server.store().history(record.processInsId).get(0).advice);
    }

    @Test
    public void handledRecycleRequestsShowUnderDone() {
        String id = create(INPUT, "ZC2023002", "闲置");
        start(INPUT, id);
        // After one approval by lihua, the record shows in her done tab with the node name
        // 部门负责人审批.
        approve(INPUT, "lihua", id, "同意", "usertask2", "wangqiang");

        Ui.signedInAs("lihua");
        ZiChanHuiShouActivity a = open(ZiChanHuiShouActivity.class, null);
        Ui.click(a.findViewById(R.id.rb_shenpi_done));
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, "部门负责人审批") != null);
        // The row is found by its 已审批 status text, and tapping it must pass type DONE and the
        // record id on.
        Ui.click(Ui.recyclerRow(list, "已审批").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(a);
        assertEquals("DONE", intent.getStringExtra("type"));
        assertEquals(id, intent.getStringExtra("id"));
    }

    @Test
    public void handlerConfirmsThenCompletesAPassedTransfer() {
        String id = create(EXCHANGE, "ZC2023001", "校办借用");
        start(EXCHANGE, id);
        approve(EXCHANGE, "lihua", id, "同意", "usertask2", "wangqiang");
        // A second approval with no next node or executor ends the process, giving status PASS.
        approve(EXCHANGE, "wangqiang", id, "同意", null, null);
        Store.Record record = server.store().record(EXCHANGE, id);
        assertEquals("PASS", record.status);
        // 还在审批中的申请不进待处理
        start(EXCHANGE, create(EXCHANGE, "ZC2023002", "审批中"));

        // 经办人（不是申请人）在待处理里确认调拨
        Ui.signedInAs("wangqiang");
        // wangqiang did not create the request; he handles it from the to-do tab as its handler.
        ZiChanDiaoBoXiangQingActivity detail = openToHandle("待调拨");
        assertEquals("确认调拨", Ui.text(detail, R.id.tv_start_state));
        Ui.click(detail.findViewById(R.id.tv_start_state));
        // detail is reassigned below, so the lambda needs a final copy.
        final Activity accepted = detail;
        Ui.waitFor(() -> accepted.isFinishing());
        // Confirming sets exchangeStatus to 1 and leaves asset 3001 at orgId 130.
        assertEquals(1, record.get("exchangeStatus"));
        assertEquals("130", server.store().record("asset", "3001").get("orgId"));

        detail = openToHandle("调拨中");
        assertEquals("调拨完成", Ui.text(detail, R.id.tv_start_state));
        Ui.click(detail.findViewById(R.id.tv_start_state));
        final Activity completed = detail;
        Ui.waitFor(() -> completed.isFinishing());
        // Completing sets exchangeStatus to 2. Only now does asset 3001 take orgId 110, the
        // inputOrgId that create sent.
        assertEquals(2, record.get("exchangeStatus"));
        // 资产归到调入部门
        assertEquals("110", server.store().record("asset", "3001").get("orgId"));

        detail = openToHandle("调拨完成");
        // Once the transfer is complete there is no further step, so the action button is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_state).getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void transferFormNeedsCodeDepartmentConditionAndReason() {
        // Validation runs in a fixed order: code, department, condition, reason. Each submit or
        // save shows only the first failure.
        final ZiChanDiaoBoActivity a = open(ZiChanDiaoBoActivity.class, null);
        Ui.click(a.findViewById(R.id.rb_shenpi_create));
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        assertEquals("请先填写资产编号", Ui.lastToast());
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanbianhao)).setText("ZC9999");
        Ui.click(a.findViewById(R.id.tv_zcdb_zichanbianhao));
        // The unknown code ZC9999 makes the lookup show a toast and fill nothing.
        Ui.waitFor(() -> "未找到该编码的资产".equals(Ui.lastToast()));
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        assertEquals("请选择申报部门", Ui.lastToast());
        Ui.click(a.findViewById(R.id.rl_xcsb_shenbaobumen));
        Intent pick = Ui.nextStarted(a);
        // This skips OrgSelectActivity and returns the extras the picker would return (backString,
        // backStringId) straight to the form.
        shadowOf(a).receiveResult(pick, 1, new Intent().putExtra("backString", "校长办公室").putExtra("backStringId", "110"));
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        assertEquals("请填写资产状况", Ui.lastToast());
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanzhuangkuang)).setText("完好");
        Ui.click(a.findViewById(R.id.tv_creat_save));
        assertEquals("请填写调拨原因", Ui.lastToast());
        // settle gives any stray call time to reach the server before the store is checked for
        // emptiness.
        Ui.settle();
        assertTrue(server.store().records(EXCHANGE).isEmpty());
    }

    @Test
    public void recycleOfAnUnknownCodeIsRefusedAndTheFormKept() {
        ZiChanHuiShouActivity a = open(ZiChanHuiShouActivity.class, null);
        Ui.click(a.findViewById(R.id.rb_shenpi_create));
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanbianhao)).setText("ZC9999");
        ((EditText) a.findViewById(R.id.edt_zcdb_zichanzhuangkuang)).setText("完好");
        ((EditText) a.findViewById(R.id.edt_zcdb_huishouyuanyin)).setText("闲置");
        // Submitting without tapping the lookup label still checks the code against the server.
        Ui.click(a.findViewById(R.id.tv_creat_comment));
        Ui.settle();
        // No next screen, no stored record and an unchanged code field together show the refusal
        // kept the form intact.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(server.store().records(INPUT).isEmpty());
        assertEquals("ZC9999", Ui.text(a, R.id.edt_zcdb_zichanbianhao));
    }

    // ---- helpers ----

    private <T extends Activity> T open(Class<T> type, String processType) {
        // The processType extra is set only when it is non-null; a null value leaves the screen on
        // its default tab.
        Intent intent = new Intent(app, type);
        if (processType != null) {
            intent.putExtra("processType", processType);
        }
        return Ui.open(type, intent);
    }

    /** 待处理（默认页）里点开状态为 state 的调拨，等详情带出 */
    private ZiChanDiaoBoXiangQingActivity openToHandle(String state) {
        // With no processType the default to-do tab opens, which lists requests waiting for the
        // signed-in handler.
        ZiChanDiaoBoActivity a = open(ZiChanDiaoBoActivity.class, null);
        final RecyclerView list = Ui.shownList(a);
        Ui.waitFor(() -> Ui.recyclerRow(list, state) != null);
        // Exactly one row must show, so requests still in approval are left out.
        assertEquals(1, list.getAdapter().getItemCount());
        Ui.click(Ui.recyclerRow(list, state).findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(a);
        // Rows in this tab open the detail screen with type LIST.
        assertEquals("LIST", intent.getStringExtra("type"));
        final ZiChanDiaoBoXiangQingActivity detail = Ui.open(ZiChanDiaoBoXiangQingActivity.class, intent);
        // This wait only fits records created for code ZC2023001, whose asset name the stub server
        // gives as 台式电脑.
        Ui.waitFor(() -> "台式电脑".equals(Ui.text(detail, R.id.tv_zcdb_zichanmingcheng)));
        return detail;
    }

    // 用 app 自己的接口准备数据

    private String create(String module, String code, String reason) {
        Map<String, Object> query = new HashMap<>();
        // The creator is whoever is signed in at the moment create is called.
        query.put("_username_", Constant._USERNAME_);
        query.put("reason", reason);
        query.put("condition", "完好");
        query.put("assetCode", code);
        // Transfers also carry inputOrgId 110 and go through the transfer API; every other module
        // uses the recycle API.
        if (EXCHANGE.equals(module)) {
            query.put("inputOrgId", "110");
            // toBlocking().single() waits for the call and requires exactly one emitted item; its
            // id keys the record in the store.
            return Ui.retrofit().create(ZiChanDiaoBoApiService.class).creatZiChanData(query).toBlocking().single().getId();
        }
        return Ui.retrofit().create(ZiChanHuiShouApiService.class).creatZiChanData(query).toBlocking().single().getId();
    }

    private void start(String module, String id) {
        // Each process starts at usertask1 assigned to lihua. The process key is exchangeProcess
        // for transfers and inputProcess otherwise.
        Workflow.start("asset-manage-rest", module, id, EXCHANGE.equals(module) ? "exchangeProcess" : "inputProcess", "usertask1", "lihua");
    }

    private void approve(String module, String approver, String id, String advice, String node, String executor) {
        // Every approval here passes the result YES. A null node and executor mark the last
        // approval, as the PASS case shows.
        Workflow.approve(server.store(), "asset-manage-rest", module, id, approver, "YES", advice, node, executor);
    }
}
