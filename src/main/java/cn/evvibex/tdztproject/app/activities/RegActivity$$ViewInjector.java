/*
 * Copies the seven registration views into RegActivity's fields and clears them again. inject
 * looks up each id in source with the finder's required lookup, which fails when a view is absent.
 * It then casts the view to the field's declared type, such as ClearEditText for the invite code.
 * reset nulls the same seven fields, so both methods must list the same fields whenever the layout
 * changes.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class RegActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.RegActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.accountEt, "field 'accountEt'");
    target.accountEt = (EditText) finder.castView(view, R.id.accountEt, "field 'accountEt'");
    view = (View) finder.findRequiredView(source, R.id.passEt, "field 'passEt'");
    target.passEt = (EditText) finder.castView(view, R.id.passEt, "field 'passEt'");
    view = (View) finder.findRequiredView(source, R.id.passCEt, "field 'passCEt'");
    target.passCEt = (EditText) finder.castView(view, R.id.passCEt, "field 'passCEt'");
    view = (View) finder.findRequiredView(source, R.id.agreementCb, "field 'agreementCb'");
    target.agreementCb = (AppCompatCheckBox) finder.castView(view, R.id.agreementCb, "field 'agreementCb'");
    // The view with id agreementTv goes into the field userLicensing, so the failure message names
    // the field, not the id.
    view = (View) finder.findRequiredView(source, R.id.agreementTv, "field 'userLicensing'");
    target.userLicensing = (AppCompatTextView) finder.castView(view, R.id.agreementTv, "field 'userLicensing'");
    view = (View) finder.findRequiredView(source, R.id.regBtn, "field 'regBtn'");
    target.regBtn = (AppCompatButton) finder.castView(view, R.id.regBtn, "field 'regBtn'");
    view = (View) finder.findRequiredView(source, R.id.inviteEt, "field 'inviteEt'");
    target.inviteEt = (ClearEditText) finder.castView(view, R.id.inviteEt, "field 'inviteEt'");
  }

  /**
   * Drops every view reference set by inject, so the target no longer refers to those views.
   */
  @Override public void reset(T target) {
    target.accountEt = null;
    target.passEt = null;
    target.passCEt = null;
    target.agreementCb = null;
    target.userLicensing = null;
    target.regBtn = null;
    target.inviteEt = null;
  }
}
