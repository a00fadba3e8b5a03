/*
 * A splash screen that asks for storage, camera and phone-state permissions as soon as the view is
 * initialised. When all three are held, nextDoing waits three seconds and opens Login if no token
 * is stored, or Main otherwise, then finishes. @AfterPermissionGranted makes EasyPermissions run
 * requireSomePermission again once request 123 is fully granted, and that is how nextDoing is
 * reached after the prompt. A denial shows a dialog where either choice exits the app. Back needs
 * two presses within two seconds to exit.
 */
package com.jd.ssfz.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.jd.ssfz.R;
import com.jd.ssfz.activity.common.AppManager;
import com.jd.ssfz.activity.common.BaseActivity;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.util.AlertDialogUtil;
import com.jd.ssfz.util.SPUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class WelcomeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    private long mExitTime;
    /**
     * This single code links the permission request, the annotation that reruns the method and the
     * result callbacks.
     */
    private static final int PERMISSION_REQUEST_CODE = 123;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void createPresenter() {

    }

    @Override
    protected void initView() {
        requireSomePermission();

    }

    public void nextDoing() {
        //加载启动页（此处只有加载动画也可以,2-3秒）
        int loadingTime = 3000;

        // The Handler is created on the UI thread, so the redirect runs there after the 3000 ms
        // delay.
        new Handler().postDelayed(() -> {
            //继续其他操作
            if (TextUtils.isEmpty((String) SPUtils.get(SpMsg.TOKEN, ""))) {
                startActivity(LoginActivity.class);
            } else {
                startActivity(MainActivity.class);
            }
            // Finishing removes the splash from the back stack, so Back on the next screen does
            // not return here.
            finish();
        }, loadingTime);

    }

    @Override
    protected void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                toastNotifyShort(R.string.sys_out_login);
                mExitTime = System.currentTimeMillis();
            } else {
                // The second press within 2000 ms of the toast exits the whole app through
                // AppManager.
                AppManager.getAppManager().AppExit(mContext);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    private void requireSomePermission() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE};
        if (EasyPermissions.hasPermissions(mContext, perms)) {
            nextDoing();
        } else {
            EasyPermissions.requestPermissions((Activity) mContext, getResources().getString(R.string.sys_write_permission),
                    PERMISSION_REQUEST_CODE, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // EasyPermissions can report a partial grant here as well, so this only shows a toast.
        // Navigation comes from the annotated method, which runs only when every permission is
        // granted.
        toastNotifyShort(R.string.sys_permission_success);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        toastNotifyShort(R.string.sys_permission_fail);
        // The first action opens the system application-settings screen and then exits. The second
        // action only exits, so the app never proceeds without the permissions.
        AlertDialogUtil.getInstance().showDialog(mContext, R.string.sys_toast, R.string.sys_permission_open, () -> {
            Intent localIntent = new Intent();
            localIntent.setAction(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
            startActivity(localIntent);
            AppManager.getAppManager().AppExit(mContext);
        }, () -> {
            AppManager.getAppManager().AppExit(mContext);
        }, false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forwarding, EasyPermissions would never call the granted or denied
        // callbacks or rerun the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
