/*
 * Hosts the task-claim screen. The activity sets its layout, binds the back button and places one
 * task-claim fragment into its container. The back button closes the screen.
 */
package com.example.lingyun.tongmeijixiao.activity.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.fragment.TaskClaimFragment;

/**
 * 任务认领页面
 */

public class TaskClaimActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.back)
    ImageView back;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_claim);
        ButterKnife.bind(this);

        initView();
        setListener();

    }

    private void initView() {
        FragmentManager fm = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the earlier fragment into
        // this container. Adding another here would stack a second copy, so returning keeps
        // exactly one.
        if (fm.findFragmentById(R.id.fl_task_claim) != null) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        TaskClaimFragment tcf = new TaskClaimFragment();
        // The fragment is added with no tag, so it can later be found only by its container id,
        // which is what the check above does.
        transaction.add(R.id.fl_task_claim, tcf, null);
        transaction.commit();

    }


    private void setListener() {
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            // finish is called first and the base activity's exit animation right after it, the
            // same order every screen here uses for its back button.
            finish();
            setActivityOutAnim();
        }
    }
}
