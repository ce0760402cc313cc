/*
 * Binds webInvesmentDetail's single WebView. inject looks up the webView id in the source, fails
 * with the quoted field name if it is missing, and assigns it; reset clears the field again.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class webInvesmentDetail$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.webInvesmentDetail> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
