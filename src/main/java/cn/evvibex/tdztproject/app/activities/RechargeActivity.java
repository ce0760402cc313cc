/*
 * Runs a recharge flow: it loads the user's bound bank cards, lets the user pick one, requests an
 * SMS code for an amount, then submits that code to complete the payment. Each step is sent
 * through the shared Volley queue with JSON headers and caching off, and its listeners dismiss the
 * loading dialog and report through toasts. The steps share state through fields: binding holds
 * the chosen card, bindingList gates sending a code, and paymentNo, set only by a successful code
 * request, gates the recharge button. A 60-second CountDownTimer locks the amount, card row and
 * send button once a code is requested.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.Binding;
import cn.evvibex.tdztproject.app.model.PaymentSMSReqVo;
import cn.evvibex.tdztproject.app.model.VerifyPaymentReqVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.duohuo.dh.eventbus.EventBus;
import net.duohuo.dh.ioc.InjectUtil;

/**
 * 充值
 */
public class RechargeActivity extends LkBaseBarActivity implements View.OnClickListener {
    //调试日志的Tag标识
    private static String TAG = RechargeActivity.class.getSimpleName();
    /**
     * Card row; tapping it opens the card list screen, and the countdown disables it.
     */
    @InjectView(R.id.bankLL)
    RelativeLayout bankLL;
    /**
     * Shows the chosen card's number after it passes through AppUtil.convertHideNum.
     */
    @InjectView(R.id.bankNum)
    TextView bankNum;
    //银行名称
    @InjectView(R.id.bankTv)
    TextView bankTv;
    //验证码
    @InjectView(R.id.code)
    ClearEditText code;
    //倒计时类
    private TimeCount mTimeCount;
    //充值金额
    @InjectView(R.id.money)
    ClearEditText money;
    //充值按钮
    @InjectView(R.id.rechargeBtn)
    AppCompatButton rechargeBtn;
    //获取验证码按钮
    @InjectView(R.id.sendVerBtn)
    AppCompatButton sendVerBtn;

    /**
     * 绑定银行卡列表实体类
     */
    List<Binding> bindingList = new ArrayList<Binding>();

    //验证码编号
    private String paymentNo = "";

    /**
     * Request code handed to startActivityForResult when opening the card list. onActivityResult
     * has a parameter of the same name that shadows this field and is never compared with it.
     */
    private int requestCode = 1;

    /**
     * Card sent to the list screen, and the source of the txSN binding in the SMS request. Starts
     * as an empty Binding and is replaced by the first loaded card or by the card the list
     * returns.
     */
    private Binding binding = new Binding();


    //事件通知Bus
    EventBus bus = EventBus.getShare();

    /**
     * Order matters: the layout is set first, then fields are injected, then listeners are
     * attached, which dereference the injected views. The card request comes last because its
     * response writes to bankTv and bankNum.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        InjectUtil.inject(this);
        initData();
        initSetListener();
        requestUserBindingBank();
    }


    private void initData() {
        setCustomStatusTitle(R.string.recharge);

    }

    private void initSetListener() {
        sendVerBtn.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        bankLL.setOnClickListener(this);
    }

    /**
     * Home closes the screen and reports the item as handled; any other item falls through to the
     * superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean success = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            default:
                success = false;
                break;
        }
        if (success == true) {
            return success;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the card chosen in the list screen from the result Intent, under the same key used
        // to send it. It becomes the current binding, and its bank name and masked number are
        // shown.
        binding = data.getParcelableExtra("Binding_ParcelableKEY");
        bankTv.setText(binding.getBankName() + "");
        bankNum.setText(AppUtil.convertHideNum(binding.getfAccountNumber()) + "");

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sendVerBtn:
                if (isCheckSendInput()) {
                    if (AppUtil.isNetworkAvailable(RechargeActivity.this)) {
                        // Validation runs first, then the countdown starts before the request is
                        // sent. The send button therefore stays locked for 60 seconds, ticking
                        // every second, whatever the server answers.
                        mTimeCount = new RechargeActivity.TimeCount(60000, 1000);
                        mTimeCount.start();
                        requestGetPaymentSMS();
                    } else {
                        ToastUtil.showShort(RechargeActivity.this, R.string.tips_network_error);
                    }
                }
                break;
            case R.id.rechargeBtn:
                if (isCheckVerifyPaymentInput()) {
                    if (AppUtil.isNetworkAvailable(RechargeActivity.this)) {
                        // Only reached once a code request has succeeded, since the input check
                        // requires a non-empty paymentNo.
                        requestVerifyPayment();
                    } else {
                        ToastUtil.showShort(RechargeActivity.this, R.string.tips_network_error);
                    }
                }
                break;
            case R.id.bankLL:
                Intent mIntent = new Intent(RechargeActivity.this, RechargeBindBankListActivity.class);
                Bundle mBundle = new Bundle();
                // The current card goes along under the key that onActivityResult reads back.
                mBundle.putParcelable("Binding_ParcelableKEY", binding);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, requestCode);
                break;
            default:
                break;
        }
    }

    /**
     * 校验发送验证码的输入项的合法性
     *
     * @return 是否校验通过
     */
    private boolean isCheckSendInput() {
        // Checks run in order and stop at the first failure, each with its own toast: no bound
        // card, a blank amount, then an amount under 10 after trimming. For example, " 9 " fails
        // the last check and "10" passes; the amount is read as a whole int.
        boolean nextMark = false;
        if (bindingList.size() <= 0) {
            ToastUtil.showShort(RechargeActivity.this, "\u5fc5\u987b\u9009\u62e9\u4e00\u4e2a\u5145\u503c\u94f6\u884c\u5361");
        } else if (TextUtils.isEmpty(money.getText().toString().trim())) {
            ToastUtil.showShort(RechargeActivity.this, "\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
        } else if (Integer.parseInt(money.getText().toString().trim()) < 10) {
            ToastUtil.showShort(RechargeActivity.this, "\u5145\u503c\u91d1\u989d\u5fc5\u987b\u8f93\u516510\u5143\u53ca10\u5143\u4ee5\u4e0a\u6574\u6570");
        } else {
            nextMark = true;
        }
        return nextMark;
    }

    /**
     * 校验充值验证码的输入项的合法性
     *
     * @return 是否校验通过
     */
    private boolean isCheckVerifyPaymentInput() {
        // paymentNo is checked before the code field, so pressing recharge before any successful
        // code request always reports that first. The code text is not trimmed, so spaces alone
        // count as filled in.
        boolean nextMark = false;
        if (TextUtils.isEmpty(paymentNo)) {
            ToastUtil.showShort(RechargeActivity.this, "\u60a8\u9700\u8981\u5148\u83b7\u53d6\u9a8c\u8bc1\u7801");
        } else if (TextUtils.isEmpty(code.getText().toString())) {
            ToastUtil.showShort(RechargeActivity.this, "\u9a8c\u8bc1\u7801\u4e0d\u80fd\u4e3a\u7a7a");
        } else {
            nextMark = true;
        }
        return nextMark;
    }

    /**
     * 获取用户充值绑定银行卡
     */
    private void requestUserBindingBank() {
        // Both listeners of this request dismiss the dialog again.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        /*
         * 参数：1、请求类型（0 = GET）；2、请求路径；3、请求的内容；4、成功的响应；5、失败的响应
		 */
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.fundGetUserBindingURL(AppApplication.getInstance().getSpUtil().getUserID()), null, UserBindingBankSuccessListener(), UserBindingBankErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // Responses are not cached, so the card list always comes from the server.
        myReq.setShouldCache(false);
        myReq.setHeaders(map);
        mRequest.add(myReq);
    }

    /**
     * 获取用户充值绑定银行卡成功的响应
     */
    private Response.Listener<String> UserBindingBankSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before any parsing, so the dialog closes on every response.
                loadingDialog.dismiss();
                // 响应成功
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u7528\u6237\u5145\u503c\u7ed1\u5b9a\u94f6\u884c\u5361"))) {
                    // An empty result from requestSuccessError marks success. A non-empty result
                    // is the message shown in the toast of the else branch.
                    LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u5145\u503c\u7ed1\u5b9a\u94f6\u884c\u5361\u6570\u636e\u5185\u5bb9\uff1a" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // The data string of the response is parsed as a JSON array of cards.
                    bindingList = JSON.parseArray(model.getData(), Binding.class);
                    // No data parses to null, which counts as no card.
                    if (bindingList == null) {
                        bindingList = new ArrayList<>();
                    }
                    LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u7ed1\u5b9a\u7684\u6570\u636e\u6570\u91cf\uff1a" + bindingList.size());
                    // The first card becomes the default selection. With no cards, the labels keep
                    // their layout text and the send check refuses to go on.
                    if (bindingList.size() > 0) {
                        binding = bindingList.get(0);
                        bankTv.setText(bindingList.get(0).getBankName() + "");
                        bankNum.setText(AppUtil.convertHideNum(bindingList.get(0).getfAccountNumber()) + "");
                    }
                } else {
                    // 获取用户充值绑定银行卡失败
                    ToastUtil.showShort(RechargeActivity.this, NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u7528\u6237\u5145\u503c\u7ed1\u5b9a\u94f6\u884c\u5361"));
                }
                // 非空校验
                if (!TextUtils.isEmpty(response)) {
                    // This second check runs regardless of the block above. A JSON object is
                    // parsed again, and a non-success model's message, if any, is toasted. A body
                    // that is not a JSON object closes the screen, and an empty body is only
                    // logged.
                    if (JsonUtil.getJSONType(response) == JsonUtil.JSON_TYPE.JSON_TYPE_OBJECT) {
                        LogUtil.i(TAG, "\u5224\u65ad\u6570\u636e\u683c\u5f0f\uff1a" + JsonUtil.getJSONType(response));
                        LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u7ed1\u5b9a\u94f6\u884c\u5361\u4fe1\u606f\u6570\u636e\u5185\u5bb9\uff1a" + response);
                        BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                        if (model != null && model.isSuccess() == true) {

                        } else {
                            // 获取用户绑定银行卡信息失败
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                ToastUtil.showShort(RechargeActivity.this, model.getMsg().toString());
                            }
                        }
                    } else {
                        LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u7ed1\u5b9a\u94f6\u884c\u5361\u4fe1\u606f\u6570\u636e\u5185\u5bb9JSON\u5f02\u5e38");
                        finish();
                    }
                } else {
                    LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u7ed1\u5b9a\u94f6\u884c\u5361\u4fe1\u606f\u6570\u636e\u5185\u5bb9\u4e3a\u7a7a\uff1a");
                }
            }
        };
    }

    /**
     * 获取用户充值绑定银行卡失败的响应
     */
    private Response.ErrorListener UserBindingBankErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // The status code is logged as -1 when the error carries no network response; the
                // toast shows the error type as classified by VolleyErrorHelper.
                LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u5145\u503c\u7ed1\u5b9a\u94f6\u884c\u5361\u5931\u8d25\uff1a" + error.getMessage() + "," + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(RechargeActivity.this, "\u83b7\u53d6\u7528\u6237\u5145\u503c\u7ed1\u5b9a\u94f6\u884c\u5361\u5931\u8d25\uff1a" + VolleyErrorHelper.getErrorType(error, RechargeActivity.this));
            }
        };
    }

    /**
     * 获取验证码
     */
    private void requestGetPaymentSMS() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
		/*
		 * 发送POST请求到服务器： 1、请求类型（1 = POST）；2、请求路径；3、请求的内容；4、成功的响应；5、失败的响应
		 */
        PaymentSMSReqVo paymentSMSReqVo = new PaymentSMSReqVo();
        // The body carries the user id, the amount text as typed and the chosen card's txSN
        // binding. isCheckSendInput has already ensured that cards loaded, so binding is at least
        // the first one.
        paymentSMSReqVo.setUserId(AppApplication.getInstance().getSpUtil().getUserID());
        paymentSMSReqVo.setAmount(money.getText().toString());
        paymentSMSReqVo.setTxSNBinding(binding.getfTxsnbinding());
        String requestBody = FormatRequest.fundGetPaymentSMSBody(paymentSMSReqVo);
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/fund/fund-info/getPaymentSMS", requestBody, GetPaymentSMSSuccessListener(), GetPaymentSMSErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取验证码的成功响应监听器
     */
    private Response.Listener<String> GetPaymentSMSSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // 响应成功
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u9a8c\u8bc1\u7801"))) {
                    LogUtil.i(TAG, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5185\u5bb9\uff1a" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // 请求成功
                    if (!TextUtils.isEmpty(model.getData())) {
                        // The data string is the payment number that the recharge request later
                        // sends with the SMS code, and storing it is what lets
                        // isCheckVerifyPaymentInput pass. An empty data string leaves any earlier
                        // paymentNo in place.
                        paymentNo = model.getData();
                        ToastUtil.showShort(RechargeActivity.this, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u6210\u529f");
                    } else {
                        ToastUtil.showShort(RechargeActivity.this, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25:\u8bf7\u91cd\u65b0\u83b7\u53d6\u9a8c\u8bc1\u7801");
                    }
                } else {
                    ToastUtil.showShort(RechargeActivity.this, NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u9a8c\u8bc1\u7801"));
                }
            }
        };
    }

    /**
     * 获取验证码的失败响应监听器
     */
    private Response.ErrorListener GetPaymentSMSErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Same handling as the card-list error listener: the message and status code (-1
                // without a network response) are logged, and the classified error type is
                // toasted.
                LogUtil.i(TAG, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff1a" + error.getMessage() + "," + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(RechargeActivity.this, "\u83b7\u53d6\u9a8c\u8bc1\u7801\u5931\u8d25\uff1a" + VolleyErrorHelper.getErrorType(error, RechargeActivity.this));
            }
        };
    }

    /**
     * 充值
     */
    private void requestVerifyPayment() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
		/*
		 * 发送POST请求到服务器： 1、请求类型（1 = POST）；2、请求路径；3、请求的内容；4、成功的响应；5、失败的响应
		 */
        VerifyPaymentReqVo verifyPaymentReqVo = new VerifyPaymentReqVo();
        // Pairs the stored payment number with the code as typed; both come from earlier steps on
        // this screen.
        verifyPaymentReqVo.setPaymentNo(paymentNo);
        verifyPaymentReqVo.setsMSValidationCode(code.getText().toString());
        String requestBody = FormatRequest.fundVerifyPaymentBody(verifyPaymentReqVo);
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/fund/fund-info/verifyPayment", requestBody, VerifyPaymentSuccessListener(), VerifyPaymentErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 充值的成功响应监听器
     */
    private Response.Listener<String> VerifyPaymentSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "\u83b7\u53d6\u5145\u503c\u6570\u636e\u5185\u5bb9\uff1a" + response);
                // 响应成功
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "\u5145\u503c"))) {
                    LogUtil.i(TAG, "\u83b7\u53d6\u6570\u636e\u5185\u5bb9\uff1a" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Only the exact string "true" in data counts as success and closes the
                    // screen. Any other value, including null, shows a failure toast and leaves
                    // the entered values for another try.
                    if ("true".equals(model.getData())) {
                        ToastUtil.showShort(RechargeActivity.this, "\u5145\u503c\u6210\u529f");
                        finish();
                    } else {
                        ToastUtil.showShort(RechargeActivity.this, "\u5145\u503c\u5931\u8d25");
                    }
                } else {
                    ToastUtil.showShort(RechargeActivity.this, NetRequestUtil.requestSuccessError(response, "\u5145\u503c"));
                }
            }
        };
    }

    /**
     * 充值的失败响应监听器
     */
    private Response.ErrorListener VerifyPaymentErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Status falls back to -1 here as well when no network response exists.
                LogUtil.i(TAG, "\u5145\u503c\u5931\u8d25\uff1a" + error.getMessage() + "," + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(RechargeActivity.this, "\u5145\u503c\u5931\u8d25\uff1a" + VolleyErrorHelper.getErrorType(error, RechargeActivity.this));
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown still running would go on updating this closed screen's views.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Both arguments are in milliseconds; onClick passes 60000 and 1000, which gives about one
         * tick per second.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-applied on every tick, so while the timer runs the amount and the card cannot be
            // changed.
            money.setEnabled(false);
            money.setFocusable(false);

            bankLL.setClickable(false);
            bankLL.setEnabled(false);

            sendVerBtn.setClickable(false);
            sendVerBtn.setEnabled(false);
            // The label shows whole seconds left, by integer division: 45800 ms gives 45, followed
            // by a unit suffix.
            sendVerBtn.setText(millisUntilFinished / 1000 + "\u79d2");
            sendVerBtn.setTextSize(16);
            sendVerBtn.setTextColor(getResources().getColor(R.color.universal_white));
        }

        @Override
        public void onFinish() {
            // Restores the send button's label, text size and clickability so that another code
            // can be requested.
            sendVerBtn.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
            sendVerBtn.setTextSize(14);
            sendVerBtn.setTextColor(getResources().getColor(R.color.universal_white));
            sendVerBtn.setClickable(true);
            sendVerBtn.setEnabled(true);
        }
    }
}
