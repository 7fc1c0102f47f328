/*
 * Hosts five fragments in one container and switches among them from a bottom RadioGroup. Each
 * fragment is created on first selection and added under a fixed tag; after that it is only hidden
 * or shown, so its state survives tab switches. After recreation, onCreate finds the restored
 * instances by those tags. setListener runs before initView because it registers the change
 * listener and checks the list button, which adds the first fragment; initView may then jump to
 * another tab based on the "processType" extra. The bottom menu and its divider disappear while
 * the soft keyboard is up.
 */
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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs.ZCHSCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs.ZCHSDaiChuLiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs.ZCHSDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs.ZCHSManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zchs.ZCHSTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class ZiChanHuiShouActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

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
     * Each fragment field is null until its tab is first chosen, or is filled by a tag lookup
     * after recreation; hide skips the null ones.
     */
    private ZCHSDaiChuLiFragment zchsDaiChuLiFragment;
    private ZCHSCreateFragment zchsCreateFragment;
    private ZCHSTodoFragment zchsTodoFragment;
    private ZCHSDoneFragment zchsDoneFragment;
    private ZCHSManagerFragment zchsManagerFragment;
    /**
     * Obtained when the activity object is constructed and used for every transaction in this
     * class.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_hui_shou);
        ButterKnife.bind(this);
        // Without these lookups the fields would be null after recreation, and onCheckedChanged
        // would add new fragments on top of the restored ones under the same tags.
        if (savedInstanceState != null) {
            zchsDaiChuLiFragment = (ZCHSDaiChuLiFragment) fragmentManager.findFragmentByTag("zchs_daichuli");
            zchsCreateFragment = (ZCHSCreateFragment) fragmentManager.findFragmentByTag("zchs_create");
            zchsTodoFragment = (ZCHSTodoFragment) fragmentManager.findFragmentByTag("zchs_todo");
            zchsDoneFragment = (ZCHSDoneFragment) fragmentManager.findFragmentByTag("zchs_done");
            zchsManagerFragment = (ZCHSManagerFragment) fragmentManager.findFragmentByTag("zchs_manager");
        }
        setListener();
        initView();
    }

    private void initView() {
        Intent intent = getIntent();
        String processType = intent.getStringExtra("processType");
        if (processType != null && processType.equals("notice")) {
            rbShenpiManager.setChecked(true);
        } else if (processType != null && processType.equals("task")) {
            rbShenpiTodo.setChecked(true);
        }
        //设置软键盘的监听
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

    /*
    监听事件
     */
    private void setListener() {
        back.setOnClickListener(this);
        // Tapping the header dismisses the keyboard through hideSoftInput.
        relHead.setOnClickListener(this);
        rgShenpiBottomMenu.setOnCheckedChangeListener(this);
        // The listener is registered before this check, so this first check already runs
        // onCheckedChanged and adds the list fragment.
        rbShenpiList.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hiding comes before the switch so that at most one fragment is visible after the commit.
        hide(transaction);
        switch (checkedId) {
            case R.id.rb_shenpi_list:
                if (zchsDaiChuLiFragment == null) {
                    zchsDaiChuLiFragment = new ZCHSDaiChuLiFragment();
                    transaction.add(R.id.fl_shenpi_container, zchsDaiChuLiFragment, "zchs_daichuli");
                } else {
                    transaction.show(zchsDaiChuLiFragment);
                }
                tvShenpiTitile.setText("资产回收-待处理");
                // hide unchecked every button, so the chosen one is checked again here to keep it
                // marked.
                rbShenpiList.setChecked(true);
                break;
            case R.id.rb_shenpi_create:
                if (zchsCreateFragment == null) {
                    zchsCreateFragment = new ZCHSCreateFragment();
                    transaction.add(R.id.fl_shenpi_container, zchsCreateFragment, "zchs_create");
                } else {
                    transaction.show(zchsCreateFragment);
                }
                tvShenpiTitile.setText("资产回收-创建");
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if (zchsTodoFragment == null) {
                    zchsTodoFragment = new ZCHSTodoFragment();
                    transaction.add(R.id.fl_shenpi_container, zchsTodoFragment, "zchs_todo");
                } else {
                    transaction.show(zchsTodoFragment);
                }
                tvShenpiTitile.setText("资产回收-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if (zchsDoneFragment == null) {
                    zchsDoneFragment = new ZCHSDoneFragment();
                    transaction.add(R.id.fl_shenpi_container, zchsDoneFragment, "zchs_done");
                } else {
                    transaction.show(zchsDoneFragment);
                }
                tvShenpiTitile.setText("资产回收-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if (zchsManagerFragment == null) {
                    zchsManagerFragment = new ZCHSManagerFragment();
                    transaction.add(R.id.fl_shenpi_container, zchsManagerFragment, "zchs_manager");
                } else {
                    transaction.show(zchsManagerFragment);
                }
                tvShenpiTitile.setText("资产回收-管理");
                rbShenpiManager.setChecked(true);
                break;
        }
        transaction.commit();
    }


    /**
     * Hides each fragment created so far and unchecks all five buttons. Callers must re-check the
     * selected button afterwards.
     */
    private void hide(FragmentTransaction transaction) {
        if (zchsDaiChuLiFragment != null) {
            transaction.hide(zchsDaiChuLiFragment);
        }
        if (zchsCreateFragment != null) {
            transaction.hide(zchsCreateFragment);
        }
        if (zchsTodoFragment != null) {
            transaction.hide(zchsTodoFragment);
        }
        if (zchsDoneFragment != null) {
            transaction.hide(zchsDoneFragment);
        }
        if (zchsManagerFragment != null) {
            transaction.hide(zchsManagerFragment);
        }

        rbShenpiCreate.setChecked(false);
        rbShenpiList.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
    }

}
