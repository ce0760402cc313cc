/*
 * Shows the signed-in user's withdrawal history as a paged list with pull-to-refresh and
 * load-more. onCreate wires the views and listeners, then fetches the first page. The refresh
 * layout's two delegate callbacks and a tap on the error layout all go through
 * requestGetUserWithdraw, which sends a Volley GET whose result lands in one of two listeners. The
 * shared fields page and isLoading decide which page is asked for, whether rows replace or extend
 * the list, and how page is rolled back on failure. Each request shows loadingDialog, and both
 * listeners dismiss it.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.WithDrawRecordListItemRvAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.ProductListModel;
import cn.evvibex.tdztproject.app.model.UserWithdrawResVo;
import cn.evvibex.tdztproject.app.model.WithdrawHistoryReqVo;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的提现记录
 */
public class WithDrawRecordActivity extends LkBaseBarActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static String TAG = WithDrawRecordActivity.class.getSimpleName();
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    private WithDrawRecordListItemRvAdapter mAdapter;
    /**
     * True when the latest request is a load-more, false for the first load or a refresh. The
     * listeners read it to choose endLoadingMore or endRefreshing, append or replace, and step
     * back or reset page.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent with the next request. Refresh resets it to 1, load-more raises
     * it before sending, and a failed response rolls it back.
     */
    private int page = 1;
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    /**
     * Volley queue taken from VolleyPlus in initData; requestGetUserWithdraw adds to it, so
     * initData has to run before the first request.
     */
    RequestQueue mRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_with_draw_record);
        // The adapter is attached and the delegate set before initRequest, so the first response
        // always has a list and refresh layout to update.
        initData();
        initSetListener();
        initRequest();
    }

    @InjectView(R.id.universal_toolBarRTitle)
    TextView universalToolBarRTitle;

    private void initData() {
        mRequest = VolleyPlus.getRequestQueue();
        setCustomStatusTitle(R.string.withdraw_record);
        // The error-layout retry sets this same type 2 before re-sending, and the success listener
        // changes it to 4.
        mErrorLayout.setErrorType(2);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        mAdapter = new WithDrawRecordListItemRvAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void initSetListener() {
        universalToolBarRTitle.setOnClickListener(this);
        // Retry sends with the current page and isLoading unchanged, so it repeats whatever
        // request last failed.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                requestGetUserWithdraw();
            }
        });
    }

    private void initRequest() {
        requestGetUserWithdraw();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh always restarts at page 1 and is flagged as non-load-more, so a non-empty
        // result replaces the adapter's rows.
        isLoading = false;
        page = 1;
        requestGetUserWithdraw();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is raised before sending. For example, page 3 becomes 4; if that request fails, the
        // listeners take it back to 3, so the next load-more asks for 4 again.
        isLoading = true;
        page++;
        requestGetUserWithdraw();
        return true;
    }

    private void requestGetUserWithdraw() {
        loadingDialog.show();
        WithdrawHistoryReqVo withdrawHistoryReqVo = new WithdrawHistoryReqVo();
        withdrawHistoryReqVo.setPage(page);
        withdrawHistoryReqVo.setUserId(AppApplication.getInstance().getSpUtil().getUserID());
        // The user id goes in the path, and page and user id also go into the query string built
        // by FormatRequest. The body argument is null because this is a GET.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                ApiConfig.getHost() + "/fund/fund-info/userWithdraw/" + AppApplication.getInstance().getSpUtil().getUserID() + "/?" +
                        FormatRequest.fundGetUserWithdrawBody(withdrawHistoryReqVo),
                null,
                getUserWithdrawRecordSuccessListener(),
                getUserWithdrawRecordErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off, so a refresh or a repeated page number reaches the server instead of
        // reusing an earlier response.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> getUserWithdrawRecordSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The dialog, error layout and refresh or load-more indicator are reset first,
                // whatever the response holds, so none of them stays in its loading state.
                loadingDialog.dismiss();
                mErrorLayout.setErrorType(4);
                if (isLoading) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mRefreshLayout.endRefreshing();
                }
                // An empty string from requestSuccessError means the raw response passed its
                // check; any other string is the message shown in the final else branch.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "提现记录"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel requestModel = JSON.parseObject(response, BaseRequestModel.class);
                    if (requestModel != null && requestModel.isSuccess()) {
                        // The payload is parsed in stages. data is JSON text for a
                        // ProductListModel, and its rows field is itself JSON array text of
                        // UserWithdrawResVo.
                        ProductListModel productListModel = JSON.parseObject(requestModel.getData(), ProductListModel.class);
                        // Starts as an empty list, so a null model or blank rows still gives the
                        // branches below a list with size 0 rather than null.
                        List<UserWithdrawResVo> dataList = new ArrayList<>();
                        if (productListModel != null && !TextUtils.isEmpty(productListModel.getRows())) {
                            dataList = JSON.parseArray(productListModel.getRows(), UserWithdrawResVo.class);
                        }
                        if (isLoading) {
                            //addData
                            mAdapter.addDatas(dataList);
                            LogUtil.i(TAG, "加载数据完成");
                        } else {
                            LogUtil.i(TAG, "刷新数据完成");
                            // An empty refresh result does not clear the adapter; instead the
                            // error layout switches to type 5 with the no-withdrawals message.
                            if (dataList.size() > 0) {
                                mAdapter.setDatas(dataList);
                            } else {
                                //empty
                                mErrorLayout.setErrorType(5);
                                mErrorLayout.setErrorMessage("您还没有任何提现哦！");

                            }
                        }
                    } else {
                        // When the parsed model is null or not successful, the page change is
                        // undone: load-more steps back one (4 to 3), and refresh stays at 1.
                        if (isLoading) {
                            page--;
                        } else {
                            page = 1;
                        }
                        // A toast is shown only when the server supplied a non-empty msg;
                        // otherwise the failure is silent apart from the rollback.
                        if (requestModel != null && !TextUtils.isEmpty(requestModel.getMsg())) {
                            ToastUtil.showShort(WithDrawRecordActivity.this, requestModel.getMsg().toString());
                        }
                    }
                } else {
                    if (isLoading) {
                        page--;
                    } else {
                        page = 1;
                    }
                    ToastUtil.showShort(WithDrawRecordActivity.this, NetRequestUtil.requestSuccessError(response, "提现记录"));
                }
            }
        };
    }


    private Response.ErrorListener getUserWithdrawRecordErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                if (isLoading) {
                    mRefreshLayout.endLoadingMore();
                } else {
                    mRefreshLayout.endRefreshing();
                }
                // Same rollback as in the success listener, so a failed load-more can be retried
                // for the same page.
                if (isLoading) {
                    page--;
                } else {
                    page = 1;
                }
                // Type 1 is shown only when the adapter holds no rows. With rows already listed,
                // it uses the same type 4 as a success, and the toast below reports the failure.
                mErrorLayout.setErrorType(mAdapter.getCount() > 0 ? 4 : 1);
                // The status code is logged only when a network response exists. Otherwise the
                // text null is logged, since failures such as timeouts or lost connections carry
                // no response.
                LogUtil.i(TAG, "提现记录异常：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "null"));
                ToastUtil.showShort(WithDrawRecordActivity.this, "提现记录异常：" + VolleyErrorHelper.getErrorType(error, WithDrawRecordActivity.this));
            }
        };
    }
}
