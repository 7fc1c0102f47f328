/*
 * Start screen whose single button opens LoginActivity and then finishes itself, so Back from the
 * login screen does not return here.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;

/**
 * 首次安装后的引导页：进入登录
 */
public class FirstDownLoadActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_down_load);
        findViewById(R.id.tv_first_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        // Set after startActivity and finish so the transition applies to this switch.
        setActivityInAnim();
    }
}
