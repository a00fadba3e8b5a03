// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshListener (1.x surface, not on Maven
// Central): a 2.x listener whose callback hands the layout on as the 1.x RefreshLayout.
package com.scwang.smartrefresh.layout.listener;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener extends com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    void onRefresh(@NonNull RefreshLayout refreshLayout);

    @Override
    default void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        // The 2.x layout passes itself: the app's layouts are the 1.x SmartRefreshLayout.
        onRefresh((RefreshLayout) refreshLayout);
    }
}
