/*
 * Loads the signed-in user's reward records once, when the screen opens, and shows them in a
 * vertical list. If the network is available, onCreate queues a Volley GET built from the stored
 * user ID, page and rows. The success listener unwraps a BaseRequestModel envelope, parses its
 * data as a ProductListModel and parses that object's rows as GoldLog items, then hands them to
 * the adapter and attaches it. Whichever listener runs dismisses the loading dialog shown before
 * the request. The EmptyLayout is switched between numbered error types along the way.
 */
package cn.evvibex.tdztproject.app.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.PrizeDetailAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.GoldLog;
import cn.evvibex.tdztproject.app.model.ProductListModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  获奖详情信息
 */
public class PrizeDetailActivity extends LkBaseBarActivity {

    /**
     * Tag for every log line this screen writes.
     */
    protected static String TAG = PrizeDetailActivity.class.getSimpleName();
    /**提示错误图标*/
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    /**获奖列表内容*/
    @InjectView(R.id.prize_data)
    RecyclerView mlistview;
    /**列表RecyclerView的Adapter*/
    private PrizeDetailAdapter adapter;
    //页码的初始化值
    private int page = 1;
    //当页显示的最大数据
    private int rows = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize_detail);
        // Starts with error type 2; the branches below and the listeners replace it.
        mErrorLayout.setErrorType(2);
        setCustomStatusTitle(R.string.prize_detail);
        //判断当前网络是否可用，可用就加载获奖列表信息
        if (AppUtil.isNetworkAvailable(this)) {
            // Resets the paging values used in the request URL, so the request asks for page 1
            // with up to 100 rows.
            page = 1;
            rows = 100;
            requestRefreshingPrizeList();
        } else {
            // Without a network no request is sent, so the list stays empty and only error type 1
            // and the toast are shown.
            mErrorLayout.setErrorType(1);
            ToastUtil.showShort(this, R.string.tips_network_error);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mlistview.setLayoutManager(linearLayoutManager);
        // The success listener fills and attaches this adapter, so it is created here in onCreate;
        // it is only set on the list once data has arrived.
        adapter = new PrizeDetailAdapter(this);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen.
        if(item.getItemId()==android.R.id.home){finish(); return true;}
        return super.onOptionsItemSelected(item);
    }

    /**
     * [当刷新时]发起获取获奖列表信息的请求
     */
    private void requestRefreshingPrizeList() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The URL carries the user ID, page and rows. With no body, the string response goes to
        // RefreshingSuccessListener or ErrorListener.
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.userRegReward(AppApplication.getInstance().getSpUtil().getUserID(),page,rows), null, RefreshingSuccessListener(), ErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        //设置不需要缓存
        myReq.setShouldCache(false);
        // Queuing sends the request asynchronously, and the dialog stays up until a listener
        // dismisses it.
        mRequest.add(myReq);
    }

    /**
     * [刷新时]获取网络请求成功返回的数据
     */
    private Response.Listener<String> RefreshingSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // Clears the loading state first, so only the empty case below sets a different
                // type.
                mErrorLayout.setErrorType(4);
                // An empty or null body leaves the list and the error layout unchanged and shows
                // no message.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (null != model && model.isSuccess()) {
                        ProductListModel productListModel = JSON.parseObject(model.getData(), ProductListModel.class);
                        if (null != productListModel) {
                            //格式化后的列表数据内容
                            List<GoldLog> goldLogs = JSON.parseArray(productListModel.getRows(), GoldLog.class);
                            LogUtil.i(TAG, "获取格式化后的项目列表数据内容：" + JSON.toJSONString(goldLogs));
                            adapter.setDatas(goldLogs);
                            mlistview.setAdapter(adapter);
                        }
                        // The adapter's count decides whether the empty message shows. If
                        // ProductListModel parsed to null, setDatas was not called, so the count
                        // depends on what the adapter already held.
                        if (adapter.getItemCount() > 0) {
                            //有数据时不显示错误内容
                        } else {
                            mErrorLayout.setErrorType(3);
                            mErrorLayout.setErrorMessage("您还没有邀请给任何人哦！");
                        }
                    } else {
                        // On a failed or missing envelope, a toast appears only when the server
                        // supplied a message.
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                           ToastUtil.showShort(PrizeDetailActivity.this, model.getMsg().toString());
                        }
                    }
                }
            }
        };
    }
    /**
     * 获取获奖详情失败的回调
     */
    private Response.ErrorListener ErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Both listeners dismiss the dialog and clear the loading state, so neither
                // outcome leaves the screen blocked.
                loadingDialog.dismiss();
                mErrorLayout.setErrorType(4);
                // Logs the error message plus the HTTP status code when a network response exists,
                // or nothing after the comma when it does not.
                LogUtil.i(TAG, "获奖详情异常：" + error.getMessage() + "," + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                // The text after the prefix comes from VolleyErrorHelper's mapping of this error.
                ToastUtil.showShort(PrizeDetailActivity.this, "获奖详情失败：" + VolleyErrorHelper.getErrorType(error, PrizeDetailActivity.this));
            }
        };
    }
}
