/*
 * Lets the user pick a person and submit that choice, together with the id from the launching
 * Intent, through CaiGouApiService.createCaiGouPingGu. Tapping rl_start opens PersonSelectActivity
 * with request code 1. onActivityResult copies the returned "name" into tvZhixingren and "nameId"
 * into mNameId. Submit does nothing until tvZhixingren has text, so a person must be chosen first.
 * A successful response shows a toast and closes the screen.
 */
package com.example.lingyun.tongmeijixiao.activity.work.oa;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.BaseSubscriber;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.work.PersonSelectActivity;
import com.example.lingyun.tongmeijixiao.apis.CaiGouApiService;
import com.example.lingyun.tongmeijixiao.beans.BaseBean;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CaiGouPingGuActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.submit_publish)
    TextView submitPublish;
    @BindView(R.id.tv_zhixingren)
    TextView tvZhixingren;
    @BindView(R.id.rl_start)
    RelativeLayout rlStart;

    /**
     * Id of the chosen person. It is set only in onActivityResult and is sent as the first
     * argument of createCaiGouPingGu.
     */
    private String mNameId;
    /**
     * Read once from the launching Intent's "id" extra and sent as the second argument of
     * createCaiGouPingGu; it is null if the caller supplied no such extra.
     */
    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cai_gou_ping_gu);
        ButterKnife.bind(this);

        initView();
        setListener();
    }

    private void initView() {
        id = getIntent().getStringExtra("id");
    }

    private void setListener() {
        back.setOnClickListener(this);
        submitPublish.setOnClickListener(this);
        rlStart.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.back:
                finish();
                setActivityOutAnim();
                break;
            case R.id.submit_publish:
                // The displayed name stands in for the selection check. While it is empty, no
                // request is sent and no message is shown.
                if (!TextUtils.isEmpty(tvZhixingren.getText().toString())) {
                    publish();
                }
                break;
            case R.id.rl_start:
                // Request code 1 is the value onActivityResult tests for, so both places must use
                // the same number.
                intent = new Intent(this, PersonSelectActivity.class);
                startActivityForResult(intent, 1);
                setActivityInAnim();
                break;
            default:
                break;
        }
    }

    private void publish() {
        retrofit.create(CaiGouApiService.class)
                .createCaiGouPingGu(mNameId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseBean>(this, false) {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        // When getSuccess is false, this callback shows nothing and the screen
                        // stays open for another attempt.
                        if (baseBean.getSuccess()) {
                            Toast.makeText(CaiGouPingGuActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                            finish();
                            setActivityOutAnim();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code and a non-null data Intent are tested. Any returned Intent for
        // request code 1 replaces the name and mNameId, while a return that carries no data keeps
        // the earlier choice.
        if (requestCode == 1 && data != null) {
            tvZhixingren.setText(data.getStringExtra("name"));
            mNameId = data.getStringExtra("nameId");
        }
    }
}
