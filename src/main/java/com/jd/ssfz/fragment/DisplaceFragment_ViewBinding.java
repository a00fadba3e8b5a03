/*
 * Connects DisplaceFragment's layout to its fields in the constructor and disconnects them in
 * unbind. The constructor looks up each view by id and stores it in the fragment. For each click
 * target it installs a debouncing listener that passes the clicked view to onViewClicked, which
 * must tell the targets apart by id. The seven click views are also kept here so unbind can remove
 * their listeners. unbind may run once; afterwards neither the fragment's fields nor this object
 * hold any view.
 */
package com.jd.ssfz.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DisplaceFragment's views and routes its seven click targets to onViewClicked. The four sort
 * arrows are both fields and click targets.
 */
public class DisplaceFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null target marks the binding as used up.
     */
    private DisplaceFragment target;

    /**
     * Kept only for unbind; until their listeners are removed, the views hold listeners that
     * capture the fragment.
     */
    private View viewTopRight;
    private View viewSearch;
    private View viewTimeUp;
    private View viewTimeDown;
    private View viewNumberUp;
    private View viewNumberDown;
    private View viewRelease;

    public DisplaceFragment_ViewBinding(final DisplaceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException, with the quoted field named in its
        // message, if the id is missing or the view has another type. The layout must therefore
        // contain every id used here.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.ivTopLeft = Utils.findRequiredViewAsType(source, R.id.iv_top_left, "field 'ivTopLeft'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.etDisplaceSearch = Utils.findRequiredViewAsType(source, R.id.et_displace_search, "field 'etDisplaceSearch'", EditText.class);
        target.rvDisplace = Utils.findRequiredViewAsType(source, R.id.rv_displace, "field 'rvDisplace'", RecyclerView.class);
        target.srlDisplace = Utils.findRequiredViewAsType(source, R.id.srl_displace, "field 'srlDisplace'", SmartRefreshLayout.class);
        target.tvDisplaceTodayPrice = Utils.findRequiredViewAsType(source, R.id.tv_displace_today_price, "field 'tvDisplaceTodayPrice'", TextView.class);
        target.tvDisplaceAdd = Utils.findRequiredViewAsType(source, R.id.tv_displace_add, "field 'tvDisplaceAdd'", TextView.class);
        target.tvDisplaceTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_displace_total_price, "field 'tvDisplaceTotalPrice'", TextView.class);
        target.tvDisplaceTodayNumber = Utils.findRequiredViewAsType(source, R.id.tv_displace_today_number, "field 'tvDisplaceTodayNumber'", TextView.class);

        // Each sort arrow is found once and used twice: castView checks that it is an ImageView
        // for the field, and the same view gets the click listener.
        view = Utils.findRequiredView(source, R.id.iv_time_down, "field 'ivTimeDown' and method 'onViewClicked'");
        target.ivTimeDown = Utils.castView(view, R.id.iv_time_down, "field 'ivTimeDown'", ImageView.class);
        viewTimeDown = view;
        // The debouncing listener drops a click that arrives before handling of the previous click
        // is re-enabled on the main thread, so a burst of taps reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked can branch on its id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_time_up, "field 'ivTimeUp' and method 'onViewClicked'");
        target.ivTimeUp = Utils.castView(view, R.id.iv_time_up, "field 'ivTimeUp'", ImageView.class);
        viewTimeUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_number_down, "field 'ivNumberDown' and method 'onViewClicked'");
        target.ivNumberDown = Utils.castView(view, R.id.iv_number_down, "field 'ivNumberDown'", ImageView.class);
        viewNumberDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_number_up, "field 'ivNumberUp' and method 'onViewClicked'");
        target.ivNumberUp = Utils.castView(view, R.id.iv_number_up, "field 'ivNumberUp'", ImageView.class);
        viewNumberUp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Click-only targets from here on: they get no fragment field, only the view kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_top_right, "method 'onViewClicked'");
        viewTopRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_displace_search, "method 'onViewClicked'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_displace_release, "method 'onViewClicked'");
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DisplaceFragment target = this.target;
        // A second call fails here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the fragment drop its references to the views when its layout
        // goes away.
        target.tvTopTitle = null;
        target.ivTopLeft = null;
        target.ivTopRight = null;
        target.etDisplaceSearch = null;
        target.rvDisplace = null;
        target.srlDisplace = null;
        target.tvDisplaceTodayPrice = null;
        target.tvDisplaceAdd = null;
        target.ivTimeDown = null;
        target.ivTimeUp = null;
        target.ivNumberDown = null;
        target.ivNumberUp = null;
        target.tvDisplaceTotalPrice = null;
        target.tvDisplaceTodayNumber = null;

        // Removing each listener drops the anonymous class that captures the fragment.
        viewTopRight.setOnClickListener(null);
        viewTopRight = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewTimeUp.setOnClickListener(null);
        viewTimeUp = null;
        viewTimeDown.setOnClickListener(null);
        viewTimeDown = null;
        viewNumberUp.setOnClickListener(null);
        viewNumberUp = null;
        viewNumberDown.setOnClickListener(null);
        viewNumberDown = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
    }
}
