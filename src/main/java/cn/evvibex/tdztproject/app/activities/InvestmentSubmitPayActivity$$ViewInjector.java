/*
 * Binds the ten widgets of the investment payment screen into the activity's fields and clears
 * them again, following the ButterKnife injector contract. inject looks up each view by resource
 * id in the given source, casts it to the declared widget type and assigns it to the field of the
 * same name. reset nulls those same fields so the activity stops holding the views. Both methods
 * must stay in step with the @InjectView fields of the activity, since every field is written
 * directly by name.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

/**
 * The bound on T lets inject and reset write the target's fields directly, which is why those
 * fields cannot be private in the activity.
 */
public class InvestmentSubmitPayActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.InvestmentSubmitPayActivity> implements ButterKnife.Injector<T>{

    /**
     * Each lookup goes through findRequiredView, so a layout lacking any of these ids stops
     * injection with an error that names the field from the description string; castView likewise
     * fails if a view is not of the expected class.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.payInvestRandomCode, "field 'payInvestRandomCode'");
        target.payInvestRandomCode = (AppCompatTextView) finder.castView(view, R.id.payInvestRandomCode, "field 'payInvestRandomCode'");
        view = finder.findRequiredView(source, R.id.payProjectNumId, "field 'payProjectNumId'");
        target.payProjectNumId = (AppCompatTextView) finder.castView(view, R.id.payProjectNumId, "field 'payProjectNumId'");
        view = finder.findRequiredView(source, R.id.payProjectOrderTime, "field 'payProjectOrderTime'");
        target.payProjectOrderTime = (AppCompatTextView) finder.castView(view, R.id.payProjectOrderTime, "field 'payProjectOrderTime'");
        view = finder.findRequiredView(source, R.id.payProjectTotalMoney, "field 'payProjectTotalMoney'");
        target.payProjectTotalMoney = (AppCompatTextView) finder.castView(view, R.id.payProjectTotalMoney, "field 'payProjectTotalMoney'");
        view = finder.findRequiredView(source, R.id.payProjectBalance, "field 'payProjectBalance'");
        target.payProjectBalance = (AppCompatTextView) finder.castView(view, R.id.payProjectBalance, "field 'payProjectBalance'");
        view = finder.findRequiredView(source, R.id.payProjectDdGold, "field 'payProjectDdGold'");
        target.payProjectDdGold = (AppCompatTextView) finder.castView(view, R.id.payProjectDdGold, "field 'payProjectDdGold'");
        view = finder.findRequiredView(source, R.id.payProjectDdTicket, "field 'payProjectDdTicket'");
        target.payProjectDdTicket = (AppCompatTextView) finder.castView(view, R.id.payProjectDdTicket, "field 'payProjectDdTicket'");
        view = finder.findRequiredView(source, R.id.payCodeEr, "field 'payCodeEr'");
        // payCodeEr is the only input widget here, a ClearEditText rather than a text view, and
        // the activity reads the payment code from it.
        target.payCodeEr = (ClearEditText) finder.castView(view, R.id.payCodeEr, "field 'payCodeEr'");
        view = finder.findRequiredView(source, R.id.payCodeLink, "field 'payCodeLink'");
        target.payCodeLink = (AppCompatTextView) finder.castView(view, R.id.payCodeLink, "field 'payCodeLink'");
        view = finder.findRequiredView(source, R.id.paySubmitBtn, "field 'paySubmitBtn'");
        target.paySubmitBtn = (AppCompatButton) finder.castView(view, R.id.paySubmitBtn, "field 'paySubmitBtn'");
    }

    /**
     * Nulls all ten references that inject assigned, so nothing else may be left bound after this
     * call.
     */
    @Override public void reset(T target) {
        target.payInvestRandomCode = null;
        target.payProjectNumId = null;
        target.payProjectOrderTime = null;
        target.payProjectTotalMoney = null;
        target.payProjectBalance = null;
        target.payProjectDdGold = null;
        target.payProjectDdTicket = null;
        target.payCodeEr = null;
        target.payCodeLink = null;
        target.paySubmitBtn = null;
    }
}
