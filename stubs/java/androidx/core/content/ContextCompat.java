// Stand-in for androidx.core.content.ContextCompat (AndroidX core): hands on to the support library's
// ContextCompat for what easypermissions 3.0.0 calls.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return android.support.v4.content.ContextCompat.checkSelfPermission(context, permission);
    }
}
