/*
 * Robolectric tests drive the investment list, its detail screen, the contract web page and the
 * investment record screen against the test server reached through TestSupport. The paid helper
 * writes investments straight into a logged-in user's state on that server, so each test starts
 * from known records. The choose and names helpers work the list's drop-down filters and read the
 * row names back once the adapter holds the expected count. The first test walks list, filter,
 * detail and contract in that order, building each screen from the Intent the previous one
 * started. The other tests check a reply that lacks a rate and the record screen's empty state.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import cn.evvibex.tdztproject.app.activities.InvestmentDetailActivity;
import cn.evvibex.tdztproject.app.activities.InvestmentManageActivity;
import cn.evvibex.tdztproject.app.activities.InvestmentRecordActivity;
import cn.evvibex.tdztproject.app.activities.webInvesmentDetail;
import cn.evvibex.tdztproject.server.Project;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** 投资管理, 投资详情, the contract page and 投资记录. */
@RunWith(RobolectricTestRunner.class)
public class InvestmentManageTest {

    /**
     * A paid investment put into the server's public state (paying one through the app is InvestingTest's job);
     * a settled one was paid back yesterday.
     */
    private static User.Investment paid(User user, long projectId, String amount, boolean settled) {
        // The project is read from the test server, so rate, return time and interest follow that
        // project's own rules rather than figures fixed in the test.
        Project p = TestSupport.server().project(projectId);
        User.Investment inv = new User.Investment();
        // The number is "TZ" followed by the project id and the user id; for example, project 3
        // and user 7 give "TZ37".
        inv.no = "TZ" + projectId + user.id;
        inv.project = p;
        inv.amount = new BigDecimal(amount);
        inv.gold = BigDecimal.ZERO;
        inv.paid = true;
        inv.settled = settled;
        // Times are in seconds: an open investment started one day ago and a settled one 200 days
        // ago.
        inv.time = System.currentTimeMillis() / 1000 - (settled ? 200 : 1) * 86400L;
        // An open investment takes the return time the project computes from its start, so the 返本日
        // shown in a row can be compared with it.
        inv.returnTime = settled ? inv.time + 199 * 86400L : p.returnTime(inv.time);
        inv.rate = p.rate(inv.amount);
        // Interest is computed last because it depends on the rate and on both times.
        inv.interest = p.interest(inv.amount, inv.rate, inv.time, inv.returnTime);
        user.investments.add(inv);
        return inv;
    }

    /**
     * Date takes milliseconds, so seconds are multiplied by 1000; the result is formatted in the
     * JVM's default time zone.
     */
    private static String date(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(seconds * 1000L));
    }

    /** Opens the drop-down list of that column and picks the row. */
    private static void choose(Activity a, int column, int row) {
        ((ViewGroup) a.findViewById(R.id.menu)).getChildAt(column).performClick();
        // The drop-down is taken to be the latest popup window Robolectric recorded, with a
        // ListView as its content.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The row's view is built from the adapter, and the row index is passed as both position
        // and id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    /** The names of the rows shown, once the list holds that many. */
    private static String names(ListView list, int count) {
        // The list fills asynchronously, so the loop waits for the exact count before reading any
        // row.
        TestSupport.waitFor(() -> list.getAdapter().getCount() == count);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Each name is followed by ';', so two rows give "A;B;" and no rows give "".
            names.append(text(list.getAdapter().getView(i, null, list), R.id.itemName)).append(';');
        }
        return names.toString();
    }

    @Test
    public void filtersListMyInvestmentsAndOneOpensItsDetailAndContract() {
        // The user gets three investments: projects 1 and 5 still open, and project 3 settled.
        User user = TestSupport.loggedIn();
        User.Investment daily = paid(user, 1, "2000", false);
        paid(user, 5, "800", false);
        User.Investment monthly = paid(user, 3, "5000", true);
        InvestmentManageActivity a = Robolectric.setupActivity(InvestmentManageActivity.class);
        assertEquals("投资管理", TestSupport.title(a));
        ListView list = (ListView) a.findViewById(R.id.listView);
        // The default view lists two of the three investments, and the settled one is not among
        // them.
        assertEquals("期期满盈C001;日日增利A001;", names(list, 2));
        View row = list.getAdapter().getView(1, null, list);
        // Row 1 is the 2000 investment in project 1; the amount is shown with a thousands
        // separator and two decimals.
        assertEquals("6.50%", text(row, R.id.itemFRate));
        assertEquals("2,000.00元", text(row, R.id.itemFInvestAmount));
        assertEquals("50万", text(row, R.id.itemFFinancingAmount));
        assertEquals("  返本日:" + date(daily.returnTime), text(row, R.id.itemDate));

        // Picking row 1 of the second column leaves only the project 1 investment.
        choose(a, 1, 1);
        assertEquals("日日增利A001;", names(list, 1));
        // Adding row 1 of the first column leaves nothing, so the second child of the error layout
        // shows the no-investment text.
        choose(a, 0, 1);
        final TextView empty = (TextView) ((ViewGroup) a.findViewById(R.id.errorLayout)).getChildAt(1);
        TestSupport.waitFor(() -> "您还没有任何投资哦！".equals(empty.getText().toString()));
        // Switching the second column to row 0 shows only the settled investment.
        choose(a, 1, 0);
        assertEquals("月月聚财B001;", names(list, 1));

        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = TestSupport.nextStarted(a);
        // The tapped row's project id reaches the detail screen as the string extra "proId".
        assertEquals("3", intent.getStringExtra("proId"));
        final InvestmentDetailActivity d = Robolectric.buildActivity(InvestmentDetailActivity.class, intent).setup().get();
        // The title carries the investment number only after the detail reply arrives, so the test
        // waits for it.
        TestSupport.waitFor(() -> ("投资编号：" + monthly.no).equals(TestSupport.title(d)));
        View v = d.getWindow().getDecorView();
        // All fields are joined with '|' into one string, so a single failure shows every
        // mismatch; toPlainString keeps the interest free of exponent notation.
        assertEquals("月月聚财B001|YY20160001|月月聚财|已回款|5000|8.0%|3个月|到期还本付息|"
                        + monthly.interest.toPlainString() + "|投资当日起息|" + date(monthly.time) + "|"
                        + date(monthly.time) + "|" + date(monthly.returnTime),
                text(v, R.id.projectName) + "|" + text(v, R.id.projectNumId) + "|" + text(v, R.id.projectType)
                        + "|" + text(v, R.id.projectStatus) + "|" + text(v, R.id.investmentMoneyTv) + "|"
                        + text(v, R.id.investmentYear) + "|" + text(v, R.id.investmentTime) + "|"
                        + text(v, R.id.investmentPayType) + "|" + text(v, R.id.investmentIncome) + "|"
                        + text(v, R.id.investmentSyType) + "|" + text(v, R.id.investmentDateTv) + "|"
                        + text(v, R.id.investmentCal) + "|" + text(v, R.id.investmentFb));
        // Picasso put its placeholder (or error) image in for the cover; the layout gives the view none
        assertNotNull(((ImageView) d.findViewById(R.id.investmentDetailImg)).getDrawable());

        // The tip opens the contract page and passes the project id under "key".
        TestSupport.click(d, R.id.investmentDetailTip);
        Intent contract = TestSupport.nextStarted(d);
        assertEquals("3", contract.getStringExtra("key"));
        webInvesmentDetail w = Robolectric.buildActivity(webInvesmentDetail.class, contract).setup().get();
        assertEquals("项目投资合同", TestSupport.title(w));
        // The contract page URL ends in the project id followed by ".html".
        assertEquals("http://www.contracts.example/proj/home/upload/contract/3.html",
                shadowOf((WebView) w.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aRecordWithNoRateIsListed() {
        TestSupport.loggedIn();
        // answerNext replaces the next reply for that path with a row that has no rate fields.
        TestSupport.server().answerNext("fund-info/get-user-Invests", 200, "{\"success\":true,\"msg\":\"成功\",\"data\":"
                + "{\"total\":1,\"rows\":[{\"projId\":\"1\",\"fName\":\"日日增利A001\",\"fInvestAmount\":\"2000\",\"proType\":1}]}}");
        InvestmentManageActivity a = Robolectric.setupActivity(InvestmentManageActivity.class);
        ListView list = (ListView) a.findViewById(R.id.listView);
        assertEquals("日日增利A001;", names(list, 1));
        View row = list.getAdapter().getView(0, null, list);
        // A missing rate shows as an empty label rather than breaking the row.
        assertEquals("", text(row, R.id.itemFRate));
        assertEquals("2,000.00元", text(row, R.id.itemFInvestAmount));
    }

    @Test
    public void recordScreenShowsItsFixedEmptyState() {
        // No login or server data is set up; the record screen shows its fixed empty text on its
        // own.
        InvestmentRecordActivity a = Robolectric.setupActivity(InvestmentRecordActivity.class);
        assertEquals("投资记录", TestSupport.title(a));
        ViewGroup empty = (ViewGroup) a.findViewById(R.id.errorLayout);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无数据", ((TextView) empty.getChildAt(1)).getText().toString());
    }
}
