/*
 * Hosts five tabs of car-use management in one container, switched by a bottom RadioGroup. Each
 * tab's fragment is created and added under a fixed tag on first selection and only shown
 * afterwards, while hide() hides every other created fragment in the same transaction. After
 * recreation onCreate recovers the fragments by tag so they are not added twice. The bottom menu
 * and its divider are hidden while the soft keyboard is up, and the "processType" extra picks the
 * opening tab.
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
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl.YCGLCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl.YCGLDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl.YCGLLingQuFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl.YCGLManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ycgl.YCGLTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class YongCheGuanLiActivity extends BaseActivity implements  View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    @BindView(R.id.rb_shenpi_main)
    RadioButton rbShenpiMain;
    @BindView(R.id.rb_shenpi_todo)
    RadioButton rbShenpiTodo;
    @BindView(R.id.rb_shenpi_done)
    RadioButton rbShenpiDone;
    @BindView(R.id.rb_shenpi_manager)
    RadioButton rbShenpiManager;
    @BindView(R.id.rb_shenpi_create)
    RadioButton rbShenpiCreate;

    @BindView(R.id.rg_shenpi_bottomMenu)
    RadioGroup rgShenpiBottomMenu;
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * One manager serves the tag lookups in onCreate and every tab transaction.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Each of these is null until its tab is first chosen or until onCreate finds it by tag; both
     * hide() and onCheckedChanged read null as not yet added.
     */
    private YCGLLingQuFragment ycglLingQuFragment;
    private YCGLDoneFragment ycglDoneFragment;
    private YCGLCreateFragment ycglCreateFragment;
    private YCGLManagerFragment ycglManagerFragment;
    private YCGLTodoFragment ycglTodoFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yong_che_guan_li);
        ButterKnife.bind(this);
        // The framework re-adds fragments on recreation, so the references are taken back by tag
        // instead of creating duplicates in the container.
        if (savedInstanceState != null) {
            ycglLingQuFragment = (YCGLLingQuFragment) fragmentManager.findFragmentByTag("ycgl_lingqu");
            ycglCreateFragment = (YCGLCreateFragment) fragmentManager.findFragmentByTag("ycgl_create");
            ycglTodoFragment = (YCGLTodoFragment) fragmentManager.findFragmentByTag("ycgl_todo");
            ycglDoneFragment = (YCGLDoneFragment) fragmentManager.findFragmentByTag("ycgl_done");
            ycglManagerFragment = (YCGLManagerFragment) fragmentManager.findFragmentByTag("ycgl_manager");
        }

        // setListener registers the group listener before checking the first tab, so the initial
        // tab goes through onCheckedChanged; initView runs afterwards and can move to another tab.
        setListener();
        initView();
    }

    private void initView() {
        String type = getIntent().getStringExtra("processType");
        // Only "notice" and "task" pick a tab; any other value, or no extra, keeps the first tab
        // checked by setListener.
        if (type!= null && type.equals("notice")){
            rbShenpiMain.setChecked(true);
        }else if (type!=null && type.equals("task")){
            rbShenpiTodo.setChecked(true);
        }
        // The height argument is not used; only visibility changes.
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
        rbShenpiMain.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Back finishes the screen before applying the exit transition.
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                hideSoftInput();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {// 底部菜单点击监听
        // One transaction per selection: hide every created fragment, then add or show the chosen
        // one, and commit once at the end. An id outside the five cases commits a transaction that
        // only hides.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (checkedId) {
            // Tab ids map to fragments one to one; each case follows the same add-once-then-show
            // pattern with its own tag and title.
            case R.id.rb_shenpi_main:// 领取
                if (ycglLingQuFragment == null) {
                    ycglLingQuFragment = new YCGLLingQuFragment();
                    // The tag is what onCreate uses to find this fragment after recreation, so it
                    // must match the lookup there.
                    transaction.add(R.id.fl_shenpi_container, ycglLingQuFragment, "ycgl_lingqu");
                } else {
                    transaction.show(ycglLingQuFragment);
                }
                tvShenpiTitile.setText("用车管理-待处理");
                // Re-checks this button because hide() has just unchecked all five.
                rbShenpiMain.setChecked(true);
                break;
            case R.id.rb_shenpi_create:// 新建
                if (ycglCreateFragment == null) {
                    ycglCreateFragment = new YCGLCreateFragment();
                    transaction.add(R.id.fl_shenpi_container, ycglCreateFragment, "ycgl_create");
                } else {
                    transaction.show(ycglCreateFragment);
                }
                tvShenpiTitile.setText("用车管理-新建");
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:// 待审
                if (ycglTodoFragment == null) {
                    ycglTodoFragment = new YCGLTodoFragment();
                    transaction.add(R.id.fl_shenpi_container, ycglTodoFragment, "ycgl_todo");
                } else {
                    transaction.show(ycglTodoFragment);
                }
                tvShenpiTitile.setText("用车管理-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:// 已审
                if (ycglDoneFragment == null) {
                    ycglDoneFragment = new YCGLDoneFragment();
                    transaction.add(R.id.fl_shenpi_container, ycglDoneFragment, "ycgl_done");
                } else {
                    transaction.show(ycglDoneFragment);
                }
                tvShenpiTitile.setText("用车管理-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:// 管理
                if (ycglManagerFragment == null) {
                    ycglManagerFragment = new YCGLManagerFragment();
                    transaction.add(R.id.fl_shenpi_container, ycglManagerFragment, "ycgl_manager");
                } else {
                    transaction.show(ycglManagerFragment);
                }
                tvShenpiTitile.setText("用车管理-管理");
                rbShenpiManager.setChecked(true);
                break;
        }
        // commit() schedules the change rather than applying it at once.
        transaction.commit();
    }

    /**
     * Hides each fragment that already exists, skipping null ones, and unchecks all five buttons;
     * the caller re-checks the selected button afterwards.
     */
    private void hide(FragmentTransaction transaction) {
        if (ycglLingQuFragment != null) {
            transaction.hide(ycglLingQuFragment);
        }
        if (ycglCreateFragment != null) {
            transaction.hide(ycglCreateFragment);
        }
        if (ycglTodoFragment != null) {
            transaction.hide(ycglTodoFragment);
        }
        if (ycglDoneFragment != null) {
            transaction.hide(ycglDoneFragment);
        }
        if (ycglManagerFragment != null) {
            transaction.hide(ycglManagerFragment);
        }
        rbShenpiMain.setChecked(false);
        rbShenpiCreate.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }

}
