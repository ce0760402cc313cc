/*
 * Drives the last step of sign-up, in which the user confirms a phone number using an image check
 * code and an SMS code. On start it reads the password, account and invite values passed in by the
 * previous screen and fetches an image code from the server. The text of that code is kept in
 * tempCode and drawn into codeIv. The typed image code must equal tempCode before an SMS code can
 * be requested, which starts a 60-second lockout on the send button, or before registration can be
 * submitted. A successful registration stores the login data, broadcasts an action, and opens the
 * main screen in a fresh task. Each request shows the shared loadingDialog, and each of its
 * listeners dismisses it.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.MainActivity;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.LoginRequestModel;
import cn.evvibex.tdztproject.app.model.RegisterReqModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.CodeUtil;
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

public class RegPhoneVerActivity extends LkBaseBarActivity implements View.OnClickListener {

    private static String TAG = RegPhoneVerActivity.class.getSimpleName();

    @InjectView(R.id.identifyPhoneTv)
    TextView identifyPhoneTv;

    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;

    @InjectView(R.id.identifyEt)
    ClearEditText identifyEt;

    @InjectView(R.id.sendVerBtn)
    AppCompatButton sendVerBtn;

    @InjectView(R.id.codeEt)
    ClearEditText codeEt;

    @InjectView(R.id.codeIv)
    ImageView codeIv;

    /**
     * These are filled from the intent extras "pass", "account" and "inviteEt". account is shown
     * on screen and is also used to build the check-code URLs and the SMS URL.
     */
    private String pass, account, invite;

    /**
     * Holds the countdown started by the most recent valid send press; onDestroy cancels it.
     */
    private TimeCount mTimeCount;

    /**
     * Rebuilt from the current inputs on every submit.
     */
    private RegisterReqModel registerReqModel;

    /**
     * Holds the image-code text from the last successful fetch. Until that fetch arrives it stays
     * empty, and an empty typed code is rejected first, so neither check can pass before then.
     */
    private String tempCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_phone_ver);
        initData();
        initSetListener();
        // The image code is fetched as soon as the screen opens, because without it the user
        // cannot pass either input check.
        requestCode();
    }

    private void initData() {
        setCustomStatusTitle(R.string.register_phone_ver);
        pass = getIntent().getStringExtra("pass");
        account = getIntent().getStringExtra("account");
        // The invite value is read under the key "inviteEt", not "invite".
        invite = getIntent().getStringExtra("inviteEt");
        identifyPhoneTv.setText(account);
    }

    private void initSetListener() {
        submitBtn.setOnClickListener(this);
        sendVerBtn.setOnClickListener(this);
        codeIv.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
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
        switch (v.getId()) {
            case R.id.submitBtn:
                AppUtil.closeSoftInput(RegPhoneVerActivity.this);
                if (isCheckInput()) {
                    if (AppUtil.isNetworkAvailable(RegPhoneVerActivity.this)) {
                        requestReg();
                    } else {
                        ToastUtil.showShort(RegPhoneVerActivity.this, R.string.tips_network_error);
                    }
                }
                break;
            case R.id.sendVerBtn:
                AppUtil.closeSoftInput(RegPhoneVerActivity.this);
                if (isCheckSendInput()) {
                    if (AppUtil.isNetworkAvailable(RegPhoneVerActivity.this)) {
                        // Runs 60000 ms in 1000 ms steps. It starts before the SMS request is
                        // sent, so the button stays locked for the full minute even if that
                        // request fails.
                        mTimeCount = new TimeCount(60000, 1000);// 构造CountDownTimer对象
                        mTimeCount.start();
                        requestSendVer();
                    } else {
                        ToastUtil.showShort(RegPhoneVerActivity.this, R.string.tips_network_error);
                    }
                    break;
                }
                break;
            case R.id.codeIv:
                // Tapping the image fetches a new code, and the new code replaces tempCode.
                requestCode();
                break;
            default:
                break;
        }
    }

    /**
     * 验证输入内容
     */
    private boolean isCheckInput() {
        // Returns true only when the image code is non-empty, the SMS code is non-empty, and the
        // trimmed image code equals tempCode exactly, including case. For example, if tempCode is
        // "aB3d", typing "ab3d" fails with the mismatch toast. Each failure shows one toast and
        // returns false.
        if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
            ToastUtil.showShort(RegPhoneVerActivity.this, "校验码不能为空");
        } else if (TextUtils.isEmpty(identifyEt.getText().toString().trim())) {
            ToastUtil.showShort(RegPhoneVerActivity.this, R.string.tips_identifyCode_null);
        } else if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
            ToastUtil.showShort(RegPhoneVerActivity.this, "校验码不能为空");
        } else if (!codeEt.getText().toString().trim().equals(tempCode)) {
            ToastUtil.showShort(RegPhoneVerActivity.this, "校验码不一致");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 验证输入内容
     */
    private boolean isCheckSendInput() {
        // Applies only the image-code checks, so an SMS code can be requested before the SMS field
        // has any content.
        if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
            ToastUtil.showShort(RegPhoneVerActivity.this, "校验码不能为空");
        } else if (!codeEt.getText().toString().trim().equals(tempCode)) {
            ToastUtil.showShort(RegPhoneVerActivity.this, "校验码不一致");
        } else {
            return true;
        }
        return false;
    }

    /**
     * 发送验证码请求
     */
    private void requestSendVer() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // Sends a POST with no body to a URL built from account. The headers set below replace the
        // request's own headers, and caching is turned off so that every press reaches the server.
        StringRequest myReq = new StringRequest(Request.Method.POST, FormatRequest.userSnedRegVcodeURL(account), null, ReqSendVerSuccessListener(),
                ReqSendVerErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 发送验证码请求成功返回
     */
    private Response.Listener<String> ReqSendVerSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // An empty result from requestSuccessError means success; otherwise the result is
                // the message to show. The failure branch calls it a second time to get that
                // message.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "获取验证码"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    ToastUtil.showShort(RegPhoneVerActivity.this, "发送验证码成功");
                } else {
                    ToastUtil.showShort(RegPhoneVerActivity.this, NetRequestUtil.requestSuccessError(response, "获取验证码"));
                }
            }
        };
    }

    /**
     * 发送验证码请求失败返回
     */
    private Response.ErrorListener ReqSendVerErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Logs -1 as the status when the error has no network response, for example when
                // no reply arrived.
                LogUtil.i(TAG, "获取验证码失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(RegPhoneVerActivity.this, "获取验证码失败：" + VolleyErrorHelper.getErrorType(error, RegPhoneVerActivity.this));
            }
        };
    }

    /**
     * 注册请求
     */
    private void requestReg() {
        loadingDialog.show();
        registerReqModel = new RegisterReqModel();
        registerReqModel.setfPasswd(pass);
        registerReqModel.setfCellphone(account);
        // The image code is sent exactly as typed, without trimming, while the SMS code is
        // trimmed.
        registerReqModel.setIdentCode(codeEt.getText().toString());
        registerReqModel.setPhoneIdentCode(identifyEt.getText().toString().trim());
        registerReqModel.setInviteInfo(invite);
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The endpoint is the configured host plus a fixed path, and FormatRequest turns the model
        // into the body.
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/user/user-info/register", FormatRequest.userRegisterBody(registerReqModel),
                RegSuccessListener(),
                RegErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 注册请求成功返回
     */
    private Response.Listener<String> RegSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "注册"))) {
                    // The response's data field is itself JSON and is parsed a second time to get
                    // the user id, token and token expiry.
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    LoginRequestModel loginRequestInfo = JSON.parseObject(model.getData(), LoginRequestModel.class);
                    //注册提示框
                    ToastUtil.showShort(RegPhoneVerActivity.this, "注册成功");
                    //保存登陆状态
                    AppApplication.getInstance().getSpUtil().setLogin(true);
                    LogUtil.i(TAG, "获取登录用户ID：" + loginRequestInfo.getfUid());
                    LogUtil.i(TAG, "获取登录用户Token过期时间：" + loginRequestInfo.getfTokenExptime());
                    LogUtil.i(TAG, "获取登录用户账号：" + account);
                    AppApplication.getInstance().getSpUtil().setUserID(loginRequestInfo.getfUid());
                    AppApplication.getInstance().getSpUtil().setUserToken(loginRequestInfo.getfToken());
                    AppApplication.getInstance().getSpUtil().setUserTokenexpTime(loginRequestInfo.getfTokenExptime());
                    AppApplication.getInstance().getSpUtil().setUserAccount(account);
                    // The account and password from the previous screen are stored together with
                    // the token, so that later screens have the credentials.
                    AppApplication.getInstance().getSpUtil().setUserPass(pass);
                    // Any receiver registered for this action name is notified before the main
                    // screen starts.
                    sendBroadcast(new Intent("reg.sucess.finish"));
                    goMain();
                } else {
                    ToastUtil.showShort(RegPhoneVerActivity.this, NetRequestUtil.requestSuccessError(response, "注册"));
                }
            }
        };
    }

    /**
     * 注册请求失败返回
     */
    private Response.ErrorListener RegErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "注册失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(RegPhoneVerActivity.this, "注册失败：" + VolleyErrorHelper.getErrorType(error, RegPhoneVerActivity.this));
            }
        };
    }

    /**
     * 获取验证码请求
     */
    private void requestCode() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // A GET request whose URL is built from account. Its success handler fills tempCode.
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.fundGetUserCode(account), null, RefreshingSuccessCode(),
                GetCodeErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取验证码请求成功返回
     */
    private Response.Listener<String> RefreshingSuccessCode() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // Every failed case closes the screen: an empty reply, a reply that is not a
                // success, or a success with empty data. Only a non-empty data value becomes
                // tempCode and the image.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        LogUtil.i(TAG, "获取Data：" + model.getData());
                        if (!TextUtils.isEmpty(model.getData())) {
                            tempCode = model.getData();
                            // The server's code text is handed to CodeUtil, and the bitmap
                            // CodeUtil creates is what the user sees. The text typed by the user
                            // is compared with tempCode, not with the image.
                            CodeUtil.getInstance();
                            CodeUtil.setInputCode(tempCode);
                            codeIv.setImageBitmap(CodeUtil.getInstance().createBitmap());
                            LogUtil.i(TAG, "获取验证码：" + CodeUtil.getInstance().getCode());
                        } else {
                            finish();
                        }
                    } else {
                        ToastUtil.showShort(RegPhoneVerActivity.this, "获取验证码失败");
                        finish();
                    }
                } else {
                    ToastUtil.showShort(RegPhoneVerActivity.this, "获取请求失败");
                    finish();
                }
            }
        };
    }

    /**
     * 获取验证码请求失败返回
     */
    private Response.ErrorListener GetCodeErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // finish only marks the screen to close, so the toast that follows can still use
                // this activity as its context.
                finish();
                ToastUtil.showShort(RegPhoneVerActivity.this, "获取验证码：" + VolleyErrorHelper.getErrorType(error, RegPhoneVerActivity.this));
            }
        };
    }

    /* 定义一个倒计时的内部类 */
    private class TimeCount extends CountDownTimer {
        /**
         * Each tick disables the send button and shows the remaining whole seconds. For example,
         * 59400 ms left shows "59秒". onFinish re-enables the button and restores its label, but
         * not the white text colour set on each tick.
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            sendVerBtn.setText("获取验证码");
            sendVerBtn.setClickable(true);
            sendVerBtn.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            sendVerBtn.setClickable(false);
            sendVerBtn.setEnabled(false);
            sendVerBtn.setTextColor(getResources().getColor(R.color.universal_white));
            sendVerBtn.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 跳转主页面
     */
    private void goMain() {
        Intent mIntent = new Intent(RegPhoneVerActivity.this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, this screen
        // included, so Back cannot return to the registration steps.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }
}
