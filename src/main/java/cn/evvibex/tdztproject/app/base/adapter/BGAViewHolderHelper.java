package cn.evvibex.tdztproject.app.base.adapter;

import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evvibex.tdztproject.app.views.RateTextCircularProgressBar;

/**
 * Holds one item view and the child views looked up in it, so each id is searched only once per
 * item view. The setters return the helper so calls can be chained.
 */
public class BGAViewHolderHelper {
    /**
     * Child views keyed by view id.
     */
    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    public BGAViewHolderHelper(View convertView) {
        mConvertView = convertView;
    }

    /**
     * Returns the child with the given id, from the cache after the first lookup.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // An id missing from the item view caches null, so it is searched again on the next call
        // and the setters throw on it.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: the caller's target type must match the view, or a ClassCastException is
        // raised where the result is assigned.
        return (T) view;
    }

    public BGAViewHolderHelper setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BGAViewHolderHelper setImageResource(int viewId, int imageResId) {
        ImageView view = getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * @param colorResId a colour resource id such as R.color.green, not a colour value
     */
    public BGAViewHolderHelper setTextColorRes(int viewId, int colorResId) {
        TextView view = getView(viewId);
        // Resolves the resource id to a colour value through the item view's context.
        view.setTextColor(ContextCompat.getColor(mConvertView.getContext(), colorResId));
        return this;
    }

    /**
     * @param percent progress in percent (0 to 100) for a RateTextCircularProgressBar
     */
    public BGAViewHolderHelper setProgress(int viewId, double percent) {
        RateTextCircularProgressBar view = getView(viewId);
        view.setProgress(percent);
        return this;
    }
}
