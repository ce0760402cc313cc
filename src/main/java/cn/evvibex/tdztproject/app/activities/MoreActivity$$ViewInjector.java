/*
 * Binds the eight controls of the More screen into the activity's fields: four clickable rows,
 * three switch buttons and the version text. Each view is looked up by id and cast to its field
 * type, and reset sets every field back to null.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;

import com.kyleduo.switchbutton.SwitchButton;

public class MoreActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.MoreActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup fails and names the field if the id is absent from the layout, so a renamed
        // id breaks the screen on creation.
        view = (View) finder.findRequiredView(source, R.id.newGuideRL, "field 'newGuideRL'");
        target.newGuideRL = (RelativeLayout) finder.castView(view, R.id.newGuideRL, "field 'newGuideRL'");
        view = (View) finder.findRequiredView(source, R.id.feedBackRL, "field 'feedBackRL'");
        target.feedBackRL = (RelativeLayout) finder.castView(view, R.id.feedBackRL, "field 'feedBackRL'");
        view = (View) finder.findRequiredView(source, R.id.checkUpdateRL, "field 'checkUpdateRL'");
        target.checkUpdateRL = (RelativeLayout) finder.castView(view, R.id.checkUpdateRL, "field 'checkUpdateRL'");
        view = (View) finder.findRequiredView(source, R.id.aboutRL, "field 'aboutRL'");
        target.aboutRL = (RelativeLayout) finder.castView(view, R.id.aboutRL, "field 'aboutRL'");
        // The layout ids for the switches use underscores while the fields do not, so the id and
        // the name in the message differ.
        view = (View) finder.findRequiredView(source, R.id.default_Gesture, "field 'defaultGesture'");
        // castView fails if the view at default_Gesture is not a SwitchButton.
        target.defaultGesture = (SwitchButton) finder.castView(view, R.id.default_Gesture, "field 'defaultGesture'");
        view = (View) finder.findRequiredView(source, R.id.default_Push, "field 'defaultPush'");
        target.defaultPush = (SwitchButton) finder.castView(view, R.id.default_Push, "field 'defaultPush'");
        view = (View) finder
                .findRequiredView(source, R.id.default_Recommended, "field 'defaultRecommended'");
        target.defaultRecommended = (SwitchButton) finder.castView(view, R.id.default_Recommended, "field 'defaultRecommended'");
        view = (View) finder.findRequiredView(source, R.id.updateVerDescTv, "field 'updateVerDescTv'");
        target.updateVerDescTv = (TextView) finder.castView(view, R.id.updateVerDescTv, "field 'updateVerDescTv'");
    }

    /**
     * Clears all eight fields so the activity no longer holds its views.
     */
    @Override
    public void reset(T target) {
        target.newGuideRL = null;
        target.feedBackRL = null;
        target.checkUpdateRL = null;
        target.aboutRL = null;
        target.defaultGesture = null;
        target.defaultPush = null;
        target.defaultRecommended = null;
        target.updateVerDescTv = null;
    }
}
