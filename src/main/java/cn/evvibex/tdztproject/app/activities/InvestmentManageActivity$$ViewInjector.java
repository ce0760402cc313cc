/*
 * Binds four views of InvestmentManageActivity from its layout: inject looks up each id in the
 * source, fails if that view is missing, casts it to the field's type and stores it in the target,
 * and reset sets the same four fields back to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class InvestmentManageActivity$$ViewInjector<T extends InvestmentManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu, "field 'mMenu'");
    target.mMenu = finder.castView(view, R.id.menu, "field 'mMenu'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
  }

  /**
   * Clears every field that inject filled, so the target no longer holds those views.
   */
  @Override public void reset(T target) {
    target.mMenu = null;
    target.mListView = null;
    target.mErrorLayout = null;
    target.mRefreshLayout = null;
  }
}
