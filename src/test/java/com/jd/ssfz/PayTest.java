/*
 * Tests the pay screen opened for user 2. It covers the checks on amount and trade password, and
 * that a second tap right after a successful payment sends nothing more. It also checks that the
 * payment appears once in the records, and the server's refusals. The fields after each attempt
 * tell the outcomes apart: success clears the password but keeps the amount, and a refusal keeps
 * both.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.jd.ssfz.activity.CollectionRecordActivity;
import com.jd.ssfz.activity.PayActivity;

import org.junit.Test;

import java.util.List;

public class PayTest extends AppTest {

    @Test
    public void payNeedsAmountAndPasswordMovesTheAmountOnceAndListsItInRecords() {
        Activity pay = pay("13800000001");
        assertTrue(texts(pay).containsAll(List.of("付款", "付款记录", "李四")));
        tap(pay, R.id.btn_pay);
        // With both fields empty, the amount is checked first, then the trade password.
        assertEquals("请输入转账数量", toast());
        type(pay, R.id.et_pay_number, "5");
        tap(pay, R.id.btn_pay);
        assertEquals("请输入交易密码", toast());
        type(pay, R.id.et_pay_pwd, "123456");
        pay.findViewById(R.id.btn_pay).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncer re-enable: a second tap at once
        tap(pay, R.id.btn_pay);
        // The cleared password shows the first payment went through; the amount is left as typed.
        assertEquals("", text(pay, R.id.et_pay_pwd));
        assertEquals("5", text(pay, R.id.et_pay_number));
        Activity records = tap(pay, R.id.tv_top_right);
        assertEquals(CollectionRecordActivity.class, records.getClass());
        assertTrue(texts(records).containsAll(List.of("付款记录", "李四", "-5.0000")));
        // Only one record for the payee, so the immediate second tap paid nothing.
        assertEquals(1, texts(records).stream().filter("李四"::equals).count());
    }

    @Test
    public void serverRefusesAWrongTradePasswordAndALowBalance() throws Exception {
        Activity pay = pay("13800000003");
        type(pay, R.id.et_pay_number, "5");
        type(pay, R.id.et_pay_pwd, "bad");
        tap(pay, R.id.btn_pay);
        assertEquals("交易密码错误", toast());
        Thread.sleep(1000); // past the double-tap guard, which reads the real clock
        type(pay, R.id.et_pay_number, "51");
        type(pay, R.id.et_pay_pwd, "123456");
        tap(pay, R.id.btn_pay);
        // 51 is more than this user's balance, and the refusal leaves the typed password in place.
        assertEquals("THC余额不足", toast());
        assertEquals("123456", text(pay, R.id.et_pay_pwd));
    }

    private Activity pay(String phone) {
        Activity main = login(phone, "123456");
        // The userid extra picks the payee for this screen.
        return open(new Intent(main, PayActivity.class).putExtra("userid", "2"));
    }

    private static String text(Activity a, int id) {
        return ((EditText) a.findViewById(id)).getText().toString();
    }
}
