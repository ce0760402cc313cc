/*
 * Binds MyFragment's view fields to views found by resource id inside a layout, and later clears
 * them. inject looks up each id in source through the finder, casts the found view to the field's
 * declared type and stores it on target. reset sets the same fields back to null. inject has to
 * run on the inflated layout before the fragment touches any of these fields. After reset they
 * stay null until inject runs again.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

/**
 * The bound T extends MyFragment lets both methods write the package-visible view fields of
 * MyFragment, or of any subclass, directly without reflection.
 */
public class MyFragment$$ViewInjector<T extends MyFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the object the finder searches, here the fragment's root view. The single local view
   * is reused for every lookup, so each lookup line must stay directly before the cast line that
   * reads it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout.
    // The description only names the field in that error message and has no effect on which field
    // is assigned.
    view = finder.findRequiredView(source, R.id.universal_toolBarTitle, "field 'universalToolBarTitle'");
    target.universalToolBarTitle = finder.castView(view, R.id.universal_toolBarTitle, "field 'universalToolBarTitle'");
    view = finder.findRequiredView(source, R.id.myDdTicketLL, "field 'myDdTicketLL'");
    target.myDdTicketLL = finder.castView(view, R.id.myDdTicketLL, "field 'myDdTicketLL'");
    view = finder.findRequiredView(source, R.id.myDdGoldLL, "field 'myDdGoldLL'");
    target.myDdGoldLL = finder.castView(view, R.id.myDdGoldLL, "field 'myDdGoldLL'");
    view = finder.findRequiredView(source, R.id.investmentRL, "field 'investmentRL'");
    target.investmentRL = finder.castView(view, R.id.investmentRL, "field 'investmentRL'");
    view = finder.findRequiredView(source, R.id.capitalRL, "field 'capitalRL'");
    target.capitalRL = finder.castView(view, R.id.capitalRL, "field 'capitalRL'");
    view = finder.findRequiredView(source, R.id.rewardRL, "field 'rewardRL'");
    target.rewardRL = finder.castView(view, R.id.rewardRL, "field 'rewardRL'");
    view = finder.findRequiredView(source, R.id.personRL, "field 'personRL'");
    target.personRL = finder.castView(view, R.id.personRL, "field 'personRL'");
    view = finder.findRequiredView(source, R.id.messageRL, "field 'messageRL'");
    target.messageRL = finder.castView(view, R.id.messageRL, "field 'messageRL'");
    view = finder.findRequiredView(source, R.id.serviceRL, "field 'serviceRL'");
    target.serviceRL = finder.castView(view, R.id.serviceRL, "field 'serviceRL'");
    view = finder.findRequiredView(source, R.id.moreRL, "field 'moreRL'");
    target.moreRL = finder.castView(view, R.id.moreRL, "field 'moreRL'");
    view = finder.findRequiredView(source, R.id.exitLoginBtn, "field 'exitLoginBtn'");
    target.exitLoginBtn = finder.castView(view, R.id.exitLoginBtn, "field 'exitLoginBtn'");
    view = finder.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn'");
    target.rechargeBtn = finder.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'");
    view = finder.findRequiredView(source, R.id.withdrawMoneyBtn, "field 'withdrawMoneyBtn'");
    target.withdrawMoneyBtn = finder.castView(view, R.id.withdrawMoneyBtn, "field 'withdrawMoneyBtn'");
    view = finder.findRequiredView(source, R.id.userAvatar, "field 'userAvatar'");
    target.userAvatar = finder.castView(view, R.id.userAvatar, "field 'userAvatar'");
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = finder.castView(view, R.id.userName, "field 'userName'");
    view = finder.findRequiredView(source, R.id.userRegTimeTv, "field 'userRegTimeTv'");
    target.userRegTimeTv = finder.castView(view, R.id.userRegTimeTv, "field 'userRegTimeTv'");
    view = finder.findRequiredView(source, R.id.userLoginTimeTv, "field 'userLoginTimeTv'");
    target.userLoginTimeTv = finder.castView(view, R.id.userLoginTimeTv, "field 'userLoginTimeTv'");
    view = finder.findRequiredView(source, R.id.fAvailAssetTv, "field 'fAvailAssetTv'");
    target.fAvailAssetTv = finder.castView(view, R.id.fAvailAssetTv, "field 'fAvailAssetTv'");
    view = finder.findRequiredView(source, R.id.waitingWithDrawTv, "field 'waitingWithDrawTv'");
    target.waitingWithDrawTv = finder.castView(view, R.id.waitingWithDrawTv, "field 'waitingWithDrawTv'");
    view = finder.findRequiredView(source, R.id.fWaittingGainTv, "field 'fWaittingGainTv'");
    target.fWaittingGainTv = finder.castView(view, R.id.fWaittingGainTv, "field 'fWaittingGainTv'");
    view = finder.findRequiredView(source, R.id.fTotalGainTv, "field 'fTotalGainTv'");
    target.fTotalGainTv = finder.castView(view, R.id.fTotalGainTv, "field 'fTotalGainTv'");
    view = finder.findRequiredView(source, R.id.fGoldTv, "field 'fGoldTv'");
    target.fGoldTv = finder.castView(view, R.id.fGoldTv, "field 'fGoldTv'");
    view = finder.findRequiredView(source, R.id.fCouponTv, "field 'fCouponTv'");
    target.fCouponTv = finder.castView(view, R.id.fCouponTv, "field 'fCouponTv'");
    view = finder.findRequiredView(source, R.id.noMessagesTv, "field 'noMessagesTv'");
    target.noMessagesTv = finder.castView(view, R.id.noMessagesTv, "field 'noMessagesTv'");
    // The resource id and the field name differ here (swipeRefreshLayout feeds
    // mSwipeRefreshLayout). Renaming either one means editing both the id arguments and the
    // description text.
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    // The chart id is chart but the field is chartTop. castView relies on the field's declared
    // type LineChartView, so a layout that puts another view type under this id fails at the cast
    // rather than at lookup.
    view = finder.findRequiredView(source, R.id.chart, "field 'chartTop'");
    target.chartTop = finder.castView(view, R.id.chart, "field 'chartTop'");
  }

  /**
   * Nulls the same 26 fields that inject assigns, so the fragment drops its references to views of
   * a destroyed layout. Any field added to inject needs a matching line here, or it keeps pointing
   * at an old view.
   */
  @Override public void reset(T target) {
    target.universalToolBarTitle = null;
    target.myDdTicketLL = null;
    target.myDdGoldLL = null;
    target.investmentRL = null;
    target.capitalRL = null;
    target.rewardRL = null;
    target.personRL = null;
    target.messageRL = null;
    target.serviceRL = null;
    target.moreRL = null;
    target.exitLoginBtn = null;
    target.rechargeBtn = null;
    target.withdrawMoneyBtn = null;
    target.userAvatar = null;
    target.userName = null;
    target.userRegTimeTv = null;
    target.userLoginTimeTv = null;
    target.fAvailAssetTv = null;
    target.waitingWithDrawTv = null;
    target.fWaittingGainTv = null;
    target.fTotalGainTv = null;
    target.fGoldTv = null;
    target.fCouponTv = null;
    target.noMessagesTv = null;
    target.mSwipeRefreshLayout = null;
    target.chartTop = null;
  }
}
