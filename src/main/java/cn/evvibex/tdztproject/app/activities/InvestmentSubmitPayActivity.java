/*
 * Shows a pending investment order for the user to pay and submits it with their payment code.
 * onCreate wires the submit button and the password link, then initData fills the labels from the
 * launching Intent's extras and computes the balance shown. Tapping submit checks the code,
 * disables the button and calls requestInvest, which posts a signed JSON request through the
 * shared Volley queue. The success or error listener then either closes the screen or restores the
 * button. The loading dialog shown before the request is dismissed in whichever listener runs.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.InvestReqVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 投资提交支付及相关金额计算
 */

public class InvestmentSubmitPayActivity extends LkBaseBarActivity implements View.OnClickListener {
    private static String TAG = InvestmentSubmitPayActivity.class.getSimpleName();

    //是否使用顶顶券
    private boolean ddTicketStatus = false;

    @InjectView(R.id.payInvestRandomCode)
    AppCompatTextView payInvestRandomCode;
    @InjectView(R.id.payProjectNumId)
    AppCompatTextView payProjectNumId;
    @InjectView(R.id.payProjectOrderTime)
    AppCompatTextView payProjectOrderTime;
    @InjectView(R.id.payProjectTotalMoney)
    AppCompatTextView payProjectTotalMoney;
    @InjectView(R.id.payProjectBalance)
    AppCompatTextView payProjectBalance;
    @InjectView(R.id.payProjectDdGold)
    AppCompatTextView payProjectDdGold;
    @InjectView(R.id.payProjectDdTicket)
    AppCompatTextView payProjectDdTicket;

    @InjectView(R.id.payCodeEr)
    ClearEditText payCodeEr;
    @InjectView(R.id.payCodeLink)
    AppCompatTextView payCodeLink;

    @InjectView(R.id.paySubmitBtn)
    AppCompatButton paySubmitBtn;
    //接受父界面传递来的数据
    private String fNo = "";
    /**
     * projectId, investId and investNo are set only in initData from the Intent; requestInvest
     * later sends projectId and investId.
     */
    private String projectId = "";
    /**
     * Stays 0 when the launcher passes no investId, and is then sent as the history id "0".
     */
    private int investId = 0;// 投资详情id
    private String investNo = "";
    private double ddGoldNum = 0;//封装顶顶券后的铂币
    /**
     * Read from the Intent in initData, then both shown on its own and subtracted from the
     * balance.
     */
    private double ddTicketMoney = 0;//顶顶券的抵消的金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_submit_pay);
        setCustomStatusTitle(R.string.pay);
        // Both clickable views route to the single onClick below, which switches on the view id.
        paySubmitBtn.setOnClickListener(this);
        payCodeLink.setOnClickListener(this);
        initData();
    }


    /*
    初始化数据
     */
    private void initData() {
        investId = getIntent().getIntExtra("investId", 0);
        projectId = getIntent().getStringExtra("projectId");
        // Html.fromHtml renders the u tag as underlined text, so the label looks like a link.
        payCodeLink.setText(Html.fromHtml("<u>设置支付密码</u>"));

        investNo = getIntent().getStringExtra("investNo");
        payInvestRandomCode.setText(investNo);
        payProjectNumId.setText(getIntent().getStringExtra("fNo"));
        // The order time is the device's current date in its default time zone, not a value
        // carried with the order.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        Date date = new Date();// new Date()为获取当前系统时间
        payProjectOrderTime.setText(df.format(date).toString());
        // getStringExtra gives null for a missing key, which would display as "null元".
        payProjectTotalMoney.setText(getIntent().getStringExtra("total") + "元");
        // A missing extra shows as "0.0元", since the double is concatenated without formatting.
        payProjectDdGold.setText(getIntent().getDoubleExtra("ddGoldNum", 0) + "元");
        ddTicketMoney = getIntent().getDoubleExtra("ddTicketMoney", 0);
        LogUtil.i(TAG, "顶顶券的扣除的金额为：" + ddTicketMoney);
        payProjectDdTicket.setText(ddTicketMoney + "元");

        // What remains after gold and coupon are taken off, e.g. balance 1000, ddGoldNum 500 and
        // ddTicketMoney 50.5 give 449.5; nothing here stops the result from going negative.
        double subBalance = getIntent().getDoubleExtra("balance", 0) - getIntent().getDoubleExtra("ddGoldNum", 0) - ddTicketMoney;
        // Shown to the cent, so 449.5 shows as "449.50元".
        payProjectBalance.setText(AppUtil.formatDouble(subBalance) + "元");
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow just closes this screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.payCodeLink: {
                startActivity(new Intent(this, ChangePayPasswordActivity.class));
            }
            break;
            case R.id.paySubmitBtn: {
                // Whitespace-only codes are rejected, though the untrimmed text is what
                // requestInvest sends.
                if (TextUtils.isEmpty(payCodeEr.getText().toString().trim())) {
                    Snackbar.make(v, "支付码不能为空", Snackbar.LENGTH_SHORT).show();
                    return;
                }
                // Disabling before sending keeps a second tap from posting the same investment
                // twice; each failure path in the listeners re-enables it, while success closes
                // the screen.
                paySubmitBtn.setEnabled(false);
                paySubmitBtn.setClickable(false);
                requestInvest();
            }
            break;
            default:
                break;
        }

    }

    /*
    投资详情提交
     */
    private void requestInvest() {
        loadingDialog.show();
        InvestReqVo vo = new InvestReqVo();
        vo.setfId(AppApplication.getInstance().getSpUtil().getUserID());
        vo.setToken(AppApplication.getInstance().getSpUtil().getUserToken());
        // The project id InvestmentSubmitActivity put with the order.
        vo.setProjId(projectId);
        vo.setPayPassword(payCodeEr.getText().toString());
        vo.setHistoryId(String.valueOf(investId));
        // The body string is built once and that same string is both posted and signed, so it must
        // not change after the sign header is computed.
        String bodyString = FormatRequest.fundInvestBody(vo);
        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        StringRequest myReq = new StringRequest(Request.Method.POST,
                ApiConfig.getHost() + "/fund/fund-info/invest", bodyString,
                createMyReqSuccessListener(),
                createMyReqErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign header is derived from the user token and the exact body text.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), bodyString));
        myReq.setHeaders(map);
        // Caching is off so the result of this POST is never served from Volley's cache.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }


    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "获取投资数据内容：" + response);
                // requestSuccessError yields an empty string when the response carries no error,
                // otherwise the message to show; it is called again in the else branch to get that
                // message.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "投资"))) {
                    //转化为JavaBean
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Only a data value of "true" counts as success; calling equals on the literal
                    // also handles null data without throwing.
                    if ("true".equals(model.getData())) {
                        ToastUtil.showShort(InvestmentSubmitPayActivity.this, "投资成功");
                        finish();
                    } else {
                        ToastUtil.showShort(InvestmentSubmitPayActivity.this, "投资失败");
                        // Re-enabling lets the user correct the code and submit again.
                        paySubmitBtn.setEnabled(true);
                        paySubmitBtn.setClickable(true);
                    }
                } else {
                    ToastUtil.showShort(InvestmentSubmitPayActivity.this, NetRequestUtil.requestSuccessError(response, "投资"));
                    paySubmitBtn.setEnabled(true);
                    paySubmitBtn.setClickable(true);
                }

            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failed request ends here, so this undoes everything the submit step did by
                // hiding the dialog and re-enabling the button.
                loadingDialog.dismiss();
                paySubmitBtn.setEnabled(true);
                paySubmitBtn.setClickable(true);
                // networkResponse is null when no response was received (e.g. no connection)
                LogUtil.i(TAG, "投资异常：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                // The toast text comes from VolleyErrorHelper, which maps the error to a message
                // using this activity as context.
                ToastUtil.showShort(InvestmentSubmitPayActivity.this, "投资异常：" + VolleyErrorHelper.getErrorType(error, InvestmentSubmitPayActivity.this));

            }
        };
    }

}
