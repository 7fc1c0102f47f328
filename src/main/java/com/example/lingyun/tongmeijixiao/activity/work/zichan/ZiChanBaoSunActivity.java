/*
 * Hosts the asset loss report screens as five fragments that share one container and are switched
 * from a bottom radio group. Each tab change hides whatever fragments exist, then adds the chosen
 * fragment the first time or shows the kept instance after that, and sets the title to match. The
 * fragments are tagged so their fields can be recovered when the activity is recreated. The
 * intent's processType decides which tab opens first. The bottom menu is hidden while the soft
 * keyboard is up.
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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs.ZCBSCreateFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs.ZCBSDoneFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs.ZCBSListFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs.ZCBSManagerFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs.ZCBSTodoFragment;
import com.example.lingyun.tongmeijixiao.utils.SoftKeyBoardListener;

public class ZiChanBaoSunActivity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener{


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;
    @BindView(R.id.rg_shenpi_bottomMenu)
    RadioGroup rgShenpiBottomMenu;
    @BindView(R.id.fl_shenpi_container)
    FrameLayout flShenpiContainer;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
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
    @BindView(R.id.rb_shenpi_list)
    RadioButton rbShenpiList;
    @BindView(R.id.v_divider)
    View vDivider;

    //五个不同的fragment
    private ZCBSCreateFragment zcbsCreateFragment;
    /**
     * Each fragment field stays null until its tab is first chosen or until onCreate recovers it
     * by tag, so null means the fragment has not been added to the container.
     */
    private ZCBSTodoFragment zcbsTodoFragment;
    private ZCBSDoneFragment zcbsDoneFragment;
    private ZCBSManagerFragment zcbsManagerFragment;
    private ZCBSListFragment zcbsListFragment;

    private FragmentManager fragmentManager = getSupportFragmentManager();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_bao_sun);
        ButterKnife.bind(this);
        // A non-null state means the activity is being recreated and the fragment manager has
        // already re-attached the earlier fragments. Looking them up by the same tags used in
        // onCheckedChanged keeps the fields pointing at them, so later tab changes show them
        // instead of adding duplicates.
        if (savedInstanceState != null) {
            zcbsCreateFragment = (ZCBSCreateFragment) fragmentManager.findFragmentByTag("zcbs_create");
            zcbsTodoFragment = (ZCBSTodoFragment) fragmentManager.findFragmentByTag("zcbs_todo");
            zcbsDoneFragment = (ZCBSDoneFragment) fragmentManager.findFragmentByTag("zcbs_done");
            zcbsManagerFragment = (ZCBSManagerFragment) fragmentManager.findFragmentByTag("zcbs_manager");
            zcbsListFragment = (ZCBSListFragment) fragmentManager.findFragmentByTag("zcbs_list");
        }
        // Order matters here. setListener registers the check listener and then checks the create
        // tab, so the create fragment is always built first. initView runs afterwards and may
        // switch to another tab.
        setListener();
        initView();
    }

    private void initView() {
        // "notice" opens the manager tab and "task" opens the to-do tab. Any other value, or no
        // extra, leaves the create tab that setListener already chose.
        String processType = getIntent().getStringExtra("processType");
        if (processType != null && processType.equals("notice")) {
            rbShenpiManager.setChecked(true);
        } else if (processType != null && processType.equals("task")) {
            rbShenpiTodo.setChecked(true);
        }


        // While the keyboard is showing, the bottom menu and divider are removed from the layout,
        // and they are restored when it hides.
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
        // The group listener is already set, so this check runs onCheckedChanged, which adds the
        // create fragment and sets its title.
        rbShenpiCreate.setChecked(true);
    }
    @Override
    public void onClick(View v) {
        // Back closes the screen with the exit animation, and a tap on the header only dismisses
        // the keyboard.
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
        // One transaction per tab change: every existing fragment is hidden first, then only the
        // chosen one is added or shown. A single commit at the end keeps the container from ever
        // showing two fragments.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (checkedId) {
            // The main tab leaves everything hidden in the transaction and hands off to
            // backToMain. The title and buttons are not updated in this case.
            case R.id.rb_shenpi_main:
                backToMain();//返回首页
                break;
            case R.id.rb_shenpi_create:
                // On first selection the fragment is added under the tag that onCreate looks up.
                // Later selections only show the kept instance, so its state survives switching
                // tabs.
                if (zcbsCreateFragment == null) {
                    zcbsCreateFragment = new ZCBSCreateFragment();
                    transaction.add(R.id.fl_shenpi_container, zcbsCreateFragment, "zcbs_create");
                } else {
                    transaction.show(zcbsCreateFragment);
                }
                tvShenpiTitile.setText("资产报损-新建");
                rbShenpiCreate.setChecked(true);
                break;
            case R.id.rb_shenpi_todo:
                if (zcbsTodoFragment == null) {
                    zcbsTodoFragment = new ZCBSTodoFragment();
                    transaction.add(R.id.fl_shenpi_container, zcbsTodoFragment, "zcbs_todo");
                } else {
                    transaction.show(zcbsTodoFragment);
                }
                tvShenpiTitile.setText("资产报损-待审");
                rbShenpiTodo.setChecked(true);
                break;
            case R.id.rb_shenpi_done:
                if (zcbsDoneFragment == null) {
                    zcbsDoneFragment = new ZCBSDoneFragment();
                    transaction.add(R.id.fl_shenpi_container, zcbsDoneFragment, "zcbs_done");
                } else {
                    transaction.show(zcbsDoneFragment);
                }
                tvShenpiTitile.setText("资产报损-已审");
                rbShenpiDone.setChecked(true);
                break;
            case R.id.rb_shenpi_manager:
                if (zcbsManagerFragment == null) {
                    zcbsManagerFragment = new ZCBSManagerFragment();
                    transaction.add(R.id.fl_shenpi_container, zcbsManagerFragment, "zcbs_manager");
                } else {
                    transaction.show(zcbsManagerFragment);
                }
                tvShenpiTitile.setText("资产报损-我的");
                rbShenpiManager.setChecked(true);
                break;
            case R.id.rb_shenpi_list:
                if (zcbsListFragment == null) {
                    zcbsListFragment = new ZCBSListFragment();
                    transaction.add(R.id.fl_shenpi_container, zcbsListFragment, "zcbs_list");
                } else {
                    transaction.show(zcbsListFragment);
                }
                tvShenpiTitile.setText("资产报损-列表");
                rbShenpiList.setChecked(true);
                break;
        }
        transaction.commit();
    }

    /**
     * Only fragments that already exist are hidden, because null fields were never added. The five
     * content buttons are then unchecked, but not the main button, so that the caller can re-check
     * the one it picked.
     */
    private void hide(FragmentTransaction transaction) {
        if (zcbsCreateFragment != null) {
            transaction.hide(zcbsCreateFragment);
        }
        if (zcbsTodoFragment != null) {
            transaction.hide(zcbsTodoFragment);
        }
        if (zcbsDoneFragment != null) {
            transaction.hide(zcbsDoneFragment);
        }
        if (zcbsManagerFragment != null) {
            transaction.hide(zcbsManagerFragment);
        }
        if (zcbsListFragment != null) {
            transaction.hide(zcbsListFragment);
        }
        rbShenpiCreate.setChecked(false);
        rbShenpiTodo.setChecked(false);
        rbShenpiDone.setChecked(false);
        rbShenpiManager.setChecked(false);
        rbShenpiList.setChecked(false);
    }
}
