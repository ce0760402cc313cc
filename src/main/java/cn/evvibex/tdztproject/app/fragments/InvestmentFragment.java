/*
 * Shows investment projects in a paged pull-to-refresh list, with a popup on the toolbar title
 * that picks one of four categories. onCreateView injects the views and wires adapter and
 * listeners, and every onResume reloads page 1. Two request paths share the type and page fields:
 * a refresh sets page to 1 and replaces the rows, while load-more raises page first and lowers it
 * again when that page adds no rows. Requests are tagged with the fragment and canceled in
 * onDestroyView before the injected views are cleared. Tapping a row opens the detail screen with
 * its fields and a yearly-rate text.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.activities.ProjectDetailActivity;
import cn.evvibex.tdztproject.app.adapter.ProjectListItemRVAdapter;
import cn.evvibex.tdztproject.app.base.LkBaseFragment;
import cn.evvibex.tdztproject.app.base.adapter.BGAOnRVItemClickListener;
import cn.evvibex.tdztproject.app.model.BaseRequestModel;
import cn.evvibex.tdztproject.app.model.ProductListModel;
import cn.evvibex.tdztproject.app.model.ProjectInterestLadderVo;
import cn.evvibex.tdztproject.app.model.ProjectItemModel;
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
import com.android.volley.request.StringRequest;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p/>FILE_NAME : InvestmentFragment.java
 * <p/>
 * 主要用于投资界面的布局和数据加载展示
 */
public class InvestmentFragment extends LkBaseFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnRVItemClickListener {
    /**
     * FragmentFactory compares incoming tags with this key, which holds the class's simple name.
     */
    public static String FRAGMENT_TAG = InvestmentFragment.class.getSimpleName();

    /**
     * Built on the first title tap by showAutoSort and reused for every later tap.
     */
    private PopupWindow popWindowAutoSorted;

    /**
     * These popup rows, labels and icons are assigned only when the popup is first built, and stay
     * null before that.
     */
    private RelativeLayout layoutAll, layoutDayDay, layoutMonthMonth, layoutQiQi;
    private TextView textViewAll, textViewDayDay, textViewMonthMonth, textViewQiQi;
    private ImageView imageViewAll, imageViewDayDay, imageViewMonthMonth, imageViewQiQi;

    /**
     * Category code sent with each list request. The popup rows set it to 0 through 3, and it
     * keeps its value across refreshes and resumes.
     */
    private int type = 0;
    /**
     * Refresh paths reset it to 1. Load-more raises it before its request and lowers it back when
     * that page adds no rows, so a later load-more asks for the same page again.
     */
    private int page = 1;//默认请求第一页

    /**
     * Created in initData; refreshes replace its rows and load-more appends to them.
     */
    private ProjectListItemRVAdapter mAdapter;
    /**
     * These four fields are filled by the view injector in onCreateView and set back to null in
     * onDestroyView.
     */
    @InjectView(R.id.universal_toolBarTitle)
    TextView universalToolBarTitle;
    @InjectView(R.id.rv_recyclerview_data)
    RecyclerView mDataRv;
    @InjectView(R.id.rl_recyclerview_refresh)
    BGARefreshLayout mRefreshLayout;
    @InjectView(R.id.errorLayout)
    EmptyLayout mErrorLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the layout's root element are not
        // applied.
        View v = inflater.inflate(R.layout.fragment_investment2, null);
        // Injection must come first, since initData and initSetListener use the injected fields at
        // once.
        ButterKnife.inject(this, v);
        initData();
        initSetListener();
        return v;
    }

    /**
     * Runs on every onResume. Online, it reloads page 1 of the current category, replacing the
     * list. Offline, it sets error type 1, from which a tap on the error layout retries.
     */
    private void initRequest() {
        if (AppUtil.isNetworkAvailable(getActivity())) {
            page = 1;
            requestRefreshingProjectList();//发起网络请求获取注数据；刷新数据；重置page 并且是默认的全部
        } else {
            mErrorLayout.setErrorType(1);
            ToastUtil.showShort(getActivity(), R.string.tips_network_error);
        }
    }

    /**
     * Sets the loading state and routes the refresh layout's pull and load-more callbacks to this
     * fragment. It also attaches a vertical list whose adapter sends row taps back to
     * onRVItemClick.
     */
    private void initData() {
        universalToolBarTitle.setText("投资频道");
        // Error type 2 is shown until the first response arrives; the success listener switches it
        // to 4, the error listener to 1.
        mErrorLayout.setErrorType(2);
        mRefreshLayout.setDelegate(this);
        mRefreshLayout.setRefreshViewHolder(new BGANormalRefreshViewHolder(getActivity(), true));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDataRv.setLayoutManager(linearLayoutManager);
        mAdapter = new ProjectListItemRVAdapter(getActivity());
        mDataRv.setAdapter(mAdapter);
        mAdapter.setOnRVItemClickListener(this);
    }

    private void initSetListener() {
        universalToolBarTitle.setOnClickListener(this);
        mErrorLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the error layout reloads the first page of the current type, as a refresh
                // replaces the list.
                mErrorLayout.setErrorType(2);
                if (AppUtil.isNetworkAvailable(getActivity())) {
                    page = 1;
                    requestRefreshingProjectList();
                } else {
                    mErrorLayout.setErrorType(1);
                    ToastUtil.showShort(getActivity(), R.string.tips_network_error);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.universal_toolBarTitle:
                // The popup opens only when it does not exist yet or is not showing, so a tap
                // while it is open does nothing.
                if (popWindowAutoSorted == null) {
                    showAutoSort(v);
                } else {
                    if (popWindowAutoSorted != null && !popWindowAutoSorted.isShowing()) {
                        showAutoSort(v);
                    }
                }
                break;
        }
    }

    /**
     * Passes the tapped row's fields to the detail screen; a null item at that position opens
     * nothing.
     */
    @Override
    public void onRVItemClick(View v, int position) {
        Intent mIntent = new Intent(getActivity(), ProjectDetailActivity.class);
        if (mAdapter.getItem(position) != null) {
            mIntent.putExtra("id", String.valueOf(mAdapter.getItem(position).getfId()));
            LogUtil.i(TAG, "投资的ID为：" + mAdapter.getItem(position).getfId());
            mIntent.putExtra("timeStatus", mAdapter.getItem(position).getTimeStatus());
            LogUtil.i(TAG, "投资的时间状态为：" + mAdapter.getItem(position).getTimeStatus());
            // These three values are unboxed, so the row must carry all of them.
            mIntent.putExtra("fFinancingStart", mAdapter.getItem(position).getfFinancingStart().intValue());
            mIntent.putExtra("fAlreadyFinancingAmount", mAdapter.getItem(position).getfAlreadyFinancingAmount().doubleValue());
            mIntent.putExtra("fFinancingAmount", mAdapter.getItem(position).getfFinancingAmount().doubleValue());
            mIntent.putExtra("fName", mAdapter.getItem(position).getfName());
            mIntent.putExtra("fType", mAdapter.getItem(position).getfType());
            mIntent.putExtra("fNo", mAdapter.getItem(position).getfNo());

            // The default rate text is the base rate followed by a percent sign; it stands when
            // the row has no ladders.
            mIntent.putExtra("fYear", mAdapter.getItem(position).getfAnnualBaseInterest()+"%");
            // With ladders, the text becomes a range whose ends are the ladders with the smallest
            // and largest start amount, not the smallest and largest rate. Each end is that
            // ladder's manage grade plus its interest grade plus the base rate. For example, base
            // 8, min ladder 0.5 and 0.5 and max ladder 1 and 1 give "9.0%~10.0%".
            if(mAdapter.getItem(position).getLadders().size() > 0){
                ProjectInterestLadderVo min =getMin(mAdapter.getItem(position).getLadders());
                ProjectInterestLadderVo max =getMax(mAdapter.getItem(position).getLadders());
                double minYear = min.getfGradeManage()+min.getfGradeInterest()+mAdapter.getItem(position).getfAnnualBaseInterest();
                double maxYear = max.getfGradeManage()+max.getfGradeInterest()+mAdapter.getItem(position).getfAnnualBaseInterest();
                mIntent.putExtra("fYear", minYear+"%~"+maxYear+"%");
            }

            startActivity(mIntent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected views, so the replies still awaited (tagged with this fragment) are
        // dropped first.
        VolleyPlus.getRequestQueue().cancelAll(this);
        ButterKnife.reset(this);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // A pull-down refresh reloads page 1; offline, the spinner is closed at once and the
        // current rows are kept.
        if (AppUtil.isNetworkAvailable(getActivity())) {
            page = 1;
            requestRefreshingProjectList();//发起网络请求获取注数据
        } else {
            mRefreshLayout.endRefreshing();
            ToastUtil.showShort(getActivity(), R.string.tips_network_error);
        }
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Page is raised before the request so the URL carries the next page. Offline, page stays
        // unchanged and the footer is closed right away. True is returned in both branches.
        if (AppUtil.isNetworkAvailable(getActivity())) {
            page = page + 1;
            requestLoadingProjectList();
        } else {
            mRefreshLayout.endLoadingMore();
            Snackbar.make(getView(), R.string.tips_network_error, Snackbar.LENGTH_SHORT).show();
        }
        return true;
    }

    /*请求刷新列表数据*/
    private void requestRefreshingProjectList() {
        // Builds the GET that replaces the list, for the current type and page. Caching is off so
        // a refresh never gets a stored reply. The fragment tag lets onDestroyView cancel it, and
        // replies go to the listeners made by RefreshingSuccessListener and
        // RefreshingErrorListener.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.projectListUrl(type, page),
                null, RefreshingSuccessListener(), RefreshingErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(false);//不使用缓存
        myReq.setTag(this);
        mRequest.add(myReq);
    }

    /**
     * Each call makes a new listener. The spinner ends and error type 4 is set before parsing, so
     * 4 stays unless the rows come back empty. The body is parsed in three steps: the envelope,
     * its data string as a list model, then that model's rows as project items. Non-empty rows
     * replace the adapter contents. Empty rows set type 5 with a no-projects message but leave
     * earlier rows in the adapter. A refused reply only shows its message, if it has one, and page
     * is never touched here.
     */
    private Response.Listener<String> RefreshingSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mRefreshLayout.endRefreshing();
                mErrorLayout.setErrorType(4);
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        ProductListModel productListModel = JSON.parseObject(model.getData(), ProductListModel.class);
                        if (productListModel != null) {
                            List<ProjectItemModel> productListRowModels = JSON.parseArray(productListModel.getRows(), ProjectItemModel.class);
                            LogUtil.i(TAG, "获取格式化后的项目列表数据内容：" + JSON.toJSONString(productListRowModels));
                            LogUtil.i(TAG, "获取格式化后的项目列表数量：" + productListRowModels.size());
                            if (productListRowModels.size() > 0) {
                                mAdapter.setDatas(productListRowModels);//填充数据
                            } else {
                                mErrorLayout.setErrorType(5);
                                mErrorLayout.setErrorMessage("暂无投资项目");
                            }
                        }
                    } else {
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(getActivity(), model.getMsg().toString());
                        }
                    }
                }
            }
        };
    }

    private Response.ErrorListener RefreshingErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mRefreshLayout.endRefreshing();
                // Error type 1 shows the failure; tapping it reloads.
                mErrorLayout.setErrorType(1);
            }
        };
    }


    /*请求加载列表数据*/
    private void requestLoadingProjectList() {
        // Same request as the refresh path but with caching on, so Volley may answer from a stored
        // reply for the same URL; replies go to the appending listeners.
        RequestQueue mRequest = VolleyPlus.getRequestQueue();
        StringRequest myReq = new StringRequest(Request.Method.GET, FormatRequest.projectListUrl(type, page),
                null, LoadingSuccessListener(), LoadingErrorListener());
        Map<String, String> map = new HashMap<String, String>();
        map.put("Content-Type", "application/json; charset=UTF-8");
        map.put("Accept-Language", "zh-cn,zh;q=0.8,en-us;q=0.5,en;q=0.3");
        myReq.setHeaders(map);
        myReq.setShouldCache(true);
        myReq.setTag(this);
        mRequest.add(myReq);
    }

    /**
     * Appends a page's rows to the adapter and never changes the error layout. Each outcome
     * without rows lowers page again, except a reply whose data parses to a null list model, which
     * leaves page raised.
     */
    private Response.Listener<String> LoadingSuccessListener() {
        return new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                mRefreshLayout.endLoadingMore();
                if (!TextUtils.isEmpty(response)) {
                    LogUtil.i(TAG, "判断数据格式：" + JsonUtil.getJSONType(response));
                    LogUtil.i(TAG, "获取数据内容：" + response);
                    BaseRequestModel model = JSON.parseObject(response, BaseRequestModel.class);
                    if (model != null && model.isSuccess()) {
                        ProductListModel productListModel = JSON.parseObject(model.getData(), ProductListModel.class);
                        if (productListModel != null) {
                            List<ProjectItemModel> productListRowModels = JSON.parseArray(productListModel.getRows(), ProjectItemModel.class);
                            LogUtil.i(TAG, "获取加载格式化后的项目列表数据内容：" + JSON.toJSONString(productListRowModels));
                            if (productListRowModels.size() > 0) {
                                mAdapter.addDatas(productListRowModels);//增加数据
                            } else {
                                // An empty page undoes the increment: after asking for page 4 and
                                // getting no rows, page returns to 3 and the next load-more asks
                                // for 4 again.
                                page = page - 1;
                            }
                        }
                    } else {
                        // A refused page is asked for again by the next load-more.
                        page = page - 1;
                        if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                            ToastUtil.showShort(getActivity(), model.getMsg().toString());
                        }
                    }
                } else {
                    // An empty body undoes the increment in the same way.
                    page = page - 1;
                }
            }
        };
    }


    private Response.ErrorListener LoadingErrorListener() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request also undoes the increment before the footer closes and the
                // toast shows.
                page = page - 1;
                mRefreshLayout.endLoadingMore();
                ToastUtil.showShort(getActivity(), "异常，可能网络存在问题");
            }
        };
    }

    /**
     * Returns the first ladder with the largest start amount; ties keep the earlier entry, so
     * starts 1000, 5000, 5000 give index 1. An empty list throws, which onRVItemClick avoids by
     * checking the size first.
     */
    public static ProjectInterestLadderVo getMax(List<ProjectInterestLadderVo> ladders){
        int max = 0;
        for(int i=0;i<ladders.size();++i){
            if (ladders.get(i).getfGradeStart()>ladders.get(max).getfGradeStart()){
                max=i;
            }
        }
        return ladders.get(max);
    }

    /**
     * Returns the first ladder with the smallest start amount; ties keep the earlier entry. Throws
     * on an empty list.
     */
    public static ProjectInterestLadderVo getMin(List<ProjectInterestLadderVo> ladders){
        //先将第一个位置的金额假设为最小的金额，min用来记录该位置
        int min = 0;
        // Starts 5000, 1000, 1000 stop at index 1, since a later equal value does not pass the
        // strict less-than test.
        for(int i=0;i<ladders.size();++i){
            if (ladders.get(i).getfGradeStart()<ladders.get(min).getfGradeStart()){
                min = i;
            }
        }
        return ladders.get(min);
    }

    /**
     * The first call builds the popup and its row listeners, and later calls reuse them. Every
     * call then reapplies focus, outside-touch, background and the dismiss listener. It then shows
     * the popup under the anchor and plays the pop-in animation on its inner panel.
     */
    private void showAutoSort(View v) {
        if (popWindowAutoSorted == null) {
            // 加载popupWindow的布局文件
            View contentView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.popup_layout_sort_auto, null);
            layoutAll = (RelativeLayout) contentView.findViewById(R.id.layout_All);
            layoutDayDay = (RelativeLayout) contentView.findViewById(R.id.layout_dayDay);
            layoutMonthMonth = (RelativeLayout) contentView.findViewById(R.id.layout_monthMonth);
            layoutQiQi = (RelativeLayout) contentView.findViewById(R.id.layout_qiQi);
            textViewAll = (TextView) contentView.findViewById(R.id.textView_All);
            textViewDayDay = (TextView) contentView.findViewById(R.id.textView_dayDay);
            textViewMonthMonth = (TextView) contentView.findViewById(R.id.textView_monthMonth);
            textViewQiQi = (TextView) contentView.findViewById(R.id.textView_qiQi);
            imageViewAll = (ImageView) contentView.findViewById(R.id.imageView_All);
            imageViewDayDay = (ImageView) contentView.findViewById(R.id.imageView_dayDay);
            imageViewMonthMonth = (ImageView) contentView.findViewById(R.id.imageView_monthMonth);
            imageViewQiQi = (ImageView) contentView.findViewById(R.id.imageView_qiQi);
            popWindowAutoSorted = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT) {
                @Override
                public void dismiss() {
                    Animation popout = AnimationUtils.loadAnimation(
                            getActivity(), R.anim.pop_out);
                    popout.setAnimationListener(new Animation.AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            closepop();
                        }
                    });
                    this.getContentView()
                            .findViewById(R.id.popview_layout)
                            .startAnimation(popout);
                }

                // Inside the animation listener, super would name the listener, so this method on
                // the popup subclass gives it a way to reach PopupWindow.dismiss.
                private void closepop() {
                    super.dismiss();
                }
            };

            // 置下布局监听
            layoutAll.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    setAutoItem();
                    // Choosing a row closes the popup, retitles the list, sets the category,
                    // resets page to 1 and refreshes. There is no network check, so a failed
                    // request lands in RefreshingErrorListener.
                    popWindowAutoSorted.dismiss();
                    universalToolBarTitle.setText("投资频道");
                    type = 0;
                    page = 1;
                    requestRefreshingProjectList();
                }
            });

            // 置下布局监听
            layoutDayDay.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same steps as the first row, for category 1 and its title.
                    setAutoItem();
                    popWindowAutoSorted.dismiss();
                    universalToolBarTitle.setText("日日增利");
                    type = 1;
                    page = 1;
                    requestRefreshingProjectList();
                }
            });

            // 置下布局监听
            layoutMonthMonth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same steps as the first row, for category 2 and its title.
                    setAutoItem();
                    popWindowAutoSorted.dismiss();
                    universalToolBarTitle.setText("月月聚财");
                    type = 2;
                    page = 1;
                    requestRefreshingProjectList();
                }
            });

            // 置下布局监听
            layoutQiQi.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same steps as the first row, for category 3 and its title.
                    setAutoItem();
                    popWindowAutoSorted.dismiss();
                    universalToolBarTitle.setText("期期满盈");
                    type = 3;
                    page = 1;
                    requestRefreshingProjectList();
                }
            });

            // 设置popWindow的显示和消失动画
            popWindowAutoSorted.setAnimationStyle(R.style.mypopwindow_anim_style);
            // 点击背景区域关闭弹窗
            LinearLayout ll_popup = (LinearLayout) contentView
                    .findViewById(R.id.popbg_layout);

            // A tap on the backdrop closes the popup through the animated dismiss above.
            ll_popup.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    popWindowAutoSorted.dismiss();
                }
            });

        } // 设置pop获得焦点，否则无法响应菜单的点击事件
        // These settings and the dismiss listener are applied on every show, not only when the
        // popup is built.
        popWindowAutoSorted.setFocusable(true);
        // 设置点击外部区域可关闭
        popWindowAutoSorted.setOutsideTouchable(true);
        // Outside-touch closing relies on a background drawable on older platform levels, so an
        // empty one is set.
        popWindowAutoSorted.setBackgroundDrawable(new BitmapDrawable());
        // 响应菜单关闭

        popWindowAutoSorted.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                // 恢复窗口透明度
                WindowManager.LayoutParams lp = getActivity().getWindow()
                        .getAttributes();
                lp.alpha = 1f;
                getActivity().getWindow().setAttributes(lp);

            }
        });
        // Anchored directly below the tapped title view with no offset. Besides the window
        // animation style set at build time, a pop-in animation is played on the inner panel.
        popWindowAutoSorted.showAsDropDown(v, 0, 0);
        // 播放弹出动画
        Animation popin = AnimationUtils.loadAnimation(getActivity(),
                R.anim.pop_in);
        popWindowAutoSorted.getContentView()
                .findViewById(R.id.popview_layout).startAnimation(popin);

    }

    private void setAutoItem() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Because this runs on every resume, returning from the detail screen reloads page 1 of
        // the current category and resets page to 1.
        initRequest();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the analytics page span that onResume opened with the same tag.
        MobclickAgent.onPageEnd(TAG);
    }
}
