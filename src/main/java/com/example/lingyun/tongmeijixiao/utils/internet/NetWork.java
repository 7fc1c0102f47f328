/*
 * Asks ConnectivityManager for the active network and reports whether it is connected. Having no
 * active network counts as not connected.
 */
package com.example.lingyun.tongmeijixiao.utils.internet;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWork {

    /** 是否连着网 */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
