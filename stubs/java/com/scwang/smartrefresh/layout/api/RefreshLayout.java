// Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (1.x surface, not on Maven Central):
// the served 2.x interface under its 1.x name.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
