/*
 * Robolectric tests cover login, the registration form, phone verification, the login-password
 * change and personal settings. Each test creates accounts through the shared test server and
 * checks toasts, the session values kept by the app's SharePreferenceUtil, and the Intents each
 * screen starts. Registration spans two screens: the form passes account and passwords on through
 * extras, and the verification screen then checks an image captcha, sends an SMS code and
 * registers. Most tests first submit a wrong input to reach a validation toast, then correct it on
 * the same screen.
 */
package cn.evvibex.tdztproject.app;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.evvibex.tdztproject.app.activities.AutoRealNameAuthActivity;
import cn.evvibex.tdztproject.app.activities.BankCardManageActivity;
import cn.evvibex.tdztproject.app.activities.BrowserActivity;
import cn.evvibex.tdztproject.app.activities.ChangeLoginPasswordActivity;
import cn.evvibex.tdztproject.app.activities.FindPassActivity;
import cn.evvibex.tdztproject.app.activities.LoginActivity;
import cn.evvibex.tdztproject.app.activities.PersonInfoActivity;
import cn.evvibex.tdztproject.app.activities.PersonSettingActivity;
import cn.evvibex.tdztproject.app.activities.RegActivity;
import cn.evvibex.tdztproject.app.activities.RegPhoneVerActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.utils.CodeUtil;
import cn.evvibex.tdztproject.app.utils.SharePreferenceUtil;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static cn.evvibex.tdztproject.app.TestSupport.*;

/** LoginActivity, RegActivity, RegPhoneVerActivity, ChangeLoginPasswordActivity and PersonSettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterTest {

    /**
     * The session is read through the application singleton's preference helper, the same one the
     * screens write to.
     */
    private static SharePreferenceUtil sp() {
        return AppApplication.getInstance().getSpUtil();
    }

    @Test
    public void loginStoresTheSessionAndOpensMain() {
        String phone = TestSupport.newPhone();
        // The account is registered directly on the server, so only the login screen itself is
        // under test.
        User user = TestSupport.server().register(phone, "secret123");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("登录", TestSupport.title(login));
        click(login, R.id.universal_toolBarRTitle);
        TestSupport.started(login, RegActivity.class);
        click(login, R.id.forget_pass);
        TestSupport.started(login, FindPassActivity.class);

        type(login, R.id.accountEt, phone);
        click(login, R.id.loginBtn);
        // With an account but no password, the login stops at a toast before any request is sent.
        assertEquals("请输入登录密码", latestToast());

        type(login, R.id.passEt, "secret123");
        click(login, R.id.loginBtn);
        // The login reply is asynchronous, so the test waits for the success toast before reading
        // the session.
        waitFor(() -> "登录成功".equals(latestToast()));
        assertTrue(sp().isLogin());
        assertEquals(user.id, sp().getUserID().longValue());
        assertEquals(user.token, sp().getUserToken());
        assertEquals(phone, sp().getUserAccount());
        // The typed password must not appear among the values stored in the app's preferences
        // file.
        assertFalse(login.getSharedPreferences(AppApplication.SP_FILE_NAME, 0).getAll().containsValue("secret123"));
        Intent main = TestSupport.started(login, MainActivity.class);
        // Main opens as a new task that clears the old one, so back cannot return to the login
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void registerFormChecksThePasswordsAndHandsTheAccountOn() {
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        assertEquals("注册", TestSupport.title(reg));
        click(reg, R.id.agreementTv);
        Intent agreement = TestSupport.started(reg, BrowserActivity.class);
        // The agreement opens in BrowserActivity with USERLICENSING passed under "key".
        assertEquals(BrowserActivity.USERLICENSING, agreement.getIntExtra("key", 0));

        String phone = TestSupport.newPhone();
        type(reg, R.id.accountEt, phone);
        type(reg, R.id.passEt, "secret123");
        type(reg, R.id.passCEt, "secret124");
        ((CheckBox) reg.findViewById(R.id.agreementCb)).setChecked(true);
        click(reg, R.id.regBtn);
        assertEquals("两次密码输入不一致", latestToast());

        type(reg, R.id.passCEt, "secret123");
        click(reg, R.id.regBtn);
        Intent ver = TestSupport.started(reg, RegPhoneVerActivity.class);
        assertEquals(phone, ver.getStringExtra("account"));
        assertEquals("secret123", ver.getStringExtra("pass"));
        // No invite code was typed, so the extra is the empty string.
        assertEquals("", ver.getStringExtra("inviteEt"));
    }

    @Test
    public void phoneVerificationRegistersAndClosesTheRegisterAndLoginScreens() {
        PlatformServer server = TestSupport.server();
        String phone = TestSupport.newPhone();
        // Login and register screens are built first, so the test can check afterwards that
        // registration finished both.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        RegActivity reg = Robolectric.buildActivity(RegActivity.class).setup().get();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RegPhoneVerActivity.class)
                .putExtra("account", phone).putExtra("pass", "secret123").putExtra("inviteEt", "");
        RegPhoneVerActivity ver = Robolectric.buildActivity(RegPhoneVerActivity.class, intent).setup().get();
        assertEquals(phone, text(ver, R.id.identifyPhoneTv));
        // The captcha image arrives asynchronously; once it is drawn, CodeUtil holds the same text
        // as the server's last captcha.
        waitFor(() -> ((ImageView) ver.findViewById(R.id.codeIv)).getDrawable() != null);
        final String first = server.lastCaptcha();
        assertEquals(first, CodeUtil.getInstance().getCode());
        click(ver, R.id.codeIv); // a new captcha, drawn on the phone from the server's text
        waitFor(() -> !first.equals(CodeUtil.getInstance().getCode()));
        String captcha = server.lastCaptcha();
        assertEquals(captcha, CodeUtil.getInstance().getCode());

        // The superseded captcha is refused with a toast.
        type(ver, R.id.codeEt, first);
        click(ver, R.id.sendVerBtn);
        assertEquals("校验码不一致", latestToast());

        type(ver, R.id.codeEt, captcha);
        click(ver, R.id.sendVerBtn);
        View send = ver.findViewById(R.id.sendVerBtn);
        // After a valid captcha, the send button shows a countdown in seconds and stays disabled.
        assertTrue(text(ver, R.id.sendVerBtn).matches("\\d+秒"));
        assertFalse(send.isEnabled());
        waitFor(() -> "发送验证码成功".equals(latestToast()));
        // Idling the main looper for 60 seconds runs the countdown out, after which the button
        // label and state are restored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", text(ver, R.id.sendVerBtn));
        assertTrue(send.isEnabled());

        // The SMS code is read from the server for this phone and the purpose "reg".
        type(ver, R.id.identifyEt, server.smsCode(phone, "reg"));
        click(ver, R.id.submitBtn);
        waitFor(() -> "注册成功".equals(latestToast()));
        User user = server.user(phone);
        assertEquals("secret123", user.password);
        assertTrue(sp().isLogin());
        assertEquals(user.id, sp().getUserID().longValue());
        assertEquals(user.token, sp().getUserToken());
        TestSupport.started(ver, MainActivity.class);
        // Both earlier screens are finishing once registration succeeds.
        assertTrue(reg.isFinishing());
        assertTrue(login.isFinishing());
    }

    @Test
    public void changingTheLoginPasswordEndsTheSession() {
        User user = TestSupport.loggedIn();
        // The settings screen is opened first, so the test can check that the password change
        // closes it too.
        PersonSettingActivity settings = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        ChangeLoginPasswordActivity change =
                Robolectric.buildActivity(ChangeLoginPasswordActivity.class).setup().get();
        assertEquals("修改登录密码", TestSupport.title(change));
        // New passwords are typed but the old one is left empty, so the empty-old-password check
        // must come before the match check.
        type(change, R.id.newPassEt, "newpass456");
        type(change, R.id.newCPassEt, "newpass457");
        click(change, R.id.submitBtn);
        assertEquals("旧密码不能为空", latestToast());

        // The old password typed here is the one the test user from loggedIn has.
        type(change, R.id.oldPassEt, "secret123");
        click(change, R.id.submitBtn);
        assertEquals("两次密码输入不一致", latestToast());
        type(change, R.id.newCPassEt, "newpass456");
        click(change, R.id.submitBtn);
        waitFor(() -> "登录密码修改成功".equals(latestToast()));
        assertEquals("newpass456", user.password);
        // A successful change clears the session: logged out, user id 0, empty token.
        assertFalse(sp().isLogin());
        assertEquals(0L, sp().getUserID().longValue());
        assertEquals("", sp().getUserToken());
        TestSupport.started(change, LoginActivity.class);
        assertTrue(change.isFinishing());
        assertTrue(settings.isFinishing()); // closed by "changepass.finish"
    }

    @Test
    public void personSettingShowsTheVerificationAndOpensItsLinks() {
        TestSupport.loggedIn();
        PersonSettingActivity unverified = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        assertEquals("个人设置", TestSupport.title(unverified));
        // A user fresh from loggedIn is shown as unverified, with the indicator visible.
        assertEquals("(您还未认证)", text(unverified, R.id.tempAuthStatusTv));
        assertEquals(View.VISIBLE, unverified.findViewById(R.id.authNameIndicatorIv).getVisibility());
        click(unverified, R.id.personInfoRL);
        TestSupport.started(unverified, PersonInfoActivity.class);
        click(unverified, R.id.authNameRL);
        TestSupport.started(unverified, AutoRealNameAuthActivity.class);
        // Opening the authentication screen also finishes the settings screen.
        assertTrue(unverified.isFinishing());

        // With the verification flag set to 2, the next settings screen shows the user as
        // verified.
        sp().setFIdcardVerified(2);
        PersonSettingActivity verified = Robolectric.buildActivity(PersonSettingActivity.class).setup().get();
        assertEquals("(已实名认证)", text(verified, R.id.tempAuthStatusTv));
        assertEquals(View.GONE, verified.findViewById(R.id.authNameIndicatorIv).getVisibility());
        click(verified, R.id.authNameRL);
        // For a verified user, tapping authentication only shows a toast.
        assertEquals("恭喜您已实名认证成功", latestToast());
        click(verified, R.id.bankCardRL);
        Intent cards = TestSupport.started(verified, BankCardManageActivity.class);
        assertEquals(4, cards.getIntExtra("name", 0)); // 4: the card list is read-only
        // The bank card screen receives a BankAccountResVo under this key.
        assertTrue(cards.getSerializableExtra("withDrawBank_ParcelableKEY") instanceof BankAccountResVo);
        assertTrue(verified.isFinishing());
    }
}
