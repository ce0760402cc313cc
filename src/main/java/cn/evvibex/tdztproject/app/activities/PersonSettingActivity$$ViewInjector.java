/*
 * Binds the seven view fields of PersonSettingActivity to their layout ids and releases them
 * again. inject resolves each id through ButterKnife's Finder, which requires the view to exist in
 * source, casts it to the declared field type and assigns it to target in declaration order. reset
 * clears exactly those seven fields, so the two methods must be kept in step when a field is added
 * or removed.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class PersonSettingActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.PersonSettingActivity> implements butterknife.ButterKnife.Injector<T> {

  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.authNameRL, "field 'authNameRL'");
    target.authNameRL = finder.castView(view, R.id.authNameRL, "field 'authNameRL'");
    view = finder.findRequiredView(source, R.id.personInfoRL, "field 'personInfoRL'");
    target.personInfoRL = finder.castView(view, R.id.personInfoRL, "field 'personInfoRL'");
    view = finder.findRequiredView(source, R.id.changeLoginPassRL, "field 'changeLoginPassRL'");
    target.changeLoginPassRL = finder.castView(view, R.id.changeLoginPassRL, "field 'changeLoginPassRL'");
    view = finder.findRequiredView(source, R.id.changePayPassRL, "field 'changePayPassRL'");
    target.changePayPassRL = finder.castView(view, R.id.changePayPassRL, "field 'changePayPassRL'");
    view = finder.findRequiredView(source, R.id.bankCardRL, "field 'bankCardRL'");
    target.bankCardRL = finder.castView(view, R.id.bankCardRL, "field 'bankCardRL'");
    // tempAuthStatusTv and authNameIndicatorIv are display-only; the activity attaches click
    // listeners to the five RelativeLayout rows only.
    view = finder.findRequiredView(source, R.id.tempAuthStatusTv, "field 'tempAuthStatusTv'");
    target.tempAuthStatusTv = finder.castView(view, R.id.tempAuthStatusTv, "field 'tempAuthStatusTv'");
    view = finder.findRequiredView(source, R.id.authNameIndicatorIv, "field 'authNameIndicatorIv'");
    target.authNameIndicatorIv = finder.castView(view, R.id.authNameIndicatorIv, "field 'authNameIndicatorIv'");
  }

  /**
   * Drops the activity's references to every view that inject set, so the activity stops holding
   * them.
   */
  @Override public void reset(T target) {
    target.authNameRL = null;
    target.personInfoRL = null;
    target.changeLoginPassRL = null;
    target.changePayPassRL = null;
    target.bankCardRL = null;
    target.tempAuthStatusTv = null;
    target.authNameIndicatorIv = null;
  }
}
