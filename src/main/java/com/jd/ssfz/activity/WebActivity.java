/*
 * Opens a given URL in a full-screen web view. Callers use start, which stores the URL under
 * SpMsg.URL, and initData loads that extra after initView has set up the view.
 */
package com.jd.ssfz.activity;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.util.MyWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Shows the page at the "url" extra inside the app; pull to refresh reloads it.
 */
public class WebActivity extends BaseActivity {

    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(SpMsg.URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes links open inside this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        srlRefresh.setOnRefreshListener(refreshLayout -> {
            // The header closes after two seconds, whether or not the reload has finished.
            webView.reload();
            srlRefresh.finishRefresh(2000);
        });
    }

    @Override
    protected void initData() {
        webView.loadUrl(getIntent().getStringExtra(SpMsg.URL));
    }
}
