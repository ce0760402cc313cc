/*
 * Shows the current user's recharge history as a paged list that can be pulled to refresh or
 * scrolled to load more. onCreate wires the views, then sends the first request for page 1 of 20
 * rows behind a spinner dialog. Every request reads the shared page and isLoading fields. Its
 * success and error listeners read them again to decide whether to end refreshing or loading more,
 * whether to replace or append rows, and how to roll page back. A tap on the error layout repeats
 * the request with whatever page and mode are current.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.RechargeRecordListItemRvAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.ProductListModel;
import cn.evvibex.tdztproject.app.model.UserRechargeHistory;
import cn.evvibex.tdztproject.app.model.UserRechargeHistoryReqVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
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
import java.util.List;
import java.util.Map;

public class IncomePayRecordActivity extends LkBaseBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static String TAG = IncomePayRecordActivity.class.getSimpleName();

    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;

    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    @InjectView(R.id.listView)
    ListView mListView;

    private RechargeRecordListItemRvAdapter mAdapter;

    /**
     * True while the pending request is a load-more, and false for the first load and for
     * pull-to-refresh. The listeners use it to choose between appending and replacing rows, and to
     * pick which end call to make.
     */
    private boolean isLoading = false;
    /**
     * 1-based page number sent to the server; load-more advances it and a failed request rolls it
     * back.
     */
    private int page = 1;
    /**
     * Page size, fixed at 20 and sent with every request.
     */
    private int rows = 20;
    RequestQueue mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_income_pay_detail);

        // initData runs first because the retry listener and every response use the adapter and
        // views it configures.
        initData();
        initSetListener();
        initRequest();
    }

    private void initData() {
        setCustomStatusTitle(R.string.income_pay_record);
        // Shows the loading state until the first response arrives; the callbacks switch it to
        // state 4, or to state 1 when a request fails with no rows shown.
        mErrorLayout.setErrorType(2);
        // 为BGARefreshLayout 设置代理
        mRefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // The adapter starts empty; its count later decides whether a failure shows the retry
        // state.
        mAdapter = new RechargeRecordListItemRvAdapter(IncomePayRecordActivity.this);
        mListView.setAdapter(mAdapter);
    }

    private void initSetListener() {
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry shows the loading state again and re-sends with whatever page and
                // isLoading the last request left behind.
                mErrorLayout.setErrorType(2);
                requestGetUserRechargeHistories();
            }
        });
    }

    /**
     * 初始化网络请求
     */
    private void initRequest() {
        mRequest = VolleyPlus.getRequestQueue();
        // Shown once for the first load; both listeners call dismiss on every response.
        mSpDialog = new SpotsDialog(this);
        mSpDialog.show();
        requestGetUserRechargeHistories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue;
        // The toolbar home arrow closes the activity; other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            retValue = true;
        } else {
            retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Refresh restarts from page 1 and marks the next response as a replace.
        isLoading = false;
        page = 1;
        requestGetUserRechargeHistories();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Example: with page 1 shown, load-more asks for page 2 and its rows are appended; on
        // failure page returns to 1.
        isLoading = true;
        page++;
        requestGetUserRechargeHistories();
        return false;
    }

    /**
     * 查询会员充值记录
     */
    private void requestGetUserRechargeHistories() {
        UserRechargeHistoryReqVo userRechargeHistoryReqVo = new UserRechargeHistoryReqVo();
        userRechargeHistoryReqVo.setRows(rows);
        userRechargeHistoryReqVo.setPage(page);
        userRechargeHistoryReqVo.setUserId(AppApplication.getInstance().getSpUtil().getUserID());
        // This is a GET; paging and user id travel in the query string built by FormatRequest,
        // and the request has no body.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                ApiConfig.getHost() + "/fund/fund-info/userRechargeHistory?" +
                        FormatRequest.fundGetUserRechargeHistoriesBody(userRechargeHistoryReqVo),
                null, getUserRechargeHistorySuccessListener(), getUserRechargeHistoryErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language",
                "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off so each refresh or page request reaches the server rather than a stored
        // copy.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 查询会员充值记录成功回调接口
     */
    private Response.Listener<String> getUserRechargeHistorySuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any response, even a rejected business result, ends the spinner, the loading
                // state and whichever refresh animation isLoading says is running.
                mSpDialog.dismiss();
                mErrorLayout.setErrorType(4);
                if (isLoading) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mRefreshLayout.endRefreshing();
                }
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取用户充值记录数据内容：" + response);
                    // Parsing is nested: the envelope's data string holds a ProductListModel,
                    // whose rows string holds the UserRechargeHistory array.
                    BaseRequestModel baseRequestModel = JSON.parseObject(response,
                            BaseRequestModel.class);
                    if (baseRequestModel != null && baseRequestModel.isSuccess()) {
                        ProductListModel productListModel = JSON.parseObject(baseRequestModel
                                .getData(), ProductListModel.class);
                        if (productListModel != null) {
                            List<UserRechargeHistory> userRechargeHistoryList =
                                    JSON.parseArray(productListModel.getRows(),
                                            UserRechargeHistory.class);
                            LogUtil.i(TAG, "获取加载格式化后的项目列表数据内容：" +
                                    JSON.toJSONString(userRechargeHistoryList));
                            // An empty or missing page changes nothing: load-more appends only
                            // non-empty results, and a refresh keeps the old rows when the server
                            // returns none.
                            if (isLoading) {
                                if (userRechargeHistoryList != null && userRechargeHistoryList.size() > 0) {
                                    mAdapter.addDatas(userRechargeHistoryList);
                                }
                            } else {
                                if (userRechargeHistoryList != null && userRechargeHistoryList.size() > 0) {
                                    mAdapter.setDatas(userRechargeHistoryList);
                                }
                            }
                        }
                    } else {
                        // 使用Volley每次刷新完数据都要把page置为原来的值
                        if (isLoading) {
                            // A rejected load-more gives back its page, e.g. 3 back to 2, so the
                            // next load-more asks for 3 again; a rejected refresh stays on page 1.
                            page--;
                        } else {
                            page = 1;
                        }
                        // This line is reached also when baseRequestModel is null.
                        if (baseRequestModel != null && !TextUtils.isEmpty(baseRequestModel.getMsg())) {
                            ToastUtil.showShort(IncomePayRecordActivity.this,
                                    baseRequestModel.getMsg().toString());
                        }
                    }
                } else {
                    // An empty body ends the loading views above but leaves page and the list as
                    // they were.
                    LogUtil.i(TAG, "获取用户充值记录数据内容为空：");
                }
            }
        };
    }

    /**
     * 查询会员充值记录失败回调接口
     */
    private Response.ErrorListener getUserRechargeHistoryErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Ends the spinner and animations as the success path does, then undoes the page
                // step as for a rejected result.
                mSpDialog.dismiss();
                mRefreshLayout.endRefreshing();
                if (isLoading) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mRefreshLayout.endRefreshing();
                }
                if (isLoading) {
                    page--;
                } else {
                    page = 1;
                }
                // With no rows shown yet, the failure offers the retry tap; otherwise the rows
                // already shown stay visible.
                mErrorLayout.setErrorType(mAdapter.getCount() == 0 ? 1 : 4);
                LogUtil.i(TAG, "获取用户充值记录请求异常："
                        + VolleyErrorHelper.getErrorType(error, IncomePayRecordActivity.this));
                // Logs the error type and, when there is one, the HTTP status code; no toast is
                // shown for network failures.
                LogUtil.i(TAG, "获取用户充值记录请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? error.networkResponse.statusCode : null));
            }
        };
    }
}
