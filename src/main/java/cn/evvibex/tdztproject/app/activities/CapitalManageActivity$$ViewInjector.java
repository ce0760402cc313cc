/*
 * Binds fourteen views of the capital management screen to the activity's fields. inject looks up
 * each id in the source in a fixed order and casts it to the type of its field. reset sets the
 * same fourteen fields back to null so the activity drops its references to the views.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CapitalManageActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.CapitalManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is absent from the source, so every one of these views
    // must exist in the inflated layout. castView throws in the same way when the view's class
    // does not fit the field.
    View view;
    // The field rechargeRecordTempTv takes the view with id rechargeBtn rather than an id matching
    // its own name, because that is the id its @InjectView annotation names.
    view = finder.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeRecordTempTv'");
    target.rechargeRecordTempTv = finder.castView(view, R.id.rechargeBtn, "field 'rechargeRecordTempTv'");
    view = finder.findRequiredView(source, R.id.withdrawRecordTv, "field 'withdrawRecordTv'");
    target.withdrawRecordTv = finder.castView(view, R.id.withdrawRecordTv, "field 'withdrawRecordTv'");
    view = finder.findRequiredView(source, R.id.rechargeRecordTv, "field 'rechargeRecordTv'");
    target.rechargeRecordTv = finder.castView(view, R.id.rechargeRecordTv, "field 'rechargeRecordTv'");
    view = finder.findRequiredView(source, R.id.incomePayRecordTv, "field 'incomePayRecordTv'");
    target.incomePayRecordTv = finder.castView(view, R.id.incomePayRecordTv, "field 'incomePayRecordTv'");
    view = finder.findRequiredView(source, R.id.ddGoldTv, "field 'ddGoldTv'");
    target.ddGoldTv = finder.castView(view, R.id.ddGoldTv, "field 'ddGoldTv'");
    view = finder.findRequiredView(source, R.id.ddTicketTv, "field 'ddTicketTv'");
    target.ddTicketTv = finder.castView(view, R.id.ddTicketTv, "field 'ddTicketTv'");
    view = finder.findRequiredView(source, R.id.fAvailAssetTv, "field 'fAvailAssetTv'");
    target.fAvailAssetTv = finder.castView(view, R.id.fAvailAssetTv, "field 'fAvailAssetTv'");
    view = finder.findRequiredView(source, R.id.fWithdrawAmountTv, "field 'fWithdrawAmountTv'");
    target.fWithdrawAmountTv = finder.castView(view, R.id.fWithdrawAmountTv, "field 'fWithdrawAmountTv'");
    view = finder.findRequiredView(source, R.id.fLentAmountTv, "field 'fLentAmountTv'");
    target.fLentAmountTv = finder.castView(view, R.id.fLentAmountTv, "field 'fLentAmountTv'");
    // Seven of these fields are CounterView and seven are AppCompatTextView. castView takes its
    // target type from the assignment, so changing a field's type in the activity needs this class
    // regenerated to match.
    view = finder.findRequiredView(source, R.id.fTotalAssetTv, "field 'fTotalAssetTv'");
    target.fTotalAssetTv = finder.castView(view, R.id.fTotalAssetTv, "field 'fTotalAssetTv'");
    view = finder.findRequiredView(source, R.id.fWaittingGainTv, "field 'fWaittingGainTv'");
    target.fWaittingGainTv = finder.castView(view, R.id.fWaittingGainTv, "field 'fWaittingGainTv'");
    view = finder.findRequiredView(source, R.id.fTotalGainTv, "field 'fTotalGainTv'");
    target.fTotalGainTv = finder.castView(view, R.id.fTotalGainTv, "field 'fTotalGainTv'");
    view = finder.findRequiredView(source, R.id.fGoldTv, "field 'fGoldTv'");
    target.fGoldTv = finder.castView(view, R.id.fGoldTv, "field 'fGoldTv'");
    view = finder.findRequiredView(source, R.id.fCouponTv, "field 'fCouponTv'");
    target.fCouponTv = finder.castView(view, R.id.fCouponTv, "field 'fCouponTv'");
  }

  /**
   * Only the fields are cleared; the views and any listeners set on them are left as they are, so
   * any later use of these fields in the activity meets null.
   */
  @Override public void reset(T target) {
    target.rechargeRecordTempTv = null;
    target.withdrawRecordTv = null;
    target.rechargeRecordTv = null;
    target.incomePayRecordTv = null;
    target.ddGoldTv = null;
    target.ddTicketTv = null;
    target.fAvailAssetTv = null;
    target.fWithdrawAmountTv = null;
    target.fLentAmountTv = null;
    target.fTotalAssetTv = null;
    target.fWaittingGainTv = null;
    target.fTotalGainTv = null;
    target.fGoldTv = null;
    target.fCouponTv = null;
  }
}
