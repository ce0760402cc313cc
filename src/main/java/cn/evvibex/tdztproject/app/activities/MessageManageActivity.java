/*
 * Shows the signed-in user's messages in a list and opens a detail screen for a tapped one.
 * onCreate builds the empty list and adapter, wires the listeners, then sends one signed GET for
 * the messages, or marks the error layout at once when there is no network. The success listener
 * appends the returned rows to the shared list the adapter reads. Both listeners dismiss the
 * loading dialog that the request shows. Tapping the error layout sends the same request again.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.MessageListItemAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.MessageListDataModel;
import cn.evvibex.tdztproject.app.model.MessageResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageManageActivity extends LkBaseBarActivity implements
        AdapterView.OnItemClickListener {
    private static String TAG = MessageManageActivity.class.getSimpleName();

    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.listView)
    ListView mListView;

    /**
     * Backing list shared with the adapter; the shown code only appends to it, so the adapter must
     * be notified after each change.
     */
    private ArrayList<MessageResVo> mListData;
    private MessageListItemAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // initData must run first: it creates the list, adapter and layout state that the
        // listeners and the request callbacks use.
        initData();
        initSetListener();
        if (AppUtil.isNetworkAvailable(this)) {
            requestGetMessages();
        } else {
            ToastUtil.showShort(this,
                    R.string.tips_network_error);
            mErrorLayout.setErrorType(1);
        }
    }


    private void initData() {
        setCustomStatusTitle(R.string.message_manage);
        mListData = new ArrayList<>();
        mAdapter = new MessageListItemAdapter(mListData,this);
        mListView.setAdapter(mAdapter);

        // The layout starts in state 2, the same state the retry tap sets before resending.
        mErrorLayout.setErrorType(2);
    }


    private void initSetListener() {
        mListView.setOnItemClickListener(this);

        // The whole error layout is the retry target; the tap sets state 2 and then repeats the
        // request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                requestGetMessages();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes mListData directly, the list the adapter was built on; the creation
        // time is formatted here, so the detail screen receives display text.
        Intent mIntent = new Intent(this, MessageDetailActivity.class);
        mIntent.putExtra("messageTitle", mListData.get(position).getfTitle());
        mIntent.putExtra("messageDate", AppUtil.formatTime(mListData.get(position).getfCreateTime()));
        mIntent.putExtra("messageDesc", mListData.get(position).getfContent());
        mIntent.putExtra("messageId", mListData.get(position).getfId());
        startActivity(mIntent);
    }

    /**
     * Request Get message list
     */
    private void requestGetMessages() {
        // Both listeners dismiss this dialog, so it stays up until Volley reports success or
        // failure.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The body is a query string built from the current user ID; it is both appended to the
        // URL and signed with the user's token, so both uses must get the same string.
        String requestBody = FormatRequest.userGetMessagesBody(AppApplication.getInstance().getSpUtil().getUserID());
        StringRequest myReq = new StringRequest(
                Request.Method.GET,
                ApiConfig.getHost() + "/user/user-info/get-messages?" + requestBody,
                null,
                getMessagesSuccessListener(),
                getMessagesErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));

        myReq.setHeaders(map);
        // Caching is off, so each call, including a retry, reaches the server instead of a stored
        // reply.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * Get message list Success Listener.
     *
     * @return success listener
     */
    private Response.Listener<String> getMessagesSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty body only dismisses the dialog; the error layout keeps whatever state
                // it had.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取消息列表数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Two-stage parse: the wrapper's data field holds the list JSON, which is
                    // parsed again into MessageListDataModel.
                    if (model != null && model.isSuccess()) {
                        // State 4 is set before the data is parsed, so a null list model leaves
                        // the layout in state 4 with nothing added.
                        mErrorLayout.setErrorType(4);
                        MessageListDataModel messageListDataModel = JSON.parseObject(model.getData(), MessageListDataModel.class);
                        if (messageListDataModel != null) {
                            // A zero total switches to state 3 with a no-messages text and leaves
                            // the list untouched. Otherwise the rows are appended and the adapter
                            // refreshed; for example, total 5 with five rows grows an empty list
                            // to five items.
                            if (messageListDataModel.getTotal() == 0){
                                mErrorLayout.setErrorType(3);
                                mErrorLayout.setErrorMessage("暂无消息");
                            } else {
                                List<MessageResVo> messageListModels = messageListDataModel.getRows();
                                mListData.addAll(messageListModels);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        // A refused or unreadable reply offers the retry tap; the server's message,
                        // if any, is shown too.
                        mErrorLayout.setErrorType(1);
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(MessageManageActivity.this, model.getMsg().toString());
                        }
                    }

                }
            }
        };
    }

    /**
     * Error Listener.
     *
     * @return error listener
     */
    private Response.ErrorListener getMessagesErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Logs the error type and, when present, the HTTP status code; an error without a
                // network response logs an empty code.
                LogUtil.i(TAG, "获取消息列表请求异常：" + VolleyErrorHelper.getErrorType(error, MessageManageActivity.this));
                LogUtil.i(TAG, "获取消息列表请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                // Any failure, with or without an HTTP response, offers the retry tap.
                mErrorLayout.setErrorType(1);
            }
        };
    }


}
