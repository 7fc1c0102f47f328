package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import com.example.lingyun.tongmeijixiao.activity.FirstDownLoadActivity;
import com.example.lingyun.tongmeijixiao.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does (the manifest's launcher, through the Application) and follows it
 * screen by screen to the main screen.
 */
public final class Start {
    private Start() {
    }

    /** The launcher activity of the manifest, started with the launch Intent. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Starts the activity an Intent names. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Ui.open(type, intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the screen that from starts next, and starts it. */
    public static Activity follow(final Activity from) {
        return open(Ui.nextStarted(from));
    }

    /** From the launcher through the first-run screen and the log-in screen; returns the screen after log-in. */
    public static Activity logIn(String username, String password) {
        Activity screen = follow(launch());
        if (screen instanceof FirstDownLoadActivity) {
            Ui.click(screen.findViewById(R.id.tv_first_start));
            screen = follow(screen);
        }
        if (screen instanceof LoginActivity) {
            ((EditText) screen.findViewById(R.id.edt_phone)).setText(username);
            ((EditText) screen.findViewById(R.id.edt_password)).setText(password);
            Ui.click(screen.findViewById(R.id.login_in));
            screen = follow(screen);
        }
        return screen;
    }
}
