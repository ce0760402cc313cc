/*
 * Lets the user enter a recharge amount, posts it with the user ID to the fund recharge endpoint,
 * and hands the payment string returned to the Allinpay payment plugin. onCreate binds the views,
 * fills the tip texts and wires the click listeners. A click on the recharge button validates the
 * input, shows a progress dialog and queues a signed Volley request. The success or error listener
 * dismisses that dialog, and on success doPay starts the plugin, whose result comes back through
 * onActivityResult. payStr and dialog are the state shared between these steps.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;
import cn.evvibex.tdztproject.app.views.widget.BabushkaText;

import com.alibaba.fastjson.JSON;
import com.allinpay.appayassistex.APPayAssistEx;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Recharge2Activity extends LkBaseBarActivity implements View.OnClickListener {

    private static String TAG = Recharge2Activity.class.getSimpleName();

    @InjectView(R.id.rechargeMoneyEt) ClearEditText rechargeMoneyEt;
    @InjectView(R.id.rechargeBtn) AppCompatButton rechargeBtn;
    @InjectView(R.id.rechargeTips) BabushkaText rechargeTips;
    @InjectView(R.id.rechargeTips2) BabushkaText rechargeTips2;
    @InjectView(R.id.rechargeTableTv) AppCompatTextView rechargeTableTv;

    /**
     * A new dialog is created on each valid recharge click, and the listeners dismiss whichever
     * instance is current. It must therefore be assigned before requestRecharge queues the
     * request.
     */
    SpotsDialog dialog;

    /**
     * Holds the data field of the last successful response, which doPay passes to the plugin. It
     * stays empty until a request succeeds.
     */
    String payStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge2);
        // Must run after setContentView so the injected views exist for initData and
        // initSetListener.
        ButterKnife.inject(this);
        initData();
        initSetListener();
    }

    private void initData() {
        setCustomStatusTitle(R.string.recharge);
        rechargeTableTv.setText(Html.fromHtml("<u>网银限额表</u>"));
        // Pieces are only appended here; nothing is rendered until display is called below.
        rechargeTips.addPiece(new BabushkaText.Piece.Builder("  友情提醒  \n")
                .backgroundColor(Color.parseColor("#0081E2"))
                .textColor(Color.WHITE).style(Typeface.BOLD).build());

        rechargeTips2.addPiece(new BabushkaText.Piece.Builder(getResources().getString(R.string.tips_recharge_info))
                .textColor(Color.parseColor("#414141")).style(Typeface.BOLD).build());

        rechargeTips.display();
        rechargeTips2.display();
    }

    private void initSetListener() {

        rechargeBtn.setOnClickListener(this);
        rechargeTableTv.setOnClickListener(this);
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
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rechargeBtn:


                // The keyboard is hidden whether or not validation passes.
                AppUtil.closeSoftInput(this);

                if (isCheckInput()) {
                    dialog = new SpotsDialog(this);
                    dialog.show();
                    requestRecharge();
                }


                break;

            default:
                break;

        }

    }

    /**
     * Rejects only an amount that is empty after trimming, for example "  ". There is no numeric
     * or range check, so any other text is sent trimmed, as typed.
     */
    private boolean isCheckInput() {
        boolean isTrue = true;

        if (TextUtils.isEmpty(rechargeMoneyEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_recharge_null);
            isTrue = false;
        }


        return isTrue;
    }


    private void requestRecharge() {
        // FormatRequest builds the body from the amount and user ID. This same string is signed
        // below, so it must not change between signing and sending.
        String requestBody = FormatRequest.fundRechargeBody(rechargeMoneyEt.getText().toString().trim(), AppApplication.getInstance().getSpUtil().getUserID());
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/fund/fund-info/recharge", requestBody, createMyReqSuccessListener(), createMyReqErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign header combines the stored user token with this exact body string, so the
        // header and the posted body must come from the same value.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));

        myReq.setHeaders(map);
        // Queueing returns at once; the dialog shown in onClick stays up until one of the two
        // listeners runs.
        mRequest.add(myReq);

    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first so the dialog closes on every response, including the ones
                // ignored below.
                dialog.dismiss();


                // On an empty or non-JSON response, no toast is shown and no payment starts.
                if (JsonUtil.getJSONType(response) == JsonUtil.JSON_TYPE.JSON_TYPE_OBJECT) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);


                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);

                    // A null model and isSuccess false both lead to the failure toast. Only
                    // success stores data into payStr and starts payment.
                    if (model != null && model.isSuccess() == true) {
                        payStr = model.getData();
                        LogUtil.i(TAG, "支付码获取数据：" + payStr);

                        ToastUtil.showShort(Recharge2Activity.this, "支付码获取成功");


                        doPay();


                    } else {
                        ToastUtil.showShort(Recharge2Activity.this, "支付码获取失败");
                    }

                }
            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i(TAG, "支付码获取异常：" + VolleyErrorHelper.getErrorType(error, Recharge2Activity.this));
                // networkResponse is null for timeouts and connection failures
                LogUtil.i(TAG, "支付码获取失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                // Dismissing here as well as in the success listener closes the dialog whichever
                // way the request ends.
                dialog.dismiss();
                ToastUtil.showShort(Recharge2Activity.this, "支付码获取异常");


            }
        };
    }

    private void doPay() {

        // The plugin's outcome arrives later in onActivityResult, not as a return value here.
        APPayAssistEx.startPay(this, payStr, "01");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1356 is the request code used by the Allinpay payment plugin
        if (1356 == requestCode) {
            if (data != null) {
                String payRes = null;
                String payAmount;
                String payTime;
                String payOrderId;

                try {

                    // The result extra is read as JSON, with fields taken in order. An exception
                    // at any step leaves the later fields unset, but a payRes already read is
                    // kept.
                    JSONObject json = new JSONObject(data.getExtras().getString("result"));
                    payRes = json.getString("allinpay_pay_res");
                    payAmount = json.getString("payAmount");
                    payTime = json.getString("payTime");
                    payOrderId = json.getString("payOrderId");

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // payRes stays null if the result text is malformed or lacks allinpay_pay_res, and
                // the failure toast shows. Any value other than allinpay_pay_success also counts
                // as failure.
                if (payRes != null && payRes.equals("allinpay_pay_success")) {

                    ToastUtil.showShort(this, "支付成功！");


                } else {

                    ToastUtil.showShort(this, "支付失败！");

                }


            }
        }
        // Results for every request code, including 1356, still reach the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
