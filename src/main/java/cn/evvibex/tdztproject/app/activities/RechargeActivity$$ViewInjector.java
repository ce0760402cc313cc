/*
 * Binds the recharge screen's seven view fields by resource id and later clears them. inject looks
 * up each required view in the given source and casts it to the field's type. reset sets the same
 * fields back to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class RechargeActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.RechargeActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here
     * instead of leaving a field null. The quoted text names the field in that failure. Each pair
     * finds and assigns its view on its own, so their order does not matter.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bankTv, "field 'bankTv'");
        target.bankTv = finder.castView(view, R.id.bankTv, "field 'bankTv'");
        view = finder.findRequiredView(source, R.id.bankNum, "field 'bankNum'");
        target.bankNum = finder.castView(view, R.id.bankNum, "field 'bankNum'");
        view = finder.findRequiredView(source, R.id.bankLL, "field 'bankLL'");
        target.bankLL = finder.castView(view, R.id.bankLL, "field 'bankLL'");
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        view = finder.findRequiredView(source, R.id.money, "field 'money'");
        target.money = finder.castView(view, R.id.money, "field 'money'");
        view = finder.findRequiredView(source, R.id.sendVerBtn, "field 'sendVerBtn'");
        target.sendVerBtn = finder.castView(view, R.id.sendVerBtn, "field 'sendVerBtn'");
        view = finder.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn'");
        target.rechargeBtn = finder.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'");
    }

    /**
     * Drops the references set by inject so the target no longer holds its views; it clears
     * exactly the seven fields that inject assigns.
     */
    @Override public void reset(T target) {
        target.bankTv = null;
        target.bankNum = null;
        target.bankLL = null;
        target.code = null;
        target.money = null;
        target.sendVerBtn = null;
        target.rechargeBtn = null;
    }
}
