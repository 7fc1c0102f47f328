/*
 * Hosts the repair-handling screen as a title bar plus a bottom radio menu that swaps four lazily
 * created fragments in one container. Picking a radio button runs onCheckedChanged, which hides
 * every fragment that exists, then adds or shows the chosen one and sets the title in a single
 * transaction. Fragments are tagged with their class names so that onCreate can find them again
 * after the activity is recreated. setListener checks the second tab by default, and that check
 * drives the first onCheckedChanged.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl.WXCLDaiChuLiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl.WXCLDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl.WXCLManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.wxcl.WXCLTodoFragment;

/**
 * 维修处理
 */
public class WeiXiuChuLiActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.rb_shenpi_main)
    RadioButton rbShenpiMain;
    @BindView(R.id.rb_shenpi_dailingqu)
    RadioButton rbShenpiDailingqu;
    @BindView(R.id.rb_shenpi_todo)
    RadioButton rbShenpiTodo;
    @BindView(R.id.rb_shenpi_done)
    RadioButton rbShenpiDone;
    @BindView(R.id.rb_shenpi_tongji)
    RadioButton rbShenpiTongji;
    @BindView(R.id.rg_shenpi_bottomMenu)
    RadioGroup rgShenpiBottomMenu;
    @BindView(R.id.fl_shenpi_container)
    FrameLayout flShenpiContainer;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * All four stay null until their tab is first chosen or onCreate finds them again after
     * recreation; hide and onCheckedChanged treat null as "not added yet".
     */
    private WXCLDaiChuLiFragment wxclDaiChuLiFragment;
    private WXCLTodoFragment wxclTodoFragment;
    private WXCLDoneFragment wxclDoneFragment;
    private WXCLManagerFragment wxclManagerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wei_xiu_chu_li);
        ButterKnife.bind(this);
        // On recreation the FragmentManager already holds the old fragments, so the fields are
        // pointed back at them by tag; otherwise onCheckedChanged would see null and add a second
        // copy on top of each restored one.
        if (savedInstanceState != null) {
            wxclDaiChuLiFragment = (WXCLDaiChuLiFragment) fragmentManager.findFragmentByTag(WXCLDaiChuLiFragment.class.getName());
            wxclTodoFragment = (WXCLTodoFragment) fragmentManager.findFragmentByTag(WXCLTodoFragment.class.getName());
            wxclDoneFragment = (WXCLDoneFragment) fragmentManager.findFragmentByTag(WXCLDoneFragment.class.getName());
            wxclManagerFragment = (WXCLManagerFragment) fragmentManager.findFragmentByTag(WXCLManagerFragment.class.getName());
        }
        initView();
        setListener();
    }

    /**
     * The group listener is registered before the default button is checked, so that check goes
     * through onCheckedChanged and the default tab's fragment and title appear; swapping these two
     * lines would leave the container empty at start.
     */
    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rgShenpiBottomMenu.setOnCheckedChangeListener(this);
        rbShenpiDailingqu.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                // A tap on the header bar only closes the soft keyboard.
                hideSoftInput();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Each selection is one transaction: everything is hidden first, then at most one fragment
        // is added or shown, and the single commit at the end applies both together.
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hide(ft);
        switch (checkedId) {
            // After hide only backToMain runs here, so this transaction shows no fragment.
            case R.id.rb_shenpi_main://返回首页
                backToMain();
                break;
            case R.id.rb_shenpi_dailingqu://待领取
                // The first selection creates the fragment and adds it with its class name as tag;
                // later selections just show the hidden instance, which keeps its state.
                if (wxclDaiChuLiFragment == null) {
                    wxclDaiChuLiFragment = new WXCLDaiChuLiFragment();
                    ft.add(R.id.fl_shenpi_container, wxclDaiChuLiFragment, WXCLDaiChuLiFragment.class.getName());
                } else {
                    ft.show(wxclDaiChuLiFragment);
                }
                tvShenpiTitile.setText("维修处理-待领取");
                // hide cleared every radio button, so the chosen one is checked again to keep the
                // menu in step with the fragment shown.
                rbShenpiDailingqu.setChecked(true);
                break;
            case R.id.rb_shenpi_todo://处理
                if (wxclTodoFragment == null) {
                    wxclTodoFragment = new WXCLTodoFragment();
                    ft.add(R.id.fl_shenpi_container, wxclTodoFragment, WXCLTodoFragment.class.getName());
                } else {
                    ft.show(wxclTodoFragment);
                }
                tvShenpiTitile.setText("维修处理-处理");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done://已处理
                if (wxclDoneFragment == null) {
                    wxclDoneFragment = new WXCLDoneFragment();
                    ft.add(R.id.fl_shenpi_container, wxclDoneFragment, WXCLDoneFragment.class.getName());
                } else {
                    ft.show(wxclDoneFragment);
                }
                tvShenpiTitile.setText("维修处理-已处理");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_tongji://统计
                if (wxclManagerFragment == null) {
                    wxclManagerFragment = new WXCLManagerFragment();
                    ft.add(R.id.fl_shenpi_container, wxclManagerFragment, WXCLManagerFragment.class.getName());
                } else {
                    ft.show(wxclManagerFragment);
                }
                tvShenpiTitile.setText("维修处理-统计");
                rbShenpiTongji.setChecked(true);
                break;
        }
        ft.commit();
    }

    //隐藏所有Fragment
    private void hide(FragmentTransaction ft) {
        // Only fragments that were already added can be hidden; the null checks skip tabs never
        // opened.
        if (wxclDaiChuLiFragment != null) {
            ft.hide(wxclDaiChuLiFragment);
        }
        if (wxclTodoFragment != null) {
            ft.hide(wxclTodoFragment);
        }
        if (wxclDoneFragment != null) {
            ft.hide(wxclDoneFragment);
        }
        if (wxclManagerFragment != null) {
            ft.hide(wxclManagerFragment);
        }
        // Every radio button, including the one just tapped, is unchecked here; each case in
        // onCheckedChanged then checks its own button again.
        rbShenpiMain.setChecked(false);
        rbShenpiDailingqu.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiTongji.setChecked(false);
    }

    private void initView() {

    }
}
