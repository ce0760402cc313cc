/*
 * Robolectric tests for the reward screens, run against the PlatformServer from TestSupport. Each
 * test starts from TestSupport.loggedIn(), which registers a fresh user on the server and stores
 * that session in the app's preferences. The screens' replies come back on other threads, so every
 * check that depends on them goes through TestSupport.waitFor, which idles the main looper until
 * the condition holds. registerInvitedBy goes around the app and drives the server's HTTP
 * registration itself, so the inviter's invite, prize and gold records exist before any reward
 * screen asks for them. A test can instead queue a reply with answerNext to reach the empty-data
 * branches.
 */
package cn.evvibex.tdztproject.app;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.Scanner;

import cn.evvibex.tdztproject.app.activities.DDGoldActivity;
import cn.evvibex.tdztproject.app.activities.DDTicketActivity;
import cn.evvibex.tdztproject.app.activities.InviteRewardActivity;
import cn.evvibex.tdztproject.app.activities.PrizeDetailActivity;
import cn.evvibex.tdztproject.app.activities.RewardManageActivity;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class RewardScreensTest {

    /** Sends one user-info request the way the app does (Base64 JSON body) and checks it succeeded. */
    private static void call(String action, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(TestSupport.server().baseUrl()
                + "/jrzmq-war/webapp/user/user-info/" + action).openConnection();
        // Only requests with a body switch to output; getNum and send-reg-vcode go out with no
        // body.
        if (json != null) {
            c.setDoOutput(true);
            // The body on the wire is the Base64 text of the UTF-8 JSON bytes, not the JSON
            // itself.
            c.getOutputStream().write(Base64.getEncoder().encode(json.getBytes("UTF-8")));
        }
        // getInputStream throws on an HTTP error status, so a failed request also fails the test
        // here.
        try (InputStream in = c.getInputStream()) {
            // The "\A" delimiter makes Scanner return the whole reply as one token.
            String reply = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            // The reply is the assertion message, so a failure shows what the server answered.
            assertTrue(reply, reply.contains("\"success\":true"));
        }
    }

    /** Registers phone through getNum, send-reg-vcode and register, naming the inviter's mobile as inviteInfo. */
    private static void registerInvitedBy(User inviter, String phone) throws Exception {
        PlatformServer server = TestSupport.server();
        // These two requests must come before register, whose body reads the captcha and the SMS
        // code back from the server.
        call("getNum/" + phone, null);
        call("send-reg-vcode/" + phone, null);
        // Passing true gives an ordered fastjson object, so the fields are serialised in the order
        // they are put.
        JSONObject body = new JSONObject(true);
        body.put("fCellphone", phone);
        body.put("fPasswd", "secret123");
        body.put("identCode", server.lastCaptcha());
        body.put("inviteInfo", inviter.mobile);
        body.put("phoneIdentCode", server.smsCode(phone, "reg"));
        call("register", JSON.toJSONString(body));
        // assertSame checks that the server linked the new account to the very same User object as
        // the inviter.
        assertSame(inviter, server.user(phone).inviter);
    }

    @Test
    public void rewardManageOpensInviteCouponsAndGold() {
        RewardManageActivity manage = Robolectric.setupActivity(RewardManageActivity.class);
        assertEquals("奖励管理", TestSupport.title(manage));
        // The two arrays are parallel: clicking rows[i] must start screens[i].
        int[] rows = {R.id.inviteRewardRL, R.id.ddTicketRL, R.id.ddGoldRL};
        Class<?>[] screens = {InviteRewardActivity.class, DDTicketActivity.class, DDGoldActivity.class};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(manage, rows[i]);
            TestSupport.started(manage, screens[i]);
        }
    }

    @Test
    public void anInvitedFriendIsCountedListedAsPrizeAndPaidAsGold() throws Exception {
        User inviter = TestSupport.loggedIn();
        // This first screen is opened before any friend registers, so it must show the empty
        // overlay. It is final so the lambda can read it.
        final PrizeDetailActivity none = Robolectric.setupActivity(PrizeDetailActivity.class);
        TestSupport.waitFor(() -> "您还没有邀请给任何人哦！".equals(overlay(none)));

        String friend = TestSupport.newPhone();
        registerInvitedBy(inviter, friend);
        InviteRewardActivity invite = Robolectric.setupActivity(InviteRewardActivity.class);
        assertEquals("邀请奖励", TestSupport.title(invite));
        final TextView registered = (TextView) invite.findViewById(R.id.inviteNum1);
        // Registering one friend makes inviteNum1 read "1" while inviteNum2 stays "0".
        TestSupport.waitFor(() -> "1".equals(registered.getText().toString()));
        assertEquals("0", ((TextView) invite.findViewById(R.id.inviteNum2)).getText().toString());

        TestSupport.click(invite, R.id.prizeBtn);
        Intent prizes = TestSupport.started(invite, PrizeDetailActivity.class);
        // The detail screen is built from the intent the invite screen actually started, so any
        // extras it put there reach the detail screen.
        PrizeDetailActivity detail = Robolectric.buildActivity(PrizeDetailActivity.class, prizes).setup().get();
        final RecyclerView list = (RecyclerView) detail.findViewById(R.id.prize_data);
        // The null check must come first: waitFor turns any exception into an immediate
        // AssertionError instead of retrying.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // The row is created and bound by hand, which gives row 0's views to read without
        // depending on the list's layout pass.
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals(friend, text(row.itemView, R.id.phone));
        // The expected time is formatted from the inviter's first reward record with the same
        // AppUtil method.
        assertEquals(AppUtil.formatTimeSecond(inviter.rewards.get(0).time), text(row.itemView, R.id.time));
        assertEquals("10.0元", text(row.itemView, R.id.desc));
        assertEquals("", overlay(detail));

        // compareTo ignores scale, unlike BigDecimal.equals, so 30 matches 30.00. One invited
        // friend leaves the inviter with 30 gold.
        assertEquals(0, new BigDecimal("30").compareTo(inviter.gold));
        DDGoldActivity gold = Robolectric.setupActivity(DDGoldActivity.class);
        assertEquals("顶顶金", TestSupport.title(gold));
        final TextView available = (TextView) gold.findViewById(R.id.fAvailAssetTv);
        // The same 30 appears on screen with two decimals, as "30.00元".
        TestSupport.waitFor(() -> "30.00元".equals(available.getText().toString()));
        assertEquals("0.00元", ((TextView) gold.findViewById(R.id.fTotalAssetTv)).getText().toString());
    }

    @Test
    public void theInviteLinkIsSharedToQqQzoneWeChatAndMoments() {
        User user = TestSupport.loggedIn();
        InviteRewardActivity invite = Robolectric.setupActivity(InviteRewardActivity.class);
        // Only the path built from id and mobile is checked, as a suffix of the shared text.
        String link = "/Uc/register/index/src/" + user.id + "_" + user.mobile + ".html";
        for (int id : new int[]{R.id.shareQQ, R.id.shareQQZone, R.id.shareWeiXin, R.id.shareWeiXinSNS}) {
            assertEquals(View.VISIBLE, invite.findViewById(id).getVisibility());
            // The toasts are reset so the toast read below belongs to this click.
            ShadowToast.reset();
            TestSupport.click(invite, id);
            // The chooser is taken from the application's started activities rather than from the
            // activity's own list.
            Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // The chooser carries the ACTION_SEND intent as its EXTRA_INTENT.
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("强烈推荐一个投资理财网站，100元也可理财", send.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(link));
            assertEquals("分享成功", TestSupport.latestToast());
        }
    }

    @Test
    public void goldWithoutDataOrWithoutTheCurrentAmountShowsZero() {
        TestSupport.loggedIn();
        // The next gold-info reply succeeds but has no data.
        TestSupport.server().answerNext("fund-info/user-gold-info", 200, "{\"success\":true,\"msg\":\"成功\"}");
        DDGoldActivity none = Robolectric.setupActivity(DDGoldActivity.class);
        // This waits for the loading dialog to close instead of the text, because "0元" cannot tell
        // a loaded screen from one still waiting.
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("0元", text(none, R.id.fAvailAssetTv));
        TestSupport.server().answerNext("fund-info/user-gold-info", 200,
                "{\"success\":true,\"msg\":\"成功\",\"data\":{\"usedGold\":5}}");
        final DDGoldActivity spent = Robolectric.setupActivity(DDGoldActivity.class);
        TestSupport.waitFor(() -> "5.00元".equals(text(spent, R.id.fTotalAssetTv)));
        assertEquals("0元", text(spent, R.id.fAvailAssetTv));
    }
}
