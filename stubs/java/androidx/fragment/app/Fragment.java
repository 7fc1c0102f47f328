// Stand-in for androidx.fragment.app.Fragment (AndroidX fragment): lets the easypermissions 3.0.0
// AAR load beside the support library. The app's fragments are android.support.v4.app.Fragment,
// so nothing ever creates this class.
package androidx.fragment.app;

import androidx.savedstate.SavedStateRegistryOwner;

public class Fragment implements SavedStateRegistryOwner {
}
