/*
 * Shows the bank cards available for recharge, loaded with an uncached GET request, and hands a
 * card back to the caller as the activity result. onCreate runs initData, then initSetListener,
 * then initRequest, so the views and adapter exist before any response listener touches them.
 * Startup, pull-to-refresh and a tap on the error layout all go through requestGetBank. Its
 * success listener fills the adapter, and its error listener sets the error state. Home, back and
 * item taps all finish with result code 1 and a card under "bindingBank_ParcelableKEY": the card
 * that was passed in for home and back, the tapped card for an item.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.adapter.RechargeBankListItemRvAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.BindingBankModel;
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
import com.android.volley.request.StringRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 充值绑定银行卡列表展示界面
 */

public class RechargeBankListActivity extends LkBaseBarActivity implements View.OnClickListener,BGARefreshLayout.BGARefreshLayoutDelegate,
        AdapterView.OnItemClickListener{
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.universal_toolBarRTitle)
    TextView universalToolBarRTitle;
    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    /**
     * Tag for the log lines written by the success listener.
     */
    private static String TAG  = RechargeBankListActivity.class.getSimpleName();
    private RechargeBankListItemRvAdapter mAdapter;
    /**
     * The default instance is replaced in initData by the intent extra. That is null when the
     * caller passed none, and it is returned unchanged on home or back.
     */
    private BindingBankModel bindingBankModel = new BindingBankModel();
    /**
     * Set in initRequest from VolleyPlus.
     */
    RequestQueue mRequest;
    /**
     * The last list parsed from a successful response, replaced on each one.
     */
    List<BindingBankModel> bindingBankModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_banklist);
        initData();
        initSetListener();
        initRequest();
    }

    private void initData() {
        //初始化数据/基本设置
        Intent bindingBankIntent = getIntent();
        // getParcelableExtra returns null if the extra is absent.
        bindingBankModel = bindingBankIntent.getParcelableExtra("bindingBank_ParcelableKEY");
        setCustomStatusTitle("充值可用银行卡");
        // Starts in the same state that the error-layout tap sets before it re-requests.
        mErrorLayout.setErrorType(2);
        mRefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // The adapter starts empty and only the success listener fills it.
        mAdapter = new RechargeBankListItemRvAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Must run after initData, because it attaches listeners to the views and adapter set up
     * there.
     */
    private void initSetListener() {
        //事件监听集合
        mListView.setOnItemClickListener(this);
        universalToolBarRTitle.setOnClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout shows the loading state and sends the request again.
                mErrorLayout.setErrorType(2);
                requestGetBank();
            }
        });
    }


    private void initRequest() {
        mRequest = VolleyPlus.getRequestQueue();
        requestGetBank();
    }

    /**
     * The home button returns the originally passed card, the same as onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                    Intent mIntent = new Intent(RechargeBankListActivity.this,RechargeBindBankActivity.class);
                    Bundle mBundle = new Bundle();
                    mBundle.putParcelable("bindingBank_ParcelableKEY", bindingBankModel);
                     mIntent.putExtras(mBundle);
                    setResult(1, mIntent);
                    this.finish();

                break;
            default:
                // Other menu items are left to the superclass.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the bind-card screen with startActivity, not for a result, so nothing comes
            // back to this activity from it.
            case R.id.universal_toolBarRTitle:

                startActivity(new Intent(this, RechargeBindBankActivity.class));
                break;
        }
    }

    /**
     * Sends the incoming card back with result code 1 instead of finishing without a result.
     */
    @Override
    public void onBackPressed() {
        Intent mIntent = new Intent(RechargeBankListActivity.this,RechargeBindBankActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("bindingBank_ParcelableKEY", bindingBankModel);
        mIntent.putExtras(mBundle);
        setResult(1, mIntent);
        this.finish();
    }

    /**
     * Pull-to-refresh reuses the full request, and both listeners call endRefreshing to stop the
     * indicator.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        requestGetBank();
    }

    /**
     * Returning false declines load-more, since one request returns the whole list.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        return false;
    }

    /**
     * position indexes the adapter, so the card returned is the one the user tapped.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent mIntent = new Intent(RechargeBankListActivity.this,RechargeBindBankActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putParcelable("bindingBank_ParcelableKEY", mAdapter.getItem(position));
        mIntent.putExtras(mBundle);
        setResult(1, mIntent);
        this.finish();
    }

    // 创建可用银行列表集合请求网络请求
    private void requestGetBank() {
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.getbank(),
                null,
                GetBankSuccessListener(),
                GetBankListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);//设置请求头
        // Caching is off so a refresh always asks the server instead of replaying an earlier
        // response.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> GetBankSuccessListener() {

        return new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {

                // Hides the loading dialog and the refresh indicator before the body is checked,
                // so they close even when parsing finds nothing.
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                // Defaults to type 4. Only an empty or null card list below switches it to 3. A
                // body that is not a JSON object, or a model that is not successful, leaves 4 and
                // the adapter's old rows.
                mErrorLayout.setErrorType(4);


                if (JsonUtil.getJSONType(response) == JsonUtil.JSON_TYPE.JSON_TYPE_OBJECT) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);

                    BaseRequestModel mModel = JSON.parseObject(response, BaseRequestModel.class);
                    if (mModel != null && mModel.isSuccess()) {
                        // The model's data string is parsed as a JSON array of cards.
                        bindingBankModels = JSON.parseArray(mModel.getData(),BindingBankModel.class);
                        // With for example 2 cards the adapter shows them. With 0, the adapter
                        // keeps whatever it held before and the layout shows type 3.
                        if(bindingBankModels != null && bindingBankModels.size()>0){
                            mAdapter.setDatas(bindingBankModels);
                        }else{
                            mErrorLayout.setErrorType(3);
                        }

                    }
                }

            }
        };

    }

    private Response.ErrorListener GetBankListener() {

        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                // Chooses by what is already loaded. A refresh that fails after 3 cards were shown
                // gives getCount 3, so type 4 keeps the list visible. A failure on first load
                // gives 0, so type 1.
                mErrorLayout.setErrorType(mAdapter.getCount() > 0 ? 4 : 1);
                ToastUtil.showShort(RechargeBankListActivity.this, "异常，可能网络存在问题");

            }
        };

    }
}
