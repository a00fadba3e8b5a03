package com.jd.ssfz.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

/**
 * The start: runs the app in Robolectric, its host here, as a phone's launcher would. It opens the
 * manifest's launcher activity, grants the permissions it asks for, waits past the splash and
 * prints the activity reached and its visible texts. The backend stand-in must be running (README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        Activity activity = launch();
        activity = waitAndFollow(activity, Duration.ofSeconds(4));
        System.out.println("activity: " + activity.getClass().getName());
        for (String text : visibleTexts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** Starts the launcher activity of the manifest and grants the permissions it asks for. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(intent);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null) {
            // Grants them in the shadow application as well, so later permission checks agree with
            // the result passed to the activity.
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // A new array is all zeros, and 0 is PERMISSION_GRANTED, so every permission is
            // reported as granted.
            int[] granted = new int[request.requestedPermissions.length];
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }
        return activity;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main looper run for the given time, answers of the server included, then opens the
     * last activity started meanwhile, if any, and lets it settle too.
     */
    public static Activity waitAndFollow(Activity current, Duration time) {
        settle(time);
        Intent next = lastScreen(shadowOf(current)::getNextStartedActivity, null);
        // Drains the application's queue after the activity's, so a screen the application started
        // wins over the activity's.
        next = lastScreen(shadowOf(RuntimeEnvironment.getApplication())::getNextStartedActivity, next);
        if (next == null) {
            return current;
        }
        Activity activity = start(next);
        settle(Duration.ofSeconds(1));
        return activity;
    }

    /** The last of the started intents that opens one of the app's screens, else the given one. */
    private static Intent lastScreen(Supplier<Intent> started, Intent last) {
        for (Intent intent; (intent = started.get()) != null; ) {
            // Intents without a component are skipped because start needs a class name to build
            // the activity.
            if (intent.getComponent() != null) {
                last = intent;
            }
        }
        return last;
    }

    /**
     * Runs the main looper for the given time while background threads deliver to it, then as long
     * as an HTTP call is still running (OkHttp names its thread after the call's URL meanwhile).
     */
    public static void settle(Duration time) {
        long steps = time.toMillis() / 50;
        // Runs the timed steps first, then up to 2000 extra steps while an OkHttp call is running.
        // The extra steps advance the clock by 0 ms so no timer fires early, and they cap the
        // extra wait at about 20 s of sleeping. For example, 4 s gives 80 steps of 50 ms.
        for (long step = 0; step < steps || (httpRunning() && step < steps + 2000); step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step < steps ? 50 : 0));
            try {
                // Gives background threads real time to post their results to the main looper
                // before the next step.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Runs whatever was posted during the last sleep, without advancing the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean httpRunning() {
        return Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http"));
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        // A hidden view hides its whole subtree, so there is nothing to collect below it.
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            if (text.length() > 0) {
                texts.add(text.toString());
            } else if (hint != null && hint.length() > 0) {
                texts.add("(" + hint + ")");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
