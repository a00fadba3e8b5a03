/*
 * Base class for portrait screens that use a presenter. onCreate registers the activity with
 * AppManager, sets the status bar, layout and ButterKnife bindings, then lets the subclass create
 * mPresenter, attaches it, and calls initView and then initData. While the activity is resumed it
 * listens for a broadcast scoped to the app package. On receipt it shows a modal dialog whose only
 * button sends the user to login through AppManager. onDestroy detaches the presenter, stops the
 * shared countdown timer and removes the activity from AppManager. Helpers show toasts and start
 * activities only when the target resolves.
 */
package com.jd.ssfz.activity.common;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.jd.ssfz.R;
import com.jd.ssfz.app.MvpApplication;
import com.jd.ssfz.mvp.base.BasePresenter;
import com.jd.ssfz.util.CountDownTimerUtil;
import com.jd.ssfz.util.LangUtil.MultiLanguageUtil;
import com.jd.ssfz.util.LogUtils;
import com.jd.ssfz.util.SysStyleUtil;
import com.jd.ssfz.util.ToastUtil;

public abstract class BaseActivity<V, T extends BasePresenter<V>> extends FragmentActivity {
    /**
     * The action is the app package name plus ".OFF". It is read from MvpApplication.getContext()
     * when the class loads, so that context has to exist before any subclass is first used.
     */
    public static final String UN_TOKEN_BROCAST = MvpApplication.getContext().getPackageName()+".OFF";

    protected Context mContext;
    protected InputMethodManager inputMethodManager;
    protected PopupWindow mPopupWindow;
    protected T mPresenter;
    protected Bundle mBundle;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with finishActivity in onDestroy, so AppManager tracks this screen for its whole
        // life.
        AppManager.getAppManager().addActivity(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        steepStatusBar();//启用沉浸式状态栏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);    //强制为竖屏
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // content that was just set.
        setContentView(getLayoutId());
        mContext = this;
        ButterKnife.bind(this);
        // Subclasses are expected to assign mPresenter here. If it stays null, attaching is
        // skipped and initView and initData still run.
        createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked under erasure, so the subclass has to implement V itself. A
            // mismatch only shows up where the presenter calls the view.
            mPresenter.attachView((V) this);
        }
        initView();
        initData();
    }

    //需要跟随系统语言改变，修改语言类型
    @Override
    protected void attachBaseContext(Context newBase) {
        // The language is applied to the incoming context before the base attaches it, so every
        // resource this activity resolves uses the chosen locale.
        MultiLanguageUtil.autoUpdateLanguageEnviroment(newBase);
        super.attachBaseContext(newBase);
    }

    protected void hideSoftKeyboard() {
        // Nothing is done when the window's soft input mode is SOFT_INPUT_STATE_HIDDEN. Otherwise
        // the keyboard is hidden only if a view has focus, because the window token comes from
        // that view.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void createPresenter();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onResume() {
        super.onResume();
        // A receiver is registered on each resume and dropped on pause, so only the foreground
        // activity reacts to the force-offline broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction(UN_TOKEN_BROCAST);
        receive = new ForceOffLineReceiver();
        registerReceiver(receive,filter);
    }

    /**
     * Non-null only between onResume and onPause. onPause clears it so that it is never
     * unregistered twice.
     */
    private ForceOffLineReceiver receive;
    @Override
    protected void onPause() {
        super.onPause();
        if(receive != null){
            unregisterReceiver(receive);
            receive = null;
        }
    }

    class ForceOffLineReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(final Context context, Intent intent) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(context);
            dialog.setTitle(R.string.sys_caveat);
            dialog.setMessage(R.string.sys_device);
            // Not cancelable, so the dialog can only be left through its OK button.
            dialog.setCancelable(false);
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppManager.getAppManager().staLoginActivity();
                }
            });
            dialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        //移除定时发送验证码
        CountDownTimerUtil.getInstance().stopTimer();
        AppManager.getAppManager().finishActivity(this);
    }

    private void steepStatusBar() {
        SysStyleUtil.setStatusBarLightMode(this, android.R.color.transparent, false);
    }

    public void steepStatusBar(boolean isLight) {
        SysStyleUtil.setStatusBarLightMode(this, android.R.color.transparent, isLight);
    }

    /**
     * requestWindowFeature only works before content is set. onCreate calls setContentView, so
     * this must run before super.onCreate in a subclass.
     */
    public void setNoTitile() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /**
     * 短时间消息提示
     */
    public void toastNotifyShort(Object msg) {

        // A String is shown as it is and an Integer is read as a string resource id. Any other
        // type leaves showMsg null when it reaches ToastUtil.
        String showMsg = null;
        if (msg instanceof String) {
            showMsg = msg.toString();
        } else if (msg instanceof Integer) {
            showMsg = getResources().getString((Integer) msg);
        }

        ToastUtil.show(showMsg);
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {

        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Resolving first means an undeclared class is logged and skipped, instead of
        // startActivity throwing ActivityNotFoundException.
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            startActivity(intent);
        } else {
            LogUtils.e("activity not found for " + cls.getSimpleName());
        }
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(cls, null, requestCode);
    }

    public void startActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {

        Intent intent = new Intent();
        intent.setClass(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            // Same check as startActivity. When the started screen finishes, its result returns to
            // onActivityResult with this requestCode.
            startActivityForResult(intent, requestCode);
        } else {
            LogUtils.e("activity not found for " + cls.getSimpleName());
        }
    }

}
