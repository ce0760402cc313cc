/*
 * Copies the four views of the recharge record screen into the activity's fields and clears them
 * again. inject looks up each id in source through the finder, whose required lookup fails if the
 * view is absent, then casts it to the field's own type. The quoted text names the field for that
 * failure message. reset sets the same four fields back to null, so it must be kept in step with
 * inject when a field is added.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class RechargeRecordActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.RechargeRecordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    view = (View) finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = (TextView) finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = (BGARefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.mListView = null;
    target.universalToolBarRTitle = null;
    target.mRefreshLayout = null;
  }
}
