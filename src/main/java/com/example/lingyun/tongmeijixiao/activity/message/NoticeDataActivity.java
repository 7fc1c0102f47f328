/*
 * Shows one notice or system-message entry. The launching Intent supplies a title and an id: the
 * title goes into the header text, and the id is handed to a NoticeFragment placed in the content
 * frame. onCreate binds the views before calling initView and setListener, because both use the
 * bound fields.
 */
package com.example.lingyun.tongmeijixiao.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.fragment.message.NoticeFragment;

/**
 * Describe:显示相应的公告，或者系统消息页面
 */
public class NoticeDataActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.fl_notice_content)
    FrameLayout flNoticeContent;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title_content)
    TextView tvTitleContent;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice_data);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    /**
     * Missing extras come back as null values. This runs on every onCreate, including recreation,
     * so a fresh NoticeFragment replaces whatever the container holds.
     */
    private void initView(){
        Intent intent = getIntent();

        String itemtype = intent.getStringExtra("type");
        String typeid = intent.getStringExtra("id");

        tvTitleContent.setText(itemtype);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        NoticeFragment noticeFragment = new NoticeFragment();
        // The id is passed before the transaction is committed, while the fragment is not yet
        // attached.
        noticeFragment.setTypeId(typeid);
        fragmentTransaction.replace(R.id.fl_notice_content,noticeFragment);
        fragmentTransaction.commit();

    }
    private void setListener(){
        back.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Back is the only view given this listener, so other ids are ignored.
        if(id == R.id.back){
            finish();
            setActivityOutAnim();
        }
    }

}
