/*
 * Binds the prize detail screen's error layout and list view onto the activity's fields, and
 * clears them again. inject finds each view by its id as a required view and casts it to the
 * field's type, and reset nulls both fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class PrizeDetailActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.PrizeDetailActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.prize_data, "field 'mlistview'");
    target.mlistview = (RecyclerView) finder.castView(view, R.id.prize_data, "field 'mlistview'");
  }

  /**
   * Clears both references so the views are no longer held through the activity.
   */
  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.mlistview = null;
  }
}
