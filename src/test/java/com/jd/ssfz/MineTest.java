/*
 * Checks the mine tab: the user header and balances, where each header entry, menu row and
 * shortcut leads, refresh after a payment, and logout. It also checks the real-name form's
 * validation, image uploads and locked states. mine logs in and opens tab 3 through TradeTest.tab,
 * keeping main and the tab's view in fields that row, text, v and opens read. opens reduces each
 * started intent to a short name, so a whole run of taps can be compared as one string.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.ssfz.activity.LoginActivity;
import com.jd.ssfz.activity.RealNameActivity;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.mvp.base.SpMsg;
import com.jd.ssfz.start.AppStart;
import com.jd.ssfz.util.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The 4000dp height keeps every row of the mine list laid out, so getChildAt can reach all ten.
 */
@Config(qualifiers = "h4000dp")
public class MineTest extends AppTest {
    private Activity main;
    private View page;

    private void mine(String phone, int... tapFirst) {
        main = login(phone, "123456");
        page = TradeTest.tab(main, 3, tapFirst);
    }

    private View row(int i) {
        // getChildAt counts laid-out children; it matches list positions only because the tall
        // screen lays out the whole list from the top.
        return ((RecyclerView) page.findViewById(R.id.rv_me)).getChildAt(i);
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Taps the view; the page name of the web page it opens, else the screen's class name. */
    private String opens(View... views) {
        StringBuilder b = new StringBuilder();
        for (View v : views) {
            v.performClick();
            // Idles the main looper so the click's startActivity has run before the intent is
            // read. Every view tapped must start an activity, or i is null below.
            shadowOf(Looper.getMainLooper()).idle();
            Intent i = shadowOf(main).getNextStartedActivity();
            String url = i.getStringExtra(SpMsg.URL);
            // A web page carries a URL extra, so ".../page/thc?token=..." becomes "thc". A native
            // screen gives its simple class name, for example "RealNameActivity".
            b.append(url == null ? i.getComponent().getClassName().replaceAll(".*\\.", "") : url.replaceAll(".*/page/(\\w+)\\?token=.*", "$1")).append(' ');
        }
        return b.toString().trim();
    }

    private View v(int id) {
        return page.findViewById(id);
    }

    @Test
    public void mineTabShowsUserAndOpensItsPages() throws Exception {
        // a shortcut tapped before the menu has arrived opens nothing
        mine("13800000001", R.id.tv_mint_ten);
        assertEquals("张三", text(R.id.tv_mine_name));
        assertEquals("手机号码：13800000001", text(R.id.tv_mine_phone));
        assertEquals("1000.0000 1000.0000 0", text(R.id.tv_mine_thc) + " " + text(R.id.tv_mine_pcc) + " " + text(R.id.tv_mine_car));
        assertEquals("资产明细|>", String.join("|", AppStart.visibleTexts(row(0))));
        // The balance entries, the info entry and the guide icon each open a web page.
        assertEquals("thc pcc cardnum info guide", opens(v(R.id.ll_mine_thc), v(R.id.ll_mine_pcc), v(R.id.ll_mine_car),
                v(R.id.ll_mine_info), v(R.id.iv_mine_newGuide)));
        // Rows 1, 3, 4 and 7 open native screens and the other rows web pages, while the ten
        // shortcuts below all open web pages.
        assertEquals("assets RealNameActivity orders MyTeamActivity IncomeActivity records help ShareActivity notice about",
                opens(row(0), row(1), row(2), row(3), row(4), row(5), row(6), row(7), row(8), row(9)));
        assertEquals("assets auth orders team income records help invite notice about",
                opens(v(R.id.tv_mint_one), v(R.id.tv_mint_two), v(R.id.tv_mint_three), v(R.id.tv_mint_four), v(R.id.tv_mint_five),
                        v(R.id.tv_mint_six), v(R.id.tv_mint_seven), v(R.id.tv_mint_eight), v(R.id.tv_mint_nine), v(R.id.tv_mint_ten)));
        // Pays 5 to user 2 over HTTP with the stored token. The pull-to-refresh must then show the
        // balance dropped from 1000.0000 to 995.0000.
        TradeTest.fetch(BaseUrl.SUB_PAY_URL + "?userid=2&money=5&password=123456&token=" + SPUtils.get(SpMsg.TOKEN, ""));
        ((SmartRefreshLayout) v(R.id.srl_mine)).autoRefresh();
        AppStart.settle(Duration.ofSeconds(3));
        assertEquals("995.0000", text(R.id.tv_mine_thc));
        assertEquals(LoginActivity.class, tap(main, v(R.id.btn_login_out)).getClass());
    }

    private void pick(Activity real, int slot, File file) {
        real.findViewById(slot).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(real).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        shadowOf(real).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        AppStart.settle(Duration.ofSeconds(2));
    }

    private void submit(Activity real, String toast) {
        real.findViewById(R.id.btn_real_name).performClick();
        AppStart.settle(Duration.ofSeconds(2));
        assertEquals(toast, toast());
    }

    @Test
    public void realNameUploadsImagesAndSubmitsForReview() throws Exception {
        mine("13800000003");
        Activity real = tap(main, row(1));
        assertEquals(RealNameActivity.class, real.getClass());
        // The field starts editable for a user who has not yet submitted.
        assertTrue(real.findViewById(R.id.et_idNum).isEnabled());
        // Each submit reports the first missing input, in the order id number, real name, images.
        submit(real, "请输入身份证号码");
        type(real, R.id.et_idNum, "110101199505055678");
        submit(real, "请输入真实名字");
        type(real, R.id.et_real_name, "赵六");
        submit(real, "请上传图片");
        File big = new File(real.getCacheDir(), "big.jpg");
        // 4 << 20 bytes is 4 MiB of zeros, over the 3M limit, so the pick is refused with a toast.
        Files.write(big.toPath(), new byte[4 << 20]);
        pick(real, R.id.iv_id_paper, big);
        assertEquals("图片大小不能超过3M", toast());
        File png = new File(real.getCacheDir(), "id.png");
        // A real image fetched from the server, so each of the three slots can decode it into a
        // drawable.
        Files.write(png.toPath(), new URL(BaseUrl.HOST + "img/id.png").openStream().readAllBytes());
        for (int slot : new int[]{R.id.iv_id_zm, R.id.iv_id_fm, R.id.iv_id_paper}) {
            pick(real, slot, png);
            assertNotNull(((ImageView) real.findViewById(slot)).getDrawable());
        }
        // After a successful submit the button shows the review state and the inputs are disabled.
        submit(real, "提交成功，请等待审核");
        assertEquals("审核中", ((TextView) real.findViewById(R.id.btn_real_name)).getText().toString());
        assertFalse(real.findViewById(R.id.et_idNum).isEnabled());
        assertFalse(real.findViewById(R.id.iv_id_paper).isEnabled());
    }

    @Test
    public void blockedUserSeesTheNoticeOnALockedForm() {
        mine("13800000004");
        Activity real = tap(main, row(1));
        // The popup's text doubles as the failure message, so a mismatch shows what was displayed.
        assertTrue(TradeTest.pop(), TradeTest.pop().contains("因违规操作，您的账号已被屏蔽交易"));
        // This user's form is already filled in and locked: the stored name shows and cannot be
        // edited.
        assertEquals("通过", ((TextView) real.findViewById(R.id.btn_real_name)).getText().toString());
        assertEquals("王五", ((TextView) real.findViewById(R.id.et_real_name)).getText().toString());
        assertFalse(real.findViewById(R.id.et_real_name).isEnabled());
    }
}
