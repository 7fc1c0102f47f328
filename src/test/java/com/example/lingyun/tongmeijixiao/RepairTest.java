/*
 * Tests the repair module end to end against a stub server: reporting, the management list,
 * two-step approval, claiming, processing, the handled list and the statistics search. Each test
 * signs in as zhangwei and seeds data through the app's own Retrofit services (create, start,
 * approve, accept, complete). It then drives the screens and checks both the UI and the server
 * Store record under MODULE. Approval goes from lihua to wangqiang. After both approve,
 * repairStatus is 0; a claim sets it to 1 and records the handler; processing sets it to 2 and
 * stores the result. The helpers therefore have to be called in that order, since each one depends
 * on the task or status the previous one left.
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
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuChuLiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.apis.WeiXiuApiService;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import stubserver.AssetApi;
import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 维修：申报、管理、审批、领取、处理、已处理与统计 */
@RunWith(RobolectricTestRunner.class)
public class RepairTest {
    /**
     * Both the key for Store records and the module path given to startTask and Workflow.start.
     */
    private static final String MODULE = "api-repairApply";
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // Every test starts as zhangwei; steps that need another user switch explicitly.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void reportARepairAndStartTheProcess() {
        final WeiXiuGuanLiActivity guanLi = Ui.open(WeiXiuGuanLiActivity.class, new Intent(app, WeiXiuGuanLiActivity.class));
        // With no processType extra the screen is in report mode; with "notice" the title reads
        // "管理" instead.
        assertEquals("维修申报-申报", Ui.text(guanLi, R.id.tv_shenpi_titile));
        // The spec, quantity, value, department, user and date asserted next all come from the
        // stub asset ZC2023001.
        lookUp(guanLi, "ZC2023001");
        assertEquals("联想 M720", Ui.text(guanLi, R.id.edt_wxsb_guigexinghao));
        assertEquals("1", Ui.text(guanLi, R.id.edt_wxsb_shuliang));
        assertEquals("4500", Ui.text(guanLi, R.id.edt_wxsb_yuanzhi));
        assertEquals("信息工程系", Ui.text(guanLi, R.id.tv_wxsb_shiyongbumen));
        assertEquals("张伟", Ui.text(guanLi, R.id.tv_wxsb_shiyongren));
        assertEquals("2023-03-01", Ui.text(guanLi, R.id.edt_wxsb_goururiqi));
        Ui.click(guanLi.findViewById(R.id.rl_wxsb_shenbaoleixing));
        // Here the type picker sits in the shown fragment's child manager; in the edit screen it
        // is in the activity's own manager.
        Ui.pick(Ui.shownFragment(guanLi).getChildFragmentManager(), "电脑维修");
        ((EditText) guanLi.findViewById(R.id.edt_wxsb_baoxiuneirong)).setText("开机蓝屏");
        // Submitting opens StartProcessActivity with the new applyId; the record stays UNSTART
        // until that screen submits, and picking 电脑维修 stored typeId "1".
        Ui.click(guanLi.findViewById(R.id.tv_creat_comment));
        Intent startIntent = Ui.nextStarted(guanLi);
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        Store.Record record = server.store().record(MODULE, startIntent.getStringExtra("applyId"));
        assertEquals("UNSTART", record.status);
        assertEquals("ZC2023001", record.get("assetCode"));
        assertEquals("开机蓝屏", record.get("description"));
        assertEquals("1", record.get("typeId"));
        // After a successful submit the form is cleared.
        assertEquals("", Ui.text(guanLi, R.id.edt_wxsb_zichanmingcheng));

        // 第一个节点的执行人默认带出李华
        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        final ListView tasks = start.findViewById(R.id.lv_task);
        // The process has two nodes, and the first already shows lihua as its executor.
        Ui.waitFor(() -> tasks.getAdapter() != null && tasks.getAdapter().getCount() == 2);
        assertTrue(Ui.contains(tasks.getAdapter().getView(0, null, tasks), "李华"));
        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        // Submitting moves the record to DOING and opens usertask1 for lihua.
        assertEquals("DOING", record.status);
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask1", task.taskKey);
        assertEquals("lihua", task.assignee);
    }

    @Test
    public void manageReportsEditDeleteAndDetails() {
        // Three drafts are made; only "sent" is started and approved once, so the list shows two
        // drafts and one row that is under review.
        String gone = create("ZC2023002", "投影不亮");
        String draft = create("ZC2023001", "键盘失灵");
        String sent = create("ZC2021007", "卡纸");
        start(sent);
        approve("lihua", sent, "YES", "同意");

        WeiXiuGuanLiActivity guanLi = Ui.open(WeiXiuGuanLiActivity.class,
                new Intent(app, WeiXiuGuanLiActivity.class).putExtra("processType", "notice"));
        assertEquals("维修申报-管理", Ui.text(guanLi, R.id.tv_shenpi_titile));
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // 草稿左滑出删除
        Ui.click(Ui.recyclerRow(list, "投影仪").findViewById(R.id.delete));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNull(server.store().record(MODULE, gone));

        // 草稿：编辑后发起流程
        Ui.click(Ui.recyclerRow(list, "台式电脑").findViewById(R.id.list_item));
        Intent editIntent = Ui.nextStarted(guanLi);
        assertEquals(WeiXiuGuanLiEditActivity.class.getName(), editIntent.getComponent().getClassName());
        final WeiXiuGuanLiEditActivity edit = Ui.open(WeiXiuGuanLiEditActivity.class, editIntent);
        Ui.waitFor(() -> "键盘失灵".equals(Ui.text(edit, R.id.edt_wxsb_baoxiuneirong)));
        assertEquals("ZC2023001", Ui.text(edit, R.id.edt_wxsb_zichanbianhao));
        assertEquals("台式电脑", Ui.text(edit, R.id.edt_wxsb_zichanmingcheng));
        ((EditText) edit.findViewById(R.id.edt_wxsb_baoxiuneirong)).setText("键盘和鼠标失灵");
        Ui.click(edit.findViewById(R.id.rl_wxsb_shenbaoleixing));
        Ui.pick(edit.getSupportFragmentManager(), "电脑维修");
        Ui.click(edit.findViewById(R.id.tv_start_process));
        Intent startIntent = Ui.nextStarted(edit);
        assertEquals(StartProcessActivity.class.getName(), startIntent.getComponent().getClassName());
        // The edit reuses the existing applyId and updates that record in place instead of
        // creating a new one.
        assertEquals(draft, startIntent.getStringExtra("applyId"));
        assertEquals("键盘和鼠标失灵", server.store().record(MODULE, draft).get("description"));
        assertEquals("1", server.store().record(MODULE, draft).get("typeId"));

        // 已提交的：维修详情和审批详情
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent detailIntent = Ui.nextStarted(guanLi);
        // A submitted report opens the read-only detail, with type MANAGER and the start button
        // hidden.
        assertEquals("MANAGER", detailIntent.getStringExtra("type"));
        final WeiXiuXiangQingActivity detail = Ui.open(WeiXiuXiangQingActivity.class, detailIntent);
        Ui.waitFor(() -> "卡纸".equals(Ui.text(detail, R.id.tv_wxsb_baoxiuneirong)));
        assertEquals("张伟", Ui.text(detail, R.id.tv_wxsb_shenqingren));
        assertEquals("打印机", Ui.text(detail, R.id.tv_wxsb_zichanmingcheng));
        assertEquals("校长办公室", Ui.text(detail, R.id.tv_wxsb_shiyongbumen));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_start_process).getVisibility());
        ((ViewPager) detail.findViewById(R.id.vp_WeiXiuGuanLi)).setCurrentItem(1);
        final ListView history = detail.findViewById(R.id.lv_spxq_cgsp);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 2);
        // The history must show lihua's step together with the advice "同意" that approve() sent.
        Ui.tapRow(history, "李华");
        Ui.tapRow(history, "审批意见：同意");
    }

    @Test
    public void approversPassTheReportAndSeeItUnderDone() {
        String id = create("ZC2023001", "开机蓝屏");
        start(id);
        // The record is read once; later assertions see the server's changes through this same
        // object.
        Store.Record record = server.store().record(MODULE, id);

        Ui.signedInAs("lihua");
        WeiXiuXiangQingActivity detail = openTodo();
        final WeiXiuXiangQingActivity first = detail;
        Ui.waitFor(() -> "开机蓝屏".equals(Ui.text(first, R.id.tv_wxsb_baoxiuneirong)));
        // Page 2 of the pager is the approval form.
        Fragment shenPi = Ui.page(detail, R.id.vp_WeiXiuGuanLi, 2);
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // 下一节点默认带出资产管理处审批和王强
        final TextView executor = shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren);
        // Choosing agree loads the next node's executor, so the text must be waited for before
        // submitting.
        Ui.waitFor(() -> "王强".equals(executor.getText().toString()));
        ((EditText) shenPi.getView().findViewById(R.id.edt_cggl_shenpiyijian)).setText("同意");
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        Ui.waitFor(() -> first.isFinishing());
        assertEquals("wangqiang", server.store().currentTask(record.processInsId).assignee);

        Ui.signedInAs("wangqiang");
        detail = openTodo();
        shenPi = Ui.page(detail, R.id.vp_WeiXiuGuanLi, 2);
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // At wangqiang's step there is no next department; submitting passes the record, giving
        // status PASS and repairStatus 0.
        assertEquals(View.GONE, shenPi.getView().findViewById(R.id.rl_shenpi_shenpibumen).getVisibility());
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity last = detail;
        Ui.waitFor(() -> last.isFinishing());
        assertEquals("PASS", record.status);
        assertEquals(0, record.get("repairStatus"));

        // 李华的已审
        Ui.signedInAs("lihua");
        WeiXiuGuanLiActivity guanLi = Ui.open(WeiXiuGuanLiActivity.class, new Intent(app, WeiXiuGuanLiActivity.class));
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_done));
        final RecyclerView done = Ui.shownList(guanLi);
        Ui.waitFor(() -> done.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(done, "已审批").findViewById(R.id.list_item));
        Intent doneIntent = Ui.nextStarted(guanLi);
        assertEquals("DONE", doneIntent.getStringExtra("type"));
        assertEquals(id, doneIntent.getStringExtra("id"));
        // In lihua's done list the row carries type DONE, the record id and the process instance
        // id as taskId.
        assertEquals(record.processInsId, doneIntent.getStringExtra("taskId"));
    }

    @Test
    public void claimAnApprovedRepair() {
        // The repair has passed both approvals and has not been claimed yet.
        String id = passed("ZC2023001", "开机蓝屏");
        Ui.signedInAs("wangqiang");
        WeiXiuChuLiActivity chuLi = Ui.open(WeiXiuChuLiActivity.class, new Intent(app, WeiXiuChuLiActivity.class));
        assertEquals("维修处理-待领取", Ui.text(chuLi, R.id.tv_shenpi_titile));
        final RecyclerView list = Ui.shownList(chuLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Ui.recyclerRow(list, "台式电脑");
        assertTrue(Ui.contains(row, "待领取"));
        Ui.click(row.findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(chuLi);
        assertEquals("daichuli", intent.getStringExtra("type"));
        final WeiXiuChuLiXiangQingActivity detail = Ui.open(WeiXiuChuLiXiangQingActivity.class, intent);
        Ui.waitFor(() -> "开机蓝屏".equals(Ui.text(detail, R.id.tv_wxcl_baoxiuneirong)));
        assertEquals("张伟", Ui.text(detail, R.id.tv_wxcl_shenbaoren));
        // Save stays hidden until the repair is claimed; the claim button sets repairStatus 1 and
        // records the claiming user as handler.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_wxcl_save).getVisibility());
        Ui.click(detail.findViewById(R.id.tv_wxcl_jieshou));
        Ui.waitFor(() -> detail.isFinishing());
        assertEquals("领取成功", Ui.lastToast());
        Store.Record record = server.store().record(MODULE, id);
        assertEquals(1, record.get("repairStatus"));
        assertEquals("wangqiang", record.get("handler"));
    }

    @Test
    public void processAClaimedRepair() {
        String id = passed("ZC2023001", "开机蓝屏");
        accept("wangqiang", id);
        Ui.signedInAs("wangqiang");
        WeiXiuChuLiActivity chuLi = Ui.open(WeiXiuChuLiActivity.class, new Intent(app, WeiXiuChuLiActivity.class));
        // The to-do tab lists repairs this user has claimed, shown as "维修中".
        Ui.click(chuLi.findViewById(R.id.rb_shenpi_todo));
        final RecyclerView list = Ui.shownList(chuLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Ui.recyclerRow(list, "台式电脑");
        assertTrue(Ui.contains(row, "维修中"));
        Ui.click(row.findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(chuLi);
        assertEquals("chuli", intent.getStringExtra("type"));
        final WeiXiuChuLiXiangQingActivity detail = Ui.open(WeiXiuChuLiXiangQingActivity.class, intent);
        Ui.waitFor(() -> "开机蓝屏".equals(Ui.text(detail, R.id.tv_wxcl_baoxiuneirong)));
        assertEquals("wangqiang", Ui.text(detail, R.id.tv_wxcl_chuliren));
        ((EditText) detail.findViewById(R.id.edt_wxcl_chuliyijian)).setText("主板损坏");
        Ui.click(detail.findViewById(R.id.rl_wxcl_chulijieguo));
        // "需要更换" is stored as result 2.
        Ui.pick(detail.getSupportFragmentManager(), "需要更换");
        assertEquals("需要更换", Ui.text(detail, R.id.tv_wxcl_chulijieguo));
        Ui.click(detail.findViewById(R.id.tv_wxcl_save));
        Ui.waitFor(() -> detail.isFinishing());
        assertEquals("处理成功", Ui.lastToast());
        Store.Record record = server.store().record(MODULE, id);
        assertEquals(2, record.get("repairStatus"));
        assertEquals(2, record.get("result"));
        assertEquals("主板损坏", record.get("advice"));
    }

    @Test
    public void reviewHandledRepairs() {
        String id = passed("ZC2023002", "投影不亮");
        accept("wangqiang", id);
        // Result 0 is shown as "维修成功" in the handled list and detail.
        complete(id, "更换灯泡", 0);

        Ui.signedInAs("wangqiang");
        WeiXiuChuLiActivity chuLi = Ui.open(WeiXiuChuLiActivity.class, new Intent(app, WeiXiuChuLiActivity.class));
        Ui.click(chuLi.findViewById(R.id.rb_shenpi_done));
        final RecyclerView list = Ui.shownList(chuLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = Ui.recyclerRow(list, "投影仪");
        assertTrue(Ui.contains(row, "维修成功"));
        Ui.click(row.findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(chuLi);
        assertEquals("yichuli", intent.getStringExtra("type"));
        final WeiXiuChuLiXiangQingActivity detail = Ui.open(WeiXiuChuLiXiangQingActivity.class, intent);
        Ui.waitFor(() -> "更换灯泡".equals(Ui.text(detail, R.id.tv_wxcl_chuliyijian_deta)));
        assertEquals("维修成功", Ui.text(detail, R.id.tv_wxcl_chulijieguo_deta));
        // The handled detail hides the opinion input and both action buttons.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_wxcl_chuliyijian).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_wxcl_jieshou).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_wxcl_save).getVisibility());
    }

    // ---- rules and error paths ----

    @Test
    public void unknownAssetCodeAndMissingFields() {
        WeiXiuGuanLiActivity guanLi = Ui.open(WeiXiuGuanLiActivity.class, new Intent(app, WeiXiuGuanLiActivity.class));
        // Looking up with an empty code only shows a toast.
        Ui.click(guanLi.findViewById(R.id.tv_wxsb_zichanbianhao));
        assertEquals("请输入资产编号", Ui.lastToast());
        ((EditText) guanLi.findViewById(R.id.edt_wxsb_zichanbianhao)).setText("ZC0000000");
        Ui.click(guanLi.findViewById(R.id.tv_wxsb_zichanbianhao));
        Ui.waitFor(() -> Ui.lastToast().startsWith("未找到该编码的资产"));
        assertEquals("", Ui.text(guanLi, R.id.edt_wxsb_zichanmingcheng));
        // An empty description is caught on the client before any request is sent.
        Ui.click(guanLi.findViewById(R.id.tv_creat_save));
        assertEquals("请填写保修内容", Ui.lastToast());
        // 编号不存在，服务端不收这份申报
        ((EditText) guanLi.findViewById(R.id.edt_wxsb_baoxiuneirong)).setText("开机蓝屏");
        Ui.click(guanLi.findViewById(R.id.tv_creat_save));
        // The server rejects a report for an unknown code; the description stays in the field so
        // the user can correct the code and save again.
        Ui.settle();
        assertTrue(server.store().records(MODULE).isEmpty());
        assertEquals("开机蓝屏", Ui.text(guanLi, R.id.edt_wxsb_baoxiuneirong));
        // 查到资产后暂存
        lookUp(guanLi, "ZC2023001");
        Ui.click(guanLi.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        assertEquals("UNSTART", server.store().records(MODULE).get(0).status);
        // A successful draft save clears the description.
        assertEquals("", Ui.text(guanLi, R.id.edt_wxsb_baoxiuneirong));
    }

    @Test
    public void onlyPassedRepairsWaitForAClaimAndClaimedOnesBelongToTheHandler() {
        // Setup: one in review, one rejected, one claimed by wangqiang and one passed but
        // unclaimed (风扇响). Only the last may appear as waiting, hence a count of 1.
        String doing = create("ZC2023001", "审批中");
        start(doing);
        String rejected = create("ZC2023002", "被驳回");
        start(rejected);
        approve("lihua", rejected, "NO", "不予维修");
        String claimed = passed("ZC2021007", "卡纸");
        accept("wangqiang", claimed);
        passed("ZC2023001", "风扇响");

        Ui.signedInAs("lihua");
        WeiXiuChuLiActivity chuLi = Ui.open(WeiXiuChuLiActivity.class, new Intent(app, WeiXiuChuLiActivity.class));
        final RecyclerView waiting = Ui.shownList(chuLi);
        Ui.waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(waiting, "台式电脑").findViewById(R.id.list_item));
        final WeiXiuChuLiXiangQingActivity detail = Ui.open(WeiXiuChuLiXiangQingActivity.class, Ui.nextStarted(chuLi));
        Ui.waitFor(() -> "风扇响".equals(Ui.text(detail, R.id.tv_wxcl_baoxiuneirong)));
        Ui.click(detail.findViewById(R.id.tv_wxcl_jieshou));
        Ui.waitFor(() -> detail.isFinishing());
        // 李华的处理里只有自己领的，没有王强领的
        Ui.click(chuLi.findViewById(R.id.rb_shenpi_todo));
        final RecyclerView claimedByMe = Ui.shownList(chuLi);
        // After lihua claims it, her to-do shows only her own claim and not wangqiang's printer.
        Ui.waitFor(() -> claimedByMe.getAdapter().getItemCount() == 1 && Ui.recyclerRow(claimedByMe, "台式电脑") != null);
        // 已被领取的不能再领
        assertEquals("该维修已被领取", Ui.retrofit().create(WeiXiuApiService.class)
                .getWeiXiuChuLiRenWu(claimed, Constant._USERNAME_).toBlocking().single().getError());
        assertEquals("wangqiang", server.store().record(MODULE, claimed).get("handler"));
    }

    @Test
    public void processingNeedsAnOpinionAndOneOfTheThreeResults() {
        String id = passed("ZC2023001", "开机蓝屏");
        accept("wangqiang", id);
        Ui.signedInAs("wangqiang");
        final WeiXiuChuLiXiangQingActivity detail = Ui.open(WeiXiuChuLiXiangQingActivity.class,
                new Intent(app, WeiXiuChuLiXiangQingActivity.class).putExtra("type", "chuli").putExtra("id", id));
        // Validation runs opinion first, then result; neither failed save reaches the server, so
        // repairStatus stays 1.
        Ui.click(detail.findViewById(R.id.tv_wxcl_save));
        assertEquals("请填写处理意见", Ui.lastToast());
        ((EditText) detail.findViewById(R.id.edt_wxcl_chuliyijian)).setText("已修好");
        Ui.click(detail.findViewById(R.id.tv_wxcl_save));
        assertEquals("请选择维修处理结果", Ui.lastToast());
        Ui.settle();
        assertEquals(1, server.store().record(MODULE, id).get("repairStatus"));
        // 结果只有三种：维修成功、维修失败、需要更换
        Ui.click(detail.findViewById(R.id.rl_wxcl_chulijieguo));
        Ui.settle();
        // The last fragment in the manager is the picker dialog that was just shown.
        Fragment dialog = detail.getSupportFragmentManager().getFragments().get(detail.getSupportFragmentManager().getFragments().size() - 1);
        RecyclerView choices = dialog.getView().findViewById(R.id.rcy_select_common);
        assertEquals(3, choices.getAdapter().getItemCount());
        Ui.pick(detail.getSupportFragmentManager(), "维修失败");
        Ui.click(detail.findViewById(R.id.tv_wxcl_save));
        Ui.waitFor(() -> detail.isFinishing());
        // "维修失败" is stored as result 1.
        assertEquals(1, server.store().record(MODULE, id).get("result"));
        // 已处理的不能再处理
        assertEquals("该维修未领取或已处理", Ui.retrofit().create(WeiXiuApiService.class)
                .completeWeiXiuChuLiRenWu(id, "再修", 0).toBlocking().single().getError());
    }

    @Test
    public void searchHandledRepairsByHandlerCreatorTimeAndType() {
        // Setup: 台式电脑 is reported by zhangwei and handled by wangqiang with result 0. 投影仪 is
        // reported by lihua with typeId "2" and handled by lihua with result 2. The printer has
        // passed but is unclaimed, so it is not handled and the full list has 2 rows.
        String mine = passed("ZC2023001", "开机蓝屏");
        accept("wangqiang", mine);
        complete(mine, "重装系统", 0);
        Ui.signedInAs("lihua");
        String other = create("ZC2023002", "投影不亮", "2");
        start(other);
        approve("lihua", other, "YES", "同意");
        approve("wangqiang", other, "YES", "同意");
        accept("lihua", other);
        complete(other, "换灯泡", 2);
        passed("ZC2021007", "卡纸");

        Ui.signedInAs("wangqiang");
        WeiXiuChuLiActivity chuLi = Ui.open(WeiXiuChuLiActivity.class, new Intent(app, WeiXiuChuLiActivity.class));
        Ui.click(chuLi.findViewById(R.id.rb_shenpi_tongji));
        assertEquals("维修处理-统计", Ui.text(chuLi, R.id.tv_shenpi_titile));
        final RecyclerView list = Ui.shownList(chuLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 处理人
        ((EditText) chuLi.findViewById(R.id.edt_wxcl_chuliren)).setText("李华");
        Ui.click(chuLi.findViewById(R.id.tv_wxcl_comment));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1 && Ui.recyclerRow(list, "投影仪") != null);
        assertTrue(Ui.contains(Ui.recyclerRow(list, "投影仪"), "需要更换"));
        // 申报人
        ((EditText) chuLi.findViewById(R.id.edt_wxcl_chuliren)).setText("");
        ((EditText) chuLi.findViewById(R.id.edt_wxcl_shenbaoren)).setText("张伟");
        Ui.click(chuLi.findViewById(R.id.tv_wxcl_comment));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1 && Ui.recyclerRow(list, "台式电脑") != null);
        // 时间段：到去年为止，没有处理过的
        ((EditText) chuLi.findViewById(R.id.edt_wxcl_shenbaoren)).setText("");
        Ui.click(chuLi.findViewById(R.id.rl_wxcl_shenbaoriqi));
        ((NumberPicker) Ui.latestDialog().findViewById(R.id.np_date_picker_year)).setValue(2020);
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        Ui.click(chuLi.findViewById(R.id.rl_wxcl_wanchengriqi));
        NumberPicker year = Ui.latestDialog().findViewById(R.id.np_date_picker_year);
        year.setValue(year.getValue() - 1);
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        Ui.click(chuLi.findViewById(R.id.tv_wxcl_comment));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 0);
        // 时间段包含今天（选择器停在上次选的去年）
        Ui.click(chuLi.findViewById(R.id.rl_wxcl_wanchengriqi));
        year = Ui.latestDialog().findViewById(R.id.np_date_picker_year);
        // The picker starts from the last chosen year, so +2 lands one year past the current one
        // and both handled repairs fall in range again.
        year.setValue(year.getValue() + 2);
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        Ui.click(chuLi.findViewById(R.id.tv_wxcl_comment));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 维修类型
        Ui.click(chuLi.findViewById(R.id.rl_wxcl_weixiuleixing));
        // 投影仪 is the only handled record created with typeId "2", so it is the single match for
        // this type.
        Ui.pick(Ui.shownFragment(chuLi).getChildFragmentManager(), "教学设备维修");
        Ui.click(chuLi.findViewById(R.id.tv_wxcl_comment));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1 && Ui.recyclerRow(list, "投影仪") != null);
    }

    // ---- helpers ----

    private void lookUp(final WeiXiuGuanLiActivity guanLi, String code) {
        ((EditText) guanLi.findViewById(R.id.edt_wxsb_zichanbianhao)).setText(code);
        Ui.click(guanLi.findViewById(R.id.tv_wxsb_zichanbianhao));
        // The expected name is read from the same stub store the server uses, so the wait compares
        // against server data.
        final String name = (String) AssetApi.byCode(server.store(), code).get("name");
        Ui.waitFor(() -> name.equals(Ui.text(guanLi, R.id.edt_wxsb_zichanmingcheng)));
    }

    /** 以当前用户打开待审列表的第一条 */
    private WeiXiuXiangQingActivity openTodo() {
        WeiXiuGuanLiActivity guanLi = Ui.open(WeiXiuGuanLiActivity.class,
                new Intent(app, WeiXiuGuanLiActivity.class).putExtra("processType", "task"));
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(guanLi);
        assertEquals("TODO", intent.getStringExtra("type"));
        return Ui.open(WeiXiuXiangQingActivity.class, intent);
    }

    // 用 app 自己的接口准备数据

    /** 当前用户申报（暂存） */
    private String create(String code, String description) {
        return create(code, description, null);
    }

    /**
     * typeId is optional and is left out of the form when null.
     */
    private String create(String code, String description, String typeId) {
        Map<String, Object> form = new HashMap<>();
        // The creator is whoever is in Constant._USERNAME_, which is why passed() swaps that
        // value.
        form.put("_username_", Constant._USERNAME_);
        form.put("assetCode", code);
        form.put("description", description);
        if (typeId != null) {
            form.put("typeId", typeId);
        }
        return Ui.retrofit().create(WeiXiuApiService.class).createWeiXiu(form).toBlocking().single().getId();
    }

    /** 当前用户发起维修流程，第一个节点交给李华 */
    private void start(String id) {
        // The first node, usertask1, is given to lihua.
        Workflow.start("asset-manage-rest", MODULE, id, "repairProcess", "usertask1", "lihua");
    }

    private void approve(String approver, String id, String status, String advice) {
        Store.Record record = server.store().record(MODULE, id);
        Store.Task task = server.store().currentTask(record.processInsId);
        // The definition node of the current task decides vars: with no next node it sends
        // {"vars":[]}, otherwise the first next key K with an empty value, as
        // {"vars":[{"key":"K","value":""}]}.
        Store.Node next = server.store().processDefs.get("repairProcess").node(task.taskKey);
        Map<String, Object> form = new HashMap<>();
        // The approver is Base64 encoded, in the same form as Constant._USERNAME_.
        form.put("_username_", Base64Utils.makeStringToBase64(approver));
        form.put("applyId", id);
        form.put("taskId", task.taskId);
        form.put("advice", advice);
        form.put("approveStatus", status);
        form.put("vars", next.next.isEmpty() ? "{\"vars\":[]}"
                : "{\"vars\":[{\"key\":\"" + next.next.get(0) + "\",\"value\":\"\"}]}");
        assertTrue(Ui.retrofit().create(TaskApiService.class).startTask("asset-manage-rest", MODULE, form).toBlocking().single().getSuccess());
    }

    /** 张伟申报、李华和王强都同意 */
    private String passed(String code, String description) {
        // The signed-in user is saved and restored so the caller's identity survives; the
        // approvals pass explicit names and need no swap.
        String user = Constant._USERNAME_;
        Constant._USERNAME_ = Base64Utils.makeStringToBase64("zhangwei");
        String id = create(code, description);
        start(id);
        Constant._USERNAME_ = user;
        approve("lihua", id, "YES", "同意");
        approve("wangqiang", id, "YES", "同意");
        return id;
    }

    private void accept(String handler, String id) {
        // Claims as the given handler, whose Base64 name becomes the record's handler, and asserts
        // success.
        assertTrue(Ui.retrofit().create(WeiXiuApiService.class).getWeiXiuChuLiRenWu(id, Base64Utils.makeStringToBase64(handler))
                .toBlocking().single().getSuccess());
    }

    private void complete(String id, String advice, int result) {
        // The result codes are 0 for "维修成功", 1 for "维修失败" and 2 for "需要更换", as the tests above
        // show.
        assertTrue(Ui.retrofit().create(WeiXiuApiService.class).completeWeiXiuChuLiRenWu(id, advice, result)
                .toBlocking().single().getSuccess());
    }
}
