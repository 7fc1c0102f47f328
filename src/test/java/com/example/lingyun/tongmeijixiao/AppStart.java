/*
 * Runs the app from launch through the optional first-use and login screens to the main screen,
 * against a local StubServer. start drives the flow: after each action it steps on with
 * Start.follow and branches only on which activity is reached. show renders each reached screen at
 * a fixed 720x1280 size to a PNG, named by a running counter and the activity's class.
 */
package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.example.lingyun.tongmeijixiao.activity.FirstDownLoadActivity;
import com.example.lingyun.tongmeijixiao.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.StubServer;

/**
 * The start: the stand-in server, then the app as Android launches it, followed to the main
 * screen with the given user (-Duser=..., -Dpassword=...; default zhangwei / 123456). Prints each
 * screen and writes its picture to target/screens/.
 * <pre>mvn -q test -Dtest=AppStart [-Duser=xiaoming]</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private int count;

    @Test
    public void start() throws IOException {
        StubServer server = StandIn.start();
        try {
            Activity screen = show(Start.launch());
            screen = show(Start.follow(screen));
            // The first-use and login branches each run only if that activity is the one reached,
            // so a run can skip either.
            if (screen instanceof FirstDownLoadActivity) {
                Ui.click(screen.findViewById(R.id.tv_first_start));
                screen = show(Start.follow(screen));
            }
            if (screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.edt_phone)).setText(System.getProperty("user", "zhangwei"));
                ((EditText) screen.findViewById(R.id.edt_password)).setText(System.getProperty("password", "123456"));
                show(screen);
                Ui.click(screen.findViewById(R.id.login_in));
                screen = show(Start.follow(screen));
            }
            Ui.settle();
            show(screen);
        } finally {
            // The server is stopped even when a step throws.
            server.stop();
        }
    }

    private Activity show(Activity activity) throws IOException {
        Ui.settle();
        View decor = activity.getWindow().getDecorView();
        // The decor view is measured and laid out by hand to exactly the bitmap's 720x1280 before
        // drawing, so the picture matches the canvas size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // count is incremented first, so file names start at 01 and sort in the order the screens
        // were shown, for example 02-LoginActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + count + ": " + activity.getClass().getName() + " -> " + file);
        return activity;
    }
}
