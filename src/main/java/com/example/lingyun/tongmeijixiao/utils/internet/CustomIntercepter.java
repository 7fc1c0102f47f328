/*
 * An OkHttp interceptor that adds an Authorization Bearer header carrying Constant.ACCESS_TOKEN
 * while that token is non-empty. Otherwise the request passes on unchanged.
 */
package com.example.lingyun.tongmeijixiao.utils.internet;

import android.content.Context;
import android.text.TextUtils;

import com.example.lingyun.tongmeijixiao.Constant;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 登录后给每个请求带上 access_token
 */
public class CustomIntercepter implements Interceptor {

    public CustomIntercepter(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The token is read on every request, so one set after login applies to later calls.
        // header() replaces any Authorization header the request already had.
        if (!TextUtils.isEmpty(Constant.ACCESS_TOKEN)) {
            request = request.newBuilder().header("Authorization", "Bearer " + Constant.ACCESS_TOKEN).build();
        }
        return chain.proceed(request);
    }
}
