/*
 * Binds each view of the investment detail layout to the matching field of
 * InvestmentDetailActivity and later clears those fields. inject looks up every id in source
 * through the Finder, casts the view to the field's declared type and stores it on the target;
 * reset sets the same seventeen fields back to null. The activity reads these fields right after
 * setting its layout, so inject has to have run against the inflated layout by then.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class InvestmentDetailActivity$$ViewInjector<T extends InvestmentDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each of the seventeen lookups uses findRequiredView, so a layout that lacks any of these ids
   * stops injection with an error naming the field in the quoted description, instead of leaving
   * that field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries the found view from the lookup to the
    // cast on the next line.
    View view;
    // The ImageView is the only non-text target; the activity loads the project's cover picture
    // into it.
    view = finder.findRequiredView(source, R.id.investmentDetailImg, "field 'investmentDetailImg'");
    target.investmentDetailImg = finder.castView(view, R.id.investmentDetailImg, "field 'investmentDetailImg'");
    view = finder.findRequiredView(source, R.id.projectName, "field 'projectName'");
    target.projectName = finder.castView(view, R.id.projectName, "field 'projectName'");
    view = finder.findRequiredView(source, R.id.projectNumId, "field 'projectNumId'");
    target.projectNumId = finder.castView(view, R.id.projectNumId, "field 'projectNumId'");
    view = finder.findRequiredView(source, R.id.projectType, "field 'projectType'");
    target.projectType = finder.castView(view, R.id.projectType, "field 'projectType'");
    view = finder.findRequiredView(source, R.id.projectStatus, "field 'projectStatus'");
    target.projectStatus = finder.castView(view, R.id.projectStatus, "field 'projectStatus'");
    // projectDetailBtn and sendEmailBtn are cast to buttons, while the other entries, apart from
    // the image, become AppCompatTextView fields.
    view = finder.findRequiredView(source, R.id.projectDetailBtn, "field 'projectDetailBtn'");
    target.projectDetailBtn = finder.castView(view, R.id.projectDetailBtn, "field 'projectDetailBtn'");
    view = finder.findRequiredView(source, R.id.investmentMoneyTv, "field 'investmentMoneyTv'");
    target.investmentMoneyTv = finder.castView(view, R.id.investmentMoneyTv, "field 'investmentMoneyTv'");
    view = finder.findRequiredView(source, R.id.investmentYear, "field 'investmentYear'");
    target.investmentYear = finder.castView(view, R.id.investmentYear, "field 'investmentYear'");
    view = finder.findRequiredView(source, R.id.investmentTime, "field 'investmentTime'");
    target.investmentTime = finder.castView(view, R.id.investmentTime, "field 'investmentTime'");
    view = finder.findRequiredView(source, R.id.investmentPayType, "field 'investmentPayType'");
    target.investmentPayType = finder.castView(view, R.id.investmentPayType, "field 'investmentPayType'");
    view = finder.findRequiredView(source, R.id.investmentIncome, "field 'investmentIncome'");
    target.investmentIncome = finder.castView(view, R.id.investmentIncome, "field 'investmentIncome'");
    view = finder.findRequiredView(source, R.id.investmentSyType, "field 'investmentSyType'");
    target.investmentSyType = finder.castView(view, R.id.investmentSyType, "field 'investmentSyType'");
    view = finder.findRequiredView(source, R.id.investmentDateTv, "field 'investmentDateTv'");
    target.investmentDateTv = finder.castView(view, R.id.investmentDateTv, "field 'investmentDateTv'");
    view = finder.findRequiredView(source, R.id.investmentCal, "field 'investmentCal'");
    target.investmentCal = finder.castView(view, R.id.investmentCal, "field 'investmentCal'");
    view = finder.findRequiredView(source, R.id.investmentFb, "field 'investmentFb'");
    target.investmentFb = finder.castView(view, R.id.investmentFb, "field 'investmentFb'");
    // investmentDetailTip is the view the activity fills with underlined contract text and makes
    // clickable.
    view = finder.findRequiredView(source, R.id.investmentDetailTip, "field 'investmentDetailTip'");
    target.investmentDetailTip = finder.castView(view, R.id.investmentDetailTip, "field 'investmentDetailTip'");
    view = finder.findRequiredView(source, R.id.sendEmailBtn, "field 'sendEmailBtn'");
    target.sendEmailBtn = finder.castView(view, R.id.sendEmailBtn, "field 'sendEmailBtn'");
  }

  /**
   * Nulls exactly the fields inject set, in the same order, so the target no longer holds views
   * after the layout is gone; any new bound field must be added to both methods.
   */
  @Override public void reset(T target) {
    target.investmentDetailImg = null;
    target.projectName = null;
    target.projectNumId = null;
    target.projectType = null;
    target.projectStatus = null;
    target.projectDetailBtn = null;
    target.investmentMoneyTv = null;
    target.investmentYear = null;
    target.investmentTime = null;
    target.investmentPayType = null;
    target.investmentIncome = null;
    target.investmentSyType = null;
    target.investmentDateTv = null;
    target.investmentCal = null;
    target.investmentFb = null;
    target.investmentDetailTip = null;
    target.sendEmailBtn = null;
  }
}
