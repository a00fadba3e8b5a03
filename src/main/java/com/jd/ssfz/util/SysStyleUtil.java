/*
 * Colors the status bar and switches its icons between dark and light for an Activity's window.
 * setStatusBarColor makes the status bar translucent, swaps any earlier tagged colored view at the
 * top of the decor view for a new one as tall as the system status bar, and shifts the first
 * content child down by that height once. setStatusBarLightMode tries MIUI reflection, then Flyme
 * reflection, each reporting whether it took effect, and then sets system UI flags, window
 * background and status bar color by API level. getStatusBarHeight feeds the height, falling back
 * to 0.
 */
package com.jd.ssfz.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.jd.ssfz.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class SysStyleUtil {
    /**
     * Tag that lets removeFakeStatusBarViewIfExist find the view added by an earlier call, so
     * repeated calls keep one colored view instead of stacking them.
     */
    private static final String TAG_FAKE_STATUS_BAR_VIEW = "statusBarView";
    /**
     * Marks a content child already shifted down, so a second call does not add the margin twice;
     * setting it replaces any tag the child held before.
     */
    private static final String TAG_MARGIN_ADDED = "marginAdded";

    /**
     * 设置顶部状态栏颜色 activity setContentView后调用
     *
     * @param activity
     * @param statusBarColor
     */
    public static void setStatusBarColor(Activity activity, int statusBarColor) {
        Window window = activity.getWindow();
        // With a translucent status bar the content can draw under it, which is why the colored
        // view and top margin below are needed.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ViewGroup contentView = window.findViewById(android.R.id.content);
        // Null if no layout has been set yet; the margin step and the fitsSystemWindows call then
        // skip it.
        View contentChild = contentView.getChildAt(0);
        int statusBarHeight = getStatusBarHeight(activity);
        // Removing before adding keeps exactly one colored view however often this method runs.
        removeFakeStatusBarViewIfExist(activity);
        addFakeStatusBarView(activity, statusBarColor, statusBarHeight);
        addMarginTopToContentChild(contentChild, statusBarHeight);
        if (contentChild != null) {
            // False so the system does not also pad the child by the status bar inset on top of
            // the margin just added.
            ViewCompat.setFitsSystemWindows(contentChild, false);
        }
        // Looks up an id named "action_bar" in the app's package; getIdentifier gives 0 when there
        // is none, and only a found view leads to the padding step.
        int actionBarId = activity.getResources().getIdentifier("action_bar", "id", activity.getPackageName());
        if (activity.findViewById(actionBarId) != null) {
            TypedValue typedValue = new TypedValue();
            if (activity.getTheme().resolveAttribute(R.attr.actionBarSize, typedValue, true)) {
                // The resolved dimension is converted to pixels, e.g. 56dp at density 3 gives 168
                // px of top padding.
                setContentTopPadding(activity, TypedValue.complexToDimensionPixelSize(typedValue.data, activity.getResources().getDisplayMetrics()));
            }
        }
    }

    private static void removeFakeStatusBarViewIfExist(Activity activity) {
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        // findViewWithTag searches the whole tree, but removeView only detaches direct children of
        // the decor view, which is where addFakeStatusBarView puts it.
        View fakeView = decorView.findViewWithTag(TAG_FAKE_STATUS_BAR_VIEW);
        if (fakeView != null) {
            decorView.removeView(fakeView);
        }
    }

    private static View addFakeStatusBarView(Activity activity, int statusBarColor, int statusBarHeight) {
        ViewGroup decorView = (ViewGroup)activity.getWindow().getDecorView();
        View statusBarView = new View(activity);
        // Full width and exactly the status bar height, pinned to the top by gravity; added last,
        // it draws over the decor view's earlier children.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight);
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(statusBarColor);
        statusBarView.setTag(TAG_FAKE_STATUS_BAR_VIEW);
        decorView.addView(statusBarView);
        return statusBarView;
    }

    private static void addMarginTopToContentChild(View contentChild, int statusBarHeight) {
        if (contentChild != null) {
            if (!TAG_MARGIN_ADDED.equals(contentChild.getTag())) {
                // The cast needs the child's layout params to be FrameLayout.LayoutParams, or a
                // ClassCastException is thrown.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)contentChild.getLayoutParams();
                // Adds to any existing margin: a margin of 8 px with a 72 px status bar becomes 80
                // px.
                params.topMargin += statusBarHeight;
                contentChild.setLayoutParams(params);
                contentChild.setTag(TAG_MARGIN_ADDED);
            }
        }
    }

    static void setContentTopPadding(Activity activity, int padding) {
        ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
        // Replaces all of the content view's padding, zeroing left, right and bottom.
        contentView.setPadding(0, padding, 0, 0);
    }

    /**
     * dark true asks for dark status bar icons (the LIGHT_STATUS_BAR flag); below KitKat nothing
     * happens.
     */
    public static void setStatusBarLightMode(Activity activity, int color, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Short-circuit: Flyme is tried only when the MIUI attempt returns false; the color
            // branches below run only if one of them succeeded.
            if (MIUISetStatusBarLightMode(activity, dark) || FlymeSetStatusBarLightMode(activity, dark)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    activity.getWindow().setStatusBarColor(color);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Window window = activity.getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    if (dark) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    }

                    activity.getWindow().setStatusBarColor(color);
                }
            }

            // This block runs whether or not a vendor method succeeded, and on API 23 and up it
            // overwrites the flags and color set above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                activity.getWindow().setBackgroundDrawableResource(color);
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }

                activity.getWindow().setStatusBarColor(color);
                ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
                View contentChild = contentView.getChildAt(0);
                if (contentChild != null) {
                    // Unlike setStatusBarColor, fitsSystemWindows is turned on here and insets are
                    // re-requested so the child pads itself below the status bar.
                    ViewCompat.setFitsSystemWindows(contentChild, true);
                    ViewCompat.requestApplyInsets(contentChild);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().setBackgroundDrawableResource(color);
                if (dark) {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }

                activity.getWindow().setStatusBarColor(color);
                ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
                View contentChild = contentView.getChildAt(0);
                if (contentChild != null) {
                    ViewCompat.setFitsSystemWindows(contentChild, true);
                    ViewCompat.requestApplyInsets(contentChild);
                }
            }

        }
    }

    /**
     * Returns false when the window is null or any reflective step throws, letting the caller fall
     * through to Flyme; once the extra flags are set it returns true.
     */
    private static boolean MIUISetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;
        Window window = activity.getWindow();
        if (window != null) {
            Class windowClass = window.getClass();

            try {
                Class layoutParamsClass = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field darkModeField = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the argument to getInt is ignored.
                int darkModeFlag = darkModeField.getInt(layoutParamsClass);
                Method setExtraFlags = windowClass.getMethod("setExtraFlags", int.class, int.class);
                if (dark) {
                    // setExtraFlags takes a value and a mask: passing the flag as both sets the
                    // bit, while 0 with the flag as mask clears it.
                    setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    setExtraFlags.invoke(window, 0, darkModeFlag);
                }
            } catch (Exception e) {
                return false;
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (dark) {
                        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    } else {
                        // Clears every system UI flag, not only the light status bar one.
                        activity.getWindow().getDecorView().setSystemUiVisibility(0);
                    }
                }
            } catch (Exception e) {
                return true;
            }

            return true;
        } else {
            return result;
        }
    }

    /**
     * Reads the dark-icon constant and the meizuFlags field of the window attributes by
     * reflection, sets or clears that bit, and writes the attributes back; any failure prints the
     * stack trace and returns false.
     */
    private static boolean FlymeSetStatusBarLightMode(Activity activity, boolean dark) {
        boolean result = false;

        try {
            WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
            Field darkIconField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkIconField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            int darkIconFlag = darkIconField.getInt(null);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            if (dark) {
                // E.g. flags 0b0001 with a dark-icon flag of 0b0100 become 0b0101, and clearing
                // gives back 0b0001.
                meizuFlags |= darkIconFlag;
            } else {
                meizuFlags &= ~darkIconFlag;
            }

            meizuFlagsField.setInt(attributes, meizuFlags);
            // Changing the field alone does not touch the window; setAttributes applies the edited
            // attributes.
            activity.getWindow().setAttributes(attributes);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private static int getStatusBarHeight(Context context) {
        int height = 0;
        // getIdentifier returns 0 when the platform has no such dimension, leaving the height 0 so
        // the colored view and margin add nothing.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelOffset(resourceId);
        }

        return height;
    }


}
