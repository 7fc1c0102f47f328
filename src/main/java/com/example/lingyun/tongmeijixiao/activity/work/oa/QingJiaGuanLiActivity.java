/*
 * Hosts the leave-management screen: a bottom radio menu swaps four fragments in one container and
 * sets the header title to match. setListener registers the checked-change listener and then
 * checks the create button, so the create page is built during onCreate; initView may then switch
 * to the manager or to-do page from the launching intent. Each page is created on first selection,
 * added under a fixed tag, and afterwards only hidden and shown, so it keeps its state across
 * switches. The bottom menu disappears while the soft keyboard is up.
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
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.qjgl.QJGLTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class QingJiaGuanLiActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener{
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
    private FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * Null until the matching page is first selected or recovered by tag; hide and
     * onCheckedChanged test these for null to decide between add and show.
     */
    private QJGLTodoFragment qjglTodoFragment;
    private QJGLDoneFragment qjglDoneFragment;
    private QJGLManagerFragment qjglManagerFragment;
    private QJGLCreateFragment qjglCreateFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qing_jia_guan_li);
        ButterKnife.bind(this);
        // After recreation the fragment manager already holds the pages added earlier; recovering
        // them by tag keeps onCheckedChanged from adding a second copy of a page into the
        // container.
        if (savedInstanceState != null) {
            qjglCreateFragment = (QJGLCreateFragment) fragmentManager.findFragmentByTag("qjgl_create");
            qjglTodoFragment = (QJGLTodoFragment) fragmentManager.findFragmentByTag("qjgl_todo");
            qjglDoneFragment = (QJGLDoneFragment) fragmentManager.findFragmentByTag("qjgl_done");
            qjglManagerFragment = (QJGLManagerFragment) fragmentManager.findFragmentByTag("qjgl_manager");
        }
        // setListener must run before initView: the listener has to be registered before initView
        // checks a button, or that check would build no page.
        setListener();
        initView();
    }

    private void initView() {
        // For example processType "notice" opens the manager page and "task" the to-do page; null
        // or any other value leaves the create page chosen by setListener.
        String processType = getIntent().getStringExtra("processType");
        if(processType != null && processType.equals("notice")){
            rbShenpiManager.setChecked(true);
        }else if (processType != null && processType.equals("task")){
            rbShenpiTodo.setChecked(true);
        }
        // The keyboard hides the bottom menu and its divider while it is up and restores both when
        // it closes; the reported height is not used.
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
        //默认选中新建
        rbShenpiCreate.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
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
    public void onCheckedChanged(RadioGroup group,@IdRes int checkedId) {
        // One transaction per selection: every existing page is hidden first, then only the chosen
        // one is added or shown, and the transaction is committed at the end.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (checkedId){
            case R.id.rb_shenpi_main:
                // The main button calls backToMain; the committed transaction still hides every
                // page.
                backToMain();
                break;
            case R.id.rb_shenpi_create:
                // First selection creates the page and adds it under tag qjgl_create, which
                // onCreate uses to find it again; later selections just show the hidden instance.
                if(qjglCreateFragment == null){
                    qjglCreateFragment = new QJGLCreateFragment();
                    transaction.add(R.id.fl_shenpi_container,qjglCreateFragment,"qjgl_create");
                }else {
                    transaction.show(qjglCreateFragment);
                }
                tvShenpiTitile.setText("请假管理-新建");
                // Re-checks the button that hide just unchecked, so the menu keeps marking the
                // current page.
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if(qjglTodoFragment == null){
                    qjglTodoFragment = new QJGLTodoFragment();
                    transaction.add(R.id.fl_shenpi_container,qjglTodoFragment,"qjgl_todo");
                }else {
                    transaction.show(qjglTodoFragment);
                }
                tvShenpiTitile.setText("请假管理-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if(qjglDoneFragment == null){
                    qjglDoneFragment = new QJGLDoneFragment();
                    transaction.add(R.id.fl_shenpi_container,qjglDoneFragment,"qjgl_done");
                }else {
                    transaction.show(qjglDoneFragment);
                }
                tvShenpiTitile.setText("请假管理-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if(qjglManagerFragment == null){
                    qjglManagerFragment = new QJGLManagerFragment();
                    transaction.add(R.id.fl_shenpi_container,qjglManagerFragment,"qjgl_manager");
                }else {
                    transaction.show(qjglManagerFragment);
                }
                tvShenpiTitile.setText("请假管理-管理");
                rbShenpiManager.setChecked(true);
                break;
            default:
                break;
        }
        transaction.commit();
    }

    /**
     * Hides every page that exists so far and unchecks all five menu buttons; onCheckedChanged
     * then shows one page and re-checks its button. Pages never selected are still null and are
     * skipped.
     */
    private void hide(FragmentTransaction transaction) {
        if(qjglCreateFragment != null){
            transaction.hide(qjglCreateFragment);
        }
        if(qjglTodoFragment != null){
            transaction.hide(qjglTodoFragment);
        }
        if(qjglDoneFragment != null){
            transaction.hide(qjglDoneFragment);
        }
        if(qjglManagerFragment != null){
            transaction.hide(qjglManagerFragment);
        }
        rbShenpiMain.setChecked(false);
        rbShenpiCreate.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }
}
