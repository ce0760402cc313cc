/*
 * Shows the signed-in user's coupon counts in four labels and opens related list screens from two
 * of the rows. onCreate inflates the layout, injects the views, fills every label with a zero
 * placeholder, wires the row clicks and then sends one GET for the user's coupon info. The success
 * listener checks the response envelope, parses its data string as a JSON object and overwrites
 * the available, expired and used labels. Either listener dismisses the loading dialog shown
 * before the request.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class DDTicketActivity extends LkBaseBarActivity implements View.OnClickListener {
    public static String TAG = DDTicketActivity.class.getSimpleName();
    @InjectView(R.id.ddTicketLL1)
    LinearLayout ddTicketLL1;
    @InjectView(R.id.ddTicketLL2)
    LinearLayout ddTicketLL2;
    @InjectView(R.id.ddTicketLL3)
    LinearLayout ddTicketLL3;
    @InjectView(R.id.ddTicketLL4)
    LinearLayout ddTicketLL4;

    @InjectView(R.id.ddTicketTv1)
    TextView ddTicketTv1;
    @InjectView(R.id.ddTicketTv2)
    TextView ddTicketTv2;
    @InjectView(R.id.ddTicketTv3)
    TextView ddTicketTv3;
    @InjectView(R.id.ddTicketTv4)
    TextView ddTicketTv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddticket);
        // Must follow setContentView, since the views are looked up in the inflated layout.
        // initData and initSetListener dereference the injected fields, so they come after it, and
        // the request goes last so the placeholders are in place before any response can overwrite
        // them.
        ButterKnife.inject(this);
        initData();
        initSetListener();
        requestDDTicket();
    }
    /**
     * The placeholders stay on screen if the request fails or a count is missing from the
     * response.
     */
    private void initData() {
        setCustomStatusTitle(R.string.dd_ticket);
        ddTicketTv1.setText("0张");
        ddTicketTv2.setText("0张");
        ddTicketTv3.setText("0张");
        ddTicketTv4.setText("0张");
    }

    /**
     * All four rows route to onClick, but only two of them have a case there.
     */
    private void initSetListener() {
        ddTicketLL1.setOnClickListener(this);
        ddTicketLL2.setOnClickListener(this);
        ddTicketLL3.setOnClickListener(this);
        ddTicketLL4.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The action-bar up button closes the screen and consumes the event; every other item
            // goes to the superclass.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    public void onClick(View view) {
        // ddTicketLL2 and ddTicketLL4 match no case, so tapping them does nothing.
        switch (view.getId()){
            case R.id.ddTicketLL1:
                startActivity(new Intent(DDTicketActivity.this,DDTicketListActivity.class));
                break;
            case R.id.ddTicketLL3:
                startActivity(new Intent(DDTicketActivity.this,DDTicketUseListActivity.class));
                break;

        }
    }

    /**
     *获取我的顶顶券
     */
    private void requestDDTicket() {
        // Shown before enqueuing; the success and error listeners each dismiss it.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The URL is built from the user ID returned by the application's getSpUtil() helper.
        String url = FormatRequest.fundGetUserCouponInfoURL(AppApplication.getInstance().getSpUtil().getUserID());
        // This is a GET, so the coupon info travels in the URL built from the user ID and the
        // request body stays null.
        StringRequest myReq = new StringRequest(Request.Method.GET,url,null,getDDTicketSuccessListener(), getDDTicketErrorListener());
        Map<String, String> map = new HashMap<>();
        // A JSON content type and a language preference favouring Chinese go out with the request.
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);   // APP不设置缓存
        // Volley delivers the listener callbacks on the main thread, so they can update the labels
        // directly.
        mRequest.add(myReq);
    }

    private Response.Listener<String> getDDTicketSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty string from requestSuccessError is treated as success; any other string
                // is the error text shown in the toast below.
                if(TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response,"用户顶顶券"))){
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    // The data field holds a JSON object serialized as a string, so it is parsed
                    // again on each key lookup.
                    if(!TextUtils.isEmpty(baseRequestModel.getData())){
                        String gotDDTicket = JSON.parseObject(baseRequestModel.getData()).getString("usedCount");//已使用
                        String ddTicketExpired = JSON.parseObject(baseRequestModel.getData()).getString("expireCount");//已失效
                        String canRechargeJson = JSON.parseObject(baseRequestModel.getData()).getString("expireCount");
                        // Each label is overwritten only when its key has a non-empty value. For
                        // an availableCount of "3" the first label reads "3张", while a missing key
                        // keeps the zero placeholder.
                        if(!TextUtils.isEmpty(JSON.parseObject(baseRequestModel.getData()).getString("availableCount")))ddTicketTv1.setText(JSON.parseObject(baseRequestModel.getData()).getString("availableCount")+"张");
                        if(!TextUtils.isEmpty(JSON.parseObject(baseRequestModel.getData()).getString("expireCount")))ddTicketTv2.setText(JSON.parseObject(baseRequestModel.getData()).getString("expireCount")+"张");
                        if(!TextUtils.isEmpty(JSON.parseObject(baseRequestModel.getData()).getString("usedCount")))ddTicketTv3.setText(JSON.parseObject(baseRequestModel.getData()).getString("usedCount")+"张");
                        // The fourth label has no key in the response and is always reset to zero.
                        ddTicketTv4.setText("0张");
                    }

                }else{
                    ToastUtil.showShort(DDTicketActivity.this,NetRequestUtil.requestSuccessError(response, "用户顶顶券"));
                }

            }
        };
    }

    private Response.ErrorListener getDDTicketErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // The status code prints as null when no HTTP response came back, such as on a
                // timeout or with no connection.
                LogUtil.i(TAG, "用户顶顶券失败：" + error.getMessage() + "," + (error.networkResponse == null ? null : error.networkResponse.statusCode));
                ToastUtil.showShort(DDTicketActivity.this, "用户顶顶券失败：" + VolleyErrorHelper.getErrorType(error,DDTicketActivity.this));
            }
        };
    }

}
