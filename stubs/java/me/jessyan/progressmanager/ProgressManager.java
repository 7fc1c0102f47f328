// Stand-in for me.jessyan.progressmanager.ProgressManager (ProgressManager library): with() adds an
// OkHttp interceptor that wraps the request body of every URL that has listeners, so they hear the
// real upload progress. addDiffRequestListenerOnSameUrl gives one URL several keyed listeners: it
// returns the URL marked with the key (a fragment, which the interceptor strips before sending).
package me.jessyan.progressmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.progressmanager.body.ProgressRequestBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ProgressManager {

    private static final String IDENTIFICATION = "#progressmanager=";

    private static final ProgressManager INSTANCE = new ProgressManager();

    private final Map<String, List<ProgressListener>> mRequestListeners = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Interceptor mInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            return chain.proceed(wrapRequestBody(chain.request()));
        }
    };

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        return INSTANCE;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    // 同一地址按 key 区分监听器，返回带 key 的地址供请求使用
    public String addDiffRequestListenerOnSameUrl(String originUrl, String key, ProgressListener listener) {
        String newUrl = originUrl + IDENTIFICATION + key;
        HttpUrl parsed = HttpUrl.parse(newUrl);
        String mapKey = parsed != null ? parsed.toString() : newUrl;
        synchronized (mRequestListeners) {
            List<ProgressListener> listeners = mRequestListeners.get(mapKey);
            if (listeners == null) {
                listeners = new ArrayList<>();
                mRequestListeners.put(mapKey, listeners);
            }
            listeners.add(listener);
        }
        return newUrl;
    }

    private Request wrapRequestBody(Request request) {
        String key = request.url().toString();
        List<ProgressListener> listeners;
        synchronized (mRequestListeners) {
            List<ProgressListener> found = mRequestListeners.get(key);
            listeners = found == null ? null : new ArrayList<>(found);
        }
        Request.Builder builder = request.newBuilder();
        if (key.contains(IDENTIFICATION)) {
            // 去掉标记，服务器看到原地址
            builder.url(request.url().newBuilder().fragment(null).build());
        }
        if (listeners != null && !listeners.isEmpty() && request.body() != null) {
            builder.method(request.method(), new ProgressRequestBody(mHandler, request.body(), listeners));
        }
        return builder.build();
    }
}
