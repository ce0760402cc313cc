/*
 * Robolectric tests for the withdraw screen against PlatformServer. Balance, pay password and bank
 * cards are written straight into the server's User while holding the server's monitor, and are
 * read back the same way after the screen submits. The screen is then driven by typing and
 * clicking through TestSupport, with waitFor covering replies that arrive later. Card switching
 * goes through BankCardManageActivity, whose result is handed back to the withdraw screen by hand.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import cn.evvibex.tdztproject.app.activities.BankCardManageActivity;
import cn.evvibex.tdztproject.app.activities.WithDrawActivity;
import cn.evvibex.tdztproject.app.activities.WithDrawRecordActivity;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** 提现: limits, fee preview, checks, another card, and what the server does with the request. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Test
    public void withdrawalToAnotherCardMovesTheAmountIntoReview() {
        User user = TestSupport.loggedIn();
        // Money, pay password and cards come from other screens' jobs (recharge, 支付密码, binding
        // with its dialogs): they are put into the server's public state.
        PlatformServer server = TestSupport.server();
        // The second card is the default, so the screen shows it first; the test later switches to
        // the first.
        User.BankAccount other = account(9000001, "中国工商银行", "6222020200112233", false);
        User.BankAccount current = account(9000002, "招商银行", "6225880112345678", true);
        // These writes and the later reads hold the server's monitor, which orders them against
        // any code locking the same object.
        synchronized (server) {
            user.balance = new BigDecimal("60000.00");
            user.payPassword = "135790";
            user.bankAccounts.add(other);
            user.bankAccounts.add(current);
        }
        WithDrawActivity activity = Robolectric.setupActivity(WithDrawActivity.class);
        // The initial text is "0元", so waiting until it changes and the card row appears means
        // both replies have landed.
        TestSupport.waitFor(() -> !"0元".equals(text(activity, R.id.availableTv))
                && activity.findViewById(R.id.bankLL).getVisibility() == View.VISIBLE);
        assertEquals("提现", TestSupport.title(activity));
        assertEquals("￥60000.00元", text(activity, R.id.availableTv));
        // The maximum shown, 50000, is below the 60000 balance, so the two limits can be tested
        // apart.
        assertEquals("￥50000.00元", text(activity, R.id.maxTv));
        assertEquals("￥1000.0", text(activity, R.id.freeMoneyTv));
        // The card number is masked to its first four and last four digits, with eight stars
        // between.
        assertEquals("招商银行 6225********5678", text(activity, R.id.bankNameTv) + " " + text(activity, R.id.bankNumTv));

        assertEquals("提现记录", text(activity, R.id.universal_toolBarRTitle));
        TestSupport.click(activity, R.id.universal_toolBarRTitle);
        TestSupport.started(activity, WithDrawRecordActivity.class);

        // Each pair is an amount and the fee text expected in limitTv; 800, under the 1000 free
        // amount, shows a plain "0". The amount also serves as the assert message.
        String[][] fees = {{"1500", "2.50"}, {"1001", "0.01"}, {"800", "0"}};
        for (String[] fee : fees) {
            TestSupport.type(activity, R.id.withDrawMoneyEt, fee[0]);
            assertEquals(fee[0], fee[1], text(activity, R.id.limitTv));
        }

        // Each check trips only its own rule. 60000.01 exceeds the balance. 55000 is within the
        // balance but above the 50000 maximum. 1500 passes the amount checks and fails on the
        // empty pay password.
        String[][] checks = {{"", "提现金额不能为空"}, {"60000.01", "提现金额不能高于可用余额"},
                {"55000", "提现金额不能高于最大可提现金额"}, {"1500", "支付码不能为空"}};
        for (String[] check : checks) {
            TestSupport.type(activity, R.id.withDrawMoneyEt, check[0]);
            TestSupport.click(activity, R.id.withdrawBtn);
            assertEquals(check[1], TestSupport.latestToast());
        }

        TestSupport.click(activity, R.id.bankLL);
        // The intent carries the current default card, read back through its getfId.
        Intent toCards = TestSupport.nextStarted(activity);
        assertEquals(current.id,
                ((BankAccountResVo) toCards.getSerializableExtra("withDrawBank_ParcelableKEY")).getfId());
        // The card screen is built from that intent, so it sees which card is preselected.
        Activity cards = Robolectric.buildActivity(BankCardManageActivity.class, toCards).setup().get();
        ListView list = (ListView) cards.findViewById(R.id.listView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the first card added, the 中国工商银行 one.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // Robolectric does not deliver results by itself, so the card screen's result code and
        // intent are passed to the withdraw screen by hand.
        shadowOf(activity).receiveResult(toCards, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("中国工商银行 6222********2233", text(activity, R.id.bankNameTv) + " " + text(activity, R.id.bankNumTv));

        TestSupport.type(activity, R.id.payPassEt, "135790");
        TestSupport.click(activity, R.id.withdrawBtn);
        TestSupport.waitFor(() -> "申请提现成功".equals(TestSupport.latestToast()));
        assertTrue(activity.isFinishing());
        synchronized (server) {
            // Only the 1500 leaves the balance (60000 − 1500 = 58500) and moves to withdrawing.
            // The 2.50 fee is recorded on the withdrawal.
            assertEquals(new BigDecimal("58500.00"), user.balance);
            assertEquals(new BigDecimal("1500.00"), user.withdrawing);
            assertEquals(1, user.withdrawals.size());
            // The withdrawal goes to the card picked, not to the default.
            assertEquals(other, user.withdrawals.get(0).account);
            assertEquals(new BigDecimal("2.50"), user.withdrawals.get(0).fee);
        }
    }

    @Test
    public void submitRefusesALonePointAndWaitsForTheWithdrawInfo() {
        User user = TestSupport.loggedIn();
        synchronized (TestSupport.server()) {
            user.bankAccounts.add(account(9000003, "招商银行", "6225880112345678", true));
        }
        // The withdraw info reply succeeds but has no data.
        TestSupport.server().answerNext("fund-info/get-withdraw-info", 200, "{\"success\":true,\"msg\":\"成功\"}");
        WithDrawActivity activity = Robolectric.setupActivity(WithDrawActivity.class);
        // Only the card row is awaited, because with no info data the amount text never changes.
        TestSupport.waitFor(() -> activity.findViewById(R.id.bankLL).getVisibility() == View.VISIBLE);
        // "." is refused before the info is consulted; "100" passes the format check and then
        // fails on the missing info.
        String[][] checks = {{".", "请输入正确的提现金额"}, {"100", "获取提现信息异常"}}; // the info came without data
        for (String[] check : checks) {
            TestSupport.type(activity, R.id.withDrawMoneyEt, check[0]);
            TestSupport.click(activity, R.id.withdrawBtn);
            assertEquals(check[1], TestSupport.latestToast());
        }
    }

    /**
     * Sets only id, bank name, number and default flag on a new card.
     */
    private static User.BankAccount account(int id, String bank, String number, boolean isDefault) {
        User.BankAccount a = new User.BankAccount();
        a.id = id;
        a.bankName = bank;
        a.account = number;
        a.isDefault = isDefault;
        return a;
    }
}
