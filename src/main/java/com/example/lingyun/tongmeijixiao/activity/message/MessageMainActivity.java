/*
 * Message centre screen: a tab strip above a ViewPager, plus a back button and a "clean all"
 * action. Dagger injects the Retrofit client and app context before initView builds the pages.
 * Only one page, the notice list, is set up, with its tab title. "Clean all" opens a dialog
 * fragment, which reports back through tabDeleteComplete with a result string.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.adapter.TabViewPagerAdapter;
import com.example.lingyun.tongmeijixiao.component.DaggerMessageMainActivityComponent;
import com.example.lingyun.tongmeijixiao.component.MessageMainActivityComponent;
import com.example.lingyun.tongmeijixiao.fragment.message.CleanAllDialogFragment;
import com.example.lingyun.tongmeijixiao.fragment.message.InformationFragment;
import com.example.lingyun.tongmeijixiao.fragment.message.NoticeMainFragment;
import com.example.lingyun.tongmeijixiao.fragment.message.SystemMessageFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

public class MessageMainActivity extends BaseActivity implements View.OnClickListener, CleanAllDialogFragment.tabDeleteListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_clean_all)
    TextView tvCleanAll;
    @BindView(R.id.Message_TabLayout)
    TabLayout MessageTabLayout;
    @BindView(R.id.Message_ViewPager)
    ViewPager MessageViewPager;
    @Inject
    Retrofit retrofitClient;
    @Inject
    Context appContext;

    /**
     * Built from the app component in onCreate; inject runs before initView so the injected fields
     * are set when the pages are created.
     */
    MessageMainActivityComponent mainComponent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_main);
        ButterKnife.bind(this);

        mainComponent = DaggerMessageMainActivityComponent.builder().appComponent(getAppComponent()).build();
        mainComponent.inject(this);

        initView();
        setListener();
    }


    private void initView() {
        //创建要展示页面的集合
        Fragment systemMessage = new SystemMessageFragment();
        Fragment information = new InformationFragment();
        Fragment noticeMain = new NoticeMainFragment();
        // list and name are parallel: the fragment at index i goes with the title at index i, so
        // both must grow together when pages are added.
        List<Fragment> list = new ArrayList<Fragment>();
        list.add(noticeMain);
        //创建存放名字的集合
        List<String> name = new ArrayList<String>();
        name.add("通知公告");
        //添加ViewPager所要展示的名字
        MessageTabLayout.addTab(MessageTabLayout.newTab().setText(name.get(0)));
        //创建Adapter,给viewpager绑定适配器
        TabViewPagerAdapter tabViewPagerAdapter = new TabViewPagerAdapter(getSupportFragmentManager(),
                list, name);
        MessageViewPager.setAdapter(tabViewPagerAdapter);
        //TabLayout与ViewPager进行绑定
        MessageTabLayout.setupWithViewPager(MessageViewPager);
    }

    private void setListener() {
        back.setOnClickListener(this);
        tvCleanAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.tv_clean_all:
                //数据删除操作
                CleanAllDialogFragment caf = new CleanAllDialogFragment();
                // A null tag means the dialog cannot be found later by tag. Each tap creates and
                // shows a new instance.
                caf.show(getSupportFragmentManager(), null);
                break;
        }
    }

    @Override
    public void tabDeleteComplete(String result) {
        // Only the exact string "delete" counts; null and any other result are ignored.
        if (result != null && result.equals("delete")) {
            switch (MessageViewPager.getCurrentItem()) {
                case 0:
                    break;
            }
        }
    }
}
