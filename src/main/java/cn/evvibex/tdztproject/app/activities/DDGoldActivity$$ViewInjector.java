/*
 * Binds the two amount text views of the gold screen to the target's fields by id, failing through
 * the finder when a view is missing or of another type. reset clears both fields so the target no
 * longer holds them.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

public class DDGoldActivity$$ViewInjector<T extends DDGoldActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.fAvailAssetTv, "field 'fAvailAssetTv'");
        target.fAvailAssetTv = finder.castView(view, R.id.fAvailAssetTv, "field 'fAvailAssetTv'");
        view = finder.findRequiredView(source, R.id.fTotalAssetTv, "field 'fTotalAssetTv'");
        target.fTotalAssetTv = finder.castView(view, R.id.fTotalAssetTv, "field 'fTotalAssetTv'");
    }

    @Override
    public void reset(T target) {
        target.fAvailAssetTv = null;
        target.fTotalAssetTv = null;
    }
}
