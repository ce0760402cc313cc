/*
 * Drives MoreActivity under Robolectric through three areas: the gesture-lock switch with its
 * create and close pattern screens, the update-check row, and the help, feedback and about rows
 * that open web pages. Each follow-on screen is built by open from the Intent the previous screen
 * started, so it sees the same extras the app passed. The gesture test shares the application's
 * LockPatternUtils with the pattern screens. It pauses MoreActivity before each pattern screen and
 * reads the switch only after resuming it.
 */
package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.kyleduo.switchbutton.SwitchButton;
import com.way.pattern.CloseGesturePasswordActivity;
import com.way.pattern.CreateGesturePasswordActivity;
import com.way.view.LockPatternUtils;
import com.way.view.LockPatternView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.evvibex.tdztproject.app.activities.AboutActivity;
import cn.evvibex.tdztproject.app.activities.FeedBackActivity;
import cn.evvibex.tdztproject.app.activities.HelpActivity;
import cn.evvibex.tdztproject.app.activities.MoreActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.manager.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /** The LockPatternView of a gesture screen, which builds its views in code. */
    private static LockPatternView patternView(View view) {
        if (view instanceof LockPatternView) {
            return (LockPatternView) view;
        }
        // The search is depth-first in child order, and the first LockPatternView found wins. It
        // returns null when the tree holds none, so a caller chaining drawPattern would then throw
        // NullPointerException.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                LockPatternView found = patternView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Activity open(Activity from, Class<? extends Activity> screen) {
        // The Intent comes from TestSupport.started for the screen that from should have launched,
        // and setup() runs the full create-start-resume cycle on it.
        return Robolectric.buildActivity(screen, TestSupport.started(from, screen)).setup().get();
    }

    @Test
    public void gestureSwitchCreatesThePatternAndClosesItAgain() {
        // The test keeps the controller rather than only the activity so it can pause and resume
        // MoreActivity around the pattern screens, as a real back stack would.
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        MoreActivity more = controller.get();
        assertEquals("更多", TestSupport.title(more));
        SwitchButton gesture = (SwitchButton) more.findViewById(R.id.default_Gesture);
        LockPatternUtils lock = AppApplication.getInstance().getLockPatternUtils();
        // A fresh run has no saved pattern, so the switch starts off.
        assertFalse(gesture.isChecked());

        TestSupport.click(more, R.id.default_Gesture);
        assertEquals("开启手势解锁", TestSupport.latestToast());
        controller.pause();
        Activity create = open(more, CreateGesturePasswordActivity.class);
        // The create screen asks for the same pattern twice. Only after the second identical draw
        // does it finish with the pattern saved.
        patternView(create.getWindow().getDecorView()).drawPattern("0125");
        patternView(create.getWindow().getDecorView()).drawPattern("0125");
        assertTrue(create.isFinishing());
        assertTrue(lock.checkPattern("0125"));
        controller.resume();
        assertTrue(gesture.isChecked());

        TestSupport.click(more, R.id.default_Gesture);
        assertEquals("关闭手势解锁", TestSupport.latestToast());
        controller.pause();
        Activity close = open(more, CloseGesturePasswordActivity.class);
        // A wrong pattern on the close screen shows only the error toast. The saved pattern stays
        // until the matching one is drawn.
        patternView(close.getWindow().getDecorView()).drawPattern("0124");
        assertEquals("图案错误，请重新绘制", TestSupport.latestToast());
        assertTrue(lock.savedPatternExists());
        patternView(close.getWindow().getDecorView()).drawPattern("0125");
        assertTrue(close.isFinishing());
        assertFalse(lock.savedPatternExists());
        controller.resume();
        assertFalse(gesture.isChecked());
    }

    @Test
    public void updateCheckShowsAndTellsThatTheVersionIsTheLatest() {
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        // This runs the queued main-looper work so the version label is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView state = (TextView) more.findViewById(R.id.updateVerDescTv);
        assertEquals("当前为最新版本V1.0", state.getText().toString());
        // Setup leaves no toast behind; only the explicit click below reports the version as a
        // toast.
        assertEquals(null, TestSupport.latestToast());
        TestSupport.click(more, R.id.checkUpdateRL);
        assertEquals("当前为最新版本V1.0", TestSupport.latestToast());
    }

    @Test
    public void helpFeedbackAndAboutShowTheirPagesUnderTheirTitles() {
        MoreActivity more = Robolectric.setupActivity(MoreActivity.class);
        // The four arrays are parallel: index i pairs a row with the screen it opens, that
        // screen's title and the URL its WebView should load.
        int[] rows = {R.id.newGuideRL, R.id.feedBackRL, R.id.aboutRL};
        Class<?>[] screens = {HelpActivity.class, FeedBackActivity.class, AboutActivity.class};
        String[] titles = {"新手指引", "意见反馈", "关于我们"};
        String[] urls = {AppConfig.getHelpURL(), AppConfig.getFeedBackURL(), AppConfig.getAboutURL()};
        for (int i = 0; i < rows.length; i++) {
            TestSupport.click(more, rows[i]);
            Activity page = open(more, screens[i].asSubclass(Activity.class));
            assertEquals(titles[i], TestSupport.title(page));
            // getLastLoadedUrl returns the last URL the WebView was told to load, which must be
            // the AppConfig URL for that screen.
            assertEquals(urls[i], shadowOf((WebView) page.findViewById(R.id.commonWebView)).getLastLoadedUrl());
        }
    }
}
