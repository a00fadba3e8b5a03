package com.jd.ssfz.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager keeping as few pages beside the current one as ViewPager allows (one on each side).
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        this(context, null);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 1 is ViewPager's minimum; a smaller value is raised to it, so adjacent pages are still
        // created.
        setOffscreenPageLimit(1);
    }
}
