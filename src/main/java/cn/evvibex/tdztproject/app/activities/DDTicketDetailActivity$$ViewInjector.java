/*
 * Binds the detail screen's list view and pull-to-refresh layout from the inflated layout onto the
 * activity's fields, failing if either id is absent. reset sets both fields back to null. The
 * casts must match the field types, ListViewInScroll and BGARefreshLayout.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ListViewInScroll;

public class DDTicketDetailActivity$$ViewInjector<T extends DDTicketDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListViewInScroll) finder.castView(view, R.id.listView, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
