/*
 * Tests the coupon screens against the in-process test server: the counts page, the usable and
 * used lists it opens, and the detail page. Each test logs in through TestSupport and then changes
 * the logged-in user's coupon objects directly. The screens read that state over the network, so
 * every assertion first waits with waitFor until the asynchronous reply has filled the view.
 */
package cn.evvibex.tdztproject.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.activities.DDTicketActivity;
import cn.evvibex.tdztproject.app.activities.DDTicketDetailActivity;
import cn.evvibex.tdztproject.app.activities.DDTicketListActivity;
import cn.evvibex.tdztproject.app.activities.DDTicketUseListActivity;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static cn.evvibex.tdztproject.app.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class CouponScreensTest {

    /**
     * Passing a null convertView makes the adapter inflate a fresh row, so the text read reflects
     * the adapter's current data without needing a measured or laid-out ListView.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void couponCountsComeFromTheServer() {
        User user = TestSupport.loggedIn();
        final DDTicketActivity activity = Robolectric.setupActivity(DDTicketActivity.class);
        final TextView available = (TextView) activity.findViewById(R.id.ddTicketTv1);
        // The label starts at "0张" before the reply arrives, so the test waits for it to change
        // instead of asserting right away.
        TestSupport.waitFor(() -> !"0张".equals(available.getText().toString()));
        assertEquals(user.coupons.size() + "张", available.getText().toString());
    }

    @Test
    public void firstRowListsUsableCouponsThatOpenTheirDetailAndThirdRowUsedOnes() {
        User user = TestSupport.loggedIn();
        User.Coupon coupon = user.coupons.get(0);
        DDTicketActivity counts = Robolectric.setupActivity(DDTicketActivity.class);
        // Clicking the first and third rows only records the started intents, and the lists are
        // then built from those intents so they get exactly the extras the counts page puts.
        TestSupport.click(counts, R.id.ddTicketLL1);
        Intent usable = TestSupport.started(counts, DDTicketListActivity.class);
        TestSupport.click(counts, R.id.ddTicketLL3);
        Intent used = TestSupport.started(counts, DDTicketUseListActivity.class);

        DDTicketListActivity list = Robolectric.buildActivity(DDTicketListActivity.class, usable).setup().get();
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        // The seeded user has one coupon, so one row is expected once the list has loaded.
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        assertEquals("新手顶顶券", text(row(rows, 0), R.id.DDname));
        assertEquals("可用", text(row(rows, 0), R.id.serialNumTv));
        // The click goes through the list's item listener, which must pass the coupon id as the
        // string extra ddId that the detail page reads.
        rows.performItemClick(row(rows, 0), 0, 0);
        Intent detail = TestSupport.started(list, DDTicketDetailActivity.class);
        assertEquals(String.valueOf(coupon.id), detail.getStringExtra("ddId"));

        coupon.used = true; // as an investment that took the coupon leaves it
        // This activity is built after the coupon is marked used, so its first load already sees
        // the change and lists it with the 已用 label.
        DDTicketUseListActivity usedList = Robolectric.buildActivity(DDTicketUseListActivity.class, used).setup().get();
        final ListView usedRows = (ListView) usedList.findViewById(R.id.listView);
        TestSupport.waitFor(() -> usedRows.getAdapter().getCount() == 1);
        assertEquals("新手顶顶券", text(row(usedRows, 0), R.id.DDname));
        assertEquals("已用", text(row(usedRows, 0), R.id.serialNumTv));
    }

    @Test
    public void couponDetailShowsItsTermsAndPullToRefreshReloadsThem() {
        User user = TestSupport.loggedIn();
        final User.Coupon coupon = user.coupons.get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DDTicketDetailActivity.class)
                .putExtra("ddId", String.valueOf(coupon.id));
        DDTicketDetailActivity detail = Robolectric.buildActivity(DDTicketDetailActivity.class, intent).setup().get();
        assertEquals("顶顶券详情", TestSupport.title(detail));
        final ListView rows = (ListView) detail.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        // The quota text is the use condition prefixed with ≥, and the amount is the coupon money,
        // both in BigDecimal plain form with no exponent.
        assertEquals("≥" + coupon.useCondition.toPlainString(), text(row(rows, 0), R.id.quota));
        assertEquals(coupon.money.toPlainString(), text(row(rows, 0), R.id.money));

        // The stored money is changed first, and pull-to-refresh must then show the new 15.00 from
        // a fresh request.
        coupon.money = new BigDecimal("15.00");
        ((BGARefreshLayout) detail.findViewById(R.id.refreshLayout)).beginRefreshing();
        TestSupport.waitFor(() -> "15.00".equals(text(row(rows, 0), R.id.money)));
        // The next detail reply is a success with no data, and the row is expected to keep showing
        // 15.00 instead of being cleared.
        TestSupport.server().answerNext("fund-info/get-coupon-detail", 200, "{\"success\":true,\"msg\":\"成功\"}");
        ((BGARefreshLayout) detail.findViewById(R.id.refreshLayout)).beginRefreshing();
        // The refresh shows a loading dialog, and its closing marks the end of that request.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("15.00", text(row(rows, 0), R.id.money));

        // An id the server does not know must produce the failure toast built from the
        // list-failure prefix and the server's message.
        Robolectric.buildActivity(DDTicketDetailActivity.class,
                new Intent(intent).putExtra("ddId", "999999")).setup();
        TestSupport.waitFor(() -> "顶顶劵列表失败：顶顶券不存在".equals(TestSupport.latestToast()));
    }
}
