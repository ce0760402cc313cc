/*
 * Binds the five views of the project detail screen onto the activity's fields and clears them
 * again: the bottom invest bar, the error layout, the web view, the amount text and the invest
 * button. Each view is looked up as required by its id and cast to its field's type. reset nulls
 * all five.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class ProjectDetailActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.ProjectDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * The quoted field names in the descriptions identify which binding failed if a view is absent
   * or has another type.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layer_foot, "field 'layerFoot'");
    target.layerFoot = (LinearLayout) finder.castView(view, R.id.layer_foot, "field 'layerFoot'");
    view = finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
    target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = (WebView) finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.investmentMoneyTv, "field 'investmentMoneyTv'");
    target.investmentMoneyTv = (AppCompatTextView) finder.castView(view, R.id.investmentMoneyTv, "field 'investmentMoneyTv'");
    view = finder.findRequiredView(source, R.id.investmentStausBtn, "field 'investmentStausBtn'");
    target.investmentStausBtn = (AppCompatButton) finder.castView(view, R.id.investmentStausBtn, "field 'investmentStausBtn'");
  }

  /**
   * Nulls every reference that inject set.
   */
  @Override public void reset(T target) {
    target.layerFoot = null;
    target.mErrorLayout = null;
    target.mWebView = null;
    target.investmentMoneyTv = null;
    target.investmentStausBtn = null;
  }
}
