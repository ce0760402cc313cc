/*
 * Lets a signed-in user change the login password. A tap on submit hides the keyboard and
 * validates the three inputs in isCheckInput. Only when all of them pass does it post the user ID
 * with the old and new passwords to the modify-password endpoint. A successful response with data
 * "true" broadcasts changepass.finish, wipes the stored session and credentials, and moves to the
 * login screen. Other outcomes leave the user on this screen, usually with a toast. loadingDialog
 * is shown before the request, and each listener dismisses it first.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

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

public class ChangeLoginPasswordActivity extends LkBaseBarActivity implements View.OnClickListener {
    private static String TAG = ChangeLoginPasswordActivity.class.getSimpleName();

    @InjectView(R.id.oldPassEt)
    ClearEditText oldPassEt;
    @InjectView(R.id.newPassEt)
    ClearEditText newPassEt;
    @InjectView(R.id.newCPassEt)
    ClearEditText newCPassEt;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        initData();
        // The listener is attached after initData. Both run after setContentView because the
        // injected button must exist by then.
        initSetListener();
    }

    private void initData() {
        setCustomStatusTitle(R.string.change_login_password);
    }

    private void initSetListener() {
        submitBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submitBtn:
                // The keyboard is closed on every tap, whether or not the inputs pass.
                AppUtil.closeSoftInput(ChangeLoginPasswordActivity.this);
                if (isCheckInput()) {
                    requestChangePass();
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which gets one toast and an
     * animation on its field. The order is: old password empty, new password empty, trimmed new
     * password length outside 6 to 30, confirmation empty, confirmation different from the new
     * password. For example, a new password "abc12" has length 5 and fails the length check even
     * if the confirmation matches, while "abc123" passes it. The method returns true only when all
     * five checks pass.
     */
    private boolean isCheckInput() {
        boolean isFlag = false;
        if (TextUtils.isEmpty(oldPassEt.getText().toString().trim())) {
            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "旧密码不能为空");
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.oldPassEt));
        } else if (TextUtils.isEmpty(newPassEt.getText().toString().trim())) {
            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "新密码不能为空");
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.newPassEt));
        } else if (newPassEt.getText().toString().trim().length() < 6
                || newPassEt.getText().toString().trim().length() > 30) {
            YoYo.with(Techniques.Tada).duration(700).playOn(findViewById(R.id.newPassEt));
            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "密码过于简单，建议修改为英文字母和数字的组合");
        } else if (TextUtils.isEmpty(newCPassEt.getText().toString().trim())) {
            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "重复密码不能为空");
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.newCPassEt));
        } else if (!newCPassEt.getText().toString().trim().equals(newPassEt.getText().toString().trim())) {
            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "两次密码输入不一致");
            YoYo.with(Techniques.Shake).playOn(findViewById(R.id.newCPassEt));
        } else {
            isFlag = true;
        }
        return isFlag;
    }

    /**
     * 网络请求修改密码
     */
    private void requestChangePass() {
        // The dialog is shown here and dismissed in whichever listener handles the result, so each
        // request ends with the dialog closed.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        // The body is built once, so the same string is both posted and passed to getTokenSign for
        // the sign header. Its values are the trimmed input texts.
        String requestBody = FormatRequest.userModifyPasswordBody(AppApplication.getInstance().getSpUtil().getUserID(), oldPassEt.getText().toString().trim(), newPassEt.getText().toString().trim());

        StringRequest myReq = new StringRequest(Request.Method.POST, ApiConfig.getHost() + "/user/user-info/modify-password", requestBody,
                createMyReqSuccessListener(),
                createMyReqErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The signature is computed by FormatRequest.getTokenSign from the stored user token and
        // the exact request body.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));

        myReq.setHeaders(map);//字符串请求中添加请求头
        // Caching is off, so a repeated submit goes to the network instead of reusing an earlier
        // response.
        myReq.setShouldCache(false);
        mRequest.add(myReq);

    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();

                // An empty response only closes the dialog; the user is shown nothing.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);

                    // Success needs both a successful model and data equal to "true"; missing data
                    // counts as failure.
                    if (model != null && model.isSuccess()) {
                        if ("true".equals(model.getData())) {
                            // The change is announced with the action changepass.finish. Then the
                            // login flag, user ID, token, token expiry, account, password and
                            // ID-card verification flag are all reset, so no stored session
                            // remains.
                            sendBroadcast(new Intent("changepass.finish"));

                            AppApplication.getInstance().getSpUtil().setLogin(false);
                            AppApplication.getInstance().getSpUtil().setUserID(0L);
                            AppApplication.getInstance().getSpUtil().setUserToken("");
                            AppApplication.getInstance().getSpUtil().setUserTokenexpTime(0L);
                            AppApplication.getInstance().getSpUtil().setUserAccount("");
                            AppApplication.getInstance().getSpUtil().setUserPass("");
                            AppApplication.getInstance().getSpUtil().setFIdcardVerified(0);

                            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "登录密码修改成功");
                            startActivity(new Intent(ChangeLoginPasswordActivity.this, LoginActivity.class));
                            finish();

                        } else {
                            ToastUtil.showShort(ChangeLoginPasswordActivity.this, "登录密码修改失败");
                        }
                    } else {
                        // model is null when parsing yields nothing; then there is no message.
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(ChangeLoginPasswordActivity.this, model.getMsg().toString());
                        }
                    }
                }
            }
        };

    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // Any request error, from no connection to a server status, leads to the same
                // toast; the error type and status code are only logged.
                LogUtil.i(TAG, "登录请求异常：" + VolleyErrorHelper.getErrorType(error, ChangeLoginPasswordActivity.this));
                // networkResponse is null when no response arrived (timeout, no connection)
                LogUtil.i(TAG, "登录请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "null"));
                ToastUtil.showShort(ChangeLoginPasswordActivity.this, "登录请求异常");
            }
        };
    }
}
