package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.ssfz.activity.WebActivity;
import com.jd.ssfz.mvp.base.BaseUrl;
import com.jd.ssfz.start.AppStart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;
import java.util.List;

public class WalletTest extends AppTest {

    private static void refresh(Activity activity, int id) {
        ((SmartRefreshLayout) activity.findViewById(id)).autoRefresh();
        AppStart.settle(Duration.ofSeconds(3));
    }

    private static void assertCardBackgrounds(Activity main) {
        RecyclerView cards = main.findViewById(R.id.rv_wallet);
        int[] bg = {R.mipmap.ic_wallet_bg_one, R.mipmap.ic_wallet_bg_two};
        for (int i = 0; i < 2; i++) {
            assertSame(main.getDrawable(bg[i]).getConstantState(),
                    cards.getChildAt(i).findViewById(R.id.ll_bg).getBackground().getConstantState());
        }
    }

    @Test
    public void walletShowsServerFiguresActionsNotOpenLinkOpensWebPullReloads() {
        Activity main = login("13800000001", "123456");
        tap(main, ((RecyclerView) main.findViewById(R.id.rv_bottom)).getChildAt(1));
        assertTrue(AppStart.visibleTexts(main.findViewById(R.id.srl_wallet)).containsAll(List.of("THC",
                "1000.0000 ≈ ¥2000.00", "PCC", "1000.0000 ≈ ¥1000.00", "余额", "¥8360.00", "冻结", "¥1640.00")));
        assertCardBackgrounds(main);
        for (int id : new int[]{R.id.tv_hz, R.id.tv_dh, R.id.tv_cb, R.id.tv_tb, R.id.tv_recharge, R.id.tv_withdraw}) {
            main.findViewById(id).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(pop.isShowing() && AppStart.visibleTexts(pop.getContentView()).contains("该功能暂未开放，敬请期待"));
            pop.dismiss();
        }
        server.set("price", "3.00");
        refresh(main, R.id.srl_wallet);
        assertTrue(texts(main).contains("1000.0000 ≈ ¥3000.00"));
        assertCardBackgrounds(main);
        Activity web = tap(main, ((RecyclerView) main.findViewById(R.id.rv_wallet_top)).getChildAt(1));
        assertEquals(WebActivity.class, web.getClass());
        assertTrue(shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl().contains("/page/income?token="));
    }

    @Test
    public void webPageLoadsItsUrlAndPullReloads() {
        Activity login = launch();
        String url = BaseUrl.HOST + "page/register?invite=100001";
        WebActivity.start(login, url);
        Activity web = AppStart.waitAndFollow(login, Duration.ofSeconds(1));
        ShadowWebView view = shadowOf((WebView) web.findViewById(R.id.web_view));
        assertEquals(url, view.getLastLoadedUrl());
        refresh(web, R.id.srl_refresh);
        assertEquals(1, view.getReloadInvocations());
    }
}
