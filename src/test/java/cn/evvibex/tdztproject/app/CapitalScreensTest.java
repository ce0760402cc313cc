/*
 * Checks that 资金管理 shows the figures it is handed and opens the right screens, then drives the
 * recharge, withdrawal and 收支明细 record lists against records put into the server's user state. The
 * lists are checked in their empty states, with a data object that has no rows, over pages of 20
 * and 10 rows, and when a page is refused and then asked for again. The record screens start their
 * requests on their own; the refresh layout's beginRefreshing and beginLoadingMore fetch the first
 * page again or the next one.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.activities.CapitalManageActivity;
import cn.evvibex.tdztproject.app.activities.DDGoldActivity;
import cn.evvibex.tdztproject.app.activities.DDTicketActivity;
import cn.evvibex.tdztproject.app.activities.IncomePayRecordActivity;
import cn.evvibex.tdztproject.app.activities.RechargeRecordActivity;
import cn.evvibex.tdztproject.app.activities.WithDrawRecordActivity;
import cn.evvibex.tdztproject.app.model.UserBaseResVo;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** 资金管理 and the record screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class CapitalScreensTest {

    @Test
    public void capitalShowsTheCallersFiguresAndOpensTheRecords() {
        // The screen shows this Parcelable as handed to it, with no request of its own.
        UserBaseResVo vo = new UserBaseResVo(); // what MyFragment loaded from get-user-baseInfo
        vo.setfTotalAsset(12345.6);
        vo.setfAvailAsset(8000);
        vo.setfWithdrawAmount(1500);
        vo.setfLentAmount(2800);
        vo.setfWaittingGain(45.6);
        vo.setfTotalGain(3.25);
        vo.setfGold(1234.5);
        vo.setfCoupon(3);
        CapitalManageActivity activity = Robolectric.buildActivity(CapitalManageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CapitalManageActivity.class)
                        .putExtra("UserBaseResVo_ParcelableKEY", vo)).setup().get();
        assertEquals("资金管理", TestSupport.title(activity));
        int[] ids = {R.id.fTotalAssetTv, R.id.fAvailAssetTv, R.id.fWithdrawAmountTv, R.id.fLentAmountTv,
                R.id.fWaittingGainTv, R.id.fTotalGainTv, R.id.fCouponTv, R.id.fGoldTv};
        // Amounts get grouping and two decimals; the coupon count 3 is shown as "3.00", and only
        // gold carries 元.
        String[] shown = {"12,345.60", "8,000.00", "1,500.00", "2,800.00", "45.60", "3.25", "3.00", "1,234.50元"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(activity.findViewById(ids[i])));
        }
        int[] links = {R.id.rechargeBtn, R.id.withdrawRecordTv, R.id.rechargeRecordTv, R.id.incomePayRecordTv,
                R.id.ddGoldTv, R.id.ddTicketTv};
        // rechargeBtn and rechargeRecordTv both open RechargeRecordActivity.
        Class<?>[] targets = {RechargeRecordActivity.class, WithDrawRecordActivity.class, RechargeRecordActivity.class,
                IncomePayRecordActivity.class, DDGoldActivity.class, DDTicketActivity.class};
        for (int i = 0; i < links.length; i++) {
            TestSupport.click(activity, links[i]);
            TestSupport.started(activity, targets[i]);
        }
    }

    @Test
    public void recordScreensShowEmptyStatesThenThePagesOfTheServer() {
        User user = TestSupport.loggedIn();
        Activity recharges = Robolectric.setupActivity(RechargeRecordActivity.class);
        Activity withdrawals = Robolectric.setupActivity(WithDrawRecordActivity.class);
        // Both new lists start empty, and each shows its own empty text.
        TestSupport.waitFor(() -> overlay(recharges).equals("您还没有任何充值哦！")
                && overlay(withdrawals).equals("您还没有任何提现哦！"));
        PlatformServer server = TestSupport.server();
        // Here data is the JSON string "{}", not an object, and the screen must still show its
        // empty state.
        server.answerNext("fund-info/userWithdraw", 200, "{\"success\":true,\"msg\":\"成功\",\"data\":\"{}\"}");
        Activity noRows = Robolectric.setupActivity(WithDrawRecordActivity.class); // a data object without rows
        TestSupport.waitFor(() -> overlay(noRows).equals("您还没有任何提现哦！"));

        // Recharging is another screen's job and withdrawing 12 times through the app is not cheap:
        // the records are put into the server's public state.
        synchronized (server) {
            User.Binding card = new User.Binding();
            card.accountNumber = "6222020200112233";
            User.BankAccount account = new User.BankAccount();
            account.account = "6225880112345678";
            // 25 recharges with amount i × 100, each one second later, so R25 is the newest; the
            // first 12 rounds also add a withdrawal of i × 1000.
            for (int i = 1; i <= 25; i++) {
                User.Recharge r = new User.Recharge();
                r.orderNo = "R" + i;
                r.amount = new BigDecimal(i * 100);
                r.binding = card;
                r.time = 1460000000L + i;
                user.recharges.add(r);
                if (i <= 12) {
                    User.Withdrawal w = new User.Withdrawal();
                    w.no = "W" + i;
                    w.amount = new BigDecimal(i * 1000);
                    w.fee = new BigDecimal("2.5");
                    w.account = account;
                    w.time = 1460000000L;
                    user.withdrawals.add(w);
                }
            }
        }
        refreshLayout(recharges).beginRefreshing();
        // The first page holds 20 rows, newest first: R25 with 2500 shown as "2,500.00元".
        TestSupport.waitFor(() -> rows(recharges) == 20);
        assertEquals("R25", row(recharges, 0, R.id.serialNumTv));
        assertEquals("2,500.00元", row(recharges, 0, R.id.rechargeRecordTv));
        // The record time is in seconds: 1460000025 s is 1460000025000 ms.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1460000025000L)),
                row(recharges, 0, R.id.rechargeRecordTimeTv));
        // The name column shows the user's mobile number.
        assertEquals(user.mobile, row(recharges, 0, R.id.rechargeRecordNameTv));
        assertEquals("6222020200112233", row(recharges, 0, R.id.rechargeRecordCardTv));
        server.answerNext("fund-info/userRechargeHistory", 200, "{\"success\":false,\"msg\":\"系统繁忙\"}");
        refreshLayout(recharges).beginLoadingMore(); // refused: the next load-more asks for page 2 again
        TestSupport.waitFor(() -> "充值记录失败：系统繁忙".equals(latestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); // the footer hides 300 ms after the reply
        refreshLayout(recharges).beginLoadingMore();
        // The second page brings the 5 remaining rows, ending with the oldest, R1.
        TestSupport.waitFor(() -> rows(recharges) == 25);
        assertEquals("R1", row(recharges, 24, R.id.serialNumTv));

        // 收支明细 lists the same recharge records, as written
        Activity incomePay = Robolectric.setupActivity(IncomePayRecordActivity.class);
        assertEquals("收支明细", TestSupport.title(incomePay));
        TestSupport.waitFor(() -> rows(incomePay) == 20);
        assertEquals("2,500.00元", row(incomePay, 0, R.id.rechargeRecordTv));

        refreshLayout(withdrawals).beginRefreshing();
        // Withdrawals come in pages of 10.
        TestSupport.waitFor(() -> rows(withdrawals) == 10);
        assertEquals(View.GONE, withdrawals.findViewById(R.id.errorLayout).getVisibility());
        assertEquals("W12", row(withdrawals, 0, R.id.serialNumTv));
        assertEquals("12,000.00元", row(withdrawals, 0, R.id.withDrawMoneyTv));
        // A fee of 2.5 is shown as "2.50元", and withdrawal times show only the date.
        assertEquals("2.50元", row(withdrawals, 0, R.id.withDrawFeeTv));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date(1460000000000L)),
                row(withdrawals, 0, R.id.withDrawTimeTv));
        // Only the first four and last four digits of the account are shown.
        assertEquals("6225********5678", row(withdrawals, 0, R.id.withDrawCardTv));
        // No status is set on these records, and the screen shows them as under review.
        assertEquals("提现审核中", row(withdrawals, 0, R.id.withDrawStatusTv));
        refreshLayout(withdrawals).beginLoadingMore();
        // The next page brings the 2 remaining withdrawals.
        TestSupport.waitFor(() -> rows(withdrawals) == 12);
    }

    private static BGARefreshLayout refreshLayout(Activity activity) {
        return (BGARefreshLayout) activity.findViewById(R.id.refreshLayout);
    }
}
