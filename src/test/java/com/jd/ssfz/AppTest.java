package com.jd.ssfz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.jd.ssfz.activity.common.AppManager;
import com.jd.ssfz.start.AppStart;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

import stubserver.BackendServer;

/**
 * Base of the app's tests: a fresh backend stand-in for each test, on the one port that the app's
 * BaseUrl was pointed at, and the screens driven as a user drives them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Stays 0 until the first test's server has its port. Every later server reuses it, since the
     * app's base URL was pointed there once.
     */
    private static int port;
    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start(port, "stubs/server/seed.properties");
        if (port == 0) {
            port = server.port();
            // Set before any screen opens, so the app's requests reach this server.
            System.setProperty("ssfz.server", "http://127.0.0.1:" + port + "/");
        }
    }

    @After
    public void stopServer() {
        // ButterKnife re-enables clicks through a post to the main looper: let it run for the next test
        shadowOf(Looper.getMainLooper()).idle();
        // Closes every screen so the next test starts from the launcher.
        AppManager.getAppManager().AppExit(RuntimeEnvironment.getApplication());
        // Stopped only after the screens close.
        server.stop();
    }

    /** The launcher activity, permissions granted, past the splash. */
    protected Activity launch() {
        // A longer wait than a tap, since the splash must pass.
        return AppStart.waitAndFollow(AppStart.launch(), Duration.ofSeconds(4));
    }

    /** Logs in through the login screen and returns the screen it opens. */
    protected Activity login(String phone, String password) {
        Activity login = launch();
        type(login, R.id.et_account, phone);
        type(login, R.id.et_pwd, password);
        return tap(login, R.id.btn_login);
    }

    protected Activity open(Intent intent) {
        Activity activity = AppStart.start(intent);
        AppStart.settle(Duration.ofSeconds(2));
        return activity;
    }

    /**
     * Uses setText only: no key events are sent and no focus is needed.
     */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps the view and returns the screen shown afterwards (a new one if the tap opened one). */
    protected static Activity tap(Activity activity, int id) {
        return tap(activity, activity.findViewById(id));
    }

    protected static Activity tap(Activity activity, View view) {
        view.performClick();
        return AppStart.waitAndFollow(activity, Duration.ofSeconds(2));
    }

    protected static List<String> texts(Activity activity) {
        return AppStart.visibleTexts(activity.getWindow().getDecorView());
    }

    /** Posts the form to the stand-in's API, as another client would, and returns its answer. */
    protected String api(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
        // setDoOutput(true) makes HttpURLConnection send a POST.
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // An HTTP error status throws IOException here instead of returning the body.
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Restarts the stand-in on the same port from the seed with one line changed. */
    protected void reseed(String line, String changed) throws Exception {
        Path seed = Files.createTempFile("seed", ".properties");
        // Every occurrence of line is replaced. The seed file itself is left unchanged.
        Files.writeString(seed, Files.readString(Path.of("stubs/server/seed.properties")).replace(line, changed));
        // Stopped first so the port is free for the restart.
        server.stop();
        server = BackendServer.start(server.port(), seed.toString());
    }

    /** A session token of the user, from a login through the API on another device. */
    protected String token(String phone) throws Exception {
        // Keeps the word characters after "token":. With no match, the whole reply comes back
        // unchanged.
        return api("login", "phone=" + phone + "&password=123456&device_id=t").replaceAll(".*\"token\":\"(\\w+)\".*", "$1");
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
