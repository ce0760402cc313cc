// Stand-in for the Allinpay payment plugin (com.allinpay.appayassistex), which no reachable registry serves.
// No payment is made: every payment comes back unpaid, unless a test has called setPaidForTest(true).
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class APPayAssistEx {

    /**
     * Request code under which the result reaches the paying activity's onActivityResult.
     */
    private static final int REQUESTCODE = 1356;

    private static boolean paidForTest = false;

    /**
     * Makes the following payments come back paid (true) or unpaid (false). Only tests call it.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * Starts a payment. The result comes back to {@code activity.onActivityResult} with request code 1356 and an
     * Intent whose "result" extra is a JSON object: allinpay_pay_res ("allinpay_pay_success" or
     * "allinpay_pay_fail"), payAmount and payOrderId (orderAmount and orderNo of the payment request, empty when
     * the request is not a JSON object holding them) and payTime (now, yyyyMMddHHmmss).
     *
     * @param payData the payment request, a JSON object
     * @param mode    "00" production, "01" test environment; neither is reached here
     */
    public static void startPay(Activity activity, String payData, String mode) {
        JSONObject request;
        try {
            request = new JSONObject(payData == null ? "" : payData);
        } catch (JSONException e) {
            request = new JSONObject();
        }
        JSONObject result = new JSONObject();
        try {
            result.put("allinpay_pay_res", paidForTest ? "allinpay_pay_success" : "allinpay_pay_fail");
            result.put("payAmount", request.optString("orderAmount"));
            result.put("payTime", new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date()));
            result.put("payOrderId", request.optString("orderNo"));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(activity, APPayResultActivity.class);
        intent.putExtra("result", result.toString());
        activity.startActivityForResult(intent, REQUESTCODE);
    }
}
