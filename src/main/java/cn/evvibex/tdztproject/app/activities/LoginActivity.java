/*
 * Runs the login screen. It checks that the account is a phone number and that a password was
 * entered, posts both as JSON to the login endpoint through the shared Volley queue, and on
 * success stores the user ID, token, token expiry, account and password in the app's preferences
 * before clearing the task and opening the main screen. When launched with isPageLogin set to 1,
 * it also copies a set of project extras from its intent and forwards them to the investment
 * submission screen after a successful login. A receiver registered in initData and unregistered
 * in onDestroy closes the screen when the registration-finished action arrives.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.MainActivity;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.LoginRequestModel;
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
import java.util.Map;

/**
 * 登录页面
 */
public class LoginActivity extends LkBaseBarActivity implements View.OnClickListener {

    private static String TAG = LoginActivity.class.getSimpleName();
    @InjectView(R.id.accountEt)
    ClearEditText accountEt;
    @InjectView(R.id.passEt)
    ClearEditText passEt;
    @InjectView(R.id.loginBtn)
    AppCompatButton loginBtn;
    @InjectView(R.id.universal_toolBarRTitle)
    TextView universalToolBarRTitle;
    @InjectView(R.id.universal_toolBarTitle)
    TextView universalToolBarTitle;
    @InjectView(R.id.forget_pass)
    AppCompatTextView forgetPass;

    /**
     * 1 when another page opened the login and expects the investment screen afterwards; any other
     * value, including the default 0 when the extra is absent, means a plain login.
     */
    private int isOtherLogin = 0;
    /**
     * These fields are filled only when isOtherLogin is 1 and are read back only in that same
     * case, so their defaults never reach the investment screen.
     */
    private String projectId;
    private int fType = 0;
    private int fFinancingStart = 0;
    private String ddTicket = "";
    private String fYear = "";
    private String fNo = "";
    private double ketou = 0.0;
    private String fName;
    /**
     * Created with the activity so the same instance can be registered in initData and
     * unregistered in onDestroy.
     */
    private ExitBroadcastReceiver receiver = new ExitBroadcastReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initData and initSetListener both dereference the injected view fields, so those fields
        // must already be bound once setContentView returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        initData();
        initSetListener();
    }

    private void initData() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("reg.sucess.finish");
        // Registered here and released in onDestroy; the two calls must stay paired, because
        // unregisterReceiver throws for a receiver that is not registered.
        registerReceiver(receiver, filter);
        // Html.fromHtml renders the u tag as an underline on the forgot-password text.
        forgetPass.setText(Html.fromHtml("<u>找回密码?</u>"));
        universalToolBarTitle.setText(R.string.login);
        universalToolBarRTitle.setText(R.string.register);
        // An intent with isPageLogin 1 takes the branch below; an absent extra yields 0 and skips
        // it.
        isOtherLogin = getIntent().getIntExtra("isPageLogin", 0);
        if (isOtherLogin == 1) {
            projectId = getIntent().getStringExtra("projectId");
            fType = getIntent().getIntExtra("fType", 0);
            fFinancingStart = getIntent().getIntExtra("fFinancingStart", 0);
            fNo = getIntent().getStringExtra("fNo");
            // The extra key fYearS differs from the field name and is also the key used when
            // forwarding after login, so both places must change together.
            fYear = getIntent().getStringExtra("fYearS").toString();
            fName = getIntent().getStringExtra("fName");
            // keTou falls back to 0 when the caller sends none.
            ketou = getIntent().getDoubleExtra("keTou", 0);
        }
    }

    private void initSetListener() {
        loginBtn.setOnClickListener(this);
        universalToolBarRTitle.setOnClickListener(this);
        forgetPass.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button only finishes, returning to whichever screen opened the login.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {
        // Only the three views wired in initSetListener reach this switch; any other ID matches no
        // case and does nothing.
        switch (v.getId()) {
            case R.id.universal_toolBarRTitle:
                startActivity(new Intent(LoginActivity.this, RegActivity.class));
                break;
            case R.id.forget_pass:
                startActivity(new Intent(LoginActivity.this, FindPassActivity.class));
                break;
            case R.id.loginBtn:
                // Closes the soft keyboard first, whether or not validation then passes.
                AppUtil.closeSoftInput(this);
                // Validation runs before the connectivity check, so an empty or invalid phone
                // number shows its own toast even when offline.
                if (isCheckInput()) {
                    if (AppUtil.isNetworkAvailable(this)) {
                        requestLogin();
                    } else
                        ToastUtil.showShort(this, R.string.tips_network_error);
                }
                break;
        }
    }

    /**
     * Checks in order that the account is present, that it is a mobile number, and that a password
     * is present. The first failure shows its toast and shakes that field, and true is returned
     * only when all three pass. For example, an empty account with an empty password reports only
     * the account.
     */
    private boolean isCheckInput() {
        boolean isRight = false;

        // Both fields are trimmed, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(accountEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_phone_right);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.accountEt));
        } else if (!ValidateUtil.isMobile(accountEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_phone_right);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.accountEt));
        } else if (TextUtils.isEmpty(passEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_password_error);
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.passEt));
        } else
            isRight = true;

        return isRight;
    }

    /**
     * Shows the loading dialog before queueing the request; both listeners dismiss it, so the
     * dialog is hidden again whether the request succeeds or fails.
     */
    private void requestLogin() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // 1 = POST
        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/user/user-info/login",
                FormatRequest.userLoginBody(accountEt.getText().toString().trim(), passEt.getText().toString().trim()),
                LoginSuccess(),
                LoginError());
        // The headers declare the body as UTF-8 JSON. This request carries no sign header, unlike
        // the read-message request, which signs its body with the stored token.
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off, so each login tap reaches the server.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 登录请求返回
     */
    private Response.Listener<String> LoginSuccess() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // The code treats an empty result from requestSuccessError as success and a
                // non-empty result as the message to toast, which is why the same call is repeated
                // in the else branch.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "登录"))) {
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // The data field is parsed a second time into LoginRequestModel, which
                    // supplies the user ID, token and expiry stored below.
                    LoginRequestModel loginRequestInfo = JSON.parseObject(model.getData(), LoginRequestModel.class);
                    // The login flag is set before the user fields are written.
                    AppApplication.getInstance().getSpUtil().setLogin(true);
                    LogUtil.i(TAG, "获取登录用户ID：" + loginRequestInfo.getfUid());
                    LogUtil.i(TAG, "获取登录用户Token过期时间：" + loginRequestInfo.getfTokenExptime());
                    LogUtil.i(TAG, "获取登录用户账号：" + accountEt.getText().toString());
                    AppApplication.getInstance().getSpUtil().setUserID(loginRequestInfo.getfUid());
                    AppApplication.getInstance().getSpUtil().setUserToken(loginRequestInfo.getfToken());
                    AppApplication.getInstance().getSpUtil().setUserTokenexpTime(loginRequestInfo.getfTokenExptime());
                    // Account and password are trimmed the same way as when they were sent, so the
                    // stored values match the request.
                    AppApplication.getInstance().getSpUtil().setUserAccount(accountEt.getText().toString().trim());
                    AppApplication.getInstance().getSpUtil().setUserPass(passEt.getText().toString().trim());
                    ToastUtil.showShort(LoginActivity.this, "登录成功");
                    // goMain runs before the optional forward below, so MainActivity is started on
                    // every successful login and the investment screen is launched second.
                    goMain();
                    if (isOtherLogin == 1) {
                        // Forwards every extra read in initData under the same keys, so the
                        // investment screen receives what the caller handed to the login screen.
                        Intent mIntent1 = new Intent(LoginActivity.this, InvestmentSubmitActivity.class);
                        mIntent1.putExtra("projectId", projectId);
                        mIntent1.putExtra("fType", fType);
                        mIntent1.putExtra("fFinancingStart", fFinancingStart);
                        mIntent1.putExtra("fName", fName);
                        mIntent1.putExtra("fYearS", fYear);
                        mIntent1.putExtra("fNo", fNo);
                        mIntent1.putExtra("keTou", ketou);
                        startActivity(mIntent1);
                        LogUtil.i(TAG, "fType:" + fType + ",fYear" + fYear);
                    }
                } else {
                    ToastUtil.showShort(LoginActivity.this, NetRequestUtil.requestSuccessError(response, "登录"));
                }
            }
        };
    }

    /**
     * 登录失败
     */
    private Response.ErrorListener LoginError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed first so an error never leaves it showing.
                loadingDialog.dismiss();
                // A null networkResponse, meaning no HTTP response arrived, is logged as status
                // -1.
                LogUtil.i(TAG, "登录请求异常：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                // VolleyErrorHelper turns the error into a readable type for the toast.
                ToastUtil.showShort(LoginActivity.this, "登录请求异常:" + VolleyErrorHelper.getErrorType(error, LoginActivity.this));
            }
        };
    }

    private void goMain() {
        Intent mIntent = new Intent(this, MainActivity.class);
        // NEW_TASK combined with CLEAR_TASK removes every existing activity in the task, including
        // this one, so Back from the main screen does not return to the login screen.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }


    /**
     * An inner, non-static class, so onReceive can call this activity's finish.
     */
    public class ExitBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the registration-finished action finishes the screen; a null intent or any
            // other action is ignored.
            if (intent != null) {
                String ACTION = intent.getAction();
                if ("reg.sucess.finish".equals(ACTION)) {
                    LogUtil.i(TAG, "退出登录页面");
                    finish();
                }
            }
        }
    }
}
