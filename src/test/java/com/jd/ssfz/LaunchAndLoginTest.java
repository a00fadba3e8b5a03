package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jd.ssfz.activity.LoginActivity;
import com.jd.ssfz.activity.MainActivity;

import org.junit.Test;

public class LaunchAndLoginTest extends AppTest {

    @Test
    public void launchWithoutTokenOpensLoginAndLoginOpensMain() {
        Activity login = launch();
        assertEquals(LoginActivity.class, login.getClass());

        Activity main = login("13800000001", "123456");
        assertEquals(MainActivity.class, main.getClass());
        System.out.println(texts(main));
    }

    @Test
    public void wrongPasswordToastsServersReason() {
        Activity login = login("13800000001", "bad");
        assertEquals(LoginActivity.class, login.getClass());
        assertTrue(toast(), toast().contains("密码"));
    }
}
