/*
 * Opens the IM web page in a WebView with JavaScript enabled, passing Constant._USERNAME_ as the
 * _username_ query value. The back view finishes the screen with the return animation.
 */
package com.example.lingyun.tongmeijixiao.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.example.lingyun.tongmeijixiao.BaseActivity;
import com.example.lingyun.tongmeijixiao.Constant;
import com.example.lingyun.tongmeijixiao.R;

/**
 * 即时通讯：打开 IM 服务的网页
 */
public class Chat extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        findViewById(R.id.back).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.wv_chat);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(Constant.BASE_URL_TM_IM + "?_username_=" + Constant._USERNAME_);
    }

    @Override
    public void onClick(View v) {
        finish();
        setActivityOutAnim();
    }
}
