/*
 * Lists one type of the user's coupons. onCreate builds the views and calls requestTickets, which
 * sends a GET for the type from getTicketType with the stored user id. The success listener either
 * fills the adapter or shows the empty state, and the error listener shows a toast. The title,
 * type and adapter come from three hooks that subclasses override, and a tap on the error layout
 * sends the request again.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.DDTicketListViewAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.base.adapter.BGAAdapterViewAdapter;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.UserCouponResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 可用顶顶券列表：点击一张券打开它的详情（DDTicketDetailActivity，extra "ddId"）。
 */
public class DDTicketListActivity extends LkBaseBarActivity implements AdapterView.OnItemClickListener {
    /** get-user-couponList 的类型：1 可用，3 已使用 */
    protected static final int TYPE_AVAILABLE = 1, TYPE_USED = 3;

    /**
     * Shows the load state: type 2 is set before each request, 1 after a failure, 3 with a message
     * when no tickets came back, and 4 once the list is filled.
     */
    protected EmptyLayout mErrorLayout;
    protected BGAAdapterViewAdapter<UserCouponResVo> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddticket_list);
        // Must follow setContentView, because LkBaseBarActivity looks up the title view there and
        // it is null before.
        setCustomStatusTitle(getTitleText());
        mErrorLayout = (EmptyLayout) findViewById(R.id.errorLayout);
        ListView listView = (ListView) findViewById(R.id.listView);
        // Called once, here in onCreate, so a subclass's createAdapter must not rely on fields
        // that its own constructor or onCreate sets.
        mAdapter = createAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        // Retry runs the whole request again from the loading state, with no limit on repeats.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestTickets();
            }
        });
        requestTickets();
    }

    /**
     * Besides the toolbar, the title is passed to requestSuccessError and starts the failure
     * toast, e.g. "可用顶顶券失败：" followed by the error text.
     */
    protected String getTitleText() {
        return "可用顶顶券";
    }

    protected int getTicketType() {
        return TYPE_AVAILABLE;
    }

    protected BGAAdapterViewAdapter<UserCouponResVo> createAdapter() {
        return new DDTicketListViewAdapter(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DDTicketDetailActivity.class);
        // The position indexes the adapter's list directly, which holds because this list has no
        // header rows.
        intent.putExtra("ddId", String.valueOf(mAdapter.getItem(position).getfId()));
        startActivity(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow is the up arrow that LkBaseBarActivity turns on; it just closes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void requestTickets() {
        // Each call, first load or retry, resets the overlay to loading before the reply arrives.
        mErrorLayout.setErrorType(2);
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetUserDDTicketInfoURL(AppApplication.getInstance().getSpUtil().getUserID(), getTicketType()),
                null, getTicketsSuccessListener(), getTicketsErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        myReq.setHeaders(map);
        // Without the cache each load or retry asks the server again, so a ticket that has just
        // been used disappears from the list.
        myReq.setShouldCache(false);
        VolleyPlus.getRequestQueue().add(myReq);
    }

    private Response.Listener<String> getTicketsSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A non-empty result means the reply is a failure; its text is shown and the list
                // keeps whatever rows it had.
                String error = NetRequestUtil.requestSuccessError(response, getTitleText());
                if (!TextUtils.isEmpty(error)) {
                    mErrorLayout.setErrorType(1);
                    ToastUtil.showShort(DDTicketListActivity.this, error);
                    return;
                }
                String data = JSON.parseObject(response, BaseRequestModel.class).getData();
                // Missing or empty data becomes null, so it and an empty array both end in the
                // empty state below.
                List<UserCouponResVo> tickets = TextUtils.isEmpty(data) ? null : JSON.parseArray(data, UserCouponResVo.class);
                if (tickets == null || tickets.isEmpty()) {
                    mErrorLayout.setErrorType(3);
                    mErrorLayout.setErrorMessage("暂无顶顶券");
                } else {
                    mErrorLayout.setErrorType(4);
                    // setDatas copies the tickets into the adapter's own list, replacing earlier
                    // rows, and refreshes the ListView.
                    mAdapter.setDatas(tickets);
                }
            }
        };
    }

    private Response.ErrorListener getTicketsErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mErrorLayout.setErrorType(1);
                // VolleyErrorHelper turns the Volley error into readable text for the toast.
                ToastUtil.showShort(DDTicketListActivity.this,
                        getTitleText() + "失败：" + VolleyErrorHelper.getErrorType(error, DDTicketListActivity.this));
            }
        };
    }
}
