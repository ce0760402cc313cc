/*
 * Binds each of the thirteen view fields that WithDrawActivity reads to its layout view by
 * resource id, and clears them again. inject must run after the content view exists and before
 * WithDrawActivity's setup code touches any field. reset nulls the same fields so the activity
 * stops holding the views.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class WithDrawActivity$$ViewInjector<T extends WithDrawActivity> implements ButterKnife.Injector<T> {
  /**
   * Each id goes through findRequiredView and then castView. The first fails, naming the quoted
   * field, when the view is absent. The second fails with the same text when the view is not the
   * declared type. One local view variable is reused for every lookup.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.agreementCb, "field 'agreementCb'");
    target.agreementCb = (AppCompatCheckBox) finder.castView(view, R.id.agreementCb, "field 'agreementCb'");
    view = (View) finder.findRequiredView(source, R.id.withdrawBtn, "field 'withdrawBtn'");
    target.withdrawBtn = (AppCompatButton) finder.castView(view, R.id.withdrawBtn, "field 'withdrawBtn'");
    view = (View) finder.findRequiredView(source, R.id.availableTv, "field 'availableTv'");
    target.availableTv = (AppCompatTextView) finder.castView(view, R.id.availableTv, "field 'availableTv'");
    view = (View) finder.findRequiredView(source, R.id.maxTv, "field 'maxTv'");
    target.maxTv = (AppCompatTextView) finder.castView(view, R.id.maxTv, "field 'maxTv'");
    view = (View) finder.findRequiredView(source, R.id.forgetPayPassTv, "field 'forgetPayPassTv'");
    target.forgetPayPassTv = (AppCompatTextView) finder.castView(view, R.id.forgetPayPassTv, "field 'forgetPayPassTv'");
    view = (View) finder.findRequiredView(source, R.id.freeMoneyTv, "field 'freeMoneyTv'");
    target.freeMoneyTv = (AppCompatTextView) finder.castView(view, R.id.freeMoneyTv, "field 'freeMoneyTv'");
    // The id uses an underscore name but fills the camel-case field; the description string names
    // the field, not the id.
    view = (View) finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = (TextView) finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    view = (View) finder.findRequiredView(source, R.id.limitTv, "field 'limitTv'");
    target.limitTv = (TextView) finder.castView(view, R.id.limitTv, "field 'limitTv'");
    view = (View) finder.findRequiredView(source, R.id.bankNameTv, "field 'bankNameTv'");
    target.bankNameTv = (TextView) finder.castView(view, R.id.bankNameTv, "field 'bankNameTv'");
    view = (View) finder.findRequiredView(source, R.id.bankNumTv, "field 'bankNumTv'");
    target.bankNumTv = (TextView) finder.castView(view, R.id.bankNumTv, "field 'bankNumTv'");
    view = (View) finder.findRequiredView(source, R.id.bankLL, "field 'bankLL'");
    target.bankLL = (RelativeLayout) finder.castView(view, R.id.bankLL, "field 'bankLL'");
    // Both the amount and password inputs are cast to ClearEditText, so the layout must declare
    // that class for these ids or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.withDrawMoneyEt, "field 'withDrawMoneyEt'");
    target.withDrawMoneyEt = (ClearEditText) finder.castView(view, R.id.withDrawMoneyEt, "field 'withDrawMoneyEt'");
    view = (View) finder.findRequiredView(source, R.id.payPassEt, "field 'payPassEt'");
    target.payPassEt = (ClearEditText) finder.castView(view, R.id.payPassEt, "field 'payPassEt'");
  }

  /**
   * Clears exactly the fields inject set, with no view lookups, so it works after the layout is
   * gone; any field read afterwards is null.
   */
  @Override public void reset(T target) {
    target.agreementCb = null;
    target.withdrawBtn = null;
    target.availableTv = null;
    target.maxTv = null;
    target.forgetPayPassTv = null;
    target.freeMoneyTv = null;
    target.universalToolBarRTitle = null;
    target.limitTv = null;
    target.bankNameTv = null;
    target.bankNumTv = null;
    target.bankLL = null;
    target.withDrawMoneyEt = null;
    target.payPassEt = null;
  }
}
