/*
 * Lists the coupon detail entries for one id passed in the intent extra "ddId". onCreate sets up
 * the refresh layout with this activity as its delegate, attaches the adapter and reads the id,
 * then sends the first GET. Pulling to refresh clears isLoading and requests again, while
 * load-more only sets isLoading. When a response arrives, that shared flag decides whether the
 * entries are appended or replace the list, and which refresh indicator is ended.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.DDticketAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.CouponExtendResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.ListViewInScroll;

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

public class DDTicketDetailActivity extends LkBaseBarActivity implements  BGARefreshLayout.BGARefreshLayoutDelegate{
    private static String TAG = MessageManageActivity.class.getSimpleName();

    @InjectView(R.id.listView)
    ListViewInScroll mListView;
    private DDticketAdapter mAdapter;
    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;
    /**
     * Set in initRequest; requestGetUserDDTicket fetches the queue into a local of the same name
     * instead.
     */
    RequestQueue mRequest;
    /**
     * False for the first load and for pull-to-refresh, true after a load-more callback.
     */
    private boolean isLoading = false;

    /**
     * Filled in initData from the intent; getStringExtra gives null when the extra is absent.
     */
    String proId="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddticketdetail);
        // initData has to run first because it sets proId, which the request URL is built from.
        initData();
        initRequest();
    }

    private void initData() {
        setCustomStatusTitle("顶顶券详情");
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        // Routes pull-to-refresh and load-more gestures to the two callbacks below.
        mRefreshLayout.setDelegate(this);
        mAdapter = new DDticketAdapter(this);
        mListView.setAdapter(mAdapter);
        proId = getIntent().getStringExtra("ddId");
    }
    private void initRequest() {
        mRequest = VolleyPlus.getRequestQueue();
        requestGetUserDDTicket();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        isLoading = false;
        requestGetUserDDTicket();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Only flips the flag. No request is sent from here, and false is returned to the layout.
        isLoading = true;
        return false;
    }

    /**
     *获取我顶顶券详情列表
     */
    private void requestGetUserDDTicket() {
        // Shown for each request and dismissed by whichever listener runs.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        String url = FormatRequest.fundGetUserDDdetailURL(proId);
        StringRequest myReq = new StringRequest(Request.Method.GET,url,null,getUseDDTicketSuccessListener(), getUserDDTicketErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);   // APP不设置缓存
        mRequest.add(myReq);
    }

    private Response.Listener<String> getUseDDTicketSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // Ends whichever indicator the current request started, chosen by isLoading.
                if (isLoading)mRefreshLayout.endLoadingMore();
                else mRefreshLayout.endRefreshing();
                // An empty string from requestSuccessError means the envelope passed; otherwise
                // that string is shown in a toast.
                if(TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response,"顶顶劵列表"))){
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                    if(baseRequestModel!=null && baseRequestModel.isSuccess()){
                        List<CouponExtendResVo> mCouponExtendResVos = new ArrayList<>();
                        // parseArray returns null for an empty or missing data string.
                        mCouponExtendResVos = JSON.parseArray(baseRequestModel.getData(), CouponExtendResVo.class);
                        if (mCouponExtendResVos == null) {
                            // 没有数据时不做处理
                        } else if (isLoading) {
                            mAdapter.addDatas(mCouponExtendResVos);
                            LogUtil.i(TAG, "加载数据完成");
                        } else {
                            LogUtil.i(TAG, "刷新数据完成");
                            // An empty refresh result keeps the previous entries: with two rows
                            // shown and [] returned, the list still shows those two.
                            if (mCouponExtendResVos.size()>0)
                            mAdapter.setDatas(mCouponExtendResVos);
                        }
                    }else if(!TextUtils.isEmpty(baseRequestModel.getMsg())) {
                        // Reached when the envelope parses but isSuccess is false; the server
                        // message is shown only if it is non-empty.
                        ToastUtil.showShort(DDTicketDetailActivity.this, baseRequestModel.getMsg().toString());
                    }
                }else{
                    ToastUtil.showShort(DDTicketDetailActivity.this, NetRequestUtil.requestSuccessError(response, "顶顶劵列表"));
                }

            }
        };
    }

    private Response.ErrorListener getUserDDTicketErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                if (isLoading)mRefreshLayout.endLoadingMore();
                else mRefreshLayout.endRefreshing();
                // Logs the error message with the HTTP status, or null when no response arrived.
                LogUtil.i(TAG, "获取顶顶劵列表：" + error.getMessage() + "," + (error.networkResponse == null ? null : error.networkResponse.statusCode));
                ToastUtil.showShort(DDTicketDetailActivity.this, "顶顶劵列表异常：" + VolleyErrorHelper.getErrorType(error,DDTicketDetailActivity.this));
            }
        };
    }

}
