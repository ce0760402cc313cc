/*
 * Binds each view field of PersonInfoActivity to the view with the matching layout id, and clears
 * those fields again. inject looks up every required view through ButterKnife's Finder, in the
 * order the fields are declared, and casts it to the field's type. reset sets the same ten fields
 * back to null so the activity no longer holds its views. Both methods list the same fields, so a
 * field added to one belongs in the other.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.CircleImageView;

public class PersonInfoActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.PersonInfoActivity> implements butterknife.ButterKnife.Injector<T> {

  /**
   * The description string passed with each lookup is what the Finder reports if the id is absent
   * from source or the view cannot be cast to the field type, so it should name the field being
   * bound.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.userAvatarIv, "field 'userAvatarIv'");
    target.userAvatarIv = finder.castView(view, R.id.userAvatarIv, "field 'userAvatarIv'");
    view = finder.findRequiredView(source, R.id.userPhoneTv, "field 'userPhoneTv'");
    target.userPhoneTv = finder.castView(view, R.id.userPhoneTv, "field 'userPhoneTv'");
    view = finder.findRequiredView(source, R.id.userNameTv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.userNameTv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.userSexTv, "field 'userSexTv'");
    target.userSexTv = finder.castView(view, R.id.userSexTv, "field 'userSexTv'");
    view = finder.findRequiredView(source, R.id.userAuthVerDescTv, "field 'userAuthVerDescTv'");
    target.userAuthVerDescTv = finder.castView(view, R.id.userAuthVerDescTv, "field 'userAuthVerDescTv'");
    view = finder.findRequiredView(source, R.id.userAuthVerLL, "field 'userAuthVerLL'");
    target.userAuthVerLL = finder.castView(view, R.id.userAuthVerLL, "field 'userAuthVerLL'");
    view = finder.findRequiredView(source, R.id.userConnTv, "field 'userConnTv'");
    target.userConnTv = finder.castView(view, R.id.userConnTv, "field 'userConnTv'");
    view = finder.findRequiredView(source, R.id.userConnLL, "field 'userConnLL'");
    target.userConnLL = finder.castView(view, R.id.userConnLL, "field 'userConnLL'");
    view = finder.findRequiredView(source, R.id.userInfoTv, "field 'userInfoTv'");
    target.userInfoTv = finder.castView(view, R.id.userInfoTv, "field 'userInfoTv'");
    view = finder.findRequiredView(source, R.id.userInfoLL, "field 'userInfoLL'");
    target.userInfoLL = finder.castView(view, R.id.userInfoLL, "field 'userInfoLL'");
  }

  /**
   * Sets every field that inject assigned back to null; a later inject call can bind them again.
   */
  @Override public void reset(T target) {
    target.userAvatarIv = null;
    target.userPhoneTv = null;
    target.userNameTv = null;
    target.userSexTv = null;
    target.userAuthVerDescTv = null;
    target.userAuthVerLL = null;
    target.userConnTv = null;
    target.userConnLL = null;
    target.userInfoTv = null;
    target.userInfoLL = null;
  }
}
