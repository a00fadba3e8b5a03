// Stand-in for com.scwang.smartrefresh.layout.footer.ClassicsFooter (1.x surface, not on Maven
// Central): the served 2.x com.scwang.smart.refresh.footer.ClassicsFooter under its 1.x name.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;

public class ClassicsFooter extends com.scwang.smart.refresh.footer.ClassicsFooter {

    public ClassicsFooter(Context context) {
        super(context);
    }
}
