/*
 * Hosts four fragment tabs for course-change requests in one container, switched by a bottom
 * RadioGroup. onCreate binds the views, takes back any fragments the fragment manager restored,
 * registers listeners and then picks the start tab. Checking a button runs onCheckedChanged, which
 * hides every fragment held so far, adds the chosen one on first use or shows it again, sets the
 * title and commits. The four fragment fields stay null until their tab is first chosen, and the
 * tags used when adding them are the keys onCreate looks up after recreation.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.content.Intent;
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
import com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq.TKSQCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq.TKSQDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq.TKSQManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.jiaowu.tksq.TKSQTodoFragment;

/**
 * 调课申请 :  老师调课 ， 老师代课 ， 老师调课审批管理， 老师调课申请管理
 */
public class TiaoKeShenQingActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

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

    private FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Each fragment field is null until its tab is first chosen or it is found by tag after
     * recreation; onCheckedChanged uses null to choose between adding and showing.
     */
    private TKSQManagerFragment tksqManagerFragment;
    private TKSQTodoFragment tksqTodoFragment;
    private TKSQDoneFragment tksqDoneFragment;
    private TKSQCreateFragment tksqCreateFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiao_ke_shen_qing);
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the added fragments; take them back.
        if (savedInstanceState != null) {
            // These tags must match the ones passed to transaction.add in onCheckedChanged;
            // otherwise the lookup returns null and onCheckedChanged adds a new fragment beside
            // the restored one.
            tksqCreateFragment = (TKSQCreateFragment) fragmentManager.findFragmentByTag("create");
            tksqTodoFragment = (TKSQTodoFragment) fragmentManager.findFragmentByTag("todo");
            tksqDoneFragment = (TKSQDoneFragment) fragmentManager.findFragmentByTag("done");
            tksqManagerFragment = (TKSQManagerFragment) fragmentManager.findFragmentByTag("manager");
        }
        // setListener must run before initView: it registers the RadioGroup listener and checks
        // the create tab, and initView may then check another tab, which replaces it.
        setListener();
        initView();
    }

    /**
     * Only processType "notice" changes the start tab. With exchangeTeacherProcess it opens the
     * done tab (代课), and with exchangeScheduleProcess the todo tab (调课). Missing or other extras
     * keep the create tab.
     */
    private void initView() {
        Intent intent = getIntent();
        String processType = intent.getStringExtra("processType");
        String process = intent.getStringExtra("process");
        if(processType != null && processType.equals("notice")){
            if(process != null && process.equals("exchangeTeacherProcess"))
                rbShenpiDone.setChecked(true);
            else if(process != null && process.equals("exchangeScheduleProcess"))
                rbShenpiTodo.setChecked(true);
        } else if(processType != null && processType.equals("task")){

        }
    }

    private void setListener() {
        back.setOnClickListener(this);
        relHead.setOnClickListener(this);
        rgShenpiBottomMenu.setOnCheckedChangeListener(this);
        // The listener is registered on the line above, so this check already runs
        // onCheckedChanged and adds the create fragment; it stays the start tab unless initView
        // picks another.
        rbShenpiCreate.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                hideSoftInput();
                break;
        }
    }

    /**
     * 监听底部菜单的点击事件，RadioGroup
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // One transaction per tab change: hide() first queues hiding every existing fragment, the
        // switch then queues an add or show for the chosen one, and commit applies them together,
        // so only the chosen fragment stays visible.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 判断点击了哪个导航按钮，更新中间的Fragment，并改变点击了的导航按钮的图片
        hide(transaction);
        switch (checkedId) {
            // For this button every fragment stays hidden in the committed transaction,
            // backToMain() runs, and no title is set.
            case R.id.rb_shenpi_main:
                backToMain();
                break;
            case R.id.rb_shenpi_create:
                // Null means the fragment was neither added in this instance nor restored, so it
                // is created and added under its tag; otherwise the existing instance is shown
                // again.
                if (tksqCreateFragment == null) {
                    tksqCreateFragment = new TKSQCreateFragment();
                    transaction.add(R.id.fl_shenpi_container, tksqCreateFragment, "create");
                } else {
                    transaction.show(tksqCreateFragment);
                }
                tvShenpiTitile.setText("调课申请-创建");
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if (tksqTodoFragment == null) {
                    tksqTodoFragment = new TKSQTodoFragment();
                    transaction.add(R.id.fl_shenpi_container, tksqTodoFragment, "todo");
                } else {
                    transaction.show(tksqTodoFragment);
                }
                tvShenpiTitile.setText("调课申请-管理");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if (tksqDoneFragment == null) {
                    tksqDoneFragment = new TKSQDoneFragment();
                    transaction.add(R.id.fl_shenpi_container, tksqDoneFragment, "done");
                } else {
                    transaction.show(tksqDoneFragment);
                }
                tvShenpiTitile.setText("代课申请-管理");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if (tksqManagerFragment == null) {
                    tksqManagerFragment = new TKSQManagerFragment();
                    transaction.add(R.id.fl_shenpi_container, tksqManagerFragment, "manager");
                } else {
                    transaction.show(tksqManagerFragment);
                }
                tvShenpiTitile.setText("调课申请-管理");
                rbShenpiManager.setChecked(true);
                break;
        }
        transaction.commit();
    }

    /**
     * 隐藏Fragment*/
    private void hide(FragmentTransaction transaction) {
        // Fragments whose field is still null were never added, so only existing ones are hidden.
        if (tksqCreateFragment != null)
            transaction.hide(tksqCreateFragment);
        if (tksqTodoFragment != null)
            transaction.hide(tksqTodoFragment);
        if (tksqDoneFragment != null)
            transaction.hide(tksqDoneFragment);
        if (tksqManagerFragment != null)
            transaction.hide(tksqManagerFragment);
        // Clears every bottom button, the main one included; each fragment case then checks its
        // own button again.
        rbShenpiMain.setChecked(false);
        rbShenpiCreate.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }
}
