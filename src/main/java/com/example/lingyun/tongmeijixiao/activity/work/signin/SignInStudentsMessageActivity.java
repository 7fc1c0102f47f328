/*
 * Shows which students have and have not signed in for one course time, as two tabs over a
 * swipeable pager. onCreate binds the views, starts the data request and wires the back icon; the
 * request runs on the IO scheduler and its result is handled on the main thread. Only a response
 * marked successful builds the pages: loadFragment hands the unsigned and signed lists to one
 * fragment each and links the tab bar to the pager. A response marked failed shows its error text
 * in a toast and leaves the pager empty.
 */
package com.example.lingyun.tongmeijixiao.activity.work.signin;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.apis.SignInApiService;
import com.example.lingyun.tongmeijixiao.beans.structure.StudentSignInDataStrucutre;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.StudentSignedFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.signin.StudentUnSignFragment;
import com.example.lingyun.tongmeijixiao.utils.Base64Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SignInStudentsMessageActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.Student_SignIn_ViewPager)
    ViewPager StudentSignInViewPager;
    @BindView(R.id.Student_SignIn_TabLayout)
    TabLayout StudentSignInTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_students_message);
        ButterKnife.bind(this);
        initView();
        setListener();

    }

    private void initView() {
        String courseTime = getIntent().getStringExtra("coursetime");
        // The course time comes from the "coursetime" extra and is null if the caller omits it;
        // the user name sent along is the Base64-decoded form of Constant._USERNAME_.
        retrofit.create(SignInApiService.class)
                .getstudentSignInData(courseTime, Base64Utils.getStringFromBase64(Constant._USERNAME_))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<StudentSignInDataStrucutre>(this, false) {
                    @Override
                    public void onSuccess(StudentSignInDataStrucutre dataStrucutre) {
                        if (dataStrucutre.getSuccess()){
                            loadFragment(dataStrucutre);
                        }else {
                            Toast.makeText(SignInStudentsMessageActivity.this, dataStrucutre.getError(), Toast.LENGTH_SHORT).show();
                        }

                    }
                });

    }
    //加载fragment
    private void loadFragment(StudentSignInDataStrucutre dataStrucutre) {
        // Page 0 gets the not-signed list and page 1 the signed list, each with its count under
        // "size" and rows under "data"; the title list below must keep the same order.
        StudentUnSignFragment fragment1=new StudentUnSignFragment();

        Bundle b=new Bundle();
        //将数据保存在Bundle中
        b.putInt("size",dataStrucutre.getNotSize());
        // The cast requires the returned rows object to implement Serializable, else a
        // ClassCastException is thrown here.
        b.putSerializable("data", (Serializable) dataStrucutre.getNotRows());
        fragment1.setArguments(b);
        StudentSignedFragment fragment2=new StudentSignedFragment();
        Bundle b2=new Bundle();
        //将数据保存在Bundle中
        b2.putInt("size",dataStrucutre.getIsSize());
        b2.putSerializable("data", (Serializable) dataStrucutre.getIsRows());
        fragment2.setArguments(b2);
        List<Fragment> mFragmentsList= new ArrayList<Fragment>();
        mFragmentsList.add(fragment1);
        mFragmentsList.add(fragment2);

        //初始化tabLayout名字
        List<String> mTabTitleList =new ArrayList<String>();
        mTabTitleList.add("未签到");
        mTabTitleList.add("已签到");
        StudentSignInTabLayout.addTab(StudentSignInTabLayout.newTab().setText(mTabTitleList.get(0)));
        StudentSignInTabLayout.addTab(StudentSignInTabLayout.newTab().setText(mTabTitleList.get(1)));

        //初始化viewpager
        TabViewPagerAdapter mAdapter = new TabViewPagerAdapter(getSupportFragmentManager(),
                mFragmentsList, mTabTitleList);
        // The tabs added above are then linked to the pager by setupWithViewPager, which syncs
        // selection both ways: swiping selects the tab and tapping a tab moves the pager.
        StudentSignInViewPager.setAdapter(mAdapter);

        //联动
        StudentSignInTabLayout.setupWithViewPager(StudentSignInViewPager);
    }

    private void setListener() {
        back.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back only closes this screen with the exit animation; unlike SignInActivity
                // there is no fragment back stack to pop.
                SignInStudentsMessageActivity.this.finish();
                setActivityOutAnim();

                break;
        }
    }

}
