/*
 * Binds the four view fields of the bank-card list screen from a view hierarchy and clears them
 * again. inject looks up each id as a required view and casts it to its field's type, and reset
 * nulls the same four fields so the screen stops holding those views.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class RechargeBindBankListActivity$$ViewInjector<T extends RechargeBindBankListActivity>
  implements ButterKnife.Injector<T>
{
  @Override
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // findRequiredView throws instead of returning null when the id is absent, and the quoted
    // field name goes into that error message; castView does the same when the view has the wrong
    // type.
    View view = (View)finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = ((EmptyLayout)finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'"));
    view = (View)finder.findRequiredView(source, R.id.listView, "field 'mListView'");
    target.mListView = ((ListView)finder.castView(view, R.id.listView, "field 'mListView'"));
    view = (View)finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = ((TextView)finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'"));
    view = (View)finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = ((BGARefreshLayout)finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'"));
  }

  /**
   * Must clear exactly the fields inject sets, so a field added to one method needs adding to the
   * other.
   */
  @Override
  public void reset(T target)
  {
    target.mErrorLayout = null;
    target.mListView = null;
    target.universalToolBarRTitle = null;
    target.mRefreshLayout = null;
  }
}
