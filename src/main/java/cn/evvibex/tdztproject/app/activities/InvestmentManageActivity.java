/*
 * Shows the user's investments in a list that can be filtered by two drop-down columns and
 * refreshed by pulling down. Setup wires the refresh layout, adapter and menu, then, if the
 * network is up, sends a GET request whose query string is built from type, fover and page and
 * signed with the stored user token in a header. The refresh success listener parses the response
 * into records and replaces the adapter's rows, while both refresh failure paths reset page to 1
 * and set the error layout to type 1. Picking a menu row stores its index and sends the request
 * again, and tapping a row opens the detail screen with that record.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.InvestmentManageItem2Adapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.ProductListModel;
import cn.evvibex.tdztproject.app.model.UserInvestHistoryResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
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
import com.jayfang.dropdownmenu.DropDownMenu;
import com.jayfang.dropdownmenu.OnMenuSelectedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 投资管理
 */
public class InvestmentManageActivity extends LkBaseBarActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    /**
     * Tag used for every log line written by this screen.
     */
    private static String TAG = InvestmentManageActivity.class.getSimpleName();

    @InjectView(R.id.menu)
    DropDownMenu mMenu;

    @InjectView(R.id.listView)
    ListView mListView;

    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;

    @InjectView(R.id.rl_recyclerview_refresh)
    BGARefreshLayout mRefreshLayout;


    /**
     * 适配器
     */
    private InvestmentManageItem2Adapter mAdapter;

    /**
     * Empty list handed to the adapter at setup, so the list shows no rows until the first
     * response arrives.
     */
    private List<UserInvestHistoryResVo> mListData;


    /**
     * Labels for the first menu column; the picked row's index becomes fover, so 未结清 sends 0 and
     * 已结清 sends 1.
     */
    final String arr1[] = {"未结清", "已结清"};
    /**
     * Labels for the second menu column; the picked row's index becomes type, e.g. 月月聚财 at row 2
     * sends type 2 and 全部类型 sends 0.
     */
    final String arr2[] = {"全部类型", "日日增利", "月月聚财", "期期满盈"};

    /**
     * Row picked in each column: columnType holds the second column's row and feeds type, and
     * columnFOver holds the first column's row and feeds fover.
     */
    private int columnType = 0;
    private int columnFOver = 0;

    /**
     * Filter values placed in every request's query string; both start at 0, the first row of
     * their column.
     */
    private int type = 0;
    private int fover = 0;

    private boolean isLoading = false;

    /**
     * Page number sent with each request, starting at 1; pull-to-refresh and both refresh failure
     * paths set it back to 1, and the load-more request raises it by one before sending.
     */
    private int page = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initData, which calls methods on the view fields tied to
        // ids in this layout.
        setContentView(R.layout.activity_investment_manage);

        initData();
        initSetListener();

        // Without a network the first request is skipped, the error layout gets type 1 and a toast
        // is shown; tapping that layout later retries.
        if (AppUtil.isNetworkAvailable(this)) {
            requestRefreshInvestmentList();
        } else {
            mErrorLayout.setErrorType(1);
            ToastUtil.showShort(this, R.string.tips_network_error);
        }
    }

    private void initData() {
        mListData = new ArrayList<>();
        setCustomStatusTitle(R.string.investment_manage);

        // 设置下拉刷新和上拉加载更多的风格
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));

        mErrorLayout.setErrorType(4);

        // The adapter receives its data list before being attached, so the ListView has a data
        // source from the start.
        mAdapter = new InvestmentManageItem2Adapter(this);
        mAdapter.setDatas(mListData);
        mListView.setAdapter(mAdapter);

        // The menu is set up last, so its listener, which sends requests, is only added once the
        // adapter and layouts are ready.
        setDownMenu();
    }

    private void initSetListener() {
        mListView.setOnItemClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The layout is set to type 2 first and switched to type 1 only if the network
                // check then fails.
                mErrorLayout.setErrorType(2);

                if (AppUtil.isNetworkAvailable(InvestmentManageActivity.this)) {
                    requestRefreshInvestmentList();
                } else {
                    mErrorLayout.setErrorType(1);
                    ToastUtil.showShort(InvestmentManageActivity.this, R.string.tips_network_error);
                }

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isConsume = false;

        // Only the toolbar home item is handled here, closing the screen; any other item falls
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                isConsume = true;
                break;

        }

        return isConsume == true ? isConsume : super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent mIntent = new Intent(this, InvestmentDetailActivity.class);
        Bundle mBundle = new Bundle();
        // position is used directly as the adapter index; the detail screen gets the project id as
        // its own extra and the whole record as a Parcelable in the bundle under a fixed key.
        mIntent.putExtra("proId", mAdapter.getItem(position).getProjId());
        mBundle.putParcelable("UserInvestHistoryResVo_ParcelableKEY", mAdapter.getItem(position));
        mIntent.putExtras(mBundle);

        startActivity(mIntent);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down starts again from page 1 with the current filters; with no network the
        // refresh indicator is stopped at once so it does not keep spinning.
        if (AppUtil.isNetworkAvailable(this)) {
            isLoading = false;
            page = 1;
            requestRefreshInvestmentList();
        } else {
            mRefreshLayout.endRefreshing();
            ToastUtil.showShort(this, R.string.tips_network_error);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Always returns false, so a pull-up never starts a load-more request from here.
        return false;
    }

    private void setDownMenu() {

        // Two columns, matching the two label arrays added below in order: column 0 is arr1 and
        // column 1 is arr2.
        mMenu.setMenuCount(2);
        mMenu.setShowCount(6);
        mMenu.setShowCheck(true);
        mMenu.setMenuTitleTextSize(16);
        mMenu.setMenuTitleTextColor(Color.BLACK);
        mMenu.setMenuListTextSize(16);
        mMenu.setMenuListTextColor(Color.BLACK);
        mMenu.setCheckIcon(R.drawable.ico_make);
        mMenu.setUpArrow(R.drawable.arrow_up);
        mMenu.setDownArrow(R.drawable.arrow_down);


        List<String[]> items = new ArrayList<String[]>();
        items.add(arr1);
        items.add(arr2);


        mMenu.setMenuItems(items);
        mMenu.setMenuSelectedListener(new OnMenuSelectedListener() {

            @Override
            public void onSelected(View listview, int RowIndex, int ColumnIndex) {
                // ColumnIndex picks which filter changes and RowIndex becomes its value; either
                // change sends a new request that keeps the other filter and the current page.
                if (ColumnIndex == 0) {

                    columnFOver = RowIndex;
                    fover = columnFOver;

                    if (columnFOver == 0) {
                        Log.i(TAG, "投资管理选项：列表选项：" + ColumnIndex + " 结清状态为： 未结清" + columnFOver);
                    }
                    if (columnFOver == 1) {
                        Log.i(TAG, "投资管理选项：列表选项：" + ColumnIndex + " 结清状态为： 已结清" + columnFOver);
                    }

                    requestRefreshInvestmentList();
                } else if (ColumnIndex == 1) {

                    columnType = RowIndex;
                    type = columnType;

                    if (columnType == 0) {
                        Log.i(TAG, "投资管理选项：列表选项：" + ColumnIndex + " 投资状态为： 全部" + columnType);
                    }

                    if (columnType == 1) {
                        Log.i(TAG, "投资管理选项：列表选项：" + ColumnIndex + " 投资状态为： 日日增利" + columnType);
                    }

                    if (columnType == 2) {
                        Log.i(TAG, "投资管理选项：列表选项：" + ColumnIndex + " 投资状态为： 月月聚财" + columnType);
                    }

                    if (columnType == 3) {
                        Log.i(TAG, "投资管理选项：列表选项：" + ColumnIndex + " 投资状态为： 期期满盈" + columnType);
                    }

                    requestRefreshInvestmentList();

                }


            }
        });
    }


    private void requestRefreshInvestmentList() {
        // The dialog stays up until one of the two listeners of this request dismisses it.
        loadingDialog.show();

        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        // The same string is used as the URL query and as the input to the sign header, so both
        // are built from one call.
        String requestBody = FormatRequest.fundGetUserInvestsBody(type, fover, page);

        // This is a GET; the parameters go in the URL and the body is null.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                ApiConfig.getHost() + "/fund/fund-info/get-user-Invests?" + requestBody,
                null, RefreshInvestmentListSuccessListener(), RefreshInvestmentListErrorListener());

        Map<String, String> map = new HashMap<String, String>();

        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign header is computed from the stored user token together with the exact query
        // string sent.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);

        // Caching is turned off so each refresh goes to the server instead of reusing a stored
        // response.
        myReq.setShouldCache(false);

        mRequest.add(myReq);
    }

    private void requestLoadingInvestmentList() {

        // page is raised before the query is built, so this request asks for the next page; e.g.
        // after a refresh at page 1 it sends page 2.
        page++;

        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        String requestBody = FormatRequest.fundGetUserInvestsBody(type, fover, page);

        StringRequest myReq = new StringRequest(Request.Method.GET,
                ApiConfig.getHost() + "/fund/fund-info/get-user-Invests?" + requestBody,
                null, LoadingInvestmentListSuccessListener(), LoadingInvestmentListErrorListener());

        Map<String, String> map = new HashMap<String, String>();

        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));

        myReq.setShouldCache(false);
        myReq.setHeaders(map);
        mRequest.add(myReq);
    }

    /**
     * <p>
     * Description:刷新数据列表成功
     * </p>
     *
     * @return Response.Listener<String>
     */
    private Response.Listener<String> RefreshInvestmentListSuccessListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                mErrorLayout.setErrorType(4);
                // requestSuccessError returns an empty string when the response counts as
                // successful and otherwise the message to show; the same call is made again below
                // for the toast text.
                if (TextUtils.isEmpty(NetRequestUtil
                        .requestSuccessError(response, "用户投资"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);

                    // The response's data field is itself JSON text, parsed a second time into the
                    // list model, whose rows field is parsed a third time into records.
                    BaseRequestModel model = JSON.parseObject(
                            response, BaseRequestModel.class);

                    ProductListModel mGoodsListModel = JSON
                            .parseObject(model.getData(),
                                    ProductListModel.class);
                    if (mGoodsListModel != null) {
                        List<UserInvestHistoryResVo> productListRowModels = JSON
                                .parseArray(mGoodsListModel
                                                .getRows(),
                                        UserInvestHistoryResVo.class);
                        LogUtil.i(TAG, "刷新数据完成:" + productListRowModels.size());
                        // Rows are replaced rather than appended; a result with zero rows switches
                        // the error layout to type 5 with a no-investment message.
                        mAdapter.setDatas(productListRowModels);
                        if (mAdapter.getCount() == 0) {
                            mErrorLayout.setErrorType(5);
                            mErrorLayout.setErrorMessage("您还没有任何投资哦！");
                        } else {
                            mErrorLayout.setErrorType(4);
                        }

                    }
                } else {
                    // A rejected response puts page back to 1, sets type 1 and shows the server's
                    // message as a toast.
                    page = 1;
                    mErrorLayout.setErrorType(1);
                    ToastUtil.showShort(
                            InvestmentManageActivity.this,
                            NetRequestUtil.requestSuccessError(
                                    response, "用户投资"));
                }


            }
        };

    }

    private Response.ErrorListener RefreshInvestmentListErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                // Same reset as the rejected-response branch above, with the toast built from the
                // Volley error type.
                page = 1;
                mErrorLayout.setErrorType(1);
                // networkResponse is null when no response arrived (timeout, no connection)
                LogUtil.i(TAG,
                        "用户投资失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(
                        InvestmentManageActivity.this,
                        "用户投资失败：" + VolleyErrorHelper.getErrorType(error, InvestmentManageActivity.this));

            }
        };
    }

    /**
     * <p>
     * Description:加载数据列表成功
     * </p>
     *
     * @return Response.Listener<String>
     */
    private Response.Listener<String> LoadingInvestmentListSuccessListener() {
        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // Stops the bottom loading indicator rather than the pull-down one used by the
                // refresh path.
                mRefreshLayout.endLoadingMore();
                mErrorLayout.setErrorType(4);
                // An empty body ends the call with the dialog dismissed and no rows added.
                if (TextUtils.isEmpty(response)) {
                    return;
                }

                LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                LogUtil.i(TAG, "获取用户投资数据内容：" + response);
                BaseRequestModel model = JSON.parseObject(response,
                        BaseRequestModel.class);
                // Unlike the refresh path, success here is read from the model's own success flag,
                // and the new rows are appended to those already shown.
                if (model != null && model.isSuccess()) {

                    ProductListModel mGoodsListModel = JSON
                            .parseObject(model.getData(),
                                    ProductListModel.class);
                    if (mGoodsListModel != null) {

                        List<UserInvestHistoryResVo> productListRowModels = JSON
                                .parseArray(mGoodsListModel
                                                .getRows(),
                                        UserInvestHistoryResVo.class);

                        LogUtil.i(TAG, "获取用户投资项目列表数据内容："
                                + JSON.toJSONString(productListRowModels));

                        mAdapter.addDatas(productListRowModels);
                    }
                } else {
                    // When the model is not successful, the server's message is shown as a toast
                    // if it is not empty.
                    if (!TextUtils.isEmpty(model.getMsg())) {
                        ToastUtil.showShort(InvestmentManageActivity.this, model.getMsg().toString());
                    }

                }


            }
        };

    }

    private Response.ErrorListener LoadingInvestmentListErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                // A load-more failure only stops the indicator and shows a fixed toast; page and
                // the shown rows are left as they are.
                mRefreshLayout.endLoadingMore();
                ToastUtil.showShort(
                        InvestmentManageActivity.this,
                        "异常，可能网络存在问题");
            }
        };
    }
}
