/*
 * Drives the home screen: a paged image banner, a time-of-day greeting, a grid of counts (to-do
 * items and notices), and a grid of shortcut menus, with taps routed to other screens.
 * onViewCreated wires the two icons and runs an hour-gated version check, while onResume rebuilds
 * the banner, greeting, counts and menus each time the screen returns. The two count requests run
 * in parallel, and each one rebuilds the count grid through loadData from the shared fields
 * mTaskClaim and NoticeNum. A newer server version opens a dialog whose download choice passes
 * through the storage permission to MainActivity. Scan results from CaptureActivity come back
 * through onActivityResult and are routed by jumpToCode.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.main.CaptureActivity;
import com.example.lingyun.tongmeijixiao.activity.main.EditAppActivity;
import com.example.lingyun.tongmeijixiao.activity.main.TaskClaimActivity;
import com.example.lingyun.tongmeijixiao.activity.message.MessageMainActivity;
import com.example.lingyun.tongmeijixiao.activity.work.zichan.XiaoChanSheBeiXiangQingActivity;
import com.example.lingyun.tongmeijixiao.adapter.CommonAdapter;
import com.example.lingyun.tongmeijixiao.apis.LoginApiService;
import com.example.lingyun.tongmeijixiao.apis.NoticeApiService;
import com.example.lingyun.tongmeijixiao.apis.TaskApiService;
import com.example.lingyun.tongmeijixiao.beans.MainCodeBean;
import com.example.lingyun.tongmeijixiao.beans.MainTypeNum;
import com.example.lingyun.tongmeijixiao.beans.MenusBean;
import com.example.lingyun.tongmeijixiao.beans.NoticeTypeBean;
import com.example.lingyun.tongmeijixiao.beans.VersionBean;
import com.example.lingyun.tongmeijixiao.beans.structure.NoticeTypeStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.TaskTodoStructure;
import com.example.lingyun.tongmeijixiao.common.MenusBeanUtils;
import com.example.lingyun.tongmeijixiao.common.view.GridViewNoScroll;
import com.example.lingyun.tongmeijixiao.common.view.ScaleYTransformer;
import com.example.lingyun.tongmeijixiao.utils.DataCleanManagerUtils;
import com.example.lingyun.tongmeijixiao.utils.FastJsonUtils;
import com.example.lingyun.tongmeijixiao.viewholder.BannerViewHolder;
import com.example.lingyun.tongmeijixiao.viewholder.BaseViewHolder;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.banner)
    MZBannerView banner;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.gv_main_num)
    GridViewNoScroll gvMainNum;
    @BindView(R.id.gv_my_function)
    GridViewNoScroll gvMyFunction;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;//签到

    /**
     * Filter and paging values for the to-do request; the same map is refilled on each resume, so
     * the keys are overwritten rather than added.
     */
    private Map<String, Object> pageFiledTask = new HashMap<>();//存储待办个数接口请求所需数据规则
    /**
     * Last to-do count received; it is kept across resumes, so an unsuccessful to-do reply leaves
     * the previous value in the grid.
     */
    private int mTaskClaim;//待办个数
    /**
     * Sum of notice rates from the latest notice request, reset to 0 when each request starts; the
     * to-do callback reads it, so whichever reply arrives second shows both numbers.
     */
    private int NoticeNum;//通知公告个数
    /**
     * Created inside the delayed menu task in initView, so it is null until that task has run at
     * least once.
     */
    private MenusBeanUtils menusBeanUtils;//跳转工具
    /**
     * Server version from the latest check; it forms the download file name "tmjx" + version +
     * ".apk".
     */
    private String mVersionNum;
    private CommonAdapter<MainTypeNum> mainNumAdapter;
    private CommonAdapter<MenusBean> menusBeanCommonSelectAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container, false);
        //绑定黄油刀
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Makes the root consume touches, so taps on empty areas do not pass through to views
        // lying beneath this fragment.
        view.setClickable(true);
        setListener();
        //检查更新
        loadNewVersion();
    }

    //用户类型显示
    private void initView() {
        tvUserType.setText("示例技师学院智能教学云平台");

        // Students get no sign-in entry and no to-do request, and every other non-null type loads
        // the to-do count; when USER_TUPE is null neither runs and loadData builds an empty grid.
        if (Constant.USER_TUPE != null) {
            //签到类型
            if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {//学生
                tvSignIn.setVisibility(View.GONE);
            } else {
                //签到申请
                getSignInType();
                //获取待办个数
                loadTaskClaimNum();
            }
        }

        //获取通知公告个数
        loadNum();

        String name = ((MainActivity) getActivity()).userSharedPreferences.getString("name", null);
        // The greeting follows the 24-hour clock: hour 11 gives the morning text, while 12 and
        // later give the afternoon text.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if (hour < 12) {
            tvUserName.setText("上午好，" + name);
        } else {
            tvUserName.setText("下午好，" + name);
        }
        //加载“我的功能”模块
        final List<MenusBean> menus = new ArrayList<>();
        final MenusBean allApp = new MenusBean("全部应用", R.mipmap.tab_all_app);
        // Menu building is posted 800 ms later on the window's decor view; by then the fragment
        // may be detached, which is why the activity is checked for null before it is cast and
        // used.
        getActivity().getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getActivity() == null) {
                    return;
                }
                menusBeanUtils = new MenusBeanUtils(((MainActivity) getActivity()).getUserSharedPreferences());
                List<MenusBean> resultAll = menusBeanUtils.getAllChildList();
                // Only entries of type 2 enter the grid, and the fixed allApp entry is appended
                // after them so it is always the last cell.
                for (MenusBean bean : resultAll) {
                    if (bean.getType() == 2) {
                        menus.add(bean);
                    }
                }
                menus.add(allApp);
                // Because menus is created fresh inside initView, a new list and adapter are built
                // on every resume instead of piling up entries.
                menusBeanCommonSelectAdapter = new CommonAdapter<MenusBean>(getActivity(), menus, R.layout.list_item_child_menu) {
                    @Override
                    protected void convert(int position, BaseViewHolder holder, MenusBean item) {
                        holder.setImageResource(R.id.list_item_child_menu_img, item.getIcon());
                        holder.setText(R.id.list_item_child_menu_name, item.getName());
                    }
                };
                gvMyFunction.setAdapter(menusBeanCommonSelectAdapter);
                gvMyFunction.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        MenusBean item = menusBeanCommonSelectAdapter.getItem(position);
                        // The tapped cell is matched by its label against the one given to allApp;
                        // any other label is handed to MenusBeanUtils.jumpChildMenu.
                        if (item.getName().equals("全部应用")) {
                            Intent intent = new Intent(getActivity(), EditAppActivity.class);
                            startActivity(intent);
                            ((MainActivity) getActivity()).setActivityInAnim();
                        } else {
                            menusBeanUtils.jumpChildMenu(((MainActivity) getActivity()), item.getName());
                        }
                    }
                });
            }
        }, 800);
    }

    private void loadNewVersion() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The hour of the last successful check is stored as text under "nowHour". For example, a
        // stored "9" with the current hour 9 skips the request, while hour 10 sends it. Only the
        // hour is compared, so the same hour on a later day also skips.
        String nowHour = ((MainActivity) getActivity()).userSharedPreferences.getString("nowHour", null);
        if (nowHour != null) {
            //小时变化后才重新检查新版本
            if (!nowHour.equals(String.valueOf(hour))) {
                getVersionNum(hour);
            }
        } else {
            getVersionNum(hour);
        }
    }

    /**
     * Fetches the server version; the hour is saved only when the reply reports success, so an
     * unsuccessful request is retried on the next launch.
     */
    private void getVersionNum(int hour) {
        //加载
        ((MainActivity) getActivity()).getAppComponent().getRetrofit().create(LoginApiService.class)
                .getVersion("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<VersionBean>(getActivity(), false) {
                    @Override
                    public void onSuccess(VersionBean bean) {
                        // loadVersion may open the update dialog before the hour is written, and
                        // both happen only on a successful reply.
                        if (bean.getSuccess()) {
                            loadVersion(bean.getVersion());
                            //存下时间
                            final SharedPreferences.Editor edit = ((MainActivity) getActivity()).userSharedPreferences.edit();
                            edit.putString("nowHour", String.valueOf(hour));
                            edit.apply();
                        }
                    }
                });
    }

    //获取待办个数
    private void loadTaskClaimNum() {
        //筛选
        pageFiledTask.put("sort", "createTime");
        pageFiledTask.put("dir", "desc");
        pageFiledTask.put("_username_", Constant._USERNAME_);
        // Only page 1 with limit 10 is requested; the count shown comes from getRecords in the
        // reply, not from the page settings.
        pageFiledTask.put("page", 1);
        pageFiledTask.put("limit", 10);
        //加载
        ((MainActivity) getActivity()).getAppComponent().getRetrofit().create(TaskApiService.class)
                .getTaskTodo(pageFiledTask)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<TaskTodoStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(TaskTodoStructure structure) {
                        if (structure.getSuccess()) {
                            // The notice count is read from the field because the notice reply may
                            // already have arrived; if it has not, 0 is shown here and the notice
                            // callback redraws later.
                            mTaskClaim = structure.getRecords();
                            // 通知个数可能先到：待办个数到了也刷新一次
                            loadData(NoticeNum);
                        }
                    }
                });
    }

    //获取通知公告个数
    private void loadNum() {
        // Reset before the request, so a to-do reply that lands first shows 0 rather than the
        // previous resume's sum.
        NoticeNum = 0;
        //加载
        ((MainActivity) getActivity()).getAppComponent().getRetrofit().create(NoticeApiService.class)
                .getTongZhiGongGaoType(Constant._USERNAME_)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<NoticeTypeStructure>(getActivity(), false) {
                    @Override
                    public void onSuccess(NoticeTypeStructure structure) {
                        if (structure.getSuccess()) {
                            int num = 0;
                            // Rates are summed across rows: rows with rates 2, 0 and 3 give 5, and
                            // null or empty rows give 0.
                            if (structure.getRows() != null && structure.getRows().size() > 0) {
                                List<NoticeTypeBean> rows = structure.getRows();
                                for (NoticeTypeBean bean : rows) {
                                    num += bean.getRate();
                                }
                            }
                            NoticeNum = num;

                            loadData(NoticeNum);
                        } else {
                            // On an unsuccessful reply or an error, the notice cell shows 0 while
                            // the to-do cell keeps mTaskClaim.
                            loadData(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadData(0);
                    }
                });
    }

    //数据显示
    private void loadData(int NoticeNum) {
        // The adapter is rebuilt from scratch on every call; the parameter shadows the NoticeNum
        // field, so the notice cell shows whatever the caller passes.
        List<MainTypeNum> mainTypeNum = new ArrayList<>();
        MainTypeNum num0 = new MainTypeNum(String.valueOf(mTaskClaim), "待处理");
        MainTypeNum num2 = new MainTypeNum(String.valueOf(NoticeNum), "通知公告");

        // Students see only the notice cell; other types see the to-do cell then the notice cell;
        // with no user type the grid is empty.
        if (Constant.USER_TUPE != null) {
            //签到类型
            if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)) {//学生
                mainTypeNum.add(num2);
            } else {
                mainTypeNum.add(num0);
                mainTypeNum.add(num2);
            }
        }

        mainNumAdapter = new CommonAdapter<MainTypeNum>(getActivity(), mainTypeNum, R.layout.list_item_main_type_num) {
            @Override
            protected void convert(int position, BaseViewHolder holder, MainTypeNum item) {
                holder.setText(R.id.tv_sign_in_num, item.getNum());
                holder.setText(R.id.tv_main_type_name, item.getName());
            }
        };
        gvMainNum.setAdapter(mainNumAdapter);
        gvMainNum.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MainTypeNum item = mainNumAdapter.getItem(position);
                // Taps are routed by the cell's label, so these cases must match the labels given
                // to num0 and num2.
                switch (item.getName()) {
                    case "待处理":
                        Intent taskClaimIntent = new Intent(getActivity(), TaskClaimActivity.class);
                        startActivity(taskClaimIntent);
                        ((MainActivity) getActivity()).setActivityInAnim();
                        break;
                    case "通知公告":
                        Intent intent = new Intent(getActivity(), MessageMainActivity.class);
                        startActivity(intent);
                        ((MainActivity) getActivity()).setActivityInAnim();
                        break;
                }
            }
        });
    }

    /**
     * 判断版本是否需要更新以及更新的等级
     */
    private void loadVersion(String newVer) {
        // Stored for the download file name used after permission is granted.
        mVersionNum = newVer;
        String curVer = getVersion(getActivity());
        String needUpgrade = "";
        // Both versions need at least three dot-separated numeric parts, and only the first three
        // are compared.
        String[] curVers = curVer.split("\\.");
        String[] newVers = newVer.split("\\.");
        int curFirst = Integer.valueOf(curVers[0]);
        int curSecond = Integer.valueOf(curVers[1]);
        int curThree = Integer.valueOf(curVers[2]);
        int newFirst = Integer.valueOf(newVers[0]);
        int newSecond = Integer.valueOf(newVers[1]);
        int newThree = Integer.valueOf(newVers[2]);

        // With current 1.2.3: server 1.2.3 gives PASS, 2.0.0 gives HIGH, 1.3.0 gives MIDDLE, and
        // 1.2.5 gives LOW. If the current version is ahead, for example server 1.2.0, no branch
        // matches and needUpgrade stays empty.
        if (curFirst == newFirst && curSecond == newSecond && curThree == newThree) {
            //不更新
            needUpgrade = "PASS";
        } else if (curFirst < newFirst) {
            //高度提示更新
            needUpgrade = "HIGH";
        } else if (curFirst == newFirst && curSecond < newSecond) {
            //中度提示更新
            needUpgrade = "MIDDLE";
        } else if (curFirst == newFirst && curSecond == newSecond && curThree < newThree) {
            //低度提示更新
            needUpgrade = "LOW";
        }

        //不更新的情况，不弹框
        if (!needUpgrade.equals("PASS") && !needUpgrade.isEmpty()) {
            // The dialog opens only for HIGH, MIDDLE or LOW and cannot be dismissed; only the
            // callback value "down" goes on to the permission check.
            VersionNewDialogFragment param = new VersionNewDialogFragment();
            param.setVersion(needUpgrade);
            param.show(getChildFragmentManager(), null);
            param.setCancelable(false);//不能取消
            param.setOnLiickListener(new VersionNewDialogFragment.VersionDownBack() {
                @Override
                public void versionDownBack(String name) {
                    if (name != null) {
                        if (name.equals("down")) {
                            getWritePermission();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reads this app's versionName from the package manager and returns "" if the lookup throws.
     */
    public static String getVersion(Context context) {//获取版本号
        try {
            return context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public void onResume() {
        // Banner and view are rebuilt on every resume, so counts and menus refresh when the user
        // returns from another screen; onPause only pauses the banner.
        super.onResume();
        //初始化banner图
        initBanner();
        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        banner.pause();//暂停轮播
    }

    private void initBanner() {
        List<Integer> images = new ArrayList<>();
        images.add(R.drawable.banner_one);
        images.add(R.drawable.banner_three);
        images.add(R.drawable.banner_two);
        // With the three images added above the condition holds, so the side margins are always
        // set.
        if (images.size() > 2) {
            //设置左右边距
            final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
            layoutParams.setMargins((int) getResources().getDimension(R.dimen.main_banner_margin), 0, (int) getResources().getDimension(R.dimen.main_banner_margin), 0);
        }
        banner.setPages(images, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });

        // Each page stays for 6000 ms before the banner advances.
        banner.setDelayedTime(6000);
        banner.getViewPager().setPageTransformer(false, new ScaleYTransformer());
        banner.start();
    }

    private void setListener() {
        ivMessage.setOnClickListener(this);
        ivCode.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message://消息
                Intent messageIntent = new Intent(getActivity(), MessageMainActivity.class);
                startActivity(messageIntent);
                ((MainActivity) getActivity()).setActivityInAnim();
                break;
            case R.id.iv_code:
                Intent codeIntent = new Intent(getActivity(), CaptureActivity.class);
                // Request code 1 must match the check in onActivityResult.
                startActivityForResult(codeIntent, 1);
                ((MainActivity) getActivity()).setActivityInAnim();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //扫码
        if (requestCode == 1 && resultCode == 1) {
            // Both the request code and the result code must be 1; the scanned text arrives in the
            // "data" extra.
            String dataStr = data.getStringExtra("data");
            jumpToCode(dataStr);
        }
    }

    //扫码后，做跳转操作
    private void jumpToCode(final String dataStr) {
        if (dataStr != null) {
            // The scanned text is parsed as JSON into MainCodeBean; unparseable text or a missing
            // type ends the method without navigating.
            MainCodeBean bean = FastJsonUtils.toBean(dataStr, MainCodeBean.class);
            if (bean == null || bean.getType() == null) {
                return;
            }
            final String type = bean.getType();
            // Only the "zichanxiangqing" type opens a screen, passing "type" set to "code" and the
            // scanned id; other types are ignored.
            switch (type) {
                case "zichanxiangqing":
                    Intent intent = new Intent(getActivity(), XiaoChanSheBeiXiangQingActivity.class);
                    intent.putExtra("type", "code");
                    intent.putExtra("id", bean.getId());
                    startActivity(intent);
                    ((MainActivity) getActivity()).setActivityInAnim();
                    break;

            }
        }
    }

    /**
     * 检查存储权限
     */
    private void getWritePermission() {
        String perm = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        // When permission is held, the old download directory is deleted and
        // MainActivity.checkWritePermission gets the file name "tmjx" + mVersionNum + ".apk".
        // Otherwise the permission is requested with code 1, and the answer returns through
        // onRequestPermissionsResult.
        if (EasyPermissions.hasPermissions(getActivity(), perm)) {
            //删除旧版本
            final String appFileName = Environment.getExternalStorageDirectory() + "/Download/tmjx";
            final File file1 = new File(appFileName);
            DataCleanManagerUtils.deleteDir(file1);
            //下载
            ((MainActivity) getActivity()).checkWritePermission("tmjx" + mVersionNum + ".apk", "", "http://203.0.113.10:5002/tmjx-uc-extend-rest/api-appmoudle/download?id=1", false);
        } else {
            EasyPermissions.requestPermissions(this, "获取文件读取的权限（没有此权限将无法下载最新版本app）", 1, perm);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        //删除旧版本
        final String appFileNamea = Environment.getExternalStorageDirectory() + "/Download/tmjx";
        // Runs the same delete-then-download steps as the granted branch of getWritePermission,
        // reached once the user grants the request.
        final File file1a = new File(appFileNamea);
        DataCleanManagerUtils.deleteDir(file1a);
        //下载
        ((MainActivity) getActivity()).checkWritePermission("tmjx" + mVersionNum + ".apk", "", "http://203.0.113.10:5002/tmjx-uc-extend-rest/api-appmoudle/download?id=1", false);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "获取权限失败", Toast.LENGTH_SHORT).show();
    }

    //签到申请
    private void getSignInType() {}
}
