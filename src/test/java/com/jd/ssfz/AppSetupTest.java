/*
 * Checks app-wide setup done at start: the locale, screen adaptation, font scaling, the installed
 * image and HTTP loaders, and the crash reporter id. It also checks how HttpCallback sorts server
 * answers by status. Finally, it checks that ToastUtil, when called off the main thread, posts the
 * toast instead of showing it at once.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.res.Resources;
import android.os.Looper;
import android.util.DisplayMetrics;

import com.jd.ssfz.entry.LoginBean;
import com.jd.ssfz.httpUtil.HttpCallback;
import com.jd.ssfz.httpUtil.HttpProxy;
import com.jd.ssfz.httpUtil.okhttp.OkhttpProxy;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.util.ImageLoad.ImageLoadProxy;
import com.jd.ssfz.util.ImageLoad.glide.GlideProxy;
import com.jd.ssfz.util.SPUtils;
import com.jd.ssfz.util.ToastUtil;
import com.tencent.bugly.crashreport.CrashReport;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppSetupTest extends AppTest {

    @Test
    public void appAdaptsScreenKeepsFontScaleAndTakesSavedLanguage() {
        Application app = RuntimeEnvironment.getApplication();
        // With no language saved, the app uses the system's first locale.
        assertEquals(Resources.getSystem().getConfiguration().getLocales().get(0),
                app.getResources().getConfiguration().getLocales().get(0));
        RuntimeEnvironment.setFontScale(1.5f);
        // A system font scale of 1.5 leaves the app's configuration at 1, so text size does not
        // follow the system setting.
        assertEquals(1f, app.getResources().getConfiguration().fontScale, 0);
        assertTrue(ImageLoadProxy.obtain() instanceof GlideProxy && HttpProxy.obtain() instanceof OkhttpProxy);
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        // The language is saved before launch, so the new activity uses it as it starts.
        SPUtils.put(SpMsg.LANG, "zh");
        Resources screen = launch().getResources();
        assertEquals("zh", screen.getConfiguration().getLocales().get(0).getLanguage());
        DisplayMetrics m = screen.getDisplayMetrics();
        // The width in dp equals the 375 design width, within half a dp, which shows that density
        // was recomputed from the pixel width.
        assertEquals(375, m.widthPixels / m.density, 0.5);
    }

    @Test
    public void httpCallbackSortsOtherAnswers() {
        List<String> got = new ArrayList<>();
        HttpCallback<LoginBean> callback = new HttpCallback<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                got.add("data " + bean);
            }

            @Override
            public void onFail(String code, String msg) {
                got.add(code + " " + msg);
            }
        };
        // Status 1 with no data toasts the message and passes null to onSuccess, recorded as "data
        // null".
        callback.onSuccess("{\"status\":\"1\",\"message\":\"已领取\"}");
        assertEquals("已领取", toast());
        // Status 3 goes to onFail with its status and message.
        callback.onSuccess("{\"status\":\"3\",\"message\":\"维护中\"}");
        // A body that is not JSON also goes to onFail, with a null code and a fixed maintenance
        // message.
        callback.onSuccess("<html>502</html>");
        assertEquals(Arrays.asList("data null", "3 维护中", "null 临时维护，一会就好"), got);
    }

    @Test
    public void toastAskedForOnAWorkerThreadReturnsAndShowsOnTheMainThread() throws Exception {
        Thread worker = new Thread(() -> ToastUtil.show("后台消息"));
        worker.setDaemon(true);
        worker.start();
        // The worker has to finish within two seconds, which shows that show returns without
        // waiting for the toast.
        worker.join(2000);
        assertFalse(worker.isAlive());
        // No toast exists until the main looper runs the posted task.
        assertNull(ShadowToast.getLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("后台消息", toast());
    }
}
