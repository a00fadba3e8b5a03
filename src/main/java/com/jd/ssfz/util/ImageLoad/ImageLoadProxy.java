/*
 * Holds one process-wide image loader in a static field: init stores an implementation, obtain
 * returns it, and callers use its three abstract loading methods. obtain returns null until init
 * has run, and a later init replaces the loader for every caller.
 */
package com.jd.ssfz.util.ImageLoad;

import android.content.Context;
import android.widget.ImageView;

/**
 * The image loader behind ImageLoadUtil; MvpApplication installs the implementation with init.
 */
public abstract class ImageLoadProxy {
    private static ImageLoadProxy proxy;

    public static void init(ImageLoadProxy imageLoadProxy) {
        proxy = imageLoadProxy;
    }

    public static ImageLoadProxy obtain() {
        return proxy;
    }

    public abstract void imageLoad(Context context, Object model, ImageView imageView);

    public abstract void loadRoundImage(Context context, Object model, ImageView imageView);

    public abstract void loadCircleImage(Context context, Object model, int placeholder, ImageView imageView);
}
