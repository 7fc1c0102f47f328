/*
 * Shows the activity_tiao_ke_shen_qing_xiang_qing layout and does nothing else: it binds no views
 * and loads no data.
 */
package com.example.lingyun.tongmeijixiao.activity.work.jwxt;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.lingyun.tongmeijixiao.R;

public class TiaoKeShenQingXiangQingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiao_ke_shen_qing_xiang_qing);
    }
}
