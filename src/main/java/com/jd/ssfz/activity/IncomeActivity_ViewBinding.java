/*
 * Binds IncomeActivity's title, income list and refresh layout fields to their views by id. Clicks
 * on the back area go through a debounced listener to onViewClicked. unbind nulls those fields and
 * the listener, and it throws if called twice.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeActivity_ViewBinding implements Unbinder {
    private IncomeActivity target;
    private View view7f08011e;

    public IncomeActivity_ViewBinding(IncomeActivity target) {
        // Looks views up under the decor view, so the activity layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IncomeActivity_ViewBinding(final IncomeActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or of the wrong class; the quoted text names the field in the
        // error.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.rvIncome = Utils.findRequiredViewAsType(source, R.id.rv_income, "field 'rvIncome'", RecyclerView.class);
        target.srlIncome = Utils.findRequiredViewAsType(source, R.id.srl_income, "field 'srlIncome'", SmartRefreshLayout.class);
        view7f08011e = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        // Debounced, so rapid repeated taps reach onViewClicked once.
        view7f08011e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IncomeActivity target = this.target;
        // Guards against a second unbind after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.rvIncome = null;
        target.srlIncome = null;

        // Detaching the listener lets the view stop referencing the activity.
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
    }
}
