// Stand-in for com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener (1.x surface, not on
// Maven Central): both 1.x callbacks in one listener.
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
