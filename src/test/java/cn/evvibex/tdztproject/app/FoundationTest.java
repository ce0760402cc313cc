/*
 * Covers the base layers the screens rely on. It checks the Base64 JSON request body and its token
 * signature, and how NetRequestUtil turns a reply into an error text. It also checks how JsonUtil
 * classifies a string and that the Application's Volley queue reaches the test server. The digest
 * expectations are rebuilt here with MessageDigest, so the signature rule is checked independently
 * of FormatRequest.
 */
package cn.evvibex.tdztproject.app;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.Request;
import com.android.volley.request.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.server.PlatformServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The request wire format, the reply checks and the start of the Application. */
@RunWith(RobolectricTestRunner.class)
public class FoundationTest {

    @Test
    public void requestBodyIsBase64OfItsJson() {
        String body = FormatRequest.userReadMessageBody(7, 42L);
        // The body is the Base64 of the UTF-8 JSON, so decoding it gives back the fields passed
        // in.
        JSONObject json = JSON.parseObject(new String(Base64.getDecoder().decode(body), StandardCharsets.UTF_8));
        assertEquals(7, json.getIntValue("fMsgId"));
        assertEquals(42L, json.getLongValue("fId"));
        // timeStamp and nonceStr change from one call to the next, so only their presence is
        // checked.
        assertTrue(json.containsKey("timeStamp") && json.containsKey("nonceStr"));
    }

    @Test
    public void tokenSignIsSha1OfBodyAndUpperCaseMd5() throws Exception {
        String body = FormatRequest.userGetMessagesBody(3L);
        // Expected sign: the MD5 of body + "key=" + token in upper-case hex is appended to the
        // body, and the SHA-1 of that string in lower-case hex must equal getTokenSign.
        String md5 = hex("MD5", body + "key=" + "tok123").toUpperCase();
        assertEquals(hex("SHA-1", body + md5), FormatRequest.getTokenSign("tok123", body));
    }

    @Test
    public void requestSuccessErrorTellsEachFailure() {
        // An empty string means success; the failures are a server message, success false with no
        // msg, truncated or non-JSON text, and an empty reply, each with its own suffix after the
        // action name.
        assertEquals("", NetRequestUtil.requestSuccessError("{\"success\":true,\"msg\":\"\",\"data\":\"x\"}", "登录"));
        assertEquals("登录失败：密码错误",
                NetRequestUtil.requestSuccessError("{\"success\":false,\"msg\":\"密码错误\"}", "登录"));
        assertEquals("登录失败：请求异常", NetRequestUtil.requestSuccessError("{\"success\":false}", "登录"));
        assertEquals("登录失败：服务器数据异常", NetRequestUtil.requestSuccessError("{\"success\":", "登录"));
        assertEquals("登录失败：服务器数据异常", NetRequestUtil.requestSuccessError("<html>", "登录"));
        assertEquals("登录失败：服务器请求异常", NetRequestUtil.requestSuccessError("", "登录"));
    }

    @Test
    public void jsonTypeFollowsTheFirstCharacter() {
        assertEquals(JsonUtil.JSON_TYPE.JSON_TYPE_OBJECT, JsonUtil.getJSONType("{}"));
        assertEquals(JsonUtil.JSON_TYPE.JSON_TYPE_ARRAY, JsonUtil.getJSONType("[1]"));
        assertEquals(JsonUtil.JSON_TYPE.JSON_TYPE_ERROR, JsonUtil.getJSONType("ok"));
        // Classification looks at the first character only, so plain text and the empty string
        // both count as errors.
        assertEquals(JsonUtil.JSON_TYPE.JSON_TYPE_ERROR, JsonUtil.getJSONType(""));
    }

    @Test
    public void applicationStartsWithAWorkingRequestQueue() throws Exception {
        // The server must be running before the request is queued.
        PlatformServer.start();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        final String[] reply = new String[1];
        Request<String> request = new StringRequest(Request.Method.GET, FormatRequest.settingGetBannerURL(), null,
                response -> reply[0] = response, error -> reply[0] = "error " + error.getMessage());
        VolleyPlus.getRequestQueue().add(request);
        // Volley delivers on the main looper, so the loop idles it every 50 ms and gives up after
        // 100 tries, about five seconds.
        for (int i = 0; i < 100 && reply[0] == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("", NetRequestUtil.requestSuccessError(reply[0], "轮播"));
    }

    private static String hex(String algorithm, String text) throws Exception {
        byte[] digest = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
        // The width pads leading zeros, so a 16-byte MD5 becomes "%032x" and keeps all 32 hex
        // digits even when the top byte is small.
        return String.format("%0" + digest.length * 2 + "x", new BigInteger(1, digest));
    }
}
