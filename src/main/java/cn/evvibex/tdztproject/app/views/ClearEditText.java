package cn.evvibex.tdztproject.app.views;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.evvibex.tdztproject.app.R;

/**
 * EditText with a clear icon at its right end. The icon is shown while the field has focus and
 * holds text; tapping it empties the field.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Bounds must be set, because setCompoundDrawables, unlike the WithIntrinsicBounds
        // variant, draws with the drawable's own bounds.
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.ic_clear);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), mClearDrawable.getIntrinsicHeight());
        // Hidden at first; focus or typing shows it.
        setClearIconVisible(false);
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // Keeps the left, top and bottom drawables; only the right slot changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The TextView constructor already sets text, before mClearDrawable is assigned.
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reacts only on release while the icon is shown; other touches are handled as usual.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            // The icon occupies the strip between the text area and the right padding.
            boolean onIcon = event.getX() >= getWidth() - getTotalPaddingRight()
                    && event.getX() <= getWidth() - getPaddingRight();
            // getTotalPaddingRight includes the icon and drawable padding: width 300, padding 10,
            // icon 24, gap 6 give the range 260 to 290. super still runs after clearing.
            if (onIcon) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }
}
