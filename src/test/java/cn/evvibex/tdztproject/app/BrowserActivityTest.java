/*
 * Checks that BrowserActivity chooses its title and page from the "key" extra: USERLICENSING shows
 * the registration agreement under a fixed title, and IMAGEAD loads the "url" extra under the
 * "title" extra.
 */
package cn.evvibex.tdztproject.app;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evvibex.tdztproject.app.activities.BrowserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private BrowserActivity open(Intent intent) {
        // The activity is taken through setup, so the WebView has already been asked to load its
        // page.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    @Test
    public void userAgreementPageShowsUnderItsTitle() {
        BrowserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("key", BrowserActivity.USERLICENSING));
        assertEquals("用户注册协议", TestSupport.title(activity));
        // The last loaded URL is read from the WebView's Robolectric shadow.
        String url = shadowOf((WebView) activity.findViewById(R.id.commonWebView)).getLastLoadedUrl();
        // Only the page's file name is checked, so the base address of the pages may change.
        assertTrue(url, url.endsWith("registr_protocol.html"));
    }

    @Test
    public void bannerPageShowsItsUrlAndTitle() {
        BrowserActivity activity = open(new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class)
                .putExtra("key", BrowserActivity.IMAGEAD)
                .putExtra("url", "http://127.0.0.1/fg/appArticle/invite")
                .putExtra("title", "邀请好友"));
        assertEquals("邀请好友", TestSupport.title(activity));
        assertEquals("http://127.0.0.1/fg/appArticle/invite",
                shadowOf((WebView) activity.findViewById(R.id.commonWebView)).getLastLoadedUrl());
    }
}
