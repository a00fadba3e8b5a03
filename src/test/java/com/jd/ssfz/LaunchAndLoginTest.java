/*
 * Covers start-up and the session. Login must store the phone and a token but not the password,
 * and a later launch must skip to the main screen. It also covers the server's message for a wrong
 * password, denied runtime permissions, and the update prompt when the server reports a newer
 * version. The last test forces a logout once the same account logs in from another device. Each
 * test goes through the UI against the test server, and some call the server directly over HTTP to
 * set up the state the app then reacts to.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;

import com.jd.ssfz.activity.LoginActivity;
import com.jd.ssfz.activity.MainActivity;
import com.jd.ssfz.activity.VersionActivity;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.start.AppStart;
import com.jd.ssfz.util.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LaunchAndLoginTest extends AppTest {

    @Test
    public void loginSavesAccountAndNextLaunchOpensMain() {
        assertEquals(MainActivity.class, login("13800000001", "123456").getClass());
        assertEquals("13800000001", SPUtils.get(SpMsg.USERNAME, ""));
        // The password entry is stored empty, so the next launch depends on the token alone.
        assertEquals("", SPUtils.get(SpMsg.USERPASSWORD, ""));
        assertFalse(((String) SPUtils.get(SpMsg.TOKEN, "")).isEmpty());
        // A second launch with the saved token goes straight to MainActivity, not the login
        // screen.
        assertEquals(MainActivity.class, launch().getClass());
    }

    @Test
    public void wrongPasswordToastsServersReason() {
        assertEquals(LoginActivity.class, login("13800000001", "bad").getClass());
        assertEquals("账号或密码错误", toast());
    }

    @Test
    public void deniedPermissionsToastThenDialogOpensSettingsOrExits() {
        Application app = RuntimeEnvironment.getApplication();
        // the phone's settings have the app list under its action
        ResolveInfo appList = new ResolveInfo();
        appList.activityInfo = new ActivityInfo();
        appList.activityInfo.packageName = "com.android.settings";
        appList.activityInfo.name = "com.android.settings.Settings$ManageApplicationsActivity";
        // Registers a resolvable activity for the manage-applications action, so the
        // resolveActivity check below passes when the settings button starts that action.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS), appList);
        // Runs the whole flow once per dialog button. Both buttons must finish the welcome screen;
        // positive must start the app-list settings and negative must start nothing.
        for (int button : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Activity welcome = AppStart.start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            ShadowActivity.PermissionsRequest r = shadowOf(welcome).getLastRequestedPermission();
            // Three -1 results, the value of PackageManager.PERMISSION_DENIED, deny all three
            // requested permissions.
            welcome.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, new int[]{-1, -1, -1});
            assertEquals("权限获取失败", toast());
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(button).performClick();
            // Runs posted main-looper work so the button's finish and any startActivity have
            // happened before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(welcome.isFinishing());
            String opened = "";
            // Drains every started intent, skipping the permission request itself. Each remaining
            // intent must resolve to an activity, and their actions are concatenated: the settings
            // action for positive, an empty string for negative.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (!PackageManager.ACTION_REQUEST_PERMISSIONS.equals(i.getAction())) {
                    assertNotNull(i.toString(), app.getPackageManager().resolveActivity(i, 0));
                    opened += i.getAction();
                }
            }
            assertEquals(button == AlertDialog.BUTTON_POSITIVE ? Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS : "", opened);
        }
    }

    @Test
    public void newServerVersionPromptsUpdateAndBackTwiceExits() {
        // With the server reporting 1.0.2, the login screen must hand over to VersionActivity
        // within one second.
        server.set("version", "1.0.2");
        Activity login = launch();
        Activity prompt = AppStart.waitAndFollow(login, Duration.ofSeconds(1));
        assertEquals(VersionActivity.class, prompt.getClass());
        assertTrue(texts(prompt).contains(server.setting("version_note")));
        prompt.findViewById(R.id.tvSure).performClick();
        DownloadManager dm = (DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        // The enqueued download's URI must be on the server host and end in .apk.
        String apk = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));
        assertTrue(apk, apk.startsWith(BaseUrl.HOST) && apk.endsWith(".apk"));
        back(prompt);
        assertEquals("再按一次退出程序", toast());
        assertFalse(prompt.isFinishing());
        back(prompt);
        assertTrue(prompt.isFinishing() && login.isFinishing());

        // Given a URL extra, the same confirm button starts an ACTION_VIEW intent for that URL
        // instead of a download.
        Activity page = open(new Intent(login, VersionActivity.class).putExtra(SpMsg.URL, BaseUrl.HOST + "page"));
        page.findViewById(R.id.tvSure).performClick();
        Intent view = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(BaseUrl.HOST + "page", view.getDataString());
    }

    @Test
    public void loginFromAnotherDeviceForcesOfflineToFilledLoginScreen() throws Exception {
        login("13800000001", "123456");
        // Logs the same account in with another device_id straight through OkHttp. close releases
        // the response body.
        new OkHttpClient().newCall(new Request.Builder().url(BaseUrl.LOGIN_URL).post(new FormBody.Builder()
                .add("phone", "13800000001").add("password", "123456").add("device_id", "other").build())
                .build()).execute().close();
        Activity main = launch();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog cannot be cancelled, so its positive button is the only way on. It leads to
        // the login screen with the phone number kept in the form.
        assertEquals(main.getString(R.string.sys_device), shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity login = AppStart.waitAndFollow(main, Duration.ofSeconds(1));
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(texts(login).containsAll(Arrays.asList("13800000001", "(请输入密码)")));
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
