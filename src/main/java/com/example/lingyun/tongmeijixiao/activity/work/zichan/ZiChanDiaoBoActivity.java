package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb.ZCDBCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb.ZCDBDaiChuLiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb.ZCDBDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb.ZCDBManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb.ZCDBTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class ZiChanDiaoBoActivity extends BaseActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {


    /**
     * Fetched once when the activity is constructed, and reused for every lookup and transaction
     * below.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.v_divider)
    View vDivider;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
    @BindView(R.id.rb_shenpi_create)
    RadioButton rbShenpiCreate;
    @BindView(R.id.rb_shenpi_done)
    RadioButton rbShenpiDone;
    @BindView(R.id.fl_shenpi_container)
    FrameLayout flShenpiContainer;
    @BindView(R.id.rb_shenpi_todo)
    RadioButton rbShenpiTodo;
    @BindView(R.id.rb_shenpi_list)
    RadioButton rbShenpiList;
    @BindView(R.id.rg_shenpi_bottomMenu)
    RadioGroup rgShenpiBottomMenu;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb_shenpi_manager)
    RadioButton rbShenpiManager;

    /**
     * Each field stays null until its tab is first chosen or it is recovered by tag, and that null
     * is what decides between adding and showing.
     */
    private ZCDBDaiChuLiFragment zcdbDaiChuLiFragment;
    private ZCDBDoneFragment zcdbDoneFragment;
    private ZCDBTodoFragment zcdbTodoFragment;
    private ZCDBCreateFragment zcdbCreateFragment;
    private ZCDBManagerFragment zcdbManagerFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_diao_bo);
        ButterKnife.bind(this);
        // After recreation the FragmentManager has already restored the added fragments. Looking
        // them up by the tags used in onCheckedChanged keeps the fields non-null, so those
        // fragments are shown again instead of being added a second time.
        if (savedInstanceState != null) {
            zcdbDaiChuLiFragment = (ZCDBDaiChuLiFragment) fragmentManager.findFragmentByTag("zcdb_daichuli");
            zcdbCreateFragment = (ZCDBCreateFragment) fragmentManager.findFragmentByTag("zcdb_create");
            zcdbTodoFragment = (ZCDBTodoFragment) fragmentManager.findFragmentByTag("zcdb_todo");
            zcdbDoneFragment = (ZCDBDoneFragment) fragmentManager.findFragmentByTag("zcdb_done");
            zcdbManagerFragment = (ZCDBManagerFragment) fragmentManager.findFragmentByTag("zcdb_manager");
        }
        setListener();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String processType = intent.getStringExtra("processType");
        // Any other value, or no extra at all, leaves the list tab from setListener selected.
        if (processType != null && processType.equals("notice")) {
            rbShenpiManager.setChecked(true);
        } else if (processType != null && processType.equals("task")) {
            rbShenpiTodo.setChecked(true);
        }
        // Only the keyboard's show and hide events drive the toggle: the menu and divider go GONE,
        // freeing their space, while the keyboard shows, and they come back when it hides.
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
        // The listener is registered before the setChecked call below, so that first check already
        // adds and shows a fragment.
        rgShenpiBottomMenu.setOnCheckedChangeListener(this);

        rbShenpiList.setChecked(true);//初始化第一个被选中（不然每全selected的话不会调用onCheckedChanged方法）
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                setActivityOutAnim();
                break;
            case R.id.rel_head:
                // Dismisses the soft keyboard through BaseActivity's hideSoftInput.
                hideSoftInput();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // One transaction is made per change. An id outside the five cases still runs hide and
        // commits, which leaves every fragment hidden.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (checkedId) {
            case R.id.rb_shenpi_list:
                if (zcdbDaiChuLiFragment == null) {
                    zcdbDaiChuLiFragment = new ZCDBDaiChuLiFragment();
                    transaction.add(R.id.fl_shenpi_container, zcdbDaiChuLiFragment, "zcdb_daichuli");
                } else {
                    transaction.show(zcdbDaiChuLiFragment);
                }
                tvShenpiTitile.setText("资产调拨-待处理");
                // The chosen button is checked again because hide cleared all five buttons.
                rbShenpiList.setChecked(true);

                break;
            case R.id.rb_shenpi_create:
                if (zcdbCreateFragment == null) {
                    zcdbCreateFragment = new ZCDBCreateFragment();
                    transaction.add(R.id.fl_shenpi_container, zcdbCreateFragment, "zcdb_create");
                } else {
                    transaction.show(zcdbCreateFragment);
                }
                tvShenpiTitile.setText("资产调拨-创建");
                rbShenpiCreate.setChecked(true);

                break;
            case R.id.rb_shenpi_todo:
                if (zcdbTodoFragment == null) {
                    zcdbTodoFragment = new ZCDBTodoFragment();
                    transaction.add(R.id.fl_shenpi_container, zcdbTodoFragment, "zcdb_todo");
                } else {
                    transaction.show(zcdbTodoFragment);
                }
                tvShenpiTitile.setText("资产调拨-待审");
                rbShenpiTodo.setChecked(true);

                break;
            case R.id.rb_shenpi_done:
                if (zcdbDoneFragment == null) {
                    zcdbDoneFragment = new ZCDBDoneFragment();
                    transaction.add(R.id.fl_shenpi_container, zcdbDoneFragment, "zcdb_done");
                } else {
                    transaction.show(zcdbDoneFragment);
                }
                tvShenpiTitile.setText("资产调拨-已审");
                rbShenpiDone.setChecked(true);

                break;
            case R.id.rb_shenpi_manager:
                if (zcdbManagerFragment == null) {
                    zcdbManagerFragment = new ZCDBManagerFragment();
                    transaction.add(R.id.fl_shenpi_container, zcdbManagerFragment, "zcdb_manager");
                } else {
                    transaction.show(zcdbManagerFragment);
                }
                tvShenpiTitile.setText("资产调拨-管理");
                rbShenpiManager.setChecked(true);

                break;
        }
        // All the hides and the add or show happen in this single commit, so only the chosen
        // fragment is visible afterwards.
        transaction.commit();
    }

    /**
     * Fragments that are still null were never added, so they are skipped. The buttons are
     * unchecked here, and the caller re-checks the selected one.
     */
    private void hide(FragmentTransaction transaction) {
        if (zcdbDaiChuLiFragment != null) {
            transaction.hide(zcdbDaiChuLiFragment);
        }
        if (zcdbCreateFragment != null) {
            transaction.hide(zcdbCreateFragment);
        }
        if (zcdbTodoFragment != null) {
            transaction.hide(zcdbTodoFragment);
        }
        if (zcdbDoneFragment != null) {
            transaction.hide(zcdbDoneFragment);
        }
        if (zcdbManagerFragment != null) {
            transaction.hide(zcdbManagerFragment);
        }
        rbShenpiList.setChecked(false);
        rbShenpiCreate.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }

}
