/*
 * Fills VersionActivity's four bound fields from a root view and routes taps on tvSure and
 * tvCancle to onViewClicked. The two clickable views are kept in fields so unbind can detach their
 * listeners. target is kept so unbind can clear the activity's fields, which is allowed only once.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;

public class VersionActivity_ViewBinding implements Unbinder {

    private VersionActivity target;
    private View tvSureView;
    private View tvCancleView;

    public VersionActivity_ViewBinding(VersionActivity target) {
        // The decor view serves as the root, so this constructor only works after the activity has
        // called setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public VersionActivity_ViewBinding(final VersionActivity target, View v) {
        this.target = target;
        View clickListener;

        target.tvVersionDes = Utils.findRequiredViewAsType(v, R.id.tvVersionDes, "field 'tvVersionDes'",
                TextView.class);
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        clickListener = Utils.findRequiredView(v, R.id.tvSure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(clickListener, R.id.tvSure, "field 'tvSure'", TextView.class);
        tvSureView = clickListener;
        // The debouncing listener drops a repeat tap that arrives before it re-enables on the next
        // main-thread pass, so one quick double tap starts only one download or intent.
        clickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.dialogCutOfRule = Utils.findRequiredView(v, R.id.dialogCutOfRule, "field 'dialogCutOfRule'");
        clickListener = Utils.findRequiredView(v, R.id.tvCancle, "field 'tvCancle' and method 'onViewClicked'");
        target.tvCancle = Utils.castView(clickListener, R.id.tvCancle, "field 'tvCancle'", TextView.class);
        tvCancleView = clickListener;
        clickListener.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        VersionActivity target = this.target;
        // Nulling target first makes it the guard, so a second unbind throws instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvVersionDes = null;
        target.tvSure = null;
        target.dialogCutOfRule = null;
        target.tvCancle = null;

        // Removing the listeners stops the views from holding the anonymous listeners, which
        // capture the activity.
        tvSureView.setOnClickListener(null);
        tvSureView = null;
        tvCancleView.setOnClickListener(null);
        tvCancleView = null;
    }
}
