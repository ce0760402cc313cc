/*
 * Copies the phone field and submit button from the bound layout into a FindPassActivity, and
 * reset clears both again, so those fields hold views only between the two calls.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class FindPassActivity$$ViewInjector<T extends FindPassActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, instead of
    // leaving the field null.
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (ClearEditText) finder.castView(view, R.id.phone, "field 'phone'");
    view = (View) finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = (AppCompatButton) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
  }

  @Override public void reset(T target) {
    target.phone = null;
    target.submitBtn = null;
  }
}
