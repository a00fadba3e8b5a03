/*
 * Implements the image loader with Glide: a plain load, a load that is cropped with rounded
 * corners, and a circle-cropped load with a placeholder.
 */
package com.jd.ssfz.util.ImageLoad.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jd.ssfz.util.ImageLoad.ImageLoadProxy;

public class GlideProxy extends ImageLoadProxy {

    @Override
    public void imageLoad(Context context, Object model, ImageView imageView) {
        Glide.with(context).load(model).into(imageView);
    }

    /**
     * Cropped to the view, with 8 dp corners.
     */
    @Override
    public void loadRoundImage(Context context, Object model, ImageView imageView) {
        // Converts 8 dp to pixels: at density 3.0 the radius is 24 px, and at 2.625 it is 21 px;
        // the cast drops any fraction.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(model).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    @Override
    public void loadCircleImage(Context context, Object model, int placeholder, ImageView imageView) {
        // The same resource shows while the image loads and also when loading fails.
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder).circleCrop().into(imageView);
    }
}
