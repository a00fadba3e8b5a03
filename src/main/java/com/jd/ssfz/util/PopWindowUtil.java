package com.jd.ssfz.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗：makePopupWindow / makePopupWindow2 创建，showLocation 显示在页面之上
 */
public class PopWindowUtil {
    private static final PopWindowUtil instance = new PopWindowUtil();
    /**
     * Holds only the popup made last. Calling showLocation before any make call throws
     * NullPointerException.
     */
    private PopupWindow popupWindow;

    public static PopWindowUtil getInstance() {
        return instance;
    }

    /**
     * A screen-wide dialog popup of the given height over a dimmed background; back or a touch
     * outside closes it.
     */
    public PopWindowUtil makePopupWindow(Context context, View view, int height) {
        // Focusable, so the popup takes key events and back closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        // Alpha 0x66 is 102 of 255, about 40% black behind the content.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x66000000));
        popupWindow.setOutsideTouchable(true);
        return this;
    }

    /**
     * A popup for a whole page (the view draws its own background); back closes it.
     */
    public PopWindowUtil makePopupWindow2(Context context, View view, int height) {
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return this;
    }

    /**
     * Shows the popup made last over the window of the activity context; animationStyle as
     * PopupWindow.setAnimationStyle (0: none).
     */
    public PopupWindow showLocation(Context context, View view, int gravity, int x, int y, int animationStyle) {
        popupWindow.setAnimationStyle(animationStyle);
        // The context must be an Activity, or the cast throws. Anchoring on the decor view makes
        // gravity, x and y relative to the whole window.
        popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), gravity, x, y);
        return popupWindow;
    }
}
