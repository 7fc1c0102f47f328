/*
 * Opens an item search screen. It reads seven filter ids from the Intent and hands them to a
 * WuPinChaXunFragment placed in fl_content. On first creation the fragment is new and gets added.
 * After recreation, the fragment the manager restored is reused and receives the values again, so
 * only one fragment sits in the container either way.
 */
package com.example.lingyun.tongmeijixiao.activity.work.zichan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.R;
import com.example.lingyun.tongmeijixiao.fragment.work.zichan.xcsb.WuPinChaXunFragment;

public class WuPinChaZhaoActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    /**
     * These "" defaults are overwritten in initView by getStringExtra, which yields null for any
     * extra the caller did not put.
     */
    private String mXiaoChanZiChanLeiXingId = "";
    private String mXiaoChanZiChanLeiXingTwoId = "";
    private String mXiaoChanLeiXingId = "";
    private String mZiChanShuXingId = "";
    private String mJiDiJianSheXiangMuId = "";
    private String mGongSiBianHao = "";
    private String mXueYuanBianHao = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wu_pin_cha_zhao);
        ButterKnife.bind(this);
        initView();
        setListener();
    }

    private void setListener() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                setActivityOutAnim();
            }
        });
    }

    private void initView() {
        Intent intent = getIntent();
        mXiaoChanZiChanLeiXingId = intent.getStringExtra("xiaochanleixingId");
        mXiaoChanZiChanLeiXingTwoId = intent.getStringExtra("xiaochanleixingTwoId");
        // Extra key "zichanleixingId" fills mXiaoChanLeiXingId, which is passed on through
        // setmXiaoChanLeiXingId.
        mXiaoChanLeiXingId = intent.getStringExtra("zichanleixingId");
        mZiChanShuXingId = intent.getStringExtra("zichanshuxingId");
        mJiDiJianSheXiangMuId = intent.getStringExtra("jidijianshexiangmuId");
        mGongSiBianHao = intent.getStringExtra("gongsibianhao");
        mXueYuanBianHao = intent.getStringExtra("xueyuanbianhao");

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Looking up by container id finds a fragment the system recreated, for example after
        // rotation. Without this check, a second fragment would be stacked in fl_content.
        WuPinChaXunFragment chazhao = (WuPinChaXunFragment) getSupportFragmentManager().findFragmentById(R.id.fl_content);
        boolean restored = chazhao != null;
        if (!restored) {
            chazhao = new WuPinChaXunFragment();
        }

        // Values are set on the fragment before commit, so a new fragment has them before it is
        // attached; a fragment restored by the system gets them again here.
        chazhao.setmXiaoChanZiChanLeiXingId(mXiaoChanZiChanLeiXingId);
        chazhao.setmXiaoChanZiChanLeiXingTwoId(mXiaoChanZiChanLeiXingTwoId);
        chazhao.setmXiaoChanLeiXingId(mXiaoChanLeiXingId);
        chazhao.setmZiChanShuXingId(mZiChanShuXingId);
        chazhao.setmJiDiJianSheXiangMuId(mJiDiJianSheXiangMuId);
        chazhao.setmGongSiBianHao(mGongSiBianHao);
        chazhao.setmXueYuanBianHao(mXueYuanBianHao);
        if (!restored) {
            transaction.add(R.id.fl_content, chazhao);
        }
        // Committed even when nothing was added, in which case the transaction is empty.
        transaction.commit();
    }
}
