package cn.evvibex.tdztproject.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.utils.SharePreferenceUtil;
import cn.evvibex.tdztproject.server.PlatformServer;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the screen tests: the replacement server, a logged-in user, waiting for replies. */
final class TestSupport {
    /**
     * Example: nanoTime % 100000 = 12345 gives a start of 13812345000, and the first phone is
     * 13812345001. Each run starts in a different block of 1000, so numbers left on the server by
     * an earlier run are unlikely to repeat. nanoTime can be negative, so the start can also fall
     * below 13800000000.
     */
    private static final AtomicLong PHONES = new AtomicLong(13800000000L + System.nanoTime() % 100000 * 1000);

    private TestSupport() {
    }

    static PlatformServer server() {
        return PlatformServer.start();
    }

    /** A mobile number no account has yet. */
    static String newPhone() {
        // incrementAndGet keeps numbers distinct across threads; the first one is the start plus
        // 1.
        return Long.toString(PHONES.incrementAndGet());
    }

    /** Registers a new user on the server and stores the session the way LoginActivity does. */
    static User loggedIn() {
        User user = server().register(newPhone(), "secret123");
        SharePreferenceUtil sp = AppApplication.getInstance().getSpUtil();
        sp.setLogin(true);
        sp.setUserID(user.id);
        sp.setUserToken(user.token);
        sp.setUserTokenexpTime(user.tokenExptime);
        sp.setUserAccount(user.mobile);
        sp.setUserPass(user.password);
        return user;
    }

    /** Runs the main looper until the condition holds; replies arrive from the request queue's threads. */
    static void waitFor(Callable<Boolean> condition) {
        try {
            // At most 400 rounds with 25 ms sleeps, about 10 s plus the time spent idling.
            for (int i = 0; i < 400; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(25);
            }
            // One last try after the loop, so a slow reply still counts, and a timeout fails with
            // this message.
            assertTrue("condition not reached", condition.call());
        } catch (Exception e) {
            // Only checked exceptions from the condition or the sleep are wrapped. The
            // AssertionError above is an Error and passes through unchanged.
            throw new AssertionError(e);
        }
    }

    /** Types into the EditText with that id. */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Clicks the view with that id and runs what the click posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker of a dialog row until the list that arrived holds name, then picks it. */
    static void pick(Dialog dialog, int row, String name) {
        // Each try reopens the picker, because the list is filled from a reply that may not have
        // arrived yet.
        waitFor(() -> {
            dialog.findViewById(row).performClick();
            ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
            int index = Arrays.asList(picker.getItems()).indexOf(name);
            if (index < 0) {
                // The picker that lacks the name is closed, so the next try works on a fresh one.
                ShadowAlertDialog.getLatestAlertDialog().dismiss();
                return false;
            }
            picker.clickOnItem(index);
            return true;
        });
        // The row's second child shows the picked value.
        assertEquals(name, text(((ViewGroup) dialog.findViewById(row)).getChildAt(1)));
    }

    static String latestToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The screen the activity started last, or null. */
    static Intent nextStarted(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so two calls never see the same
        // screen.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The intent of the screen the activity started last, asserted to open that screen. */
    static Intent started(Activity from, Class<?> screen) {
        Intent next = nextStarted(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static String text(View parent, int id) {
        return text(parent.findViewById(id));
    }

    /** The message the screen's EmptyLayout overlay shows, "" while it is hidden. */
    static String overlay(Activity activity) {
        ViewGroup layout = (ViewGroup) activity.findViewById(R.id.errorLayout);
        // The message is the layout's second child.
        return layout.getVisibility() == View.VISIBLE ? text(layout.getChildAt(1)) : "";
    }

    /** Whether a TextView with that text is in the tree, e.g. a Snackbar added to the window. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // A view that is not a ViewGroup ends the loop at once; the search is depth-first and
        // stops at the first match.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Rows of the screen's list view {@code listView}. */
    static int rows(Activity activity) {
        return ((ListView) activity.findViewById(R.id.listView)).getAdapter().getCount();
    }

    /** The text of a view in a row of the screen's list view {@code listView}. */
    static String row(Activity activity, int position, int id) {
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // A null convertView makes the adapter build a fresh row view.
        return text(list.getAdapter().getView(position, null, list), id);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.universal_toolBarTitle)).getText().toString();
    }
}
