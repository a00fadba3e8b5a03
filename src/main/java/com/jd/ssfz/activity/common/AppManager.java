/*
 * Keeps one static stack of open activities: addActivity pushes screens, currentActivity reads the
 * top and finishActivity removes one. AppExit and staLoginActivity both finish every screen; the
 * second also blanks the stored token and opens the login screen.
 */
package com.jd.ssfz.activity.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jd.ssfz.activity.LoginActivity;
import com.jd.ssfz.app.MvpApplication;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.util.SPUtils;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 应用中所有已创建页面的栈，最后加入的在栈顶
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * The screen added last, or null when none is open.
     */
    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public void finishActivity(Activity activity) {
        // Removing before finishing keeps a closing screen off the stack, and the isFinishing
        // check avoids calling finish twice.
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    private void finishAllActivity() {
        // Loops over a copy because finishActivity removes from the stack, which would break
        // iteration over the stack itself.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    /**
     * 退出应用：关闭所有页面（不结束进程）
     */
    public void AppExit(Context context) {
        finishAllActivity();
    }

    /**
     * 清除登录信息，关闭所有页面并打开登录页
     */
    public void staLoginActivity() {
        SPUtils.put(SpMsg.TOKEN, "");
        finishAllActivity();
        Context context = MvpApplication.getContext();
        Intent intent = new Intent(context, LoginActivity.class);
        // The application context is not an activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
