/*
 * Robolectric tests for the asset requisition screens, run against a stub server that is started
 * before each test and stopped after it. The job tests create, edit, manage, approve and issue
 * requisitions through the real activities and fragments. They then check the resulting records,
 * tasks and stock counts in the server's store. The helpers at the bottom either click through the
 * same screens or call the app's own Retrofit services to prepare data that a test does not drive
 * itself. The signed-in user is shared state across a test: it starts as zhangwei and is switched
 * before each approver acts.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.apis.ZiChanLingYongApiService;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYCreateFragment;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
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

/** 资产领用：创建（多行明细）、管理与编辑、审批、发料 */
@RunWith(RobolectricTestRunner.class)
public class RequisitionTest {
    /**
     * Module name under which requisition records are stored; the same value is passed as the
     * module when a process is started or approved.
     */
    private static final String MODULE = "api-outputApply";
    private static final String PAPER = "2001";     // 打印纸，库存 50
    private static final String PEN = "2002";       // 签字笔，库存 200
    /**
     * The printer's stock of 3 drives issueFailsWhenTheStockRanOut: two approved requests for 2
     * each mean the first issue leaves 1, so the second cannot be issued.
     */
    private static final String PRINTER = "2102";   // 打印机，库存 3
    /**
     * A new server is created for every test, so the store records each test reads come from that
     * test's own server.
     */
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Every test begins as the applicant; the approval and issue tests change user before
        // acting as an approver.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void applyWithSeveralRowsAndStartTheProcess() {
        // A null process type opens the host on its default tab; openPending shows that this tab
        // is titled 资产领用-待处理.
        ZiChanLingYongActivity host = openHost(null);
        Fragment create = openCreate(host);
        fillHeader(host, create, "低值易耗品", "办公用品");
        // Row 1 exists only after the add button on row 0 is clicked, so the second fillRow must
        // come after that click.
        fillRow(create, 0, "低值易耗品", "打印纸", "10");
        Ui.click(row(create, 0).findViewById(R.id.tv_zcly_tianjia));
        fillRow(create, 1, "低值易耗品", "签字笔", "20");
        // The submit button saves the request and then launches StartProcessActivity, whose intent
        // carries the new applyId.
        Ui.click(host.findViewById(R.id.tv_creat_comment));

        Intent startIntent = Ui.nextStarted(host);
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        assertEquals("outputProcess", startIntent.getStringExtra("defkey"));
        Store.Record record = server.store().record(MODULE, startIntent.getStringExtra("applyId"));
        assertEquals("UNSTART", record.status);
        assertEquals("低值易耗品", record.get("kind"));
        // Picking 教务处 in fillHeader is expected to store org id 120, the same id that
        // createRequest writes directly.
        assertEquals("120", record.get("orgId"));
        // Two item records are expected, one for each filled row.
        assertEquals(2, server.store().records("api-output-item").size());
        // 成功后表单清空，只留一行空明细
        assertEquals("", Ui.text(host, R.id.tv_zcly_zichanzhonglei));
        assertEquals(1, ((LinearLayout) create.getView().findViewById(R.id.ll_lingyongxinxi)).getChildCount());

        // 第一行（部门负责人审批）预填李华
        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        final ListView nodes = start.findViewById(R.id.lv_task);
        // The process start screen is expected to list two approval nodes, matching the two
        // approvals that approvedRequest performs (usertask1, then usertask2).
        Ui.waitFor(() -> nodes.getAdapter() != null && nodes.getAdapter().getCount() == 2);
        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        // Publishing moves the request from UNSTART to DOING, with the first task assigned to the
        // prefilled 李华 (lihua).
        assertEquals("DOING", record.status);
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask1", task.taskKey);
        assertEquals("lihua", task.assignee);
    }

    @Test
    public void saveDraftThenEditHeaderAndRows() {
        ZiChanLingYongActivity host = openHost(null);
        Fragment create = openCreate(host);
        fillHeader(host, create, "低值易耗品", "办公用品");
        fillRow(create, 0, "低值易耗品", "打印纸", "10");
        Ui.click(row(create, 0).findViewById(R.id.tv_zcly_tianjia));
        fillRow(create, 1, "低值易耗品", "签字笔", "20");
        // Saving as a draft, unlike submitting, starts no process, so the record stays UNSTART.
        Ui.click(host.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        // get(0) is valid because this test has stored exactly one request.
        final Store.Record record = server.store().records(MODULE).get(0);
        assertEquals("UNSTART", record.status);

        final ZiChanLingYongEditActivity edit = Ui.open(ZiChanLingYongEditActivity.class,
                new Intent(app, ZiChanLingYongEditActivity.class).putExtra("id", record.id));
        final LinearLayout rows = edit.findViewById(R.id.ll_lingyongxinxi);
        // The edit screen loads its rows from the server, so the test waits until both saved rows
        // are present.
        Ui.waitFor(() -> rows.getChildCount() == 2);
        assertEquals("办公用品", Ui.text(edit, R.id.edt_zcdb_lingyongyuanyin));
        assertEquals("签字笔", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_zcly_xiaochanleixing_two)).getText().toString());
        // 改第一行的数量
        ((EditText) rows.getChildAt(0).findViewById(R.id.edt_zcly_shuliang)).setText("5");
        // The per-row edit button saves only that row; the stored number becomes the integer 5
        // even though it was typed as text.
        Ui.click(rows.getChildAt(0).findViewById(R.id.tv_zcly_bianji));
        Ui.waitFor(() -> "编辑成功".equals(Ui.lastToast()));
        assertEquals(5, itemOf(record.id, PAPER).get("number"));
        // 删掉签字笔
        Ui.waitFor(() -> rows.getChildCount() == 2);
        Ui.click(rows.getChildAt(1).findViewById(R.id.tv_zcly_shanchu));
        Ui.waitFor(() -> itemOf(record.id, PEN) == null);
        assertEquals(1, rows.getChildCount());
        // 添加一行打印机
        Ui.click(rows.getChildAt(0).findViewById(R.id.tv_zcly_tianjia));
        View added = rows.getChildAt(1);
        // A newly added row is unsaved, so its row button reads 保存 instead of an edit label.
        assertEquals("保存", ((TextView) added.findViewById(R.id.tv_zcly_bianji)).getText().toString());
        Ui.click(added.findViewById(R.id.rl_zcly_xiaochanleixing));
        pick(edit.getSupportFragmentManager(), "低值易耗品");
        Ui.click(added.findViewById(R.id.rl_zcly_xiaochanleixing_two));
        pick(edit.getSupportFragmentManager(), "签字笔");
        // After 签字笔 is picked, the quantity label shows its stock, 200, not a requested amount.
        assertEquals("200", ((TextView) added.findViewById(R.id.tv_zcly_shuliang)).getText().toString());
        ((EditText) added.findViewById(R.id.edt_zcly_shuliang)).setText("30");
        Ui.click(added.findViewById(R.id.tv_zcly_bianji));
        Ui.waitFor(() -> itemOf(record.id, PEN) != null);
        assertEquals(30, itemOf(record.id, PEN).get("number"));
        // 表头：改原因后保存
        Ui.waitFor(() -> rows.getChildCount() == 2);
        ((EditText) edit.findViewById(R.id.edt_zcdb_lingyongyuanyin)).setText("新学期备用");
        // Submitting the header on the edit screen saves the changed reason and closes the screen;
        // no process is started, so the status stays UNSTART.
        Ui.click(edit.findViewById(R.id.tv_creat_comment));
        Ui.waitFor(() -> edit.isFinishing());
        assertEquals("编辑成功~", Ui.lastToast());
        assertEquals("新学期备用", record.get("reason"));
        assertEquals("UNSTART", record.status);
    }

    @Test
    public void manageListDeleteDraftAndOpenDetails() {
        // Both requests are made through the API; only the second is started, so one stays a draft
        // and one becomes DOING.
        String draft = createRequest("低值易耗品", "草稿", PAPER, "3");
        String sent = createRequest("低值易耗品", "已提交", PEN, "8");
        startRequest(sent, "lihua");

        // Process type "notice" opens the management list, titled 资产领用-管理.
        ZiChanLingYongActivity host = openHost("notice");
        assertEquals("资产领用-管理", Ui.text(host, R.id.tv_shenpi_titile));
        final RecyclerView list = Ui.shownList(host);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 草稿左滑出删除
        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.delete));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().record(MODULE, draft));
        assertTrue(server.store().records("api-output-item").stream().noneMatch(i -> draft.equals(i.get("applyId"))));

        // 已提交的打开详情（不是编辑）
        Ui.click(Ui.recyclerRow(list, "教务处").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(host);
        assertEquals(ZiChanLingYongXiangQingActivity.class.getName(), detailIntent.getComponent().getClassName());
        // Rows opened from the management list open the read-only detail screen in MANAGER mode,
        // where the start-process button is hidden.
        assertEquals("MANAGER", detailIntent.getStringExtra("type"));
        final ZiChanLingYongXiangQingActivity detail = Ui.open(ZiChanLingYongXiangQingActivity.class, detailIntent);
        Ui.waitFor(() -> "已提交".equals(Ui.text(detail, R.id.tv_zcly_lingyongyuanyin)));
        assertEquals("张伟", Ui.text(detail, R.id.tv_zcly_shenqingren));
        assertEquals("教务处", Ui.text(detail, R.id.tv_zcly_lingyongbumen));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_process).getVisibility());
        ListView items = detail.findViewById(R.id.lv_zcly_lingyongxinxi);
        assertEquals(1, items.getAdapter().getCount());
        Ui.tapRow(items, "签字笔");
        Ui.tapRow(items, "8");
        // 审批详情：当前在部门负责人审批（李华）
        ((ViewPager) detail.findViewById(R.id.vp_ZiChanLingYong)).setCurrentItem(1);
        final ListView history = detail.findViewById(R.id.lv_spxq_cgsp);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 1);
        Ui.tapRow(history, "李华");
    }

    @Test
    public void approveThroughBothNodesAndSeeItUnderDone() {
        // A fixed-asset request for one printer, started with lihua as the first approver.
        String id = createRequest("固定资产", "实训室", PRINTER, "1");
        startRequest(id, "lihua");
        Store.Record record = server.store().record(MODULE, id);

        Ui.signedInAs("lihua");
        ZiChanLingYongXiangQingActivity detail = openTodo();
        // Page 2 of the detail pager holds the approval form.
        Fragment shenPi = Ui.page(detail, R.id.vp_ZiChanLingYong, 2);
        // Choosing agree is expected to fill in the next node's executor, 王强.
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // 下一节点带出资产管理员审批和王强
        final TextView next = shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren);
        Ui.waitFor(() -> "王强".equals(next.getText().toString()));
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity first = detail;
        Ui.waitFor(() -> first.isFinishing());
        // After lihua approves, the process's current task belongs to wangqiang.
        assertEquals("wangqiang", server.store().currentTask(record.processInsId).assignee);

        // 已审里有这一条
        ZiChanLingYongActivity host = openHost(null);
        // The done tab should list the request lihua has just approved, and opening it passes type
        // DONE and the request id.
        Ui.click(host.findViewById(R.id.rb_shenpi_done));
        final RecyclerView done = Ui.shownList(host);
        Ui.waitFor(() -> done.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(done, "已审批").findViewById(R.id.list_item));
        Intent doneIntent = Ui.nextStarted(host);
        assertEquals("DONE", doneIntent.getStringExtra("type"));
        assertEquals(id, doneIntent.getStringExtra("id"));

        Ui.signedInAs("wangqiang");
        detail = openTodo();
        shenPi = Ui.page(detail, R.id.vp_ZiChanLingYong, 2);
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // For wangqiang, the last approver, the department row of the approval form is hidden.
        assertEquals(View.GONE, shenPi.getView().findViewById(R.id.rl_shenpi_shenpibumen).getVisibility());
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity last = detail;
        Ui.waitFor(() -> last.isFinishing());
        // The second approval ends the process: status PASS and two history entries, one per
        // approver.
        assertEquals("PASS", record.status);
        assertEquals(2, server.store().history(record.processInsId).size());
    }

    @Test
    public void issueApprovedItemsThenComplete() {
        // Approved request for 10 of the paper (stock 50) and 50 pens (stock 200).
        String id = approvedRequest(PAPER, "10", PEN, "50");
        Store.Record record = server.store().record(MODULE, id);

        Ui.signedInAs("wangqiang");
        ZiChanLingYongXiangQingActivity detail = openPending();
        // Requests opened from the default tab use the detail screen in LIST mode, which shows the
        // issue button.
        assertEquals("LIST", detail.getIntent().getStringExtra("type"));
        final TextView state = detail.findViewById(R.id.tv_start_state);
        Ui.waitFor(() -> state.getVisibility() == View.VISIBLE);
        assertEquals("已发料", state.getText().toString());
        // The first click on the state button issues the items: stock goes 50−10=40 for paper and
        // 200−50=150 for pens, outputStatus becomes 1 and the handler is recorded.
        Ui.click(state);
        final Activity accepted = detail;
        Ui.waitFor(() -> accepted.isFinishing());
        assertEquals(1, record.get("outputStatus"));
        assertEquals("wangqiang", record.get("handler"));
        assertEquals(40, stock(PAPER));
        assertEquals(150, stock(PEN));

        detail = openPending();
        final TextView complete = detail.findViewById(R.id.tv_start_state);
        // Once the items are issued, the same button reads 发料完成; clicking it sets outputStatus to
        // 2 and leaves paper stock at 40, so completing does not take stock again.
        Ui.waitFor(() -> "发料完成".equals(complete.getText().toString()));
        Ui.click(complete);
        final Activity completed = detail;
        Ui.waitFor(() -> completed.isFinishing());
        assertEquals(2, record.get("outputStatus"));
        assertEquals(40, stock(PAPER));

        // After completion the state button is expected to be hidden.
        final ZiChanLingYongXiangQingActivity done = openPending();
        Ui.waitFor(() -> "实训室".equals(Ui.text(done, R.id.tv_zcly_lingyongyuanyin)));
        assertEquals(View.GONE, done.findViewById(R.id.tv_start_state).getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void formRulesKeepBadRequestsOut() {
        ZiChanLingYongActivity host = openHost(null);
        Fragment create = openCreate(host);
        // Submitting an empty form is rejected first because no asset kind is chosen.
        Ui.click(host.findViewById(R.id.tv_creat_comment));
        assertEquals("请选择资产类型", Ui.lastToast());
        fillHeader(host, create, "低值易耗品", "办公用品");
        // 明细未选二级分类
        Ui.click(host.findViewById(R.id.tv_creat_save));
        assertEquals("请填写完整的领用信息", Ui.lastToast());
        // 只有一行时不能删
        Ui.click(row(create, 0).findViewById(R.id.tv_zcly_shanchu));
        assertEquals("至少保留一列信息", Ui.lastToast());
        // 数量超过库存（打印纸 50），无论在哪一行
        fillRow(create, 0, "低值易耗品", "打印纸", "50");
        Ui.click(row(create, 0).findViewById(R.id.tv_zcly_tianjia));
        fillRow(create, 1, "低值易耗品", "打印纸", "51");
        // Row 1 asks for 51, and its label shows the 50 in stock.
        assertEquals("50", ((TextView) row(create, 1).findViewById(R.id.tv_zcly_shuliang)).getText().toString());
        Ui.click(host.findViewById(R.id.tv_creat_save));
        // Saving is refused because of the over-stock quantity.
        assertEquals("领用数量不可超过剩余总数", Ui.lastToast());
        // 删掉超量的那一行后可以暂存
        Ui.click(row(create, 1).findViewById(R.id.tv_zcly_shanchu));
        Ui.settle();
        // Confirms that none of the refused attempts stored anything.
        assertTrue(server.store().records(MODULE).isEmpty());
        Ui.click(host.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> server.store().records(MODULE).size() == 1);
        assertEquals(1, server.store().records("api-output-item").size());
    }

    @Test
    public void issueFailsWhenTheStockRanOut() {
        // Two approved requests for 2 printers each against a stock of 3.
        String first = approvedRequest(PRINTER, "2", null, null);
        String second = approvedRequest(PRINTER, "2", null, null);
        // The first request is issued directly through the service as wangqiang, leaving 3−2=1
        // printer.
        assertTrue(Ui.retrofit().create(ZiChanLingYongApiService.class)
                .ZiChanLingYongAccept(first, Base64Utils.makeStringToBase64("wangqiang")).toBlocking().single().getSuccess());
        assertEquals(1, stock(PRINTER));

        Ui.signedInAs("wangqiang");
        // The detail screen is opened directly with the extras the list would pass, using the
        // process instance id as taskId.
        final ZiChanLingYongXiangQingActivity detail = Ui.open(ZiChanLingYongXiangQingActivity.class,
                new Intent(app, ZiChanLingYongXiangQingActivity.class).putExtra("type", "LIST").putExtra("id", second)
                        .putExtra("taskId", server.store().record(MODULE, second).processInsId));
        final TextView state = detail.findViewById(R.id.tv_start_state);
        Ui.waitFor(() -> "已发料".equals(state.getText().toString()));
        // Issuing 2 printers with only 1 left fails: the screen stays open, outputStatus stays 0
        // and stock stays 1.
        Ui.click(state);
        Ui.settle();
        assertFalse(detail.isFinishing());
        assertEquals(0, server.store().record(MODULE, second).get("outputStatus"));
        assertEquals(1, stock(PRINTER));
        // 未发料不能完成；已提交的申请不能再删
        assertFalse(Ui.retrofit().create(ZiChanLingYongApiService.class).ZiChanLingYongComplete(second).toBlocking().single().getSuccess());
        assertFalse(Ui.retrofit().create(ZiChanLingYongApiService.class).deleteZiChanLingYong(second, Constant._USERNAME_)
                .toBlocking().single().getSuccess());
    }

    // ---- helpers ----

    private ZiChanLingYongActivity openHost(String processType) {
        // processType picks the host's tab: null gives the pending tab, "notice" the management
        // tab and "task" the to-do tab.
        Intent intent = new Intent(app, ZiChanLingYongActivity.class);
        if (processType != null) {
            intent.putExtra("processType", processType);
        }
        return Ui.open(ZiChanLingYongActivity.class, intent);
    }

    private Fragment openCreate(ZiChanLingYongActivity host) {
        // The create tab is opened by its radio button, and the fragment it shows is checked to be
        // the create form.
        Ui.click(host.findViewById(R.id.rb_shenpi_create));
        Ui.settle();
        Fragment create = Ui.shownFragment(host);
        assertTrue(create instanceof ZCLYCreateFragment);
        return create;
    }

    private View row(Fragment create, int i) {
        // Returns row i of the create form; getChildAt gives null for an index that does not exist
        // yet.
        return ((LinearLayout) create.getView().findViewById(R.id.ll_lingyongxinxi)).getChildAt(i);
    }

    /** 资产种类、领用部门（教务处）、领用时间、原因 */
    private void fillHeader(ZiChanLingYongActivity host, Fragment create, String kind, String reason) {
        Ui.click(host.findViewById(R.id.rl_zcly_zichanzhonglei));
        // The asset kind dialog is a child fragment of the create fragment, so it is picked
        // through that fragment's child manager.
        Ui.pick(create.getChildFragmentManager(), kind);
        Ui.click(host.findViewById(R.id.rl_xcsb_lingyongbumen));
        Intent pickOrg = Ui.nextStarted(host);
        OrgSelectActivity org = Ui.open(OrgSelectActivity.class, pickOrg);
        final ListView orgs = org.findViewById(R.id.lv_org_select);
        Ui.waitFor(() -> orgs.getAdapter() != null && orgs.getAdapter().getCount() > 0);
        // The org picker is a tree: the college entry is tapped first, then 教务处 beneath it, which
        // ends the picker.
        Ui.tapRow(orgs, "示范职业技术学院");
        Ui.tapRow(orgs, "教务处");
        assertTrue(org.isFinishing());
        // Robolectric does not return the picker's result by itself, so its result intent is
        // handed to the host with request code 1.
        shadowOf(host).receiveResult(pickOrg, 1, shadowOf(org).getResultIntent());
        assertEquals("教务处", Ui.text(host, R.id.tv_xcsb_lingyongbumen));
        Ui.click(host.findViewById(R.id.rl_zcbs_lingyongshijian));
        // The date dialog is confirmed with its preselected date.
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        ((EditText) host.findViewById(R.id.edt_zcdb_lingyongyuanyin)).setText(reason);
    }

    /**
     * Fills row i by choosing a parent category, then a sub-type, then typing the number; each
     * choice goes through pick because the dialogs fill from the server.
     */
    private void fillRow(Fragment create, int i, String parent, String type, String number) {
        View row = row(create, i);
        Ui.click(row.findViewById(R.id.rl_zcly_xiaochanleixing));
        pick(create.getChildFragmentManager(), parent);
        Ui.click(row.findViewById(R.id.rl_zcly_xiaochanleixing_two));
        pick(create.getChildFragmentManager(), type);
        ((EditText) row.findViewById(R.id.edt_zcly_shuliang)).setText(number);
    }

    /** Waits for a choice dialog offering label (the sub-categories come from the server), then picks it. */
    private void pick(final FragmentManager fm, final String label) {
        // The condition holds only when the topmost fragment is the selection dialog, its view
        // exists and its list already contains a row for label.
        Ui.waitFor(() -> {
            List<Fragment> all = fm.getFragments();
            Fragment last = all.isEmpty() ? null : all.get(all.size() - 1);
            return last instanceof QJGLSelectTypeDialogFragment && last.getView() != null
                    && Ui.recyclerRow((RecyclerView) last.getView().findViewById(R.id.rcy_select_common), label) != null;
        });
        Ui.pick(fm, label);
    }

    /**
     * Linear search of all item records for the first whose applyId and assetTypeId both match;
     * returns null when there is none, which the tests use to detect deletion.
     */
    private Store.Record itemOf(String applyId, String typeId) {
        for (Store.Record item : server.store().records("api-output-item")) {
            if (applyId.equals(item.get("applyId")) && typeId.equals(item.get("assetTypeId"))) {
                return item;
            }
        }
        return null;
    }

    private int stock(String typeId) {
        // String.valueOf lets num be stored as either a number or a string; a missing num becomes
        // "null" and parseInt throws.
        return Integer.parseInt(String.valueOf(server.store().record("asset-type", typeId).get("num")));
    }

    /** 以当前用户打开待审列表的第一条 */
    private ZiChanLingYongXiangQingActivity openTodo() {
        ZiChanLingYongActivity host = openHost("task");
        final RecyclerView list = Ui.shownList(host);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(host);
        assertEquals("TODO", intent.getStringExtra("type"));
        return Ui.open(ZiChanLingYongXiangQingActivity.class, intent);
    }

    /** 待处理（默认标签）的第一条 */
    private ZiChanLingYongXiangQingActivity openPending() {
        ZiChanLingYongActivity host = openHost(null);
        assertEquals("资产领用-待处理", Ui.text(host, R.id.tv_shenpi_titile));
        final RecyclerView list = Ui.shownList(host);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Rows are matched by 教务处, the department every request in these tests uses.
        Ui.click(Ui.recyclerRow(list, "教务处").findViewById(R.id.list_item));
        return Ui.open(ZiChanLingYongXiangQingActivity.class, Ui.nextStarted(host));
    }

    // 用 app 自己的接口准备数据

    private String createRequest(String kind, String reason, String typeId, String number) {
        return createRequest(kind, reason, new String[]{typeId, number});
    }

    /**
     * Each item pair is {assetTypeId, number}; the rows are sent as one JSON string in
     * outputItems, and the new request's id is returned.
     */
    private String createRequest(String kind, String reason, String[]... items) {
        List<Map<String, String>> rows = new ArrayList<>();
        for (String[] item : items) {
            Map<String, String> row = new HashMap<>();
            row.put("assetTypeId", item[0]);
            row.put("number", item[1]);
            rows.add(row);
        }
        Map<String, Object> form = new HashMap<>();
        form.put("orgId", "120");
        form.put("reason", reason);
        form.put("kind", kind);
        form.put("requireTime", "2026-12-20");
        form.put("_username_", Constant._USERNAME_);
        form.put("outputItems", com.alibaba.fastjson.JSON.toJSONString(rows));
        return Ui.retrofit().create(ZiChanLingYongApiService.class).creatZiChanData(form).toBlocking().single().getId();
    }

    private void startRequest(String id, String executor) {
        // Assigns the first approval node, usertask1, to the executor; the name is put into the
        // JSON as is.
        String vars = "{\"vars\":[{\"key\":\"usertask1\",\"value\":\"" + executor + "\"}]}";
        assertTrue(Ui.retrofit().create(TaskApiService.class).startProcess("asset-manage-rest", MODULE, id,
                "outputProcess", Constant._USERNAME_, vars).toBlocking().single().getSuccess());
    }

    private void approve(String approver, String id, String node, String executor) {
        // Records an approval with result YES; node and executor name the next task, and passing
        // null for both makes this the final approval.
        Workflow.approve(server.store(), "asset-manage-rest", MODULE, id, approver, "YES", "同意", node, executor);
    }

    /** zhangwei 申请，李华、王强先后同意 */
    private String approvedRequest(String type1, String number1, String type2, String number2) {
        // A null second type yields a one-item request; otherwise two items are sent.
        String id = type2 == null ? createRequest("低值易耗品", "实训室", new String[]{type1, number1})
                : createRequest("低值易耗品", "实训室", new String[]{type1, number1}, new String[]{type2, number2});
        startRequest(id, "lihua");
        // lihua approves and hands usertask2 to wangqiang, whose approval then ends the process
        // with status PASS.
        approve("lihua", id, "usertask2", "wangqiang");
        approve("wangqiang", id, null, null);
        assertEquals("PASS", server.store().record(MODULE, id).status);
        return id;
    }
}
