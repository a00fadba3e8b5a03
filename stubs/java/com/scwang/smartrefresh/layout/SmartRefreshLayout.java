// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (1.x surface, not on Maven Central):
// the served 2.x com.scwang.smart.refresh.layout.SmartRefreshLayout does the work. Its setters take the
// 2.x listener types, which the 1.x listeners extend, so each setter the app calls has one method.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingParent;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.wrapper.RefreshContentWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

    // 1.x gave every layout a header and a footer when its XML had none; the 2.x kernel refreshes and
    // loads more only with both. The header is a blank strip (no header module is served).
    static {
        setDefaultRefreshHeaderCreator((context, layout) -> new RefreshHeaderWrapper(new View(context)));
        setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (mRefreshContent != null) {
            mRefreshContent = new ContentWrapper(mRefreshContent.getView());
        }
    }

    /**
     * The 2.x content wrapper without its probe for a design-library CoordinatorLayout/AppBarLayout:
     * the app has none, and that library is not on the classpath (the JVM verifier would fail on it).
     */
    private static class ContentWrapper extends RefreshContentWrapper {

        ContentWrapper(View view) {
            super(view);
        }

        @Override
        protected void findScrollableView(View content, RefreshKernel kernel) {
            View scrollableView = null;
            while (scrollableView == null || (scrollableView instanceof NestedScrollingParent
                    && !(scrollableView instanceof NestedScrollingChild))) {
                content = findScrollableViewInternal(content, scrollableView == null);
                if (content == scrollableView) {
                    break;
                }
                scrollableView = content;
            }
            if (scrollableView != null) {
                mScrollableView = scrollableView;
            }
        }
    }
}
