/*
 * Binds the four view fields of an investment fragment and clears them again. inject looks up each
 * required view by id in the source, casts it to the field's type and stores it on the target.
 * reset sets the same four fields back to null, so it belongs after the view tree is gone and
 * before the fragment could touch them again.
 */
package cn.evvibex.tdztproject.app.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class InvestmentFragment$$ViewInjector<T extends InvestmentFragment> implements ButterKnife.Injector<T> {
  /**
   * The text passed with each id names the target field; ButterKnife uses it in the failure it
   * raises when a required view is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.universal_toolBarTitle, "field 'universalToolBarTitle'");
    target.universalToolBarTitle = finder.castView(view, R.id.universal_toolBarTitle, "field 'universalToolBarTitle'");
    view = finder.findRequiredView(source, R.id.rv_recyclerview_data, "field 'mDataRv'");
    target.mDataRv = finder.castView(view, R.id.rv_recyclerview_data, "field 'mDataRv'");
    view = finder.findRequiredView(source, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.rl_recyclerview_refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
  }

  @Override public void reset(T target) {
    target.universalToolBarTitle = null;
    target.mDataRv = null;
    target.mRefreshLayout = null;
    target.mErrorLayout = null;
  }
}
