/*
 * Shows how many invited users registered and invested, and lets the user share a personal
 * registration link. onCreate builds the link from the stored user ID and account, initialises
 * ShareSDK and the clipboard, and sets both counters to 0. It then wires click listeners and sends
 * a GET request whose success listener overwrites the counters. The share buttons hand the same
 * title, link, text and image fields to ShareUtil, all with the one callback pListener. A loading
 * dialog is shown before the request and dismissed by whichever listener answers.
 */
package cn.evvibex.tdztproject.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.base.LkBaseBarActivity;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.ShareUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class InviteRewardActivity extends LkBaseBarActivity implements View.OnClickListener {

    private static String TAG = InviteRewardActivity.class.getSimpleName();
    ClipboardManager clipboard;

    @InjectView(R.id.inviteNum1)
    AppCompatTextView inviteNum1;
    @InjectView(R.id.inviteNum2)
    AppCompatTextView inviteNum2;
    @InjectView(R.id.shareQQ)
    ImageView shareQQ;
    @InjectView(R.id.shareQQZone)
    ImageView shareQQZone;
    @InjectView(R.id.shareWeiXin)
    ImageView shareWeiXin;
    @InjectView(R.id.shareWeiXinSNS)
    ImageView shareWeiXinSNS;
    @InjectView(R.id.shareWeiBo)
    ImageView shareWeiBo;
    @InjectView(R.id.shareMore)
    ImageView shareMore;
    @InjectView(R.id.prizeBtn)
    AppCompatButton prizeBtn;

    /**
     * 分享文字内容
     **/
    private String title = "强烈推荐一个投资理财网站，100元也可理财";
    /**
     * Base of the share link; onCreate appends "<userID>_<account>.html". For user ID 12 and
     * account abc, the link ends in /src/12_abc.html.
     */
    private String titleUrl = ApiConfig.getHostAddress() + "/Uc/register/index/src/";
    private String text = "亲，我正在示例平台做投资理财，历史最高年化达15％，邀请好友注册更可获其首投2‰作为奖励！";
    /**
     * These initialisers run once when the instance is constructed, before onCreate. They use the
     * host address that ApiConfig returns at that moment.
     */
    private String imageUrl = ApiConfig.getHostAddress() + "/proj/home/jrzmq/images/public/app_logo.jpg";
    private String siteTitle = "示例平台";
    private String siteUrl = ApiConfig.getHostAddress();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initData and initSetListener touch the injected views.
        setContentView(R.layout.activity_invite_reward);
        LogUtil.i(TAG, "获取到的用户分享ID：" + AppApplication.getInstance().getSpUtil().getUserID());
        LogUtil.i(TAG, "获取到的用户分享账号：" + AppApplication.getInstance().getSpUtil().getUserAccount());
        // Runs once per instance. titleUrl is an instance field reset by its initialiser, so a
        // recreated activity starts from the base again and never gets the suffix twice.
        titleUrl = titleUrl + AppApplication.getInstance().getSpUtil().getUserID() + "_" + AppApplication.getInstance().getSpUtil().getUserAccount() + ".html";
        LogUtil.i(TAG, "获取到的用户分享地址：" + imageUrl);
        ShareSDK.initSDK(this, "YOUR_SHARESDK_APP_KEY");
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // initData puts "0" in both counters before the request is sent. The counters keep showing
        // 0 until a successful response replaces them, and stay at 0 if the request fails.
        initData();
        initSetListener();
        initRequest();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        setCustomStatusTitle(R.string.invite_reward);
        inviteNum1.setText("0");
        inviteNum2.setText("0");

    }

    /**
     * 初始化事件监听
     */
    private void initSetListener() {
        // Each listener routes to onClick below, which dispatches on the view id.
        prizeBtn.setOnClickListener(this);
        shareQQ.setOnClickListener(this);
        shareQQZone.setOnClickListener(this);
        shareWeiXin.setOnClickListener(this);
        shareWeiXinSNS.setOnClickListener(this);
    }

    /**
     * 初始化网络请求
     */
    private void initRequest() {
        requestUserGetUserInvitationAward(); // 用户获取用户邀请奖励信息
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's up arrow closes this screen. Every other item is left to the base
            // class.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    public void onClick(View v) {
        // The four share cases pass the same shared fields and pListener. The platforms differ
        // only in which ShareUtil method builds the request and in argument order. Ids without a
        // case fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.shareQQ:
                ShareUtil.qqShare(title, titleUrl, text, imageUrl, pListener);
                break;
            case R.id.shareQQZone:
                ShareUtil.qqZoneShare(InviteRewardActivity.this, title, titleUrl, text, imageUrl, siteTitle, siteUrl, pListener);
                break;
            case R.id.shareWeiXin:
                ShareUtil.weChatShare(InviteRewardActivity.this, title, text, imageUrl, titleUrl, pListener);
                break;
            case R.id.shareWeiXinSNS:
                ShareUtil.weChatMomentShare(InviteRewardActivity.this, title, text, imageUrl, titleUrl, pListener);
                break;

            case R.id.prizeBtn:
                startActivity(new Intent(InviteRewardActivity.this, PrizeDetailActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * 分享回调实例变量
     **/
    private PlatformActionListener pListener = new PlatformActionListener() {

        @Override
        public void onError(Platform platform, int action, Throwable t) {
            System.out.println(platform.getName() + "onError");
            LogUtil.i(TAG, "分享失败" + platform.getName() + ",,," + t.getMessage());
        }

        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
            System.out.println(platform.getName() + "onSuccess");
            ToastUtil.showShort(InviteRewardActivity.this, "分享成功");
        }

        @Override
        public void onCancel(Platform platform, int action) {
            System.out.println(platform.getName() + "onCancel");
            ToastUtil.showShort(InviteRewardActivity.this, "用户取消");
        }
    };

    /**
     * 请求用户获取用户邀请奖励信息
     */
    private void requestUserGetUserInvitationAward() {
        // Shown before the request is queued. Both the success and the error listener dismiss it,
        // so any answered request closes it.
        loadingDialog.show();
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // GET with no body. The URL carries the stored user ID, and the two listener factories
        // supply fresh callbacks for this request.
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.userGetUserInvitationAwardURL(AppApplication.getInstance().getSpUtil().getUserID()), null, GetUserInvitationAwardSuccessListener(), GetUserInvitationAwardErrorListener());
        Map<String, String> map = new HashMap<>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // With caching off, each opening of the screen fetches current counts rather than a stored
        // response.
        myReq.setShouldCache(false);
        mRequest.add(myReq);
    }

    private Response.Listener<String> GetUserInvitationAwardSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loadingDialog.dismiss();
                // On an empty body the dialog is already dismissed and the counters keep their
                // current text.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取用户邀请奖励信息数据内容：" + response);
                    BaseRequestModel info = JSON.parseObject(response, BaseRequestModel.class);
                    // Updates the counters only when parsing gave a model, its success flag is
                    // set, and its data string is non-empty. In every other case the counters are
                    // left as they were.
                    if (info != null && info.isSuccess() && !TextUtils.isEmpty(info.getData())) {
                        // data is parsed as a JSON object and each counter reads one key. The "" +
                        // prefix turns a missing key into the text "null", so
                        // {"regUser":3,"investUser":1} shows 3 and 1.
                        inviteNum1.setText("" + JSON.parseObject(info.getData()).getString("regUser"));
                        inviteNum2.setText("" + JSON.parseObject(info.getData()).getString("investUser"));
                    }
                }
            }
        };
    }

    private Response.ErrorListener GetUserInvitationAwardErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error path only closes the dialog and logs, leaving the counters at 0.
                loadingDialog.dismiss();
                LogUtil.i(TAG, "获取用户邀请奖励信息请求异常：" + VolleyErrorHelper.getErrorType(error, InviteRewardActivity.this));
                // networkResponse is absent when no HTTP answer arrived, for example on a timeout.
                // The log then shows "null" instead of a status code.
                LogUtil.i(TAG, "获取用户邀请奖励信息请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : "null"));
            }
        };
    }

}
