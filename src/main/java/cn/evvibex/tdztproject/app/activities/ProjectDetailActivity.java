/*
 * Shows a project's detail page in a WebView, with a bottom invest bar driven by values from the
 * launching Intent. onCreate calls initData first, which reads the extras and decides whether the
 * bar shows and whether the button is enabled. It then calls initSetListener, which registers the
 * click handler and loads the detail URL for projectId. Tapping the button opens LoginActivity
 * with the project values when no user ID is stored. Otherwise it posts a real-name verification
 * check, and its success listener opens InvestmentSubmitActivity when the response data is "true".
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.manager.AppConfig;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import dmax.dialog.SpotsDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目详情
 */
public class ProjectDetailActivity extends LkBaseBarActivity implements View.OnClickListener {

    /**
     * Tag for every log line this screen writes.
     */
    public static String TAG = ProjectDetailActivity.class.getSimpleName();
    /**网页设置信息*/
    WebSettings webSettings;
    /**底部投资栏*/
    @InjectView(R.id.layer_foot)
    LinearLayout layerFoot;
    /**提示错误图标*/
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    /**网页内容*/
    @InjectView(R.id.webView)
    WebView mWebView;
    /**投资金额*/
    @InjectView(R.id.investmentMoneyTv)
    AppCompatTextView investmentMoneyTv;
    /**投资操作*/
    @InjectView(R.id.investmentStausBtn)
    AppCompatButton investmentStausBtn;
    /**项目ID*/
    private String projectId = "0";
    /**传递项目周期*/
    private String fYear = "";
    /**项目编号*/
    private String fNo = "";
    /**已经融的资金额度*/
    private double fAlreadyFinancingAmount;
    /**起投金额*/
    private int fFinancingStart;
    /**融资金额额度*/
    private double fFinancingAmount;
    /**项目状态*/
    private int timeStatus;
    /**项目名称*/
    private String fName;
    /**项目类型*/
    private int fType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_detail);
        // initData must run first because it reads projectId from the Intent, and initSetListener
        // builds the detail URL from that value.
        initData();
        initSetListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action; other items go to the base class.
        if(item.getItemId()==android.R.id.home) { finish(); return true; }
        else if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * 数据初始化
     */
    private void initData() {
        setCustomStatusTitle(R.string.project_detail);
        mErrorLayout.setErrorType(2);
        webSettings = mWebView.getSettings();
        // Scripts on the detail page can run, and LOAD_NO_CACHE makes every load come from the
        // network rather than the cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(webSettings.LOAD_NO_CACHE);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Each extra falls back to its default when absent: 0 for the numbers and null for the
        // strings.
        fYear = getIntent().getStringExtra("fYear");
        fAlreadyFinancingAmount = getIntent().getDoubleExtra("fAlreadyFinancingAmount", 0D);
        fFinancingAmount = getIntent().getDoubleExtra("fFinancingAmount", 0D);
        fFinancingStart = getIntent().getIntExtra("fFinancingStart", 0);
        // If the id extra is missing, projectId becomes null and the URL loaded later ends in the
        // text null.
        projectId = getIntent().getStringExtra("id");
        timeStatus = getIntent().getIntExtra("timeStatus", 0);
        fName = getIntent().getStringExtra("fName");
        fType = getIntent().getIntExtra("fType", 0);
        fNo = getIntent().getStringExtra("fNo");
        LogUtil.i(TAG, "起投金额为：" + fFinancingStart);
        LogUtil.i(TAG, "项目ID为：" + projectId);
        LogUtil.i(TAG, "时间状态为：" + timeStatus);
        LogUtil.i(TAG, "已经融到的资金为：" + fAlreadyFinancingAmount);
        LogUtil.i(TAG, "融资金额为：" + fFinancingAmount);
        // Appending an empty string turns the int into text; passing the int alone to setText
        // would make it be read as a string resource ID.
        investmentMoneyTv.setText(fFinancingStart + "");
        //timeStatus为2时项目可投资
        if (timeStatus == 2) {
            //已融资金额等于融资金额时，购买按钮不可用并显示“已被抢光”
            if (fAlreadyFinancingAmount == fFinancingAmount) {
                layerFoot.setVisibility(View.VISIBLE);
                investmentStausBtn.setEnabled(false);
                investmentStausBtn.setTextColor(getResources().getColor(R.color.universal_white));
                investmentStausBtn.setText("已被抢光");
            } else {
                layerFoot.setVisibility(View.VISIBLE);
                investmentStausBtn.setEnabled(true);
            }
        } else {
            //其他状态隐藏底部投资栏
            layerFoot.setVisibility(View.GONE);
            // The button is disabled as well, so it cannot start an investment while the bar is
            // hidden.
            investmentStausBtn.setEnabled(false);
        }
    }
    /**
     * 加载数据
     */
    private void initSetListener() {
        // Clicks go to onClick below, which reacts only to the invest button.
        investmentStausBtn.setOnClickListener(this);
        // The page URL is the configured detail prefix with projectId appended.
        mWebView.loadUrl(AppConfig.getProjectDetail_URL() + projectId);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                webView.removeAllViews();
                webView.loadUrl(url);
                return true;
            }
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears the error type 2 set in initData once a page finishes loading. This runs
                // for each finished page, including links followed inside the view.
                mErrorLayout.setErrorType(4);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.investmentStausBtn:
                //判断当前登录状态是否为登录状态，如果不是登录状态跳转到登录界面，如果已经跳转实名认证状态进行可以将项目详情信息继续带到投资提交内容
                if (AppApplication.getInstance().getSpUtil().getUserID() != 0L) {
                    //请求请求后台，
                    requestCheckIDCardVerified();
                } else {
                    Intent mintent = new Intent(this, LoginActivity.class);
                    // LoginActivity receives the same project extras that InvestmentSubmitActivity
                    // gets after verification, plus isPageLogin.
                    mintent.putExtra("projectId", projectId);
                    mintent.putExtra("fType", fType);
                    mintent.putExtra("fFinancingStart", fFinancingStart);
                    mintent.putExtra("fName", fName);
                    mintent.putExtra("fYearS", fYear);
                    mintent.putExtra("fNo", fNo);
                    // keTou is the amount still open, sent as a double: for example 100000.0 -
                    // 30000.0 = 70000.0.
                    mintent.putExtra("keTou", fFinancingAmount - fAlreadyFinancingAmount);
                    //登录页据此判断跳转来源
                    mintent.putExtra("isPageLogin", 1);
                    startActivity(mintent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 进行验证是否实名认证。
     */
    private void requestCheckIDCardVerified() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // A new dialog is created for each request and kept in mSpDialog, which both listeners
        // dismiss, so it must be assigned before the request is queued.
        mSpDialog = new SpotsDialog(this);
        mSpDialog.show();
        // POSTs with no body to a URL built from the stored account; the answer goes to one of the
        // two listeners below.
        StringRequest myReq = new StringRequest(Request.Method.POST, FormatRequest.userCheckUserVerifiedURL(AppApplication.getInstance().getSpUtil().getUserAccount()), null, CheckUserVerifiedSuccessListener(), CheckUserVerifiedErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        //设置不需要缓存
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }
    /**
     * 判断是否实名认证返回的请求成功监听
     */
    private Response.Listener<String> CheckUserVerifiedSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismisses first, so the dialog closes whatever the response holds.
                mSpDialog.dismiss();
                // Continues only when NetRequestUtil.requestSuccessError returns null or an empty
                // string for this response; any other result stops here.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "实名认证"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Only the exact string true in data counts as verified; null or any other
                    // value leads to the toast.
                    if ("true".equals(model.getData())) {
                        Intent mIntent1 = new Intent(ProjectDetailActivity.this, InvestmentSubmitActivity.class);
                        // Project values go under the keys the next screen reads: the incoming id
                        // becomes projectId and fYear becomes fYearS.
                        mIntent1.putExtra("projectId", projectId);
                        mIntent1.putExtra("fType", fType);
                        mIntent1.putExtra("fFinancingStart", fFinancingStart);
                        mIntent1.putExtra("fName", fName);
                        mIntent1.putExtra("fYearS", fYear);
                        mIntent1.putExtra("fNo", fNo);
                        mIntent1.putExtra("keTou", fFinancingAmount - fAlreadyFinancingAmount);
                        startActivity(mIntent1);
                        LogUtil.i(TAG, "fType:" + fType + ",fYear" + fYear);
                    } else {
                        //未进行实名认证
                        ToastUtil.showShort(ProjectDetailActivity.this, "请到个人设置中进行实名认证");
                    }
                }
            }
        };
    }
    /**
     * 获取判断是否实名认证请求异常
     */
    private Response.ErrorListener CheckUserVerifiedErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Closes the dialog, logs the message with the HTTP status when a network response
                // exists, and shows a toast with VolleyErrorHelper's description after the prefix.
                mSpDialog.dismiss();
                LogUtil.i(TAG, "获取实名认证失败：" + error.getMessage() + "," + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(ProjectDetailActivity.this, "实名认证失败：" + VolleyErrorHelper.getErrorType(error, ProjectDetailActivity.this));
            }
        };
    }
}
