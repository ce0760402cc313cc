/*
 * Shows the signed-in user's recharge history as a paged list with pull-to-refresh and load-more.
 * onCreate sets up the views and the request queue, hooks the retry listener, then loads the first
 * page if the network is up. Every load goes through requestGetUserRechargeHistories, which sends
 * page, rows and user id as a GET query; the success listener unwraps the response in stages and
 * either replaces or appends adapter data. The fields page and isLoading are shared between the
 * refresh callbacks and both listeners: the callbacks set them before a request, and the listeners
 * read them to choose which layout state to end and how to roll page back on failure.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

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
import cn.evvibex.tdztproject.app.utils.AppUtil;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RechargeRecordActivity extends LkBaseBarActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private static String TAG = RechargeRecordActivity.class.getSimpleName();
    private RechargeRecordListItemRvAdapter mAdapter;
    /**
     * True when the request in flight is a load-more, so listeners append rows and end the
     * load-more state; false for the first load and for pull-to-refresh, where rows replace the
     * list.
     */
    private boolean isLoading = false;
    /**
     * 1-based page number sent with the next request; raised only by load-more, and set back by
     * refresh or by a failed request.
     */
    private int page = 1;
    /**
     * Page size sent as rows, so each load-more asks for the next 20 records.
     */
    private int rows = 20;
    /**
     * Volley queue assigned in initData; every request is added to it, so it must be set before
     * the first request.
     */
    RequestQueue mRequest;
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.universal_toolBarRTitle)
    TextView universalToolBarRTitle;
    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData, which touches its views, and initRequest comes last
        // because it may start a request at once that needs the queue and adapter made in
        // initData.
        setContentView(R.layout.activity_recharge_record);
        initData();
        initSetListener();
        initRequest();
    }

    private void initData() {
        // 获取请求消息队列
        mRequest = VolleyPlus.getRequestQueue();
        setCustomStatusTitle(R.string.recharge_record);
        // The error layout is put into state 2 before the first request; the retry click sets the
        // same state before its own request.
        mErrorLayout.setErrorType(2);
        // 创建并设置事件委托的对象
        mRefreshLayout.setDelegate(this);
        // 设置可用的下拉和上拉刷新ViewHolder
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // The adapter holds the loaded records; its count decides between the list and the empty
        // message after a refresh and after a failure.
        mAdapter = new RechargeRecordListItemRvAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void initSetListener() {
        universalToolBarRTitle.setOnClickListener(this);
        // Tapping the error layout retries with the current page and isLoading, which after a
        // failed first load are 1 and false, so the retry is a fresh load.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                if (AppUtil.isNetworkAvailable(RechargeRecordActivity.this)) {
                    requestGetUserRechargeHistories();
                } else {
                    // Without a network no request is sent; state 1 and a short Snackbar tell the
                    // user why.
                    mErrorLayout.setErrorType(1);
                    Snackbar.make(v, R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initRequest() {
        // Fields still hold page 1 and isLoading false here, so a successful first load replaces
        // the empty adapter data. Without a network nothing is requested and the error layout goes
        // to state 1.
        if (AppUtil.isNetworkAvailable(RechargeRecordActivity.this)) {
            requestGetUserRechargeHistories();
        } else {
            mErrorLayout.setErrorType(1);
            ToastUtil.showShort(RechargeRecordActivity.this, R.string.tips_network_error);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen; any other item goes to the base class.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    /**
     * 当开始刷新的时候会调用此方法，在此方法里面加载最新数据
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh starts again from page 1 with isLoading false, so the success listener
        // replaces the list rather than appending to it.
        isLoading = false;
        page = 1;
        requestGetUserRechargeHistories();
    }

    /**
     * 当开始加载更多的时候会调用此方法，在此方法里面加载更多数据
     *
     * @return true表示要开始加载更多，如果不想进行加载更多，则返回false
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request. If the request fails, the listeners take it
        // back down, so page 2 that fails leaves page at 1. Returning true keeps the layout in its
        // loading-more state until a listener ends it, so no second request starts meanwhile.
        isLoading = true;
        page++;
        requestGetUserRechargeHistories();
        return true;
    }

    /**
     * 接口请求——获取用户充值历史记录
     */
    private void requestGetUserRechargeHistories() {
        // Each show here is matched by a dismiss in whichever listener answers, success or error.
        loadingDialog.show();
        UserRechargeHistoryReqVo userRechargeHistoryReqVo = new UserRechargeHistoryReqVo();
        userRechargeHistoryReqVo.setRows(rows);
        userRechargeHistoryReqVo.setPage(page);
        userRechargeHistoryReqVo.setUserId(AppApplication.getInstance().getSpUtil().getUserID());
        // The query string is built by FormatRequest from the object holding rows, page and user
        // id; a GET carries no body, and fresh success and error listeners are made for each
        // request.
        StringRequest myReq = new StringRequest(Request.Method.GET, ApiConfig.getHost() + "/fund/fund-info/userRechargeHistory?" + FormatRequest.fundGetUserRechargeHistoriesBody(userRechargeHistoryReqVo),
                null, getUserRechargeHistorySuccessListener(), getUserRechargeHistoryErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Caching is off so a refresh always reaches the server instead of receiving a stored
        // earlier page.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    /**
     * 获取用户充值历史记录请求成功的监听
     */
    private Response.Listener<String> getUserRechargeHistorySuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // 取消加载动画
                loadingDialog.dismiss();
                // Any answer from the server first sets state 4; the refresh branch below may
                // change it to 5 for an empty list.
                mErrorLayout.setErrorType(4);
                // Ends the state the layout entered, chosen by isLoading, so the spinner stops
                // before the response is parsed.
                if (isLoading) {
                    // 结束加载更多
                    mRefreshLayout.endLoadingMore();
                } else {
                    // 结束刷新
                    mRefreshLayout.endRefreshing();
                }
                // An empty result from requestSuccessError means the response passed its check and
                // may be parsed; the same call is repeated below to get the text to show.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "充值记录"))) {
                    LogUtil.i(TAG, "获取充值记录数据内容：" + response);
                    // The outer model's data is parsed as ProductListModel, whose rows are then
                    // parsed as a list of UserRechargeHistory.
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        ProductListModel productListModel = JSON.parseObject(model.getData(), ProductListModel.class);
                        if (productListModel != null) {
                            List<UserRechargeHistory> userRechargeHistoryList = JSON.parseArray(productListModel.getRows(), UserRechargeHistory.class);
                            LogUtil.i(TAG, "获取加载格式化后的项目列表数据内容：" + JSON.toJSONString(userRechargeHistoryList));
                            // Load-more appends only a non-empty page; an empty page adds nothing
                            // and the list stays as it was.
                            if (isLoading) {
                                if (userRechargeHistoryList != null && userRechargeHistoryList.size() > 0) {
                                    mAdapter.addDatas(userRechargeHistoryList);
                                }
                            } else {
                                // Refresh replaces the list only with a non-empty result; if the
                                // adapter held 5 items and the refresh returns none, the 5 items
                                // remain and the check below keeps state 4.
                                if (userRechargeHistoryList != null && userRechargeHistoryList.size() > 0) {
                                    mAdapter.setDatas(userRechargeHistoryList);
                                }
                                if (mAdapter.getCount() > 0) {
                                    mErrorLayout.setErrorType(4);
                                } else {
                                    // State 5 with a message shows the no-recharges text when the
                                    // adapter holds nothing.
                                    mErrorLayout.setErrorType(5);
                                    mErrorLayout.setErrorMessage("您还没有任何充值哦！");
                                }
                            }
                        }
                    } else {
                        // The server refused the request, so page is rolled back: a failed
                        // load-more goes back one, say from 3 to 2, and a failed refresh restarts
                        // at 1.
                        if (isLoading) {
                            page--;
                        } else {
                            page = 1;
                        }
                        // The server's own message is shown only when it is not empty.
                        if (!TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(RechargeRecordActivity.this, model.getMsg().toString());
                        }
                    }
                } else {
                    // Same rollback as above when the response fails the first check; the text
                    // from requestSuccessError is then shown.
                    if (isLoading) {
                        page--;
                    } else {
                        page = 1;
                    }
                    ToastUtil.showShort(RechargeRecordActivity.this, NetRequestUtil.requestSuccessError(response, "充值记录"));
                }
            }
        };
    }

    /**
     * 获取用户充值历史记录请求失败的监听
     */
    private Response.ErrorListener getUserRechargeHistoryErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // 取消加载动画
                loadingDialog.dismiss();
                // 结束刷新
                mRefreshLayout.endRefreshing();
                // Ends the load-more state when the failed request was a load-more.
                if (isLoading) {
                    // 结束加载更多
                    mRefreshLayout.endLoadingMore();
                } else {
                    // 结束刷新
                    mRefreshLayout.endRefreshing();
                }
                // Undoes the page advance, so a failed page 2 leaves page at 1 and the next
                // load-more asks for page 2 again.
                if (isLoading) {
                    page--;
                } else {
                    page = 1;
                }
                // Keeps the list visible if items were loaded before; otherwise shows state 1, the
                // same state used when there is no network.
                mErrorLayout.setErrorType(mAdapter.getCount() > 0 ? 4 : 1);
                LogUtil.i(TAG, "获取用户充值记录请求异常：" + VolleyErrorHelper.getErrorType(error, RechargeRecordActivity.this));
                // networkResponse is null for timeouts and connection failures
                LogUtil.i(TAG, "获取用户充值记录请求失败：" + error.getMessage() + "," + (error.networkResponse != null ? error.networkResponse.statusCode : null));
            }
        };
    }
}
