/*
 * Hosts the purchase management screen, where a bottom radio group chooses one of five fragments
 * that share one container and the header title follows the choice. onCreate restores fragments
 * found by tag after the activity is recreated, binds views, registers listeners and then applies
 * an optional start tab from the intent. Each tab switch runs through onCheckedChanged, which
 * first hides every fragment created so far and unchecks all buttons, then adds the chosen
 * fragment on first use or shows it again later. The fragment fields are the shared state: null
 * means not yet added, and non-null means it lives in the container under its class-name tag.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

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
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLPingGuMainFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.cggl.CGGLTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class CaiGouGuanLiActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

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
    @BindView(R.id.rb_shenpi_pingu)
    RadioButton rbShenpiPingu;
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * Obtained when the activity object is built, so the same manager serves the restore, the
     * hides and every later transaction.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private CGGLCreateFragment cgglCreateFragment;
    private CGGLManagerFragment cgglManagerFragment;
    private CGGLDoneFragment cgglDoneFragment;
    private CGGLTodoFragment cgglTodoFragment;
    private CGGLPingGuMainFragment cgglPingGuFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_gou_guan_li);
        // After recreation the fragment manager has already restored the added fragments. Looking
        // them up by the class-name tags used in add keeps the fields pointing at them, so a tab
        // switch shows the old instance instead of adding a second copy.
        if (savedInstanceState != null) {
            cgglCreateFragment = (CGGLCreateFragment) fragmentManager.findFragmentByTag(CGGLCreateFragment.class.getName());
            cgglTodoFragment = (CGGLTodoFragment) fragmentManager.findFragmentByTag(CGGLTodoFragment.class.getName());
            cgglDoneFragment = (CGGLDoneFragment) fragmentManager.findFragmentByTag(CGGLDoneFragment.class.getName());
            cgglManagerFragment = (CGGLManagerFragment) fragmentManager.findFragmentByTag(CGGLManagerFragment.class.getName());
            cgglPingGuFragment = (CGGLPingGuMainFragment) fragmentManager.findFragmentByTag(CGGLPingGuMainFragment.class.getName());
        }

        // Binding must come before setListener and initView, since both dereference the bound
        // views.
        ButterKnife.bind(this);
        setListener();
        initView();
    }

    private void initView() {
        String type = getIntent().getStringExtra("processType");
        // The processType extra picks the starting tab: notice opens the manager tab, task the
        // to-do tab and assess the evaluation tab. A missing or other value keeps the create tab
        // that setListener already checked.
        if(type != null && type.equals("notice")){
            rbShenpiManager.setChecked(true);
        }else if(type != null && type.equals("task")){
            rbShenpiTodo.setChecked(true);
        }else if(type != null && type.equals("assess")){
            rbShenpiPingu.setChecked(true);
        }
        // While the soft keyboard is up, the bottom menu and its divider are removed from the
        // layout; they return when the keyboard hides.
        SoftKeyBoardListener.setListener(CaiGouGuanLiActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
        // Checking the create button after the listener is registered runs onCheckedChanged, so
        // the create fragment is added and titled on first display. Done before the registration,
        // it would change nothing on screen.
        rbShenpiCreate.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                // A tap on the header closes the keyboard.
                hideSoftInput();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // One transaction per switch, so every hide and the chosen add or show are committed
        // together at the end.
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        hide(fragmentTransaction);
        switch (checkedId) {
            case R.id.rb_shenpi_main:
                // This case adds no fragment, so the commit only hides the others after backToMain
                // runs.
                backToMain();
                break;
            case R.id.rb_shenpi_create:
                // The first visit adds the fragment with its class-name tag, the same tag onCreate
                // searches for. Later visits only show the hidden instance, so its state survives
                // tab switches.
                if (cgglCreateFragment == null) {
                    cgglCreateFragment = new CGGLCreateFragment();
                    fragmentTransaction.add(R.id.fl_shenpi_container, cgglCreateFragment, CGGLCreateFragment.class.getName());
                } else {
                    fragmentTransaction.show(cgglCreateFragment);
                }
                tvShenpiTitile.setText("采购管理-新建");
                // hide unchecked every button, so the chosen one is checked again here to match
                // the shown fragment.
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if (cgglTodoFragment == null) {
                    cgglTodoFragment = new CGGLTodoFragment();
                    fragmentTransaction.add(R.id.fl_shenpi_container, cgglTodoFragment, CGGLTodoFragment.class.getName());
                } else {
                    fragmentTransaction.show(cgglTodoFragment);
                }
                tvShenpiTitile.setText("采购管理-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if (cgglDoneFragment == null) {
                    cgglDoneFragment = new CGGLDoneFragment();
                    fragmentTransaction.add(R.id.fl_shenpi_container, cgglDoneFragment, CGGLDoneFragment.class.getName());
                } else {
                    fragmentTransaction.show(cgglDoneFragment);
                }
                tvShenpiTitile.setText("采购管理-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if (cgglManagerFragment == null) {
                    cgglManagerFragment = new CGGLManagerFragment();
                    fragmentTransaction.add(R.id.fl_shenpi_container, cgglManagerFragment, CGGLManagerFragment.class.getName());
                } else {
                    fragmentTransaction.show(cgglManagerFragment);
                }
                tvShenpiTitile.setText("采购管理-管理");
                rbShenpiManager.setChecked(true);
                break;
            case R.id.rb_shenpi_pingu:
                if (cgglPingGuFragment == null) {
                    cgglPingGuFragment = new CGGLPingGuMainFragment();
                    fragmentTransaction.add(R.id.fl_shenpi_container, cgglPingGuFragment, CGGLPingGuMainFragment.class.getName());
                } else {
                    fragmentTransaction.show(cgglPingGuFragment);
                }
                tvShenpiTitile.setText("采购管理-评估");
                rbShenpiPingu.setChecked(true);
                break;
        }
        fragmentTransaction.commit();
    }

    /**
     * Skips fragments never created. Unchecking all six buttons leaves the caller to check the one
     * it selects.
     */
    private void hide(FragmentTransaction fragmentTransaction) {
        if (cgglCreateFragment != null) {
            fragmentTransaction.hide(cgglCreateFragment);
        }
        if (cgglTodoFragment != null) {
            fragmentTransaction.hide(cgglTodoFragment);
        }
        if (cgglPingGuFragment != null) {
            fragmentTransaction.hide(cgglPingGuFragment);
        }
        if (cgglDoneFragment != null) {
            fragmentTransaction.hide(cgglDoneFragment);
        }
        if (cgglManagerFragment != null) {
            fragmentTransaction.hide(cgglManagerFragment);
        }
        rbShenpiMain.setChecked(false);
        rbShenpiCreate.setChecked(false);
        rbShenpiPingu.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }

}
