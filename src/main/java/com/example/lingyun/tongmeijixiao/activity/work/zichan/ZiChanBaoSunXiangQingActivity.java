package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.oa.ShenPiXiangQingFragment;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcbs.ZCBSBaoSunXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class ZiChanBaoSunXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_ZiChanBaoSun)
    TabLayout mTabLayout;
    @BindView(R.id.vp_ZiChanBaoSun)
    ViewPager mViewPager;

    /**
     * Values copied from the Intent extras in initView. Any extra that was not sent stays null and
     * is passed on as null in the fragment arguments.
     */
    private String mState, mTaskId;
    private String mId;
    private String path, path2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_bao_sun_xiang_qing);

        // Binding must come before initView and setListener, because both dereference the bound
        // views; in the other order they would throw NullPointerException.
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * mShenPiId is handed to the approval page under the key taskId, while mTaskId goes to the
     * approval detail pages under that same key, so the two ids feed different fragments.
     */
    private String mShenPiId, mType;
    private String mApplyId, mDefKey,taskKey;

    private void initView() {
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mTaskId = intent.getStringExtra("taskId");
        mShenPiId = intent.getStringExtra("shenpiId");
        mId = intent.getStringExtra("id");
        mState = intent.getStringExtra("state");
        mApplyId = intent.getStringExtra("applyId");
        mDefKey = intent.getStringExtra("defKey");
        taskKey = intent.getStringExtra("taskKey");
        path = intent.getStringExtra("path");
        path2 = intent.getStringExtra("path2");

        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        // A switch on a null String throws NullPointerException, so a missing type is checked
        // first and simply yields no pages.
        if (mType != null) {
            switch (mType) {
                case "TODO":
                    ZCBSBaoSunXiangQingFragment zcbsBaoSunXiangQingFragment = new ZCBSBaoSunXiangQingFragment();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("id", mId);
                    zcbsBaoSunXiangQingFragment.setArguments(mBundle);

                    final ShenPiXiangQingFragment shenPiXiangQingFragment = new ShenPiXiangQingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("taskId", mTaskId);
                    shenPiXiangQingFragment.setArguments(bundle);
                    // The approval detail and approval fragments receive the retrofit instance
                    // inherited from BaseActivity.
                    shenPiXiangQingFragment.setRetrofit(retrofit);

                    final ShenPiFragment shenpiFrament = new ShenPiFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("applyId", mApplyId);
                    bundle3.putString("taskId", mShenPiId);
                    bundle3.putString("defKey", mDefKey);
                    bundle3.putString("taskKey", taskKey);
                    bundle3.putString("path", path);
                    bundle3.putString("path2", path2);
                    shenpiFrament.setArguments(bundle3);
                    shenpiFrament.setRetrofit(retrofit);
                    // The screen closes only when the approval reports success with a non-empty
                    // title. For example, ("", true) or ("x", false) both leave it open.
                    shenpiFrament.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String title, boolean isSuccess) {
                            if (!TextUtils.isEmpty(title) && isSuccess) {
                                ZiChanBaoSunXiangQingActivity.this.finish();
                                setActivityOutAnim();
                            }
                        }
                    });

                    // Fragments and titles are appended in the same order, so title i labels
                    // fragment i: index 0 is asset details, 1 is approval details and 2 is
                    // approval.
                    fragments.add(zcbsBaoSunXiangQingFragment);
                    fragments.add(shenPiXiangQingFragment);
                    fragments.add(shenpiFrament);

                    titles.add("资产详情");
                    titles.add("审批详情");
                    titles.add("审批");

                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));//TabLayout的标签
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));//TabLayout的标签
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));//TabLayout的标签
                    break;
                case "DONE":
                    ZCBSBaoSunXiangQingFragment zcbsBaoSunXiangQingFragment2 = new ZCBSBaoSunXiangQingFragment();
                    Bundle mBundle2 = new Bundle();
                    mBundle2.putString("id", mId);
                    zcbsBaoSunXiangQingFragment2.setArguments(mBundle2);

                    final ShenPiXiangQingFragment shenpiFrament2 = new ShenPiXiangQingFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("taskId", mTaskId);
                    shenpiFrament2.setArguments(bundle2);
                    shenpiFrament2.setRetrofit(retrofit);

                    fragments.add(zcbsBaoSunXiangQingFragment2);
                    fragments.add(shenpiFrament2);

                    titles.add("资产详情");
                    titles.add("审批详情");

                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));//TabLayout的标签
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));//TabLayout的标签
                    break;
                case "LIST":
                    ZCBSBaoSunXiangQingFragment zcbsBaoSunXiangQingFragment3 = new ZCBSBaoSunXiangQingFragment();
                    Bundle mBundle3 = new Bundle();
                    mBundle3.putString("id", mId);
                    zcbsBaoSunXiangQingFragment3.setArguments(mBundle3);

                    final ShenPiXiangQingFragment shenpiFrament3 = new ShenPiXiangQingFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("taskId", mTaskId);
                    shenpiFrament3.setArguments(bundle4);
                    shenpiFrament3.setRetrofit(retrofit);

                    fragments.add(zcbsBaoSunXiangQingFragment3);
                    fragments.add(shenpiFrament3);

                    titles.add("资产详情");
                    titles.add("审批详情");

                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));//TabLayout的标签
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));//TabLayout的标签
                    break;
                case "MANAGER":

                    // Checking mState for null first means a missing state falls to the else
                    // branch. Like any state other than UNSTART, it then shows both the asset page
                    // and the approval detail page.
                    if (mState != null && mState.equals("UNSTART")) {

                        ZCBSBaoSunXiangQingFragment zcbsBaoSunXiangQingFragment4 = new ZCBSBaoSunXiangQingFragment();
                        Bundle mBundle4 = new Bundle();
                        mBundle4.putString("id", mId);
                        zcbsBaoSunXiangQingFragment4.setArguments(mBundle4);
                        fragments.add(zcbsBaoSunXiangQingFragment4);
                        titles.add("资产详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));//TabLayout的标签
                    } else {

                        ZCBSBaoSunXiangQingFragment zcbsBaoSunXiangQingFragment5 = new ZCBSBaoSunXiangQingFragment();
                        Bundle mBundle5 = new Bundle();
                        mBundle5.putString("id", mId);
                        zcbsBaoSunXiangQingFragment5.setArguments(mBundle5);

                        ShenPiXiangQingFragment shenPiXiangQingFragment5 = new ShenPiXiangQingFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("taskId", mTaskId);
                        shenPiXiangQingFragment5.setArguments(bundle5);
                        shenPiXiangQingFragment5.setRetrofit(retrofit);

                        fragments.add(zcbsBaoSunXiangQingFragment5);
                        fragments.add(shenPiXiangQingFragment5);

                        titles.add("资产详情");
                        titles.add("审批详情");

                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));//TabLayout的标签
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));//TabLayout的标签
                    }
                    break;
            }

        }

        // The adapter is built even when the lists are empty, and in that case the TabLayout
        // linked below has no pages to show.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);

        // Linking after setAdapter lets the TabLayout take its tabs from the adapter and keeps tab
        // selection and page swipes in step.
        mTabLayout.setupWithViewPager(mViewPager);//viewpager和tablayout的绑定
    }

    private void setListener() {
        // Only the back button is registered, so onClick below handles just that id.
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                // Back closes the screen and then runs BaseActivity's exit animation, the same
                // pair used after a successful approval.
                this.finish();
                setActivityOutAnim();
                break;
        }
    }
}
