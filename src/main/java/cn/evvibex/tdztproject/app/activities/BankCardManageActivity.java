/*
 * Lists the user's bound withdrawal bank cards and lets the user pick one to hand back to the
 * withdrawal screen. On every resume, on pull-to-refresh and on a tap on the error layout,
 * checkIsBandBack issues a signed GET for the user's cards. Its two listeners stop the loading
 * dialog and the refresh spinner, then either fill the adapter or set the error layout. The
 * selected account lives in bankAccountResVo, which starts from the intent extra and is returned
 * with result code 2 on item click, back press or the home arrow. The toolbar's right title opens
 * the card-binding screen.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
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
import cn.evvibex.tdztproject.app.adapter.BankCardManageListItemRvAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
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
 * 提现银行卡管理
 */

public class BankCardManageActivity extends LkBaseBarActivity implements View.OnClickListener,
        BGARefreshLayout.BGARefreshLayoutDelegate, AdapterView.OnItemClickListener {
    private static String TAG = BankCardManageActivity.class.getSimpleName();

    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.listView)
    ListView mListView;
    @InjectView(R.id.universal_toolBarRTitle)
    TextView universalToolBarRTitle;
    @InjectView(R.id.refreshLayout)
    BGARefreshLayout mRefreshLayout;

    private BankCardManageListItemRvAdapter mAdapter;
    /**
     * Reassigned on each fetch in checkIsBandBack, so the value set in onCreate is only a starting
     * one.
     */
    RequestQueue mRequest;
    /**
     * Replaced in initData by the intent extra, which is null when the caller passed none; back or
     * home then returns that null.
     */
    private BankAccountResVo bankAccountResVo = new BankAccountResVo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_manage);
        initData();
        initSetListener();
        mRequest = VolleyPlus.getRequestQueue();
        // Caller-supplied mode. The value 4 disables the list so rows cannot be clicked and no
        // card can be chosen, while back still returns the incoming account.
        int id = getIntent().getIntExtra("name",0);
        switch (id){
            case 4:
                mListView.setEnabled(false);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list after returning from the binding
        // screen, so a newly bound card shows up.
        checkIsBandBack();
    }

    private void initData() {
        bankAccountResVo = (BankAccountResVo) getIntent().getSerializableExtra("withDrawBank_ParcelableKEY");
        if (bankAccountResVo != null) {
            LogUtil.i(TAG, "获取到的：" + bankAccountResVo.getfAccount() + "," + bankAccountResVo.getfBankName());
        }

        setCustomStatusTitle("提现银行卡");
        universalToolBarRTitle.setText("绑定银行卡");

        // The error layout starts in type 2 while the first load runs; both listeners later move
        // it to type 4.
        mErrorLayout.setErrorType(2);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(BankCardManageActivity.this, true));
        mAdapter = new BankCardManageListItemRvAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void initSetListener() {
        mListView.setOnItemClickListener(this);
        universalToolBarRTitle.setOnClickListener(this);
        // A tap on the error layout retries only when the network is available; otherwise it
        // switches to type 1 and shows a snackbar instead of sending a request.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setErrorType(2);
                if (AppUtil.isNetworkAvailable(BankCardManageActivity.this)) {
                    checkIsBandBack();
                } else {
                    mErrorLayout.setErrorType(1);
                    Snackbar.make(v, R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent mIntent = new Intent(BankCardManageActivity.this, WithDrawActivity.class);
            Bundle mBundle = new Bundle();
            mBundle.putSerializable("withDrawBank_ParcelableKEY", bankAccountResVo);
            mIntent.putExtras(mBundle);
            // Result code 2 carries the current account under the same key the screen was started
            // with, so the caller reads it back the same way.
            setResult(2, mIntent);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.universal_toolBarRTitle:
                startActivity(new Intent(BankCardManageActivity.this, BinDingActivity.class));
                break;
        }
    }

    /**
     * Mirrors the home-arrow branch, so both ways out deliver the same result.
     */
    public void onBackPressed() {
        Intent mIntent = new Intent(BankCardManageActivity.this, WithDrawActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("withDrawBank_ParcelableKEY", bankAccountResVo);
        mIntent.putExtras(mBundle);
        setResult(2, mIntent);
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        checkIsBandBack();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Returning false turns off load-more; the whole list comes from one request.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent mIntent = new Intent(BankCardManageActivity.this, WithDrawActivity.class);
        Bundle mBundle = new Bundle();
        // The tapped row's account replaces the incoming one before it is returned, so the caller
        // receives the chosen card.
        bankAccountResVo = mAdapter.getItem(position);
        LogUtil.i(TAG, "点击数据为：" + bankAccountResVo.getfAccount());
        mBundle.putSerializable("withDrawBank_ParcelableKEY", bankAccountResVo);
        mIntent.putExtras(mBundle);
        setResult(2, mIntent);
        finish();

    }

    /**
     * 验证是否以及绑定
     */
    private void checkIsBandBack() {
        mRequest = VolleyPlus.getRequestQueue();
        loadingDialog.show();
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetUserBankListURL(AppApplication.getInstance().getSpUtil().getUserID()),
                null,
                IsBandBackSuccessListener(), IsBandBackErrorListener());
        //添加Content-Type值
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // This GET sends no body, so the sign is computed over the token and an empty string.
        map.put("sign", FormatRequest.getTokenSign(AppApplication
                .getInstance().getSpUtil().getUserToken(), ""));
        myReq.setHeaders(map);
        //设置强制更新缓存，这里都使用最新数据，不使用缓存。
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> IsBandBackSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                // Set to type 4 before parsing, so the empty-list branch below can override it
                // with type 5 and a message.
                mErrorLayout.setErrorType(4);
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取用户银行账户数据内容：" + response);
                    // Only a JSON object response is parsed; an array or any other form shows the
                    // server-error toast.
                    if (JsonUtil.getJSONType(response) == JsonUtil.JSON_TYPE.JSON_TYPE_OBJECT) {
                        BaseRequestModel baseRequestModel = JSON.parseObject(response, BaseRequestModel.class);
                        if (baseRequestModel != null && baseRequestModel.isSuccess()) {

                                // The data field is itself a JSON array string, parsed into
                                // account objects for the adapter.
                                List<BankAccountResVo> bankAccountResModels = JSON.parseArray(
                                        baseRequestModel.getData(), BankAccountResVo.class);

                                // A null or empty list shows the no-card message in the error
                                // layout instead of filling the adapter.
                                if (bankAccountResModels != null && bankAccountResModels.size() > 0) {
                                    LogUtil.i(TAG, "获取提现银行卡数量为：" + bankAccountResModels.size());
                                    mAdapter.setDatas(bankAccountResModels);

                                } else {
                                    mErrorLayout.setErrorType(5);
                                    mErrorLayout.setErrorMessage("暂无提现银行卡");
                                    LogUtil.i(TAG, "获取提现银行卡为空：");
                                }
                        } else {
                            // A failed envelope that has no message shows nothing.
                            if (baseRequestModel != null && !TextUtils.isEmpty(baseRequestModel.getMsg()))
                                ToastUtil.showShort(BankCardManageActivity.this,
                                        "获取提现银行卡失败：" + baseRequestModel.getMsg());
                        }
                    } else {
                        ToastUtil.showShort(BankCardManageActivity.this, "获取提现银行卡失败：服务器请求异常");
                    }
                } else {
                    ToastUtil.showShort(BankCardManageActivity.this, "获取提现银行卡失败：服务器请求异常");
                }
            }
        };
    }

    private Response.ErrorListener IsBandBackErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                loadingDialog.dismiss();
                mRefreshLayout.endRefreshing();
                mErrorLayout.setErrorType(4);
                LogUtil.i(TAG, "获取用户银行账户异常：" + VolleyErrorHelper.getErrorType(error, BankCardManageActivity.this));
                // statusCode is empty when no network response came back, so the toast then ends
                // right after the colon.
                String statusCode = error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "";
                LogUtil.i(TAG, "获取用户银行账户失败：" + error.getMessage() + "," + statusCode);
                ToastUtil.showShort(BankCardManageActivity.this, "获取提现银行卡异常:"+statusCode);
            }
        };
    }
}
