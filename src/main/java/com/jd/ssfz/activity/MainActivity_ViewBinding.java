/*
 * Binds MainActivity's view pager and bottom RecyclerView fields to their views by id, and clears
 * them in unbind. Each lookup throws if the view is missing or has the wrong type. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind may run only once.
 */
package com.jd.ssfz.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.jd.ssfz.ui.NoPreloadViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", NoPreloadViewPager.class);
        target.rvBottom = Utils.findRequiredViewAsType(source, R.id.rv_bottom, "field 'rvBottom'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPage = null;
        target.rvBottom = null;
    }
}
