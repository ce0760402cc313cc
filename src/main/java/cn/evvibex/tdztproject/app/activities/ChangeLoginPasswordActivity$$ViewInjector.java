/*
 * Binds the three password inputs and the submit button of the change-password screen. inject
 * looks up each required id in the source and casts it to its field's type; it fails if a view is
 * missing or of the wrong class. reset nulls the four fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class ChangeLoginPasswordActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.ChangeLoginPasswordActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.oldPassEt, "field 'oldPassEt'");
    target.oldPassEt = finder.castView(view, R.id.oldPassEt, "field 'oldPassEt'");
    view = finder.findRequiredView(source, R.id.newPassEt, "field 'newPassEt'");
    target.newPassEt = finder.castView(view, R.id.newPassEt, "field 'newPassEt'");
    view = finder.findRequiredView(source, R.id.newCPassEt, "field 'newCPassEt'");
    target.newCPassEt = finder.castView(view, R.id.newCPassEt, "field 'newCPassEt'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
  }

  /**
   * Clearing these fields leaves any listener set on the button in place; only the activity's
   * references are dropped.
   */
  @Override public void reset(T target) {
    target.oldPassEt = null;
    target.newPassEt = null;
    target.newCPassEt = null;
    target.submitBtn = null;
  }
}
