/*
 * Robolectric tests cover the message centre's list and detail screens, using the first message of
 * the user that loggedIn creates on the test server. The tests check that listing and opening a
 * message shows its HTML content as plain text and marks the message read on the server, and that
 * a message with a null title and content can still be listed. They also check the error overlay:
 * after a refused or malformed reply it offers a retry tap, and after an empty reply it says there
 * are no messages.
 */
package cn.evvibex.tdztproject.app;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.evvibex.tdztproject.app.activities.MessageDetailActivity;
import cn.evvibex.tdztproject.app.activities.MessageManageActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.server.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.evvibex.tdztproject.app.TestSupport.*;

@RunWith(RobolectricTestRunner.class)
public class MessageScreensTest {

    @Test
    public void aListedMessageOpensWithItsHtmlContentAndIsMarkedRead() {
        User user = TestSupport.loggedIn();
        final User.Message welcome = user.messages.get(0);
        MessageManageActivity list = Robolectric.setupActivity(MessageManageActivity.class);
        assertEquals("消息中心", TestSupport.title(list));
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        // The list fills asynchronously; exactly one message is expected.
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals("注册成功", text(row, R.id.messageTitleTv));
        assertEquals(AppUtil.formatTime(welcome.time), text(row, R.id.messageDateTv));
        // The overlay is empty while the list has content.
        assertEquals("", overlay(list));

        rows.performItemClick(row, 0, 0);
        Intent opened = TestSupport.started(list, MessageDetailActivity.class);
        // The message id reaches the detail screen as an int extra.
        assertEquals(welcome.id, opened.getIntExtra("messageId", 0));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, opened).setup().get();
        assertEquals("消息详情", TestSupport.title(detail));
        assertEquals("注册成功", text(detail, R.id.messageTitleTv));
        assertEquals(AppUtil.formatTime(welcome.time), text(detail, R.id.messageDateTv));
        String content = text(detail, R.id.html_text);
        // Tags are stripped from the content; the text is also the failure message, so a failure
        // shows it.
        assertTrue(content, content.startsWith("欢迎注册！") && !content.contains("<p>"));
        // The read mark is set by a request made after the detail screen opens, so the test waits
        // for it.
        TestSupport.waitFor(() -> welcome.read);
    }

    @Test
    public void aMessageWithNoTitleOrContentIsListed() {
        User.Message message = TestSupport.loggedIn().messages.get(0);
        message.title = null;
        message.content = null;
        MessageManageActivity list = Robolectric.setupActivity(MessageManageActivity.class);
        final ListView rows = (ListView) list.findViewById(R.id.listView);
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1);
        // A null title is listed as an empty label.
        assertEquals("", text(rows.getAdapter().getView(0, null, rows), R.id.messageTitleTv));
    }

    @Test
    public void aRefusedLoadIsRetriedByATapAndAnEmptyListSaysSo() {
        User user = TestSupport.loggedIn();
        user.messages.clear();
        // A token the server does not accept makes it refuse the load with a signature error,
        // after which the overlay offers a retry.
        AppApplication.getInstance().getSpUtil().setUserToken("0123456789abcdef0123456789abcdef");
        final MessageManageActivity list = Robolectric.setupActivity(MessageManageActivity.class);
        TestSupport.waitFor(() -> "签名错误，请重新登录".equals(TestSupport.latestToast()));
        assertEquals("网络不给力，点击重新加载", overlay(list));

        // With the real token restored, tapping the overlay reloads, and the now-empty list shows
        // 暂无消息.
        AppApplication.getInstance().getSpUtil().setUserToken(user.token);
        TestSupport.click(list, R.id.errorLayout);
        TestSupport.waitFor(() -> "暂无消息".equals(overlay(list)));
        assertEquals(0, ((ListView) list.findViewById(R.id.listView)).getAdapter().getCount());
    }

    @Test
    public void aReplyWithoutAnEnvelopeOffersTheRetryTap() {
        TestSupport.loggedIn();
        // The reply body is the JSON literal null, which has no success envelope.
        TestSupport.server().answerNext("user-info/get-messages", 200, "null");
        final MessageManageActivity list = Robolectric.setupActivity(MessageManageActivity.class);
        TestSupport.waitFor(() -> "网络不给力，点击重新加载".equals(overlay(list)));
        TestSupport.click(list, R.id.errorLayout);
        // The retry gets the normal reply, which holds the user's one message.
        TestSupport.waitFor(() -> rows(list) == 1);
    }
}
