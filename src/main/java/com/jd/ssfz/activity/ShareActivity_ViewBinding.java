/*
 * Fills ShareActivity's title, code and URL fields from views found by id, and sends back-view
 * clicks to onViewClicked through a debouncing listener. unbind clears the fields and the
 * listener, and it throws if called twice.
 */
package com.jd.ssfz.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jd.ssfz.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;
    private View viewTopLeft;

    public ShareActivity_ViewBinding(ShareActivity target) {
        // Looks up views from the window's decor view, which needs the layout already in place.
        this(target, target.getWindow().getDecorView());
    }

    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        // A missing id or a wrong view type stops binding with an error naming the field.
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
        target.tvShareCode = Utils.findRequiredViewAsType(source, R.id.tv_share_code, "field 'tvShareCode'", TextView.class);
        target.tvShareUrl = Utils.findRequiredViewAsType(source, R.id.tv_share_url, "field 'tvShareUrl'", TextView.class);
        viewTopLeft = Utils.findRequiredView(source, R.id.ll_top_left, "method 'onViewClicked'");
        viewTopLeft.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets the check above catch a second unbind.
        this.target = null;

        target.tvTopTitle = null;
        target.tvShareCode = null;
        target.tvShareUrl = null;

        viewTopLeft.setOnClickListener(null);
        viewTopLeft = null;
    }
}
