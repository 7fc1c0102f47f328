package com.example.lingyun.tongmeijixiao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.example.lingyun.tongmeijixiao.utils.Base64Utils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import retrofit2.Retrofit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app as a user would: idles the main looper while the io thread talks to the
 * stand-in, clicks views, answers dialogs.
 */
public final class Ui {
    private Ui() {
    }

    /** Idles the main looper until the condition holds (at most 10 s). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets pending calls finish: idles for a short while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 600;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks, then idles so that ButterKnife's click debounce lets the next click through. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** What the log-in leaves behind for the screens: the user name in prefs and _USERNAME_. */
    public static void signedInAs(String username) {
        RuntimeEnvironment.getApplication().getSharedPreferences(Constant.USER_PREFS, 0).edit()
                .putString("name", username).commit();
        Constant._USERNAME_ = Base64Utils.makeStringToBase64(username);
        Constant.USER_TUPE = Constant.USER_TUPE_LS;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        settle();
        return activity;
    }

    /** Waits for the screen that activity starts next and returns its Intent. */
    public static Intent nextStarted(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The list of the tab a host screen shows (its last fragment that is not hidden). */
    public static RecyclerView shownList(FragmentActivity host) {
        return shownFragment(host).getView().findViewById(R.id.rv_list);
    }

    /** The host's page that is not hidden. */
    public static Fragment shownFragment(FragmentActivity host) {
        Fragment shown = null;
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                shown = f;
            }
        }
        return shown;
    }

    /** Turns a detail screen's pager to a page and returns that page's fragment. */
    public static Fragment page(FragmentActivity detail, int pagerId, int index) {
        ((ViewPager) detail.findViewById(pagerId)).setCurrentItem(index);
        settle();
        return detail.getSupportFragmentManager().getFragments().get(index);
    }

    /** The app's own Retrofit, for preparing data through the app's API interfaces. */
    public static Retrofit retrofit() {
        return ((BaseApplication) RuntimeEnvironment.getApplication()).getAppComponent().getRetrofit();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Picks the row showing label in the newest choice dialog of fm, then taps 确定. */
    public static void pick(FragmentManager fm, String label) {
        settle();
        Fragment dialog = fm.getFragments().get(fm.getFragments().size() - 1);
        RecyclerView list = dialog.getView().findViewById(R.id.rcy_select_common);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (label.equals(((TextView) row.findViewById(R.id.item_common_select)).getText().toString())) {
                click(row.findViewById(R.id.list_item));
                click(dialog.getView().findViewById(R.id.tvSure));
                return;
            }
        }
        throw new AssertionError("no choice " + label);
    }

    /** Taps the row of a ListView whose texts contain label. */
    public static void tapRow(ListView list, String label) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (contains(row, label)) {
                list.performItemClick(row, i, list.getAdapter().getItemId(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /** Lays out a RecyclerView list and returns its row showing label. */
    public static View recyclerRow(RecyclerView list, String label) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), label)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    public static boolean contains(View view, String label) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString().contains(label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), label)) {
                    return true;
                }
            }
        }
        return false;
    }
}
