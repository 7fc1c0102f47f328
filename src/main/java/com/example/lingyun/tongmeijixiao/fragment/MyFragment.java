/*
 * Shows the signed-in user's profile page and turns taps on its five rows into launches of other
 * screens. onCreateView inflates the layout and binds the annotated fields, then onViewCreated
 * fills the name and role labels and attaches this fragment as the click listener for every row,
 * so binding must happen before either step runs. The host activity is cast to MainActivity both
 * to read the stored user name and to run its entry animation after each launch, so this fragment
 * only works inside that activity.
 */
package com.example.lingyun.tongmeijixiao.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.activity.MainActivity;
import com.example.lingyun.tongmeijixiao.activity.ResetPasswordActivity;
import com.example.lingyun.tongmeijixiao.activity.my.JSZCActivity;
import com.example.lingyun.tongmeijixiao.activity.my.OpinionActivity;
import com.example.lingyun.tongmeijixiao.activity.my.PersonDetaActivity;
import com.example.lingyun.tongmeijixiao.activity.my.SettingActivity;

public class MyFragment extends Fragment implements View.OnClickListener {
    /**
     * These fields are filled by ButterKnife.bind in onCreateView and stay null until then, so
     * nothing may touch them earlier.
     */
    @BindView(R.id.tv_my_name)
    TextView tvMyName;
    @BindView(R.id.iv_my_icon)
    ImageView ivMyIcon;
    @BindView(R.id.tv_my_duty)
    TextView tvMyDuty;
    @BindView(R.id.tv_my_class)
    TextView tvMyClass;
    @BindView(R.id.rl_my)
    RelativeLayout rlMy;
    @BindView(R.id.rl_yijianfankui)
    RelativeLayout rlYijianfankui;
    @BindView(R.id.rl_zhanghuanquan)
    RelativeLayout rlZhanghuanquan;
    @BindView(R.id.rl_shezhi)
    RelativeLayout rlShezhi;
    @BindView(R.id.rl_jishuzhichi)
    RelativeLayout rlJishuzhichi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // ButterKnife.bind looks up every annotated view in the freshly inflated tree; a required
        // id that is missing fails here rather than at first use.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
    }

    private void initView() {
        // The name is read from the host's userSharedPreferences under key "name"; with nothing
        // stored the default null reaches setText, and a TextView shows null as empty text.
        String name = ((MainActivity)getActivity()).userSharedPreferences.getString("name",null);
        tvMyName.setText(name);
        // When Constant.USER_TUPE is null neither label is set and the layout's own text remains;
        // any non-null value other than USER_TUPE_XS is shown as "教师".
        if(Constant.USER_TUPE!=null){
            if(Constant.USER_TUPE.equals(Constant.USER_TUPE_XS)){
                tvMyClass.setText("学生");
            }else {
                tvMyClass.setText("教师");
            }
        }

    }

    /**
     * All five rows share this one listener, so onClick must tell them apart by view id.
     */
    private void setListener() {
        rlMy.setOnClickListener(this);
        rlYijianfankui.setOnClickListener(this);
        rlZhanghuanquan.setOnClickListener(this);
        rlJishuzhichi.setOnClickListener(this);
        rlShezhi.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each case starts its screen first and then calls the host's setActivityInAnim, so the
        // animation follows the launch just made; a view id with no case does nothing.
        switch (view.getId()) {
            case R.id.rl_jishuzhichi:
                startActivity(new Intent(getActivity(), JSZCActivity.class));
                ((MainActivity)getActivity()).setActivityInAnim();
                break;
            case R.id.rl_shezhi:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                ((MainActivity)getActivity()).setActivityInAnim();
                break;
            case R.id.rl_yijianfankui:
                startActivity(new Intent(getActivity(), OpinionActivity.class));
                ((MainActivity)getActivity()).setActivityInAnim();
                break;
            case R.id.rl_zhanghuanquan:
               startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
                ((MainActivity)getActivity()).setActivityInAnim();
                break;
            case R.id.rl_my:
                startActivity(new Intent(getActivity(), PersonDetaActivity.class));
                ((MainActivity)getActivity()).setActivityInAnim();
                break;
        }
    }
}
