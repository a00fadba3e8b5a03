// Stand-in for com.allen.library.SuperTextView (not on Maven Central): a plain TextView, enough for
// the layouts that hold one.
package com.allen.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
