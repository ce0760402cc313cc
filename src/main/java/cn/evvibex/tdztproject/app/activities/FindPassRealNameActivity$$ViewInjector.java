/*
 * Binds the two views of the real-name check screen to the activity's fields. inject looks each
 * view up by id in the source and casts it, and reset sets both fields back to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.ClearEditText;

public class FindPassRealNameActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.FindPassRealNameActivity> implements ButterKnife.Injector<T> {

	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// A layout without this id makes findRequiredView throw, with the given field description
		// in the message.
		view = finder.findRequiredView(source, R.id.identity, "field 'identity'");
		target.identity = (ClearEditText) finder.castView(view, R.id.identity, "field 'identity'");
		view = finder.findRequiredView(source, R.id.submitBtn, "field 'submitBtn'");
		target.submitBtn = (AppCompatButton) finder.castView(view, R.id.submitBtn, "field 'submitBtn'");
	}

	@Override public void reset(T target) {
		target.identity = null;
		target.submitBtn = null;
	}
}
