/*
 * Covers binding a quick-pay card in RechargeBindBankActivity with a bank picked in
 * RechargeBankListActivity, the bank list's recovery from a bad page and a network error, and
 * adding a withdrawal card through BinDingActivity and then picking it in BankCardManageActivity.
 * Screens started by another screen are built from the Intent it started, and results go back by
 * hand through receiveResult or are read from the shadow. Each step is checked by its toast, the
 * screen it starts, or the User records the server holds afterwards.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.activities.BankCardManageActivity;
import cn.evvibex.tdztproject.app.activities.BinDingActivity;
import cn.evvibex.tdztproject.app.activities.RechargeBankListActivity;
import cn.evvibex.tdztproject.app.activities.RechargeBindBankActivity;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.model.BindingBankModel;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** Quick-pay (recharge) cards and withdrawal cards. */
@RunWith(RobolectricTestRunner.class)
public class BankCardScreensTest {

    @Test
    public void quickPayCardIsBoundWithTheSmsCodeOfTheChosenBank() {
        User user = TestSupport.loggedIn();
        RechargeBindBankActivity bind = Robolectric.setupActivity(RechargeBindBankActivity.class);
        String phone = TestSupport.newPhone();
        // Each row gives card number, phone and the expected toast; the checks run card, phone,
        // bank in that order, so each row fills only what the earlier checks need. "1380013800"
        // has ten digits, one short of a mainland mobile number.
        String[][] checks = {{"", "", "请输入银行卡号"}, {"6225880112345678", "1380013800", "请输入正确的手机号码"},
                {"6225880112345678", phone, "请选择需要绑定的银行卡"}};
        for (String[] check : checks) {
            TestSupport.type(bind, R.id.bankcard, check[0]);
            TestSupport.type(bind, R.id.phone, check[1]);
            TestSupport.click(bind, R.id.sendVerBtn);
            assertEquals(check[2], TestSupport.latestToast());
        }
        TestSupport.click(bind, R.id.bank);
        Intent toBanks = TestSupport.started(bind, RechargeBankListActivity.class);
        // The list is started with the bind screen's BindingBankModel, which it fills and returns.
        assertTrue(toBanks.getParcelableExtra("bindingBank_ParcelableKEY") instanceof BindingBankModel);
        Activity banks = Robolectric.buildActivity(RechargeBankListActivity.class, toBanks).setup().get();
        // The server's bank list has five entries; the last one, at index 4, is picked.
        TestSupport.waitFor(() -> rows(banks) == 5);
        assertEquals("招商银行", tapRow(banks, 4));
        // The list's result code and intent are handed back by hand to the bind screen's
        // onActivityResult.
        shadowOf(bind).receiveResult(toBanks, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(bind, R.id.bankNameTv));

        TestSupport.click(bind, R.id.sendVerBtn);
        // The button becomes a countdown right after the click, before the server replies.
        assertTrue(text(bind, R.id.sendVerBtn).matches("\\d+秒"));
        TestSupport.waitFor(() -> "获取验证码成功".equals(TestSupport.latestToast()));
        // After the code is sent, card and phone are locked so the code stays tied to them.
        assertFalse(bind.findViewById(R.id.bankcard).isEnabled() || bind.findViewById(R.id.phone).isEnabled());

        // The code is read from the server for this phone and the "bind" purpose.
        TestSupport.type(bind, R.id.code, TestSupport.server().smsCode(phone, "bind"));
        // A success reply without data counts as not bound: the screen shows the failure and stays
        // open, and the next tap gets the real reply.
        TestSupport.server().answerNext("fund-info/verifySMS", 200, "{\"success\":true,\"msg\":\"成功\"}");
        TestSupport.click(bind, R.id.rechargeBtn);
        TestSupport.waitFor(() -> "绑定充值银行卡失败".equals(TestSupport.latestToast())); // no data: not bound
        TestSupport.click(bind, R.id.rechargeBtn);
        TestSupport.waitFor(() -> "绑定充值银行卡成功".equals(TestSupport.latestToast()));
        assertTrue(bind.isFinishing());
        assertEquals(1, user.bindings.size());
        User.Binding binding = user.bindings.get(0);
        // The bank id is the one the server gives the picked bank.
        assertEquals(308, binding.bankId);
        assertEquals("招商银行", binding.bankName);
        assertEquals("6225880112345678", binding.accountNumber);
        assertEquals(phone, binding.phone);
    }

    @Test
    public void bankListOutlivesAnErrorPageAndRetriesFromItsNetworkError() {
        // Status 200 with an HTML body instead of JSON must leave the list running with no overlay
        // shown.
        TestSupport.server().answerNext("fund-info/getbindingBank", 200, "<html><body>502 Bad Gateway</body></html>");
        Activity banks = Robolectric.setupActivity(RechargeBankListActivity.class);
        TestSupport.waitFor(() -> overlay(banks).isEmpty());
        // The next reply gets status -1 and no body, which the screen shows as the network error
        // overlay.
        TestSupport.server().answerNext("fund-info/getbindingBank", -1, "");
        ((BGARefreshLayout) banks.findViewById(R.id.refreshLayout)).beginRefreshing();
        TestSupport.waitFor(() -> "网络不给力，点击重新加载".equals(overlay(banks)));
        TestSupport.click(banks, R.id.errorLayout);
        // Tapping the overlay reloads, and the normal reply gives the five banks.
        TestSupport.waitFor(() -> rows(banks) == 5);
    }

    @Test
    public void withdrawalCardIsAddedFromTheEmptyListThenPicked() {
        User user = TestSupport.loggedIn();
        ActivityController<BankCardManageActivity> controller =
                Robolectric.buildActivity(BankCardManageActivity.class).setup(); // MyFragment's start: no extras
        BankCardManageActivity cards = controller.get();
        TestSupport.waitFor(() -> "暂无提现银行卡".equals(overlay(cards)));
        // The right toolbar title offers binding when the list is empty.
        assertEquals("绑定银行卡", text(cards, R.id.universal_toolBarRTitle));
        TestSupport.click(cards, R.id.universal_toolBarRTitle);
        BinDingActivity bind = Robolectric.buildActivity(BinDingActivity.class, TestSupport.nextStarted(cards))
                .setup().get();
        // On an empty form the address is checked first.
        submit(bind, "请选择您的开户地址");

        TestSupport.click(bind, R.id.chooseaddress);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // OK before any province is picked only shows a toast and keeps the dialog open.
        confirm(dialog, "请选择省份");
        pick(dialog, R.id.shenglayout, "广东省");
        confirm(dialog, "请选择城市");
        pick(dialog, R.id.shilayout, "广州市");
        // a new province: its city at the old city's index is a new pick, with its own districts
        pick(dialog, R.id.shenglayout, "浙江省");
        pick(dialog, R.id.shilayout, "杭州市");
        pick(dialog, R.id.qulayout, "西湖区");
        pick(dialog, R.id.shilayout, "宁波市"); // a new city drops the district picked for the old one
        dialog.findViewById(R.id.btn_ok).performClick();
        // Only province and city are shown, since the district was dropped with the city change.
        assertEquals("浙江省,宁波市", text(bind, R.id.address));
        submit(bind, "请选择您的开户行");
        for (int i = 0; i < 2; i++) { // the second time the same bank in the dialog opened anew
            TestSupport.click(bind, R.id.choosebank);
            pick(dialog, R.id.bankhit, "中国银行");
            dialog.findViewById(R.id.btn_ok).performClick();
            assertEquals("中国银行", text(bind, R.id.bank));
        }
        String phone = TestSupport.newPhone();
        TestSupport.type(bind, R.id.bankaddree, "杭州西湖支行");
        // The checks run address, bank, branch, card number and phone, in that order.
        submit(bind, "请输入您的银行卡号");
        TestSupport.type(bind, R.id.banknumber, "6216610200012345");
        submit(bind, "请输入正确的手机号码");
        TestSupport.type(bind, R.id.phone, phone);
        TestSupport.click(bind, R.id.rechargeBtn);
        TestSupport.waitFor(() -> "绑定银行卡成功".equals(TestSupport.latestToast()));
        assertTrue(bind.isFinishing());
        assertEquals(1, user.bankAccounts.size());
        User.BankAccount account = user.bankAccounts.get(0);
        // The fields are joined into one string so a failing assert shows all of them at once.
        // districtId 0 matches the dropped district, and the first card is saved as the default.
        assertEquals("6216610200012345 中国银行 3 4 402 0 杭州西湖支行 " + phone + " true",
                account.account + " " + account.bankName + " " + account.bankId + " " + account.provinceId + " "
                        + account.cityId + " " + account.districtId + " " + account.branchName + " "
                        + account.phone + " " + account.isDefault);

        // Pausing and resuming brings the list back to the front, and its resume reloads the
        // cards.
        controller.pause().resume(); // back on the list, which reloads
        TestSupport.waitFor(() -> rows(cards) == 1);
        // The card number keeps its first four and last four digits, with eight stars between.
        assertEquals("6216********2345", row(cards, 0, R.id.bankCardTv));
        assertEquals("中国银行", tapRow(cards, 0));
        // Picking returns result code 2 with the account as a Serializable extra, whose id must
        // match the server's record.
        assertEquals(2, shadowOf(cards).getResultCode());
        BankAccountResVo picked = (BankAccountResVo) shadowOf(cards).getResultIntent()
                .getSerializableExtra("withDrawBank_ParcelableKEY");
        assertEquals(account.id, picked.getfId());

        // 个人设置 opens the list read-only
        Activity readOnly = Robolectric.buildActivity(BankCardManageActivity.class,
                new Intent(cards, BankCardManageActivity.class).putExtra("name", 4)
                        .putExtra("withDrawBank_ParcelableKEY", new BankAccountResVo())).setup().get();
        TestSupport.waitFor(() -> rows(readOnly) == 1);
        // With "name" 4 the list is shown but disabled, so no card can be picked.
        assertFalse(readOnly.findViewById(R.id.listView).isEnabled());
    }

    private static void submit(Activity bind, String toast) {
        // The toast is checked right after the click because these checks run in the screen
        // without a request.
        TestSupport.click(bind, R.id.rechargeBtn);
        assertEquals(toast, TestSupport.latestToast());
    }

    private static void confirm(Dialog dialog, String toast) {
        // The dialog's OK is pressed while the pick is incomplete, so only its toast is checked.
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals(toast, TestSupport.latestToast());
    }

    /** Taps the row and returns the bank name it shows. */
    private static String tapRow(Activity activity, int position) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // The row view comes from the adapter, not from the list's laid-out children, so any
        // position can be tapped; position doubles as the row id.
        View view = list.getAdapter().getView(position, null, list);
        list.performItemClick(view, position, position);
        return ((TextView) view.findViewById(R.id.bankNameTv)).getText().toString();
    }
}
