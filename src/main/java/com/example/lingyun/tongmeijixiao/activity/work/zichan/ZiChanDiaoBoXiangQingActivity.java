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
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.zcdb.ZCDBXiangQingFragment;

import java.util.ArrayList;
import java.util.List;

public class ZiChanDiaoBoXiangQingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.TabLayout_ZiChanDiaoBo)
    TabLayout mTabLayout;
    @BindView(R.id.vp_ZiChanDiaoBo)
    ViewPager mViewPager;

    /**
     * Copied from Intent extras in initView. Each is null when the caller did not supply that
     * extra, and that null is passed unchanged into the fragment Bundles.
     */
    private String mType;
    private String mTaskId;
    /**
     * Sent to ShenPiFragment under the key "taskId", while mTaskId goes to ShenPiXiangQingFragment
     * under the same key, so the two tabs can be given different task ids.
     */
    private String mShenPiId;
    private String mId;
    /**
     * Read only by the "MANAGER" branch, where the value "UNSTART" limits the screen to one tab.
     */
    private String mState;
    private String mApplyId;
    private String mDefKey;
    private String taskKey;
    private String path;
    private String path2;

    /**
     * The order matters. The layout must be set before ButterKnife.bind looks up the views, and
     * binding must come before initView and setListener, which use mTabLayout, mViewPager and
     * back.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_chan_diao_bo_xiang_qing);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Builds parallel fragments and titles lists whose positions line up, and page 0 is the
     * ZCDBXiangQingFragment in every branch. A null or unrecognised type matches no case and
     * leaves both lists empty, so the pager gets an adapter with no pages.
     */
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
        final List<String> titles = new ArrayList<>();

        // A switch on a null String throws NullPointerException, so a missing "type" extra must be
        // filtered out here.
        if (mType != null) {
            switch (mType) {
                case "TODO":
                    ZCDBXiangQingFragment zcdbXiangQingFragment = new ZCDBXiangQingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("id", mId);
                    bundle.putString("state", "TODO");
                    zcdbXiangQingFragment.setArguments(bundle);

                    ShenPiXiangQingFragment fragment = new ShenPiXiangQingFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("taskId", mTaskId);
                    fragment.setArguments(bundle2);
                    fragment.setRetrofit(retrofit);
                    // setZiChan(true) is applied to every ShenPiXiangQingFragment built in this
                    // method.
                    fragment.setZiChan(true);

                    ShenPiFragment shenPiFragment = new ShenPiFragment();
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("applyId", mApplyId);
                    bundle1.putString("taskId", mShenPiId);
                    bundle1.putString("defKey", mDefKey);
                    bundle1.putString("taskKey", taskKey);
                    bundle1.putString("path", path);
                    bundle1.putString("path2", path2);
                    shenPiFragment.setArguments(bundle1);
                    shenPiFragment.setRetrofit(retrofit);
                    // Closes this screen only when the fragment reports success with a non-empty
                    // result. A failure or an empty result leaves the user on the tabs.
                    shenPiFragment.setSuccessListener(new ShenPiFragment.onShenPiSuccessListener() {
                        @Override
                        public void onShenPiSuccessListener(String result, boolean isSuccess) {
                            if (!TextUtils.isEmpty(result) && isSuccess){
                                finish();
                                setActivityOutAnim();
                            }
                        }
                    });


                    fragments.add(zcdbXiangQingFragment);
                    fragments.add(fragment);
                    fragments.add(shenPiFragment);
                    titles.add("资产详情");
                    titles.add("审批详情");
                    titles.add("审批");
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(2)));
                    break;
                // "DONE" and "LIST" differ only in the state string handed to the detail fragment.
                // Both show the detail and the approval history, with no approval action page.
                case "DONE":

                    ZCDBXiangQingFragment zcdbXiangQingFragment3 = new ZCDBXiangQingFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("id", mId);
                    bundle3.putString("state", "DONE");
                    zcdbXiangQingFragment3.setArguments(bundle3);

                    ShenPiXiangQingFragment shenPiXiangQingFragment2 = new ShenPiXiangQingFragment();
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("taskId", mTaskId);
                    shenPiXiangQingFragment2.setArguments(bundle4);
                    shenPiXiangQingFragment2.setRetrofit(retrofit);
                    shenPiXiangQingFragment2.setZiChan(true);

                    fragments.add(zcdbXiangQingFragment3);
                    fragments.add(shenPiXiangQingFragment2);
                    titles.add("资产详情");
                    titles.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    break;
                case "MANAGER":
                    // An "UNSTART" record gets only the detail page. Any other state, including a
                    // missing one, also gets the approval history page.
                    if (mState != null && mState.equals("UNSTART")){

                        ZCDBXiangQingFragment zcdbXiangQingFragment6 = new ZCDBXiangQingFragment();
                        Bundle bundle13 = new Bundle();
                        bundle13.putString("id", mId);
                        // In both branches the detail fragment receives the literal state
                        // "MANAGER", not the value of mState.
                        bundle13.putString("state", "MANAGER");
                        zcdbXiangQingFragment6.setArguments(bundle13);

                        fragments.add(zcdbXiangQingFragment6);
                        titles.add("资产详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));

                    }else {

                        ZCDBXiangQingFragment zcdbXiangQingFragment4 = new ZCDBXiangQingFragment();
                        Bundle bundle5 = new Bundle();
                        bundle5.putString("id", mId);
                        bundle5.putString("state", "MANAGER");
                        zcdbXiangQingFragment4.setArguments(bundle5);

                        ShenPiXiangQingFragment shenPiXiangQingFragment3 = new ShenPiXiangQingFragment();
                        Bundle bundle6 = new Bundle();
                        bundle6.putString("taskId", mTaskId);
                        shenPiXiangQingFragment3.setArguments(bundle6);
                        shenPiXiangQingFragment3.setRetrofit(retrofit);
                        shenPiXiangQingFragment3.setZiChan(true);

                        fragments.add(zcdbXiangQingFragment4);
                        fragments.add(shenPiXiangQingFragment3);
                        titles.add("资产详情");
                        titles.add("审批详情");
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                        mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));

                    }
                    break;
                case "LIST":

                    ZCDBXiangQingFragment zcdbXiangQingFragment5 = new ZCDBXiangQingFragment();
                    Bundle bundle7 = new Bundle();
                    bundle7.putString("id", mId);
                    bundle7.putString("state", "LIST");
                    zcdbXiangQingFragment5.setArguments(bundle7);

                    ShenPiXiangQingFragment shenPiXiangQingFragment4 = new ShenPiXiangQingFragment();
                    Bundle bundle8 = new Bundle();
                    bundle8.putString("taskId", mTaskId);
                    shenPiXiangQingFragment4.setArguments(bundle8);
                    shenPiXiangQingFragment4.setRetrofit(retrofit);
                    shenPiXiangQingFragment4.setZiChan(true);

                    fragments.add(zcdbXiangQingFragment5);
                    fragments.add(shenPiXiangQingFragment4);
                    titles.add("资产详情");
                    titles.add("审批详情");
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(0)));
                    mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(1)));
                    break;
            }
        }

        // setupWithViewPager rebuilds the TabLayout's tabs from the adapter once it is attached,
        // so the tabs shown follow the fragments list built above.
        TabViewPagerAdapter adapter = new TabViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void setListener() {
        back.setOnClickListener(this);
    }

    /**
     * Only the back view is registered with this listener, so any other id falls through and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
        }
    }

}
