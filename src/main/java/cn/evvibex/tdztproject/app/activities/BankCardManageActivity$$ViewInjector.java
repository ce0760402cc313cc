/*
 * Binds the bank-card screen's error layout, list, toolbar right-hand title and refresh layout
 * into the activity's fields by id, and nulls them in reset. Each view is required, so a layout
 * that lacks any of these ids fails at inject time with the field's name.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class BankCardManageActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.BankCardManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  /**
   * Clearing all four fields drops the activity's references to the views once they are unbound.
   */
  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.mListView = null;
    target.universalToolBarRTitle = null;
    target.mRefreshLayout = null;
  }
}
