package com.jd.ssfz.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.jd.ssfz.app.MvpApplication;

/**
 * A single Toast is reused, so rapid calls update its text instead of queuing new toasts.
 */
public class ToastUtil {
    private static Context context = MvpApplication.getContext();
    private static Toast toast;

    public static void show(int stringId) {
        show(context.getResources().getString(stringId));
    }

    public static void show(CharSequence text) {
        // The one toast is made and shown on the main thread only: a call from another thread is
        // handed on to it and returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(text));
            return;
        }
        try {
            if (toast != null) {
                toast.setText(text);
            } else {
                toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            }
            toast.show();
        } catch (Exception e) {
            // Looper.loop() does not return until this thread's looper quits.
            Looper.prepare();
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            toast.show();
            Looper.loop();
        }
    }
}
