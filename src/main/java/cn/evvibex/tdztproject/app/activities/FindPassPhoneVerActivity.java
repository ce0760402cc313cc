/*
 * Second step of password recovery: it shows the phone number handed over by the first screen,
 * requests an SMS code for it, and checks the code the user types. Requests go through one shared
 * Volley queue and chain through their listeners. A valid code triggers a real-name check, whose
 * answer either opens the real-name screen or sends a reset request that ends this screen on
 * success. A 60-second TimeCount keeps the send button disabled while a code is pending, and the
 * loading dialog is shown before each request and dismissed in each of its listeners.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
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

import java.util.HashMap;
import java.util.Map;

public class FindPassPhoneVerActivity extends LkBaseBarActivity implements View.OnClickListener {
    @InjectView(R.id.identifyPhoneTv)
    TextView identifyPhoneTv;
    @InjectView(R.id.identifyCodeTimeTv)
    TextView identifyCodeTimeTv;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;
    @InjectView(R.id.identifyEt)
    ClearEditText identifyEt;
    @InjectView(R.id.sendVerBtn)
    AppCompatButton sendVerBtn;

    private static String TAG = FindPassPhoneVerActivity.class.getSimpleName();
    /**
     * Shared queue from VolleyPlus; every request in this screen is added here.
     */
    RequestQueue mRequest;

    /**
     * Null until the send button is first tapped with a network available; each such tap replaces
     * it with a new timer.
     */
    private TimeCount mTimeCount;

    /**
     * Phone number from the "phone" extra, used as the target of every request; null if the screen
     * is started without that extra.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpass_phonever);
        initData();
        initSetListener();
    }

    /**
     * 初始化Activity数据
     */
    private void initData() {
        mRequest = VolleyPlus.getRequestQueue();
        setCustomStatusTitle(R.string.register_phone_ver);
        // The key must match what FindPassActivity puts, and the number arrives already trimmed
        // there.
        phone = getIntent().getStringExtra("phone");
        identifyPhoneTv.setText(phone);
    }

    /**
     * 初始化Activity View 监听事件
     */
    private void initSetListener() {
        submitBtn.setOnClickListener(this);
        sendVerBtn.setOnClickListener(this);
    }

    /**
     * Toolbar 选项菜单监听事件
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The countdown holds this screen and its views until it ends, so it stops with the screen.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    public void onClick(View v) {
        // The keyboard closes on every click, including ids this switch ignores.
        AppUtil.closeSoftInput(this);
        switch (v.getId()) {
            case R.id.submitBtn:
                // Code input is checked before connectivity, so an empty code shows its own toast
                // even when offline.
                if (isCheckInput()) {
                    if (AppUtil.isNetworkAvailable(this)) {
                        requestCheckOldPhoneVCode();
                    } else {
                        ToastUtil.showShort(FindPassPhoneVerActivity.this, R.string.tips_network_error);
                    }
                }
                break;
            case R.id.sendVerBtn:
                if (AppUtil.isNetworkAvailable(this)) {
                    //设置60秒倒计时
                    mTimeCount = new TimeCount(1000 * 60, 1000);
                    mTimeCount.start();
                    requestSendVer();
                } else {
                    ToastUtil.showShort(FindPassPhoneVerActivity.this, R.string.tips_network_error);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入数据
     */
    private boolean isCheckInput() {
        // Only emptiness is checked here; whether the code is correct is left to the server
        // request.
        boolean flag = true;
        if (TextUtils.isEmpty(identifyEt.getText().toString().trim())) {
            ToastUtil.showShort(FindPassPhoneVerActivity.this, R.string.tips_identifyCode_null);
            flag = false;
        }
        return flag;
    }

    /**
     * 发送找回密码短信验证码
     */
    private void requestSendVer() {
        // POST with the phone built into the URL by FormatRequest and no body; caching is off so
        // each tap reaches the server instead of reusing an earlier answer.
        loadingDialog.show();
        StringRequest myReq = new StringRequest(Request.Method.POST,
                FormatRequest.userSendMissVcodeURL(phone),
                null, ReqSendVerSuccessListener(), ReqSendVerErrorListener());
        Map<String, String> map = new HashMap<>();
        // The same two headers are set on every request in this screen.
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> ReqSendVerSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty string from requestSuccessError means success; any other value is the
                // message to show, so the helper is called a second time in the else branch to
                // build the toast.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response,"获取验证码"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    ToastUtil.showShort(FindPassPhoneVerActivity.this, "获取验证码成功");
                } else {
                    ToastUtil.showShort(FindPassPhoneVerActivity.this, NetRequestUtil.requestSuccessError(response,"获取验证码"));
                }

            }
        };
    }

    private Response.ErrorListener ReqSendVerErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // mTimeCount is not null here because it is created just before requestSendVer;
                // calling onFinish by hand after cancel resets the label to 60 and re-enables the
                // send button, since cancel alone leaves them as the last tick set them.
                mTimeCount.cancel();
                mTimeCount.onFinish();
                LogUtil.i(TAG, "获取验证码失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                ToastUtil.showShort(FindPassPhoneVerActivity.this, "获取验证码失败：" + VolleyErrorHelper.getErrorType(error, FindPassPhoneVerActivity.this));
            }
        };
    }

    /**
     * 校验原手机短信验证码是否有效
     */
    private void requestCheckOldPhoneVCode() {
        loadingDialog.show();
        // Unlike the other requests this one is a GET, with the phone and entered code encoded by
        // FormatRequest into the query string after the fixed path.
        String requestBody = FormatRequest.userCheckOldPhoneVcodeBody(phone, identifyEt.getText().toString().trim());
        StringRequest myReq = new StringRequest(Request.Method.GET,
                ApiConfig.getHost() + "/user/user-info/check-miss-phone-vcode?" + requestBody,
                null, ReqheckOldPhoneVcodeSuccessListener(), ReqheckOldPhoneVcodeErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> ReqheckOldPhoneVcodeSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // Same empty-means-success rule as the send listener; only a passed check moves on
                // to the real-name lookup, which shows the loading dialog again.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response,"找回密码手机验证"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    ToastUtil.showShort(FindPassPhoneVerActivity.this, "校验手机短信验证码成功");
                    //判断是否为实名用户，true就是实名认证用户
                    requestCheckUserVerified();
                } else {
                    ToastUtil.showShort(FindPassPhoneVerActivity.this, NetRequestUtil.requestSuccessError(response,"找回密码手机验证"));
                }

            }
        };
    }

    private Response.ErrorListener ReqheckOldPhoneVcodeErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "找回密码手机验证失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                // Failure leaves the user on this screen with the code still entered, so submit
                // can be tapped again.
                ToastUtil.showShort(FindPassPhoneVerActivity.this, "找回密码手机验证失败：" + VolleyErrorHelper.getErrorType(error, FindPassPhoneVerActivity.this));
            }
        };
    }

    /**
     * 检查是否实名认证用户
     */
    private void requestCheckUserVerified() {
        loadingDialog.show();
        // POST with the phone in the URL; the reply is read as a BaseRequestModel whose data field
        // holds the answer.
        StringRequest myReq = new StringRequest(Request.Method.POST,
                FormatRequest.userCheckUserVerifiedURL(phone),
                null, CheckUserVerifiedSuccessListener(), CheckUserVerifiedErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> CheckUserVerifiedSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty reply is dropped silently after the dialog closes, with no toast.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "检查用户是否验证用户数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        // Only the exact string "true" counts as a real-name user; "false", null
                        // or any other data value falls through to the login-password reset
                        // request.
                        if("true".equals(model.getData())){
                            //实名用户
                            Intent mIntent = new Intent(FindPassPhoneVerActivity.this, FindPassRealNameActivity.class);
                            mIntent.putExtra("phone",phone);
                            startActivity(mIntent);
                            finish();
                        } else {
                            //忘记登录密码，重置密码
                            requestMissLoginPwd();
                        }
                    } else if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                        // A failed reply without a msg shows no toast.
                        ToastUtil.showShort(FindPassPhoneVerActivity.this, model.getMsg().toString());
                    }
                }
            }
        };
    }

    private Response.ErrorListener CheckUserVerifiedErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "检查用户是否验证用户请求失败：" + error.getMessage());
                // The toast blames the network for any VolleyError, without the error detail used
                // in the send and code-check listeners.
                ToastUtil.showShort(FindPassPhoneVerActivity.this, "检查用户是否验证用户异常，可能网络存在问题");
            }
        };
    }

    /**
     * 忘记登录密码，发送重置短信，重置密码
     */
    private void requestMissLoginPwd() {
        loadingDialog.show();
        // Last request of the chain, sent only when the real-name check returns anything but
        // "true"; the phone again goes into the URL with no body.
        StringRequest myReq = new StringRequest(Request.Method.POST,
                FormatRequest.userMissLoginPwdURL(phone),
                null, ReqMissLoginPwdSuccessListener(), ReqMissLoginPwdErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> ReqMissLoginPwdSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "忘记登录密码，发送重置短信数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Success ends the recovery here: a toast and finish, with no further screen
                    // opened.
                    if (model != null && model.isSuccess()) {
                        ToastUtil.showShort(FindPassPhoneVerActivity.this, "找回密码成功");
                        finish();
                    } else if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                        ToastUtil.showShort(FindPassPhoneVerActivity.this, model.getMsg().toString());
                    }
                }
            }
        };
    }

    private Response.ErrorListener ReqMissLoginPwdErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "忘记登录密码，发送重置短信请求失败：" + error.getMessage());
                // The dialog is dismissed and the user stays on this screen; the countdown is left
                // as it is.
                ToastUtil.showShort(FindPassPhoneVerActivity.this, "发送验证码异常，可能网络存在问题");
            }
        };
    }

    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // The label resets to the literal "60" rather than reading the timer's length, so it
            // matches only the 60000 ms timer created in onClick.
            identifyCodeTimeTv.setText("60");
            sendVerBtn.setClickable(true);
            sendVerBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // The button is disabled on every tick, not just once, so it stays locked for the
            // whole count.
            sendVerBtn.setClickable(false);
            sendVerBtn.setEnabled(false);
            // Integer division truncates: 59,800 ms left shows 59 and 1,999 ms shows 1.
            identifyCodeTimeTv.setText(millisUntilFinished / 1000 + "");
        }
    }
}
