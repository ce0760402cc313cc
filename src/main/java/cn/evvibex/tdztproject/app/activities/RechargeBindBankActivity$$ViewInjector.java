/*
 * Binds the seven view fields of RechargeBindBankActivity to their layout views by id and clears
 * them again. inject looks up each id in the source through the finder, failing if any view is
 * absent, then casts it to the field's declared type; reset nulls the same fields.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class RechargeBindBankActivity$$ViewInjector<T extends RechargeBindBankActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name only labels the error raised when the id is missing or the cast to
        // the field's type fails.
        view = finder.findRequiredView(source, R.id.bank, "field 'bankLL'");
        target.bankLL = finder.castView(view, R.id.bank, "field 'bankLL'");
        view = finder.findRequiredView(source, R.id.bankcard, "field 'bankcard'");
        target.bankcard = finder.castView(view, R.id.bankcard, "field 'bankcard'");
        view = finder.findRequiredView(source, R.id.bankNameTv, "field 'bankNameTv'");
        target.bankNameTv = finder.castView(view, R.id.bankNameTv, "field 'bankNameTv'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.code, "field 'code'");
        target.code = finder.castView(view, R.id.code, "field 'code'");
        view = finder.findRequiredView(source, R.id.sendVerBtn, "field 'send'");
        target.send = finder.castView(view, R.id.sendVerBtn, "field 'send'");
        view = finder.findRequiredView(source, R.id.rechargeBtn, "field 'rechargeBtn'");
        target.rechargeBtn = finder.castView(view, R.id.rechargeBtn, "field 'rechargeBtn'");
    }

    @Override
    public void reset(T target) {
        // Drops every injected view reference so the target no longer holds views after unbinding.
        target.bankLL = null;
        target.bankcard = null;
        target.bankNameTv = null;
        target.phone = null;
        target.code = null;
        target.send = null;
        target.rechargeBtn = null;
    }
}
