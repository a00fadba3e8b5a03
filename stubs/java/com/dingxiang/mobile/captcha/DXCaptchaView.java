// Stand-in for com.dingxiang.mobile.captcha.DXCaptchaView (the view of a remote captcha service, not
// rebuilt): an empty view, enough for the layouts that hold one.
package com.dingxiang.mobile.captcha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class DXCaptchaView extends FrameLayout {

    public DXCaptchaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
