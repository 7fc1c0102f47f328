/*
 * Hosts the sign-in section: a bottom radio group swaps a shared container between the sign-in,
 * record and statistics fragments and sets the matching title, while the main tab and the back
 * paths close the screen. onCreate binds views, recovers fragments re-attached after recreation by
 * their tags, injects the network client and context, then arms the listeners, ending by checking
 * the sign-in tab so it shows first. Each tab change runs one transaction that hides every
 * existing fragment, then adds the chosen one on first use or shows it later.
 */
package com.example.lingyun.tongmeijixiao.activity.work.signin;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.component.DaggerSignInActivityComponent;
import com.example.lingyun.tongmeijixiao.component.SignInActivityComponent;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.RecordFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.SignInFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.StatisticsFragment;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class SignInActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    @Inject
    Retrofit activityRetrofit;
    @Inject
    Context activityContext;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_sign_in_titile)
    TextView tvSignInTitile;
    @BindView(R.id.rb_sign_in_main)
    RadioButton rbSignInMain;
    @BindView(R.id.rb_sign_in_qiandao)
    RadioButton rbSignInQiandao;
    @BindView(R.id.rb_sign_in_record)
    RadioButton rbSignInRecord;
    @BindView(R.id.rb_sign_in_statistics)
    RadioButton rbSignInStatistics;
    @BindView(R.id.rg_sign_in_bottomMenu)
    RadioGroup rgSignInBottomMenu;

    /**
     * Null until the tab is first chosen; onCheckedChanged adds a fragment when its field is null
     * and only shows it afterwards.
     */
    private RecordFragment recordFragment;
    private SignInFragment signInFragment;
    private StatisticsFragment statisticsFragment;
    private FragmentManager fragmentManager = getSupportFragmentManager();
    SignInActivityComponent component;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        ButterKnife.bind(this);
        // After recreation the fragment manager has already re-attached the fragments; re-reading
        // them by the same tags used in onCheckedChanged stops a later tab change from adding a
        // second copy.
        if (savedInstanceState != null) {
            signInFragment = (SignInFragment) fragmentManager.findFragmentByTag("signin_qiandao");
            recordFragment = (RecordFragment) fragmentManager.findFragmentByTag("signin_record");
            statisticsFragment = (StatisticsFragment) fragmentManager.findFragmentByTag("signin_statistics");
        }

        component = DaggerSignInActivityComponent.builder()
                .appComponent(getAppComponent())
                .build();
        component.inject(this);

        initView();
        setListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pops one back-stack entry if any, otherwise closes the screen with the exit animation;
        // the back icon in onClick follows the same rule.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                SignInActivity.this.finish();
                setActivityOutAnim();
            } else {
                fragmentManager.popBackStack();
            }
        }
        return false;
    }

    private void initView() {
        String processType = getIntent().getStringExtra("processType");
        // A missing extra skips the branch; the listener is not yet attached, so checking here
        // starts no fragment transaction.
        if (processType != null && processType.equals("notice")) {
            rbSignInQiandao.setChecked(true);
        }
    }

    public void setTitleText(String text) {
        tvSignInTitile.setText(text);
    }


    private void setListener() {
        back.setOnClickListener(this);
        // Clearing before attaching the listener makes the setChecked(true) below a real change,
        // so onCheckedChanged fires and adds the sign-in fragment as the start page.
        rgSignInBottomMenu.clearCheck();
        rgSignInBottomMenu.setOnCheckedChangeListener(this);
        rbSignInQiandao.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:


                if (fragmentManager.getBackStackEntryCount() == 0) {
                    SignInActivity.this.finish();
                    setActivityOutAnim();
                } else {
                    fragmentManager.popBackStack();
                }

                break;


        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        //对点击事件进行监听
        switch (checkedId) {
            case R.id.rb_sign_in_main:
                // The main tab leaves the screen; the hides from hide() are still committed below.
                SignInActivity.this.finish();
                setActivityOutAnim();
                break;
            case R.id.rb_sign_in_qiandao:
                if (signInFragment == null) {
                    signInFragment = new SignInFragment();
                    // Example: choosing the sign-in tab twice adds the fragment under its tag the
                    // first time, then finds the field set and only shows it.
                    transaction.add(R.id.fl_sign_in_container, signInFragment, "signin_qiandao");
                } else {
                    transaction.show(signInFragment);
                }

                tvSignInTitile.setText("签到");
                // Re-checks the chosen button, since hide() just unchecked all four.
                rbSignInQiandao.setChecked(true);
                break;
            case R.id.rb_sign_in_record:
                if (recordFragment == null) {
                    recordFragment = new RecordFragment();
                    transaction.add(R.id.fl_sign_in_container, recordFragment, "signin_record");
                } else {
                    transaction.show(recordFragment);
                }
                tvSignInTitile.setText("记录");
                rbSignInRecord.setChecked(true);
                break;
            case R.id.rb_sign_in_statistics:
                if (statisticsFragment == null) {
                    statisticsFragment = new StatisticsFragment();
                    transaction.add(R.id.fl_sign_in_container, statisticsFragment, "signin_statistics");
                } else {
                    transaction.show(statisticsFragment);
                }
                tvSignInTitile.setText("统计");
                rbSignInStatistics.setChecked(true);
                break;
        }
        transaction.commit();
    }

    /**
     * Hides only fragments that exist, since null ones were never added, and unchecks every bottom
     * button, so each caller must re-check the selected one.
     */
    private void hide(FragmentTransaction transaction) {
        if (signInFragment != null)
            transaction.hide(signInFragment);
        if (recordFragment != null)
            transaction.hide(recordFragment);
        if (statisticsFragment != null)
            transaction.hide(statisticsFragment);
        rbSignInMain.setChecked(false);
        rbSignInQiandao.setChecked(false);
        rbSignInRecord.setChecked(false);
        rbSignInStatistics.setChecked(false);
    }


}
