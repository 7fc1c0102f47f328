/*
 * Keeps cookies in a map keyed by host and then by cookie name. Each host's set is mirrored into
 * SharedPreferences as one newline-separated string under the host key. The constructor rebuilds
 * the map from every preference entry, add changes one host and rewrites its string, and get
 * filters by expiry and URL match. Both add and get synchronize on the instance.
 */
package com.example.lingyun.tongmeijixiao.utils.internet;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 按域名保存 Cookie，写进 SharedPreferences，重启后还在
 */
public class PersistentCookieStore {
    private final SharedPreferences cookiePrefs;
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();

    public PersistentCookieStore(Context context, SharedPreferences sharedPreferences) {
        this.cookiePrefs = sharedPreferences;
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Every preference key is read as a host and turned into a URL so that Cookie.parse
            // can resolve the stored lines. Keys that fail to parse and values that are not
            // strings are skipped.
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            if (url == null || !(entry.getValue() instanceof String)) {
                continue;
            }
            Map<String, Cookie> hostCookies = new HashMap<>();
            for (String line : ((String) entry.getValue()).split("\n")) {
                Cookie cookie = Cookie.parse(url, line);
                if (cookie != null) {
                    hostCookies.put(cookie.name(), cookie);
                }
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    public synchronized void add(HttpUrl url, Cookie cookie) {
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies == null) {
            hostCookies = new HashMap<>();
            cookies.put(url.host(), hostCookies);
        }
        // A cookie that arrives already expired removes the stored cookie of that name instead of
        // being kept.
        if (cookie.expiresAt() < System.currentTimeMillis()) {
            hostCookies.remove(cookie.name());
        } else {
            hostCookies.put(cookie.name(), cookie);
        }
        StringBuilder lines = new StringBuilder();
        for (Cookie c : hostCookies.values()) {
            lines.append(c.toString()).append('\n');
        }
        // The host's whole set is rewritten, so the stored string always matches the in-memory
        // map; apply() writes it in the background.
        cookiePrefs.edit().putString(url.host(), lines.toString()).apply();
    }

    public synchronized List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                // Expired cookies are left out of the result but stay in the map and in
                // preferences.
                if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(url)) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }
}
