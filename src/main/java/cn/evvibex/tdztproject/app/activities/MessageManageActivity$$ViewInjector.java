/*
 * Copies the message screen's error layout and list view out of the inflated layout into the
 * activity's fields, casting each to its field type, and sets both back to null on reset.
 */
package cn.evvibex.tdztproject.app.activities;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.evvibex.tdztproject.app.R;
import cn.evvibex.tdztproject.app.views.EmptyLayout;

public class MessageManageActivity$$ViewInjector<T extends cn.evvibex.tdztproject.app.activities.MessageManageActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails with this field name if the layout has no view with this id.
        view = (View) finder.findRequiredView(source, R.id.errorLayout, "field 'mErrorLayout'");
        target.mErrorLayout = (EmptyLayout) finder.castView(view, R.id.errorLayout, "field 'mErrorLayout'");
        view = (View) finder.findRequiredView(source, R.id.listView, "field 'mListView'");
        target.mListView = (ListView) finder.castView(view, R.id.listView, "field 'mListView'");
    }

    @Override
    public void reset(T target) {
        target.mErrorLayout = null;
        target.mListView = null;
    }
}
