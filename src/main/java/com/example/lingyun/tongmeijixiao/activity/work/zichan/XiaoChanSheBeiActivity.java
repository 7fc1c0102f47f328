/*
 * Hosts three campus-asset pages (statistics, items and stock-in) in one container, switched by a
 * bottom RadioGroup whose fourth button leaves for the main screen. Each page fragment is created
 * on its first selection and added with a tag; after that it is only shown or hidden, so its state
 * survives switching. After recreation, onCreate fetches the fragments back by tag before
 * setListener checks the items button. That check fires onCheckedChanged and shows the items page
 * at start.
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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.WuPinNewFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.XCSBJinCangFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.XCSBWuPinFragment;

public class XiaoChanSheBeiActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_shenpi_titile)
    TextView tvShenpiTitile;
    @BindView(R.id.rb_shenpi_chaxun)
    RadioButton rbShenpiChaxun;
    @BindView(R.id.rb_shenpi_wupin)
    RadioButton rbShenpiWupin;
    @BindView(R.id.rb_shenpi_jincang)
    RadioButton rbShenpiJincang;
    @BindView(R.id.rb_shenpi_main)
    RadioButton rbShenpiMain;
    @BindView(R.id.rg_shenpi_bottomMenu)
    RadioGroup rgShenpiBottomMenu;
    @BindView(R.id.rel_head)
    RelativeLayout relHead;

    /**
     * Shared by the tag lookups in onCreate and by every page switch in onCheckedChanged.
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();

    private XCSBWuPinFragment xcsbChaXunFragment;  //统计
    private WuPinNewFragment xcsbWuPinFragment;   //物品
    private XCSBJinCangFragment xcsbJinCangFragment;  //进仓

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiao_chan_she_bei);
        ButterKnife.bind(this);
        // Restoring by tag points the fields at the fragments the manager has already re-added. If
        // the fields stayed null, the next selection would add a second copy under the same tag.
        if (savedInstanceState != null) {
            xcsbChaXunFragment = (XCSBWuPinFragment) fragmentManager.findFragmentByTag("chaxun");
            xcsbWuPinFragment = (WuPinNewFragment) fragmentManager.findFragmentByTag("wupin");
            xcsbJinCangFragment = (XCSBJinCangFragment) fragmentManager.findFragmentByTag("jincang");
        }
        initView();

        setListener();

    }

    /**
     * 功能：设置监听
     */
    private void setListener() {
        back.setOnClickListener(this);

        relHead.setOnClickListener(this);

        rgShenpiBottomMenu.setOnCheckedChangeListener(this);

        // Must come after the listener is registered: checking the items button goes through
        // onCheckedChanged, which is what adds or shows the first page.
        rbShenpiWupin.setChecked(true);

    }

    private void initView() {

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

    /**
     * Every selection first hides all created pages and unchecks all buttons. It then adds the
     * chosen page on first use or shows it otherwise, sets the title and checks that button again.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (i) {
            // backToMain is called with every page already hidden by hide, and the transaction
            // below still commits.
            case R.id.rb_shenpi_main:
                backToMain();
                break;
            case R.id.rb_shenpi_jincang:
                if (xcsbJinCangFragment == null) {
                    xcsbJinCangFragment = new XCSBJinCangFragment();
                    transaction.add(R.id.fl_shenpi_container, xcsbJinCangFragment, "jincang");
                } else {
                    transaction.show(xcsbJinCangFragment);
                }
                tvShenpiTitile.setText("校产设备-进仓");
                rbShenpiJincang.setChecked(true);
                break;
            case R.id.rb_shenpi_wupin:
                if (xcsbWuPinFragment == null) {
                    xcsbWuPinFragment = new WuPinNewFragment();
                    transaction.add(R.id.fl_shenpi_container, xcsbWuPinFragment, "wupin");
                } else {
                    transaction.show(xcsbWuPinFragment);
                }
                tvShenpiTitile.setText("校产设备-物品");
                rbShenpiWupin.setChecked(true);
                break;
            case R.id.rb_shenpi_chaxun:
                if (xcsbChaXunFragment == null) {
                    xcsbChaXunFragment = new XCSBWuPinFragment();
                    transaction.add(R.id.fl_shenpi_container, xcsbChaXunFragment, "chaxun");
                } else {
                    transaction.show(xcsbChaXunFragment);
                }
                tvShenpiTitile.setText("校产设备-统计");
                rbShenpiChaxun.setChecked(true);
                break;

        }
        // One commit per selection applies the hides and the show or add together.
        transaction.commit();
    }

    //隐藏所有Fragment
    private void hide(FragmentTransaction transaction) {
        if (xcsbWuPinFragment != null) {
            transaction.hide(xcsbWuPinFragment);
        }

        if (xcsbJinCangFragment != null){
            transaction.hide(xcsbJinCangFragment);
        }

        if (xcsbChaXunFragment != null) {
            transaction.hide(xcsbChaXunFragment);
        }

        // All four buttons are unchecked here. onCheckedChanged checks the chosen one again after
        // its page is set up.
        rbShenpiMain.setChecked(false);
        rbShenpiWupin.setChecked(false);
        rbShenpiJincang.setChecked(false);
        rbShenpiChaxun.setChecked(false);
    }

}
