/*
 * Static entry points that pass each image request to the loader returned by
 * ImageLoadProxy.obtain, so the implementation is chosen in one place.
 */
package com.jd.ssfz.util;

import android.content.Context;
import android.widget.ImageView;

import com.jd.ssfz.util.ImageLoad.ImageLoadProxy;

/**
 * 图片加载，交给 MvpApplication 中设置的 ImageLoadProxy
 */
public class ImageLoadUtil {

    public static void imageLoad(Context context, Object model, ImageView imageView) {
        // Throws a NullPointerException if ImageLoadProxy.init has not installed a loader yet.
        ImageLoadProxy.obtain().imageLoad(context, model, imageView);
    }

    public static void loadRoundImage(Context context, Object model, ImageView imageView) {
        ImageLoadProxy.obtain().loadRoundImage(context, model, imageView);
    }

    public static void loadCircleImage(Context context, Object model, int placeholder, ImageView imageView) {
        ImageLoadProxy.obtain().loadCircleImage(context, model, placeholder, imageView);
    }
}
