/*
 * Fills WebActivity's webView and srlRefresh fields from a root view by id, with no click
 * handlers. unbind clears both fields and may be called only once.
 */
package com.jd.ssfz.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jd.ssfz.R;
import com.jd.ssfz.util.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WebActivity_ViewBinding implements Unbinder {

    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        // This uses the window's decor view, so it must run after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    public WebActivity_ViewBinding(WebActivity target, View v) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(v, R.id.web_view, "field 'webView'", MyWebView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(v, R.id.srl_refresh, "field 'srlRefresh'",
                SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webView = null;
        target.srlRefresh = null;
    }
}
