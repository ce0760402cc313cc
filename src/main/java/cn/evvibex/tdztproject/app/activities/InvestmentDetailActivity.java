/*
 * Shows the details of one investment. onCreate sets the layout, takes the project id from the
 * "proId" intent extra, registers click listeners, and when the network is available sends a
 * signed GET request for the record; otherwise it only shows a network error toast. The success
 * listener parses the response wrapper, then its data field, into userInvestHistoryDetail and
 * copies each value into the bound views; the error listener dismisses the loading dialog and
 * toasts the error type. Tapping the contract tip opens the contract page with the same project
 * id.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.UserInvestHistoryDeailResVo;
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
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 投资详情
 *
 */
public class InvestmentDetailActivity extends LkBaseBarActivity implements View.OnClickListener {
    /**
     * Tag passed to every LogUtil call in this screen.
     */
    public static String TAG = InvestmentDetailActivity.class.getSimpleName();

    private int columnType=0;
    private int columnFOver=0;

    /**
     * Overwritten in initData by the intent extra; getStringExtra returns null when "proId" is
     * absent, and that null then goes into the request and the contract intent.
     */
    private String proId="0";

    /**
     * Starts as an empty instance so that a tap on the contract tip before the response arrives
     * does not dereference null.
     */
    private UserInvestHistoryDeailResVo userInvestHistoryDetail = new UserInvestHistoryDeailResVo();
    @InjectView(R.id.investmentDetailImg)
    ImageView investmentDetailImg;
    @InjectView(R.id.projectName)
    AppCompatTextView projectName;
    @InjectView(R.id.projectNumId)
    AppCompatTextView projectNumId;
    @InjectView(R.id.projectType)
    AppCompatTextView projectType;
    @InjectView(R.id.projectStatus)
    AppCompatTextView projectStatus;
    @InjectView(R.id.projectDetailBtn)
    AppCompatButton projectDetailBtn;
    @InjectView(R.id.investmentMoneyTv)
    AppCompatTextView investmentMoneyTv;
    @InjectView(R.id.investmentYear)
    AppCompatTextView investmentYear;
    @InjectView(R.id.investmentTime)
    AppCompatTextView investmentTime;
    @InjectView(R.id.investmentPayType)
    AppCompatTextView investmentPayType;
    @InjectView(R.id.investmentIncome)
    AppCompatTextView investmentIncome;
    @InjectView(R.id.investmentSyType)
    AppCompatTextView investmentSyType;
    @InjectView(R.id.investmentDateTv)
    AppCompatTextView investmentDateTv;
    @InjectView(R.id.investmentCal)
    AppCompatTextView investmentCal;
    @InjectView(R.id.investmentFb)
    AppCompatTextView investmentFb;
    @InjectView(R.id.investmentDetailTip)
    AppCompatTextView investmentDetailTip;
    @InjectView(R.id.sendEmailBtn)
    AppCompatButton sendEmailBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData and initSetListener, because both use bound views
        // straight away.
        setContentView(R.layout.activity_investment_detail);
        initData();
        initSetListener();
        // Without a network the request is never sent, so the views keep the text from the layout.
        if (AppUtil.isNetworkAvailable(InvestmentDetailActivity.this)) {
            requestGetUserInvestsDetail();
        } else {
            ToastUtil.showShort(InvestmentDetailActivity.this,
                    R.string.tips_network_error);
        }
    }

    private void initData() {

        //设置项目投资合同tip
        investmentDetailTip.setText(Html.fromHtml("《<u>项目投资合同</u>》"));
        proId=getIntent().getStringExtra("proId");
    }

    /**
     * Called only from the success listener once the record is parsed. The null check covers the
     * parse producing no object.
     */
    private void setInvestmentDetailData() {
        if (userInvestHistoryDetail != null) {
            // The cover is loaded only for a non-empty URL; otherwise the image from the layout
            // stays. Picasso shows avatar_default while loading and again if loading fails.
            if(!TextUtils.isEmpty(userInvestHistoryDetail.getfCover())) {
                LogUtil.i(TAG,"存在投资详细图片："+userInvestHistoryDetail.getfCover());
                //加载图片
                Picasso.with(InvestmentDetailActivity.this)
                        .load(userInvestHistoryDetail.getfCover())
                        .fit().centerCrop()
                        .placeholder(R.drawable.avatar_default)
                        .error(R.drawable.avatar_default)
                        .into(investmentDetailImg);
            }
            projectName.setText(userInvestHistoryDetail.getfName());
            projectNumId.setText(userInvestHistoryDetail.getfNo());
            projectType.setText(userInvestHistoryDetail.getfType());
            projectStatus.setText(userInvestHistoryDetail.getfStatus());
            investmentMoneyTv.setText(userInvestHistoryDetail.getfInvestAmount());
            investmentYear.setText(userInvestHistoryDetail.getfRate());
            investmentTime.setText(userInvestHistoryDetail.getPeriod());
            investmentPayType.setText(userInvestHistoryDetail.getPaymentType());
            investmentIncome.setText(userInvestHistoryDetail.getInterestAmount());
            investmentSyType.setText(userInvestHistoryDetail.getProfitType());
            investmentDateTv.setText(userInvestHistoryDetail.getInvestStartline());
            investmentCal.setText(userInvestHistoryDetail.getReturnBeginDate());
            investmentFb.setText(userInvestHistoryDetail.getReturnEndDate());
            // The investment number is shown in the bar title rather than in a view of the layout.
            setCustomStatusTitle("投资编号："+userInvestHistoryDetail.getInvestNo());
        }
    }

    /**
     * All three views report to onClick, but only investmentDetailTip has a case there; taps on
     * the two buttons reach the default branch and do nothing.
     */
    private void initSetListener() {
        projectDetailBtn.setOnClickListener(this);
        sendEmailBtn.setOnClickListener(this);
        investmentDetailTip.setOnClickListener(this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bar's home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.investmentDetailTip:
                //打开项目投资合同页面
                Intent  mIntent = new Intent(InvestmentDetailActivity.this,webInvesmentDetail.class);
                LogUtil.i(TAG,"项目投资合同："+userInvestHistoryDetail.getfInvestAmount());
                // The contract page is handed the id of the investment's project under "key".
                mIntent.putExtra("key",proId);
                startActivity(mIntent);
                break;
            default:
                break;
        }

    }

    /**
     * 获取用户投资详情记录
     */
    private void requestGetUserInvestsDetail() {
        // Shown before the request is queued; both listeners dismiss it, so every outcome closes
        // it.
        loadingDialog.show();
        final RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The same encoded body is used as the URL query and as input to the sign header, so the
        // signature covers exactly the parameters sent.
        final String requestBody = FormatRequest.fundGetUserInvestsDetailBody(proId);
        String url = ApiConfig.getHost()
                +"/fund/fund-info/get-user-Invests-Deail?"+requestBody;

        // GET with a null request body; all parameters travel in the query string.
        final StringRequest myReq = new StringRequest(Request.Method.GET, url, null,
                getUserInvestsDetailSuccessListener(), getUserInvestsDetailErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign value combines the stored user token with requestBody.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);
        // Caching is off, so each opening of the screen fetches the record again.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取用户投资详情记录
     */
    private Response.Listener<String> getUserInvestsDetailSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // requestSuccessError returns an empty string for a successful response and a
                // message otherwise; on failure it is called a second time to get the toast text.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response,"用户投资详情"))) {
                    LogUtil.i(TAG,"获取数据内容："+response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // The wrapper's data field holds the record as a second JSON text, which is
                    // parsed into the field the views read from.
                    userInvestHistoryDetail = JSON.parseObject(model.getData(), UserInvestHistoryDeailResVo.class);
                    setInvestmentDetailData();
                } else {
                    ToastUtil.showShort(InvestmentDetailActivity.this, NetRequestUtil.requestSuccessError(response,"用户投资详情"));
                }
            }
        };
    }

    /**
     * 获取用户投资详情记录
     */
    private Response.ErrorListener getUserInvestsDetailErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // The status code is logged as -1 when the error carries no network response, as
                // when no reply was received.
                LogUtil.i(TAG,"用户投资详情失败："+error.getMessage()+","+(error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(InvestmentDetailActivity.this,"用户投资详情失败："+ VolleyErrorHelper.getErrorType(error,InvestmentDetailActivity.this));
            }
        };
    }



}
