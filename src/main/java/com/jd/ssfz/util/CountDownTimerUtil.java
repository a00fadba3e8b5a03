/*
 * A shared singleton runs one countdown at a time on a TextView. startTimer saves the view's text,
 * disables it and ticks once a second with the seconds left. stopTimer runs on finish or when
 * called directly; it cancels the timer and gives back the saved text and clicks. Starting a new
 * countdown first stops the current one, so the earlier view is restored before the new one is
 * taken.
 */
package com.jd.ssfz.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：计时期间按钮不可点并显示剩余秒数，结束后恢复原文字
 */
public class CountDownTimerUtil {
    private static final CountDownTimerUtil instance = new CountDownTimerUtil();
    private CountDownTimer timer;
    private TextView view;
    private CharSequence text;

    public static CountDownTimerUtil getInstance() {
        return instance;
    }

    public void startTimer(TextView textView, int seconds) {
        // Restores any earlier view before the fields are overwritten; without this the old view
        // would stay disabled with a stale count.
        stopTimer();
        view = textView;
        text = textView.getText();
        textView.setEnabled(false);
        textView.setText(seconds + "s");
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds, truncated: 59,400 ms left shows "59s".
                textView.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                stopTimer();
            }
        }.start();
    }

    /**
     * Cancels a running countdown and gives the view back its text and its clicks.
     */
    public void stopTimer() {
        if (timer == null) {
            return;
        }
        timer.cancel();
        timer = null;
        view.setText(text);
        view.setEnabled(true);
        view = null;
    }
}
