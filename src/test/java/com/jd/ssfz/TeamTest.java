/*
 * Covers the team, share and income screens reached from the mine tab's rows 3, 7 and 4. New
 * members are registered through the API with the share code, and the lists then page ten at a
 * time through load-more. more returns whether load-more started and waits for its answer, so
 * false means an earlier page was already short.
 */
package com.jd.ssfz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.ssfz.activity.IncomeActivity;
import com.jd.ssfz.activity.MyTeamActivity;
import com.jd.ssfz.activity.ShareActivity;
import com.jd.ssfz.start.AppStart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

@Config(qualifiers = "h2000dp") // tall enough to lay out every row of a page
public class TeamTest extends AppTest {

    @Test
    public void teamShowsOwnFiguresAndMembersAndAMemberOpensHisTeam() {
        Activity team = row(mine(), 3);
        assertEquals(MyTeamActivity.class, team.getClass());
        assertTrue(texts(team).containsAll(List.of("我的团队", "张三", "13800000001", "V1", "0G", "3", "2",
                "李四(已实名)", "王五(已实名)")));
        // Tapping the first member opens a screen listing that member's own subordinates.
        Activity sub = tap(team, list(team, R.id.rv_team).getChildAt(0));
        assertTrue(texts(sub).containsAll(List.of("我的下级", "李四", "13800000002", "用户0003(未实名)")));
    }

    @Test
    public void shareCodeGivenAtRegistrationPutsNewUsersInTheTeamTenAPage() throws Exception {
        Activity main = mine();
        Activity share = row(main, 7);
        assertEquals(ShareActivity.class, share.getClass());
        // The share link holds the test server's port and the user's invite code.
        assertTrue(texts(share).containsAll(List.of("100001", "http://127.0.0.1:" + server.port() + "/page/register?invite=100001")));
        for (int i = 1; i <= 9; i++) {
            String phone = "1390000000" + i;
            api("send_code", "phone=" + phone);
            // Each phone gets a code from send_code and registers with it, using invite code
            // 100001 so it joins this user's team.
            api("register", "phone=" + phone + "&password=654321&invite_code=100001&code=" + server.codeFor(phone));
        }
        share.finish();
        Activity team = row(main, 3);
        assertTrue(texts(team).containsAll(List.of("12", "11", "用户0008(未实名)")));
        // Only the first ten members are loaded until load-more brings the next page, which holds
        // 用户0009.
        assertEquals(10, list(team, R.id.rv_team).getAdapter().getItemCount());
        assertTrue(more(team, R.id.srl_team));
        assertTrue(texts(team).contains("用户0009(未实名)"));
    }

    @Test
    public void memberOpenedAfterTwoPagesLeavesLoadMoreOnPageThree() throws Exception {
        // Eighteen more registrations give the team enough members to need more than two pages.
        for (int i = 10; i < 28; i++) {
            String phone = "139000001" + i;
            api("send_code", "phone=" + phone);
            api("register", "phone=" + phone + "&password=654321&invite_code=100001&code=" + server.codeFor(phone));
        }
        Activity team = row(mine(), 3);
        RecyclerView rv = list(team, R.id.rv_team);
        assertTrue(more(team, R.id.srl_team));
        assertEquals(20, rv.getAdapter().getItemCount());
        // Opening and closing a member's screen must not reset paging: load-more still starts, and
        // the list keeps its 20 rows instead of dropping back to page one.
        tap(team, rv.getChildAt(0)).finish();
        assertTrue(more(team, R.id.srl_team));
        assertEquals(20, rv.getAdapter().getItemCount());
    }

    @Test
    public void incomeShowsTenAPageThenTheShortPageEndsLoadMoreAndRefreshReloads() throws Exception {
        String token = token("13800000002");
        // 5 received + the seed's 6 buy orders: 11 records
        for (int i = 1; i <= 5; i++) api("pay/submit", "token=" + token + "&userid=1&password=123456&money=" + i);
        Activity income = row(mine(), 4);
        assertEquals(IncomeActivity.class, income.getClass());
        assertTrue(texts(income).containsAll(List.of("收益明细", "收款自 李四", "+5.0000 THC")));
        RecyclerView rv = list(income, R.id.rv_income);
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(more(income, R.id.srl_income));
        // Eleven records make a second page of one; being short, it stops any further load-more
        // from starting.
        assertEquals(11, rv.getAdapter().getItemCount());
        assertFalse(more(income, R.id.srl_income));
        api("pay/submit", "token=" + token + "&userid=1&password=123456&money=6");
        ((SmartRefreshLayout) income.findViewById(R.id.srl_income)).autoRefresh();
        AppStart.settle(Duration.ofSeconds(3));
        // A refresh reloads from page one, back to ten rows, with the newest payment among them.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(texts(income).contains("+6.0000 THC"));
    }

    private Activity mine() {
        Activity main = login("13800000001", "123456");
        return tap(main, list(main, R.id.rv_bottom).getChildAt(3));
    }

    private static Activity row(Activity main, int i) {
        return tap(main, list(main, R.id.rv_me).getChildAt(i));
    }

    private static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    private static boolean more(Activity a, int id) {
        // The flag is read before waiting, so it reports whether load-more began, not whether rows
        // arrived.
        boolean started = ((SmartRefreshLayout) a.findViewById(id)).autoLoadMore();
        AppStart.settle(Duration.ofSeconds(3));
        return started;
    }
}
