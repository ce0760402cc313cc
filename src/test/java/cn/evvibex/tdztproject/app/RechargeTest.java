/*
 * Exercises quick-pay recharge with bound cards, the bound-card list, and gateway recharge through
 * the payment plug-in. bind adds cards directly to the server-side User, and RechargeActivity then
 * loads them and shows the first. The list screen is built from the Intent RechargeActivity
 * started for a result, and its result is fed back with receiveResult to check that the selection
 * switches. The gateway test builds the plug-in's result activity and relays its result.
 * APPayAssistEx.setPaidForTest decides whether the plug-in reports payment and is reset in
 * finally.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.allinpay.appayassistex.APPayAssistEx;
import com.allinpay.appayassistex.APPayResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import cn.evvibex.tdztproject.app.activities.Recharge2Activity;
import cn.evvibex.tdztproject.app.activities.RechargeActivity;
import cn.evvibex.tdztproject.app.activities.RechargeBindBankActivity;
import cn.evvibex.tdztproject.app.activities.RechargeBindBankListActivity;
import cn.evvibex.tdztproject.app.model.Binding;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** RechargeActivity, RechargeBindBankListActivity and Recharge2Activity. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** A quick-pay card put straight into the user's account on the server, as verifySMS would bind it. */
    private static User.Binding bind(User user, String bank, String account) {
        User.Binding b = new User.Binding();
        b.userId = user.id;
        b.bankName = bank;
        b.accountNumber = account;
        b.phone = user.mobile;
        // The transaction number is derived from the account, so 6225880200002222 gives
        // TX6225880200002222, which is how the tests tell the cards apart.
        b.txSn = "TX" + account;
        // The add happens under the server object's lock, so it does not interleave with any code
        // holding that same lock.
        synchronized (TestSupport.server()) {
            user.bindings.add(b);
        }
        return b;
    }

    /** RechargeActivity once the bound cards arrived. */
    private static RechargeActivity openRecharge() {
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        // The first bank name appears only after the asynchronous load. Every caller binds 中国工商银行
        // first, so this wait ends.
        waitFor(() -> text(recharge, R.id.bankTv).equals("中国工商银行"));
        return recharge;
    }

    @Test
    public void rechargeWithTheFirstCardRaisesTheBalance() {
        PlatformServer server = TestSupport.server();
        User user = TestSupport.loggedIn();
        bind(user, "中国工商银行", "6222020200001111");
        bind(user, "招商银行", "6225880200002222");
        RechargeActivity recharge = openRecharge();
        // All but the first and last four digits are masked, so 6222020200001111 shows as
        // 6222********1111.
        assertEquals("6222********1111", text(recharge, R.id.bankNum));

        type(recharge, R.id.money, "5");
        click(recharge, R.id.sendVerBtn);
        // An amount of 5 is below the 10 minimum, so no SMS is requested.
        assertEquals("充值金额必须输入10元及10元以上整数", latestToast());

        type(recharge, R.id.money, "100");
        click(recharge, R.id.sendVerBtn);
        // Once a valid amount is sent, the button shows a countdown, and both it and the amount
        // field stay disabled.
        assertTrue(text(recharge, R.id.sendVerBtn).matches("\\d+秒"));
        assertFalse(recharge.findViewById(R.id.sendVerBtn).isEnabled());
        assertFalse(recharge.findViewById(R.id.money).isEnabled());
        waitFor(() -> "获取验证码成功".equals(latestToast()));

        type(recharge, R.id.code, server.smsCode(user.mobile, "payment"));
        click(recharge, R.id.rechargeBtn);
        waitFor(() -> "充值成功".equals(latestToast()));
        assertTrue(recharge.isFinishing());
        // compareTo is used because BigDecimal.equals would also compare scale and fail on, for
        // example, 100.00.
        assertEquals(0, new BigDecimal("100").compareTo(user.balance));
    }

    @Test
    public void cardListPicksAnotherCardOrBindsOne() {
        User user = TestSupport.loggedIn();
        bind(user, "中国工商银行", "6222020200001111");
        User.Binding second = bind(user, "招商银行", "6225880200002222");
        RechargeActivity recharge = openRecharge();
        click(recharge, R.id.bankLL);
        // The list is started with request code 1 and the current card, and it returns the chosen
        // card under the same key.
        ShadowActivity.IntentForResult toList = shadowOf(recharge).getNextStartedActivityForResult();
        assertEquals(1, toList.requestCode);
        Binding current = toList.intent.getParcelableExtra("Binding_ParcelableKEY");
        assertEquals("TX6222020200001111", current.getfTxsnbinding());

        RechargeBindBankListActivity list =
                Robolectric.buildActivity(RechargeBindBankListActivity.class, toList.intent).setup().get();
        assertEquals("充值绑定银行卡", TestSupport.title(list));
        ListView rows = (ListView) list.findViewById(R.id.listView);
        // The list fills asynchronously, so the test waits until both bound cards are there.
        waitFor(() -> rows.getAdapter().getCount() == 2);
        TextView row = (TextView) rows.getAdapter().getView(1, null, rows).findViewById(R.id.bankNumTv);
        assertEquals("6225********2222", row.getText().toString());

        // Clicking row 1 ends the list with result code 1 and the second card.
        shadowOf(rows).performItemClick(1);
        assertEquals(1, shadowOf(list).getResultCode());
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals(second.txSn, ((Binding) picked.getParcelableExtra("Binding_ParcelableKEY")).getfTxsnbinding());
        // Feeding that result back into RechargeActivity switches the bank name and masked number
        // it shows.
        shadowOf(recharge).receiveResult(toList.intent, 1, picked);
        assertEquals("招商银行", text(recharge, R.id.bankTv));
        assertEquals("6225********2222", text(recharge, R.id.bankNum));

        click(list, R.id.universal_toolBarRTitle);
        TestSupport.started(list, RechargeBindBankActivity.class);
    }

    @Test
    public void aCardListReplyWithoutDataMeansNoCard() {
        TestSupport.loggedIn();
        String noData = "{\"success\":true,\"msg\":\"成功\"}";
        // This is a success reply without data, so the screen ends up with no card selected.
        TestSupport.server().answerNext("fund-info/user-binding", 200, noData);
        RechargeActivity recharge = Robolectric.setupActivity(RechargeActivity.class);
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        type(recharge, R.id.money, "100");
        click(recharge, R.id.sendVerBtn);
        assertEquals("必须选择一个充值银行卡", latestToast());
        // The list screen makes its own request, so it needs a second canned reply.
        TestSupport.server().answerNext("fund-info/user-binding", 200, noData);
        Activity list = Robolectric.setupActivity(RechargeBindBankListActivity.class);
        // The test waits until the list's overlay is empty, then expects no rows.
        waitFor(() -> overlay(list).isEmpty());
        assertEquals(0, rows(list));
    }

    @Test
    public void gatewayRechargeEndsWithThePaymentPluginsAnswer() {
        TestSupport.loggedIn();
        Recharge2Activity recharge = Robolectric.setupActivity(Recharge2Activity.class);
        click(recharge, R.id.rechargeBtn);
        assertEquals("请输入充值金额", latestToast());

        type(recharge, R.id.rechargeMoneyEt, "100");
        // By default the plug-in reports the payment as failed.
        assertEquals("支付失败！", pay(recharge));
        APPayAssistEx.setPaidForTest(true);
        try {
            assertEquals("支付成功！", pay(recharge));
        } finally {
            APPayAssistEx.setPaidForTest(false);
        }
    }

    /** Asks the server for the order, lets the plug-in answer it and returns the toast the screen shows. */
    private static String pay(Recharge2Activity recharge) {
        click(recharge, R.id.rechargeBtn);
        waitFor(() -> "支付码获取成功".equals(latestToast()));
        ShadowActivity.IntentForResult toPlugin = shadowOf(recharge).getNextStartedActivityForResult();
        // The screen starts the plug-in with request code 1356.
        assertEquals(1356, toPlugin.requestCode);
        // Creating the plug-in activity is enough for it to have set a result, which is relayed to
        // the screen as if the plug-in had returned.
        Activity plugin = Robolectric.buildActivity(APPayResultActivity.class, toPlugin.intent).create().get();
        shadowOf(recharge).receiveResult(toPlugin.intent, shadowOf(plugin).getResultCode(),
                shadowOf(plugin).getResultIntent());
        return latestToast();
    }
}
