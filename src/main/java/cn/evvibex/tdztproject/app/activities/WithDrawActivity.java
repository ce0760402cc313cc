/*
 * Runs the withdrawal screen: on creation it shows zeroed placeholders, then fires two independent
 * GET requests, one for balance, maximum and fee-free limit and one for the user's bank accounts.
 * The screen closes if either request fails or no account exists. A text watcher recomputes the
 * expected fee from the entered amount and the loaded limit. The bank row opens an account picker
 * whose result replaces the selected account. The submit button validates input in a fixed order
 * and then POSTs a signed withdrawal request, closing the screen only when the server's data field
 * is the literal "true".
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.WithdrawInfoResVo;
import cn.evvibex.tdztproject.app.model.WithdrawReqModel;
import cn.evvibex.tdztproject.app.model.WithdrawReqVo;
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
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *提现界面
 */
public class WithDrawActivity extends LkBaseBarActivity implements View.OnClickListener {

    /**
     * Tag passed to every LogUtil call in this class.
     */
    private static String TAG = WithDrawActivity.class.getSimpleName();
    @InjectView(R.id.agreementCb)//提现协议
    AppCompatCheckBox agreementCb;
    @InjectView(R.id.withdrawBtn)//申请提现
    AppCompatButton withdrawBtn;
    @InjectView(R.id.availableTv)//可用余额
    AppCompatTextView availableTv;
    @InjectView(R.id.maxTv)//最大可用金额
    AppCompatTextView maxTv;
    @InjectView(R.id.forgetPayPassTv)//忘记支付密码
    AppCompatTextView forgetPayPassTv;
    @InjectView(R.id.freeMoneyTv)//免手续费上限
    AppCompatTextView freeMoneyTv;
    @InjectView(R.id.universal_toolBarRTitle)//右侧呼出提现记录
    TextView universalToolBarRTitle;
    @InjectView(R.id.limitTv)//提现界面预计收取手续费
    TextView limitTv;
    @InjectView(R.id.bankNameTv)//开户行
    TextView bankNameTv;
    @InjectView(R.id.bankNumTv)//提现银行卡账户
    TextView bankNumTv;
    @InjectView(R.id.bankLL)//呼出提现账户列表
    RelativeLayout bankLL;
    @InjectView(R.id.withDrawMoneyEt)//提现金额
    ClearEditText withDrawMoneyEt;
    @InjectView(R.id.payPassEt)//支付密码
    ClearEditText payPassEt;

    /**
     * Starts as an empty instance and is replaced, possibly by null, when the info response is
     * parsed; both the fee watcher and validation read it.
     */
    private WithdrawInfoResVo withdrawInfoResVo;//提现信息返回实体

    WithdrawReqVo withdrawReqVo;//申请用户提现请求实体
    /**
     * Selected payout account, overwritten by the bank-list response and by the picker result; its
     * account and id fields feed validation and the submit body.
     */
    private BankAccountResVo bankAccountResVo = new BankAccountResVo();//获取到的用户提现账户信息实体
    /**
     * Sent with the picker launch; onActivityResult does not compare against it.
     */
    private int requestCode = 0x02;//打开提现账户列表请求代码

    private double limit;//免手续费金额

    /**
     * One instance is reused across submits; each submit overwrites all four fields before
     * building the body.
     */
    WithdrawReqModel withdrawReqModel = new WithdrawReqModel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views must exist before initData and the listeners touch them, and
        // the network callbacks write into those same views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw);
        initData();
        initSetListener();
        initStatusRequest();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //初始化提现信息
        withdrawInfoResVo = new WithdrawInfoResVo();
        // Kept hidden until the bank-list response confirms at least one account.
        bankLL.setVisibility(View.GONE);
        availableTv.setText("0\u5143");//可用余额
        limitTv.setText("0");//预计手续费
        maxTv.setText("0\u5143");//最大可提现金额
        // Html.fromHtml renders the underline tags so the text reads as a link.
        forgetPayPassTv.setText(Html.fromHtml("<u>\u5fd8\u8bb0\u652f\u4ed8\u5bc6\u7801?</u>"));//忘记支付密码
        //设置标题为提现
        setCustomStatusTitle(R.string.withdrawMoney);
    }

    /**
     * 设置监听
     */
    private void initSetListener() {
        withdrawBtn.setOnClickListener(this);//提交申请
        forgetPayPassTv.setOnClickListener(this);//更改忘记支付密码页面
        bankLL.setOnClickListener(this);//选择提现账户
        universalToolBarRTitle.setText("提现记录");
        universalToolBarRTitle.setOnClickListener(this);//右侧呼出提现记录
        // Only onTextChanged does work; it reads the field's current text rather than the
        // callback's CharSequence.
        withDrawMoneyEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                //金额改变后，刷新手续费金额
                if (!TextUtils.isEmpty(withDrawMoneyEt.getText().toString())) {//提现金额不为空
                    LogUtil.i(TAG, "\u83b7\u53d6\u5230\u7684\u63d0\u73b0\u503c\uff1a" + withDrawMoneyEt.getText().toString());
                    try {
                        // A non-numeric entry such as "." makes Double.valueOf throw, which the
                        // catch below turns into a fee of "0".
                        double withDrawMoney = Double.valueOf(withDrawMoneyEt.getText().toString());//获取输入提现金额
                        // Before the info response arrives the limit may be missing; the resulting
                        // exception is also caught and shows "0".
                        double limitMoney = withdrawInfoResVo.getLimit().doubleValue();//获取免手续费上限
                        if (withDrawMoney > limitMoney) {//提现金额超过了免手续费上限
                            //手续費：（輸入提現金额-免手续费上限）* 0.005
                            LogUtil.i(TAG, "\u83b7\u53d6\u5230\u7684\u63d0\u73b0\u503c1\uff1a" + withDrawMoney);
                            LogUtil.i(TAG, "\u83b7\u53d6\u5230\u7684\u63d0\u73b0\u503c2\uff1a" + limitMoney);
                            // Fee is half a percent of the part above the free limit: amount 1200
                            // with limit 1000 gives 200 × 0.005 = 1.0. Going through
                            // String.valueOf keeps BigDecimal from carrying the double's binary
                            // noise.
                            BigDecimal fee = new BigDecimal(String.valueOf((withDrawMoney - limitMoney) * 0.005));
                            LogUtil.i(TAG, "\u83b7\u53d6\u5230\u7684\u63d0\u73b0\u503c3\uff1a" + fee);
                            // Set first and possibly replaced just below when the fee is under one
                            // cent.
                            limitTv.setText(AppUtil.formatDouble(fee.doubleValue()) + "");
                            BigDecimal minFee = new BigDecimal("0.01");
                            //最少手续费给1分钱
                            if (fee.compareTo(minFee) < 0) {
                                limitTv.setText("0.01");//预计手续费
                            }
                        } else {//提现金额没超过免手续费上限
                            // An amount at or below the limit, including exactly equal, costs
                            // nothing.
                            limitTv.setText("0");
                        }
                    } catch (Exception e) {
                        // Any parse or missing-data failure falls back to showing no fee.
                        limitTv.setText("0");
                    }
                } else {//提现金额为空
                    limitTv.setText("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 加载状态请求
     */
    private void initStatusRequest() {
        // Both requests are queued at once and may finish in either order; only the bank-list
        // request shows the loading dialog.
        requestGetWithdrawInfo();//获取提现信息
        checkIsBandBack();//判断是否绑定过银行卡
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The toolbar's home button closes the screen; other items go to the base class.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }
        return handled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "\u83b7\u53d6\u7684\u72b6\u6001\u4e3a\uff1a" + requestCode + "," + resultCode);
        // Any returning activity with this extra updates the selection; requestCode and resultCode
        // are only logged, and a result with no extra leaves the current account.
        if (data != null && data.getSerializableExtra("withDrawBank_ParcelableKEY") != null) {
            bankAccountResVo = new BankAccountResVo();
            bankAccountResVo = (BankAccountResVo) data.getSerializableExtra("withDrawBank_ParcelableKEY");
            bankNameTv.setText(bankAccountResVo.getfBankName());
            bankNumTv.setText(AppUtil.convertHideNum(bankAccountResVo.getfAccount()));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //右侧呼出提现记录
            case R.id.universal_toolBarRTitle:
                startActivity(new Intent(this, WithDrawRecordActivity.class));
                break;
            case R.id.bankLL:
                //选择提现账户
                Intent mIntent = new Intent(this, BankCardManageActivity.class);
                Bundle mBundle = new Bundle();
                // Passes the current selection so the picker can start from it.
                mBundle.putSerializable("withDrawBank_ParcelableKEY", bankAccountResVo);
                mIntent.putExtras(mBundle);
                startActivityForResult(mIntent, requestCode);
                break;
            case R.id.forgetPayPassTv:
                startActivity(new Intent(this, ChangePayPasswordActivity.class));
                break;
            //申请提现
            case R.id.withdrawBtn:
                // Validation runs first so no network check or request happens on bad input.
                if (isCheckWithDrawInput()) {
                    if (AppUtil.isNetworkAvailable(this)) {
                        requestWithDraw();
                    } else {
                        ToastUtil.showShort(this, R.string.tips_network_error);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 检查申请提现参数
     */
    private boolean isCheckWithDrawInput() {
        // Checks stop at the first failure and each toasts its own message: account, amount
        // present, amount format, info loaded, amount ≤ available, amount ≤ max, password present.
        // The two empty-field cases also shake the offending input.
        boolean inputValid = false;
        if (bankAccountResVo == null) {
            ToastUtil.showShort(this, "\u5fc5\u987b\u8bbe\u7f6e\u4e00\u4e2a\u7f3a\u7701\u7684\u63d0\u73b0\u8d26\u53f7");
        } else if (TextUtils.isEmpty(bankAccountResVo.getfAccount())) {
            ToastUtil.showShort(this, "\u5fc5\u987b\u8bbe\u7f6e\u4e00\u4e2a\u7f3a\u7701\u7684\u63d0\u73b0\u8d26\u53f7");
        } else if (TextUtils.isEmpty(withDrawMoneyEt.getText().toString().trim())) {
            ToastUtil.showShort(this, "\u63d0\u73b0\u91d1\u989d\u4e0d\u80fd\u4e3a\u7a7a");
            YoYo.with(Techniques.Shake)
                    .playOn(findViewById(R.id.withDrawMoneyEt));
        } else if (!withDrawMoneyEt.getText().toString().matches("\\d+\\.?\\d*|\\.\\d+")) {//不是数字，如单独一个小数点
            ToastUtil.showShort(this, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u63d0\u73b0\u91d1\u989d");
        } else if (withdrawInfoResVo == null || withdrawInfoResVo.getAvailable() == null) {//提现信息未返回或没有数据
            ToastUtil.showShort(this, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u5f02\u5e38");
        } else if (Double.parseDouble(withDrawMoneyEt.getText().toString()) > withdrawInfoResVo.getAvailable().doubleValue()) {//可用余额小于提现金额
            ToastUtil.showShort(this, "\u63d0\u73b0\u91d1\u989d\u4e0d\u80fd\u9ad8\u4e8e\u53ef\u7528\u4f59\u989d");
        } else if (Double.parseDouble(withDrawMoneyEt.getText().toString()) > withdrawInfoResVo.getMax().doubleValue()) {//最大可提现小于提现金额
            ToastUtil.showShort(this, "\u63d0\u73b0\u91d1\u989d\u4e0d\u80fd\u9ad8\u4e8e\u6700\u5927\u53ef\u63d0\u73b0\u91d1\u989d");
        } else if (TextUtils.isEmpty(payPassEt.getText().toString().trim())) {
            ToastUtil.showShort(this, "\u652f\u4ed8\u7801\u4e0d\u80fd\u4e3a\u7a7a");
            YoYo.with(Techniques.Shake)
                    .playOn(findViewById(R.id.payPassEt));
        } else {
            inputValid = true;
        }
        return inputValid;
    }

    /**
     * 获取提现信息（余额，最大提现，免手续费）
     */
    private void requestGetWithdrawInfo() {
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // No body is sent; the user id is placed in the URL. Unlike the other two requests, no
        // sign header is added.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetWithdrawInfoURL(AppApplication.getInstance().getSpUtil().getUserID()),
                null,
                GetWithdrawInfoSuccessListener(),
                GetWithdrawInfoErrorListener());
        //添加请求头
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off so each screen open shows the current balance.
        myReq.setShouldCache(false);//取消缓存
        //加入到请求队里中
        mRequest.add(myReq);
    }

    /**
     * 获取提现信息成功回调
     */
    private Response.Listener<String> GetWithdrawInfoSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty string from requestSuccessError means success; any other text is the
                // error message, shown as a toast.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f"))) {
                    LogUtil.i(TAG, "\u83b7\u53d6\u6570\u636e\u5185\u5bb9\uff1a" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // The field is replaced even if parsing yields null, which later makes
                    // validation report the info error.
                    withdrawInfoResVo = JSON.parseObject(model.getData(), WithdrawInfoResVo.class);
                    if (withdrawInfoResVo != null) {
                        LogUtil.i(TAG, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u53ef\u7528\u4f59\u989d\u4e3a\uff1a" + withdrawInfoResVo.getAvailable().doubleValue());
                        LogUtil.i(TAG, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u6700\u5927\u53ef\u63d0\u73b0\u91d1\u989d\u4e3a\uff1a" + withdrawInfoResVo.getMax().doubleValue());
                        LogUtil.i(TAG, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u514d\u624b\u7eed\u8d39\u4e0a\u9650\u4e3a\uff1a" + withdrawInfoResVo.getLimit().doubleValue());
                        //可用余额
                        availableTv.setText("\uffe5" + AppUtil.formatDouble(withdrawInfoResVo.getAvailable().doubleValue()) + "\u5143");
                        //最大可提现金额
                        maxTv.setText("\uffe5" + AppUtil.formatDouble(withdrawInfoResVo.getMax().doubleValue()) + "\u5143");
                        //免手续费上限
                        freeMoneyTv.setText("\uffe5" + withdrawInfoResVo.getLimit().doubleValue());
                    }
                } else {
                    ToastUtil.showShort(WithDrawActivity.this, NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f"));
                }
            }
        };
    }

    /**
     * 获取提现信息失败回调
     */
    private Response.ErrorListener GetWithdrawInfoErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i(TAG, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u5f02\u5e38\uff1a" +
                        VolleyErrorHelper.getErrorType(error, WithDrawActivity.this));
                LogUtil.i(TAG, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u5931\u8d25\uff1a" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(WithDrawActivity.this, "\u83b7\u53d6\u63d0\u73b0\u4fe1\u606f\u5f02\u5e38");
                // Without balance data the screen cannot validate a withdrawal, so it closes.
                finish();//关闭当前页面
            }
        };
    }

    /**
     * 判断是否绑定过银行卡
     */
    private void checkIsBandBack() {
        // Shown here and dismissed in both callbacks of this request.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetUserBankListURL(AppApplication.getInstance().getSpUtil().getUserID()),
                null,
                IsBandBackSuccessListener(),
                IsBandBackErrorListener());
        //添加请求头
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The body argument is empty because this GET carries none.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), ""));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);//取消缓存
        //加入到请求队里中
        mRequest.add(myReq);
    }

    /**
     * 判断是否绑定过银行卡成功回调
     */
    private Response.Listener<String> IsBandBackSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Dismissed before any branch so every outcome hides the dialog.
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u63d0\u73b0\u94f6\u884c\u5361"))) {
                    LogUtil.i(TAG, "\u83b7\u53d6\u6570\u636e\u5185\u5bb9\uff1a" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    List<BankAccountResVo> bankAccountResModels = JSON.parseArray(model.getData(), BankAccountResVo.class);
                    if (bankAccountResModels != null && bankAccountResModels.size() > 0) {
                        LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u63d0\u73b0\u94f6\u884c\u8d26\u6237\u6570\u91cf\u4e3a\uff1a" + bankAccountResModels.size());
                        bankLL.setVisibility(View.VISIBLE);
                        // Every account is scanned, so if several have fStatus set, the last one
                        // wins; if none does, the selection is left unchanged.
                        for (BankAccountResVo bank : bankAccountResModels) {
                            if (bank.isfStatus()) {
                                bankAccountResVo = bank;
                                bankNameTv.setText(bankAccountResVo.getfBankName());
                                bankNumTv.setText(AppUtil.convertHideNum(bankAccountResVo.getfAccount()));
                            }
                        }
                        LogUtil.i(TAG, "\u83b7\u53d6\u5230\u7684\u63d0\u73b0\u94f6\u884c\u5361ID:" + bankAccountResVo.getfId());
                    } else {
                        LogUtil.i(TAG, "\u83b7\u53d6\u7528\u6237\u63d0\u73b0\u94f6\u884c\u8d26\u6237\u6570\u91cf\u4e3a\u7a7a\uff1a");
                        // With no bound account a withdrawal is impossible, so the user is told to
                        // bind a card and the screen closes.
                        ToastUtil.showShort(WithDrawActivity.this, "\u8bf7\u5230\u4e2a\u4eba\u8bbe\u7f6e\u7ed1\u5b9a\u63d0\u73b0\u94f6\u884c\u5361");
                        finish();//关闭当前页面
                    }
                } else {
                    // A server-reported error also closes the screen.
                    ToastUtil.showShort(WithDrawActivity.this, NetRequestUtil.requestSuccessError(response, "\u83b7\u53d6\u63d0\u73b0\u94f6\u884c\u5361"));
                    finish();//关闭当前页面
                }
            }
        };
    }

    /**
     * 判断是否绑定过银行卡失败回调
     */
    private Response.ErrorListener IsBandBackErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                LogUtil.i(TAG, "\u83b7\u53d6\u63d0\u73b0\u94f6\u884c\u5361\u5931\u8d25\uff1a" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(WithDrawActivity.this, "\u83b7\u53d6\u63d0\u73b0\u94f6\u884c\u5361\u5931\u8d25\uff1a" +
                        VolleyErrorHelper.getErrorType(error, WithDrawActivity.this));
                finish();//关闭当前页面
            }
        };
    }

    /**
     * 申请提现
     */
    private void requestWithDraw() {
        loadingDialog.show();
        withdrawReqVo = new WithdrawReqVo();
        // The stored user id is turned into a string and then an int, so a value that is not an
        // integer string throws NumberFormatException here.
        withdrawReqModel.setfId(Integer.valueOf(String.valueOf(AppApplication.getInstance().getSpUtil().getUserID())).intValue());
        withdrawReqModel.setAmount(withDrawMoneyEt.getText().toString());
        withdrawReqModel.setAccountId(String.valueOf(bankAccountResVo.getfId()));
        withdrawReqModel.setPayPasswd(payPassEt.getText().toString());
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The body is built before the headers because the same string is passed to getTokenSign
        // and sent unchanged.
        String body = FormatRequest.fundSubmitWithdrawBody(withdrawReqModel);
        StringRequest myReq = new StringRequest(Request.Method.POST,
                ApiConfig.getHost() + "/fund/fund-info/submit-withdraw",
                body,
                ApplyWithDrawSuccess(),
                ApplyWithDrawError());
        //添加请求头
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The token and exact body feed the sign, so any change to the body after this line would
        // send a mismatched signature.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), body));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);//取消缓存
        //加入到请求队里中
        mRequest.add(myReq);
    }

    /**
     * 申请提现成功回调
     */
    private Response.Listener<String> ApplyWithDrawSuccess() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "\u7533\u8bf7\u63d0\u73b0"))) {
                    LogUtil.i(TAG, "\u83b7\u53d6\u6570\u636e\u5185\u5bb9\uff1a" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Only the exact text "true" counts as success; any other data value,
                    // including null, shows the failure toast and keeps the screen open for
                    // another try.
                    if ("true".equals(model.getData())) {
                        ToastUtil.showShort(WithDrawActivity.this, "\u7533\u8bf7\u63d0\u73b0\u6210\u529f");
                        finish();
                    } else {
                        ToastUtil.showShort(WithDrawActivity.this, "\u7533\u8bf7\u63d0\u73b0\u5931\u8d25");
                    }
                } else {
                    ToastUtil.showShort(WithDrawActivity.this, NetRequestUtil.requestSuccessError(response, "\u7533\u8bf7\u63d0\u73b0"));
                }
            }
        };
    }

    /**
     * 申请提现失败回调
     */
    private Response.ErrorListener ApplyWithDrawError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the two load failures, a failed submit keeps the screen open so the user
                // can retry.
                loadingDialog.dismiss();
                LogUtil.i(TAG, "\u7533\u8bf7\u63d0\u73b0\u5931\u8d25\uff1a" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(WithDrawActivity.this, "\u7533\u8bf7\u63d0\u73b0\u5931\u8d25\uff1a" +
                        VolleyErrorHelper.getErrorType(error, WithDrawActivity.this));
            }
        };
    }
}
