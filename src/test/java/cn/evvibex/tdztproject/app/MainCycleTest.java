/*
 * Robolectric tests cover the launcher guide page, the tabbed main screen and the complete path
 * from the launcher through registration to the account tab. launch resolves the launch Intent
 * through the package manager, so every test that uses it also checks that GuideActivity is the
 * launch target. Some tests reach into runtime internals: the WebView's JavaScript bridge through
 * reflection, a SecurityManager that catches System.exit, the live thread set, and the Volley
 * queue's in-flight set. The last of these is combined with a lock on the server object that holds
 * replies back until a screen is destroyed.
 */
package cn.evvibex.tdztproject.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.security.Permission;
import java.util.HashSet;
import java.util.Scanner;
import java.util.Set;

import cn.evvibex.tdztproject.app.activities.*;
import cn.evvibex.tdztproject.app.fragments.*;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.manager.AppConfig;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static cn.evvibex.tdztproject.app.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The launcher (guide page), the main tabs, and the way from the launcher through registration. */
@RunWith(RobolectricTestRunner.class)
public class MainCycleTest {

    private static GuideActivity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // This fails if the package's launch target is anything other than the guide screen.
        assertEquals(GuideActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(GuideActivity.class, launcher).setup().get();
    }

    private static boolean shown(MainActivity main, String tag) {
        Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
        // A fragment counts as shown only when it is added and not hidden, since switching tabs
        // hides the others.
        return f != null && f.isAdded() && !f.isHidden();
    }

    private static void back(GuideActivity guide) {
        // Back is delivered by calling onKeyDown directly with a key-down event.
        guide.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void guidePageEntersTheAppOrOpensRegisterAndLogin() throws Exception {
        GuideActivity guide = launch();
        WebView web = (WebView) guide.findViewById(R.id.webView);
        assertEquals("http://www.guide-host.example/proj/home/resources/app_lead/index5.html",
                shadowOf(web).getLastLoadedUrl());
        // The bridge is registered under the name "Tdzt"; showIndex is invoked reflectively, as
        // the page's script would call it, and setAccessible allows calls on a non-public class.
        Object bridge = shadowOf(web).getJavascriptInterface("Tdzt");
        Method showIndex = bridge.getClass().getMethod("showIndex");
        showIndex.setAccessible(true);
        showIndex.invoke(bridge);
        Intent main = started(guide, MainActivity.class);
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
        click(guide, R.id.guideRegBtn);
        started(guide, RegActivity.class);
        click(guide, R.id.guideLoginBtn);
        started(guide, LoginActivity.class);

        // offline: the page packed in the app, whose button calls the same bridge
        shadowOf((ConnectivityManager) guide.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals("file:///android_asset/index5.html",
                shadowOf((WebView) launch().findViewById(R.id.webView)).getLastLoadedUrl());
        try (InputStream in = guide.getAssets().open("index5.html")) {
            // The "\\A" delimiter reads the whole asset in one token, which is then checked for
            // the button calling the same bridge method.
            assertTrue(new Scanner(in, "UTF-8").useDelimiter("\\A").next().contains("onclick=\"Tdzt.showIndex()\""));
        }
    }

    @Test
    public void registerLabelChangesAndBackTwiceQuits() {
        GuideActivity guide = launch();
        TextView label = (TextView) guide.findViewById(R.id.guideRegBtn);
        // The label first shows the promotional text and then reverts, so both states are waited
        // for in order.
        waitFor(() -> "注册即送好礼".equals(label.getText().toString()));
        waitFor(() -> "注册".equals(label.getText().toString()));

        back(guide);
        // A single back press only shows a toast and keeps the screen open.
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(guide.isFinishing());
        SecurityManager previous = System.getSecurityManager();
        // This manager allows every permission but turns System.exit into an exception, so the
        // test JVM survives; the previous manager is restored in finally.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            back(guide);
            fail("a second back within 2 s quits");
        } catch (SecurityException e) {
            // The second press exits with status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(guide.isFinishing());
    }

    @Test
    public void aGuideOpenedAgainLeavesNoLabelThreadOfTheOldOne() throws Exception {
        // Threads are recorded before the guide is created, so the removal below leaves only the
        // ones it started.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        ActivityController<GuideActivity> old = Robolectric.buildActivity(GuideActivity.class).setup();
        Set<Thread> started = new HashSet<>(Thread.getAllStackTraces().keySet());
        started.removeAll(before);
        // Only threads with default "Thread-" names are kept.
        started.removeIf(t -> !t.getName().startsWith("Thread-")); // the label thread, not the timer
        assertFalse(started.isEmpty());
        // The old guide is destroyed before a new one opens; each of its label threads must then
        // end within 3 seconds.
        old.pause().stop().destroy();
        ActivityController<GuideActivity> again = Robolectric.buildActivity(GuideActivity.class).setup();
        for (Thread t : started) {
            t.join(3000);
            assertFalse(t.isAlive());
        }
        again.pause().stop().destroy();
    }

    @Test
    public void tabsSwitchAndTheAccountTabSendsALoggedOutUserHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity.instance points at the screen just created.
        assertSame(main, MainActivity.instance);
        assertTrue(shown(main, IndexFragment.FRAGMENT_TAG));
        // At first only the index fragment exists; the other tabs' fragments are created when they
        // are chosen.
        assertEquals(1, main.getSupportFragmentManager().getFragments().size());

        click(main, R.id.tab_investment);
        assertTrue(shown(main, InvestmentFragment.FRAGMENT_TAG));
        assertFalse(shown(main, IndexFragment.FRAGMENT_TAG));
        click(main, R.id.tab_bbs);
        assertTrue(shown(main, BBSFragment.FRAGMENT_TAG));
        WebView forum = (WebView) main.getSupportFragmentManager().findFragmentByTag(BBSFragment.FRAGMENT_TAG).getView();
        assertEquals(AppConfig.getBBS_URL(), shadowOf(forum).getLastLoadedUrl());

        for (int time = 0; time < 2; time++) { // each choice of 我的, not only the first
            click(main, R.id.tab_my);
            // For a logged-out user, choosing 我的 checks the index tab again and keeps the account
            // fragment hidden.
            assertEquals(R.id.tab_index, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
            assertTrue(shown(main, IndexFragment.FRAGMENT_TAG));
            assertFalse(shown(main, MyFragment.FRAGMENT_TAG));
        }
    }

    @Test
    public void closingTheMainScreenDropsTheRepliesItsTabStillWaitsFor() {
        loggedIn();
        // Volley's set of in-flight requests is read through reflection.
        Set<?> pending = ReflectionHelpers.getField(VolleyPlus.getRequestQueue(), "mCurrentRequests");
        for (int tab : new int[]{R.id.tab_index, R.id.tab_investment, R.id.tab_my}) {
            synchronized (server()) { // the server answers once the screen is gone
                ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
                click(main.get(), tab);
                main.pause().stop().destroy();
            }
            // The set must empty even though each request's screen was destroyed before its reply
            // came.
            waitFor(pending::isEmpty);
        }
        // A main screen opened before the old one closes, as after a login, still gets its replies.
        MainActivity fresh;
        synchronized (server()) {
            ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
            // The fresh screen is built while the old one is still alive; the old one is destroyed
            // inside the lock.
            fresh = Robolectric.buildActivity(MainActivity.class).setup().get();
            old.pause().stop().destroy();
        }
        ListView newest = (ListView) fresh.findViewById(R.id.newProjectListView);
        // The fresh screen's newest-projects list still fills once the server answers.
        waitFor(() -> newest.getAdapter().getCount() > 0);
    }

    @Test
    public void registrationFromTheLauncherEndsOnTheAccountTab() {
        PlatformServer server = server();
        GuideActivity guide = launch();
        click(guide, R.id.guideRegBtn);
        // Each screen along the way is built from the Intent the one before it started.
        RegActivity reg = Robolectric.buildActivity(RegActivity.class, nextStarted(guide)).setup().get();
        String phone = newPhone();
        type(reg, R.id.accountEt, phone);
        type(reg, R.id.passEt, "secret123");
        type(reg, R.id.passCEt, "secret123");
        ((CheckBox) reg.findViewById(R.id.agreementCb)).setChecked(true);
        click(reg, R.id.regBtn);

        RegPhoneVerActivity ver = Robolectric.buildActivity(RegPhoneVerActivity.class, nextStarted(reg))
                .setup().get();
        waitFor(() -> ((ImageView) ver.findViewById(R.id.codeIv)).getDrawable() != null);
        // The captcha text is taken from the server instead of being read from the image.
        type(ver, R.id.codeEt, server.lastCaptcha());
        click(ver, R.id.sendVerBtn);
        waitFor(() -> "发送验证码成功".equals(latestToast()));
        type(ver, R.id.identifyEt, server.smsCode(phone, "reg"));
        click(ver, R.id.submitBtn);
        waitFor(() -> "注册成功".equals(latestToast()));
        User user = server.user(phone);
        // A successful registration also logs the new user in.
        assertEquals(user.id, AppApplication.getInstance().getSpUtil().getUserID().longValue());

        Intent next = started(ver, MainActivity.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        click(main, R.id.tab_my);
        TextView gold = (TextView) main.findViewById(R.id.fGoldTv);
        // The account tab shows "0元" until its reply arrives, so the test waits for a change.
        waitFor(() -> !"0元".equals(gold.getText().toString()));
        // Gold is shown as its double value followed by 元, and one coupon as "1张".
        assertEquals(user.gold.doubleValue() + "元", gold.getText().toString());
        assertEquals("1张", ((TextView) main.findViewById(R.id.fCouponTv)).getText().toString());
    }
}
