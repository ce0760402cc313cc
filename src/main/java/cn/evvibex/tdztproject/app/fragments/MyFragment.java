/*
 * Shows the signed-in user's account screen: name, avatar, login times, asset and gain amounts,
 * and rows that open other screens. onCreateView binds the views, builds the loading dialog and
 * toolbar title, and wires the click and pull-to-refresh listeners. onResume then fetches the base
 * user info when the user is logged in, or wipes the stored session fields otherwise. Recharge and
 * withdraw taps check a stored verification value and then chain requests that end in a new screen
 * or a bind dialog. Requests carry this fragment as their tag so onDestroyView can cancel them
 * before the views are cleared.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.evvibex.tdztproject.app.MainActivity;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.activities.BankCardManageActivity;
import cn.evvibex.tdztproject.app.activities.CapitalManageActivity;
import cn.evvibex.tdztproject.app.activities.DDGoldActivity;
import cn.evvibex.tdztproject.app.activities.DDTicketActivity;
import cn.evvibex.tdztproject.app.activities.GuideActivity;
import cn.evvibex.tdztproject.app.activities.InvestmentManageActivity;
import cn.evvibex.tdztproject.app.activities.MessageManageActivity;
import cn.evvibex.tdztproject.app.activities.MoreActivity;
import cn.evvibex.tdztproject.app.activities.PersonSettingActivity;
import cn.evvibex.tdztproject.app.activities.RechargeActivity;
import cn.evvibex.tdztproject.app.activities.RechargeBindBankActivity;
import cn.evvibex.tdztproject.app.activities.RewardManageActivity;
import cn.evvibex.tdztproject.app.activities.WithDrawActivity;
import cn.evvibex.tdztproject.app.base.LkBaseFragment;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BankAccountResVo;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.Binding;
import cn.evvibex.tdztproject.app.model.UserBaseResVo;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.CircleImageView;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;
import com.lidroid.xutils.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lecho.lib.hellocharts.gesture.ZoomType;
import lecho.lib.hellocharts.listener.LineChartOnValueSelectListener;
import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.AxisValue;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.view.LineChartView;

import net.duohuo.dh.eventbus.Event;
import net.duohuo.dh.eventbus.EventBus;
import net.duohuo.dh.eventbus.EventInjectUtil;
import net.duohuo.dh.eventbus.OnEventListener;
import net.duohuo.dh.ioc.InjectUtil;

/**
 * 我的资产Fragment
 *
 */
public class MyFragment extends LkBaseFragment implements View.OnClickListener {
    /**
     * Class simple name used as the tag for the lifecycle log lines. It is a non-final static, so
     * assigning it changes the tag for every instance.
     */
    public static String FRAGMENT_TAG = MyFragment.class.getSimpleName();

    /**
     * 图表横坐标日期
     */
    public List<String> days = new ArrayList<String>();

    /**
     * 图表纵坐标Y
     */
    public static final String[] money = {"0", "2000", "4000", "6000",
            "8000", "10000", "12000"};

    /**
     * Built in initData with cancel disabled. requestUserBindingBank and checkIsBandBack show it,
     * and their success and error listeners dismiss it, so the user waits on it for a reply.
     */
    protected SweetAlertDialog loadingDialog;

    /**
     * 用户可用资产
     */
    private double fAvailAsset = 0.00;

    /**
     * 用户基础信息类（从服务端获取）
     */
    private UserBaseResVo userBaseResVo = new UserBaseResVo();

    /**
     * Shared bus instance. onResume registers the recharge-success listener on it, and onDestroy
     * removes that listener by the same event name and key.
     */
    EventBus bus = EventBus.getShare();

    // 顶部的折线图;
    @InjectView(R.id.chart)
    LineChartView chartTop;
    /**
     * Set by generateInitialLineData and passed to chartTop. It stays null until that method runs.
     */
    private LineChartData lineData;

    @InjectView(R.id.universal_toolBarTitle)
    TextView universalToolBarTitle;

    /**
     * 下拉刷新
     */
    @InjectView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    // 个人中心头像
    @InjectView(R.id.userAvatar)
    CircleImageView userAvatar;

    // 个人中心姓名
    @InjectView(R.id.userName)
    AppCompatTextView userName;

    // 个人中心注册/登录时间
    @InjectView(R.id.userRegTimeTv)
    AppCompatTextView userRegTimeTv;
    /**
     * Filled only when the server's last-login value is above zero. Otherwise the view keeps
     * whatever text it already had.
     */
    @InjectView(R.id.userLoginTimeTv)
    AppCompatTextView userLoginTimeTv;

    // 我的点点金LinearLayout
    @InjectView(R.id.myDdGoldLL)
    LinearLayout myDdGoldLL;

    // 我的优惠券LinearLayout
    @InjectView(R.id.myDdTicketLL)
    LinearLayout myDdTicketLL;

    // 可用资产
    @InjectView(R.id.fAvailAssetTv)
    TextView fAvailAssetTv;

    /**
     * Shows the withdraw amount from the base-info reply, formatted like the other money fields.
     */
    @InjectView(R.id.waitingWithDrawTv)
    TextView waitingWithDrawTv;

    // 代收收益
    @InjectView(R.id.fWaittingGainTv)
    TextView fWaittingGainTv;

    // 累计收益
    @InjectView(R.id.fTotalGainTv)
    TextView fTotalGainTv;

    // 点点金
    @InjectView(R.id.fGoldTv)
    TextView fGoldTv;

    // 优惠券
    @InjectView(R.id.fCouponTv)
    TextView fCouponTv;

    // 站内消息数量
    @InjectView(R.id.noMessagesTv)
    AppCompatTextView noMessagesTv;

    // 我的资产
    @InjectView(R.id.investmentRL)
    RelativeLayout investmentRL;
    /**
     * Opens CapitalManageActivity with the latest userBaseResVo attached as a Parcelable extra.
     */
    @InjectView(R.id.capitalRL)
    RelativeLayout capitalRL;
    @InjectView(R.id.rewardRL)
    RelativeLayout rewardRL;

    @InjectView(R.id.personRL)
    RelativeLayout personRL;

    @InjectView(R.id.messageRL)
    RelativeLayout messageRL;

    @InjectView(R.id.serviceRL)
    RelativeLayout serviceRL;

    @InjectView(R.id.moreRL)
    RelativeLayout moreRL;

    /**
     * Asks for confirmation first; only then are the stored session fields cleared and the app
     * restarted at GuideActivity.
     */
    @InjectView(R.id.exitLoginBtn)
    AppCompatButton exitLoginBtn;

    /**
     * Recharge and withdraw both go through the same verification branching in onClick before any
     * request is sent.
     */
    @InjectView(R.id.rechargeBtn)
    AppCompatButton rechargeBtn;

    @InjectView(R.id.withdrawMoneyBtn)
    AppCompatButton withdrawMoneyBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks the host to deliver options-menu callbacks to this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs once the activity exists. It is separate from the ButterKnife view binding, which
        // happens earlier in onCreateView.
        InjectUtil.inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // No parent is passed, so the root's layout attributes are not resolved against container.
        // The views are bound right after.
        View v = inflater.inflate(R.layout.fragment_my, null);
        // Must run before initData and initSetListener, since both dereference injected fields and
        // would throw on null ones.
        ButterKnife.inject(this, v);

        initData();
        initSetListener();
        return v;
    }

    /**
     * Prepares state that needs no network: the loading dialog, the chart date labels from
     * AppUtil.getServerDays, and the toolbar title.
     */
    private void initData() {
        loadingDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.PROGRESS_TYPE);
        loadingDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
        // Not cancelable, so the dialog closes only through the dismiss calls in the bank-card
        // listeners.
        loadingDialog.setCancelable(false);

        // 获取图表日期
        days = AppUtil.getServerDays();

        // days supplies the x-axis labels for generateInitialLineData. That method reads indexes 0
        // to 6, so days needs at least seven entries before it runs.
        LogUtil.i("获取的天数：" + days);

        universalToolBarTitle.setText(R.string.person_center);
    }

    /**
     * Makes this fragment the single click handler for all these views, with onClick dispatching
     * on view id. A view added here needs a matching case in onClick, or its tap falls to default
     * and does nothing.
     */
    private void initSetListener() {

        // 个人中心单击事件
        myDdGoldLL.setOnClickListener(this);
        myDdTicketLL.setOnClickListener(this);
        userAvatar.setOnClickListener(this);

        investmentRL.setOnClickListener(this);
        capitalRL.setOnClickListener(this);
        rewardRL.setOnClickListener(this);

        personRL.setOnClickListener(this);
        messageRL.setOnClickListener(this);
        serviceRL.setOnClickListener(this);
        moreRL.setOnClickListener(this);
        exitLoginBtn.setOnClickListener(this);

        rechargeBtn.setOnClickListener(this);
        withdrawMoneyBtn.setOnClickListener(this);

        // Four entries of the same color make the refresh spinner show one solid color.
        mSwipeRefreshLayout.setColorSchemeResources(R.color.universal_primary, R.color.universal_primary,
                R.color.universal_primary, R.color.universal_primary);

        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // With a network, the indicator stays on until a base-info listener turns it off.
                // Without one, it is turned off right here and a Snackbar gives the reason.
                if (AppUtil.isNetworkAvailable(getActivity())) {
                    requestUserBaseInfo();
                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    Snackbar.make(getView(), R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                }

            }
        });

    }

    /**
     * 生成线性图数据
     */
    private void generateInitialLineData() {
        // Seven points match the seven entries of money and the seven expected entries of days.
        // Raising numValues past either length throws an index-out-of-bounds exception inside the
        // loop.
        int numValues = 7;

        List<AxisValue> axisXValues = new ArrayList<AxisValue>();
        List<AxisValue> axisYValues = new ArrayList<AxisValue>();
        List<PointValue> values = new ArrayList<PointValue>();

        for (int i = 0; i < numValues; ++i) {
            // Each point has y 0 and only the x index i varies, so the line is flat until lineData
            // is replaced.
            values.add(new PointValue(i, 0));
            axisXValues.add(new AxisValue(i).setLabel(days.get(i)));
            axisYValues.add(new AxisValue(i).setLabel(money[i]));
        }

        Line line = new Line(values);
        line.setColor(getResources().getColor(R.color.universal_primary))
                .setCubic(true);

        List<Line> lines = new ArrayList<Line>();
        lines.add(line);

        lineData = new LineChartData(lines);
        lineData.setAxisXBottom(new Axis(axisXValues).setHasLines(true));

        // The range 1000 to 10000 in steps of 1000 gives ten labels. setMaxLabelChars(5) leaves
        // room for five characters such as 10000. setAutoGenerated(false) keeps these fixed values
        // instead of recomputing labels as the viewport moves.
        lineData.setAxisYLeft(Axis.generateAxisFromRange(1000f, 10000f, 1000f).
                setHasLines(true).setInside(true).setMaxLabelChars(5).setAutoGenerated(false));

        // Automatic viewport calculation is off, so the fixed viewports below set the visible
        // range instead of the data's own bounds, which are all zero here.
        chartTop.setViewportCalculationEnabled(false);
        // Viewport arguments are left, top, right, bottom. x 0 to 6 spans the seven points, and y
        // 0 to 20000 is as far as the user can zoom out. The current viewport shows y 0 to 10000.
        Viewport maximumViewport = new Viewport(0, 20000, 6, 0);
        chartTop.setMaximumViewport(maximumViewport);

        Viewport currentViewport = new Viewport(0, 10000, 6, 0);
        chartTop.setCurrentViewport(currentViewport);

        // Only horizontal zoom is allowed, so the y range stays as set while the user zooms across
        // days.
        chartTop.setZoomType(ZoomType.HORIZONTAL);
        chartTop.setLineChartData(lineData);

    }

    @Override
    public void onClick(View v) {
        // The cases match the view ids registered in initSetListener; any other id reaches
        // default.
        switch (v.getId()) {

            // 充值
            case R.id.rechargeBtn:

                // The stored verification value decides the branch: 2 leads on to the network
                // request, 3 shows a warning dialog, and any other value shows a toast. It holds
                // the last base-info reply's value, or 0 after logout.
                if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 2) {

                    if (AppUtil.isNetworkAvailable(getActivity())) {
                        // Starts the recharge chain. requestUserBindingBank shows the loading
                        // dialog, and its listener chooses between RechargeActivity and
                        // bindBankDialog.
                        requestUserBindingBank();
                    } else {
                        ToastUtil.showShort(getActivity(), R.string.tips_network_error);
                    }

                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 3) {

                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.tips_title))
                            .setContentText(getResources().getString(R.string.idCard_message))
                            .show();

                } else {
                    ToastUtil.showShort(getActivity(), "请到个人设置中进行实名认证");
                }

                break;

            // 我的点点金
            case R.id.myDdGoldLL:
                Intent mIntent = new Intent(getActivity(), DDGoldActivity.class);
                startActivity(mIntent);
                break;

            // 我的优惠券
            case R.id.myDdTicketLL:
                Intent mTicketIntent = new Intent(getActivity(), DDTicketActivity.class);
                startActivity(mTicketIntent);
                break;

            // 提现
            case R.id.withdrawMoneyBtn:

                // Same branching as recharge, but the network path first fetches the pay password.
                // Only a non-empty password moves on to checkIsBandBack.
                if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 2) {

                    if (AppUtil.isNetworkAvailable(getActivity())) {
                        requestGetPayPass();
                    } else {
                        ToastUtil.showShort(getActivity(), R.string.tips_network_error);
                    }

                } else if (AppApplication.getInstance().getSpUtil().getFIdcardVerified() == 3) {

                    new SweetAlertDialog(getActivity(), SweetAlertDialog.WARNING_TYPE)
                            .setTitleText(getResources().getString(R.string.tips_title))
                            .setContentText(getResources().getString(R.string.idCard_message))
                            .show();

                } else {
                    ToastUtil.showShort(getActivity(), "请到个人设置中进行实名认证");
                }


                break;

            // 我的投资管理
            case R.id.investmentRL:
                Intent mInvestmentIntent = new Intent(getActivity(), InvestmentManageActivity.class);
                startActivity(mInvestmentIntent);
                break;

            // 我的资金管理
            case R.id.capitalRL:
                Intent mIntentCapital = new Intent(getActivity(), CapitalManageActivity.class);
                Bundle mBundle = new Bundle();
                // userBaseResVo holds the last parsed base-info reply, or the empty instance
                // assigned at construction if no reply has arrived yet.
                mBundle.putParcelable("UserBaseResVo_ParcelableKEY", userBaseResVo);
                mIntentCapital.putExtras(mBundle);
                startActivity(mIntentCapital);
                break;

            // 我的奖励管理
            case R.id.rewardRL:
                Intent mRewardIntent = new Intent(getActivity(), RewardManageActivity.class);
                startActivity(mRewardIntent);
                break;

            // 个人设置
            case R.id.personRL:
                Intent mPersonIntent = new Intent(getActivity(), PersonSettingActivity.class);
                startActivity(mPersonIntent);
                break;

            // 消息管理
            case R.id.messageRL:
                Intent mMessageIntent = new Intent(getActivity(), MessageManageActivity.class);
                startActivity(mMessageIntent);
                break;

            // 客户服务
            case R.id.serviceRL:
                // The number is dialled only after the user confirms in the dialog that
                // doCallPhone opens.
                doCallPhone();
                break;

            // 更多设置
            case R.id.moreRL:
                Intent mMoreIntent = new Intent(getActivity(), MoreActivity.class);
                startActivity(mMoreIntent);
                break;

            case R.id.exitLoginBtn:
                // Logout also waits for a confirm dialog; nothing is cleared when the user
                // cancels.
                doClearUserInfo();
                break;

            default:
                break;
        }

    }

    /**
     * 确认拨打客户电话
     */
    private void doCallPhone() {
        // No negative callback is set, so cancel only closes the dialog. On confirm,
        // AppUtil.dialPhone receives the number from the phone string resource.
        new MaterialDialog.Builder(getActivity()).title(R.string.tips_service)
                .titleColor(getResources().getColor(R.color.background_material_dark))
                .theme(Theme.LIGHT).content(R.string.tips_work_time).positiveText(R.string.ok)
                .negativeText(R.string.cancel).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                AppUtil.dialPhone(getActivity(), getResources().getString(R.string.phone));
            }
        }).show();
    }

    /**
     * 确认清除用户信息
     */
    private void doClearUserInfo() {
        new MaterialDialog.Builder(getActivity()).title(R.string.tips_title)
                .titleColor(getResources().getColor(R.color.background_material_dark))
                .theme(Theme.LIGHT).content(R.string.tips_connect_exit_hit).positiveText(R.string.ok)
                .negativeText(R.string.cancel).callback(new MaterialDialog.ButtonCallback() {
            // Resets the stored session to logged-out values: false, 0 for id and expiry, and
            // empty text for token, account and password. onResume's not-logged-in branch performs
            // the same resets, so the two lists must change together.
            @Override
            public void onPositive(MaterialDialog dialog) {

                // 全局变量设置
                AppApplication.getInstance().getSpUtil().setLogin(false);
                AppApplication.getInstance().getSpUtil().setUserID(0L);
                AppApplication.getInstance().getSpUtil().setUserToken("");
                AppApplication.getInstance().getSpUtil().setUserTokenexpTime(0L);
                AppApplication.getInstance().getSpUtil().setUserAccount("");
                AppApplication.getInstance().getSpUtil().setUserPass("");

                // With verification at 0, the next recharge or withdraw tap shows the real-name
                // toast until a base-info reply stores a new value.
                AppApplication.getInstance().getSpUtil().setFIdcardVerified(0);

                // goGuide clears the task, so back cannot return to this logged-in screen.
                goGuide();

            }
        }).show();
    }

    /**
     * 清除用户信息后，从GuideActivity重新开始
     */
    private void goGuide() {
        Intent mIntent = new Intent(getActivity(), GuideActivity.class);
        // NEW_TASK combined with CLEAR_TASK finishes the activities already in the task before
        // GuideActivity starts as its root.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }


    /**
     * Matched in onActivityResult, so it must equal the code used when the image picker was
     * started for a result.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Holds the paths returned under the select_result extra.
     */
    private ArrayList<String> mSelectPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_IMAGE:
                // Only a successful result is read. data is dereferenced directly, so the picker
                // must return an Intent carrying the select_result list.
                if (resultCode == getActivity().RESULT_OK) {
                    mSelectPath = data.getStringArrayListExtra("select_result");
                    StringBuilder sb = new StringBuilder();
                    // Joins the paths one per line, only for the log entry below.
                    for (String p : mSelectPath) {
                        sb.append(p);
                        sb.append("\n");
                    }

                    LogUtil.i(TAG, "选择图片路径为：" + sb.toString());

                    textUpload();

                }
                break;
        }
    }

    private void textUpload() {
        RequestParams params = new RequestParams();
    }

    @Override
    public void onStart() {
        LogUtil.v(FRAGMENT_TAG, "onStart");
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPageEnd in onPause and uses the same TAG, which is not declared in this
        // class. Page time is therefore counted while the fragment is resumed.
        MobclickAgent.onPageStart(TAG);
        LogUtil.v(FRAGMENT_TAG, "onResume");


        // Runs on every resume, so the account figures refresh each time this screen comes back
        // into view, for example after the recharge or withdraw screens close.
        if (AppUtil.isNetworkAvailable(getActivity())) {

            /**
             * 根据用户登录状态去请求接口
             */
            if (AppApplication.getInstance().getSpUtil().isLogin()) {
                // The success listener for this request fills the views and stores the name,
                // balance and verification values.
                requestUserBaseInfo();
            } else {

                // 全局变量设置
                AppApplication.getInstance().getSpUtil().setLogin(false);
                AppApplication.getInstance().getSpUtil().setUserID(0L);
                AppApplication.getInstance().getSpUtil().setUserToken("");
                AppApplication.getInstance().getSpUtil().setUserTokenexpTime(0L);
                AppApplication.getInstance().getSpUtil().setUserAccount("");
                AppApplication.getInstance().getSpUtil().setUserPass("");

                AppApplication.getInstance().getSpUtil().setFIdcardVerified(0);

                MainActivity.instance.initOption();

            }
        } else {
            ToastUtil.showShort(getActivity(), R.string.tips_network_error);
        }

        //充值成功监听
        bus.registerListener("action.recharge.success", "MyFragment", new OnEventListener() {
            // Registered under the key MyFragment on every resume. onDestroy removes it using the
            // same event name and key.
            @Override
            public Boolean doInUI(Event event) {

                // The first event parameter is cast to String. A sender of action.recharge.success
                // must put a String first, or this cast throws ClassCastException.
                String s = (String) event.getParams()[0];
                LogUtil.i(TAG, "监听到充值成功，更新我的账户");
                return super.doInUI(event);
            }
        });
        // 监听
        EventInjectUtil.inject(this);

    }

    @Override
    public void onPause() {
        LogUtil.v(FRAGMENT_TAG, "onPause");
        super.onPause();
        // Closes the page timing that onResume started.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onStop() {
        LogUtil.v(FRAGMENT_TAG, "onStop");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        LogUtil.v(FRAGMENT_TAG, "onDestroy");
        super.onDestroy();
        // Both the listener registered in onResume and the event injection are removed here, at
        // destroy rather than at pause.
        bus.unregisterListener("action.recharge.success", "MyFragment");
        EventInjectUtil.unInject(this);
    }

    @Override
    public void onDestroyView() {
        LogUtil.v(FRAGMENT_TAG, "onDestroyView");
        super.onDestroyView();
        // Nulls every injected view through the generated reset. These fields stay null until the
        // next onCreateView injects them again, so the replies still awaited (tagged with this
        // fragment) are dropped first.
        VolleyPlus.getRequestQueue().cancelAll(this);
        ButterKnife.reset(this);
    }

    /**
     * Builds a signed GET for the current user's base info. The query from FormatRequest is
     * appended to the URL and also signed with the stored token into the sign header, so the URL
     * query and the signature must come from the same requestBody.
     */
    private void requestUserBaseInfo() {

        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        String requestBody = FormatRequest.userGetUserBaseInfoBody(AppApplication.getInstance().getSpUtil().getUserID());

        StringRequest myReq = new StringRequest(Request.Method.GET, ApiConfig.getHost() + "/user/user-info/get-user-baseInfo" + "?" + requestBody, null,
                reqGetUserBaseInfoSuccessListener(), reqGetUserBaseInfoErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);

        // Caching is off, so each resume or pull-to-refresh reaches the server instead of
        // replaying an earlier reply.
        myReq.setShouldCache(false);
        // The tag lets onDestroyView drop this request through cancelAll(this).
        myReq.setTag(this);
        mRequest.add(myReq);
    }

    private Response.Listener<String> reqGetUserBaseInfoSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                // The refresh indicator is stopped first, in both this listener and the error
                // listener, so a pull-to-refresh stops spinning once any reply arrives.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }

                // An empty result from requestSuccessError is treated as success. Any other result
                // is shown as the toast in the else branch.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, ""))) {

                    LogUtil.i(TAG, "获取数据内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response,
                            BaseRequestModel.class);

                    // The model's data field is JSON text that is parsed a second time into
                    // UserBaseResVo. The result replaces the object that the capital row passes
                    // on.
                    userBaseResVo = JSON.parseObject(model.getData(), UserBaseResVo.class);

                    if (userBaseResVo != null) {

                        // The label falls back to placeholder text when the real name is empty,
                        // but the raw name, empty or not, is still stored just below.
                        if (TextUtils.isEmpty(userBaseResVo.getfRealName())) {
                            userName.setText("未认证");
                        } else {
                            userName.setText(userBaseResVo.getfRealName());
                        }

                        AppApplication.getInstance().getSpUtil().setUserName(userBaseResVo.getfRealName());

                        // The avatar is loaded only when a URL is present. Placeholder and error
                        // both use avatar_default, and fit() sizes the image to userAvatar's
                        // measured bounds.
                        if (!TextUtils.isEmpty(userBaseResVo.getfUserImg())) {

                            LogUtil.i(TAG, "存在头像" + userBaseResVo.getfUserImg());

                            Picasso.with(getActivity()).load(userBaseResVo.getfUserImg()).fit().centerCrop().placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default).into(userAvatar);
                            AppApplication.getInstance().getSpUtil().setuserHead(userBaseResVo.getfUserImg());

                        }

                        // Only codes 1 and 0 are mapped. Any other value leaves the stored sex
                        // unchanged.
                        if (userBaseResVo.getfSex() == 1) {
                            AppApplication.getInstance().getSpUtil().setUserSex("男");
                        }

                        if (userBaseResVo.getfSex() == 0) {
                            AppApplication.getInstance().getSpUtil().setUserSex("女");
                        }

                        // A time is written only when positive, so a 0 from the server leaves the
                        // earlier text in place.
                        if (userBaseResVo.getfRegisterTime() > 0) {
                            userRegTimeTv.setText("注册时间：" + AppUtil.formatTime(userBaseResVo.getfRegisterTime()));
                        }

                        if (userBaseResVo.getfLastLoginTime() > 0) {
                            userLoginTimeTv.setText("上次登录：" + AppUtil.formatTime(userBaseResVo.getfLastLoginTime()));
                        }

                        // The field keeps the balance as a double, while the stored copy is its
                        // String.valueOf text; for example, 1234.5 is stored as 1234.5. The view
                        // shows the thousands-formatted text after the ￥ sign.
                        fAvailAsset = userBaseResVo.getfAvailAsset();

                        AppApplication.getInstance().getSpUtil().setFAvailAsset(String.valueOf(userBaseResVo.getfAvailAsset()));

                        fAvailAssetTv.setText("￥" + AppUtil.formatMoneyThousands(userBaseResVo.getfAvailAsset()));
                        waitingWithDrawTv.setText("￥" + AppUtil.formatMoneyThousands(userBaseResVo.getfWithdrawAmount()));
                        fWaittingGainTv.setText("￥" + AppUtil.formatMoneyThousands(userBaseResVo.getfWaittingGain()));
                        // The stored withdraw amount goes through AppUtil.doubleTrans, which is a
                        // separate path from the display text set above.
                        AppApplication.getInstance().getSpUtil().setwithDrawMoney(AppUtil.doubleTrans(userBaseResVo.getfWithdrawAmount()));

                        LogUtil.i(TAG, "提现冻结中的金额：" + AppApplication.getInstance().getSpUtil().getwithDrawMoney());

                        fTotalGainTv.setText("￥" + AppUtil.formatMoneyThousands(userBaseResVo.getfTotalGain()));
                        fGoldTv.setText(userBaseResVo.getfGold() + "元");
                        fCouponTv.setText(userBaseResVo.getfCoupon() + "张");

                        // The label is written only for a non-zero count; 0 leaves it untouched.
                        if (userBaseResVo.getfMsgNum() != 0) {
                            noMessagesTv.setText("(" + userBaseResVo.getfMsgNum() + ")");
                        }

                        // Stores the value that onClick checks for recharge and withdraw, so those
                        // buttons follow the latest reply.
                        AppApplication.getInstance().getSpUtil().setFIdcardVerified(userBaseResVo.getfIdcardVerified());

                    }
                } else {

                    ToastUtil.showShort(getActivity(), NetRequestUtil.requestSuccessError(response, ""));

                }
            }

        };
    }

    private Response.ErrorListener reqGetUserBaseInfoErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // This path only stops the indicator and logs. Nothing is shown to the user, and
                // the views keep their previous values.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                LogUtil.i(TAG, "获取用户基础请求异常：" + VolleyErrorHelper.getErrorType(error, getActivity()));
                // The status code is appended only when networkResponse exists. Timeouts and
                // connection failures carry none, so the suffix is empty for them.
                LogUtil.i(TAG, "获取用户基础请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
            }

        };
    }

    /**
     * 获取支付密码，跳转到 WithDrawActivity 或提示绑定提现银行卡
     */
    private void requestGetPayPass() {

        // Follows the same signed-GET pattern as requestUserBaseInfo. setShouldCache is not
        // called, so Volley's default caching applies.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();

        String requestBody = FormatRequest.userGetPayPasswordBody(AppApplication.getInstance().getSpUtil().getUserID());

        StringRequest myReq = new StringRequest(Request.Method.GET, ApiConfig.getHost() + "/user/user-info/get-pay-password" + "?" + requestBody, null,
                GetPayPassSuccessListener(), GetPayPassErrorListener());

        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);

        myReq.setTag(this);
        mRequest.add(myReq);
    }

    /**
     * A new anonymous listener is built per request. It reads the fragment's fields when the reply
     * arrives, not when it is created.
     */
    private Response.Listener<String> GetPayPassSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {


                // Three checks in turn: a non-empty body, a body that JsonUtil does not classify
                // as an error type, and a model flagged as successful.
                if (!TextUtils.isEmpty(response)) {

                    if (JsonUtil.getJSONType(response) != JsonUtil.JSON_TYPE.JSON_TYPE_ERROR) {

                        LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));

                        BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);

                        if (model != null && model.isSuccess()) {

                            // A successful reply with empty data means no pay password is set,
                            // which produces a toast. Any data leads on to checkIsBandBack, which
                            // looks up the withdrawal bank accounts.
                            if (!TextUtils.isEmpty(model.getData())) {
                                checkIsBandBack();
                            } else {

                                ToastUtil.showShort(getActivity(), "请设置支付密码");
                            }

                        } else if (!TextUtils.isEmpty(model.getMsg())) {

                            ToastUtil.showShort(getActivity(), model.getMsg().toString());

                        }


                    } else {
                        LogUtil.i(TAG, "获取支付密码内容JSON异常");
                    }

                } else {
                    LogUtil.i(TAG, "获取支付密码内容为空：");
                }


            }

        };
    }

    private Response.ErrorListener GetPayPassErrorListener() {
        return new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // Stops the refresh indicator the same way the base-info listener does, logs the
                // error, and shows the error type text as a toast.
                if (mSwipeRefreshLayout.isRefreshing()) {
                    mSwipeRefreshLayout.setRefreshing(false);
                }
                LogUtil.i(TAG, "获取支付密码请求异常：" + VolleyErrorHelper.getErrorType(error, getActivity()));
                LogUtil.i(TAG, "获取支付密码请求失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));

                ToastUtil.showShort(getActivity(), VolleyErrorHelper.getErrorType(error, getActivity()));

            }

        };
    }


    /**
     * 用户充值绑定的银行卡列表
     */
    private void requestUserBindingBank() {

        // Shown before the request is queued. Both listeners below dismiss it first thing when a
        // reply arrives.
        loadingDialog.show();

        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        // The whole URL, user id included, comes from FormatRequest.fundGetUserBindingURL. No sign
        // header is added to this request.
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetUserBindingURL(AppApplication.getInstance().getSpUtil().getUserID()),
                null, UserBindingBankSuccessListener(), UserBindingBankErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setShouldCache(false);
        myReq.setHeaders(map);

        myReq.setTag(this);
        mRequest.add(myReq);
    }

    private Response.Listener<String> UserBindingBankSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                loadingDialog.dismiss();

                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "获取用户充值绑定银行卡"))) {

                    LogUtil.i(TAG, "获取用户充值绑定银行卡数据内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    List<Binding> bindingList = new ArrayList<>();

                    // Replaces the empty list created just above with whatever parseArray returns;
                    // no data parses to null, which counts as no card.
                    bindingList = JSON.parseArray(model.getData(), Binding.class);
                    if (bindingList == null) {
                        bindingList = new ArrayList<>();
                    }

                    LogUtil.i(TAG, "获取用户充值绑定银行卡数量：" + bindingList.size());

                    // At least one bound card opens RechargeActivity. None leads to the dialog
                    // that offers RechargeBindBankActivity.
                    if (bindingList.size() > 0) {

                        Intent mIntent = new Intent(getActivity(), RechargeActivity.class);
                        startActivity(mIntent);

                    } else {

                        bindBankDialog();

                    }

                } else {

                    ToastUtil.showShort(getActivity(), NetRequestUtil.requestSuccessError(response, "获取用户充值绑定银行卡"));

                }
            }
        };
    }

    private Response.ErrorListener UserBindingBankErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                loadingDialog.dismiss();
                LogUtil.i(TAG, "获取用户充值绑定银行卡失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));
                ToastUtil.showShort(getActivity(), "获取用户充值绑定银行卡失败：" + VolleyErrorHelper.getErrorType(error, getActivity()));
            }
        };
    }

    /**
     * 未绑定充值银行卡提示框
     */
    private void bindBankDialog() {
        // The positive button opens RechargeBindBankActivity; the empty onNegative just lets the
        // dialog close.
        new MaterialDialog.Builder(getActivity())
                .title(R.string.tips_title)
                .titleColor(getResources().getColor(R.color.background_material_dark))
                .theme(Theme.LIGHT)
                .content("未绑定充值银行卡")
                .positiveText("绑定充值银行卡")
                .negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                        Intent mIntent = new Intent(getActivity(), RechargeBindBankActivity.class);
                        startActivity(mIntent);

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {

                    }
                }).show();

    }

    /**
     * 检查是否已绑定提现银行卡
     */
    private void checkIsBandBack() {

        // Called only from the pay-password success listener, so this dialog appears only after
        // the password check passes.
        loadingDialog.show();

        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.fundGetUserBankListURL(AppApplication.getInstance().getSpUtil().getUserID()),
                null, IsBandBackSuccessListener(), IsBandBackErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        // The sign here is computed over empty text, not over the query that the URL carries.
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), ""));
        myReq.setHeaders(map);
        myReq.setShouldCache(false);

        myReq.setTag(this);
        mRequest.add(myReq);
    }

    /**
     * Like the others, the listener is created per request and reads loadingDialog when the reply
     * comes in.
     */
    private Response.Listener<String> IsBandBackSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                loadingDialog.dismiss();

                if (!TextUtils.isEmpty(response)) {

                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取提现用户银行账户数据内容：" + response);

                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    // Only a successful model is read. An empty body or an unsuccessful model ends
                    // with the dialog dismissed and nothing else shown.
                    if (model!=null&&model.isSuccess()){
                        List<BankAccountResVo> bankAccountResModels =
                                JSON.parseArray(model.getData(), BankAccountResVo.class);

                        // A null or empty list means no withdrawal account, so
                        // bindWithDrawBankDialog offers BankCardManageActivity. Otherwise
                        // WithDrawActivity opens.
                        if (bankAccountResModels != null && bankAccountResModels.size() > 0) {

                            LogUtil.i(TAG, "获取用户提现银行账户数量为：" + bankAccountResModels.size());

                            startActivity(new Intent(getActivity(), WithDrawActivity.class));

                        } else {
                            LogUtil.i(TAG, "获取用户提现银行账户数量为空：");
                            bindWithDrawBankDialog();
                        }
                    }

                }
            }
        };
    }

    private Response.ErrorListener IsBandBackErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LogUtil.i(TAG, "获取用户银行账户异常：" + VolleyErrorHelper.getErrorType(error, getActivity()));
                LogUtil.i(TAG, "获取用户银行账户失败：" + error.getMessage() + ","
                        + (error.networkResponse != null ? String.valueOf(error.networkResponse.statusCode) : ""));

                // Dismissed after logging. No toast is shown here, unlike the pay-password error
                // path.
                loadingDialog.dismiss();
            }
        };
    }

    /**
     * 未绑定提现银行卡提示框
     */
    private void bindWithDrawBankDialog() {

        // Same dialog layout as bindBankDialog, but the positive button leads to
        // BankCardManageActivity.
        new MaterialDialog.Builder(getActivity()).title(R.string.tips_title)
                .titleColor(getResources().getColor(R.color.background_material_dark))
                .theme(Theme.LIGHT).content("未绑定提现银行卡")
                .positiveText("绑定提现银行卡").negativeText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {

                        Intent mIntent = new Intent(getActivity(), BankCardManageActivity.class);
                        startActivity(mIntent);

                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {

                    }
                }).show();

    }

    /**
     * 图表单击监听
     *
     */
    private class ValueTouchListener implements LineChartOnValueSelectListener {

        /**
         * Shows the selected PointValue's text in a short toast. It acts only once it is set as
         * the chart's value-select listener.
         */
        @Override
        public void onValueSelected(int lineIndex, int pointIndex, PointValue value) {
            Toast.makeText(getActivity(), "Selected: " + value, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onValueDeselected() {

        }

    }

}
