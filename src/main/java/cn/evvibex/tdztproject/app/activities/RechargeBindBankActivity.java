/*
 * Lets the user bind a bank card in two server steps: request an SMS code for the entered card,
 * phone and chosen bank, then submit that code to verify the binding. Clicks on the bank row open
 * RechargeBankListActivity, whose returned model fills bindingBankModel and the bank name. A
 * successful code request stores the returned serial in txSNBinding and locks the card, phone and
 * bank inputs; requestBindBank later sends that serial with the typed code. Both requests go
 * through the shared Volley queue, showing loadingDialog until their listener dismisses it, and
 * TimeCount locks the send button for 60 seconds.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.BindingBankModel;
import cn.evvibex.tdztproject.app.model.BindingSMSReqVo;
import cn.evvibex.tdztproject.app.model.PaymentSMSReqVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.utils.ValidateUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 银行卡相关的类
 * 1. 采集银行卡的前端基本要素信息；
 * 2. 点击按钮获取验证码，通用的验证码逻辑(验证码计时器)；
 * 3. 获取到验证码之后，银行卡号、手机号和银行选项被禁用；
 */
public class RechargeBindBankActivity extends LkBaseBarActivity implements View.OnClickListener {

    /**
     * Log tag used by every LogUtil call in this screen.
     */
    protected static String TAG = RechargeBindBankActivity.class.getSimpleName();

    /**
     * These fields are assigned by id in RechargeBindBankActivity$$ViewInjector, which sits in the
     * same package, so they must stay non-private.
     */
    @InjectView(R.id.bank)
    RelativeLayout bankLL;
    @InjectView(R.id.bankcard)
    ClearEditText bankcard;
    @InjectView(R.id.bankNameTv)
    AppCompatTextView bankNameTv;
    @InjectView(R.id.phone)
    ClearEditText phone;
    @InjectView(R.id.code)
    ClearEditText code;
    @InjectView(R.id.sendVerBtn)
    AppCompatButton send;
    @InjectView(R.id.rechargeBtn)
    AppCompatButton rechargeBtn;


    /**
     * Created anew on each accepted send click and cancelled in onDestroy; null until the first
     * send.
     */
    private TimeCount mTimeCount;
    private PaymentSMSReqVo paymentSMSReqVo1 = new PaymentSMSReqVo();

    /**
     * Starts as an empty model, is sent to the bank list when the bank row is clicked, and is
     * replaced by the model that list returns; its bank id goes into the SMS request.
     */
    private BindingBankModel bindingBankModel = new BindingBankModel();
    List<BindingBankModel> bindingBankModels;

    /**
     * Passed to startActivityForResult; onActivityResult does not compare it, so any result
     * carrying data is taken as the bank choice.
     */
    private int requestCode = 0x01;

    /**
     * Empty until a code request succeeds, then holds the server's data value, which
     * requestBindBank sends back together with the typed code.
     */
    private String txSNBinding = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding);
        setCustomStatusTitle("绑定银行卡");
        // Registers this activity as click handler for the bank row and both buttons; onClick
        // tells them apart by view id.
        initSetListener();
    }

    private void initSetListener() {
        send.setOnClickListener(this);
        rechargeBtn.setOnClickListener(this);
        bankLL.setOnClickListener(this);
    }

    /**
     * 检查充值绑定输入的参数是否正确
     */
    private boolean isCheckInputBindBank() {
        // Checks run in order and only the first failing one is reported; e.g. an empty card
        // number plus a bad phone shows only the card message. Unlike isCheckVerCodeInput, the
        // code field is required here.
        boolean checkTag = false;

        if (TextUtils.isEmpty(bankcard.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入银行卡号");
        } else if (!ValidateUtil.isMobile(phone.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_phone_right);
        } else if (TextUtils.isEmpty(code.getText().toString().trim())) {
            ToastUtil.showShort(this, "验证码不能为空");
        } else if (TextUtils.isEmpty(bankNameTv.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择一个绑定的银行");
        } else {
            checkTag = true;
        }
        return checkTag;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag;
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen and reports the item as handled.
            case android.R.id.home: {
                finish();
                flag = true;
            }
            break;
            default:
                flag = super.onOptionsItemSelected(item);
                break;
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent keeps the previous bank choice and the name already shown.
        if (data == null) {
            return;
        }
        // Reads the model under the same key the bank row click used to send it.
        bindingBankModel = data.getParcelableExtra("bindingBank_ParcelableKEY");
        bankNameTv.setText(bindingBankModel.getBankName());
        LogUtil.i(TAG, "选择的银行卡的ID为：" + bindingBankModel.getBankId());
    }

    @Override
    public void onClick(View v) {

        // Hides the keyboard before any click handling, whichever view was tapped.
        AppUtil.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.bank: {
                Intent mIntent = new Intent(this, RechargeBankListActivity.class);
                Bundle mBundle = new Bundle();
                mBundle.putParcelable("bindingBank_ParcelableKEY", bindingBankModel);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, requestCode);
            }

            break;
            case R.id.sendVerBtn: {
                // Validation runs first, then the network check; the countdown starts only when
                // both pass.
                if (isCheckVerCodeInput()) {
                    if (!AppUtil.isNetworkAvailable(this)) {
                        Snackbar.make(v, R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                    } else {
                        // 60,000 ms total with a 1,000 ms tick; the timer starts before the
                        // request is sent and runs to the end even if the request fails, so the
                        // button stays locked for the full minute.
                        mTimeCount = new TimeCount(60000, 1000);
                        mTimeCount.start();
                        requestGetVerCode();
                    }
                }
            }

            break;
            case R.id.rechargeBtn: {
                if (isCheckInputBindBank()) {
                    if (AppUtil.isNetworkAvailable(this)) {
                        // Disabled before sending so a second tap cannot submit twice; every
                        // branch of both bind listeners turns it back on.
                        rechargeBtn.setEnabled(false);
                        rechargeBtn.setClickable(false);
                        requestBindBank();
                    } else {
                        Snackbar.make(v, R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                    }
                }
            }

            break;
            default:
                break;
        }
    }

    /**
     * 验证码检查输入
     * 检查银行卡号是否输入，手机号是否正确，银行是否选择
     *
     * @return 输入参数的判断
     */
    private boolean isCheckVerCodeInput() {
        // Same ordered checks as the bind check but without the code field; a bad card number or
        // phone also shakes that field to point the user at it.
        boolean checkTag = false;
        if (TextUtils.isEmpty(bankcard.getText().toString().trim())) {
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.bankcard));
            ToastUtil.showShort(this, "请输入银行卡号");
        } else if (!ValidateUtil.isMobile(phone.getText().toString().trim())) {
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.phone));
            ToastUtil.showShort(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(bankNameTv.getText().toString().trim())) {
            ToastUtil.showShort(this, "请选择需要绑定的银行卡");
        } else {
            checkTag = true;
        }
        return checkTag;
    }

    /**
     * 根据手机验证码获取
     */
    private void requestGetVerCode() {

        // Shown here and dismissed first thing in both the success and the error listener.
        loadingDialog.show();

        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        BindingSMSReqVo bindingSMSReqVo = new BindingSMSReqVo();
        // The user id comes from stored app preferences and the bank id from the model the bank
        // list returned.
        bindingSMSReqVo.setUserId(AppApplication.getInstance().getSpUtil().getUserID());
        bindingSMSReqVo.setBankID(bindingBankModel.getBankId());
        bindingSMSReqVo.setAccountNumber(bankcard.getText().toString());
        bindingSMSReqVo.setPhoneNumber(phone.getText().toString());
        bindingSMSReqVo.setCardType(10);

        //请求体,直接采用文本形态
        String requestBody = FormatRequest.fundGetBindingSMSBody(bindingSMSReqVo);
        // Posts the formatted text body; this request carries no sign header, unlike the bind
        // request.
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/fund/fund-info/getBindingSMS", requestBody, GetCodeSuccessListener(), GetCodeErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off so each tap reaches the server instead of replaying an earlier response.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取验证码成功的数据回调
     */
    private Response.Listener<String> GetCodeSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty return from requestSuccessError is taken as success; any other value is
                // the message shown in the else branch.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "获取验证码"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel getSmsModel = JSON.parseObject(response, BaseRequestModel.class);
                    // Only a non-empty data value counts as the serial; once it is stored, the
                    // card, phone and bank row are disabled so they cannot change between the code
                    // request and the bind request.
                    if (!TextUtils.isEmpty(getSmsModel.getData())) {
                        txSNBinding = getSmsModel.getData();
                        ToastUtil.showShort(RechargeBindBankActivity.this, "获取验证码成功");
                        bankcard.setEnabled(false);
                        bankcard.setFocusable(false);
                        phone.setEnabled(false);
                        phone.setFocusable(false);
                        bankLL.setEnabled(false);
                        bankLL.setFocusable(false);
                    } else {
                        ToastUtil.showShort(RechargeBindBankActivity.this, "获取验证码失败:请重新获取验证码");
                    }
                } else {
                    ToastUtil.showShort(RechargeBindBankActivity.this, NetRequestUtil.requestSuccessError(response, "获取验证码"));
                }
            }
        };
    }

    /**
     * 获取验证码错误的数据对应操作
     */
    private Response.ErrorListener GetCodeErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // The status code is appended only when a network response exists; otherwise the
                // log line ends with a bare comma.
                LogUtil.i(TAG, "获取验证码异常：" + error.getMessage() + "," + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                LogUtil.i(TAG, "获取验证码异常：" + VolleyErrorHelper.getErrorType(error, RechargeBindBankActivity.this));
                ToastUtil.showShort(RechargeBindBankActivity.this, "获取验证码异常：" + VolleyErrorHelper.getErrorType(error, RechargeBindBankActivity.this));
            }
        };
    }

    /**
     * 进行绑定银行卡操作
     * 提交获取验证码时返回的流水号和输入的验证码
     */
    private void requestBindBank() {

        // Matched by dismiss calls in both bind listeners.
        loadingDialog.show();

        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        //请求体,直接采用文本形态
        String requestBody = FormatRequest.fundVerifySMSBody(txSNBinding, code.getText().toString().trim());

        // Sends the serial from the code request with the trimmed code; if no code was ever
        // obtained, txSNBinding is still the empty string.
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/fund/fund-info/verifySMS", requestBody, createMyReqSuccessListener1(), createMyReqErrorListener1());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign header is derived from the stored user token and this exact body string, so the
        // body must not change after signing.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 绑定银行卡成功回调
     */
    private Response.Listener<String> createMyReqSuccessListener1() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // The body is parsed only when requestSuccessError reports nothing; otherwise its
                // message follows the fixed prefix in the toast.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "绑定充值银行卡"))) {
                    LogUtil.i(TAG, "获取充值绑定内容：" + response);
                    BaseRequestModel getSmsModel = JSON.parseObject(response, BaseRequestModel.class);
                    // Guards against a null parse result or a model whose success flag is false.
                    if (getSmsModel != null && getSmsModel.isSuccess()) {
                        LogUtil.i(TAG, "获得的绑定data值为：" + getSmsModel.getData());
                        // A success response with no data field counts as a failure.
                        if ("true".equals(getSmsModel.getData())) {
                            rechargeBtn.setEnabled(true);
                            rechargeBtn.setClickable(true);
                            ToastUtil.showShort(RechargeBindBankActivity.this, "绑定充值银行卡成功");
                            finish();
                        } else {
                            rechargeBtn.setEnabled(true);
                            rechargeBtn.setClickable(true);
                            ToastUtil.showShort(RechargeBindBankActivity.this, "绑定充值银行卡失败");
                        }
                    } else {
                        rechargeBtn.setEnabled(true);
                        rechargeBtn.setClickable(true);
                        // requestSuccessError is called again here with a different label to build
                        // the failure message.
                        ToastUtil.showShort(RechargeBindBankActivity.this, NetRequestUtil.requestSuccessError(response, "绑定银行卡"));
                    }
                } else {
                    rechargeBtn.setEnabled(true);
                    rechargeBtn.setClickable(true);
                    ToastUtil.showShort(RechargeBindBankActivity.this, "绑定充值银行卡" + NetRequestUtil.requestSuccessError(response, ""));
                }
            }
        };
    }

    /**
     * Handles transport or HTTP errors from the bind request, restoring the button so the user can
     * retry.
     */
    private Response.ErrorListener createMyReqErrorListener1() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                rechargeBtn.setEnabled(true);
                rechargeBtn.setClickable(true);
                LogUtil.i(TAG, "绑定充值银行卡异常：" + error.getMessage() + "," + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(RechargeBindBankActivity.this, "绑定充值银行卡异常：" + VolleyErrorHelper.getErrorType(error, RechargeBindBankActivity.this));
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
     * Non-static inner class so its callbacks can reach this activity's send button and resources.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Re-disables the button on every tick, keeping it locked for the whole countdown.
            send.setClickable(false);
            send.setEnabled(false);
            // Whole seconds left by integer division: 45,300 ms remaining shows 45秒.
            send.setText(millisUntilFinished / 1000 + "秒");
            send.setTextSize(16);
            send.setTextColor(getResources().getColor(R.color.universal_white));
        }

        @Override
        public void onFinish() {
            // Restores the label and the smaller idle text size before making the button clickable
            // again.
            send.setText("获取验证码");
            send.setTextSize(14);
            send.setTextColor(getResources().getColor(R.color.universal_white));
            send.setClickable(true);
            send.setEnabled(true);
        }
    }
}
