/*
 * Keeps the app's activities as a stack of Robolectric controllers, with the newest screen at the
 * head. run opens the launch activity and calls settle after the start and after every step.
 * settle idles the main looper and opens any activity a screen started, or pops a finishing top
 * screen and resumes the one below. It repeats until neither happens, then prints any new alert
 * and the view tree of the top screen. tap looks in the showing alert's window when there is one,
 * else in the top screen.
 */
package com.lanvilio.android.zerouali7000.VPN;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayDeque;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as a phone does, with Robolectric as its host, and drives it with the steps in
 * -Dsteps, separated by ';': "tap <text>", "back", "wait <ms>". Prints the screen after the start
 * and after each step. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    private final PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
    /**
     * push and peek work at the head, so the head is always the screen on top.
     */
    private final ArrayDeque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /**
     * The last alert printed; it keeps one alert from printing twice and tells tap where to look.
     */
    private Dialog shownDialog;

    @Test
    public void run() throws Exception {
        open(packageManager.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        settle();
        // With no steps given, split yields a single empty string, which is skipped.
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("> " + step);
            if (step.startsWith("tap ")) {
                tap(step.substring(4).trim());
            } else if (step.equals("back")) {
                top().onBackPressed();
            } else if (step.startsWith("wait ")) {
                // Advances the looper clock by that many ms, running tasks that fall due; a
                // non-numeric value throws NumberFormatException.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(step.substring(5).trim())));
            } else {
                System.out.println("unknown step: " + step);
            }
            settle();
        }
    }

    private Activity top() {
        // Needs a non-empty stack; the head is the newest screen.
        return screens.peek().get();
    }

    private void open(Intent intent) throws ClassNotFoundException {
        ActivityInfo target = packageManager.resolveActivity(intent, 0).activityInfo;
        if (!screens.isEmpty()) {
            // The covered screen is paused and stopped, as a phone does when another activity
            // opens over it.
            screens.peek().pause().stop();
        }
        Class<? extends Activity> screen = Class.forName(target.name).asSubclass(Activity.class);
        // setup creates, starts and resumes the new screen, which is pushed as the top.
        screens.push(Robolectric.buildActivity(screen, intent).setup());
    }

    /**
     * Follows what any screen started, on top as on a phone, and what the current one finished, then
     * prints alerts and the screen.
     */
    private void settle() throws ClassNotFoundException {
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent started = null;
            // Checks screens from the top down and takes the first pending start;
            // getNextStartedActivity consumes it, so each start opens once.
            for (ActivityController<? extends Activity> screen : screens) {
                started = shadowOf(screen.get()).getNextStartedActivity();
                if (started != null) {
                    break;
                }
            }
            if (started != null) {
                open(started);
            } else if (!screens.isEmpty() && top().isFinishing()) {
                // A finishing top screen is destroyed, and the one below restarts and resumes.
                screens.pop().pause().stop().destroy();
                if (!screens.isEmpty()) {
                    screens.peek().restart().resume();
                }
            } else {
                break;
            }
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Prints only a showing AlertDialog different from the last one printed.
        if (dialog != null && dialog.isShowing() && dialog != shownDialog && dialog instanceof AlertDialog) {
            shownDialog = dialog;
            AlertDialog alert = (AlertDialog) dialog;
            System.out.println("alert: " + shadowOf(alert).getTitle() + " | " + shadowOf(alert).getMessage()
                    + " | [" + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "]");
        }
        if (screens.isEmpty()) {
            System.out.println("== (no screen: the app has ended)");
            return;
        }
        System.out.println("== " + top().getClass().getSimpleName());
        ViewGroup content = top().findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            print(content.getChildAt(i), 0);
        }
    }

    private void print(View view, int depth) {
        // Two spaces of indent per level, then the view's class name, its text for a TextView, its
        // visibility if not visible, and its size.
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) {
            line.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        System.out.println(line.append(' ').append(view.getWidth()).append('x').append(view.getHeight()));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), depth + 1);
            }
        }
    }

    /** Clicks the shown view with that text: on the alert when one is showing, else on the screen. */
    private void tap(String text) {
        View root = shownDialog != null && shownDialog.isShowing() ? shownDialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        View view = find(root, text);
        if (view == null) {
            System.out.println("no view shows \"" + text + "\"");
        } else {
            view.performClick();
        }
    }

    private View find(View view, String text) {
        // Depth-first: returns the first shown TextView whose text equals the given text exactly.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
