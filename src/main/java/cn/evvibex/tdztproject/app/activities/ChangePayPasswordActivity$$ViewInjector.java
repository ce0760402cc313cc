/*
 * Binds the seven views of the change-pay-password screen to the target's fields by resource id,
 * and can clear them again. inject looks up each id in source through the finder and casts it to
 * the field's declared type. A missing view, or a view of another type, fails right there, and the
 * error message carries the quoted field name. reset sets the same seven fields back to null, so
 * the target stops holding those views.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class ChangePayPasswordActivity$$ViewInjector<T extends ChangePayPasswordActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The one local view is reused for every lookup. Each pair of lines must pass the same id
        // and field name to both calls, or the wrong view is bound or reported.
        view = finder.findRequiredView(source, R.id.idCardNumEt, "field 'idCardNumEt'");
        target.idCardNumEt = finder.castView(view, R.id.idCardNumEt, "field 'idCardNumEt'");
        view = finder.findRequiredView(source, R.id.payPasswordEt, "field 'payPasswordEt'");
        target.payPasswordEt = finder.castView(view, R.id.payPasswordEt, "field 'payPasswordEt'");
        view = finder.findRequiredView(source, R.id.payPasswordCEt, "field 'payPasswordCEt'");
        target.payPasswordCEt = finder.castView(view, R.id.payPasswordCEt, "field 'payPasswordCEt'");
        view = finder.findRequiredView(source, R.id.phoneIDentCodeEt, "field 'phoneIDentCodeEt'");
        target.phoneIDentCodeEt = finder.castView(view, R.id.phoneIDentCodeEt, "field 'phoneIDentCodeEt'");
        view = finder.findRequiredView(source, R.id.phone, "field 'phone'");
        target.phone = finder.castView(view, R.id.phone, "field 'phone'");
        view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
        target.submitBtn = finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
        view = finder.findRequiredView(source, R.id.sendSMS, "field 'sendSMS'");
        target.sendSMS = finder.castView(view, R.id.sendSMS, "field 'sendSMS'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields inject set. A field added to inject needs a matching line
        // here, or the target keeps holding that view.
        target.idCardNumEt = null;
        target.payPasswordEt = null;
        target.payPasswordCEt = null;
        target.phoneIDentCodeEt = null;
        target.phone = null;
        target.submitBtn = null;
        target.sendSMS = null;
    }
}
