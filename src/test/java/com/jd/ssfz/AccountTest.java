package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jd.ssfz.activity.LoginActivity;
import com.jd.ssfz.activity.MainActivity;

import org.junit.Test;

public class AccountTest extends AppTest {
    private static final String NEW = "13900000009", OLD = "13800000002";

    @Test
    public void registerRefusesBadInputThenCreatesAccountThatLogsIn() {
        // Starts at the login screen and opens registration from its link.
        Activity r = tap(launch(), R.id.tv_login_register);
        assertEquals("请输入手机号码", say(r, R.id.btn_register));
        type(r, R.id.et_register_phone, NEW);
        assertEquals("请输入验证码", say(r, R.id.btn_register));
        // Sending a code needs only the phone number; the test reads the real code back from the
        // server with codeFor.
        assertEquals("验证码已发送", say(r, R.id.tv_register_send));
        fill(r, new int[]{R.id.et_register_code, R.id.et_register_pwd, R.id.et_register_confirm_pwd,
                R.id.et_register_invite}, "wrong", "654321", "654320", "100001");
        assertEquals("两次密码不一致", say(r, R.id.btn_register));
        type(r, R.id.et_register_confirm_pwd, "654321");
        assertEquals("验证码错误", say(r, R.id.btn_register));
        type(r, R.id.et_register_code, server.codeFor(NEW));
        assertEquals("注册成功", say(r, R.id.btn_register));
        // A successful registration closes the screen.
        assertTrue(r.isFinishing());
        assertEquals(MainActivity.class, login(NEW, "654321").getClass());
    }

    @Test
    public void forgotPasswordReplacesTheOldOne() {
        Activity f = tap(launch(), R.id.tv_login_forget_pwd);
        type(f, R.id.et_forget_phone, OLD);
        assertEquals("验证码已发送", say(f, R.id.tv_pleaser));
        fill(f, new int[]{R.id.et_forget_code, R.id.et_forget_pwd, R.id.et_forget_confirm_pwd},
                server.codeFor(OLD), "abcdef", "abcdef");
        assertEquals("密码修改成功", say(f, R.id.btn_forget));
        assertTrue(f.isFinishing());
        // The old password no longer works, so the login screen stays shown.
        assertEquals(LoginActivity.class, login(OLD, "123456").getClass());
        assertEquals(MainActivity.class, login(OLD, "abcdef").getClass());
    }

    private static String say(Activity activity, int id) {
        tap(activity, id);
        return toast();
    }

    private static void fill(Activity activity, int[] ids, String... texts) {
        // texts needs at least as many entries as ids.
        for (int i = 0; i < ids.length; i++) {
            type(activity, ids[i], texts[i]);
        }
    }
}
