/*
 * Drives the account tab of MainActivity under Robolectric against the test PlatformServer, whose
 * User records each test edits under the server's lock before or between taps. open() sets main,
 * my and sp, so it must run before text, refresh, clickStarts or clickConfirms. It reuses one
 * MainActivity per test and switches tabs to reach the fragment again. The tests check the shown
 * summary, the preferences the app writes, and the toasts, dialogs and started activities that
 * each gate or row gives.
 */
package cn.evvibex.tdztproject.app;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.math.BigDecimal;

import cn.evvibex.tdztproject.app.activities.*;
import cn.evvibex.tdztproject.app.fragments.MyFragment;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.UserBaseResVo;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.SharePreferenceUtil;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static cn.evvibex.tdztproject.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The "my account" tab: the summary, the recharge and withdrawal gates, the links, the call and the logout. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabTest {
    /**
     * Tests change the user's state on this server directly; the app only sees it through its next
     * request.
     */
    private final PlatformServer server = server();
    private SharePreferenceUtil sp;
    private MainActivity main;
    private View my;

    /** Opens the account tab, of a new MainActivity the first time, and waits for the summary. */
    private void open() {
        // This is the same preferences object the app writes the summary into, as the asserts on
        // sp show.
        sp = AppApplication.getInstance().getSpUtil();
        if (main == null) {
            // Built only on the first call, so a later open() re-selects the tab of the same
            // activity, as summaryShowsTheUsersFigures needs.
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        // The tab is tapped even on the first open; selecting it is what brings MyFragment in and
        // starts its summary request.
        click(main, R.id.tab_my);
        // Looked up after every tab switch rather than kept from the first open.
        my = main.getSupportFragmentManager().findFragmentByTag(MyFragment.FRAGMENT_TAG).getView();
        // The registration line is filled from the summary reply, so its prefix marks the figures
        // as loaded.
        waitFor(() -> text(R.id.userRegTimeTv).startsWith("注册时间："));
    }

    private String text(int id) {
        return ((TextView) my.findViewById(id)).getText().toString();
    }

    private void refresh() {
        // The listener is read from the private mListener field by reflection and called directly,
        // so the fragment reloads without a swipe gesture; this depends on that field name.
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) my.findViewById(R.id.swipeRefreshLayout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    /** Clicks, then waits for the screen started in reply. */
    private Intent clickStarts(int id, Class<?> screen) {
        my.findViewById(id).performClick();
        // The start can follow a server reply, so the click alone does not mean an activity was
        // started yet.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        return started(main, screen);
    }

    /** Clicks, waits for the dialog with that text and confirms it. */
    private void clickConfirms(int id, String content) {
        // Kept so the wait below ends only on a dialog opened by this click; a dialog left from an
        // earlier step would pass the check at once.
        Dialog before = ShadowDialog.getLatestDialog();
        my.findViewById(id).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(content, dialog.getContentView().getText().toString());
        // The positive button runs the dialog's follow-up, such as the bind-card start or the dial
        // intent, which callers then check.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /**
     * The app reads a user in this state as verified, stored as fIdcardVerified 2.
     */
    private void verify(User user) {
        synchronized (server) {
            user.realName = "张三";
            user.idCard = "110101199001011234";
            user.verified = true;
        }
    }

    @Test
    public void summaryShowsTheUsersFigures() {
        User user = loggedIn();
        verify(user);
        synchronized (server) {
            user.balance = new BigDecimal("12345.6");
            user.withdrawing = new BigDecimal("100");
            user.totalGain = new BigDecimal("8.25");
        }
        open();
        assertEquals("张三", text(R.id.userName));
        assertEquals("注册时间：" + AppUtil.formatTime(user.registerTime), text(R.id.userRegTimeTv));
        // 12345.6 is shown with grouping and two decimals as "￥12,345.60".
        assertEquals("￥12,345.60", text(R.id.fAvailAssetTv));
        assertEquals("￥100.00", text(R.id.waitingWithDrawTv));
        assertEquals("￥8.25", text(R.id.fTotalGainTv));
        // Gold, coupons and messages are not set by this test, so these values are what the server
        // starts a user with.
        assertEquals("20.0元", text(R.id.fGoldTv));
        assertEquals("1张", text(R.id.fCouponTv));
        assertEquals("(1)", text(R.id.noMessagesTv));
        assertEquals("张三", sp.getUserName());
        assertEquals("男", sp.getUserSex());
        // Preferences hold the figures as sent, "12345.6" and "100", not the formatted text.
        assertEquals("12345.6", sp.getFAvailAsset());
        assertEquals("100", sp.getwithDrawMoney());
        assertEquals(2, sp.getFIdcardVerified());

        synchronized (server) {
            user.gold = new BigDecimal("35.5");
        }
        refresh();
        // The new gold reaches the screen only after a refresh.
        waitFor(() -> "35.5元".equals(text(R.id.fGoldTv)));

        synchronized (server) {
            user.gold = new BigDecimal("40");
        }
        click(main, R.id.tab_index);
        open(); // choosing the tab again fetches the figures again
        // 40 is shown with one decimal as "40.0元".
        waitFor(() -> "40.0元".equals(text(R.id.fGoldTv)));

        // A token the server rejects makes the next refresh fail, and the server's message appears
        // in the toast.
        sp.setUserToken("stale");
        refresh();
        waitFor(() -> "失败：签名错误，请重新登录".equals(latestToast()));
    }

    @Test
    public void rechargeAndWithdrawalGates() {
        User user = loggedIn();
        open();
        // A new user is not verified, so recharge is refused with a toast before any card check.
        my.findViewById(R.id.rechargeBtn).performClick();
        assertEquals("请到个人设置中进行实名认证", latestToast());
        // Set only in preferences; value 3 makes withdrawal show the "not passed" dialog.
        sp.setFIdcardVerified(3);
        my.findViewById(R.id.withdrawMoneyBtn).performClick();
        assertEquals("实名认证未通过，请联系客服处理",
                ((cn.pedant.SweetAlert.SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());

        verify(user);
        refresh();
        // The refresh writes the server's verified state back as 2, which opens the way to the
        // card checks.
        waitFor(() -> sp.getFIdcardVerified() == 2);
        clickConfirms(R.id.rechargeBtn, "未绑定充值银行卡");
        started(main, RechargeBindBankActivity.class);
        // A success reply without data is treated like an empty binding list, so the same dialog
        // follows.
        server.answerNext("fund-info/user-binding", 200, "{\"success\":true,\"msg\":\"成功\"}"); // no data: no card
        clickConfirms(R.id.rechargeBtn, "未绑定充值银行卡");
        started(main, RechargeBindBankActivity.class);
        synchronized (server) {
            user.bindings.add(new User.Binding());
        }
        // With one binding, recharge goes straight to RechargeActivity with no dialog.
        clickStarts(R.id.rechargeBtn, RechargeActivity.class);

        // The pay password is checked before the withdrawal card.
        my.findViewById(R.id.withdrawMoneyBtn).performClick();
        waitFor(() -> "请设置支付密码".equals(latestToast()));
        synchronized (server) {
            user.payPassword = "654321";
        }
        clickConfirms(R.id.withdrawMoneyBtn, "未绑定提现银行卡");
        started(main, BankCardManageActivity.class);
        synchronized (server) {
            user.bankAccounts.add(new User.BankAccount());
        }
        clickStarts(R.id.withdrawMoneyBtn, WithDrawActivity.class);
    }

    @Test
    public void linksCallAndLogout() {
        loggedIn();
        open();
        Class<?>[] screens = {DDGoldActivity.class, DDTicketActivity.class, InvestmentManageActivity.class,
                RewardManageActivity.class, PersonSettingActivity.class, MessageManageActivity.class, MoreActivity.class};
        int[] rows = {R.id.myDdGoldLL, R.id.myDdTicketLL, R.id.investmentRL, R.id.rewardRL, R.id.personRL,
                R.id.messageRL, R.id.moreRL};
        for (int i = 0; i < rows.length; i++) {
            clickStarts(rows[i], screens[i]);
        }
        // 资金管理 receives the loaded summary as a Parcelable extra, so its figures need no new
        // request.
        UserBaseResVo summary = clickStarts(R.id.capitalRL, CapitalManageActivity.class)
                .getParcelableExtra("UserBaseResVo_ParcelableKEY");
        assertEquals(20.0, summary.getfGold(), 0);

        // Confirming only opens the dialer with ACTION_DIAL; no call is placed.
        clickConfirms(R.id.serviceRL, "客服工作时间：周一至周五 9:00-18:00\n确定拨打客服电话吗？");
        Intent dial = nextStarted(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        clickConfirms(R.id.exitLoginBtn, "确定要退出当前账号吗？");
        Intent guide = started(main, GuideActivity.class);
        // Logout clears the task so no screen of the old session stays behind GuideActivity.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, guide.getFlags());
        // Logout resets the login flag, user id, token and verification state in preferences.
        assertFalse(sp.isLogin());
        assertEquals(0L, sp.getUserID().longValue());
        assertEquals("", sp.getUserToken());
        assertEquals(0, sp.getFIdcardVerified());
    }
}
