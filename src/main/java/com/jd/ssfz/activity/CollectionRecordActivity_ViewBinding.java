/*
 * Binds the activity's three view fields to views looked up by id and routes clicks on the
 * top-left view to onViewClicked. unbind undoes both, and a second unbind throws.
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

public class CollectionRecordActivity_ViewBinding implements Unbinder {
    private CollectionRecordActivity target;
    private View viewTopLeft;

    public CollectionRecordActivity_ViewBinding(CollectionRecordActivity target) {
        // Searches the whole window's decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public CollectionRecordActivity_ViewBinding(final CollectionRecordActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is absent or the view has
        // another type.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
        target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
        viewTopLeft = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        // The debouncing listener drops a click that follows another too closely.
        viewTopLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CollectionRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later call fail the check above.
        this.target = null;

        target.tvTopTitle = null;
        target.rvRecord = null;
        target.srlRecord = null;

        viewTopLeft.setOnClickListener(null);
        viewTopLeft = null;
    }
}
