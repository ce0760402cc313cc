/*
 * Binds the five views of the recharge layout to Recharge2Activity's fields through ButterKnife's
 * Finder, and clears them again. inject looks up each id in source, which fails if a required view
 * is missing, then casts the view to the field's declared type. reset sets the same five fields
 * back to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;
import cn.evvibex.tdztproject.app.views.widget.BabushkaText;

public class Recharge2Activity$$ViewInjector<T extends Recharge2Activity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string only names the field in the failure message when the view is
        // missing or cannot be cast.
        view = finder.findRequiredView(source, R.id.rechargeMoneyEt, "field 'rechargeMoneyEt'");
        target.rechargeMoneyEt = finder.castView(view, R.id.rechargeMoneyEt, "field 'rechargeMoneyEt'");
        view = finder.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn'");
        target.rechargeBtn = finder.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'");
        view = finder.findRequiredView(source, R.id.rechargeTips, "field 'rechargeTips'");
        target.rechargeTips = finder.castView(view, R.id.rechargeTips, "field 'rechargeTips'");
        view = finder.findRequiredView(source, R.id.rechargeTips2, "field 'rechargeTips2'");
        target.rechargeTips2 = finder.castView(view, R.id.rechargeTips2, "field 'rechargeTips2'");
        view = finder.findRequiredView(source, R.id.rechargeTableTv, "field 'rechargeTableTv'");
        target.rechargeTableTv = finder.castView(view, R.id.rechargeTableTv, "field 'rechargeTableTv'");
    }

    /**
     * Must clear exactly the fields that inject sets, so no view reference outlives the layout
     * after unbinding.
     */
    @Override public void reset(T target) {
        target.rechargeMoneyEt = null;
        target.rechargeBtn = null;
        target.rechargeTips = null;
        target.rechargeTips2 = null;
        target.rechargeTableTv = null;
    }
}
