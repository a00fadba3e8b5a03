/*
 * Throttles clicks with one static timestamp shared by all callers. For example, clicks at 0, 600
 * and 1,100 ms return false, true and false.
 */
package com.jd.ssfz.util;

public class StringUtil {
    private static long lastClickTime;

    /**
     * 防止重复点击：距上次未被拦截的点击不足 1 秒时返回 true
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
