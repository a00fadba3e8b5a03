// Stand-in for com.scwang.smartrefresh.layout.listener.OnLoadMoreListener (1.x surface, not on Maven
// Central): a 2.x listener whose callback hands the layout on as the 1.x RefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener extends com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {

    void onLoadMore(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The 2.x layout passes itself: the app's layouts are the 1.x SmartRefreshLayout.
        onLoadMore((RefreshLayout) refreshLayout);
    }
}
