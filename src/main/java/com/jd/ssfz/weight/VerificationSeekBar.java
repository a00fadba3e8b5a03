/*
 * A SeekBar that starts a drag only on its thumb. A press outside the thumb's horizontal bounds
 * returns false, and because that press is not consumed, the rest of the gesture is not delivered
 * to the bar.
 */
package com.jd.ssfz.weight;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * 滑动验证条：只能拖动滑块，点击滑轨不会跳到该位置
 */
public class VerificationSeekBar extends SeekBar {

    public VerificationSeekBar(Context context) {
        super(context);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerificationSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && getThumb() != null) {
            // The thumb's bounds are relative to the padded track.
            Rect bounds = getThumb().getBounds();
            // Converts the touch x into the thumb drawable's coordinates: with left padding 20 and
            // thumb offset 10, a touch at 60 is tested as 50.
            float x = event.getX() - getPaddingLeft() + getThumbOffset();
            if (x < bounds.left || x > bounds.right) {
                return false;
            }
        }
        return super.onTouchEvent(event);
    }
}
