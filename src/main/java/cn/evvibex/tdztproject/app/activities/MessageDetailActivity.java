/*
 * Shows one message and reports to the server that it was read. onCreate binds the views with
 * ButterKnife, fills the title, date and HTML body directly from intent extras, then posts a
 * signed read-message request carrying the message ID and the stored user ID. The reply is only
 * parsed and logged and errors are only logged, so the screen does not change after the extras are
 * shown.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.HashMap;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * 消息详情界面
 */
public class MessageDetailActivity extends LkBaseBarActivity {

    private static String TAG = MessageDetailActivity.class.getSimpleName();

    @InjectView(R.id.messageTitleTv)
    AppCompatTextView messageTitleTv;
    @InjectView(R.id.messageDateTv)
    AppCompatTextView messageDateTv;
    @InjectView(R.id.html_text)
    HtmlTextView htmlText;

    private int messageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        // Views are bound after setContentView and before initData, which writes into them;
        // reordering these calls would leave the fields null when initData uses them.
        ButterKnife.inject(this);
        setCustomStatusTitle(R.string.message_detail);
        initData();
        requestReadMessages();
    }

    private void initData() {
        // A missing messageId extra becomes 0, and that 0 is what the read request sends.
        messageId = getIntent().getIntExtra("messageId", 0);
        messageTitleTv.setText(getIntent().getStringExtra("messageTitle"));
        messageDateTv.setText(getIntent().getStringExtra("messageDate"));
        // Renders the body extra as HTML rather than as plain text.
        htmlText.setHtmlFromString(getIntent().getStringExtra("messageDesc"), true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 将消息标记为已读
     */
    private void requestReadMessages() {
        // Reuses the shared queue; no loading dialog is shown and nothing on screen waits for the
        // reply.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        String requestBody = FormatRequest.userReadMessageBody(messageId, AppApplication.getInstance().getSpUtil().getUserID());
        // 1 = POST
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/user/user-info/read-message",
                requestBody, readMessagesSuccessListener(), readMessagesErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign is derived by FormatRequest from the stored token and the exact body string
        // being sent, so the body must not change after signing.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));

        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> readMessagesSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty reply is skipped silently; otherwise the JSON type and raw content are
                // logged before parsing.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "读取消息列表数据内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {

                    }
                }
            }
        };
    }

    private Response.ErrorListener readMessagesErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors are only logged, and the user sees no message.
                LogUtil.i(TAG, "读取消息列表请求异常：" + VolleyErrorHelper.getErrorType(error, MessageDetailActivity.this));
                LogUtil.i(TAG, "读取消息列表请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
            }
        };
    }

}
