/*
 * Runs the find-login-password flow and the pay-password screen against the shared test
 * PlatformServer, feeding each screen the Intent the previous one started. An unverified user
 * resets by SMS on the phone-verification screen alone, while a verified user must pass the
 * ID-number screen first. The tests read the server's User object directly and expect the new
 * password to equal the server's SMS code for the "newpwd" purpose. verifiedUser reaches the
 * verified state through AutoRealNameAuthActivity, so that state comes from the app's own request.
 */
package cn.evvibex.tdztproject.app;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import cn.evvibex.tdztproject.app.activities.AutoRealNameAuthActivity;
import cn.evvibex.tdztproject.app.activities.ChangePayPasswordActivity;
import cn.evvibex.tdztproject.app.activities.FindPassActivity;
import cn.evvibex.tdztproject.app.activities.FindPassPhoneVerActivity;
import cn.evvibex.tdztproject.app.activities.FindPassRealNameActivity;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static cn.evvibex.tdztproject.app.TestSupport.click;
import static cn.evvibex.tdztproject.app.TestSupport.latestToast;
import static cn.evvibex.tdztproject.app.TestSupport.type;
import static cn.evvibex.tdztproject.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding the login password (FindPass → FindPassPhoneVer → FindPassRealName) and setting the pay password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordScreensTest {
    /**
     * verifiedUser registers this ID number, and the later ID check and pay-password form must
     * both match it.
     */
    private static final String ID = "110101199003071233";
    /**
     * This is the shared server whose User objects the tests read and change directly.
     */
    private final PlatformServer server = TestSupport.server();

    @Test
    public void unverifiedUserGetsANewPasswordBySms() {
        User user = server.register(TestSupport.newPhone(), "secret123");
        FindPassActivity find = Robolectric.setupActivity(FindPassActivity.class);
        assertEquals("找回密码", TestSupport.title(find));
        // A seven-digit number fails the phone check on the screen itself, so no next screen is
        // started.
        type(find, R.id.phone, "1380013");
        click(find, R.id.submitBtn);
        assertEquals("请输入正确的手机号码", latestToast());
        assertNull(TestSupport.nextStarted(find));

        FindPassPhoneVerActivity ver = smsSent(find, user.mobile);
        TextView time = (TextView) ver.findViewById(R.id.identifyCodeTimeTv);
        int left = Integer.parseInt(time.getText().toString());
        // The countdown has already started when the screen reports the send, and requiring more
        // than 50 allows for ticks that passed in the meantime.
        assertTrue(left > 50);
        assertFalse(ver.findViewById(R.id.sendVerBtn).isEnabled());
        // Advancing the main looper by 10 seconds must lower the countdown by exactly 10, for
        // example from 58 to 48.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(left - 10 + "", time.getText().toString());

        // smsCode gives the code the server issued for this phone under the named purpose. Here
        // "miss" is the find-password send.
        String code = server.smsCode(user.mobile, "miss");
        // A leading 0 turns the code into a wrong one, which the server rejects with the asserted
        // toast.
        type(ver, R.id.identifyEt, "0" + code);
        click(ver, R.id.submitBtn);
        waitFor(() -> "找回密码手机验证失败：短信验证码错误".equals(latestToast()));
        type(ver, R.id.identifyEt, code);
        click(ver, R.id.submitBtn);
        waitFor(ver::isFinishing);
        assertEquals("找回密码成功", latestToast());
        // With no verification on file the flow ends here, and no ID-number screen is opened.
        assertNull(TestSupport.nextStarted(ver));
        assertNotEquals("secret123", user.password);
        assertEquals(server.smsCode(user.mobile, "newpwd"), user.password);

        // After the reset, left - 10 seconds remain, which is at most 50, so 51 more seconds
        // always run the countdown out and re-enable the send button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(51));
        assertTrue(ver.findViewById(R.id.sendVerBtn).isEnabled());
    }

    @Test
    public void verifiedUserProvesTheIdNumberBeforeTheReset() {
        User user = verifiedUser();
        FindPassPhoneVerActivity ver = smsSent(Robolectric.setupActivity(FindPassActivity.class), user.mobile);
        // The correct code sends this verified user on to FindPassRealNameActivity, with the phone
        // carried as the "phone" extra.
        type(ver, R.id.identifyEt, server.smsCode(user.mobile, "miss"));
        click(ver, R.id.submitBtn);
        waitFor(ver::isFinishing);
        Intent next = TestSupport.started(ver, FindPassRealNameActivity.class);
        assertEquals(user.mobile, next.getStringExtra("phone"));

        FindPassRealNameActivity real = Robolectric.buildActivity(FindPassRealNameActivity.class, next).setup().get();
        assertEquals("实名检验", TestSupport.title(real));
        // This number differs from the one on file. The server refuses it and the password stays
        // unchanged.
        type(real, R.id.identity, "110101199003071241");
        click(real, R.id.submitBtn);
        waitFor(() -> "验证身份证号失败：身份证号码不正确".equals(latestToast()));
        assertEquals("secret123", user.password);
        type(real, R.id.identity, ID);
        // This is a success reply without a data field. Each answerNext reply stands in for the
        // next call to its path, and the screen treats such a reply as a failure, first at the ID
        // check and then at the SMS step.
        String noData = "{\"success\":true,\"msg\":\"成功\"}";
        server.answerNext("user-info/check-user-idCard", 200, noData);
        click(real, R.id.submitBtn);
        waitFor(() -> "验证身份证号失败:成功".equals(latestToast()));
        server.answerNext("user-info/miss-login-pwd", 200, noData);
        click(real, R.id.submitBtn);
        waitFor(() -> "获取验证码失败".equals(latestToast()));
        assertEquals("secret123", user.password);
        // With no canned replies left, both calls reach the server's real handlers and the reset
        // goes through.
        click(real, R.id.submitBtn);
        waitFor(real::isFinishing);
        assertEquals("获取验证码成功", latestToast());
        assertEquals(server.smsCode(user.mobile, "newpwd"), user.password);
    }

    @Test
    public void payPasswordIsSetWithTheIdNumberAndTheSmsCode() {
        User user = verifiedUser();
        ChangePayPasswordActivity pay = Robolectric.setupActivity(ChangePayPasswordActivity.class);
        assertEquals("修改支付密码", TestSupport.title(pay));
        TextView phone = (TextView) pay.findViewById(R.id.phone);
        assertEquals(user.mobile, phone.getText().toString());
        assertFalse(phone.isEnabled());

        click(pay, R.id.sendSMS);
        waitFor(() -> "获取验证码成功".equals(latestToast()));
        TextView send = (TextView) pay.findViewById(R.id.sendSMS);
        // The button shows the seconds left followed by 秒, which reads 60 or 50 to 59 depending on
        // how many ticks have already run.
        assertTrue(send.getText().toString().matches("(60|5\\d)秒"));
        assertFalse(send.isEnabled());

        // These arrays are parallel. Each submit must show messages[i], after which fields[i] is
        // filled with inputs[i]. The final 0 entry types nothing, so the 135790 and 135791
        // mismatch is the last error reported.
        int[] fields = {R.id.idCardNumEt, R.id.payPasswordEt, R.id.payPasswordCEt, R.id.phoneIDentCodeEt, 0};
        String[] inputs = {ID, "135790", "135791", server.smsCode(user.mobile, "pay")};
        String[] messages = {"请输入您的身份证号码", "请输入支付密码", "请再次输入支付密码", "请输入验证码", "两次密码不一致"};
        for (int i = 0; i < messages.length; i++) {
            click(pay, R.id.submitBtn);
            assertEquals(messages[i], latestToast());
            if (fields[i] != 0) {
                type(pay, fields[i], inputs[i]);
            }
        }
        // None of the refused submits changed the server's record.
        assertNull(user.payPassword);
        // Making the confirmation match removes the only remaining error.
        type(pay, R.id.payPasswordCEt, "135790");
        click(pay, R.id.submitBtn);
        waitFor(pay::isFinishing);
        assertEquals("设置支付密码成功", latestToast());
        assertEquals("135790", user.payPassword);
    }

    /** Types the phone on FindPassActivity, opens the screen it starts and asks for the find-password SMS. */
    private static FindPassPhoneVerActivity smsSent(FindPassActivity find, String mobile) {
        type(find, R.id.phone, mobile);
        click(find, R.id.submitBtn);
        // FindPassActivity finishes as it hands the phone on to the next screen.
        assertTrue(find.isFinishing());
        Intent next = TestSupport.nextStarted(find);
        assertEquals(mobile, next.getStringExtra("phone"));
        FindPassPhoneVerActivity ver = Robolectric.buildActivity(FindPassPhoneVerActivity.class, next).setup().get();
        assertEquals("手机验证", TestSupport.title(ver));
        assertEquals(mobile, ((TextView) ver.findViewById(R.id.identifyPhoneTv)).getText().toString());
        click(ver, R.id.sendVerBtn);
        waitFor(() -> "获取验证码成功".equals(latestToast()));
        return ver;
    }

    /** A logged-in user verified on the server through the app's real-name screen. */
    private static User verifiedUser() {
        User user = TestSupport.loggedIn();
        AutoRealNameAuthActivity auth = Robolectric.setupActivity(AutoRealNameAuthActivity.class);
        type(auth, R.id.authNameEt, "李四");
        type(auth, R.id.idCardEt, ID);
        click(auth, R.id.submitBtn);
        waitFor(auth::isFinishing);
        // This value is read from the server's record, which shows the real-name request reached
        // the server.
        assertTrue(user.verified);
        return user;
    }
}
