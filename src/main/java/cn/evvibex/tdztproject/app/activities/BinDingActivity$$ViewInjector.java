/*
 * Binds BinDingActivity's view fields. inject looks up each id in the given source through the
 * Butter Knife finder and stores the cast view in the matching field. reset nulls the same eight
 * fields so the target stops referring to those views. inject must run after the target's layout
 * exists, because every lookup is required.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class BinDingActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.BinDingActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair finds the view by id, failing rather than yielding null if it is absent, then casts
   * it to the field's declared type. The quoted string names the field in any failure message, so
   * a missing rechargeBtn is reported as field 'sumbit'.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.address, "field 'address'");
    target.address = (ClearEditText) finder.castView(view, R.id.address, "field 'address'");
    view = (View) finder.findRequiredView(source, R.id.chooseaddress, "field 'chooseaddress'");
    target.chooseaddress = (Button) finder.castView(view, R.id.chooseaddress, "field 'chooseaddress'");
    view = (View) finder.findRequiredView(source, R.id.bank, "field 'bank'");
    target.bank = (ClearEditText) finder.castView(view, R.id.bank, "field 'bank'");
    view = (View) finder.findRequiredView(source, R.id.choosebank, "field 'choosebank'");
    target.choosebank = (Button) finder.castView(view, R.id.choosebank, "field 'choosebank'");
    view = (View) finder.findRequiredView(source, R.id.bankaddree, "field 'bankaddree'");
    target.bankaddree = (ClearEditText) finder.castView(view, R.id.bankaddree, "field 'bankaddree'");
    view = (View) finder.findRequiredView(source, R.id.banknumber, "field 'banknumber'");
    target.banknumber = (ClearEditText) finder.castView(view, R.id.banknumber, "field 'banknumber'");
    view = (View) finder.findRequiredView(source, R.id.phone, "field 'phone'");
    target.phone = (ClearEditText) finder.castView(view, R.id.phone, "field 'phone'");
    view = (View) finder.findRequiredView(source, R.id.rechargeBtn, "field 'sumbit'");
    target.sumbit = (AppCompatButton) finder.castView(view, R.id.rechargeBtn, "field 'sumbit'");
  }

  /**
   * Nulls every field that inject set, in the same order.
   */
  @Override public void reset(T target) {
    target.address = null;
    target.chooseaddress = null;
    target.bank = null;
    target.choosebank = null;
    target.bankaddree = null;
    target.banknumber = null;
    target.phone = null;
    target.sumbit = null;
  }
}
