/*
 * Checks a user's ID card number against a phone number and, when they match, asks the server to
 * send a login-password reset message. The phone number comes from the launching intent. Tapping
 * submit closes the keyboard, rejects a blank entry, checks connectivity, then posts the number to
 * the ID-card check endpoint. That request's success listener starts the second request only when
 * the data field equals "true", and the second listener closes the screen once the reset is
 * accepted. Each request shows the base class's loading dialog and its listeners dismiss it, so
 * both calls share one dialog and one Volley queue.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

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
import com.android.volley.request.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class FindPassRealNameActivity extends LkBaseBarActivity implements View.OnClickListener {

    private static String TAG =  FindPassRealNameActivity.class.getSimpleName();

    /**
     * Both fields are assigned by the generated view injector in this package, so they keep
     * package access and must match the ids used there.
     */
    @InjectView(R.id.identity)
    ClearEditText identity;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;

    /**
     * Shared Volley queue fetched in initData; both requests are added to it.
     */
    RequestQueue mRequest;

    /**
     * Taken from the "phone" intent extra, so it is null when the extra is absent; it goes
     * unchanged into both requests.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_findpass_realname);
        initData();
        initSetListener();
    }

    private void initData() {
        phone = getIntent().getStringExtra("phone");
        mRequest = VolleyPlus.getRequestQueue();

        setCustomStatusTitle("实名检验");
    }

    private void initSetListener() {
        submitBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean status;
        switch (item.getItemId()) {
            // The home arrow only closes this screen; other menu items fall through to the base
            // class.
            case android.R.id.home:
                finish();
                status = true;
                break;
            default:
                status = super.onOptionsItemSelected(item);
        }
        return status;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                AppUtil.closeSoftInput(this);
                // A request starts only for a non-blank number with a network available; without a
                // network a short snackbar anchored to the tapped button reports it.
                if(isCheckInput()){
                    if(AppUtil.isNetworkAvailable(this)){
                        requestCheckIDCardVerified();
                    }else{
                        Snackbar.make(v, R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    //检查身份证号是否为空
    private boolean isCheckInput(){
        boolean isInputRigth = true;
        // Whitespace is trimmed before the test, so an entry of only spaces counts as empty;
        // format and length are not checked here.
        if(TextUtils.isEmpty(identity.getText().toString().trim())){
            ToastUtil.showShort(this, "身份证号不能为空");
            isInputRigth = false;
        }

        return isInputRigth;
    }

    //检查请求用户是否验证用户
    private void requestCheckIDCardVerified(){
        loadingDialog.show();
        // The trimmed number is sent, the same value isCheckInput tested.
        String requestBody = FormatRequest.userCheckIDCardVerifiedBody(phone, identity.getText().toString().trim());
        StringRequest myReq = new StringRequest(Request.Method.POST,  ApiConfig.getHost()+ "/user/user-info/check-user-idCard",
                requestBody,
                CheckUserVerifiedSuccessListener(),
                CheckUserVerifiedErrorListener());

        // A JSON content type and a language preference are set as headers, and caching is turned
        // off so every tap reaches the server.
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
                // requestSuccessError returns an empty string for a successful response, otherwise
                // a message; in the else branch it is called again with the same arguments and
                // that message is shown.
                if(TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "验证身份证号"))){
                    LogUtil.i(TAG,"获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    LogUtil.i(TAG, "获取数据内容1：" + model.getData());
                    // The data field is compared with the string "true", so null or any other
                    // value counts as a failed check and shows the server's msg.
                    if("true".equals(model.getData())){
                        // The dialog was just dismissed and is shown again by requestMissLoginPwd.
                        requestMissLoginPwd();
                    }else{
                        ToastUtil.showShort(FindPassRealNameActivity.this, "验证身份证号失败:" + model.getMsg());
                    }
                }else{
                    ToastUtil.showShort(FindPassRealNameActivity.this, NetRequestUtil.requestSuccessError(response, "验证身份证号"));
                }
            }
        };
    }

    private Response.ErrorListener CheckUserVerifiedErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Dismissing first keeps the dialog from staying up after a network or server
                // error.
                loadingDialog.dismiss();
                LogUtil.i(TAG,"检查用户是否验证用户请求失败：" + error.getMessage());
                ToastUtil.showShort(FindPassRealNameActivity.this, "检查用户输入的身份证是否正确异常，可能网络存在问题");
            }
        };
    }

    //调用忘记登录密码接口，发送重置短信
    private void requestMissLoginPwd(){
        loadingDialog.show();
        // The phone number is built into the URL and the body is null, so this POST carries no
        // payload despite the JSON content-type header.
        StringRequest myReq = new StringRequest(
                Request.Method.POST,
                FormatRequest.userMissLoginPwdURL(phone),
                null,
                ReqSendVerSuccessListener(),
                ReqSendVerErrorListener());

        Map<String, String> map = new HashMap<>();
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
                // An empty response body ends here with only the dialog dismissed and no toast.
                if(!TextUtils.isEmpty(response)){
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "忘记登录密码，发送重置短信数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    // When isSuccess is true, only data equal to "true" closes the screen. A
                    // failed response with an empty msg shows nothing.
                    if(baseRequestModel != null && baseRequestModel.isSuccess()) {
                        if("true".equals(baseRequestModel.getData())){
                            ToastUtil.showShort(FindPassRealNameActivity.this, "获取验证码成功");
                            // Closing returns to the screen that launched this one once the reset
                            // message has been requested.
                            finish();
                        }else{
                            ToastUtil.showShort(FindPassRealNameActivity.this, "获取验证码失败");
                        }
                    }else if(baseRequestModel != null && !TextUtils.isEmpty(baseRequestModel.getMsg())){
                        ToastUtil.showShort(FindPassRealNameActivity.this, baseRequestModel.getMsg().toString());
                    }
                }
            }
        };
    }

    private Response.ErrorListener ReqSendVerErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Same handling as the ID-card error listener: dismiss, log the Volley message,
                // show a network toast.
                loadingDialog.dismiss();
                LogUtil.i(TAG,"忘记登录密码，发送重置短信请求失败：" + error.getMessage());
                ToastUtil.showShort(FindPassRealNameActivity.this, "发送验证码异常，可能网络存在问题");
            }
        };
    }
}
