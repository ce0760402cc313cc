/*
 * Lets the signed-in user set a new pay password after confirming identity with an ID card number
 * and an SMS code sent to the stored account phone. The send-code button starts a 60-second
 * TimeCount and posts a code request. The submit button runs isCheckInput and, only if it passes,
 * posts the new password with a signature header. Both requests go on the shared Volley queue and
 * show loadingDialog when sent; each listener dismisses it before reporting through a toast. State
 * kept across calls is the request model, overwritten on each submit, and mTimeCount, which
 * onDestroy cancels.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.SetPayPasswordReqModel;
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

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付密码
 */
public class ChangePayPasswordActivity extends LkBaseBarActivity implements View.OnClickListener {

    public static String TAG = ChangePayPasswordActivity.class.getSimpleName();
    @InjectView(R.id.idCardNumEt)
    ClearEditText idCardNumEt;
    @InjectView(R.id.payPasswordEt)
    ClearEditText payPasswordEt;
    @InjectView(R.id.payPasswordCEt)
    ClearEditText payPasswordCEt;
    @InjectView(R.id.phoneIDentCodeEt)
    ClearEditText phoneIDentCodeEt;
    @InjectView(R.id.phone)
    TextView phone;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;
    @InjectView(R.id.sendSMS)
    AppCompatButton sendSMS;
    /**
     * Stays null until the first send-code tap that finds a network, which is why onDestroy checks
     * it before cancelling.
     */
    private TimeCount mTimeCount;
    /**
     * One model for the screen's whole life; requestSetPayPass overwrites every field it sends
     * before each submit.
     */
    SetPayPasswordReqModel setPassReqModel = new SetPayPasswordReqModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pay_password);
        setCustomStatusTitle(R.string.change_pay_password);
        submitBtn.setOnClickListener(this);
        sendSMS.setOnClickListener(this);
        // This is the same stored account that both requests send, so the field is for display
        // only.
        phone.setText(AppApplication.getInstance().getSpUtil().getUserAccount());
        //设置不可编辑，手机号不可改
        phone.setEnabled(false);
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
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen and its views until it ends, so it stops with the screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // The two switches test the same id one after the other; a view id matches at most one
        // case, so each click runs a single branch.
        switch (v.getId()) {
            // Nothing is sent unless every check in isCheckInput passes, and each failing check
            // shows its own toast.
            case R.id.submitBtn:
                //提交
                // 发送网络请求
                if (isCheckInput())
                    requestSetPayPass();
                break;
        }
        switch (v.getId()) {
            // The countdown starts before the code request is queued and nothing in the listeners
            // stops it, so even a failed request leaves the button locked until the countdown
            // ends. With 60000 and 1000 the label changes once a second.
            case R.id.sendSMS:
                // 发送网络请求
                if (AppUtil.isNetworkAvailable(ChangePayPasswordActivity.this)) {
                    //设置倒计时60s
                    mTimeCount = new TimeCount(60000, 1000);
                    mTimeCount.start();
                    //   请求验证码
                    requestSendVer();
                } else {
                    // Without a network no countdown starts and no request is sent; the snackbar
                    // is attached to the tapped view.
                    Snackbar.make(v, R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 判断数据输入是否为空
     *
     * @return 输入是否有效
     */
    private boolean isCheckInput() {
        // Checks run in this order and stop at the first failure, so at most one toast shows per
        // tap. Every field is trimmed first, so a field of only spaces counts as empty.
        if (TextUtils.isEmpty(idCardNumEt.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入您的身份证号码");
            return false;
        } else if (TextUtils.isEmpty(payPasswordEt.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入支付密码");
            return false;
        } else if (TextUtils.isEmpty(payPasswordCEt.getText().toString().trim())) {
            ToastUtil.showShort(this, "请再次输入支付密码");
            return false;
        } else if (TextUtils.isEmpty(phoneIDentCodeEt.getText().toString().trim())) {
            ToastUtil.showShort(this, "请输入验证码");
            return false;
        } else if (!payPasswordCEt.getText().toString().trim().equals(payPasswordEt.getText().toString().trim())) {
            // Reached only when both passwords are non-empty. They are compared after trim, so
            // "123 " and "123" count as equal.
            ToastUtil.showShort(this, "两次密码不一致");
            return false;
        }
        return true;
    }

    /**
     * 设置用户支付密码，网络请求
     */
    private void requestSetPayPass() {
        // Whichever of the two listeners runs dismisses this dialog.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        String url = ApiConfig.getHost() + "/user/user-info/set-pay-password";
        //支付密码对象数据
        setPassReqModel.setIdCardNum(idCardNumEt.getText().toString().trim());
        setPassReqModel.setPayPassword(payPasswordEt.getText().toString().trim());
        // The phone sent is the stored account, not text read from the screen.
        setPassReqModel.setfCellphone(AppApplication.getInstance().getSpUtil().getUserAccount());
        setPassReqModel.setPhoneIdentCode(phoneIDentCodeEt.getText().toString().trim());
        // The stored user ID is turned into text and parsed back to an Integer. Text that is not a
        // whole number throws NumberFormatException here, before anything is queued.
        setPassReqModel.setfId(Integer.valueOf(AppApplication.getInstance().getSpUtil().getUserID() + ""));
        //构建POST数据参数
        String userForm = FormatRequest.userSetPayPasswordBody(setPassReqModel);
        // The same body string is both the request body and the input to the sign header below, so
        // it must not change between the two uses.
        StringRequest myReq = new StringRequest(Request.Method.POST, url, userForm,
                MyReqSetPayPassSuccessListener(), MyReqSetPayPassErrorListener());

        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The signature covers the stored user token and this exact body. The code request further
        // down sends no sign header.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), userForm));
        myReq.setHeaders(map);
        // 设置不使用缓存
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 设置支付密码成功
     *
     * @return 返回监听消息
     */
    private Response.Listener<String> MyReqSetPayPassSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first, so the dialog closes on every reply, including replies that
                // fail the checks below.
                loadingDialog.dismiss();
                //判断请求返回成功错误限制
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "设置支付密码"))) {
                    // Reaching here means requestSuccessError returned empty text for this reply.
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    // The data field is compared as the string "true". Any other value, or none,
                    // counts as failure.
                    if ("true".equals(baseRequestModel.getData())) {
                        ToastUtil.showShort(ChangePayPasswordActivity.this, "设置支付密码成功");
                        // The screen closes only when the data field is "true"; any other result
                        // keeps it open with the inputs as typed.
                        finish();
                    } else {
                        ToastUtil.showShort(ChangePayPasswordActivity.this, "设置支付密码失败");
                    }
                } else {
                    // requestSuccessError is called a second time with the same arguments to get
                    // the text to show.
                    ToastUtil.showShort(ChangePayPasswordActivity.this, NetRequestUtil.requestSuccessError(response, "设置支付密码"));
                }
            }
        };
    }

    /**
     * 设置支付密码失败
     *
     * @return 返回监听消息
     */
    private Response.ErrorListener MyReqSetPayPassErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // The status code is appended only when the error carries a network response;
                // without one the log line ends in a bare comma.
                LogUtil.i(TAG, "修改支付密码异常：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                ToastUtil.showShort(ChangePayPasswordActivity.this, "修改支付密码异常：" + VolleyErrorHelper.getErrorType(error, ChangePayPasswordActivity.this));
            }
        };
    }

    /**
     * 获取验证码，网络请求
     */
    private void requestSendVer() {
        // The countdown started in onClick is separate from this dialog and keeps running after it
        // closes.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        //用户电话号码
        String url = FormatRequest.userSendModifyPayVcodeURL(AppApplication.getInstance().getSpUtil().getUserAccount());
        // The phone number travels in the URL built from the stored account, so this POST has a
        // null body.
        StringRequest myReq = new StringRequest(Request.Method.POST, url,
                null, ReqSendVerSuccessListener(), ReqSendVerErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // 设置不使用缓存
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取验证码成功
     *
     * @return 返回监听消息
     */
    private Response.Listener<String> ReqSendVerSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                //判断请求返回成功错误限制
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "获取验证码"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    // Same "true" test as the submit reply. A failed reply only shows a toast and
                    // leaves the countdown running.
                    if ("true".equals(baseRequestModel.getData())) {
                        ToastUtil.showShort(ChangePayPasswordActivity.this, "获取验证码成功");
                    } else {
                        ToastUtil.showShort(ChangePayPasswordActivity.this, "获取验证码失败");
                    }
                } else {
                    ToastUtil.showShort(ChangePayPasswordActivity.this, NetRequestUtil.requestSuccessError(response, "获取验证码"));
                }
            }
        };
    }

    /**
     * 获取验证码失败
     *
     * @return 返回监听消息
     */
    private Response.ErrorListener ReqSendVerErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "获取验证码异常：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                // The toast text is this prefix plus the error type that VolleyErrorHelper
                // reports.
                ToastUtil.showShort(ChangePayPasswordActivity.this, "获取验证码异常：" + VolleyErrorHelper.getErrorType(error, ChangePayPasswordActivity.this));
            }
        };
    }

    /**
     * 计时器
     */
    private class TimeCount extends CountDownTimer {
        /**
         * Being a non-static inner class, it reaches sendSMS and the activity's resources
         * directly. Both longs are in milliseconds: total time, then tick period.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling is repeated on every tick, so the button stays locked for as long as ticks
            // arrive.
            sendSMS.setClickable(false);
            sendSMS.setEnabled(false);
            // Integer division drops the fraction, so 59,400 ms left shows "59秒".
            sendSMS.setText(millisUntilFinished / 1000 + "秒");
            sendSMS.setTextColor(getResources().getColor(R.color.universal_white));
        }

        @Override
        public void onFinish() {
            // The original label and click state come back only when the countdown finishes.
            // Only onDestroy cancels it early, and then the screen is gone.
            sendSMS.setText("获取验证码");
            sendSMS.setTextColor(getResources().getColor(R.color.universal_white));
            sendSMS.setClickable(true);
            sendSMS.setEnabled(true);
        }
    }
}
