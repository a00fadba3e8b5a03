/*
 * Binds HealthMarketActivity's title, list and refresh layout fields to their views by id. Clicks
 * on the back area (ll_top_left) go through a debounced listener to onViewClicked. unbind clears
 * those fields and the listener, and it throws if called a second time.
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

public class HealthMarketActivity_ViewBinding implements Unbinder {
    private HealthMarketActivity target;
    private View view7f08011e;

    public HealthMarketActivity_ViewBinding(HealthMarketActivity target) {
        // The decor view is the search root, so the activity's layout must already be inflated.
        this(target, target.getWindow().getDecorView());
    }

    public HealthMarketActivity_ViewBinding(final HealthMarketActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view has another class; the quoted text names the
        // field in that message.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.rvMarket = Utils.findRequiredViewAsType(source, R.id.rv_market, "field 'rvMarket'", RecyclerView.class);
        target.srlMarket = Utils.findRequiredViewAsType(source, R.id.srl_market, "field 'srlMarket'", SmartRefreshLayout.class);
        view7f08011e = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        // Debounced, so a rapid double tap calls onViewClicked once.
        view7f08011e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HealthMarketActivity target = this.target;
        // A repeated unbind fails here rather than nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.rvMarket = null;
        target.srlMarket = null;

        // Detaching the listener releases its reference to the activity.
        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
    }
}
