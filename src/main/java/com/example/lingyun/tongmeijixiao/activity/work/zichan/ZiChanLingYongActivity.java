/*
 * Hosts the asset-requisition screen, where a bottom RadioGroup of five buttons picks which of
 * five fragments is shown in one FrameLayout, and the header title changes with it. onCreate binds
 * the views, recovers any fragments the FragmentManager restored, registers listeners and then
 * selects the opening tab, so every tab change runs through onCheckedChanged. That method first
 * calls hide() to hide every existing fragment and uncheck every button, then adds or reshows the
 * chosen fragment in the same transaction. Fragments are added once and afterwards only hidden or
 * shown, so each keeps its state while the activity lives.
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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYDaiChuLiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcly.ZCLYTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class ZiChanLingYongActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.rb_shenpi_list)
    RadioButton rbShenpiList;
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
    @BindView(R.id.fl_shenpi_container)
    FrameLayout flShenpiContainer;
    @BindView(R.id.v_divider)
    View vDivider;
    /**
     * These five fields stay null until their tab is first selected or a restored instance is
     * found by its tag, and hide() skips null fields, so only fragments that exist get hidden.
     */
    private ZCLYDaiChuLiFragment zclyDaiChuLiFragment;
    private ZCLYCreateFragment zclyCreateFragment;
    private ZCLYTodoFragment zclyTodoFragment;
    private ZCLYDoneFragment zclyDoneFragment;
    private ZCLYManagerFragment zclyManagerFragment;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_ling_yong);
        ButterKnife.bind(this);
        // After a recreation the FragmentManager brings back the fragments it already holds.
        // Looking them up by the same tags used in onCheckedChanged lets hide() cover them;
        // otherwise a null field would cause a new copy to be added while the old one stayed
        // shown.
        if (savedInstanceState != null) {
            zclyDaiChuLiFragment = (ZCLYDaiChuLiFragment) fragmentManager.findFragmentByTag("zcly_daichuli");
            zclyCreateFragment = (ZCLYCreateFragment) fragmentManager.findFragmentByTag("zcly_create");
            zclyTodoFragment = (ZCLYTodoFragment) fragmentManager.findFragmentByTag("zcly_todo");
            zclyDoneFragment = (ZCLYDoneFragment) fragmentManager.findFragmentByTag("zcly_done");
            zclyManagerFragment = (ZCLYManagerFragment) fragmentManager.findFragmentByTag("zcly_manager");
        }
        // setListener must run after ButterKnife.bind because it uses the bound views, and before
        // initView so that initView's setChecked calls reach onCheckedChanged on top of the
        // default list tab.
        setListener();
        initView();
    }


    private void initView() {
        String processType = getIntent().getStringExtra("processType");
        if (processType != null && processType.equals("notice")){
            //如果是审批通知消息跳转过来的，则直接显示管理界面
            rbShenpiManager.setChecked(true);
        }else if (processType != null && processType.equals("task")){
            //如果是需要审批的通知消息跳转过来的,直接显示待审界面
            rbShenpiTodo.setChecked(true);
        }
        // Hides the bottom menu and its divider while the keyboard is shown and restores both when
        // it closes; the height argument is not used.
        SoftKeyBoardListener.setListener(this,new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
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
        // Because the listener is already set, checking this button runs onCheckedChanged, which
        // adds the list fragment, so the screen opens with that fragment in the container.
        rbShenpiList.setChecked(true);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            // Tapping anywhere on the header dismisses the soft keyboard.
            case R.id.rel_head:
                hideSoftInput();//隐藏掉软键盘
                break;
        }
    }
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The hiding of every fragment and the add or show of the chosen one go into one
        // transaction, which is committed once at the end, so the switch is applied as a single
        // change.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (checkedId) {
            case R.id.rb_shenpi_list:
                if (zclyDaiChuLiFragment == null) {
                    zclyDaiChuLiFragment = new ZCLYDaiChuLiFragment();
                    // This tag is the one onCreate looks up after recreation, so each tag here
                    // must match its lookup exactly.
                    transaction.add(R.id.fl_shenpi_container, zclyDaiChuLiFragment, "zcly_daichuli");
                } else {
                    transaction.show(zclyDaiChuLiFragment);
                }
                // Each case also sets the header title and checks its own button again, since
                // hide() has just unchecked all five.
                tvShenpiTitile.setText("资产领用-待处理");
                rbShenpiList.setChecked(true);
                break;
            case R.id.rb_shenpi_create:
                if(zclyCreateFragment == null){
                    zclyCreateFragment = new ZCLYCreateFragment();
                    transaction.add(R.id.fl_shenpi_container,zclyCreateFragment,"zcly_create");
                }else{
                    transaction.show(zclyCreateFragment);
                }
                tvShenpiTitile.setText("资产领用-创建");
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if(zclyTodoFragment == null){
                    zclyTodoFragment = new ZCLYTodoFragment();
                    transaction.add(R.id.fl_shenpi_container,zclyTodoFragment,"zcly_todo");
                }else{
                    transaction.show(zclyTodoFragment);
                }
                tvShenpiTitile.setText("资产领用-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if(zclyDoneFragment == null){
                    zclyDoneFragment = new ZCLYDoneFragment();
                    transaction.add(R.id.fl_shenpi_container,zclyDoneFragment,"zcly_done");
                }else{
                    transaction.show(zclyDoneFragment);
                }
                tvShenpiTitile.setText("资产领用-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if(zclyManagerFragment == null){
                    zclyManagerFragment = new ZCLYManagerFragment();
                    transaction.add(R.id.fl_shenpi_container,zclyManagerFragment,"zcly_manager");
                }else{
                    transaction.show(zclyManagerFragment);
                }
                tvShenpiTitile.setText("资产领用-管理");
                rbShenpiManager.setChecked(true);
                break;
            // An unknown id still commits the transaction, which then only hides fragments and
            // leaves the container empty.
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Adds a hide for every fragment created so far to the caller's transaction without committing
     * it, and unchecks all five buttons; the caller decides which fragment and button come back.
     */
    private void hide(FragmentTransaction transaction) {
        if(zclyCreateFragment != null){
            transaction.hide(zclyCreateFragment);
        }
        if(zclyDaiChuLiFragment != null){
            transaction.hide(zclyDaiChuLiFragment);
        }
        if(zclyTodoFragment != null){
            transaction.hide(zclyTodoFragment);
        }
        if(zclyDoneFragment != null){
            transaction.hide(zclyDoneFragment);
        }
        if(zclyManagerFragment != null){
            transaction.hide(zclyManagerFragment);
        }
        rbShenpiCreate.setChecked(false);
        rbShenpiList.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }
}
