/*
 * Binds the login screen's views onto a LoginActivity. inject looks up each required view by its
 * resource ID in the source and casts it into the matching target field, and reset nulls those
 * same six fields so the target no longer holds the views.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class LoginActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup calls findRequiredView before castView, so a missing ID or a wrong view type fails
   * with the quoted field name in its message instead of leaving a field null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single local view is reused for every lookup, and only the typed field assignment keeps
    // each result.
    view = (View) finder.findRequiredView(source, R.id.accountEt, "field 'accountEt'");
    target.accountEt = (ClearEditText) finder.castView(view, R.id.accountEt, "field 'accountEt'");
    view = (View) finder.findRequiredView(source, R.id.passEt, "field 'passEt'");
    target.passEt = (ClearEditText) finder.castView(view, R.id.passEt, "field 'passEt'");
    view = (View) finder.findRequiredView(source, R.id.loginBtn, "field 'loginBtn'");
    target.loginBtn = (AppCompatButton) finder.castView(view, R.id.loginBtn, "field 'loginBtn'");
    view = (View) finder.findRequiredView(source, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    target.universalToolBarRTitle = (TextView) finder.castView(view, R.id.universal_toolBarRTitle, "field 'universalToolBarRTitle'");
    view = (View) finder.findRequiredView(source, R.id.universal_toolBarTitle, "field 'universalToolBarTitle'");
    target.universalToolBarTitle = (TextView) finder.castView(view, R.id.universal_toolBarTitle, "field 'universalToolBarTitle'");
    view = (View) finder.findRequiredView(source, R.id.forget_pass, "field 'forgetPass'");
    target.forgetPass = (AppCompatTextView) finder.castView(view, R.id.forget_pass, "field 'forgetPass'");
  }

  /**
   * Clears exactly the fields that inject sets, so a binding added above needs a matching null
   * here.
   */
  @Override public void reset(T target) {
    target.accountEt = null;
    target.passEt = null;
    target.loginBtn = null;
    target.universalToolBarRTitle = null;
    target.universalToolBarTitle = null;
    target.forgetPass = null;
  }
}
