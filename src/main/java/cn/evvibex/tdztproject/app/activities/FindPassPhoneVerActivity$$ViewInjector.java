/*
 * Binds the five views of the phone verification screen into a FindPassPhoneVerActivity: the phone
 * and countdown labels, the code input, and the send and submit buttons. reset sets each of them
 * back to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class FindPassPhoneVerActivity$$ViewInjector<T extends FindPassPhoneVerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing any of these ids fails at binding instead of
    // giving a null field later.
    view = (View) finder.findRequiredView(source, R.id.identifyPhoneTv, "field 'identifyPhoneTv'");
    target.identifyPhoneTv = (TextView) finder.castView(view, R.id.identifyPhoneTv, "field 'identifyPhoneTv'");
    view = (View) finder.findRequiredView(source, R.id.identifyCodeTimeTv, "field 'identifyCodeTimeTv'");
    target.identifyCodeTimeTv = (TextView) finder.castView(view, R.id.identifyCodeTimeTv, "field 'identifyCodeTimeTv'");
    view = (View) finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = (AppCompatButton) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view = (View) finder.findRequiredView(source, R.id.identifyEt, "field 'identifyEt'");
    target.identifyEt = (ClearEditText) finder.castView(view, R.id.identifyEt, "field 'identifyEt'");
    view = (View) finder.findRequiredView(source, R.id.sendVerBtn, "field 'sendVerBtn'");
    target.sendVerBtn = (AppCompatButton) finder.castView(view, R.id.sendVerBtn, "field 'sendVerBtn'");
  }

  /**
   * reset clears exactly the five fields inject set, leaving the target holding no views.
   */
  @Override public void reset(T target) {
    target.identifyPhoneTv = null;
    target.identifyCodeTimeTv = null;
    target.submitBtn = null;
    target.identifyEt = null;
    target.sendVerBtn = null;
  }
}
