/*
 * Binds the coupon screen's four clickable rows and four count labels from the inflated layout
 * onto the activity's fields, and clears them again. inject looks up each id through the Finder,
 * which requires the view to be present, then casts it to the field's type. reset sets the same
 * eight fields back to null. inject has to run after the layout is set and before the activity
 * reads any of these fields, which DDTicketActivity does in onCreate.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class DDTicketActivity$$ViewInjector<T extends DDTicketActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field in the error raised when the id is missing from the
    // view hierarchy.
    view = (View) finder.findRequiredView(source, R.id.ddTicketLL1, "field 'ddTicketLL1'");
    target.ddTicketLL1 = (LinearLayout) finder.castView(view, R.id.ddTicketLL1, "field 'ddTicketLL1'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketLL2, "field 'ddTicketLL2'");
    target.ddTicketLL2 = (LinearLayout) finder.castView(view, R.id.ddTicketLL2, "field 'ddTicketLL2'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketLL3, "field 'ddTicketLL3'");
    target.ddTicketLL3 = (LinearLayout) finder.castView(view, R.id.ddTicketLL3, "field 'ddTicketLL3'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketLL4, "field 'ddTicketLL4'");
    target.ddTicketLL4 = (LinearLayout) finder.castView(view, R.id.ddTicketLL4, "field 'ddTicketLL4'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketTv1, "field 'ddTicketTv1'");
    target.ddTicketTv1 = (TextView) finder.castView(view, R.id.ddTicketTv1, "field 'ddTicketTv1'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketTv2, "field 'ddTicketTv2'");
    target.ddTicketTv2 = (TextView) finder.castView(view, R.id.ddTicketTv2, "field 'ddTicketTv2'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketTv3, "field 'ddTicketTv3'");
    target.ddTicketTv3 = (TextView) finder.castView(view, R.id.ddTicketTv3, "field 'ddTicketTv3'");
    view = (View) finder.findRequiredView(source, R.id.ddTicketTv4, "field 'ddTicketTv4'");
    target.ddTicketTv4 = (TextView) finder.castView(view, R.id.ddTicketTv4, "field 'ddTicketTv4'");
  }

  /**
   * Dropping the references lets the views be freed once the target is unbound.
   */
  @Override public void reset(T target) {
    target.ddTicketLL1 = null;
    target.ddTicketLL2 = null;
    target.ddTicketLL3 = null;
    target.ddTicketLL4 = null;
    target.ddTicketTv1 = null;
    target.ddTicketTv2 = null;
    target.ddTicketTv3 = null;
    target.ddTicketTv4 = null;
  }
}
