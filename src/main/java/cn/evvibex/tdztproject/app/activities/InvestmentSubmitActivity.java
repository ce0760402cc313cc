/*
 * Lets the user enter an amount to invest in one project, pick a coupon, and add dd gold on top of
 * the available balance, then starts the investment on the server. onCreate reads the project
 * details and the balance, builds the two expandable panels, and queues requests for the user's dd
 * gold and the coupons valid for the current amount; each edit of the amount queues a fresh coupon
 * request. The coupon list, the chosen coupon, and the gold amounts are fields shared by the
 * Volley callbacks, the list click handler and isCheckData. A button click that passes isCheckData
 * posts a signed start-invest request, and its reply opens the pay screen.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.DdTicketListItemAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.ProjectCouponResVo;
import cn.evvibex.tdztproject.app.model.StartInvestReqVo;
import cn.evvibex.tdztproject.app.model.StartInvestResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.ClearEditText;
import cn.evvibex.tdztproject.app.views.ExpandableLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InvestmentSubmitActivity extends LkBaseBarActivity implements View.OnClickListener {

    /**
     * Tag for every log line written by this screen.
     */
    private static String TAG = InvestmentSubmitActivity.class.getSimpleName();

    @InjectView(R.id.expandableLayoutBalance)
    ExpandableLayout expandableLayoutBalance;
    @InjectView(R.id.expandableLayoutDDticket)
    ExpandableLayout expandableLayoutDDticket;
    @InjectView(R.id.investmentStausBtn)
    AppCompatButton investmentStausBtn;
    @InjectView(R.id.investmentMoneyEt)
    ClearEditText investmentMoneyEt;
    /**
     * Queue for the GET requests. It is set in onCreate before initRequest, so nothing may be
     * queued before that point.
     */
    RequestQueue mRequest;

    /**
     * The gold description and input views live inside the balance panel's content layout. They
     * are found in initExpandableLayout, not injected.
     */
    TextView ddGoldContentDesc;
    ClearEditText ddGoldContentEt;
    private TextView balanceHeadTv;
    private TextView DDTicketHeadTv;

    /**
     * The same list instance backs mAdapter, so replies clear and refill it in place rather than
     * replacing it.
     */
    List<ProjectCouponResVo> mListData; //顶顶券数据列表数据
    DdTicketListItemAdapter mAdapter;
    ListView mDdTiclet;

    @InjectView(R.id.projectName)
    AppCompatTextView projectName;
    @InjectView(R.id.projectNumId)
    AppCompatTextView projectNumId;
    @InjectView(R.id.projectYear)
    AppCompatTextView projectYear;
    @InjectView(R.id.projectType)
    AppCompatTextView projectType;
    @InjectView(R.id.projectStart)
    AppCompatTextView projectStart;
    @InjectView(R.id.keTouTv)
    AppCompatTextView keTouTv;

    /**
     * Available balance read once in initData. It is shown in the balance header and counted
     * toward the funds limit in isCheckData.
     */
    private double balanceHeadStr = 0;
    private String DDticketHeadStr = "100";

    private String fName;
    /**
     * Project type from the intent. Values 1 to 3 choose the type label, and the value is also
     * sent with every coupon request.
     */
    private int fType = 0;
    /**
     * Minimum amount for this project; isCheckData rejects smaller amounts.
     */
    private int fFinancingStart = 0;
    private String ddTicket = "";
    private String fYear = "";

    private String fNo = "";
    private String projectId;
    /**
     * Refreshed from ddGoldContentEt in isCheckData, where an empty field gives 0. It is also sent
     * with the invest request.
     */
    private double ddGoldNum = 0;//顶顶金数额
    /**
     * Gold the user holds, taken from the gold reply. It stays 0 if that reply fails or lacks
     * currentGold, and it caps the gold the user may enter.
     */
    private double ddGoldShowNum = 0; //顶顶金显示金额
    /**
     * Face value of the chosen coupon, truncated to a whole number on selection; reset to 0
     * whenever a coupon reply lacks the chosen coupon or the coupon request fails.
     */
    private double ddTicketMoney = 0;//顶顶券数额
    /**
     * Set from the list click. The coupon reply handler compares it as a string with each listed
     * coupon's id.
     */
    private String couponId = "0";//顶顶券ID(投资时需要，默认为0)
    /**
     * Remaining investable amount, truncated to whole units for display; an extra of 1500.75 shows
     * as 1500.
     */
    private long keTou = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_submit);
        setCustomStatusTitle(R.string.investment_Submit);
        // Must run before initExpandableLayout, because the balance header shows the
        // balanceHeadStr read here.
        initData();
        // The watcher registered here can call requestGetProjectCoupon, which uses mRequest. Any
        // text change before mRequest is set would therefore reach a null queue.
        initSetListener();
        initExpandableLayout();

        // The queue must exist, and the panels must be built, before initRequest. Its callbacks
        // write into ddGoldContentDesc and mAdapter.
        mRequest = VolleyPlus.getRequestQueue();
        initRequest();

    }

    private void initData() {

        expandableLayoutBalance.show();
        // The available balance is read once from stored preferences, so a later change is not
        // reflected on this screen.
        balanceHeadStr = Double.valueOf(AppApplication
                .getInstance().getSpUtil()
                .getFAvailAsset());

        fNo = getIntent().getStringExtra("fNo");
        fYear = getIntent().getStringExtra("fYearS").toString();
        fName = getIntent().getStringExtra("fName");
        projectId = getIntent().getStringExtra("projectId");
        fType = getIntent().getIntExtra("fType", 0);
        fFinancingStart = getIntent().getIntExtra("fFinancingStart", 0);
        keTou = (long) getIntent().getDoubleExtra("keTou", 0);
        keTouTv.setText("剩余可投金额" + keTou + "元");


        projectYear.setText(fYear);
        projectName.setText(fName);
        projectNumId.setText(fNo + "");

        // A type outside 1 to 3 leaves the label as the layout defines it.
        if (fType == 1) {
            projectType.setText("日日增利");
        }
        if (fType == 2) {
            projectType.setText("月月聚财");
        }
        if (fType == 3) {
            projectType.setText("期期满盈");
        }

        projectStart.setText(fFinancingStart + "元");


    }


    private void initSetListener() {
        investmentStausBtn.setOnClickListener(this);

        investmentMoneyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Caps the amount at two decimals by cutting at the dot plus three characters; for
                // example "12.345" becomes "12.34". setText calls this watcher again with the
                // shorter text, which then passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        investmentMoneyEt.setText(s);
                        investmentMoneyEt.setSelection(s.length());
                    }
                }

                // A lone "." becomes "0.", with the cursor placed after the dot at index 2.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    investmentMoneyEt.setText(s);
                    investmentMoneyEt.setSelection(2);
                }

                // A leading zero not followed by a dot is cut back to "0"; for example "05"
                // becomes "0". The return skips the coupon request for "05". The nested setText
                // has already run this watcher for "0", and that call queued its own request.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        investmentMoneyEt.setText(s.subSequence(0, 1));
                        investmentMoneyEt.setSelection(1);
                        return;
                    }
                }

                // Reads the field rather than s, so it sees the text after any correction above.
                // Every non-empty change queues one coupon request for the new amount.
                if (!TextUtils.isEmpty(investmentMoneyEt.getText().toString())) {
                    LogUtil.i(TAG, "投资金额不为空");

                    LogUtil.i(TAG, "起投金额为：" +Double.valueOf(investmentMoneyEt.getText().toString()));
                    LogUtil.i(TAG, "起投金额改变——获取顶顶券");
                    requestGetProjectCoupon();

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private void initExpandableLayout() {
        // Both panels start expanded, so the gold input and the coupon list are visible without a
        // tap.
        expandableLayoutBalance.show();
        expandableLayoutDDticket.show();

        View balanceHeadView = expandableLayoutBalance.getHeaderLayout();
        balanceHeadTv = (TextView) balanceHeadView.findViewById(R.id.header_text);
        // The balance value is wrapped in a red font tag, and Html.fromHtml renders it into the
        // header.
        balanceHeadTv.setText(Html.fromHtml("余额支付(可用<font color='red'>" + balanceHeadStr + "</font>元)"));

        View ddTicketHeadView = expandableLayoutDDticket.getHeaderLayout();
        DDTicketHeadTv = (TextView) ddTicketHeadView.findViewById(R.id.header_text);
        DDTicketHeadTv.setText("使用顶顶券");

        View balanceContentView = expandableLayoutBalance.getContentLayout();
        ddGoldContentEt = (ClearEditText) balanceContentView.findViewById(R.id.ddGoldContentEt);
        ddGoldContentDesc = (TextView) balanceContentView.findViewById(R.id.ddGoldContentDec);
        // Shows 0 until the gold reply arrives and rewrites this text.
        ddGoldContentDesc.setText("(剩余" + ddGoldShowNum + "元)");

        mDdTiclet = (ListView) expandableLayoutDDticket.getContentLayout().findViewById(R.id.listView);
        mListData = new ArrayList<ProjectCouponResVo>();//数据传递顶顶券数据
        mAdapter = new DdTicketListItemAdapter(mListData, this);
        mDdTiclet.setAdapter(mAdapter);

        // Picking a coupon stores its value and id for isCheckData and the invest request, and
        // shows its name in the panel header.
        mDdTiclet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ToastUtil.showShort(InvestmentSubmitActivity.this, "选择顶顶券：" + mListData.get(position).getfName());
                DDTicketHeadTv.setText("使用顶顶券:" + mListData.get(position).getfName());
                ddTicketMoney = mListData.get(position).getfNum().intValue();
                // The id is stored as a string so the coupon reply handler can compare it with
                // each listed id.
                couponId = mListData.get(position).getfCouponId() + "";
            }
        });


    }

    /**
     * The coupon request does nothing here if the amount field is still empty; it is queued later
     * from the text watcher.
     */
    private void initRequest() {
        requestGetUserGold();
        requestGetProjectCoupon();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.investmentStausBtn:
                if (isCheckData(v)) {
                    requestStartInvest();

                }
                break;
        }
    }

    /**
     * Checks run in this order and stop at the first failure, each showing a Snackbar on the
     * clicked view. The order is: empty amount, negative amount, below the minimum, above the
     * available funds, and gold above the amount held. It returns true only when every check
     * passes.
     */
    public boolean isCheckData(View v) {
        boolean isDataTrue = false;

        if (TextUtils.isEmpty(investmentMoneyEt.getText().toString().trim())) {
            Snackbar.make(v, "投资金额不能为空", Snackbar.LENGTH_SHORT).show();
            return isDataTrue;
        }

        if (Double.valueOf(investmentMoneyEt.getText().toString().trim()) < 0) {
            Snackbar.make(v, "投资金额不能小于0", Snackbar.LENGTH_SHORT).show();
            return isDataTrue;
        }

        // ddGoldNum is refreshed from the gold field before the checks that use it, with an empty
        // field counting as 0.
        if (!TextUtils.isEmpty(ddGoldContentEt.getText().toString())) {
            ddGoldNum = Double.valueOf(ddGoldContentEt.getText().toString());
        } else {
            ddGoldNum = 0;
        }


        if (Double.valueOf(investmentMoneyEt.getText().toString().trim()) < fFinancingStart) {
            Snackbar.make(v, "投资金额不能小于起投金额", Snackbar.LENGTH_SHORT).show();
            return isDataTrue;
        }

        if (!TextUtils.isEmpty(ddGoldContentEt.getText().toString())) {
            ddGoldNum = Double.valueOf(ddGoldContentEt.getText().toString());
        } else {
            ddGoldNum = 0;
        }


        // The funds limit is the chosen coupon's value plus the entered gold plus the balance. For
        // example, an amount of 500 against a coupon of 20, gold of 30 and a balance of 400 gives
        // 500 > 450, so it is rejected.
        if (Double.valueOf(investmentMoneyEt.getText().toString().trim()) > ddTicketMoney + ddGoldNum + balanceHeadStr) {
            Snackbar.make(v, "报告小主，余额不足，请充值后再来投资！", Snackbar.LENGTH_SHORT).show();
            return isDataTrue;
        }

        if (!TextUtils.isEmpty(ddGoldContentEt.getText().toString())) {
            ddGoldNum = Double.valueOf(ddGoldContentEt.getText().toString());
        } else {
            ddGoldNum = 0;
        }


        // Gold entered may not exceed the gold held. If the gold reply never set ddGoldShowNum,
        // any positive gold entry is rejected here.
        if (ddGoldNum > ddGoldShowNum) {
            Snackbar.make(v, "顶顶金超过数量", Snackbar.LENGTH_SHORT).show();
            return isDataTrue;
        }

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Home/Up button closes this screen.
            this.finish();
            return true;
        } else if (id == R.id.action_settings) {
            // The settings item is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * 获取项目投资限额
     */
    private void requestGetInvestLimit() {

        // GET with no body and caching turned off, so each call reaches the server. The project id
        // is built into the URL.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.projectGetInvestLimitURL(projectId),
                null,
                MyReqGetInvestLimitSuccessListener(),
                MyReqGetInvestLimitErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> MyReqGetInvestLimitSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // An empty reply is ignored. A successful reply changes nothing, and a failed one
                // only shows the server's message.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));

                    LogUtil.i(TAG, "获取项目投资最大限额内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);

                    if (model != null && model.isSuccess()) {
                        // 成功时不做处理
                    } else {
                        //Model数据错误或者结果失败
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(InvestmentSubmitActivity.this, model.getMsg().toString());
                        }
                    }

                }
            }
        };
    }

    private Response.ErrorListener MyReqGetInvestLimitErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request is logged with its error type and HTTP status, or -1 when there
                // is no response, and a toast tells the user.
                LogUtil.i(TAG, "获取项目投资最大限额请求异常：" + VolleyErrorHelper.getErrorType(error, InvestmentSubmitActivity.this));
                LogUtil.i(TAG, "获取项目投资最大限额请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(InvestmentSubmitActivity.this, "获取项目投资最大限额请求异常");
            }
        };
    }


    /**
     * 获取用户顶顶金
     */
    private void requestGetUserGold() {

        // The user id stored in preferences is built into the URL; caching is off for the same
        // reason as the other requests.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetUserGoldURL(AppApplication
                        .getInstance().getSpUtil()
                        .getUserID()),
                null,
                MyReqGetUserGoldSuccessListener(),
                MyReqGetUserGoldErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> MyReqGetUserGoldSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // An empty result from requestSuccessError is treated as success. Any other result
                // is the error text, which is logged.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "用户顶顶金"))) {

                    LogUtil.i(TAG, "获取顶顶金数据内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (!TextUtils.isEmpty(model.getData())
                            && !TextUtils.isEmpty(JSON.parseObject(model.getData()).getString("currentGold"))) {
                        // The gold amount is read from the "currentGold" field inside the data
                        // JSON; without it the gold held stays 0.
                        ddGoldShowNum = Double.valueOf(JSON.parseObject(model.getData()).getString("currentGold"));
                        ddGoldContentDesc.setText("(剩余" + ddGoldShowNum + "元)");
                    }
                } else {
                    LogUtil.i(TAG, NetRequestUtil.requestSuccessError(response, "用户顶顶金"));
                }
            }
        };
    }


    private Response.ErrorListener MyReqGetUserGoldErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failure is only logged, so ddGoldShowNum keeps its previous value, which is 0
                // at start.
                LogUtil.i(TAG, "获取用户顶顶金失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
            }
        };
    }


    /**
     * 获取项目投资可用顶顶券
     */
    private void requestGetProjectCoupon() {
        // Nothing is queued for an empty amount. The URL carries the user id, fType and the amount
        // parsed as a double.
        if (!TextUtils.isEmpty(investmentMoneyEt.getText().toString())) {

            StringRequest myReq = new StringRequest(Request.Method.GET,
                    FormatRequest.fundGetProjectCouponURL(AppApplication
                                    .getInstance().getSpUtil()
                                    .getUserID(),
                            fType,
                            Double.valueOf(investmentMoneyEt.getText().toString())),
                    null,
                    MyReqGetGetProjectCouponSuccessListener(),
                    MyReqGetGetProjectCouponErrorListener());
            Map<String, String> map = new HashMap<String, String>();
            map.put("Content-Type", "application/json; charset=UTF-8");
            map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
            myReq.setHeaders(map);
            myReq.setShouldCache(false);
            mRequest.add(myReq);

        }
    }


    /**
     * Replaces the coupon list with the reply. When the reply lacks the chosen coupon it also
     * resets the choice, so a coupon no longer valid for the new amount is not sent.
     */
    private Response.Listener<String> MyReqGetGetProjectCouponSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Empty replies, and replies that JsonUtil reports as the error type, leave the
                // current list and choice unchanged.
                if (!TextUtils.isEmpty(response)) {

                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, " 获取可用顶顶券内容：" + response);
                    if (JsonUtil.getJSONType(response) != JsonUtil.JSON_TYPE.JSON_TYPE_ERROR) {
                        BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                        if (model != null && model.isSuccess()) {
                            //mListData.size()==0时，显示空的列表数据
                            mListData.clear();
                            mAdapter.notifyDataSetChanged();
                            List<ProjectCouponResVo> projectCouponResVoList = JSON.parseArray(model.getData(), ProjectCouponResVo.class);
                            if (projectCouponResVoList != null && projectCouponResVoList.size() > 0) {
                                LogUtil.i(TAG, "顶顶券数量为：" + projectCouponResVoList.size());
                                mListData.addAll(projectCouponResVoList);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                LogUtil.i(TAG, "顶顶券数量为0");
                            }
                            // A chosen coupon that the new list lacks is not usable for this amount.
                            boolean chosenListed = false;
                            for (ProjectCouponResVo vo : mListData) {
                                chosenListed = chosenListed || couponId.equals(vo.getfCouponId() + "");
                            }
                            if (!chosenListed) {
                                ddTicketMoney = 0.0;
                                couponId = "0";
                                DDTicketHeadTv.setText("使用顶顶券");
                            }


                        } else {
                            //Model数据错误或者结果失败
                            if (!TextUtils.isEmpty(model.getMsg())) {
                                // A failed result is only logged; the list keeps its earlier
                                // contents.
                                LogUtil.i(TAG, model.getMsg().toString());
                            }
                        }

                    }
                }
            }
        };
    }

    /**
     * A failed coupon request empties the list and resets the chosen coupon, since the coupons
     * usable for the new amount are unknown.
     */
    private Response.ErrorListener MyReqGetGetProjectCouponErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The user must pick a coupon again once a later reply lists it.
                mListData.clear();
                mAdapter.notifyDataSetChanged();
                ddTicketMoney = 0.0;
                couponId = "0";
                DDTicketHeadTv.setText("使用顶顶券");
            }
        };
    }


    /**
     * 发起投资（起投投资）
     */
    private void requestStartInvest() {
        // The loading dialog stays up until one of the two start-invest callbacks dismisses it.
        loadingDialog.show();

        StartInvestReqVo startInvestReqVo = new StartInvestReqVo();
        LogUtil.i(TAG, "开始投资，获取投资流水单号——用户ID：" + AppApplication.getInstance().getSpUtil().getUserID());
        startInvestReqVo.setfId(AppApplication.getInstance().getSpUtil().getUserID());
        LogUtil.i(TAG, "开始投资，获取投资流水单号——项目编号："+projectId);
        startInvestReqVo.setProjId(String.valueOf(projectId));
        LogUtil.i(TAG, "开始投资，获取投资流水单号——顶顶券ID："+couponId);
        startInvestReqVo.setCouponId(couponId);
        // The gold field is read again here. When it is empty, ddGoldNum keeps the 0 that
        // isCheckData stored.
        if (!TextUtils.isEmpty(ddGoldContentEt.getText().toString())) {
            ddGoldNum = Double.valueOf(ddGoldContentEt.getText().toString());
        }
        LogUtil.i(TAG, "开始投资，获取投资流水单号——顶顶金金额："+ddGoldNum);
        startInvestReqVo.setGoldAmount(String.valueOf(ddGoldNum));
        LogUtil.i(TAG, "开始投资，获取投资流水单号——金额："+investmentMoneyEt.getText().toString().trim());
        // The amount is sent as the trimmed text from the field, not as a parsed number.
        startInvestReqVo.setAllAmount(investmentMoneyEt.getText().toString().trim());
        startInvestReqVo.setToken(AppApplication.getInstance().getSpUtil().getUserToken());

        // The body is built once, and the sign header below is computed from the token and this
        // same string. The body must not change after signing.
        String requestBody = FormatRequest.fundStartInvestBody(startInvestReqVo);
        // This local queue from VolleyPlus is used for the POST instead of the mRequest field.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(
                Request.Method.POST,
                ApiConfig.getHost() + "/fund/fund-info/start-invest",
                requestBody,
                MyReqStartInvestSuccessListener(),
                MyReqStartInvestErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        map.put("sign", FormatRequest.getTokenSign(
                AppApplication.getInstance().getSpUtil().getUserToken(),
                requestBody));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        mRequest.add(myReq);

    }

    private Response.Listener<String> MyReqStartInvestSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // On success the data is parsed into StartInvestResVo. Its invest number and id,
                // with the project id, the amount (as text "total" and as a double "balance"), the
                // gold, the coupon value and fNo, are passed to the pay screen.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "确认投资"))) {

                    LogUtil.i(TAG, "获取数据内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    LogUtil.i(TAG, "获取的投资流水号为：" + model.getData());
                    StartInvestResVo startInvestResVo = JSON.parseObject(model.getData(), StartInvestResVo.class);

                    Intent mIntent = new Intent(InvestmentSubmitActivity.this, InvestmentSubmitPayActivity.class);

                    LogUtil.i(TAG, "获取到的流水号：" + startInvestResVo.getInvestNo());
                    mIntent.putExtra("investNo", startInvestResVo.getInvestNo());
                    mIntent.putExtra("investId", startInvestResVo.getInvestId());
                    mIntent.putExtra("projectId", projectId);
                    mIntent.putExtra("total", investmentMoneyEt.getText().toString().trim());

                    LogUtil.i(TAG, "确认投资的金额为："+Double.valueOf(investmentMoneyEt.getText().toString()));
                    mIntent.putExtra("balance", Double.valueOf(investmentMoneyEt.getText().toString()));
                    LogUtil.i(TAG, "确认投资的顶顶金金额为："+ddGoldNum);
                    mIntent.putExtra("ddGoldNum", ddGoldNum);
					mIntent.putExtra("ddTicketMoney", ddTicketMoney);
                    mIntent.putExtra("fNo", fNo);

                    startActivity(mIntent);
                    // Finishing removes this screen, so going back from the pay screen does not
                    // return to this form.
                    finish();
                } else {
                    // Otherwise the error text from requestSuccessError is shown to the user, and
                    // the form stays open for another try.
                    ToastUtil.showShort(InvestmentSubmitActivity.this, NetRequestUtil.requestSuccessError(response, "确认投资"));
                }            }
        };
    }

    private Response.ErrorListener MyReqStartInvestErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The dialog is dismissed first so the user can retry. The error type and HTTP
                // status, or -1, are logged and shown in a toast.
                loadingDialog.dismiss();
                LogUtil.i(TAG, "确认投资失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : -1));
                ToastUtil.showShort(InvestmentSubmitActivity.this, "确认投资失败：" + VolleyErrorHelper.getErrorType(error, InvestmentSubmitActivity.this));
            }
        };
    }




}
