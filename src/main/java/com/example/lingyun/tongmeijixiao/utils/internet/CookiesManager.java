/*
 * Bridges OkHttp's CookieJar to PersistentCookieStore. Each cookie from a response is added under
 * the response URL, and each request gets the store's unexpired cookies that match its URL.
 */
package com.example.lingyun.tongmeijixiao.utils.internet;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * OkHttp 的 Cookie 管理，存取都交给 PersistentCookieStore
 */
public class CookiesManager implements CookieJar {
    private final PersistentCookieStore cookieStore;

    public CookiesManager(Context context, PersistentCookieStore persistentCookieStore) {
        this.cookieStore = persistentCookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            cookieStore.add(url, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}
