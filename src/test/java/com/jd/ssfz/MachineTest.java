/*
 * Exercises the mining-machine market and the user's machine list: buying through a market row's
 * popup with either pay type, the server's refusals, daily draws, and how a draw affects paging.
 * row scrolls a list to a position and waits before fetching the row's view. buy and draw return
 * the toast each action ends with. main holds the main screen from the latest login, so home can
 * open further home entries from it.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.ssfz.start.AppStart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

public class MachineTest extends AppTest {
    private static final String PWD = "123456";
    /**
     * Assigned by market or by a direct login; home taps entries on it, so it must be set before
     * home is called.
     */
    private Activity main;

    private static View row(Activity activity, int list, int row) {
        RecyclerView rows = activity.findViewById(list);
        // A RecyclerView only has views for laid-out positions, so without the scroll
        // findViewByPosition could return null for an off-screen row. settle lets the layout run.
        rows.scrollToPosition(row);
        AppStart.settle(Duration.ofMillis(100));
        return rows.getLayoutManager().findViewByPosition(row);
    }

    private Activity market() {
        main = login("13800000001", PWD);
        // Home entry 0 is the market; entry 1, used as home(1), is the user's machines.
        return home(0);
    }

    private Activity home(int entry) {
        return tap(main, row(main, R.id.rv_main, entry));
    }

    /** Buys the row's machine through its popup: PCC when pcc, else the pay type the popup shows. */
    private static String buy(Activity market, int row, boolean pcc, String pwd) {
        row(market, R.id.rv_market, row).findViewById(R.id.tv_buy).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Without pcc the popup's preselected pay type is kept; with pcc the right-hand selector
        // is tapped first.
        if (pcc) {
            pop.findViewById(R.id.iv_market_right_select).performClick();
        }
        ((EditText) pop.findViewById(R.id.et_pwd)).setText(pwd);
        pop.findViewById(R.id.btn_tips_ensure).performClick();
        // Gives the purchase request two seconds to answer before the toast is read.
        AppStart.settle(Duration.ofSeconds(2));
        return toast();
    }

    private static String draw(Activity mine, int row) {
        tap(mine, row(mine, R.id.rv_health, row).findViewById(R.id.btn_draw));
        return toast();
    }

    @Test
    public void marketSellsMachinesChargingTheChosenPayType() {
        Activity market = market();
        assertEquals(List.of("高级矿机", "售价：2000.00", "周期：90天", "算力值：150G", "产币：28 THC/天", "PCC 2000", "限1台",
                "购买"), AppStart.visibleTexts(row(market, R.id.rv_market, 2)));
        assertEquals("购买成功", buy(market, 0, true, PWD));
        tap(market, R.id.ll_top_left);
        assertTrue(market.isFinishing());
        // Going back finishes the market, and the machine just bought shows in the list under home
        // entry 1.
        assertTrue(texts(home(1)).containsAll(List.of("5G", "入门矿机", "领取")));
        tap(main, row(main, R.id.rv_bottom, 1));
        ((SmartRefreshLayout) main.findViewById(R.id.srl_wallet)).autoRefresh();
        // Waits for the wallet's refresh so its balances reflect the PCC purchase.
        AppStart.settle(Duration.ofSeconds(3));
        assertTrue(AppStart.visibleTexts(main.findViewById(R.id.srl_wallet))
                .containsAll(List.of("900.0000 ≈ ¥900.00", "¥8360.00")));
    }

    @Test
    public void myMachinesShowPowerAndDrawOncePerDay() {
        Activity market = market();
        buy(market, 0, false, PWD);
        buy(market, 1, false, PWD);
        Activity mine = home(1);
        // 35G is the combined power of the two machines bought; the first-row machine alone shows
        // 5G in the test above.
        assertTrue(texts(mine).containsAll(List.of("35G", "标准矿机", "入门矿机")));
        assertEquals("领取成功，获得 6.0000 THC", draw(mine, 0));
        // After the draw the first row's button reads 已领取 while the second row still offers 领取, so
        // a draw marks only its own machine.
        assertEquals(List.of("标准矿机", "周期：60天", "已运行：1天", "已领取：6.0000", "未运行：59天", "已领取"),
                AppStart.visibleTexts(row(mine, R.id.rv_health, 0)));
        assertTrue(AppStart.visibleTexts(row(mine, R.id.rv_health, 1)).contains("领取"));
    }

    @Test
    public void serverRefusesWrongPasswordLowBalanceLimitAndSecondDrawADay() {
        Activity market = market();
        assertEquals("交易密码错误", buy(market, 2, true, "bad"));
        assertEquals("PCC余额不足", buy(market, 2, true, PWD));
        assertEquals("购买成功", buy(market, 2, false, PWD));
        assertEquals("该矿机限购1台", buy(market, 2, false, PWD));
        Activity stale = home(1); // opened before the draw: still offers 领取
        Activity mine = home(1);
        assertEquals("领取成功，获得 28.0000 THC", draw(mine, 0));
        // The stale screen still offers the draw, but the server refuses a second one on the same
        // day.
        assertEquals("今日已领取", draw(stale, 0));
        // Moves the server one day on so the machine can be drawn again: two days run, and 56.0000
        // = 2 × 28.
        server.passDays(1);
        mine = home(1);
        // one machine: a short page, so load-more is over
        assertFalse(((SmartRefreshLayout) mine.findViewById(R.id.srl_health)).autoLoadMore());
        draw(mine, 0);
        assertTrue(AppStart.visibleTexts(row(mine, R.id.rv_health, 0)).containsAll(List.of("已运行：2天", "已领取：56.0000", "已领取")));
    }

    @Test
    public void drawOnPageTwoReloadsPageOneAndLoadMoreGoesOn() throws Exception {
        // Raises machine 1's purchase limit in the seed so eleven can be bought. The API loop buys
        // them, giving 11 rows, one more than a page of ten.
        reseed("machine.1.limit=5", "machine.1.limit=11");
        String token = token("13800000001");
        for (int i = 0; i < 11; i++) api("machine/buy", "token=" + token + "&id=1&password=123456&pay_type=1");
        main = login("13800000001", PWD);
        Activity mine = home(1);
        SmartRefreshLayout srl = mine.findViewById(R.id.srl_health);
        RecyclerView rows = mine.findViewById(R.id.rv_health);
        assertTrue(srl.autoLoadMore());
        AppStart.settle(Duration.ofSeconds(3));
        // The load-more brought page two, so all eleven rows are present.
        assertEquals(11, rows.getAdapter().getItemCount());
        assertEquals("领取成功，获得 1.0000 THC", draw(mine, 10));
        // A draw on row 10, which came from page two, reloads page one only, leaving ten rows.
        // Load-more then fetches page two again, and row 10 now shows the draw.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(srl.autoLoadMore());
        AppStart.settle(Duration.ofSeconds(3));
        assertEquals(11, rows.getAdapter().getItemCount());
        assertTrue(AppStart.visibleTexts(row(mine, R.id.rv_health, 10)).contains("已领取"));
    }
}
