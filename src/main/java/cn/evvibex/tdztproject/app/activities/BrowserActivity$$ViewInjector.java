/*
 * Binds the activity's web view: inject looks up the required view with id commonWebView in the
 * source and casts it into mWebView, and reset clears that field so the activity no longer
 * references the view.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class BrowserActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.BrowserActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.commonWebView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.commonWebView, "field 'mWebView'");
  }

  @Override public void reset(T target) {
    target.mWebView = null;
  }
}
