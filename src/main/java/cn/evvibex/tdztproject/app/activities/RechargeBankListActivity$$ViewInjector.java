/*
 * Binds four views from the source to fields of a RechargeBankListActivity target, and clears them
 * again. inject looks up each view by its resource id and casts it to the field's type. The quoted
 * field name is used in the finder's error message if a view is missing. reset nulls the same four
 * fields, so the target no longer holds the views.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class RechargeBankListActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.RechargeBankListActivity>
    implements butterknife.ButterKnife.Injector<T> {
  /**
   * The find-then-cast pairs follow the field declaration order. Because each view uses
   * findRequiredView, a layout missing any of these four ids fails here instead of leaving a null
   * field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'"
    );
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Clears exactly the fields that inject set.
   */
  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.mListView = null;
    target.universalToolBarRTitle = null;
    target.mRefreshLayout = null;
  }
}
