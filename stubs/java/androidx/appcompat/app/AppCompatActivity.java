// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX appcompat): easypermissions 3.0.0
// tests its host with instanceof; the app's activities are support-library ones, so it is never created.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
