package cn.evvibex.tdztproject.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.evvibex.tdztproject.app.R;

/**
 * A header with a content section below it. Both come from the layouts named by the XML attributes
 * app:el_headerLayout and app:el_contentLayout. The content starts collapsed; a tap on the header
 * expands or collapses it, and show() expands it.
 */
public class ExpandableLayout extends LinearLayout {

    private final FrameLayout mHeaderLayout;
    private final FrameLayout mContentLayout;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ExpandableLayout);
        // Both attributes are needed: a missing one reads as 0, and inflating resource 0 throws.
        int headerId = a.getResourceId(R.styleable.ExpandableLayout_el_headerLayout, 0);
        int contentId = a.getResourceId(R.styleable.ExpandableLayout_el_contentLayout, 0);
        a.recycle();

        LayoutInflater inflater = LayoutInflater.from(context);
        mHeaderLayout = new FrameLayout(context);
        // Attached to the FrameLayout, so the inflated root's own layout params apply there.
        inflater.inflate(headerId, mHeaderLayout, true);
        mContentLayout = new FrameLayout(context);
        inflater.inflate(contentId, mContentLayout, true);
        // GONE, not INVISIBLE, so the collapsed content takes no space.
        mContentLayout.setVisibility(View.GONE);

        addView(mHeaderLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mContentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mHeaderLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any state but VISIBLE counts as collapsed here.
                mContentLayout.setVisibility(mContentLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Expands the content section.
     */
    public void show() {
        mContentLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Both getters return the wrapping FrameLayouts; the inflated views are their children.
     */
    public FrameLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public FrameLayout getContentLayout() {
        return mContentLayout;
    }
}
