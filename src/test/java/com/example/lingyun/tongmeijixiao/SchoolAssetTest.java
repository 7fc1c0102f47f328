/*
 * Drives the school-asset screens under Robolectric against a StubServer from StandIn.start(),
 * signed in as zhangwei, and checks both what the screens show and what ends up in the server's
 * store. Each test opens an activity through Ui, taps views by id, and follows the intent that
 * activity started into the next screen. Lists, dialogs and toasts arrive asynchronously, so tests
 * poll for them with Ui.waitFor. The host screen switches between its record list, search form and
 * register form with radio buttons, while search results open in a separate activity whose
 * fragment holds the list. The helpers at the end hold the sequences several tests share.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.example.lingyun.tongmeijixiao.activity.work.OrgSelectActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WuPinChaZhaoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiEditActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.BaseRecylerAdapter;
import com.example.lingyun.tongmeijixiao.beans.XiaoChanSheBeiBean;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLSelectTypeDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.WuPinChaXunFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.XCSBJinCangFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.XCSBWuPinFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 校产设备：物品记录、统计查询与删除、进仓、编辑、按 id 查看 */
@RunWith(RobolectricTestRunner.class)
public class SchoolAssetTest {
    /**
     * A new server is started before every test and stopped after it. The row counts below assume
     * each test sees the store as start() leaves it: three asset records, or four after a
     * register.
     */
    private StubServer server;
    /**
     * Application context used to build explicit intents for activities that tests open directly
     * rather than reach by tapping.
     */
    private Application app;

    @Before
    public void setUp() {
        server = StandIn.start();
        app = RuntimeEnvironment.getApplication();
        Ui.signedInAs("zhangwei");
    }

    @After
    public void tearDown() {
        // Runs after each test even when its assertions fail, so the server never outlives the
        // test that started it.
        server.stop();
    }

    // ---- jobs ----

    @Test
    public void browseRecordsAndOpenOne() {
        // With no extras the host opens on the record tab, whose title is checked next.
        XiaoChanSheBeiActivity host = openHost();
        assertEquals("校产设备-物品", Ui.text(host, R.id.tv_shenpi_titile));
        final RecyclerView list = Ui.shownList(host);
        // The list fills from the server after the screen opens, so the count is polled rather
        // than read once; three is every asset in the store at start.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Rows are found by their visible text, and the tap goes to the row's list_item view,
        // which carries the click listener.
        Ui.click(Ui.recyclerRow(list, "投影仪").findViewById(R.id.list_item));
        Intent intent = Ui.nextStarted(host);
        // The detail screen chooses how to load from the type extra: wupin when opened from the
        // list, code in openAssetByIdAsTheCodeLookUpDoes.
        assertEquals("wupin", intent.getStringExtra("type"));
        XiaoChanSheBeiXiangQingActivity detail = Ui.open(XiaoChanSheBeiXiangQingActivity.class, intent);
        assertEquals("投影仪", Ui.text(detail, R.id.tv_xcsb_shebeimingcheng));
        assertEquals("爱普生 CB-X06", Ui.text(detail, R.id.tv_xcsb_guigexinghao));
        assertEquals("信息工程系", Ui.text(detail, R.id.tv_xcsb_shiyongbumen));
        assertEquals("教学楼 205", Ui.text(detail, R.id.tv_xcsb_cunfangdidian));
        assertEquals("C002", Ui.text(detail, R.id.tv_xcsb_gongsibianhao));
    }

    @Test
    public void searchByCategoryAndKindThenDelete() {
        XiaoChanSheBeiActivity host = openHost();
        // openSearch switches to the 统计 tab and returns its form fragment, whose child fragment
        // manager hosts the choice dialogs picked below.
        Fragment form = openSearch(host);
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing));
        // The category options come from the server, so the local pick waits for the option to
        // appear; the kind list in the next step is chosen at once with Ui.pick.
        pick(form.getChildFragmentManager(), "办公设备");
        Ui.click(host.findViewById(R.id.rl_xcsb_zichanleixing));
        Ui.pick(form.getChildFragmentManager(), "固定资产");
        // tv_xcsb_comment is the search button; it starts the results activity instead of
        // filtering inline, so the started intent is captured and checked.
        Ui.click(host.findViewById(R.id.tv_xcsb_comment));
        Intent intent = Ui.nextStarted(host);
        assertEquals(WuPinChaZhaoActivity.class.getName(), intent.getComponent().getClassName());

        WuPinChaZhaoActivity results = Ui.open(WuPinChaZhaoActivity.class, intent);
        final RecyclerView list = resultsOf(results);
        // Only two of the three assets match both 办公设备 and 固定资产, and both of them are checked by
        // name.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertNotNull(Ui.recyclerRow(list, "台式电脑"));
        // 左滑删除打印机
        Ui.click(Ui.recyclerRow(list, "打印机").findViewById(R.id.delete));
        // The row goes away only after the server confirms the delete, so the count is awaited
        // before the toast and the store are read.
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", Ui.lastToast());
        // A null record shows the delete reached the store and did not just hide the row; the
        // other match stays listed.
        assertNull(server.store().record("asset", "3003"));
        assertNotNull(Ui.recyclerRow(list, "台式电脑"));
    }

    @Test
    public void registerNewAssetShowsAmongRecords() {
        XiaoChanSheBeiActivity host = openHost();
        // rb_shenpi_jincang switches to the register tab. settle lets the fragment change finish
        // before the title and the shown fragment are read.
        Ui.click(host.findViewById(R.id.rb_shenpi_jincang));
        Ui.settle();
        assertEquals("校产设备-进仓", Ui.text(host, R.id.tv_shenpi_titile));
        Fragment form = Ui.shownFragment(host);
        assertTrue(form instanceof XCSBJinCangFragment);
        // Fills every field with quantity 2; the values checked below are the ones fillRegister
        // enters.
        fillRegister(host, form, "2");
        Ui.click(host.findViewById(R.id.tv_creat_comment));
        // The success toast ends with a tilde, and the equality check needs it exactly.
        Ui.waitFor(() -> "创建成功~".equals(Ui.lastToast()));
        // The form empties its name field after a successful create, ready for the next entry.
        assertEquals("", Ui.text(host, R.id.edt_xcsb_shebeimingcheng));

        // The server assigns the new record's id, so the record is found by scanning for its name;
        // if several share the name, the last one wins.
        Store.Record asset = null;
        for (Store.Record a : server.store().records("asset")) {
            if ("多媒体电脑".equals(a.get("name"))) {
                asset = a;
            }
        }
        assertNotNull(asset);
        // Picker choices reach the record in two forms: category and department as ids (typeId,
        // orgId), while kind, area, attribute, project and classify keep the labels that were
        // picked.
        assertEquals("2101", asset.get("typeId"));
        assertEquals("C105", asset.get("comCode"));
        assertEquals("X205", asset.get("colCode"));
        assertEquals("固定资产", asset.get("kind"));
        // number is compared as the Integer 2, not as the text "2" typed into the field.
        assertEquals(2, asset.get("number"));
        assertEquals("总务仓库", asset.get("area"));
        assertEquals("120", asset.get("orgId"));
        assertEquals("学院所属", asset.get("attribute"));
        assertEquals("张伟", asset.get("keeper"));
        assertEquals("重点专业建设", asset.get("project"));
        assertEquals("电子产品及通信", asset.get("classify"));

        // 物品标签里出现这条进仓记录
        Ui.click(host.findViewById(R.id.rb_shenpi_wupin));
        // Going back to the record tab reloads from the server, so the new asset makes a fourth
        // row.
        final RecyclerView list = Ui.shownList(host);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 4);
        Ui.click(Ui.recyclerRow(list, "多媒体电脑").findViewById(R.id.list_item));
        XiaoChanSheBeiXiangQingActivity detail = Ui.open(XiaoChanSheBeiXiangQingActivity.class, Ui.nextStarted(host));
        // The detail shows the department name 教务处, though the store keeps only orgId 120.
        assertEquals("教务处", Ui.text(detail, R.id.tv_xcsb_shiyongbumen));
        // The 5000 typed as original value comes back as 5000.0, so it passes through a
        // floating-point value on the way.
        assertEquals("5000.0", Ui.text(detail, R.id.tv_xcsb_yuanzhi));
    }

    @Test
    public void editAnAssetFromSearchResults() {
        // Opened directly with no filter extras, the results screen lists all three assets.
        WuPinChaZhaoActivity results = Ui.open(WuPinChaZhaoActivity.class, new Intent(app, WuPinChaZhaoActivity.class));
        final RecyclerView list = resultsOf(results);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == 3);
        // 左滑编辑
        Ui.click(Ui.recyclerRow(list, "台式电脑").findViewById(R.id.cancel));
        Intent intent = Ui.nextStarted(results);
        assertEquals(XiaoChanSheBeiEditActivity.class.getName(), intent.getComponent().getClassName());
        // The edit screen receives only the record id and loads the rest itself, so the test waits
        // for the name field before typing.
        assertEquals("3001", intent.getStringExtra("id"));

        final XiaoChanSheBeiEditActivity edit = Ui.open(XiaoChanSheBeiEditActivity.class, intent);
        Ui.waitFor(() -> "台式电脑".equals(Ui.text(edit, R.id.edt_xcsb_shebeimingcheng)));
        assertEquals("4500.0", Ui.text(edit, R.id.edt_xcsb_yuanzhi));
        ((EditText) edit.findViewById(R.id.edt_xcsb_baoguanren)).setText("李华");
        ((EditText) edit.findViewById(R.id.edt_xcsb_shiyongbumen)).setText("教务处");
        ((EditText) edit.findViewById(R.id.edt_xcsb_jingzhi)).setText("3000");
        // The attribute options are local, so Ui.pick runs without the server wait.
        Ui.click(edit.findViewById(R.id.rl_xcsb_zichanshuxing));
        Ui.pick(edit.getSupportFragmentManager(), "集团所属");
        Ui.click(edit.findViewById(R.id.tv_creat_comment));
        // A successful save closes the edit screen, so its finishing marks the end of the round
        // trip.
        Ui.waitFor(() -> edit.isFinishing());
        assertEquals("编辑成功", Ui.lastToast());
        Store.Record asset = server.store().record("asset", "3001");
        assertEquals("李华", asset.get("keeper"));
        // orgId stays 120 and code and inTime stay unchanged, although the department text was
        // retyped; only the edited keeper, net value and attribute change.
        assertEquals("120", asset.get("orgId"));
        // Net value typed as 3000 is stored as the string 3000.0.
        assertEquals("3000.0", asset.get("jingzhi"));
        assertEquals("集团所属", asset.get("attribute"));
        assertEquals("ZC2023001", asset.get("code"));
        assertEquals("2023-03-01", asset.get("inTime"));
    }

    @Test
    public void openAssetByIdAsTheCodeLookUpDoes() {
        // Opens the detail the way a code look-up does, with type code and a store id; the screen
        // then fetches record 3002 itself.
        final XiaoChanSheBeiXiangQingActivity detail = Ui.open(XiaoChanSheBeiXiangQingActivity.class,
                new Intent(app, XiaoChanSheBeiXiangQingActivity.class).putExtra("type", "code").putExtra("id", "3002"));
        Ui.waitFor(() -> "投影仪".equals(Ui.text(detail, R.id.tv_xcsb_shebeimingcheng)));
        assertEquals("李华", Ui.text(detail, R.id.tv_xcsb_baoguanren));
        // Quantity is shown as text, so it compares as the string 1.
        assertEquals("1", Ui.text(detail, R.id.tv_xcsb_shuliang));
        assertEquals("X002", Ui.text(detail, R.id.tv_xcsb_xueyuanbianhao));
    }

    // ---- rules and error paths ----

    @Test
    public void subCategoryAndCodeFiltersAndClear() {
        XiaoChanSheBeiActivity host = openHost();
        Fragment form = openSearch(host);
        // 二级分类要先选一级
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing_two));
        assertEquals("请先选择资产一级分类", Ui.lastToast());
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing));
        pick(form.getChildFragmentManager(), "办公设备");
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing_two));
        pick(form.getChildFragmentManager(), "打印机");
        // With sub-category 打印机 selected, exactly one record matches.
        assertEquals("[打印机]", search(host, 1).toString());
        // 清除后只按学院资产编号（部分匹配）
        Ui.click(host.findViewById(R.id.tv_xcsb_clear));
        ((EditText) host.findViewById(R.id.edt_xcsb_xuyuanbianhao)).setText("X00");
        // Clear resets the category filters. The partial college code X00 then matches all three
        // records, while X002 matches only 投影仪.
        assertEquals(3, search(host, 3).size());
        ((EditText) host.findViewById(R.id.edt_xcsb_xuyuanbianhao)).setText("X002");
        assertEquals("[投影仪]", search(host, 1).toString());
    }

    @Test
    public void registerFormRules() {
        XiaoChanSheBeiActivity host = openHost();
        Ui.click(host.findViewById(R.id.rb_shenpi_jincang));
        Ui.settle();
        Fragment form = Ui.shownFragment(host);
        // An empty form is rejected on the model field, and only one toast is shown per tap.
        Ui.click(host.findViewById(R.id.tv_creat_comment));
        assertEquals("请填写规格型号", Ui.lastToast());
        // 一级分类跟着资产种类走
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing));
        // The first-level category list depends on the chosen kind, so it refuses to open until a
        // kind is picked.
        assertEquals("请先选择资产种类", Ui.lastToast());
        fillRegister(host, form, "123456");
        Ui.click(host.findViewById(R.id.tv_creat_comment));
        // With every other field filled, quantity 123456 fails the size check before anything is
        // sent.
        assertEquals("您填写的数量过大，请联系管理员", Ui.lastToast());
        ((EditText) host.findViewById(R.id.edt_xcsb_shuliang)).setText("");
        Ui.click(host.findViewById(R.id.tv_creat_comment));
        // An empty quantity gets its own message, separate from the size check.
        assertEquals("请填写数量", Ui.lastToast());
        Ui.settle();
        // After pending work is drained, the store still holds exactly three records, so none of
        // the rejected submits created one.
        assertEquals(3, server.store().records("asset").size());
    }

    @Test
    public void editKeepsTheAssetWhenACodeIsMissing() {
        final XiaoChanSheBeiEditActivity edit = Ui.open(XiaoChanSheBeiEditActivity.class,
                new Intent(app, XiaoChanSheBeiEditActivity.class).putExtra("id", "3002"));
        // Edits must wait until the record has loaded into the form.
        Ui.waitFor(() -> "投影仪".equals(Ui.text(edit, R.id.edt_xcsb_shebeimingcheng)));
        ((EditText) edit.findViewById(R.id.edt_xcsb_baoguanren)).setText("王强");
        ((EditText) edit.findViewById(R.id.edt_xcsb_xueyuanzichanbianhao)).setText("");
        // The college code was blanked just above, so the save stops at that check.
        Ui.click(edit.findViewById(R.id.tv_creat_comment));
        assertEquals("请填写学院资产编号", Ui.lastToast());
        Ui.settle();
        // The screen stays open after a failed check, unlike a successful edit, which finishes.
        assertFalse(edit.isFinishing());
        // The keeper typed as 王强 never reached the store, which still holds 李华.
        assertEquals("李华", server.store().record("asset", "3002").get("keeper"));
    }

    // ---- helpers ----

    private XiaoChanSheBeiActivity openHost() {
        // Opened without extras, the host starts on the record tab.
        return Ui.open(XiaoChanSheBeiActivity.class, new Intent(app, XiaoChanSheBeiActivity.class));
    }


    private RecyclerView listOf(Fragment f) {
        // Result lists live in each fragment's rv_list, so the fragment's view must already be
        // created.
        return f.getView().findViewById(R.id.rv_list);
    }

    private Fragment openSearch(XiaoChanSheBeiActivity host) {
        Ui.click(host.findViewById(R.id.rb_shenpi_chaxun));
        // Lets the tab's fragment change finish before the title and fragment are read.
        Ui.settle();
        assertEquals("校产设备-统计", Ui.text(host, R.id.tv_shenpi_titile));
        Fragment form = Ui.shownFragment(host);
        // The 统计 tab shows XCSBWuPinFragment; any other fragment fails here rather than in later
        // clicks.
        assertTrue(form instanceof XCSBWuPinFragment);
        return form;
    }

    private RecyclerView resultsOf(WuPinChaZhaoActivity results) {
        // The results list sits in the fragment inside fl_content, not directly in the activity
        // layout.
        Fragment f = results.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertTrue(f instanceof WuPinChaXunFragment);
        return listOf(f);
    }

    /** Taps 查询 and returns the names the results screen lists once it shows count rows. */
    private List<String> search(XiaoChanSheBeiActivity host, final int count) {
        Ui.click(host.findViewById(R.id.tv_xcsb_comment));
        // Each call opens a new results activity from the intent the host started; earlier results
        // screens are left as they are.
        WuPinChaZhaoActivity results = Ui.open(WuPinChaZhaoActivity.class, Ui.nextStarted(host));
        final RecyclerView list = resultsOf(results);
        Ui.waitFor(() -> list.getAdapter().getItemCount() == count);
        List<String> names = new ArrayList<>();
        // Names are read from the adapter's beans, not from row views. This needs a
        // BaseRecylerAdapter holding XiaoChanSheBeiBean items, and count to equal the item count,
        // which the wait above ensures.
        for (int i = 0; i < count; i++) {
            names.add(((XiaoChanSheBeiBean) ((BaseRecylerAdapter) list.getAdapter()).get(i)).getName());
        }
        return names;
    }

    /** 进仓表单：一台多媒体电脑，存放在总务仓库，教务处使用 */
    private void fillRegister(XiaoChanSheBeiActivity host, Fragment form, String number) {
        // The server-backed choice dialogs of the register form live in the form's child fragment
        // manager, not the activity's.
        FragmentManager fm = form.getChildFragmentManager();
        ((EditText) host.findViewById(R.id.edt_xcsb_shebeimingcheng)).setText("多媒体电脑");
        ((EditText) host.findViewById(R.id.edt_xcsb_guigexinghao)).setText("联想 M920");
        ((EditText) host.findViewById(R.id.edt_xcsb_gongsizichanbianhao)).setText("C105");
        ((EditText) host.findViewById(R.id.edt_xcsb_xueyuanzichanbianhao)).setText("X205");
        // Kind comes first, then category, then sub-category, matching the order registerFormRules
        // shows the form enforces.
        Ui.click(host.findViewById(R.id.rl_xcsb_zichanzhonglei));
        Ui.pick(fm, "固定资产");
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing));
        pick(fm, "办公设备");
        Ui.click(host.findViewById(R.id.rl_xcsb_xiaochanleixing_two));
        pick(fm, "台式电脑");
        ((EditText) host.findViewById(R.id.edt_xcsb_shuliang)).setText(number);
        ((EditText) host.findViewById(R.id.edt_xcsb_danwei)).setText("台");
        ((EditText) host.findViewById(R.id.edt_xcsb_yuanzhi)).setText("5000");
        ((EditText) host.findViewById(R.id.edt_xcsb_jingzhi)).setText("5000");
        Ui.click(host.findViewById(R.id.rl_xcsb_gourushijian));
        // The date dialog is confirmed with its default date, which no assertion checks.
        Ui.click(Ui.latestDialog().findViewById(R.id.tv_date_picker_confirm));
        ((EditText) host.findViewById(R.id.edt_xcsb_baoguanren)).setText("张伟");
        Ui.click(host.findViewById(R.id.rl_xcsb_cunfangdidian));
        pick(fm, "总务仓库");
        ((EditText) host.findViewById(R.id.edt_xcsb_nianxian)).setText("6");
        Ui.click(host.findViewById(R.id.rl_xcsb_shiyongbumen));
        // Department choice is a separate activity; its result is handed back to the host by hand
        // further down.
        Intent pickOrg = Ui.nextStarted(host);
        OrgSelectActivity org = Ui.open(OrgSelectActivity.class, pickOrg);
        final ListView orgs = org.findViewById(R.id.lv_org_select);
        // The org list loads asynchronously, so taps wait until it has rows.
        Ui.waitFor(() -> orgs.getAdapter() != null && orgs.getAdapter().getCount() > 0);
        // The school row opens the tree, and the 教务处 tap picks the leaf and sets the selector's
        // result intent.
        Ui.tapRow(orgs, "示范职业技术学院");
        Ui.tapRow(orgs, "教务处");
        // Delivers the selector's result intent to the host with result code 1, as if the selector
        // had returned normally.
        shadowOf(host).receiveResult(pickOrg, 1, shadowOf(org).getResultIntent());
        Ui.click(host.findViewById(R.id.rl_xcsb_zichanshuxing));
        // The attribute, project and classification lists are picked at once with Ui.pick, without
        // the server wait.
        Ui.pick(fm, "学院所属");
        ((EditText) host.findViewById(R.id.edt_xcsb_zijinqudao)).setText("采购");
        Ui.click(host.findViewById(R.id.rl_xcsb_jidijianshexiangmu));
        Ui.pick(fm, "重点专业建设");
        Ui.click(host.findViewById(R.id.rl_xcsb_zhuanyefenlei));
        Ui.pick(fm, "电子产品及通信");
    }

    /** Waits for a choice dialog offering label (lists that come from the server), then picks it. */
    private void pick(final FragmentManager fm, final String label) {
        // Polls until the top fragment is the choice dialog, its view exists and a row with the
        // label is listed. Only then does Ui.pick run, so lists still loading from the server are
        // not missed.
        Ui.waitFor(() -> {
            List<Fragment> all = fm.getFragments();
            // An empty manager gives null, which fails the instanceof check and keeps the wait
            // going.
            Fragment last = all.isEmpty() ? null : all.get(all.size() - 1);
            return last instanceof QJGLSelectTypeDialogFragment && last.getView() != null
                    && Ui.recyclerRow((RecyclerView) last.getView().findViewById(R.id.rcy_select_common), label) != null;
        });
        Ui.pick(fm, label);
    }

}
