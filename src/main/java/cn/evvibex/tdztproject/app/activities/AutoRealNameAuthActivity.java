/*
 * Collects a name and ID-card number, checks them locally, and posts them to the server for
 * automatic real-name verification. A submit click hides the keyboard and runs isCheckInput. Only
 * if that passes does it call requestAuthName, which builds a signed JSON POST and queues it on
 * the shared Volley queue. The loading dialog shown there is dismissed by whichever of the two
 * listeners Volley calls. A confirmed result fires a bus event and closes the screen; every other
 * outcome only shows a toast and leaves the form open for another try.
 */
package cn.evvibex.tdztproject.app.activities;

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
import cn.evvibex.tdztproject.app.utils.IDCardUtil;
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

import java.util.HashMap;
import java.util.Map;

import net.duohuo.dh.eventbus.EventBus;
import net.duohuo.dh.ioc.InjectUtil;

/**
 * 自动实名认证
 */
public class AutoRealNameAuthActivity extends LkBaseBarActivity implements View.OnClickListener {
    private static String TAG = AutoRealNameAuthActivity.class.getSimpleName();

    @InjectView(R.id.authNameEt)
    ClearEditText authNameEt;
    @InjectView(R.id.idCardEt)
    ClearEditText idCardEt;
    @InjectView(R.id.submitBtn)
    AppCompatButton submitBtn;

    /**
     * Shared event bus; the success path fires an event on it so that other listeners can react
     * after this screen finishes.
     */
    EventBus bus = EventBus.getShare();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_real_name_auth);
        // Injection runs before initData and initSetListener because initSetListener dereferences
        // submitBtn.
        InjectUtil.inject(this);
        initData();
        initSetListener();
    }

    private void initData() {
        setCustomStatusTitle(R.string.real_name_auth);
    }

    private void initSetListener() {
        submitBtn.setOnClickListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow simply closes the screen without setting a result.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    @Override
    public void onClick(View v) {
        //隐藏软键盘
        switch (v.getId()) {
            case R.id.submitBtn:
                AppUtil.closeSoftInput(this);
                if (isCheckInput()) {
                    requestAuthName();
                }
                break;
        }
    }

    /**
     * 验证相关参数是否符合规范
     *
     * @return
     */
    private boolean isCheckInput() {
        // flag stays false unless every check passes, so each failing branch only shows a toast.
        // Inputs are trimmed, so a name made only of spaces counts as empty.
        boolean flag = false;
        if (TextUtils.isEmpty(authNameEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_authName_null);
        } else if (TextUtils.isEmpty(idCardEt.getText().toString().trim())) {
            ToastUtil.showShort(this, R.string.tips_idCard_null);
        } else {
            // getAge parses the trimmed number, and any exception it throws is reported as a
            // malformed ID number instead of crashing. For example, an age of 17 is rejected and
            // 18 passes.
            try {
                if (IDCardUtil.getAge(idCardEt.getText().toString().trim()) < 18) {
                    ToastUtil.showShort(this, "实名认证不能小于18周岁");
                } else {
                    flag = true;
                }
            } catch (Exception e) {
                ToastUtil.showShort(this, "身份证号输入不符合规范");
            }
        }
        return flag;
    }

    /**
     * 发起实名认证请求
     */
    private void requestAuthName() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The body holds the stored user id plus the trimmed name and ID number, the same values
        // isCheckInput just validated.
        String requestBody = FormatRequest.userVerifyIdBody(
                AppApplication.getInstance().getSpUtil().getUserID(), authNameEt.getText().toString().trim(), idCardEt.getText().toString().trim());

        StringRequest myReq = new StringRequest(Request.Method.POST,
                ApiConfig.getHost() + "/user/user-info/verify-id",
                requestBody,
                createMyReqSuccessListener(), createMyReqErrorListener());
        //添加Content-Type值
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign header is derived from the user's token and this exact body string, so the body
        // must not be altered after signing.
        map.put("sign", FormatRequest.getTokenSign(AppApplication
                .getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);
        //设置强制更新缓存，这里都使用最新数据，不使用缓存。
        myReq.setShouldCache(false);
        // Queuing is asynchronous: the method returns at once, and the result arrives in one of
        // the listeners below.
        mRequest.add(myReq);
    }

    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed first so the dialog closes on every response, including an empty one,
                // which is otherwise ignored.
                loadingDialog.dismiss();
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    if (baseRequestModel != null && baseRequestModel.isSuccess()) {
                        // Only a data value equal to the literal string true counts as accepted; a
                        // successful envelope with any other data shows the failure toast.
                        if (baseRequestModel.getData().equals("true")) {
                            ToastUtil.showShort(AutoRealNameAuthActivity.this, "提交审核成功");
                            // The event is fired before finish, so listeners are notified as this
                            // screen closes.
                            bus.fireEvent("action.recharge.success", "recharge_sucess");
                            finish();
                        } else {
                            ToastUtil.showShort(AutoRealNameAuthActivity.this, "提交审核失败");
                        }
                    } else if (baseRequestModel != null && !TextUtils.isEmpty(baseRequestModel.getMsg()))
                        ToastUtil.showShort(AutoRealNameAuthActivity.this, baseRequestModel.getMsg().toString());
                }
            }
        };
    }

    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "实名认证请求异常：" + VolleyErrorHelper.getErrorType(error, AutoRealNameAuthActivity.this));
                // statusCode is empty when the error carries no networkResponse, so the log line
                // still prints.
                String statusCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "";
                LogUtil.i(TAG, "实名认证请求失败：" + error.getMessage() + "," + statusCode);
                ToastUtil.showShort(AutoRealNameAuthActivity.this, "提交审核异常");
            }
        };
    }
}
