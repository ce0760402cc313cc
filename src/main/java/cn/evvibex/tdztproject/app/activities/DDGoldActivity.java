/*
 * Shows the user's available and used gold amounts, fetched from the server once each time the
 * screen is created. onCreate sets the title and "0元" placeholders through initData, then queues a
 * GET for the stored user ID. The success listener replaces the placeholders with values from the
 * reply's data field. The error listener only reports the failure. loadingDialog is shown with the
 * request, and each listener dismisses it first.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;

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
 * 用户顶顶金，网络请求
 */
public class DDGoldActivity extends LkBaseBarActivity {
    public static String TAG = DDGoldActivity.class.getSimpleName();
    @InjectView(R.id.fAvailAssetTv)
    TextView fAvailAssetTv;
    @InjectView(R.id.fTotalAssetTv)
    TextView fTotalAssetTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddgold);
        // The placeholders go in before the request, so both amounts read "0元" until a reply
        // arrives and stay that way if it fails.
        initData();
        //获取用户顶顶金
        requestDDGold();
    }

    /**
     * 初始化布局参数
     */
    private void initData() {
        setCustomStatusTitle(R.string.dd_gold);
        fAvailAssetTv.setText(0 + "元");
        fTotalAssetTv.setText(0 + "元");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * 获取用户顶顶金，网络请求
     */
    private void requestDDGold() {
        // Whichever of the two listeners runs dismisses this dialog.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The user ID goes into the URL; the request has no body and no sign header.
        String url = FormatRequest.fundGetUserGoldURL(AppApplication.getInstance().getSpUtil().getUserID());
        StringRequest myReq = new StringRequest(Request.Method.GET, url,
                null, getDDGoldSuccessListener(), getDDGoldErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // 设置不使用缓存
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取用户顶顶金成功。
     *
     * @return 返回监听消息
     */
    private Response.Listener<String> getDDGoldSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                //判断请求返回成功错误限制
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "用户顶顶金"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    // A reply without data leaves both amounts at "0元".
                    if (TextUtils.isEmpty(baseRequestModel.getData())) {
                        return;
                    }
                    // The data field is itself a JSON object string and is parsed again for each
                    // value read. When currentGold is empty or missing, the available amount keeps
                    // its "0元"; non-numeric text still makes Double.valueOf throw.
                    if (!TextUtils.isEmpty(JSON.parseObject(baseRequestModel.getData()).getString("currentGold"))) {
                        fAvailAssetTv.setText(AppUtil.formatMoneyThousands(Double.valueOf(JSON.parseObject(baseRequestModel.getData()).getString("currentGold"))) + "元");
                    }
                    // Unlike currentGold, an empty or missing usedGold writes "0元" explicitly,
                    // matching the placeholder initData set.
                    if (TextUtils.isEmpty(JSON.parseObject(baseRequestModel.getData()).getString("usedGold"))) {
                        fTotalAssetTv.setText(0 + "元");
                    } else {
                        // The total-amount field shows usedGold. As with currentGold, the text
                        // must parse as a double or Double.valueOf throws.
                        fTotalAssetTv.setText(AppUtil.formatMoneyThousands(Double.valueOf(JSON.parseObject(baseRequestModel.getData()).getString("usedGold"))) + "元");
                    }
                } else {
                    // A reply that fails the checks leaves both placeholders in place and shows
                    // the returned message.
                    ToastUtil.showShort(DDGoldActivity.this, NetRequestUtil.requestSuccessError(response, "用户顶顶金"));
                }
            }
        };
    }

    /**
     * 获取用户顶顶金失败。
     *
     * @return 返回监听消息
     */
    private Response.ErrorListener getDDGoldErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "用户顶顶金失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : ""));
                // Unlike the pay-password screen, only the error type is shown, with no prefix,
                // and the amounts stay at "0元".
                ToastUtil.showShort(DDGoldActivity.this, VolleyErrorHelper.getErrorType(error, DDGoldActivity.this));
            }
        };
    }
}
