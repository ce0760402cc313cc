/*
 * Binds the six widgets of the phone-verification registration screen to the matching fields of
 * the activity, and clears them again. inject looks up each view by its id in the source, casts it
 * to the field's declared type and stores it on the target. The text passed with each lookup names
 * the field, so a missing or wrongly typed view can be reported by field. reset nulls the same six
 * fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class RegPhoneVerActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.RegPhoneVerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The order of lookups has no effect, because each field is set independently of the others.
    view = finder.findRequiredView(source, R.id.identifyPhoneTv, "field 'identifyPhoneTv'");
    target.identifyPhoneTv = (TextView) finder.castView(view, R.id.identifyPhoneTv, "field 'identifyPhoneTv'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = (AppCompatButton) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.identifyEt, "field 'identifyEt'");
    target.identifyEt = (ClearEditText) finder.castView(view, R.id.identifyEt, "field 'identifyEt'");
    view = finder.findRequiredView(source, R.id.sendVerBtn, "field 'sendVerBtn'");
    target.sendVerBtn = (AppCompatButton) finder.castView(view, R.id.sendVerBtn, "field 'sendVerBtn'");
    view = finder.findRequiredView(source, R.id.codeEt, "field 'codeEt'");
    target.codeEt = (ClearEditText) finder.castView(view, R.id.codeEt, "field 'codeEt'");
    view = finder.findRequiredView(source, R.id.codeIv, "field 'codeIv'");
    target.codeIv = (ImageView) finder.castView(view, R.id.codeIv, "field 'codeIv'");
  }

  /**
   * After reset the activity no longer references any of its views, so these fields must not be
   * used until inject runs again.
   */
  @Override public void reset(T target) {
    target.identifyPhoneTv = null;
    target.submitBtn = null;
    target.identifyEt = null;
    target.sendVerBtn = null;
    target.codeEt = null;
    target.codeIv = null;
  }
}
