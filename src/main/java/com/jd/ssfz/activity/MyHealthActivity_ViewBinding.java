/*
 * Connects MyHealthActivity's title, total, list and refresh-layout fields to their views, and
 * sends clicks on the top-left back area to onViewClicked. A missing or wrongly typed view throws
 * during the lookups.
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

public class MyHealthActivity_ViewBinding implements Unbinder {
    private MyHealthActivity target;

    private View view7f08011e;

    public MyHealthActivity_ViewBinding(MyHealthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyHealthActivity_ViewBinding(final MyHealthActivity target, View source) {
        this.target = target;

        View view;
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.tvMyHealth = Utils.findRequiredViewAsType(source, R.id.tv_my_health, "field 'tvMyHealth'", TextView.class);
        target.rvHealth = Utils.findRequiredViewAsType(source, R.id.rv_health, "field 'rvHealth'", RecyclerView.class);
        target.srlHealth = Utils.findRequiredViewAsType(source, R.id.srl_health, "field 'srlHealth'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        // The clicked view is kept so that unbind can remove its listener.
        view7f08011e = view;
        // DebouncingOnClickListener drops quick repeat clicks, so a double tap on the back area
        // calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyHealthActivity target = this.target;
        // A second call to unbind throws, because the first call sets target to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTopTitle = null;
        target.tvMyHealth = null;
        target.rvHealth = null;
        target.srlHealth = null;

        view7f08011e.setOnClickListener(null);
        view7f08011e = null;
    }
}
