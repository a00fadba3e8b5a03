/*
 * Tests the trade tab: the price header and its color, and the buy-order list with paging, sorting
 * and search. It covers selling into an order through a popup that caps the quantity and computes
 * the total, the redirect to verification, and the closed-hours notice. The static helpers tab,
 * popView, pop, url and fetch are also used by MineTest. trade logs in and opens tab 2, keeping
 * main and page for the other helpers, and tab can tap views before the page's first answer to
 * test behaviour before data arrives.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jd.ssfz.adpter.MyFragmentAdapter;
import com.jd.ssfz.start.AppStart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.net.URL;
import java.time.Duration;

// a tall screen lays out every row
@Config(qualifiers = "h4000dp")
public class TradeTest extends AppTest {
    private Activity main;
    private View page;

    /** Opens tab i; the views named are tapped at once, before the page's first answer arrives. */
    static View tab(Activity main, int i, int... tapFirst) {
        ((RecyclerView) main.findViewById(R.id.rv_bottom)).getChildAt(i).performClick();
        // Takes the view of the adapter's fragment for position i, so lookups stay inside that
        // page and ignore the same ids on other pages.
        View page = ((MyFragmentAdapter) ((ViewPager) main.findViewById(R.id.view_page)).getAdapter()).getItem(i).getView();
        for (int id : tapFirst) {
            page.findViewById(id).performClick();
        }
        // The early taps happen before this wait, so they run while the page's requests are still
        // pending.
        AppStart.waitAndFollow(main, Duration.ofSeconds(2));
        return page;
    }

    static View popView(int id) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // An id of 0 asks for the popup's whole content view.
        return id == 0 ? popup : popup.findViewById(id);
    }

    static String pop() {
        // Visible texts joined with "|" let a test match several adjacent values in one contains
        // check.
        return String.join("|", AppStart.visibleTexts(popView(0)));
    }

    static String url(Activity web) {
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    static String fetch(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }

    private void trade(String phone, int... tapFirst) {
        main = login(phone, "123456");
        page = tab(main, 2, tapFirst);
    }

    /** The popups shown over the screen that hold the text. */
    private long popups(String text) {
        ShadowWindowManagerImpl windows = Shadow.extract(main.getWindowManager());
        // Counts every window view whose text contains the string, so a notice shown twice counts
        // 2.
        return windows.getViews().stream().filter(v -> String.join("|", AppStart.visibleTexts(v)).contains(text)).count();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private int color() {
        return ((TextView) page.findViewById(R.id.tv_displace_add)).getCurrentTextColor();
    }

    private RecyclerView rows() {
        return page.findViewById(R.id.rv_displace);
    }

    private String row(int i) {
        return String.join("|", AppStart.visibleTexts(rows().getChildAt(i)));
    }

    private void sell(int i) {
        tap(main, rows().getChildAt(i).findViewById(R.id.btn_sell));
    }

    private Activity click(int id) {
        return tap(main, page.findViewById(id));
    }

    private void reload(boolean more) {
        SmartRefreshLayout srl = page.findViewById(R.id.srl_displace);
        // Fails at once if the refresh or load-more did not start, rather than waiting on nothing.
        assertTrue(more ? srl.autoLoadMore() : srl.autoRefresh());
        AppStart.settle(Duration.ofSeconds(3));
    }

    @Test
    public void tradeTabShowsMarketAndSellsToABuyOrder() throws Exception {
        // release tapped before the first answer opens nothing yet
        trade("13800000001", R.id.tv_displace_release);
        assertEquals("¥ 2.00", text(R.id.tv_displace_today_price));
        assertEquals("+11.11%", text(R.id.tv_displace_add));
        assertEquals(main.getColor(R.color.color_red), color());
        assertEquals("0", text(R.id.tv_displace_today_number));
        assertEquals(10, rows().getAdapter().getItemCount());
        // The first row lists buyer, quantity, total (70 × 2.00 = 140.00), limit, unit price and
        // the sell button.
        assertEquals("李四|数量 70|总额 140.00|限额 35|单价|2.00|出售", row(0));
        sell(0);
        assertTrue(pop(), pop().contains("李四|单价 2.00|求购数量 70|限制 35"));
        ((EditText) popView(R.id.et_number)).setText("20");
        // The total follows the typed quantity: 20 × 2.00 = 40.0000.
        assertEquals("40.0000", ((TextView) popView(R.id.tv_price)).getText().toString());
        Activity web = tap(main, popView(R.id.btn_tips_ensure));
        // The confirm opens a web page whose query carries the amount, the order id and the
        // seller's phone.
        assertTrue(url(web), url(web).matches(".*/page/sell\\?token=.*&amount=20&id=12&phone=13800000001"));
        // Fetching that URL carries out the sale. After a refresh the day's volume is 20, the
        // total 40.00, and the order's 70 falls to 50.
        assertTrue(fetch(url(web)).contains("出售成功"));
        reload(false);
        assertEquals("20", text(R.id.tv_displace_today_number));
        assertEquals("40.00", text(R.id.tv_displace_total_price));
        assertTrue(row(0), row(0).contains("数量 50"));
        assertTrue(url(click(R.id.tv_displace_release)).contains("/page/buy?"));
        assertTrue(url(click(R.id.ll_top_right)).contains("/page/orders?"));
    }

    @Test
    public void unverifiedSellerIsSentToVerification() {
        server.set("prev_price", "2.50");
        trade("13800000003");
        // With the previous price at 2.50, (2.00 − 2.50) / 2.50 = −20.00%, shown in green; the
        // rise in the other test shows red.
        assertEquals("-20.00%", text(R.id.tv_displace_add));
        assertEquals(main.getColor(R.color.color_green), color());
        sell(0);
        assertTrue(pop(), pop().contains("您还未完成实名认证"));
        assertTrue(url(tap(main, popView(R.id.btn_tips_ensure))).contains("/page/auth?"));
    }

    @Test
    public void closedTradingShowsTheNotice() {
        server.set("is_time", "0");
        // a re-sort before the first answer: the second answer's notice replaces the first one's
        trade("13800000001", R.id.iv_number_up);
        assertTrue(pop(), pop().contains("交易时间：每日 9:00-21:00"));
        // Only one closed-hours notice may remain on screen.
        assertEquals(1, popups("交易时间"));
        popView(R.id.btn_tips_ensure).performClick();
        // Confirming removes the notice's window entirely.
        assertEquals(0, popups("交易时间"));
        sell(0);
        assertTrue(pop(), pop().contains("交易时间"));
        popView(R.id.btn_tips_ensure).performClick();
        // While trading is closed, release opens nothing: tap returns the main screen and the
        // notice shows again.
        assertEquals(main, click(R.id.tv_displace_release));
        assertTrue(pop(), pop().contains("交易时间"));
    }

    @Test
    public void listPagesToTheEndSortsAndSearches() {
        trade("13800000001");
        reload(true);
        // Load-more brings the second page for 12 orders in all, and a further load-more then does
        // not start.
        assertEquals(12, rows().getAdapter().getItemCount());
        assertTrue(row(11), row(11).startsWith("张三|数量 100|"));
        assertFalse(((SmartRefreshLayout) page.findViewById(R.id.srl_displace)).autoLoadMore());
        click(R.id.iv_number_up);
        assertTrue(row(0), row(0).startsWith("张三|数量 10|"));
        click(R.id.iv_number_down);
        assertTrue(row(0), row(0).startsWith("张三|数量 300|"));
        click(R.id.iv_time_up);
        assertTrue(row(0), row(0).startsWith("张三|数量 100|"));
        click(R.id.iv_time_down);
        assertTrue(row(0), row(0).startsWith("李四|数量 70|"));
        ((EditText) page.findViewById(R.id.et_displace_search)).setText("李四");
        click(R.id.btn_displace_search);
        // Searching by name narrows the list to that user's six orders, and a later sort keeps the
        // filter.
        assertEquals(6, rows().getAdapter().getItemCount());
        click(R.id.iv_number_up);
        assertEquals(6, rows().getAdapter().getItemCount());
        assertTrue(row(0), row(0).startsWith("李四|数量 25|"));
    }

    @Test
    public void sellPopupCapsQuantityAtTheOrderAndTotalsAtThePrice() throws Exception {
        // Rewrites the seeded price so the popup's unit price becomes 2.50.
        reseed("price=2.00", "price=2.50");
        trade("13800000001");
        sell(0);
        assertTrue(pop(), pop().contains("单价 2.50"));
        EditText number = (EditText) popView(R.id.et_number);
        number.setText("71");
        assertEquals("不能超过求购数量", toast());
        // Typing 71 exceeds the order's 70, so the last digit is dropped, leaving 7 and a total of
        // 7 × 2.50 = 17.5000.
        assertEquals("7", number.getText().toString());
        assertEquals("17.5000", ((TextView) popView(R.id.tv_price)).getText().toString());
        popView(R.id.tv_all_sell).performClick();
        // Sell-all fills in the order's whole 70, giving 70 × 2.50 = 175.0000.
        assertEquals("70", number.getText().toString());
        assertEquals("175.0000", ((TextView) popView(R.id.tv_price)).getText().toString());
    }
}
