// Stand-in for androidx.core.app.ActivityCompat (AndroidX core): hands on to the support library's
// ActivityCompat for what easypermissions 3.0.0 calls.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        android.support.v4.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return android.support.v4.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    // 与 support 库的同名接口同形，权限回调由 Activity 的 onRequestPermissionsResult 接收
    public interface OnRequestPermissionsResultCallback {
        void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }
}
