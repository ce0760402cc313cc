// Stand-in for the Allinpay payment plugin (com.allinpay.appayassistex), which no reachable registry serves.
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Hands the result prepared by {@link APPayAssistEx#startPay} back to the paying activity, then closes.
 */
public class APPayResultActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("result", getIntent().getStringExtra("result"));
        setResult(RESULT_OK, data);
        finish();
    }
}
