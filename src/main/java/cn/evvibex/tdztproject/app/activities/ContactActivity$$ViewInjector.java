/*
 * Binds the views of a ContactActivity to its fields when ButterKnife injects it, and clears them
 * again on reset. inject looks up each view by id with findRequiredView, a required lookup, so a
 * layout missing any of these ids fails at injection instead of leaving a null field. castView
 * then assigns the view to the field's declared type. reset sets the same eleven fields back to
 * null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class ContactActivity$$ViewInjector<T extends ContactActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.photoChangeTv, "field 'photoChangeTv'");
    target.photoChangeTv = finder.castView(view, R.id.photoChangeTv, "field 'photoChangeTv'");
    view = finder.findRequiredView(source, R.id.emailEt, "field 'emailEt'");
    target.emailEt = finder.castView(view, R.id.emailEt, "field 'emailEt'");
    view = finder.findRequiredView(source, R.id.qqEt, "field 'qqEt'");
    target.qqEt = finder.castView(view, R.id.qqEt, "field 'qqEt'");
    // Here the id and the field name differ: the view with id sinaEt goes into weiBoEt. The
    // description string names the field, so a failure message points at the field rather than the
    // id.
    view = finder.findRequiredView(source, R.id.sinaEt, "field 'weiBoEt'");
    target.weiBoEt = finder.castView(view, R.id.sinaEt, "field 'weiBoEt'");
    view = finder.findRequiredView(source, R.id.wechatEt, "field 'weiXinEt'");
    target.weiXinEt = finder.castView(view, R.id.wechatEt, "field 'weiXinEt'");
    view = finder.findRequiredView(source, R.id.nameEt, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.nameEt, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
    target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
    view = finder.findRequiredView(source, R.id.address, "field 'nameAd'");
    target.nameAd = finder.castView(view, R.id.address, "field 'nameAd'");
    // The same applies here: chooseaddress fills Choose, and address fills nameAd.
    view = finder.findRequiredView(source, R.id.chooseaddress, "field 'Choose'");
    target.Choose = finder.castView(view, R.id.chooseaddress, "field 'Choose'");
    view = finder.findRequiredView(source, R.id.specific, "field 'specific'");
    target.specific = finder.castView(view, R.id.specific, "field 'specific'");
  }

  /**
   * Nulls exactly the fields inject filled, so the target holds no view references afterwards. Any
   * field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.phone = null;
    target.photoChangeTv = null;
    target.emailEt = null;
    target.qqEt = null;
    target.weiBoEt = null;
    target.weiXinEt = null;
    target.nameEt = null;
    target.submitBtn = null;
    target.nameAd = null;
    target.Choose = null;
    target.specific = null;
  }
}
