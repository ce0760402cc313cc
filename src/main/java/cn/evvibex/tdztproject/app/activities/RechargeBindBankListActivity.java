/*
 * Shows the signed-in user's bound bank cards and hands one back to the screen that opened it.
 * onCreate sets up the views, adapter and listeners. onResume, pull-to-refresh and a tap on the
 * error layout all call requestUserBindingBank, which queues an uncached GET built from the stored
 * user id. The success listener turns the response into Binding rows for the adapter, and the
 * error listener keeps any rows already shown. Picking a row, the home button and the back key
 * each finish with result code 1 and a Binding under the key Binding_ParcelableKEY.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.RechargeBindBankListItemRvAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.Binding;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***********************
 * Title：绑定银行卡列表页
 * 功 能 描 述：展示用户所有绑定的银行卡列表
 ***********************/
public class RechargeBindBankListActivity extends LkBaseBarActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {

    private static String TAG = RechargeBindBankListActivity.class.getSimpleName();

    @InjectView(R.id.errorLayout)   EmptyLayout mErrorLayout;
    @InjectView(R.id.listView)      ListView mListView;
    @InjectView(R.id.universal_toolBarRTitle)   TextView universalToolBarRTitle;    //绑定银行卡按钮
    @InjectView(R.id.refreshLayout) BGARefreshLayout mRefreshLayout;

    private RechargeBindBankListItemRvAdapter mAdapter;         //绑定银行卡列表适配器
    RequestQueue mRequest;                                      //网络请求队列
    /**
     * Each successful parse replaces this list rather than adding to it, so it holds only the
     * latest server result.
     */
    List<Binding> bindingList = new ArrayList<Binding>();

    /**
     * initData overwrites this default with the card the caller passed in. The home and back paths
     * return that same object, so leaving without a tap hands back the card that came in.
     */
    private Binding binding = new Binding();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_bind_banklist);

        // No request is sent during creation; the first load comes from onResume, which Android
        // runs right after onCreate.
        initData();
        initSetListener();
        initRequest();
    }

    /**
     * 初始化数据
     */
    private void initData() {

        //获取上个页面传递过来的绑定银行信息数据
        binding = getIntent().getParcelableExtra("Binding_ParcelableKEY");

        setCustomStatusTitle("充值绑定银行卡");
        universalToolBarRTitle.setText("绑定银行卡");

        //LKErrorLayout显示加载数据
        mErrorLayout.setErrorType(2);

        //初始化刷新控件
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));    //加载更多刷新视图

        // Rows come only from setDatas in the success listener, so the list stays empty until a
        // load succeeds.
        mAdapter = new RechargeBindBankListItemRvAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 初始化点击监听
     */
    private void initSetListener() {
        mListView.setOnItemClickListener(this);
        universalToolBarRTitle.setOnClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载界面数据
                mErrorLayout.setErrorType(2);
                // Retry path: the layout goes back to type 2 before the same request that onResume
                // and pull-to-refresh use.
                requestUserBindingBank();
            }
        });
    }

    /**
     * 初始化网络请求
     */
    private void initRequest() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar up arrow does the same as onBackPressed, so both exits return the unchanged
        // incoming card.
        if (item.getItemId() == android.R.id.home) {

            Intent mIntent = new Intent(this, RechargeActivity.class);
            // 设置结果，并进行传送
            Bundle mBundle = new Bundle();
            mBundle.putParcelable("Binding_ParcelableKEY", binding);
            mIntent.putExtras(mBundle);
            // The result has to be set before finish, or the caller receives none.
            setResult(1, mIntent);
            RechargeBindBankListActivity.this.finish();

            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //ToolBar绑定银行卡按钮点击事件
            case R.id.universal_toolBarRTitle:

                // Started without waiting for a result; a newly bound card appears because
                // onResume reloads the list when the user comes back.
                Intent bindIntent = new Intent(this, RechargeBindBankActivity.class);
                startActivity(bindIntent);

                break;
        }
    }

    /**
     * 重写返回键，传递数据回调带上一个Activity
     */
    @Override
    public void onBackPressed() {

        // Duplicates the home-button branch; change both together so the two exits return the same
        // data.
        Intent mIntent = new Intent(this, RechargeActivity.class);
        // 设置结果，并进行传送
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("Binding_ParcelableKEY", binding);
        mIntent.putExtras(mBundle);
        setResult(1, mIntent);
        RechargeBindBankListActivity.this.finish();
    }

    /**
     * BGARefreshLayout刷新数据接口
     * @param refreshLayout
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //刷新数据
        requestUserBindingBank();
    }

    /**
     * BGARefreshLayout加载更多
     * @param refreshLayout
     * @return
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Always false, so pulling up never starts a request; the whole list arrives in one load.
        return false;
    }

    /**
     * 列表选项点击事件
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent mIntent = new Intent(this, RechargeActivity.class);
        Bundle mBundle = new Bundle();
        // position indexes the adapter's current rows, so the card returned is the one drawn at
        // the tapped row, not the incoming card.
        mBundle.putParcelable("Binding_ParcelableKEY", mAdapter.getItem(position));
        // 设置结果，并进行传送
        mIntent.putExtras(mBundle);
        setResult(1, mIntent);
        RechargeBindBankListActivity.this.finish();
    }

    /**
     * 请求获取用户绑定的银行卡
     */
    private void requestUserBindingBank() {
        // Shown on every request; both the success and error listeners dismiss it, so each request
        // must end in one of them.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        //创建一个GET请求（0 = GET）
        StringRequest myReq = new StringRequest(
                Request.Method.GET,
                //请求路径
                FormatRequest.fundGetUserBindingURL(AppApplication.getInstance().getSpUtil().getUserID()),
                null,
                UserBindingBankSuccessListener(),
                UserBindingBankErrorListener()
        );

        //设置请求头参数
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");

        myReq.setHeaders(map);
        // With caching off, each resume fetches the current card list instead of a stored copy, so
        // a newly bound card shows up.
        myReq.setShouldCache(false);        //设置不要缓存
        mRequest.add(myReq);
    }

    /**
     * 获取用户绑定的银行卡成功回调
     * @return
     */
    private Response.Listener<String> UserBindingBankSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // Dialog, layout state and refresh spinner are settled before any checks, so every
                // branch below, including empty or malformed bodies, leaves the screen usable.
                loadingDialog.dismiss();
                mErrorLayout.setErrorType(4);
                mRefreshLayout.endRefreshing();
                if (!TextUtils.isEmpty(response)) {
                    // Rejects bodies that are not JSON before fastjson parses them; such responses
                    // only log and leave the rows unchanged.
                    if (JsonUtil.getJSONType(response) != JsonUtil.JSON_TYPE.JSON_TYPE_ERROR) {

                        LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                        LogUtil.i(TAG, "获取用户绑定银行卡信息数据内容：" + response);

                        //将返回的json数据通过Model基类进行转换数据
                        BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                        //判断返回状态信息
                        if (model != null && model.isSuccess()) {
                            //通过Fastjson将json字符串转换成JavaBean
                            bindingList = JSON.parseArray(model.getData(), Binding.class);
                            // No data parses to null, which counts as no card.
                            if (bindingList == null) {
                                bindingList = new ArrayList<>();
                            }
                            LogUtil.i(TAG, "获取用户绑定的数据数量：" + bindingList.size());
                            // An empty list clears the rows shown from an earlier load.
                            //适配数据，填充item
                            mAdapter.setDatas(bindingList);
                        } else {
                            // A failed status shows the server message only when one is present;
                            // otherwise nothing is shown and the old rows stay.
                            if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                                ToastUtil.showShort(RechargeBindBankListActivity.this, model.getMsg().toString());
                            }
                        }

                    } else {
                        LogUtil.i(TAG, "获取用户绑定银行卡信息数据内容JSON异常");
                    }
                } else {
                    LogUtil.i(TAG, "获取用户绑定银行卡信息数据内容为空：");
                }
            }
        };
    }

    /**
     * 获取用户绑定的银行卡失败回调
     * @return
     */
    private Response.ErrorListener UserBindingBankErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                //关闭进度条
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                // Keeps earlier rows visible after a failed reload: with 3 rows shown the type is
                // 4, the same as on success; with none it is 1.
                mErrorLayout.setErrorType(mAdapter.getCount() > 0 ? 4 : 1);

                LogUtil.i(TAG, "获取用户绑定银行卡信息请求异常："+ VolleyErrorHelper.getErrorType(error, RechargeBindBankListActivity.this));
                LogUtil.i(TAG, "获取用户绑定银行卡信息请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "null"));
                // Shows the same error text that was just logged.
                ToastUtil.showShort(RechargeBindBankListActivity.this, VolleyErrorHelper.getErrorType(error, RechargeBindBankListActivity.this));
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, including the first one after onCreate, reloads the card
        // list.
        mRequest = VolleyPlus.getRequestQueue();
        //刷新用户绑定银行卡信息
        requestUserBindingBank();
    }
}
