/*
 * Shows the current class on a sign-in screen and lets a teacher start a sign-in or a student sign
 * in, sending the device's network location with either action. The user type in Constant picks
 * the branch: initView fetches teacher course data, followed by the sign-in flag through
 * loadSignFlag, or student course data, renders it through loadDataLS or loadDataXS, and then
 * starts the location permission check and location updates. Location fixes arrive through
 * locationListener into the shared mLatitude and mLongitude strings, and onClick submits only
 * after isTrue finds both set and a course shown. Each network call runs on the io scheduler, is
 * observed on the main thread, and is cancelled in onDestroyView along with the location updates.
 */
package com.example.lingyun.tongmeijixiao.fragment.work.signin;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInActivity;
import com.example.lingyun.tongmeijixiao.activity.work.signin.SignInStudentsMessageActivity;
import com.example.lingyun.tongmeijixiao.apis.SignInApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;
import com.example.lingyun.tongmeijixiao.beans.CourseMessageData;
import com.example.lingyun.tongmeijixiao.beans.CourseMessageXSData;
import com.example.lingyun.tongmeijixiao.beans.structure.CourseMessageLSDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.CourseMessageXSDataStructure;
import com.example.lingyun.tongmeijixiao.beans.structure.SingleFlagStructure;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;
import com.example.lingyun.tongmeijixiao.utils.DateFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pub.devrel.easypermissions.EasyPermissions;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Must be hosted by a SignInActivity: every request casts getActivity() to it to reach the
 * Retrofit instance, so any other host fails with ClassCastException on the first request.
 */
public class SignInFragment extends Fragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R.id.tv_sigin_in_message)
    TextView tvSiginInMessage;
    @BindView(R.id.tv_sign_in_all_pop_num)
    TextView tvSignInAllPopNum;
    @BindView(R.id.tv_sign_in_pop_num)
    TextView tvSignInPopNum;
    @BindView(R.id.iv_sign_in_message_more)
    ImageView ivSignInMessageMore;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.v_divider)
    View vDivider;
    Unbinder unbinder;
    @BindView(R.id.rl_sign_in_message)
    RelativeLayout rlSignInMessage;
    private LocationManager locationManager;
    private String mLongitude;//经度
    private String mLatitude;//纬度
    /**
     * Last flag from a successful flag response; 1 means sign-in was already started and onClick
     * refuses to start it again. It starts at 0, and a failed flag request leaves it unchanged, so
     * before any response a teacher's click goes to signInLS.
     */
    private int mSignFlag;
    /**
     * Course start time from the teacher response, or null when no course was found; onClick
     * appends it after today's date to build the extra for the student list screen.
     */
    private String CourseTime;
    /**
     * This id and mStudentSignId come from the student course response and are sent back unchanged
     * by signInXS; they are set only when the response carries a studentSignId.
     */
    private String mTeacherSignId;

    private String mStudentSignId;
    /**
     * Student sign status from the server; the initial value matches no switch case and is not
     * UNSTART, so the sign button does nothing for a student until a status has loaded.
     */
    private String mSignInType = "NULL";
    /**
     * One handle per kind of request; each new request of that kind overwrites its handle, and
     * onDestroyView cancels whichever handle is stored.
     */
    private Subscription mCourseSubscription;
    private Subscription mFlagSubscription;
    private Subscription mSignSubscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_sign_in, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView and setListener touch the bound views, so they run here, after onCreateView has
        // bound them.
        initView();
        setListener();
    }

    private void initView() {
        // Current device time, formatted with Locale.CHINA; only the teacher lookup sends it,
        // while the student lookup sends only the user name.
        String courseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        // 如果是老师
        if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)){
            // Only teachers see the summary row, and clicking that row opens the student list.
            rlSignInMessage.setVisibility(View.VISIBLE);
            vDivider.setVisibility(View.VISIBLE);
            // 获取老师本节课信息
            mCourseSubscription = ((SignInActivity)getActivity()).getAppComponent().getRetrofit().create(SignInApiService.class).
                    getCourseLSMessageData(courseTime,Base64Utils.getStringFromBase64(Constant._USERNAME_)).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new BaseSubscriber<CourseMessageLSDataStructure>(getActivity(),false) {
                @Override
                public void onSuccess(CourseMessageLSDataStructure courseMessageLSDataStructure) {
                    // A response with success false is drawn like an empty result: placeholder
                    // text and a hidden sign button.
                    if (courseMessageLSDataStructure.getSuccess()){
                        loadDataLS(courseMessageLSDataStructure.getRows());
                    }else {
                        loadDataLS(null);
                    }
                }
            });
        }
        // 如果是学生。
        else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)){
            // 获取学生本节课信息
            rlSignInMessage.setVisibility(View.GONE);
            vDivider.setVisibility(View.VISIBLE);
            // The student lookup sends only the value from Base64Utils.getStringFromBase64 for the
            // user name constant, with no time.
            mCourseSubscription = ((SignInActivity)getActivity()).getAppComponent().getRetrofit().create(SignInApiService.class).
                    getCourseXSMessageData(Base64Utils.getStringFromBase64(Constant._USERNAME_)).
                    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new BaseSubscriber<CourseMessageXSDataStructure>(getActivity(),false){
                @Override
                public void onSuccess(CourseMessageXSDataStructure courseMessageXSDataStructure) {
                    if (courseMessageXSDataStructure.getSuccess()){
                        loadDataXS(courseMessageXSDataStructure.getMap());
                    }else {
                        loadDataXS(null);
                    }
                }
            });
        }
        // Runs as soon as the requests are started, without waiting for them, so location is
        // requested for any user type and any course result. It runs again each time initView
        // does, as it does after a student signs in.
        getGPSRequiresPermission();
    }

    /**
     * Renders the teacher's course, or placeholder text for null. The placeholder in tvClassName
     * is what isTrue checks to block sign-in. Only the found case queries the sign-in flag, so the
     * button's label and colour come from that second response.
     */
    private void loadDataLS(CourseMessageData rows) {
        if (rows != null){
            CourseTime = rows.getStartTime();
            tvClassName.setText("上课班级："+rows.getClassName());
            tvCourseName.setText("课程名称："+rows.getCourseName());
            tvCourseTime.setText("上课时间："+rows.getStartTime());
            tvSignInAllPopNum.setText("应到人数："+rows.getClassStuNum());
            tvSignIn.setVisibility(View.VISIBLE);
            loadSignFlag();
        }else {
            // Reset so the extra built for the student list no longer carries a start time from an
            // earlier result.
            CourseTime = null;
            tvClassName.setText("上课班级：暂无相关信息");
            tvCourseName.setText("课程名称：暂无相关信息");
            tvCourseTime.setText("上课时间：暂无相关信息");
            tvSignInAllPopNum.setText("应到人数：暂无相关信息");
            // Hidden, so a teacher with no current course has no sign-in button to press.
            tvSignIn.setVisibility(View.GONE);
        }
    }

    /**
     * Asks whether sign-in has already been started for the current moment, and sets mSignFlag and
     * the button's look from the answer. It is called after the course data loads and again after
     * signInLS succeeds. An unsuccessful response changes nothing, so the flag and label stay as
     * they were.
     */
    private void loadSignFlag() {
        // 获取本节课老师是否发起签到
        String courseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        mFlagSubscription = ((SignInActivity)getActivity()).getAppComponent().getRetrofit().create(SignInApiService.class).
                getSingFlag(courseTime,Base64Utils.getStringFromBase64(Constant._USERNAME_)).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<SingleFlagStructure>(getActivity(),false) {
            @Override
            public void onSuccess(SingleFlagStructure singleFlagStructure) {
                if (singleFlagStructure.getSuccess()){
                    mSignFlag = singleFlagStructure.getFlag();
                    // 已经发起签到
                    if (1 == singleFlagStructure.getFlag()){
                        tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_huise);
                        tvSignIn.setText("已发起签到");
                    }
                    // 没有发起签到
                    else {
                        tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_green);
                        tvSignIn.setText("发起签到");
                    }
                }
            }
        });
    }

    /**
     * A null map or a missing studentSignId counts as no session: the placeholder text makes
     * isTrue fail and the button is hidden. Otherwise the ids are kept for signInXS, and the
     * status drives both mSignInType and the button.
     */
    private void loadDataXS(CourseMessageXSData structures) {
        // 没有本节课的签到信息
        if (structures == null || structures.getStudentSignId() == null){
            tvClassName.setText("上课班级：暂无相关信息");
            tvCourseName.setText("课程名称：暂无相关信息");
            tvCourseTime.setText("上课时间：暂无相关信息");
            tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_huise);
            tvSignIn.setText("等待老师发起签到");
            tvSignIn.setVisibility(View.GONE);
        }else {
            mStudentSignId = structures.getStudentSignId();
            mTeacherSignId = structures.getTeacherSignId();
            tvSignIn.setVisibility(View.VISIBLE);
            tvClassName.setText("上课班级："+structures.getClassName());
            tvCourseName.setText("课程名称："+structures.getCourseName());
            // Unlike the teacher view, the begin date goes through DateFormatUtils.toStrTime
            // before display.
            tvCourseTime.setText("上课时间："+ DateFormatUtils.toStrTime(structures.getBeginDate()));
            if (structures.getSignStatus() != null){
                mSignInType = structures.getSignStatus();
                // A status outside these four cases is still stored in mSignInType, but the button
                // keeps its previous text and colour. Only UNSTART lets onClick call signInXS; the
                // other three only change the display.
                switch (structures.getSignStatus()){
                    case "UNSTART":
                        tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_green);
                        tvSignIn.setText("签到");
                        break;
                    case "LATE":
                        tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_orange);
                        tvSignIn.setText("已迟到");
                        break;
                    case "ABSENT":
                        tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_orange);
                        tvSignIn.setText("已旷课，无法签到");
                        break;
                    case "SIGNED":
                        tvSignIn.setBackgroundResource(R.drawable.shape_pop_bg_lanse);
                        tvSignIn.setText("已签到");
                        break;
                }
            }
        }
    }

    private void setListener() {
        rlSignInMessage.setOnClickListener(this);
        tvSignIn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_sign_in_message:
                // 设置时间
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd",Locale.CHINA);
                // Today's date only, then a space and CourseTime, so a start time string S gives
                // an extra of the form yyyy-MM-dd S. When no course was found, CourseTime is null
                // and string concatenation appends the text null.
                String courseTime = simpleDateFormat.format(new Date());
                courseTime = courseTime + " "+CourseTime;
                Intent intent = new Intent(getActivity(),SignInStudentsMessageActivity.class);
                intent.putExtra("coursetime",courseTime);
                startActivity(intent);
                break;
            case R.id.tv_sign_in:
                // 点击签到
                if (isTrue()){
                    if (Constant.USER_TUPE.equals(Constant.USER_TUPE_LS)){
                        if (1 == mSignFlag){
                            Toast.makeText(getActivity(), "您已发起签到，不能重复发起", Toast.LENGTH_SHORT).show();
                        }else {
                            signInLS();
                        }
                    }else if (Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)){
                        // Any status other than UNSTART, including the initial value, makes the
                        // click do nothing and show no message.
                        if (mSignInType.equals("UNSTART")){
                            signInXS();
                        }
                    }
                }
                break;
        }
    }

    /**
     * Sends the stored coordinates and both sign ids. On success initView reloads the whole
     * screen, so the server's new status replaces UNSTART and further clicks stop sending. On
     * failure the server's error text is shown and no state changes.
     */
    private void signInXS() {
        mSignSubscription = ((SignInActivity)getActivity()).getAppComponent().
                getRetrofit().create(SignInApiService.class).
                studentSignIn(mLongitude,mLatitude,mStudentSignId,mTeacherSignId).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()){
                            Toast.makeText(getActivity(), "已成功签到~~", Toast.LENGTH_SHORT).show();
                            initView();
                        }else {
                            Toast.makeText(getActivity(), baseBean.getError(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 检测是否满足签到条件
     * @return boolean
     */
    private boolean isTrue() {
        // Relies on the exact placeholder text that loadDataLS and loadDataXS write when there is
        // no course, so changing that text there requires changing it here too.
        if (tvClassName.getText().toString().contains("暂无相关信息")){
            Toast.makeText(getActivity(), "没有相关课程信息。", Toast.LENGTH_SHORT).show();
            return false;
        }
        // Only updateView writes the coordinates, so this passes once any fix has arrived since
        // the fragment was created; losing the provider later does not clear them.
        if (!TextUtils.isEmpty(mLatitude) && !TextUtils.isEmpty(mLongitude)){
            return true;
        }else {
            Toast.makeText(getActivity(), "请打开定位权限后重试。", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 提交老师签到的信息
     */
    private void signInLS() {
        // The sign-in start is stamped with the device's current time, not the course start time.
        String courseTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.CHINA).format(new Date());
        mSignSubscription = ((SignInActivity)getActivity()).getAppComponent().
                getRetrofit().create(SignInApiService.class).
                createSignIn(mLongitude,mLatitude,Base64Utils.getStringFromBase64(Constant._USERNAME_),courseTime).
                subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseSubscriber<BaseBean>(getActivity(),false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        if (baseBean.getSuccess()){
                            Toast.makeText(getActivity(), "已成功发起签到~~", Toast.LENGTH_SHORT).show();
                            // Reloading the flag sets mSignFlag from the server and turns the
                            // button grey, and that flag is what blocks a repeated start.
                            loadSignFlag();
                        }else {
                            Toast.makeText(getActivity(), baseBean.getError(), Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }

    /**
     * 检查定位权限，没有则申请
     */
    private void getGPSRequiresPermission() {
        //拿到权限，才能干事情
        String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION};
        //判断是否已有定位权限
        if (EasyPermissions.hasPermissions(getActivity(), perms)) {
            //已有权限，开始定位
            initAddress();
        } else {
            //申请权限
            EasyPermissions.requestPermissions(
                    this,
                    "允许将访问您的定位（没有此权限无法定位）",
                    4,
                    perms);
        }
    }

    /**
     * 定位地址
     */
    private void initAddress() {
        //地理位置管理器
        locationManager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Only the network provider is used, which fits the coarse location permission requested
        // in getGPSRequiresPermission.
        boolean providerEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Updates are requested with a minimum of 100 ms and 100 m between them, and
        // locationListener stays registered until onDestroyView removes it.
        if(providerEnabled) {
            // Either fine or coarse permission allows the request; with neither, the method
            // returns without a message and the coordinates stay unset.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            //请求定位服务
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 100, locationListener);
        } else {
            // No listener is registered on this path, so after the user returns from the settings
            // screen nothing reports a fix until initAddress runs again.
            Toast.makeText(getActivity(), "无法定位，请打开定位服务", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(intent);
        }
    }

    //监听位置的改变
    private LocationListener locationListener = new LocationListener() {

        //当位置改变的时候
        @Override
        public void onLocationChanged(Location location) {
            // Each fix overwrites both stored coordinates.
            updateView(location);

        }

        //当定位可用的时候
        @Override
        public void onProviderEnabled(String provider) {
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // Reads the provider's cached position, which can be null; in that case updateView
            // only shows a warning.
            Location location = locationManager.getLastKnownLocation(provider);
            updateView(location);
        }

        //当定位不可用的时候
        @Override
        public void onProviderDisabled(String provider) {
            // A null location only shows a toast; coordinates from an earlier fix are kept and
            // still satisfy isTrue.
            updateView(null);
        }

        //当定位状态发生改变的时候
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * 根据传进来的Location保存经纬度
     *
     * @param location 位置对象
     */
    private void updateView(Location location) {
        // Coordinates are stored as decimal strings for the sign-in requests; a latitude of 31.23,
        // for example, becomes "31.23".
        if (location != null) {
            mLatitude = String.valueOf(location.getLatitude());
            mLongitude = String.valueOf(location.getLongitude());
            return;
        }
        Toast.makeText(getActivity(), "请打开定位权限，否则将无法获取定位信息~~", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions matches the result to the request and calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Request code 4 is the one passed in getGPSRequiresPermission, so only that grant starts
        // location updates.
        if(requestCode==4){
            //请求权限成功
            initAddress();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Every denial, whatever its request code, only shows a toast; location is not requested
        // again until getGPSRequiresPermission runs again.
        Toast.makeText(getActivity(), "权限获取失败~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are set to null here. Releasing the requests and removing the listener stops their
        // callbacks from reaching the fragment after its view is gone.
        if (mCourseSubscription != null) {
            mCourseSubscription.unsubscribe();
        }
        if (mFlagSubscription != null) {
            mFlagSubscription.unsubscribe();
        }
        if (mSignSubscription != null) {
            mSignSubscription.unsubscribe();
        }
        // Relies on onCreateView having made a fresh binding for this view, because unbinding one
        // binding twice throws.
        unbinder.unbind();
        // 关闭定位服务
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }
}
