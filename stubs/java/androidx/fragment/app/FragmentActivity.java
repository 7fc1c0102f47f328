// Stand-in for androidx.fragment.app.FragmentActivity (AndroidX fragment): only a type that
// easypermissions 3.0.0 names; the app's activities use the support library, so it is never created.
package androidx.fragment.app;

import android.app.Activity;

import androidx.savedstate.SavedStateRegistryOwner;

public class FragmentActivity extends Activity implements SavedStateRegistryOwner {
}
