/*
 * Hosts the repair-report section as four tab pages that share one container and are switched by a
 * bottom radio group. onCreate binds the views and picks up any pages the fragment manager already
 * holds under their class-name tags. It then registers the listeners and only afterwards checks a
 * tab. Each check runs onCheckedChanged, which hides every page and clears all tabs, then adds or
 * shows the chosen page, sets the title and re-checks the tab, all in one transaction. The tab bar
 * and its divider are hidden while the soft keyboard is open.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb.WXSBCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb.WXSBDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb.WXSBManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxsb.WXSBTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class WeiXiuGuanLiActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.rb_shenpi_main)
    RadioButton rbShenpiMain;
    @BindView(R.id.rb_shenpi_create)
    RadioButton rbShenpiCreate;
    @BindView(R.id.rb_shenpi_todo)
    RadioButton rbShenpiTodo;
    @BindView(R.id.rb_shenpi_done)
    RadioButton rbShenpiDone;
    @BindView(R.id.rb_shenpi_manager)
    RadioButton rbShenpiManager;
    @BindView(R.id.rg_shenpi_bottomMenu)
    RadioGroup rgShenpiBottomMenu;
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * This one manager serves every tag lookup and every page transaction on this screen.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Each page field is null until the page is first opened, or until onCreate finds it again by
     * its tag. onCheckedChanged uses null to decide between adding and showing.
     */
    private WXSBCreateFragment wxsbCreateFragment;
    private WXSBDoneFragment wxsbDoneFragment;
    private WXSBTodoFragment wxsbTodoFragment;
    private WXSBManagerFragment wxsbManagerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu_guan_li);
        ButterKnife.bind(this);
        // The lookup uses the same class-name tags as the adds in onCheckedChanged, so a recreated
        // screen reuses pages the manager already holds instead of adding a second copy on top.
        wxsbCreateFragment = (WXSBCreateFragment) fragmentManager.findFragmentByTag(WXSBCreateFragment.class.getName());
        wxsbTodoFragment = (WXSBTodoFragment) fragmentManager.findFragmentByTag(WXSBTodoFragment.class.getName());
        wxsbDoneFragment = (WXSBDoneFragment) fragmentManager.findFragmentByTag(WXSBDoneFragment.class.getName());
        wxsbManagerFragment = (WXSBManagerFragment) fragmentManager.findFragmentByTag(WXSBManagerFragment.class.getName());
        // setListener must run before initView, because the tab checks in both methods only switch
        // pages once the group listener is registered.
        setListener();
        initView();
    }

    private void initView() {
        // With processType "notice" the manager tab is checked, and with "task" the to-do tab. Any
        // other value, or none, leaves the create tab that setListener checked. Example: for
        // "task" the create page is shown first, then hidden, and the to-do page is shown.
        String jump = getIntent().getStringExtra("processType");
        if (jump != null && jump.equals("notice")) {
            rbShenpiManager.setChecked(true);
        } else if (jump != null && jump.equals("task")) {
            rbShenpiTodo.setChecked(true);
        }
        // The tab bar and divider disappear while the keyboard is up and return when it closes;
        // the reported height is not used.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rgShenpiBottomMenu.setVisibility(View.GONE);
                vDivider.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                rgShenpiBottomMenu.setVisibility(View.VISIBLE);
                vDivider.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rgShenpiBottomMenu.setOnCheckedChangeListener(this);
        // Checking this tab after the listener is registered opens the create page as the default
        // page.
        rbShenpiCreate.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The screen finishes first and then plays the leaving animation.
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            // A tap on the header bar closes the soft keyboard.
            case R.id.rel_head:
                hideSoftInput();
                break;
        }
    }



    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // All hides plus the add or show for the chosen tab go into this one transaction, which is
        // committed at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides every page created so far and clears every tab, so only the page chosen below is
        // left visible.
        hide(transaction);
        switch (checkedId) {
            case R.id.rb_shenpi_main:
                // The main tab calls backToMain and adds no page, so this transaction only hides
                // pages.
                backToMain();
                break;
            case R.id.rb_shenpi_create:
                // A page is created and added under its class-name tag only the first time;
                // afterwards the kept instance is shown again.
                if (wxsbCreateFragment == null) {
                    wxsbCreateFragment = new WXSBCreateFragment();
                    transaction.add(R.id.fl_shenpi_container, wxsbCreateFragment, WXSBCreateFragment.class.getName());
                } else
                    transaction.show(wxsbCreateFragment);
                tvShenpiTitile.setText("维修申报-申报");
                // Re-checks the tab that hide cleared, so the bar matches the page being shown.
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if (wxsbTodoFragment == null) {
                    wxsbTodoFragment = new WXSBTodoFragment();
                    transaction.add(R.id.fl_shenpi_container, wxsbTodoFragment, WXSBTodoFragment.class.getName());
                } else
                    transaction.show(wxsbTodoFragment);
                tvShenpiTitile.setText("维修申报-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if (wxsbDoneFragment == null) {
                    wxsbDoneFragment = new WXSBDoneFragment();
                    transaction.add(R.id.fl_shenpi_container, wxsbDoneFragment, WXSBDoneFragment.class.getName());
                } else
                    transaction.show(wxsbDoneFragment);
                tvShenpiTitile.setText("维修申报-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if (wxsbManagerFragment == null) {
                    wxsbManagerFragment = new WXSBManagerFragment();
                    transaction.add(R.id.fl_shenpi_container, wxsbManagerFragment, WXSBManagerFragment.class.getName());
                } else
                    transaction.show(wxsbManagerFragment);
                tvShenpiTitile.setText("维修申报-管理");
                rbShenpiManager.setChecked(true);
                break;
        }
        transaction.commit();
    }

    /**
     * Runs at the start of every tab change. Null pages have never been added and are skipped.
     */
    private void hide(FragmentTransaction transaction) {
        if (wxsbCreateFragment != null)
            transaction.hide(wxsbCreateFragment);
        if (wxsbTodoFragment != null)
            transaction.hide(wxsbTodoFragment);
        if (wxsbDoneFragment != null)
            transaction.hide(wxsbDoneFragment);
        if (wxsbManagerFragment != null)
            transaction.hide(wxsbManagerFragment);
        // All five tabs are cleared, including the main tab, so each case in onCheckedChanged must
        // check its own tab again.
        rbShenpiMain.setChecked(false);
        rbShenpiCreate.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }
}
