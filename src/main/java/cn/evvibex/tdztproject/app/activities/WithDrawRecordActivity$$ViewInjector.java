/*
 * Binds the four views that WithDrawRecordActivity declares with @InjectView. inject looks up each
 * id in the given source through ButterKnife's Finder and casts the result into the matching
 * field. reset sets those same fields back to null, so the activity stops holding the views.
 * inject must run before the activity reads any of these fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class WithDrawRecordActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.WithDrawRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.mListView = null;
    target.universalToolBarRTitle = null;
    target.mRefreshLayout = null;
  }
}
