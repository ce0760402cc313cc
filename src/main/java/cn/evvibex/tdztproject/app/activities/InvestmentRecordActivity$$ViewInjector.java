/*
 * Binds the error layout view of InvestmentRecordActivity: inject finds the required view by id,
 * casts it and stores it in the field, and reset clears that field to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class InvestmentRecordActivity$$ViewInjector<T extends InvestmentRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
  }

  @Override public void reset(T target) {
    target.mErrorLayout = null;
  }
}
