/*
 * Tests the two steps of investing in seed project 1: the submit screen and then the pay screen. A
 * rich user with money and a pay password is prepared directly in the server's state, and the
 * submit screen is opened with the extras the detail page would put. The tests cover how typed
 * amounts are normalised, each check that refuses an order, how a chosen coupon is dropped when
 * the amount no longer allows it, and the full paid order. They follow the money into the pay
 * screen and back into the server's balance, gold, coupon and project totals.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import cn.evvibex.tdztproject.app.activities.ChangePayPasswordActivity;
import cn.evvibex.tdztproject.app.activities.InvestmentSubmitActivity;
import cn.evvibex.tdztproject.app.activities.InvestmentSubmitPayActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.views.ExpandableLayout;
import cn.evvibex.tdztproject.server.Project;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** 确认投资 and 支付: project 1 of the seed (日日增利, 起投 100元). */
@RunWith(RobolectricTestRunner.class)
public class InvestingTest {

    /**
     * A logged-in user with 5000元 and the pay password 135790. Both go straight into the server's public state
     * (recharging needs a bound card and SMS, setting a pay password needs real-name verification and SMS);
     * the balance is stored in SP fAvailAsset the way the account tab (MyFragment) stores it.
     */
    private static User richUser() {
        User user = TestSupport.loggedIn();
        user.balance = new BigDecimal("5000");
        user.payPassword = "135790";
        AppApplication.getInstance().getSpUtil().setFAvailAsset("5000");
        return user;
    }

    /** Opened with the extras ProjectDetailActivity (and LoginActivity) put. */
    private static InvestmentSubmitActivity open() {
        Project p = TestSupport.server().project(1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvestmentSubmitActivity.class)
                .putExtra("projectId", "1").putExtra("fType", 1).putExtra("fFinancingStart", 100)
                .putExtra("fName", p.name).putExtra("fYearS", "6.5%~7.5%").putExtra("fNo", p.no)
                .putExtra("keTou", p.remaining().doubleValue());
        final InvestmentSubmitActivity a = Robolectric.buildActivity(InvestmentSubmitActivity.class, intent).setup().get();
        // Waiting for the gold line makes sure the user's data has loaded; the 20 available here
        // is the limit the 21 check later exceeds.
        TestSupport.waitFor(() -> "(剩余20.0元)".equals(text(a, R.id.ddGoldContentDec)));
        return a;
    }

    private static String header(Activity a, int id) {
        // Reads the title of an ExpandableLayout's header row, where the payment and coupon
        // choices show.
        return text(((ExpandableLayout) a.findViewById(id)).getHeaderLayout(), R.id.header_text);
    }

    /** Clicks the button and tells whether a Snackbar with that text shows; lets it time out afterwards. */
    private static boolean refuses(Activity a, int button, String message) {
        TestSupport.click(a, button);
        boolean shown = shows(a.getWindow().getDecorView(), message);
        // Letting the Snackbar time out keeps it from being matched by the next refuses call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return shown;
    }

    @Test
    public void submitScreenShowsProjectBalanceAndGoldAndNormalisesTheAmount() {
        richUser();
        InvestmentSubmitActivity a = open();
        Project p = TestSupport.server().project(1);
        assertEquals("确认投资", TestSupport.title(a));
        assertEquals(p.name, text(a, R.id.projectName));
        assertEquals(p.no, text(a, R.id.projectNumId));
        assertEquals("6.5%~7.5%", text(a, R.id.projectYear));
        assertEquals("日日增利", text(a, R.id.projectType));
        assertEquals("100元", text(a, R.id.projectStart));
        assertEquals("剩余可投金额" + p.remaining().longValue() + "元", text(a, R.id.keTouTv));
        assertEquals("余额支付(可用5000.0元)", header(a, R.id.expandableLayoutBalance));
        // Input is cut to two decimals, so 12.345 becomes 12.34; a bare point gets a leading 0,
        // and a digit typed after a leading 0 is dropped, so 05 stays 0.
        TestSupport.type(a, R.id.investmentMoneyEt, "12.345");
        assertEquals("12.34", text(a, R.id.investmentMoneyEt));
        TestSupport.type(a, R.id.investmentMoneyEt, ".");
        assertEquals("0.", text(a, R.id.investmentMoneyEt));
        TestSupport.type(a, R.id.investmentMoneyEt, "05");
        assertEquals("0", text(a, R.id.investmentMoneyEt));
    }

    @Test
    public void eachCheckRefusesWithItsMessage() {
        User user = richUser();
        InvestmentSubmitActivity a = open();
        // The checks run in order: empty amount, below the 100 start amount, then balance, where
        // 5021 minus 20 gold is 5001 and exceeds the 5000 balance.
        assertTrue(refuses(a, R.id.investmentStausBtn, "投资金额不能为空"));
        TestSupport.type(a, R.id.investmentMoneyEt, "50");
        assertTrue(refuses(a, R.id.investmentStausBtn, "投资金额不能小于起投金额"));
        TestSupport.type(a, R.id.investmentMoneyEt, "5021");
        TestSupport.type(a, R.id.ddGoldContentEt, "20");
        assertTrue(refuses(a, R.id.investmentStausBtn, "报告小主，余额不足，请充值后再来投资！"));
        TestSupport.type(a, R.id.investmentMoneyEt, "1000");
        // 1000 is affordable, but 21 gold is more than the 20 the user holds.
        TestSupport.type(a, R.id.ddGoldContentEt, "21");
        assertTrue(refuses(a, R.id.investmentStausBtn, "顶顶金超过数量"));
        assertFalse(a.isFinishing());
        // After every refusal the screen stays open and no order reaches the server.
        assertTrue(user.investments.isEmpty());
    }

    @Test
    public void aChosenCouponTheNewAmountCannotUseIsDropped() {
        User user = richUser();
        User.Coupon small = new User.Coupon();
        small.id = user.coupons.get(0).id + 1000000;
        small.name = "小额顶顶券";
        small.money = new BigDecimal("5");
        small.useCondition = new BigDecimal("100");
        small.invalidTime = user.coupons.get(0).invalidTime;
        // The added coupon gives 5 off from 100, so both coupons are listed at 1000 and only this
        // one at 500, which means the seeded coupon's condition is above 500.
        user.coupons.add(small);
        final InvestmentSubmitActivity a = open();
        final ListView coupons = (ListView) a.findViewById(R.id.listView);
        TestSupport.type(a, R.id.investmentMoneyEt, "1000");
        TestSupport.waitFor(() -> coupons.getAdapter().getCount() == 2);
        coupons.performItemClick(coupons.getAdapter().getView(0, null, coupons), 0, 0);
        assertEquals("使用顶顶券:新手顶顶券", header(a, R.id.expandableLayoutDDticket));
        TestSupport.type(a, R.id.investmentMoneyEt, "500");
        TestSupport.waitFor(() -> coupons.getAdapter().getCount() == 1);
        // When the amount drops to 500, the chosen coupon no longer qualifies, so its selection
        // and header are reset and the order is submitted without one.
        assertEquals("使用顶顶券", header(a, R.id.expandableLayoutDDticket));
        TestSupport.click(a, R.id.investmentStausBtn);
        TestSupport.waitFor(a::isFinishing);
        assertEquals(null, user.investments.get(0).coupon);
    }

    @Test
    public void orderWithGoldAndCouponIsPaidWithThePayPassword() {
        User user = richUser();
        Project project = TestSupport.server().project(1);
        BigDecimal financed = project.financed;
        final InvestmentSubmitActivity a = open();
        final ListView coupons = (ListView) a.findViewById(R.id.listView);
        TestSupport.type(a, R.id.investmentMoneyEt, "1000");
        TestSupport.waitFor(() -> coupons.getAdapter().getCount() == 1);
        View row = coupons.getAdapter().getView(0, null, coupons);
        assertEquals("新手顶顶券", text(row, R.id.textTv));
        // At 1000 only the seeded coupon is listed, and it gives 10.00 off.
        assertEquals("(可抵折扣：10.00)", text(row, R.id.moneyTv));
        coupons.performItemClick(row, 0, 0);
        assertEquals("选择顶顶券：新手顶顶券", TestSupport.latestToast());
        assertEquals("使用顶顶券:新手顶顶券", header(a, R.id.expandableLayoutDDticket));
        TestSupport.type(a, R.id.ddGoldContentEt, "20");
        TestSupport.click(a, R.id.investmentStausBtn);
        TestSupport.waitFor(a::isFinishing);

        Intent pay = TestSupport.started(a, InvestmentSubmitPayActivity.class);
        User.Investment order = user.investments.get(0);
        assertEquals(order.no, pay.getStringExtra("investNo"));
        assertEquals(order.id, pay.getIntExtra("investId", 0));
        assertEquals("1", pay.getStringExtra("projectId"));
        // The total and balance extras are 1000, while gold 20 and coupon 10 are passed separately
        // for the pay screen to deduct.
        assertEquals("1000", pay.getStringExtra("total"));
        assertEquals(1000.0, pay.getDoubleExtra("balance", 0), 0);
        assertEquals(20.0, pay.getDoubleExtra("ddGoldNum", 0), 0);
        assertEquals(10.0, pay.getDoubleExtra("ddTicketMoney", 0), 0);
        assertFalse(order.paid);

        final InvestmentSubmitPayActivity p = Robolectric.buildActivity(InvestmentSubmitPayActivity.class, pay).setup().get();
        assertEquals("支付", TestSupport.title(p));
        assertEquals(order.no, text(p, R.id.payInvestRandomCode));
        assertEquals(project.no, text(p, R.id.payProjectNumId));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(p, R.id.payProjectOrderTime));
        assertEquals("1000元", text(p, R.id.payProjectTotalMoney));
        assertEquals("20.0元", text(p, R.id.payProjectDdGold));
        assertEquals("10.0元", text(p, R.id.payProjectDdTicket));
        // The balance to pay is 1000 − 20 − 10 = 970.00.
        assertEquals("970.00元", text(p, R.id.payProjectBalance));
        TestSupport.click(p, R.id.payCodeLink);
        TestSupport.started(p, ChangePayPasswordActivity.class);
        // An empty pay code is refused before any request is sent.
        assertTrue(refuses(p, R.id.paySubmitBtn, "支付码不能为空"));
        TestSupport.type(p, R.id.payCodeEr, "135790");
        TestSupport.click(p, R.id.paySubmitBtn);
        TestSupport.waitFor(p::isFinishing);
        assertEquals("投资成功", TestSupport.latestToast());

        assertTrue(order.paid);
        // Paying takes 970 from 5000, leaving 4030, and uses all 20 gold and the coupon, while the
        // project's financed amount grows by the full 1000.
        assertEquals(0, new BigDecimal("4030").compareTo(user.balance));
        assertEquals(0, user.gold.signum());
        assertTrue(order.coupon.used);
        assertEquals(0, financed.add(new BigDecimal("1000")).compareTo(project.financed));
    }
}
