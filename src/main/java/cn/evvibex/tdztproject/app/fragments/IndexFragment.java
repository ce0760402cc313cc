/*
 * Shows the home screen: an auto-scrolling banner pager and two lists of recommended projects,
 * filled by Volley GET requests. onCreateView inflates the layout and binds views, then initData
 * attaches adapters and the refresh and retry handlers, and initSetListener wires the clicks.
 * onResume runs initRequest, which sets mRequest and sends the banner and recommendation requests.
 * Replies rebuild the banner adapter, refill newProject and waitingProject in place, and move
 * mErrorLayout between its states. Retry and refresh send through mRequest, so they rely on
 * onResume having run, and every request is tagged with the fragment and cancelled in
 * onDestroyView.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.activities.ProjectDetailActivity;
import cn.evvibex.tdztproject.app.activities.RegActivity;
import cn.evvibex.tdztproject.app.adapter.ImagePagerAdapter;
import cn.evvibex.tdztproject.app.adapter.ProjectNewProjectItemAdapter;
import cn.evvibex.tdztproject.app.adapter.ProjectWaitingProjectItemAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseFragment;
import cn.evvibex.tdztproject.app.manager.ApiConfig;
import cn.evvibex.tdztproject.app.manager.AppApplication;
import cn.evvibex.tdztproject.app.model.BannerItemModel;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.ProjectInterestLadderVo;
import cn.evvibex.tdztproject.app.model.ProjectItemModel;
import cn.evvibex.tdztproject.app.network.FormatRequest;
import cn.evvibex.tdztproject.app.network.VolleyPlus;
import cn.evvibex.tdztproject.app.utils.AppUtil;
import cn.evvibex.tdztproject.app.utils.JsonUtil;
import cn.evvibex.tdztproject.app.utils.LogUtil;
import cn.evvibex.tdztproject.app.utils.NetRequestUtil;
import cn.evvibex.tdztproject.app.utils.ToastUtil;
import cn.evvibex.tdztproject.app.views.AutoScrollViewPager;
import cn.evvibex.tdztproject.app.views.EmptyLayout;
import cn.evvibex.tdztproject.app.views.ListViewInScroll;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.error.VolleyError;
import com.android.volley.error.VolleyErrorHelper;
import com.android.volley.request.StringRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 项目描述：首页
 */
public class IndexFragment extends LkBaseFragment implements View.OnClickListener {
    public static String FRAGMENT_TAG = IndexFragment.class.getSimpleName();
    //Request
    RequestQueue mRequest;
    //Adapter
    private ProjectNewProjectItemAdapter mNewProjectAdapter;
    private ProjectWaitingProjectItemAdapter mWaitingProjectAdapter;

    //    刷新
    SwipeRefreshLayout mSwipeRefreshLayout;
    //    视图
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;
    @InjectView(R.id.universal_toolBarRTitle)
    TextView universalToolBarRTitle;
    @InjectView(R.id.newProjectListView)
    ListViewInScroll newProjectListView;
    @InjectView(R.id.waitingProjectListView)
    ListViewInScroll waitingProjectListView;
    /**
     * Found with findViewById in onCreateView rather than injected, so ButterKnife.reset leaves it
     * set. The recommendation reply shows it only when waitingProject has items.
     */
    LinearLayout waitingProjectTag;
    @InjectView(R.id.mIndexScroll)
    ScrollView mIndexScroll;
    @InjectView(R.id.temp_new_packet)
    ImageView tempNewPacket;

    /**
     * Also looked up directly. Auto-scroll runs between onResume and onPause, and each start
     * passes its own interval.
     */
    private AutoScrollViewPager defaultViewpager;

    //    Data数据
    private List<String> imageIdList;
    /**
     * Together with imageIdList and imageTitle, rebuilt on each banner reply as parallel lists,
     * where entry i of each comes from the same BannerItemModel.
     */
    private List<String> imageAdIdList;
    private List<String> imageTitle;
    /**
     * Both project lists are created once and handed to the adapters in initData. The reply
     * handler only clears and refills them, then calls notifyDataSetChanged, so reassigning either
     * field would leave its adapter showing the old list.
     */
    private List<ProjectItemModel> newProject = new ArrayList<ProjectItemModel>();//最新项目
    private List<ProjectItemModel> waitingProject = new ArrayList<ProjectItemModel>();//即将开始


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);// Fragment中处理回调得调用这个方法
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("change_login_status");
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_index, null);
        // Binds the six @InjectView fields through IndexFragment$$ViewInjector. It must run before
        // initData, which uses mErrorLayout, mIndexScroll and both list views.
        ButterKnife.inject(this, v);
        waitingProjectTag = (LinearLayout) v.findViewById(R.id.waitingProjectTag);
        defaultViewpager = (AutoScrollViewPager) v.findViewById(R.id.bannerPager);
        // onResume, which runs after this, calls startAutoScroll again with 10000, and onPause
        // stops it.
        defaultViewpager.startAutoScroll(30000);
        mSwipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.swipeRefreshLayout);
        initData();
        initSetListener();
        return v;
    }

    /**
     * Runs once per view creation, before any reply can arrive, because the reply handlers use the
     * adapters created here.
     */
    private void initData() {
//        ErrorType:1=无网络，2=正在加载，4=加载成功界面，5=没数据界面
        mErrorLayout.setErrorType(2);
        // Tapping the error layout retries: it shows loading again and resends both requests, or
        // falls back to the no-network state with a toast.
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //                ErrorType:1=无网络，2=正在加载，4=加载成功界面，5=没数据界面
                mErrorLayout.setErrorType(2);
                if (AppUtil.isNetworkAvailable(getActivity())) {
                    requestGetBanner();
                    requestRecommend();
                } else {
                    mErrorLayout.setErrorType(1);
                    ToastUtil.showShort(getActivity(), R.string.tips_network_error);
                }
            }
        });
        mIndexScroll.smoothScrollTo(0, 20);
//        未登录
        if (!AppApplication.getInstance().getSpUtil().isLogin()) {
            universalToolBarRTitle.setVisibility(View.VISIBLE);
        } else {
            universalToolBarRTitle.setVisibility(View.GONE);
        }
//        最新项目更新
        mNewProjectAdapter = new ProjectNewProjectItemAdapter(newProject, getActivity());
        newProjectListView.setAdapter(mNewProjectAdapter);
//      即将开始更新
        mWaitingProjectAdapter = new ProjectWaitingProjectItemAdapter(waitingProject, getActivity());
        waitingProjectListView.setAdapter(mWaitingProjectAdapter);
//        刷新
        mSwipeRefreshLayout.setColorSchemeResources(R.color.universal_primary, R.color.universal_primary, R.color.universal_primary, R.color.universal_primary);
        // Pull-to-refresh resends both requests. The spinner is stopped by the recommendation
        // reply or its error, not by the banner reply. Without network it stops the spinner at
        // once and shows the no-network state and a Snackbar.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (AppUtil.isNetworkAvailable(getActivity())) {
                    requestGetBanner();
                    requestRecommend();
                } else {
                    if (mSwipeRefreshLayout.isRefreshing()) {
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                    mErrorLayout.setErrorType(1);
                    Snackbar.make(getView(), R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Besides the two item handlers, routes clicks on the toolbar title and the bonus image to
     * onClick.
     */
    private void initSetListener() {
        universalToolBarRTitle.setOnClickListener(this);
//      投资详情页面
        newProjectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If any getter or unboxing below throws, the catch ends the handler and no
                // activity starts.
                try {
                    Intent mIntent = new Intent(getActivity(), ProjectDetailActivity.class);
                    // id is sent as a String, timeStatus as an Integer, fFinancingStart as an int
                    // and the amounts as double. ProjectDetailActivity has to read each extra with
                    // the matching type.
                    mIntent.putExtra("id", String.valueOf(newProject.get(position).getfId()));
                    LogUtil.i(TAG, "投资的ID为：" + newProject.get(position).getfId());
                    mIntent.putExtra("timeStatus", Integer.valueOf(newProject.get(position).getTimeStatus()));
                    mIntent.putExtra("fFinancingStart", newProject.get(position).getfFinancingStart().intValue());
                    mIntent.putExtra("fAlreadyFinancingAmount", newProject.get(position).getfAlreadyFinancingAmount().doubleValue());
                    mIntent.putExtra("fFinancingAmount", newProject.get(position).getfFinancingAmount().doubleValue());
                    mIntent.putExtra("fName", newProject.get(position).getfName());
                    mIntent.putExtra("fType", newProject.get(position).getfType());
                    mIntent.putExtra("fNo", newProject.get(position).getfNo());
                    mIntent.putExtra("fYear", newProject.get(position).getfAnnualBaseInterest()+"%");
                    // getMin and getMax index into the list, so they are only called when it has
                    // at least one tier.
                    if(newProject.get(position).getLadders().size()>0){
                        ProjectInterestLadderVo minLadder=getMin(newProject.get(position).getLadders());
                        ProjectInterestLadderVo  maxLadder=getMax(newProject.get(position).getLadders());

                        double min = minLadder.getfGradeManage()+minLadder.getfGradeInterest()+newProject.get(position).getfAnnualBaseInterest();
                        double max = maxLadder.getfGradeManage()+maxLadder.getfGradeInterest()+newProject.get(position).getfAnnualBaseInterest();
                        mIntent.putExtra("fYear", min+"%~"+max+"%");
                    }
                    startActivity(mIntent);
                } catch (Exception e) {
                }
            }
        });
//    投资详情页面
        waitingProjectListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent mIntent = new Intent(getActivity(), ProjectDetailActivity.class);
                    mIntent.putExtra("id", String.valueOf(waitingProject.get(position).getfId()));
                    LogUtil.i(TAG, "投资的ID为：" + waitingProject.get(position).getfId());
                    mIntent.putExtra("timeStatus", Integer.valueOf(waitingProject.get(position).getTimeStatus()));
                    mIntent.putExtra("fFinancingStart", waitingProject.get(position).getfFinancingStart().intValue());
                    mIntent.putExtra("fAlreadyFinancingAmount", waitingProject.get(position).getfAlreadyFinancingAmount().doubleValue());
                    mIntent.putExtra("fFinancingAmount", waitingProject.get(position).getfFinancingAmount().doubleValue());
                    mIntent.putExtra("fName", waitingProject.get(position).getfName());
                    mIntent.putExtra("fType", waitingProject.get(position).getfType());
                    mIntent.putExtra("fNo", waitingProject.get(position).getfNo());
                    mIntent.putExtra("fYear", waitingProject.get(position).getfAnnualBaseInterest()+"%");
                    if(waitingProject.get(position).getLadders().size()>0){
                        ProjectInterestLadderVo minLadder=getMin(waitingProject.get(position).getLadders());
                        ProjectInterestLadderVo  maxLadder=getMax(waitingProject.get(position).getLadders());

                        double min = minLadder.getfGradeManage()+minLadder.getfGradeInterest()+waitingProject.get(position).getfAnnualBaseInterest();
                        double max = maxLadder.getfGradeManage()+maxLadder.getfGradeInterest()+waitingProject.get(position).getfAnnualBaseInterest();
                        mIntent.putExtra("fYear", min+"%~"+max+"%");
                    }
                    startActivity(mIntent);
                } catch (Exception e) {
                }
            }
        });

        tempNewPacket.setOnClickListener(this);
    }

    /**
     * Called on every onResume, so each return to the fragment reloads both sections. With no
     * network it only shows the no-network state and leaves the current lists.
     */
    private void initRequest() {
        // mRequest is first set here. requestGetBanner, requestRecommend and requestfundGetBonus
        // all add to it, so those requests depend on onResume having run.
        mRequest = VolleyPlus.getRequestQueue();
        if (AppUtil.isNetworkAvailable(getActivity())) {
            requestGetBanner();
            requestRecommend();
        } else {
            mErrorLayout.setErrorType(1);
        }
    }

    @Override
    public void onClick(View v) {
        // The toolbar title opens registration. The bonus image checks the bonus only for a stored
        // user id other than 0; otherwise it asks the user to log in.
        switch (v.getId()) {
//                注册
            case R.id.universal_toolBarRTitle:
                startActivity(new Intent(getActivity(), RegActivity.class));
                break;
            case R.id.temp_new_packet:
                if(AppApplication.getInstance().getSpUtil().getUserID()!=0){
                    requestfundGetBonus();
                }else{
                    Snackbar.make(getView(), "请先登录", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while the fragment is hidden; onResume starts it again.
        defaultViewpager.stopAutoScroll();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears the injected views, nulling the fields listed in the ViewInjector, so the
        // replies still awaited (tagged with this fragment) are dropped first.
        VolleyPlus.getRequestQueue().cancelAll(this);
        // After this, the injected fields are null. waitingProjectTag, defaultViewpager and
        // mSwipeRefreshLayout keep their references.
        ButterKnife.reset(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // initRequest runs before MobclickAgent.onPageStart and the auto-scroll restart. The
        // replies arrive later on the main thread, after onResume returns.
        initRequest();
        MobclickAgent.onPageStart(TAG);
        defaultViewpager.startAutoScroll(10000);
//        未登录
        if (!AppApplication.getInstance().getSpUtil().isLogin()) {
            universalToolBarRTitle.setVisibility(View.VISIBLE);
        } else {
            universalToolBarRTitle.setVisibility(View.GONE);
        }
    }

    //    ------------------------------Http请求-----------------------------------------
//    判断新手是否投资
    private void requestfundGetBonus() {
        // The query string is built from the stored user id and is also signed with the user token
        // into the sign header, so the URL query and the signed text are the same string.
        String requestBody = FormatRequest.fundGetBonusBody(AppApplication.getInstance().getSpUtil().getUserID());
        StringRequest myReq = new StringRequest(Request.Method.GET,
                ApiConfig.getHost() + "/fund/fund-info/get-bonus?" + requestBody,
                null,
                MyReqfundGetBonusSuccessListener(),
                MyReqfundGetBonusErrorListener()
        );
        Map map = new HashMap<String, String>();
        // Same header set as the banner and recommendation requests, plus the sign header.
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        map.put("sign", FormatRequest.getTokenSign(AppApplication.getInstance().getSpUtil().getUserToken(), requestBody));
        myReq.setHeaders(map);
        // Tagged with the fragment so onDestroyView can cancel it. Unlike the other two requests,
        // it does not call setShouldCache(false).
        myReq.setTag(this);
        mRequest.add(myReq);
    }

    private Response.Listener<String> MyReqfundGetBonusSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A success model shows the bonus image and a notice. Any other reply hides the
                // image and toasts the server message when one is given. An empty body changes
                // nothing.
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取新手是否投资数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        tempNewPacket.setVisibility(View.VISIBLE);
                        Snackbar.make(getView(), "功能暂未开启", Snackbar.LENGTH_SHORT).show();
                    } else {
                        tempNewPacket.setVisibility(View.GONE);
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(getActivity(), model.getMsg().toString());
                        }
                    }
                } else {
                    LogUtil.i(TAG, "获取新手是否投资数据内容为空：");
                }
            }
        };
    }

    private Response.ErrorListener MyReqfundGetBonusErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Failures are only logged, and the bonus image keeps its current visibility.
                LogUtil.i(TAG, "获取新手是否投资请求异常：" + VolleyErrorHelper.getErrorType(error, getActivity()));
                LogUtil.i(TAG, "获取新手是否投资请求失败：" + error.getMessage() + "," + (error.networkResponse == null ? null : error.networkResponse.statusCode));
            }
        };
    }

    /*获取Banner数据信息*/
    private void requestGetBanner() {
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.settingGetBannerURL(),
                null,
                MyReqGetBannerSuccessListener(),
                MyReqGetBannerErrorListener()
        );
        Map map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        // Without this, Volley could answer a refresh from its cache; the recommendation request
        // does the same.
        myReq.setShouldCache(false);
        myReq.setTag(this);
        mRequest.add(myReq);
    }

    private Response.Listener<String> MyReqGetBannerSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // An empty result from requestSuccessError is treated as a usable reply. Anything
                // else is computed again and shown as a toast in the else branch.
                if (TextUtils.isEmpty(NetRequestUtil.requestSuccessError(response, "首页"))) {
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    List<BannerItemModel> bannerItemModels = JSONArray.parseArray(model.getData(), BannerItemModel.class);
                    // No data parses to null, which means no banners.
                    if (bannerItemModels == null) {
                        bannerItemModels = new ArrayList<BannerItemModel>();
                    }
                    // The lists are created fresh each time, so banners from an earlier reply
                    // never linger. A new ImagePagerAdapter with infinite looping then replaces
                    // the old one, and with no banners it gets three empty lists.
                    imageIdList = new ArrayList<String>();
                    imageAdIdList = new ArrayList<String>();
                    imageTitle = new ArrayList<String>();
                    for (BannerItemModel itemModel : bannerItemModels) {
                        imageIdList.add(itemModel.getUrl());
                        imageAdIdList.add(itemModel.getAdUrl());
                        imageTitle.add(itemModel.getTitle());
                    }
                    LogUtil.i(TAG, "获取banner图片数量为：" + imageIdList.size());
//                    创建轮播
                    defaultViewpager.setAdapter(
                            new ImagePagerAdapter(getActivity(), imageIdList, imageAdIdList, imageTitle).setInfiniteLoop(true));
                } else {
                    ToastUtil.showShort(getActivity(), NetRequestUtil.requestSuccessError(response, "首页"));
                }
            }
        };
    }

    private Response.ErrorListener MyReqGetBannerErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Banner failures are only logged. The layout state and the refresh spinner are
                // left to the recommendation reply.
                LogUtil.i(TAG, "获取Banner请求异常：" + VolleyErrorHelper.getErrorType(error, getActivity()));
                LogUtil.i(TAG, "获取Banner请求失败：" + error.getMessage() + "," + (error.networkResponse == null ? null : error.networkResponse.statusCode));
            }
        };
    }


    /*获取首页推荐*/
    private void requestRecommend() {
        StringRequest myReq = new StringRequest(Request.Method.GET,
                FormatRequest.projectRecommendProjectsURL(),
                null,
                MyRecommendReqSuccessListener(),
                MyRecommendReqErrorListener()
        );
        Map map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);
        myReq.setTag(this);
        mRequest.add(myReq);
    }

    private Response.Listener<String> MyRecommendReqSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Any reply, even an empty or unusable one, ends the spinner and first sets the
                // loaded state. Later checks may change it to no-data.
                mErrorLayout.setErrorType(4);
                mSwipeRefreshLayout.setRefreshing(false);
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取首页推荐数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null) {
                        if (!TextUtils.isEmpty(model.getData())) {
                            LogUtil.i(TAG, "获取首页推荐数据内容存在");
                            // data is itself JSON array text, parsed a second time into
                            // ProjectItemModel entries.
                            List<ProjectItemModel> productListRowModels = JSON.parseArray(model.getData(), ProjectItemModel.class);
                            if (productListRowModels != null) {
                                LogUtil.i(TAG, "获取首页推荐数据数量：" + productListRowModels.size());
                                // The lists are refilled only from a parsed list, and the adapters
                                // are told below. An empty body, a null model or empty data keep
                                // the projects shown.
                                newProject.clear();
                                waitingProject.clear();
                                // fShowType 2 goes to the new list and 1 to the waiting list; 0
                                // and any other value are skipped. Example: types [2, 1, 0, 2]
                                // give two new projects and one waiting project.
                                for (ProjectItemModel item : productListRowModels) {
                                    if (item.getfShowType() != 0) {
                                        if (item.getfShowType() == 2) {
                                            newProject.add(item);
                                        } else if (item.getfShowType() == 1) {
                                            waitingProject.add(item);
                                        }
                                    }
                                }
                                LogUtil.i(TAG, "获取最新项目的数量：" + newProject.size());
                                LogUtil.i(TAG, "获取即将开始的数量：" + waitingProject.size());
                                // The waiting section heading follows the waiting list and is
                                // hidden when that list is empty.
                                if (waitingProject.size() > 0) {
                                    waitingProjectTag.setVisibility(View.VISIBLE);
                                } else {
                                    waitingProjectTag.setVisibility(View.GONE);
                                }
                                // The layout shows no-data only when both lists end up empty. One
                                // item in either list keeps the loaded state.
                                if (newProject.size() <= 0 && waitingProject.size() <= 0) {
                                    mErrorLayout.setErrorType(5);
                                } else {
                                    mErrorLayout.setErrorType(4);
                                }
                                mWaitingProjectAdapter.notifyDataSetChanged();
                                mNewProjectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            LogUtil.i(TAG, "获取首页推荐数据内容无数据");
                        }

                    } else {
                        LogUtil.i(TAG, "获取首页推荐数据内容异常");
                    }
                } else {
                    LogUtil.i(TAG, "获取首页推荐数据内容为空：");
                }
            }
        };
    }

    private Response.ErrorListener MyRecommendReqErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed recommendation request stops the spinner and shows the no-network
                // state, which the tap handler on mErrorLayout lets the user retry. The lists keep
                // their earlier items.
                mSwipeRefreshLayout.setRefreshing(false);
                mErrorLayout.setErrorType(1);
                LogUtil.i(TAG, "获取首页推荐请求异常：" + VolleyErrorHelper.getErrorType(error, getActivity()));
                LogUtil.i(TAG, "获取首页推荐请求失败：" + error.getMessage() + "," + (error.networkResponse == null ? null : error.networkResponse.statusCode));
            }
        };
    }

    /**
     * Returns the tier with the largest fGradeStart, compared by intValue. On a tie the earlier
     * tier wins, because only a strictly larger value moves maxIndex. An empty list throws
     * IndexOutOfBoundsException at the final get. Example: starts [1000, 500, 5000] return the
     * third tier.
     */
    public static ProjectInterestLadderVo getMax(List<ProjectInterestLadderVo> Ladder) {
        int maxIndex=0;
        for (int i = 0; i < Ladder.size(); i++) {
            if (Ladder.get(i).getfGradeStart().intValue() > Ladder.get(maxIndex).getfGradeStart().intValue()) {
                maxIndex = i;
            }
        }
        return Ladder.get(maxIndex);
    }

    /**
     * Mirror of getMax: returns the tier with the smallest fGradeStart, the earliest one on ties,
     * so [1000, 500, 5000] returns the second tier. It also needs a non-empty list.
     */
    public static ProjectInterestLadderVo getMin(List<ProjectInterestLadderVo> Ladder) {
        int minIndex=0;
        for (int i = 0; i < Ladder.size(); i++) {
            if (Ladder.get(i).getfGradeStart().intValue() < Ladder.get(minIndex).getfGradeStart().intValue()) {
                minIndex = i;
            }
        }


        return Ladder.get(minIndex);
    }
}
