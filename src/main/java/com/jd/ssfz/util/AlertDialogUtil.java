/*
 * Shows two-button confirmation dialogs through one shared instance that holds no state.
 */
package com.jd.ssfz.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * 两个按钮的提示对话框
 */
public class AlertDialogUtil {
    /**
     * Created eagerly; since it holds no state, one instance serves every caller.
     */
    private static final AlertDialogUtil instance = new AlertDialogUtil();

    public static AlertDialogUtil getInstance() {
        return instance;
    }

    /**
     * positive runs on "确定", negative on "取消"; the dialog closes after either.
     */
    public void showDialog(Context context, int titleRes, int msgRes, Runnable positive, Runnable negative,
                           boolean cancelable) {
        // Both Runnables are run without a null check, so each must be non-null; with cancelable
        // false, the back key and outside touches do not dismiss the dialog.
        new AlertDialog.Builder(context)
                .setTitle(titleRes)
                .setMessage(msgRes)
                .setCancelable(cancelable)
                .setPositiveButton("确定", (dialog, which) -> positive.run())
                .setNegativeButton("取消", (dialog, which) -> negative.run())
                .show();
    }
}
