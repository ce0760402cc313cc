/*
 * Binds the three rows of the reward menu screen to the activity's fields, then clears them.
 * inject looks up each row by id, casts it to RelativeLayout and stores it on the target, passing
 * text that names the field. reset nulls all three fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class RewardManageActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.RewardManageActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inviteRewardRL, "field 'inviteRewardRL'");
    target.inviteRewardRL = (RelativeLayout) finder.castView(view, R.id.inviteRewardRL, "field 'inviteRewardRL'");
    view = finder.findRequiredView(source, R.id.ddTicketRL, "field 'ddTicketRL'");
    target.ddTicketRL = (RelativeLayout) finder.castView(view, R.id.ddTicketRL, "field 'ddTicketRL'");
    view = finder.findRequiredView(source, R.id.ddGoldRL, "field 'ddGoldRL'");
    target.ddGoldRL = (RelativeLayout) finder.castView(view, R.id.ddGoldRL, "field 'ddGoldRL'");
  }

  /**
   * After reset the activity holds no references to these rows until inject runs again.
   */
  @Override public void reset(T target) {
    target.inviteRewardRL = null;
    target.ddTicketRL = null;
    target.ddGoldRL = null;
  }
}
