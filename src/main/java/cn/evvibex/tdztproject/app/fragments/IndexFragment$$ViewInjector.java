/*
 * Binds IndexFragment's view fields to an inflated layout and clears them again. inject looks up
 * each id in source through the Finder, casts the view to the field's type and assigns it.
 * findRequiredView fails when an id is absent, and the quoted field name goes into that error.
 * reset nulls the same six fields, so both methods must list exactly the fields that IndexFragment
 * marks with @InjectView.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;
import cn.evvibex.tdztproject.app.views.ListViewInScroll;

public class IndexFragment$$ViewInjector<T extends IndexFragment> implements ButterKnife.Injector<T> {
  /**
   * Six lookups, each id paired with the field named in its description string. Views not listed
   * here, such as the banner pager, the refresh layout and waitingProjectTag, are looked up by
   * IndexFragment itself.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = (View) finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    view = (View) finder.findRequiredView(source, R.id.temp_new_packet, "field 'tempNewPacket'");
    target.tempNewPacket = finder.castView(view, R.id.temp_new_packet, "field 'tempNewPacket'");
    view = (View) finder.findRequiredView(source, R.id.newProjectListView, "field 'newProjectListView'");
    target.newProjectListView = finder.castView(view, R.id.newProjectListView, "field 'newProjectListView'");
    view = (View) finder.findRequiredView(source, R.id.waitingProjectListView, "field 'waitingProjectListView'");
    target.waitingProjectListView = finder.castView(view, R.id.waitingProjectListView, "field 'waitingProjectListView'");
    view = (View) finder.findRequiredView(source, R.id.mIndexScroll, "field 'mIndexScroll'");
    target.mIndexScroll = finder.castView(view, R.id.mIndexScroll, "field 'mIndexScroll'");
  }

  @Override public void reset(T target) {
    target.mErrorLayout = null;
    target.universalToolBarRTitle = null;
    target.tempNewPacket = null;
    target.newProjectListView = null;
    target.waitingProjectListView = null;
    target.mIndexScroll = null;
  }
}
