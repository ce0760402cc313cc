/*
 * Drives the home and invest tabs of MainActivity against the test server's seeded projects.
 * Helpers switch tabs and read project names from either a ListView or a laid-out RecyclerView.
 * assertOpensProject checks the extras of the started ProjectDetailActivity against the server's
 * own project record. Tests that change shared server state, such as a project's financed amount
 * or the rules pageSize, do it under the server lock or through its fields, and restore the old
 * values in finally so later tests see the seed again.
 */
package cn.evvibex.tdztproject.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.activities.*;
import cn.evvibex.tdztproject.app.fragments.*;
import cn.evvibex.tdztproject.server.Project;
import cn.evvibex.tdztproject.server.User;

import static cn.evvibex.tdztproject.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (banner, recommended projects, new-user packet) and the invest tab (project list, type filter). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {

    /**
     * The click makes MainActivity show the fragment, so it can then be found by its tag.
     */
    private static View tab(MainActivity main, int tabId, String tag) {
        click(main, tabId);
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /**
     * A ListView is read through its adapter, one fresh row per position; any other ViewGroup is
     * measured and laid out at 480×4000 first so it creates its child rows, and only the children
     * that fit are read.
     */
    private static List<String> names(ViewGroup list) {
        List<String> names = new ArrayList<String>();
        if (list instanceof ListView) {
            for (int i = 0; i < ((ListView) list).getAdapter().getCount(); i++) {
                names.add(text(((ListView) list).getAdapter().getView(i, null, list), R.id.projectName));
            }
            return names;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.projectName));
        }
        return names;
    }

    /**
     * The year text is passed in because the intent carries it already formatted, while the other
     * extras are compared with the server's project fields.
     */
    private static void assertOpensProject(MainActivity main, long id, int timeStatus, String year) {
        Intent intent = started(main, ProjectDetailActivity.class);
        Project p = server().project(id);
        assertEquals(String.valueOf(id), intent.getStringExtra("id"));
        assertEquals(timeStatus, intent.getIntExtra("timeStatus", 0));
        assertEquals(p.financingStart.intValue(), intent.getIntExtra("fFinancingStart", 0));
        assertEquals(p.financed.doubleValue(), intent.getDoubleExtra("fAlreadyFinancingAmount", -1), 0);
        assertEquals(p.financingAmount.doubleValue(), intent.getDoubleExtra("fFinancingAmount", -1), 0);
        assertEquals(p.name, intent.getStringExtra("fName"));
        assertEquals(p.type, intent.getIntExtra("fType", 0));
        assertEquals(p.no, intent.getStringExtra("fNo"));
        assertEquals(year, intent.getStringExtra("fYear"));
    }

    @Test
    public void homeRetriesThenShowsAndOpensProjectsAndBannersAndRefreshes() {
        server(); // started before the first request, also when this test runs alone
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the home tab shows its retry layout instead of requesting.
        shadowOf(cm).setActiveNetworkInfo(null);
        ShadowInstrumentation.getInstrumentation().setInTouchMode(true); // as a phone starts
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, R.id.tab_index, IndexFragment.FRAGMENT_TAG);
        ListView newest = (ListView) home.findViewById(R.id.newProjectListView);
        ListView waiting = (ListView) home.findViewById(R.id.waitingProjectListView);
        ViewPager banner = (ViewPager) home.findViewById(R.id.bannerPager);
        View error = home.findViewById(R.id.errorLayout);
        assertTrue(shows(error, "网络不给力，点击重新加载"));
        // Once the network is connected, clicking the error layout retries, and the wait needs
        // both the project list and the banner adapter because they arrive in separate replies.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        error.performClick();
        waitFor(() -> newest.getAdapter().getCount() > 0 && banner.getAdapter() != null);
        assertEquals(View.GONE, error.getVisibility());
        // Idling one second lets any scroll that loading triggers finish before the position is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int scrollY = home.findViewById(R.id.mIndexScroll).getScrollY();
        assertTrue("the page opens with the banner in view, scrollY " + scrollY, scrollY < banner.getHeight());

        // The newest list is ordered from newest to oldest, and the single waiting project goes to
        // the second list with its tag shown.
        assertEquals(Arrays.asList("期期满盈C002", "期期满盈C001", "月月聚财B001", "日日增利A001"), names(newest));
        assertEquals(Arrays.asList("日日增利A002"), names(waiting));
        assertEquals(View.VISIBLE, home.findViewById(R.id.waitingProjectTag).getVisibility());
        // Position 3 is 日日增利A001, project 1, whose rate range, term and amount in 万 are checked on
        // the row.
        View row = newest.getAdapter().getView(3, null, newest);
        assertEquals("6.5%~7.5%", text(row, R.id.BaseInterest));
        assertEquals("30天", text(row, R.id.projectTime));
        assertEquals("￥50.0万", text(row, R.id.projectFinancingAmount));
        newest.performItemClick(row, 3, 3);
        assertOpensProject(main, 1, 2, "6.5%~7.5%");
        // No row view is given here, so the click handler has to work from the position alone.
        waiting.performItemClick(null, 0, 0);
        assertOpensProject(main, 2, 1, "5.8%");

        ((View) banner.getAdapter().instantiateItem(banner, 4)).performClick();
        Intent ad = started(main, BrowserActivity.class);
        assertEquals(BrowserActivity.IMAGEAD, ad.getIntExtra("key", 0));
        assertEquals(server().baseUrl() + "/fg/appArticle/invite", ad.getStringExtra("url"));
        assertEquals("邀请好友赢顶顶金", ad.getStringExtra("title"));

        // logged out: the register button, and a packet that asks for a login
        assertEquals("注册", text(home, R.id.universal_toolBarRTitle));
        home.findViewById(R.id.universal_toolBarRTitle).performClick();
        started(main, RegActivity.class);
        home.findViewById(R.id.temp_new_packet).performClick();
        // The login prompt shows only after the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(main.getWindow().getDecorView(), "请先登录"));

        Project sold = server().project(1);
        BigDecimal financed = sold.financed;
        try {
            // The server thread reads project fields, so they are written under its lock and
            // restored the same way in finally.
            synchronized (server()) {
                sold.financed = sold.financingAmount;
            }
            SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout);
            // setRefreshing(true) does not call the listener, so the listener is taken from the
            // private field and called directly.
            SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(swipe, "mListener");
            server().answerNext("project-info/recommend-projects", 200, ""); // an empty answer keeps the projects
            swipe.setRefreshing(true);
            refresh.onRefresh();
            waitFor(() -> !swipe.isRefreshing());
            // The empty answer left all four projects in place; the next refresh gets real data
            // and drops project 1 now that it is fully financed, leaving three.
            assertEquals(4, newest.getAdapter().getCount());
            refresh.onRefresh();
            waitFor(() -> newest.getAdapter().getCount() == 3);
            assertFalse(names(newest).contains(sold.name));
        } finally {
            synchronized (server()) {
                sold.financed = financed;
            }
        }
    }

    @Test
    public void newUserPacketAsksTheServer() {
        // For a logged-in user the register button is hidden, and the packet's first click gets
        // the server's not-yet-open answer while the packet stays visible.
        User user = loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View home = tab(main, R.id.tab_index, IndexFragment.FRAGMENT_TAG);
        assertEquals(View.GONE, home.findViewById(R.id.universal_toolBarRTitle).getVisibility());
        View packet = home.findViewById(R.id.temp_new_packet);
        packet.performClick();
        waitFor(() -> shows(main.getWindow().getDecorView(), "功能暂未开启"));
        assertEquals(View.VISIBLE, packet.getVisibility());

        // A paid, settled investment makes the user count as having invested, so the next click
        // hides the packet and shows the new-users-only toast.
        synchronized (server()) {
            User.Investment paid = new User.Investment();
            paid.paid = paid.settled = true;
            user.investments.add(paid);
        }
        packet.performClick();
        waitFor(() -> packet.getVisibility() == View.GONE);
        assertEquals("新手福利仅限尚未投资的用户", latestToast());
    }

    @Test
    public void investTabPagesFiltersAndOpensProjects() {
        // put returns the previous pageSize, which the finally block puts back.
        JSONObject rules = ReflectionHelpers.getField(server(), "rules");
        Object pageSize = rules.put("pageSize", 4);
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            View invest = tab(main, R.id.tab_investment, InvestmentFragment.FRAGMENT_TAG);
            InvestmentFragment fragment = (InvestmentFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(InvestmentFragment.FRAGMENT_TAG);
            RecyclerView list = (RecyclerView) invest.findViewById(R.id.rv_recyclerview_data);
            BGARefreshLayout refresh = (BGARefreshLayout) invest.findViewById(R.id.rl_recyclerview_refresh);
            waitFor(() -> list.getAdapter().getItemCount() == 4);
            // The load-more callback is called directly, so the second page adds the remaining two
            // of the six projects.
            fragment.onBGARefreshLayoutBeginLoadingMore(refresh);
            waitFor(() -> list.getAdapter().getItemCount() == 6);
            assertEquals(Arrays.asList("期期满盈C002", "期期满盈C001", "月月聚财B002", "月月聚财B001", "日日增利A002",
                    "日日增利A001"), names(list));
            // A refresh goes back to the first page only, so four rows again.
            fragment.onBGARefreshLayoutBeginRefreshing(refresh);
            waitFor(() -> list.getAdapter().getItemCount() == 4);

            invest.findViewById(R.id.universal_toolBarTitle).performClick();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertTrue(popup.isShowing());
            // Choosing the monthly type closes the popup after its dismiss animation, renames the
            // title and filters the list to the two 月月聚财 projects.
            popup.getContentView().findViewById(R.id.layout_monthMonth).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(popup.isShowing());
            assertEquals("月月聚财", text(invest, R.id.universal_toolBarTitle));
            waitFor(() -> list.getAdapter().getItemCount() == 2);
            assertEquals(Arrays.asList("月月聚财B002", "月月聚财B001"), names(list));
            // Child 1 is 月月聚财B001, project 3, which must open with timeStatus 2 and its rate
            // range.
            View row = list.getChildAt(1);
            assertEquals("3个月", text(row, R.id.projectTime));
            assertEquals("￥100万", text(row, R.id.projectFinancingAmount));
            row.performClick();
            assertOpensProject(main, 3, 2, "8.0%~8.7%");
        } finally {
            rules.put("pageSize", pageSize);
        }
    }
}
