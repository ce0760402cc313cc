/*
 * Binds the real-name screen's name field, ID-card field and submit button into the activity's
 * fields by id, and clears them again in reset.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class AutoRealNameAuthActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.AutoRealNameAuthActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails, naming the quoted field, when the id is missing from the source;
   * castView then converts the view to the field's type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.authNameEt, "field 'authNameEt'");
    target.authNameEt = finder.castView(view, R.id.authNameEt, "field 'authNameEt'");
    view = finder.findRequiredView(source, R.id.idCardEt, "field 'idCardEt'");
    target.idCardEt = finder.castView(view, R.id.idCardEt, "field 'idCardEt'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
  }

  /**
   * Nulls each bound field so the activity stops holding the views.
   */
  @Override public void reset(T target) {
    target.authNameEt = null;
    target.idCardEt = null;
    target.submitBtn = null;
  }
}
