/*
 * Opens ProjectDetailActivity with extras built from a project the test server holds, then checks
 * the page, the buy button and where buying leads. assertSubmit checks the extras
 * InvestmentSubmitActivity receives, including keTou, which comes from the project's remaining
 * amount. A logged-out buyer goes through LoginActivity and then on to the submit screen. A
 * logged-in but unverified buyer gets a toast and is held back until the server marks them
 * verified.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evvibex.tdztproject.app.activities.InvestmentSubmitActivity;
import cn.evvibex.tdztproject.app.activities.LoginActivity;
import cn.evvibex.tdztproject.app.activities.ProjectDetailActivity;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.Project;
import cn.evvibex.tdztproject.server.User;

import static cn.evvibex.tdztproject.app.TestSupport.click;
import static cn.evvibex.tdztproject.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProjectDetailTest {

    /** The project page as the home and invest tabs open it (their extras, from the server's project). */
    private static ProjectDetailActivity open(long id, int timeStatus) {
        Project p = TestSupport.server().project(id);
        // Each extra mirrors a field of the server's Project. Amounts go as int or double, and the
        // rate goes as the base interest with a percent sign, so a base interest of 8 is sent as
        // "8%".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("id", String.valueOf(p.id)).putExtra("timeStatus", timeStatus)
                .putExtra("fFinancingStart", p.financingStart.intValue())
                .putExtra("fAlreadyFinancingAmount", p.financed.doubleValue())
                .putExtra("fFinancingAmount", p.financingAmount.doubleValue())
                .putExtra("fName", p.name).putExtra("fType", p.type).putExtra("fNo", p.no)
                .putExtra("fYear", p.baseInterest + "%");
        return Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
    }

    /** InvestmentSubmitActivity gets the project under the names it reads. */
    private static void assertSubmit(Activity from, Project p) {
        Intent submit = TestSupport.started(from, InvestmentSubmitActivity.class);
        assertEquals(String.valueOf(p.id), submit.getStringExtra("projectId"));
        // With a default of 0, a missing extra fails the comparison unless the expected value is
        // itself 0.
        assertEquals(p.type, submit.getIntExtra("fType", 0));
        assertEquals(p.financingStart.intValue(), submit.getIntExtra("fFinancingStart", 0));
        assertEquals(p.name, submit.getStringExtra("fName"));
        assertEquals(p.baseInterest + "%", submit.getStringExtra("fYearS"));
        assertEquals(p.no, submit.getStringExtra("fNo"));
        // keTou must equal the project's remaining amount to within 0.001.
        assertEquals(p.remaining().doubleValue(), submit.getDoubleExtra("keTou", 0), 0.001);
    }

    @Test
    public void pageShowsTheProjectTheMinimumAndWhetherItCanBeBought() {
        PlatformServer server = TestSupport.server();
        // With timeStatus 2 the buy footer is shown, while project 2 opened with timeStatus 1
        // hides it below.
        ProjectDetailActivity open = open(1, 2);
        assertEquals("项目详情", TestSupport.title(open));
        assertEquals(server.baseUrl() + "/fg/projMobile/detail/id/1",
                shadowOf((WebView) open.findViewById(R.id.webView)).getLastLoadedUrl());
        // The minimum investment shown for project 1 is 100.
        assertEquals("100", ((TextView) open.findViewById(R.id.investmentMoneyTv)).getText().toString());
        assertEquals(View.VISIBLE, open.findViewById(R.id.layer_foot).getVisibility());
        assertTrue(open.findViewById(R.id.investmentStausBtn).isEnabled());

        // Project 4 has nothing left to buy, so its button reads sold out and is disabled.
        TextView soldOut = (TextView) open(4, 2).findViewById(R.id.investmentStausBtn);
        assertEquals("已被抢光", soldOut.getText().toString());
        assertFalse(soldOut.isEnabled());

        assertEquals(View.GONE, open(2, 1).findViewById(R.id.layer_foot).getVisibility());
    }

    @Test
    public void loggedOutInvestorLogsInAndGoesOnToTheSubmitScreen() {
        Project p = TestSupport.server().project(1);
        ProjectDetailActivity detail = open(1, 2);
        click(detail, R.id.investmentStausBtn);
        Intent toLogin = TestSupport.started(detail, LoginActivity.class);
        // The login screen receives isPageLogin 1, and with it the successful login below starts
        // both MainActivity and the submit screen.
        assertEquals(1, toLogin.getIntExtra("isPageLogin", 0));

        String phone = TestSupport.newPhone();
        TestSupport.server().register(phone, "secret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        TestSupport.type(login, R.id.accountEt, phone);
        TestSupport.type(login, R.id.passEt, "secret123");
        click(login, R.id.loginBtn);
        waitFor(() -> "登录成功".equals(TestSupport.latestToast()));
        assertSubmit(login, p); // started after MainActivity
        TestSupport.started(login, MainActivity.class);
    }

    @Test
    public void loggedInInvestorNeedsTheRealNameCheck() {
        User user = TestSupport.loggedIn();
        ProjectDetailActivity detail = open(3, 2);
        click(detail, R.id.investmentStausBtn);
        // The check goes through the server, so the toast arrives asynchronously, and nothing is
        // started.
        waitFor(() -> "请到个人设置中进行实名认证".equals(TestSupport.latestToast()));
        assertEquals(null, TestSupport.nextStarted(detail));

        // Changing the server's record is enough: the next click asks again and now opens the
        // submit screen.
        user.verified = true;
        click(detail, R.id.investmentStausBtn);
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertSubmit(detail, TestSupport.server().project(3));
    }
}
