/*
 * Hosts the bottom-tab home screen. A RadioGroup swaps the Main, Work and My fragments in one
 * container, while the IM tab opens the Chat activity instead. On creation, and on each new
 * intent, a non-empty pair of "process" and "processType" extras routes straight to the matching
 * workflow activity. initView also fetches the user's parent menu list into Constant, and each
 * recognised osId triggers a child-menu request whose result goes into one of three Constant
 * fields. Back presses pop the fragment back stack, or exit the app on a second press within two
 * seconds when the stack is empty.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.jwxt.TiaoKeShenQingActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.CaiGouGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.QingJiaGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.oa.YongCheGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.WeiXiuGuanLiActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanBaoSunActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanDiaoBoActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanHuiShouActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.ZiChanLingYongActivity;
import com.example.lingyun.tongmeijixiao.apis.LoginApiService;
import com.example.lingyun.tongmeijixiao.beans.structure.ChildMenuListStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.ParentMenuListStructure;
import com.example.lingyun.tongmeijixiao.fragment.IMFragment;
import com.example.lingyun.tongmeijixiao.fragment.MainFragment;
import com.example.lingyun.tongmeijixiao.fragment.MyFragment;
import com.example.lingyun.tongmeijixiao.fragment.WorkFragment;
import com.example.lingyun.tongmeijixiao.utils.DialogUtils;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.rb_activity_main)
    RadioButton rbActivityMain;
    @BindView(R.id.rb_activity_work)
    RadioButton rbActivityWork;
    @BindView(R.id.rb_activity_im)
    RadioButton rbActivityIm;
    @BindView(R.id.rb_activity_my)
    RadioButton rbActivityMy;
    @BindView(R.id.activity_bottomMenu)
    RadioGroup activityBottomMenu;
    /**
     * Created when the activity object is constructed and shared by the tag lookups in onCreate
     * and by every tab transaction.
     */
    public FragmentManager fragmentManager = getSupportFragmentManager();

    /**
     * These stay null until their tab is first selected or are restored by tag after recreation;
     * onCheckedChanged uses null to choose between adding a fragment and showing an existing one.
     */
    private MainFragment mMainFragment;
    private WorkFragment mWorkFragment;
    private IMFragment mIMFragment;
    private MyFragment mMyFragment;

    /**
     * Returns the field that MainActivity_MembersInjector.injectMembers assigns.
     */
    public SharedPreferences getUserSharedPreferences(){
        return userSharedPreferences;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After recreation the fragment manager brings back fragments already added, so looking
        // them up by the tags used in onCheckedChanged makes later transactions show those
        // instances rather than add second copies.
        if (savedInstanceState != null) {
            mMainFragment = (MainFragment) fragmentManager.findFragmentByTag("main_main");
            mWorkFragment = (WorkFragment) fragmentManager.findFragmentByTag("main_work");
            mMyFragment = (MyFragment) fragmentManager.findFragmentByTag("main_my");
        }
        // Must follow ButterKnife.bind, because initView touches activityBottomMenu and
        // rbActivityMain.
        initView();
        setListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is handled: back-stack entries are popped one per press,
        // and only an empty stack reaches the two-press exit.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (fragmentManager.getBackStackEntryCount() == 0) {
                ExitBy2Click();
            }else {
                fragmentManager.popBackStack();
            }
        }
        return false;
    }

    /**
     * True only during the two seconds after a first back press; the timer thread resets it.
     */
    private boolean isExit = false;
    /**
     * First call sets the flag, shows a toast and schedules a reset after 2000 ms; a call while
     * the flag is set finishes and ends the process. Example: presses at 0 s and 1.5 s exit, while
     * presses at 0 s and 2.5 s just show the toast twice.
     */
    public void ExitBy2Click() {
        if (!isExit) {
            isExit = true;
            DialogUtils.showToast(context, "再按一次退出程序");
            final Timer exitTimer = new Timer();
            exitTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false;
                    // Cancelling after the single run lets the timer's thread end.
                    exitTimer.cancel();
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String process = intent.getStringExtra("process");
        String processType = intent.getStringExtra("processType");
        if (!TextUtils.isEmpty(process) && !TextUtils.isEmpty(processType)){
            pushJump(process, processType);
        }
    }

    private void initView() {
        Intent intent = getIntent();
        String process = intent.getStringExtra("process");
        String processType = intent.getStringExtra("processType");
        // Both extras must be non-empty; otherwise no workflow screen opens and only the tabs
        // appear.
        if (!TextUtils.isEmpty(process) && !TextUtils.isEmpty(processType)){
            pushJump(process,processType);
        }

        // Asks for the parent menu list of Constant._USERNAME_ on an io thread and hands the
        // result to loadData on the main thread.
        retrofit.create(LoginApiService.class).parentMenu(Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<ParentMenuListStructure>>(MainActivity.this,false){
                    @Override
                    public void onSuccess(List<ParentMenuListStructure> parentMenuListStructures) {
                        MainActivity.this.loadData(parentMenuListStructures);
                    }
                });

        // The listener is attached before Main is checked, so that check goes through
        // onCheckedChanged and adds the Main fragment on first start.
        activityBottomMenu.setOnCheckedChangeListener(this);
        rbActivityMain.setChecked(true);
    }

    /**
     * Maps a process name to its workflow activity and forwards processType; a name that matches
     * no case opens nothing. Each branch plays the entry animation after starting its activity.
     */
    private void pushJump(String process, String processType){
        switch (process){
            case "purchaseApplyProcess":
                //采购申请
                Intent purchaseIntent = new Intent(MainActivity.this, CaiGouGuanLiActivity.class);
                purchaseIntent.putExtra("processType",processType);
                startActivity(purchaseIntent);
                setActivityInAnim();
                break;
            case "carApplyProcess":
                //用车申请
                Intent carApplyIntent = new Intent(MainActivity.this, YongCheGuanLiActivity.class);
                carApplyIntent.putExtra("processType",processType);
                startActivity(carApplyIntent);
                setActivityInAnim();
                break;
            case "exchangeTeacherProcess":
                //调课申请
            case "exchangeScheduleProcess":
                Intent exchangeTeacherIntent = new Intent(MainActivity.this,TiaoKeShenQingActivity.class);
                exchangeTeacherIntent.putExtra("process",process);
                exchangeTeacherIntent.putExtra("processType",processType);
                startActivity(exchangeTeacherIntent);
                setActivityInAnim();
                break;
            case "inputProcess":
                //资产回收
                Intent inputProcessIntent = new Intent(MainActivity.this,ZiChanHuiShouActivity.class);
                inputProcessIntent.putExtra("processType",processType);
                startActivity(inputProcessIntent);
                setActivityInAnim();
                break;
            case "outputProcess":
                //资产领用
                Intent assetsReceiveIntent = new Intent(MainActivity.this,ZiChanLingYongActivity.class);
                assetsReceiveIntent.putExtra("processType",processType);
                startActivity(assetsReceiveIntent);
                setActivityInAnim();
                break;
            case "scrapProcess":
                //资产报损
                Intent assetsBreakageIntent = new Intent(MainActivity.this,ZiChanBaoSunActivity.class);
                assetsBreakageIntent.putExtra("processType",processType);
                startActivity(assetsBreakageIntent);
                setActivityInAnim();
                break;
            case "exchangeProcess":
                //资产调拨
                Intent allocationIntent = new Intent(MainActivity.this,ZiChanDiaoBoActivity.class);
                allocationIntent.putExtra("processType",processType);
                startActivity(allocationIntent);
                setActivityInAnim();
                break;
            case "repairProcess":
                //设备维修
                Intent deviceIntent = new Intent(MainActivity.this,WeiXiuGuanLiActivity.class);
                deviceIntent.putExtra("processType",processType);
                startActivity(deviceIntent);
                setActivityInAnim();
                break;
            case "leaveApplyProcess":
                //请假
                Intent leaveApplyIntent = new Intent(MainActivity.this,QingJiaGuanLiActivity.class);
                leaveApplyIntent.putExtra("processType",processType);
                startActivity(leaveApplyIntent);
                setActivityInAnim();
                break;
            case "shangke":
                //上课签到
                Intent shangkeIntent = new Intent(MainActivity.this,SignInActivity.class);
                shangkeIntent.putExtra("processType",processType);
                startActivity(shangkeIntent);
                setActivityInAnim();
                break;
        }
    }

    /**
     * The whole list is stored even when empty. Each entry whose osId matches one of the three
     * values starts its own child-menu request, and other entries are skipped; two entries with
     * the same osId would send two requests, and the later reply wins.
     */
    private void loadData(List<ParentMenuListStructure> parentMenuListStructures){
        Constant.parentMenuList = parentMenuListStructures;
        if (parentMenuListStructures.size() > 0){
            for (ParentMenuListStructure parentMenuListStructure : parentMenuListStructures) {
                String osId = parentMenuListStructure.getOsId();
                switch (osId){
                    case "1231986022108262400": //教务系统
                        String menuKeyJW = "jiaowu";
                        String labelJW = "JW";
                        loadChildMenu(menuKeyJW,labelJW);
                        break;
                    case "1231987262473007104": //资产系统
                        String menuKeyZC = "assets";
                        String labelZC = "ASSETS";
                        loadChildMenu(menuKeyZC,labelZC);
                        break;
                    case "1231987305582063620": //OA系统
                        String menuKeyOA = "oa";
                        String labelOA = "OA";
                        loadChildMenu(menuKeyOA,labelOA);
                        break;
                    default:
                        break;
                }
            }

        }
    }

    /**
     * menuKey is captured by the subscriber and picks which Constant field receives the reply. The
     * requests run independently, so their replies can land in any order.
     */
    private void loadChildMenu(String menuKey,String label) {
        retrofit.create(LoginApiService.class).childMenu(menuKey,label,Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<List<ChildMenuListStructure>>(MainActivity.this,false) {
                    @Override
                    public void onSuccess(List<ChildMenuListStructure> childMenuListJW) {
                        switch (menuKey){
                            case "jiaowu":
                                Constant.childMenuListJW = childMenuListJW;
                                break;
                            case "assets":
                                Constant.childMenuListZC = childMenuListJW;
                                break;
                            case "oa":
                                Constant.childMenuListOA = childMenuListJW;
                                break;
                        }
                    }
                });
    }

    private void setListener() {
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hide(transaction);
        switch (checkedId) {
            case R.id.rb_activity_main:
                if (mMainFragment == null) {
                    mMainFragment = new MainFragment();
                    transaction.add(R.id.main_container, mMainFragment, "main_main");
                } else {
                    transaction.show(mMainFragment);
                }
                // Restores the check that hide cleared.
                rbActivityMain.setChecked(true);
                break;
            case R.id.rb_activity_work:
                if (mWorkFragment == null) {
                    mWorkFragment = new WorkFragment();
                    transaction.add(R.id.main_container, mWorkFragment, "main_work");
                } else {
                    transaction.show(mWorkFragment);
                }
                rbActivityWork.setChecked(true);
                break;
            case R.id.rb_activity_im:
                // IM starts a separate activity, so for this tab Main is shown and checked again,
                // ready for the return from Chat.
                Intent chatIntent = new Intent(MainActivity.this,Chat.class);
                startActivity(chatIntent);
                setActivityInAnim();
                transaction.show(mMainFragment);
                rbActivityMain.setChecked(true);
                break;
            case R.id.rb_activity_my:
                if (mMyFragment == null) {
                    mMyFragment = new MyFragment();
                    transaction.add(R.id.main_container, mMyFragment, "main_my");
                } else {
                    transaction.show(mMyFragment);
                }
                rbActivityMy.setChecked(true);
                break;
        }
        // Nothing hidden, added or shown takes effect until this commit.
        transaction.commit();
    }

    /**
     * Only adds hide operations to the caller's transaction and unchecks all four buttons; the
     * caller then re-checks the selected one.
     */
    private void hide(FragmentTransaction transaction) {
        if (mMainFragment != null) {
            transaction.hide(mMainFragment);
        }
        if (mWorkFragment != null) {
            transaction.hide(mWorkFragment);
        }
        if (mIMFragment != null) {
            transaction.hide(mIMFragment);
        }
        if (mMyFragment != null) {
            transaction.hide(mMyFragment);
        }
        rbActivityMain.setChecked(false);
        rbActivityWork.setChecked(false);
        rbActivityIm.setChecked(false);
        rbActivityMy.setChecked(false);
    }
}
