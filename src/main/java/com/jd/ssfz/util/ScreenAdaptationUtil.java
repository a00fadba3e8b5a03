package com.jd.ssfz.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * 屏幕适配：修改 density，使屏幕宽度等于设计稿的 dp 宽度
 */
public class ScreenAdaptationUtil {
    private static float designWidthDp = 375;
    private static float fontRatio = 1;

    /**
     * Notes the system's font scale (scaledDensity / density) before any adaptation.
     */
    public static void setup(Application application) {
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        // For example, density 3 with scaledDensity 3.9 gives 1.3, the user's font size, which
        // adapt keeps.
        fontRatio = metrics.scaledDensity / metrics.density;
    }

    /**
     * Adapts the application now and, as each activity is created, the application and that
     * activity again (a language update resets the density). The two ints are not used: the
     * adaptation is by width only.
     */
    public static void register(Application application, float designWidthDp, int designHeightDp, int unused) {
        ScreenAdaptationUtil.designWidthDp = designWidthDp;
        adapt(application.getResources().getDisplayMetrics());
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(application.getResources().getDisplayMetrics());
                adapt(activity.getResources().getDisplayMetrics());
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    private static void adapt(DisplayMetrics metrics) {
        // For example, 1080 px wide with a 375 dp design gives density 2.88, so 375 dp fills the
        // width.
        float density = metrics.widthPixels / designWidthDp;
        metrics.density = density;
        // Keeps the user's font size: with ratio 1.3, 2.88 becomes 3.744.
        metrics.scaledDensity = density * fontRatio;
        // DENSITY_DEFAULT is 160, so 2.88 × 160 = 460.8, truncated to 460.
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
