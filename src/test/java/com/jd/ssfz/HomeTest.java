/*
 * Drives the home screen after login. It checks that tapping each bottom tab shows that tab's page
 * and highlights only that tab, and that a position extra on a fresh main screen preselects the
 * trade tab. It checks that back needs two presses to exit, and that the home list's two entries
 * open the market and my-machines screens. assertSelected ties a tab index to a page class through
 * PAGES, and to the one tab label drawn in white.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jd.ssfz.activity.HealthMarketActivity;
import com.jd.ssfz.activity.MainActivity;
import com.jd.ssfz.activity.MyHealthActivity;
import com.jd.ssfz.fragment.DisplaceFragment;
import com.jd.ssfz.fragment.MainFragment;
import com.jd.ssfz.fragment.MineFragment;
import com.jd.ssfz.fragment.WalletFragment;
import com.jd.ssfz.start.AppStart;

import org.junit.Test;

import java.util.List;

public class HomeTest extends AppTest {
    /**
     * Indexed by tab position: for tab 2, the pager's current fragment must be a DisplaceFragment.
     */
    private static final List<Class<?>> PAGES =
            List.of(MainFragment.class, WalletFragment.class, DisplaceFragment.class, MineFragment.class);

    /** The tab is the one highlighted and its page the one shown. */
    private static void assertSelected(Activity main, int tab) {
        ViewPager pager = main.findViewById(R.id.view_page);
        // Compares the class of the fragment the adapter gives for the pager's current position,
        // so a tab that highlights but leaves the pager elsewhere fails here.
        assertEquals(PAGES.get(tab), ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getClass());
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        for (int i = 0; i < 4; i++) {
            TextView text = bar.getChildAt(i).findViewById(R.id.tv_tab);
            // Each of the four labels must be white exactly when it is the chosen tab. With tab 1,
            // a white tab 0 fails, and so does a tab 1 in any other color.
            assertEquals(i == tab, text.getCurrentTextColor() == main.getColor(R.color.white));
        }
    }

    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSelectTheirPagesPositionOpensTradeBackTwiceExits() {
        Activity main = login("13800000001", "123456");
        RecyclerView bar = main.findViewById(R.id.rv_bottom);
        assertEquals(List.of("首页", "钱包", "交易", "我的"), AppStart.visibleTexts(bar));
        // The order 1, 3, 2, 0 leaves the starting tab first and ends back on it, so every tab is
        // selected coming from a different one.
        for (int tab : new int[]{1, 3, 2, 0}) {
            tap(main, bar.getChildAt(tab));
            assertSelected(main, tab);
        }
        Activity trade = open(new Intent(main, MainActivity.class).putExtra("position", 2));
        assertSelected(trade, 2);
        // The first back only shows the toast and keeps the screen open; the second finishes it
        // and the earlier main screen with it.
        back(trade);
        assertEquals("再按一次退出程序", toast());
        assertFalse(trade.isFinishing());
        back(trade);
        assertTrue(trade.isFinishing() && main.isFinishing());
    }

    @Test
    public void homeEntriesFromServerOpenMarketAndMyMachines() {
        Activity main = login("13800000001", "123456");
        RecyclerView entries = main.findViewById(R.id.rv_main);
        assertEquals(List.of("矿机商城", "我的矿机"), AppStart.visibleTexts(entries));
        // tap returns the screen shown after the tap, so its class tells which screen the entry
        // opened.
        assertEquals(HealthMarketActivity.class, tap(main, entries.getChildAt(0)).getClass());
        assertEquals(MyHealthActivity.class, tap(main, entries.getChildAt(1)).getClass());
    }
}
