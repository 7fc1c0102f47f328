/*
 * Robolectric tests for purchase applications. A purchase is created with item lines (`UNASSESS`),
 * sent to an assessor (`ASSESSING`), priced line by line (`UNSTART`), started as a process
 * (`DOING`), then approved or rejected (`UNPASS`). The tests also cover editing, deleting, form
 * validation and which detail tabs each state shows. Each test drives only the step it checks
 * through the UI. Earlier steps are prepared by `createPurchase`, `chooseAssessor`, `assess` and
 * `startedPurchase`, which call the app's Retrofit services directly. Results are read from the
 * `api-purchase-apply` records and process tasks in the stub server's store, which is new for each
 * test.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.StartProcessActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiPingGuXiangQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouLeiXingSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouPingGuActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouXiangQingActivity;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 采购：新建与送评估、编辑、预算评估、管理与启动流程、审批 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private StubServer server;
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        // The default user creates every purchase here. Tests switch user to act as assessor or
        // approver.
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void createAPurchaseAndSendItToAnAssessor() {
        // With no `processType` extra, the screen shows the create form.
        CaiGouGuanLiActivity guanLi = openPurchase(null);
        // The create fragment is kept because the unit picker opened from a line lives in its
        // child fragment manager.
        Fragment create = Ui.shownFragment(guanLi);
        // 部门从组织树里选
        Ui.click(guanLi.findViewById(R.id.rl_cggl_shenqingbumen));
        Intent orgIntent = Ui.nextStarted(guanLi);
        OrgSelectActivity org = Ui.open(OrgSelectActivity.class, orgIntent);
        // The organisation list drills down: the first tap enters the school node, the second
        // picks the department inside it.
        Ui.tapRow((ListView) org.findViewById(R.id.lv_org_select), "示范职业技术学院");
        Ui.tapRow((ListView) org.findViewById(R.id.lv_org_select), "教务处");
        // Delivers the picker's result intent with request code 1, the code this screen uses for
        // the department. The type picker below uses 2.
        shadowOf(guanLi).receiveResult(orgIntent, 1, shadowOf(org).getResultIntent());
        // 采购类型
        Ui.click(guanLi.findViewById(R.id.rl_cggl_caigouleixing));
        Intent typeIntent = Ui.nextStarted(guanLi);
        CaiGouLeiXingSelectActivity type = Ui.open(CaiGouLeiXingSelectActivity.class, typeIntent);
        Ui.tapRow((ListView) type.findViewById(R.id.lv_cggl_leixing), "教学设备");
        shadowOf(guanLi).receiveResult(typeIntent, 2, shadowOf(type).getResultIntent());
        Ui.click(guanLi.findViewById(R.id.rl_cggl_shenqingriqi));
        // Confirming the date picker without changing it accepts the date it shows.
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        ((EditText) guanLi.findViewById(R.id.edt_cggl_gouzhiyuanyin)).setText("实训室更新");
        // 两行明细：第一行填好后点“添加”
        ViewGroup lines = guanLi.findViewById(R.id.ll_gouwumingxi);
        fillLine(create, lines.getChildAt(0), "投影仪", "X100", "台", "3");
        // "添加" on the first line appends an empty line at index 1.
        Ui.click(lines.getChildAt(0).findViewById(R.id.tv_cggl_tianjia));
        fillLine(create, lines.getChildAt(1), "幕布", "120寸", "块", "2");

        // `tv_creat_comment` saves the form and then starts the assessment screen with the new
        // record's id.
        Ui.click(guanLi.findViewById(R.id.tv_creat_comment));
        Intent pingGuIntent = Ui.nextStarted(guanLi);
        assertEquals(CaiGouPingGuActivity.class.getName(), pingGuIntent.getComponent().getClassName());
        Store.Record record = server.store().record("api-purchase-apply", pingGuIntent.getStringExtra("id"));
        assertEquals("UNASSESS", record.status);
        // `orgId` holds the department's display name here, and `purchaseTypeId` holds the id
        // returned by the type picker.
        assertEquals("教务处", record.get("orgId"));
        assertEquals("PT02", record.get("purchaseTypeId"));
        // `lines` formats each item as name, spec, then quantity followed by unit, e.g. "投影仪 X100
        // 3台".
        assertEquals("[投影仪 X100 3台, 幕布 120寸 2块]", lines(record));

        // 选评估人
        final CaiGouPingGuActivity pingGu = Ui.open(CaiGouPingGuActivity.class, pingGuIntent);
        Ui.click(pingGu.findViewById(R.id.rl_start));
        Intent personIntent = Ui.nextStarted(pingGu);
        PersonSelectActivity person = Ui.open(PersonSelectActivity.class, personIntent);
        ListView people = person.findViewById(R.id.lv_person_select);
        // The person list drills down like the organisation list: school, then department, then
        // the person.
        Ui.tapRow(people, "示范职业技术学院");
        Ui.tapRow(people, "信息工程系");
        Ui.tapRow(people, "李华");
        shadowOf(pingGu).receiveResult(personIntent, 1, shadowOf(person).getResultIntent());
        Ui.click(pingGu.findViewById(R.id.submit_publish));
        // The screen finishes once the server accepts the assessor. Only then are status and
        // assessor checked.
        Ui.waitFor(() -> pingGu.isFinishing());
        assertEquals("ASSESSING", record.status);
        // The record stores the account id, not the display name picked in the list.
        assertEquals("lihua", record.get("assessor"));
    }

    @Test
    public void editAnUnassessedPurchaseAndItsLines() {
        // Created through the API with type `PT01`, so the edit screen should show "办公用品".
        String id = createPurchase("投影仪", "幕布");
        Store.Record record = server.store().record("api-purchase-apply", id);
        final CaiGouEditActivity edit = Ui.open(CaiGouEditActivity.class,
                new Intent(app, CaiGouEditActivity.class).putExtra("id", id));
        final ViewGroup lines = edit.findViewById(R.id.ll_gouwumingxi);
        Ui.waitFor(() -> lines.getChildCount() == 2);
        assertEquals("办公用品", Ui.text(edit, R.id.tv_cggl_caigouleixing));

        // 改第一行的数量
        ((EditText) lines.getChildAt(0).findViewById(R.id.edt_cggl_shuliang)).setText("5");
        // "编辑" saves only this line's changes, with its own request and toast.
        Ui.click(lines.getChildAt(0).findViewById(R.id.tv_cggl_bianji));
        Ui.waitFor(() -> "编辑成功~".equals(Ui.lastToast()));
        // 删第二行
        Ui.settle();
        Ui.click(lines.getChildAt(1).findViewById(R.id.tv_cggl_shanchu));
        Ui.waitFor(() -> "删除成功~".equals(Ui.lastToast()));
        // 添加一行并保存
        Ui.settle();
        Ui.click(lines.getChildAt(0).findViewById(R.id.tv_cggl_tianjia));
        View added = lines.getChildAt(1);
        assertEquals("保存", ((TextView) added.findViewById(R.id.tv_cggl_bianji)).getText().toString());
        // A null host makes `fillLine` use the edit activity's own fragment manager for the unit
        // picker.
        fillLine(null, added, "音箱", "S2", "对", "2");
        Ui.click(added.findViewById(R.id.tv_cggl_bianji));
        Ui.waitFor(() -> "创建成功~".equals(Ui.lastToast()));
        // Quantity 3 became 5, the second line was replaced, and the new line was created on the
        // server.
        assertEquals("[投影仪 X100 5台, 音箱 S2 2对]", lines(record));

        // 表头：换类型、改原因
        Ui.settle();
        Ui.click(edit.findViewById(R.id.rl_cggl_caigouleixing));
        Intent typeIntent = Ui.nextStarted(edit);
        // Instead of opening the type picker, a result with `backName` and `backId` is sent back
        // under request code 2.
        shadowOf(edit).receiveResult(typeIntent, 2, new Intent().putExtra("backName", "维修材料").putExtra("backId", "PT03"));
        ((EditText) edit.findViewById(R.id.edt_cggl_gouzhiyuanyin)).setText("设备老化");
        Ui.click(edit.findViewById(R.id.tv_creat_save));
        Ui.waitFor(() -> edit.isFinishing());
        assertEquals("PT03", record.get("purchaseTypeId"));
        assertEquals("设备老化", record.get("reason"));
        // Editing changes fields but not the status; the purchase still waits for an assessor.
        assertEquals("UNASSESS", record.status);
    }

    @Test
    public void assessorPricesEachLineAndTheTotalsAreSent() {
        String id = createPurchase("投影仪", "幕布");
        chooseAssessor(id, "lihua");
        Store.Record record = server.store().record("api-purchase-apply", id);

        Ui.signedInAs("lihua");
        // `processType` "assess" shows the assessment screen, with to-assess and assessed pages.
        CaiGouGuanLiActivity guanLi = openPurchase("assess");
        final RecyclerView todo = assessList(guanLi, 0);
        Ui.waitFor(() -> todo.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(todo, "未评估").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(guanLi);
        assertEquals("todo", intent.getStringExtra("type"));
        final CaiGouGuanLiPingGuXiangQingActivity detail = Ui.open(CaiGouGuanLiPingGuXiangQingActivity.class, intent);
        ((ViewPager) detail.findViewById(R.id.vp_CaiGouPingGu)).setCurrentItem(1);
        Ui.settle();
        // Fragment 1 of the detail pager is the pricing form shown after `setCurrentItem(1)`.
        final View form = detail.getSupportFragmentManager().getFragments().get(1).getView();
        final ViewGroup lines = form.findViewById(R.id.ll_gouwumingxi);
        Ui.waitFor(() -> lines.getChildCount() == 2);
        // 投影仪 3 台 × 12.5，幕布 2 块 × 100
        ((EditText) lines.getChildAt(0).findViewById(R.id.edt_cggl_danjia)).setText("12.5");
        ((EditText) lines.getChildAt(1).findViewById(R.id.edt_cggl_danjia)).setText("100");
        assertEquals("37.5", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_cggl_zonggujia)).getText().toString());
        // The totals update as prices are typed. 2 × 100 is shown as "200.0", in the double-style
        // format.
        assertEquals("200.0", ((TextView) lines.getChildAt(1).findViewById(R.id.tv_cggl_zonggujia)).getText().toString());
        assertEquals("237.5", ((TextView) form.findViewById(R.id.tv_cgxq_caigoujingfei)).getText().toString());
        // Submitting sends each line's price and cost, plus the total as `expectCost`.
        Ui.click(form.findViewById(R.id.tv_submit));
        Ui.waitFor(() -> detail.isFinishing());

        assertEquals("UNSTART", record.status);
        assertEquals("237.5", record.get("expectCost"));
        List<Map<String, Object>> items = items(record);
        // `compareTo` ignores scale, so 200 and 200.0 compare equal where `equals` would not.
        assertEquals(0, new BigDecimal("12.5").compareTo((BigDecimal) items.get(0).get("unitPrice")));
        assertEquals(0, new BigDecimal("37.5").compareTo((BigDecimal) items.get(0).get("evaluationCost")));
        assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) items.get(1).get("evaluationCost")));
        // 离开待评估，进入已评估
        guanLi = openPurchase("assess");
        final RecyclerView todoAgain = assessList(guanLi, 0);
        Ui.settle();
        assertEquals(0, todoAgain.getAdapter().getItemCount());
        final RecyclerView done = assessList(guanLi, 1);
        // The assessed list may fill after its page appears, so the test waits for both the count
        // and the status text.
        Ui.waitFor(() -> done.getAdapter().getItemCount() == 1 && Ui.recyclerRow(done, "已评估") != null);
    }

    @Test
    public void listDeleteOpenAndStartTheApprovalOnceAssessed() {
        // `draft` stays `UNASSESS`, while `assessed` reaches `UNSTART` after being priced at 200
        // per unit.
        String draft = createPurchase("投影仪");
        String assessed = createPurchase("幕布");
        chooseAssessor(assessed, "lihua");
        assess(assessed, "200");

        // `processType` "notice" shows the management list, which holds both purchases.
        CaiGouGuanLiActivity guanLi = openPurchase("notice");
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Only unassessed rows can be deleted from the list here; the row's delete button removes
        // the record on the server.
        Ui.click(Ui.recyclerRow(list, "未评估").findViewById(R.id.delete));
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNull(server.store().record("api-purchase-apply", draft));

        Ui.click(Ui.recyclerRow(list, "未启动").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(guanLi);
        // Opening from the management list passes `type` "MANAGER". An unstarted purchase shows
        // two tabs.
        assertEquals("MANAGER", intent.getStringExtra("type"));
        final CaiGouXiangQingActivity detail = Ui.open(CaiGouXiangQingActivity.class, intent);
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.vp_CaiGouGuanLi)).getAdapter().getCount());
        // The button text appears once the detail has loaded, so waiting for it also waits for the
        // data.
        Ui.waitFor(() -> "启动流程".equals(Ui.text(detail, R.id.tv_start_process)));
        assertEquals("幕布", firstLineName(detail.getSupportFragmentManager().getFragments().get(0)));
        Ui.click(detail.findViewById(R.id.tv_start_process));
        // The detail finishes as soon as it hands off to the process starter, before any request.
        assertTrue(detail.isFinishing());
        Intent startIntent = Ui.nextStarted(detail);
        // `defkey` names the process definition, and `path2` the resource the process is attached
        // to.
        assertEquals("purchaseApplyProcess", startIntent.getStringExtra("defkey"));
        assertEquals("api-purchase-apply", startIntent.getStringExtra("path2"));

        // 教学科：走 usertask1，第一节点带出默认执行人
        final StartProcessActivity start = Ui.open(StartProcessActivity.class, startIntent);
        Ui.click(start.findViewById(R.id.rl_process_jiaoxueke));
        // Answering "是" for the `jiaoxueke` option routes the process through `usertask1`.
        Ui.pick(start.getSupportFragmentManager(), "是");
        Ui.click(start.findViewById(R.id.submit_publish));
        Ui.waitFor(() -> start.isFinishing());
        Store.Record record = server.store().record("api-purchase-apply", assessed);
        assertEquals("DOING", record.status);
        // The current task is looked up by the process instance id that starting the process
        // stored on the record.
        Store.Task task = server.store().currentTask(record.processInsId);
        assertEquals("usertask1", task.taskKey);
        // No assignee was picked in the form, so this is the first node's default executor.
        assertEquals("lihua", task.assignee);
    }

    @Test
    public void approverPassesItOnTheNextRejectsAndDoneListsIt() {
        // Started with `usertask1` assigned to the account this test then signs in as.
        String id = startedPurchase();
        Store.Record record = server.store().record("api-purchase-apply", id);

        Ui.signedInAs("lihua");
        CaiGouXiangQingActivity detail = openTodo();
        Fragment shenPi = shenPiPage(detail);
        Ui.click(shenPi.getView().findViewById(R.id.rb_agree));
        // Choosing agree shows the next node's default executor before submitting.
        assertEquals("王强", ((TextView) shenPi.getView().findViewById(R.id.tv_shenpi_zhixingren)).getText().toString());
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        // Copied to a final local, because `detail` is reassigned below and the lambda needs a
        // fixed reference.
        final Activity first = detail;
        Ui.waitFor(() -> first.isFinishing());
        // Approval moved the process from `usertask1` to `usertask3`.
        assertEquals("usertask3", server.store().currentTask(record.processInsId).taskKey);

        Ui.signedInAs("wangqiang");
        detail = openTodo();
        shenPi = shenPiPage(detail);
        Ui.click(shenPi.getView().findViewById(R.id.rb_disagree));
        Ui.click(shenPi.getView().findViewById(R.id.tv_cggl_sp_comment));
        final Activity second = detail;
        Ui.waitFor(() -> second.isFinishing());
        // A rejection at the second node ends the purchase as `UNPASS`.
        assertEquals("UNPASS", record.status);

        Ui.signedInAs("lihua");
        CaiGouGuanLiActivity guanLi = openPurchase(null);
        // `rb_shenpi_done` switches the create screen to the list of items this user has approved.
        Ui.click(guanLi.findViewById(R.id.rb_shenpi_done));
        final RecyclerView done = Ui.shownList(guanLi);
        Ui.waitFor(() -> done.getAdapter().getItemCount() == 1);
        Ui.click(Ui.recyclerRow(done, "已审批").findViewById(R.id.list_item));
        Intent doneIntent = Ui.nextStarted(guanLi);
        // The done item opens with `type` "DONE" and the purchase id.
        assertEquals("DONE", doneIntent.getStringExtra("type"));
        assertEquals(id, doneIntent.getStringExtra("id"));
    }

    // ---- rules and error paths ----

    @Test
    public void theFormNeedsATypeAndCompleteLines() {
        CaiGouGuanLiActivity guanLi = openPurchase(null);
        Fragment create = Ui.shownFragment(guanLi);
        ((TextView) guanLi.findViewById(R.id.tv_cggl_shenqingbumen)).setText("教务处");
        Ui.click(guanLi.findViewById(R.id.rl_cggl_shenqingriqi));
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        ((EditText) guanLi.findViewById(R.id.edt_cggl_gouzhiyuanyin)).setText("实训室更新");
        // Saving without a purchase type shows this toast before the lines are checked.
        Ui.click(guanLi.findViewById(R.id.tv_creat_save));
        assertEquals("请选择采购类型", Ui.lastToast());
        Ui.click(guanLi.findViewById(R.id.rl_cggl_caigouleixing));
        shadowOf(guanLi).receiveResult(Ui.nextStarted(guanLi), 2,
                new Intent().putExtra("backName", "教学设备").putExtra("backId", "PT02"));
        ViewGroup lines = guanLi.findViewById(R.id.ll_gouwumingxi);
        // Deleting the only line is refused, so the form always keeps at least one line.
        Ui.click(lines.getChildAt(0).findViewById(R.id.tv_cggl_shanchu));
        assertEquals("至少保留一个。", Ui.lastToast());
        ((EditText) lines.getChildAt(0).findViewById(R.id.edt_cggl_wupinmingcheng)).setText("投影仪");
        Ui.click(guanLi.findViewById(R.id.tv_creat_save));
        // A line with just a name fails the completeness check. Nothing reaches the server, as the
        // empty store shows.
        assertEquals("请填写完整的采购明细", Ui.lastToast());
        Ui.settle();
        assertTrue(server.store().records("api-purchase-apply").isEmpty());

        fillLine(create, lines.getChildAt(0), "投影仪", "X100", "台", "3");
        Ui.click(guanLi.findViewById(R.id.tv_creat_save));
        // With the type set and one complete line, saving works and creates an `UNASSESS` record.
        Ui.waitFor(() -> "暂存成功".equals(Ui.lastToast()));
        assertEquals("UNASSESS", server.store().records("api-purchase-apply").get(0).status);
    }

    @Test
    public void savingALineKeepsTheHeaderAndLinesNotYetSaved() {
        String id = createPurchase("投影仪", "幕布");
        CaiGouEditActivity edit = Ui.open(CaiGouEditActivity.class,
                new Intent(app, CaiGouEditActivity.class).putExtra("id", id));
        ViewGroup lines = edit.findViewById(R.id.ll_gouwumingxi);
        Ui.waitFor(() -> lines.getChildCount() == 2);
        ((EditText) edit.findViewById(R.id.edt_cggl_gouzhiyuanyin)).setText("设备老化");
        // Two adds on the first line create empty lines at indices 2 and 3, after the two loaded
        // ones.
        Ui.click(lines.getChildAt(0).findViewById(R.id.tv_cggl_tianjia));
        Ui.click(lines.getChildAt(0).findViewById(R.id.tv_cggl_tianjia));
        ((EditText) lines.getChildAt(2).findViewById(R.id.edt_cggl_wupinmingcheng)).setText("话筒");
        // Only the line at index 3 is filled and saved; the line at index 2 keeps an unsaved name.
        fillLine(null, lines.getChildAt(3), "音箱", "S2", "对", "2");
        Ui.click(lines.getChildAt(3).findViewById(R.id.tv_cggl_bianji));
        Ui.waitFor(() -> "创建成功~".equals(Ui.lastToast()));
        // After the save, the three saved lines come first and the unsaved line moves to index 3,
        // keeping its text.
        Ui.waitFor(() -> lines.getChildCount() == 4 && "音箱".equals(((TextView) lines.getChildAt(2).findViewById(R.id.edt_cggl_wupinmingcheng)).getText().toString()));
        assertEquals("话筒", ((TextView) lines.getChildAt(3).findViewById(R.id.edt_cggl_wupinmingcheng)).getText().toString());
        // The unsaved header reason survives the line save too.
        assertEquals("设备老化", Ui.text(edit, R.id.edt_cggl_gouzhiyuanyin));
    }

    @Test
    public void assessmentNeedsEveryUnitPrice() {
        String id = createPurchase("投影仪", "幕布");
        chooseAssessor(id, "lihua");
        Ui.signedInAs("lihua");
        CaiGouGuanLiPingGuXiangQingActivity detail = Ui.open(CaiGouGuanLiPingGuXiangQingActivity.class,
                new Intent(app, CaiGouGuanLiPingGuXiangQingActivity.class).putExtra("id", id).putExtra("type", "todo"));
        ((ViewPager) detail.findViewById(R.id.vp_CaiGouPingGu)).setCurrentItem(1);
        Ui.settle();
        View form = detail.getSupportFragmentManager().getFragments().get(1).getView();
        final ViewGroup lines = form.findViewById(R.id.ll_gouwumingxi);
        Ui.waitFor(() -> lines.getChildCount() == 2);
        EditText price = lines.getChildAt(0).findViewById(R.id.edt_cggl_danjia);
        price.setText("12.5");
        // Clearing a price resets the line total to "0.00". An empty price counts as zero and is
        // formatted with two decimals.
        price.setText("");
        assertEquals("0.00", ((TextView) lines.getChildAt(0).findViewById(R.id.tv_cggl_zonggujia)).getText().toString());
        ((EditText) lines.getChildAt(1).findViewById(R.id.edt_cggl_danjia)).setText("100");
        // One line still has no price, so submitting is refused with a toast. The status stays
        // `ASSESSING`.
        Ui.click(form.findViewById(R.id.tv_submit));
        assertEquals("请填写完成列表单价", Ui.lastToast());
        Ui.settle();
        assertTrue(!detail.isFinishing());
        assertEquals("ASSESSING", server.store().record("api-purchase-apply", id).status);
    }

    @Test
    public void detailTabsFollowTheState() {
        String assessing = createPurchase("投影仪");
        chooseAssessor(assessing, "lihua");
        // `startedPurchase` adds a second record already in `DOING`, so the list shows exactly two
        // rows.
        String doing = startedPurchase();

        CaiGouGuanLiActivity guanLi = openPurchase("notice");
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // 评估中：采购详情 + 评估详情（显示“评估中”）
        Ui.click(Ui.recyclerRow(list, "评估中").findViewById(R.id.list_item));
        final CaiGouXiangQingActivity first = Ui.open(CaiGouXiangQingActivity.class, Ui.nextStarted(guanLi));
        ViewPager pager = first.findViewById(R.id.vp_CaiGouGuanLi);
        // An assessing purchase shows the purchase and assessment tabs only.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        final View assess = first.getSupportFragmentManager().getFragments().get(1).getView();
        // While assessing, the cost field on the assessment tab shows the status text instead of
        // an amount.
        Ui.waitFor(() -> "评估中".equals(((TextView) assess.findViewById(R.id.tv_cgxq_caigoujingfei)).getText().toString()));
        // 审批中：再加审批详情
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(guanLi);
        Store.Record record = server.store().record("api-purchase-apply", doing);
        // The `taskId` extra carries the record's process instance id.
        assertEquals(record.processInsId, intent.getStringExtra("taskId"));
        CaiGouXiangQingActivity second = Ui.open(CaiGouXiangQingActivity.class, intent);
        pager = second.findViewById(R.id.vp_CaiGouGuanLi);
        // A purchase in approval adds a third tab with the approval history.
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        final ListView history = second.findViewById(R.id.lv_spxq_cgsp);
        Ui.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() >= 1);
        // The history lists the first node's assignee by display name.
        Ui.tapRow(history, "李华");
    }

    // ---- helpers ----

    private CaiGouGuanLiActivity openPurchase(String processType) {
        Intent intent = new Intent(app, CaiGouGuanLiActivity.class);
        // Leaving the extra out for null is what makes the screen show the create form.
        if (processType != null) {
            intent.putExtra("processType", processType);
        }
        return Ui.open(CaiGouGuanLiActivity.class, intent);
    }

    /** 评估页里的待评估（0）或已评估（1）列表 */
    private RecyclerView assessList(CaiGouGuanLiActivity guanLi, int page) {
        // Switches the inner pager of the assess screen, then uses `settle` so the page's child
        // fragment exists. It returns that page's list by the same index.
        Fragment main = Ui.shownFragment(guanLi);
        ((ViewPager) main.getView().findViewById(R.id.vp_CaiGouShenPi)).setCurrentItem(page);
        Ui.settle();
        return main.getChildFragmentManager().getFragments().get(page).getView().findViewById(R.id.rv_list);
    }

    /** 一行明细：名称、规格、单位（从单位列表里选）、数量 */
    private void fillLine(Fragment host, View line, String name, String spec, String unit, String num) {
        ((EditText) line.findViewById(R.id.edt_cggl_wupinmingcheng)).setText(name);
        ((EditText) line.findViewById(R.id.edt_cggl_xinghaoguige)).setText(spec);
        Ui.click(line.findViewById(R.id.rl_wupindanwei));
        // A null host assumes the line belongs to `CaiGouEditActivity`; the create form instead
        // passes its fragment, whose child manager holds the unit picker.
        Ui.pick(host != null ? host.getChildFragmentManager()
                : ((CaiGouEditActivity) line.getContext()).getSupportFragmentManager(), unit);
        ((EditText) line.findViewById(R.id.edt_cggl_shuliang)).setText(num);
    }

    private String firstLineName(Fragment detail) {
        final ListView lines = detail.getView().findViewById(R.id.lv_cgxq_wupinmingxi);
        // A fresh row from the adapter lets the first line be read whether or not it is laid out.
        View row = lines.getAdapter().getView(0, null, lines);
        return ((TextView) row.findViewById(R.id.tv_cgxq_wupinmingcheng)).getText().toString();
    }

    /** 以当前用户打开待审列表的第一条 */
    private CaiGouXiangQingActivity openTodo() {
        // `processType` "task" lists the current user's pending approvals.
        CaiGouGuanLiActivity guanLi = openPurchase("task");
        final RecyclerView list = Ui.shownList(guanLi);
        Ui.waitFor(() -> list.getAdapter().getItemCount() > 0);
        Ui.click(Ui.recyclerRow(list, "审批中").findViewById(R.id.list_item));
        return Ui.open(CaiGouXiangQingActivity.class, Ui.nextStarted(guanLi));
    }

    private Fragment shenPiPage(CaiGouXiangQingActivity detail) {
        ((ViewPager) detail.findViewById(R.id.vp_CaiGouGuanLi)).setCurrentItem(3);
        Ui.settle();
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShenPiFragment) {
                return f;
            }
        }
        throw new AssertionError("no approval page");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> items(Store.Record record) {
        // `items` holds the record's lines as maps of their field values.
        return (List<Map<String, Object>>) record.get("items");
    }

    /** 明细的名称、规格、数量和单位 */
    private static String lines(Store.Record record) {
        StringBuilder s = new StringBuilder("[");
        for (Map<String, Object> item : items(record)) {
            // The separator is added only once the builder holds more than "[", so the first item
            // has no leading comma.
            s.append(s.length() > 1 ? ", " : "").append(item.get("name")).append(' ').append(item.get("ts"))
                    .append(' ').append(item.get("num")).append(item.get("unit"));
        }
        return s.append(']').toString();
    }

    // 用 app 自己的接口准备数据

    private CaiGouApiService api() {
        // Uses `Ui.retrofit()`, so setup requests go through the same service interface the app
        // calls.
        return Ui.retrofit().create(CaiGouApiService.class);
    }

    /** 办公用品，每样物品 X100 规格、3 台 */
    private String createPurchase(String... names) {
        StringBuilder lines = new StringBuilder("[");
        for (String name : names) {
            // Each line is built by hand as JSON. "幕布" gets 2 块, every other name gets 3 台, and
            // all use spec X100.
            lines.append(lines.length() > 1 ? "," : "")
                    .append("{\"name\":\"").append(name).append("\",\"num\":").append(name.equals("幕布") ? 2 : 3)
                    .append(",\"unit\":\"").append(name.equals("幕布") ? "块" : "台").append("\",\"ts\":\"X100\"}");
        }
        Map<String, Object> form = new HashMap<>();
        form.put("_username_", Constant._USERNAME_);
        form.put("orgId", "信息工程系");
        // Type `PT01`, the type shown as "办公用品" in the edit test.
        form.put("purchaseTypeId", "PT01");
        form.put("reason", "实训室更新");
        form.put("requireTime", "2026-12-18 08:00:00");
        // The lines are sent as one JSON string inside the form, not as nested form fields.
        form.put("purchaseDetailEntities", lines.append(']').toString());
        // `toBlocking().single()` waits for the one response, so the record exists before the
        // caller continues.
        return api().createCaiGou(form).toBlocking().single().getId();
    }

    private void chooseAssessor(String id, String assessor) {
        assertTrue(api().createCaiGouPingGu(assessor, id).toBlocking().single().getSuccess());
    }

    /** 每行按同一单价估价 */
    private void assess(String id, String unitPrice) {
        StringBuilder lines = new StringBuilder("[");
        BigDecimal sum = BigDecimal.ZERO;
        for (Map<String, Object> item : items(server.store().record("api-purchase-apply", id))) {
            // Cost is unit price times quantity, e.g. "12.5" × 3 = 37.5; `sum` collects the total
            // for `expectCost`.
            BigDecimal cost = new BigDecimal(unitPrice).multiply(new BigDecimal(item.get("num").toString()));
            sum = sum.add(cost);
            // Each priced entry carries the stored item's id, which ties the price to that line.
            lines.append(lines.length() > 1 ? "," : "").append("{\"id\":\"").append(item.get("id"))
                    .append("\",\"unitPrice\":").append(unitPrice).append(",\"evaluationCost\":").append(cost).append('}');
        }
        Map<String, Object> form = new HashMap<>();
        form.put("id", id);
        form.put("expectCost", sum);
        form.put("purchaseDetailEntities", lines.append(']').toString());
        assertTrue(api().upCaiGouGuJia(form).toBlocking().single().getSuccess());
    }

    /** 评估过、已启动到 usertask1（李华）的采购 */
    private String startedPurchase() {
        String id = createPurchase("投影仪");
        chooseAssessor(id, "lihua");
        assess(id, "12.5");
        // The process variables set `usertask1`'s assignee and the `isJXK` flag, the same route
        // the UI test takes by answering "是".
        String vars = "{\"vars\":[{\"key\":\"usertask1\",\"value\":\"lihua\"},{\"key\":\"isJXK\",\"value\":\"true\"}]}";
        // Starts `purchaseApplyProcess` for this record directly through the task service,
        // skipping the start screen.
        assertTrue(Ui.retrofit().create(TaskApiService.class).startProcess("tmjx-oa-rest", "api-purchase-apply", id,
                "purchaseApplyProcess", Constant._USERNAME_, vars).toBlocking().single().getSuccess());
        return id;
    }
}
