/*
 * Covers a screen's content with its loading state: a spinning ring with text while loading, text
 * alone for errors or no data, or nothing once hidden. setErrorType records the state and updates
 * the views. The click handler installed in the constructor reads that state on each tap to decide
 * whether to forward it to the listener set through setOnLayoutClickListener.
 */
package cn.evvibex.tdztproject.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evvibex.tdztproject.app.R;

/**
 * Overlay over a screen's content that shows its loading state. ErrorType:1=无网络，2=正在加载，
 * 3=没数据，4=加载成功界面（隐藏），5=没数据界面（可点击）. In types 1 and 5 a tap on the overlay
 * calls the listener set with setOnLayoutClickListener (the screens retry there).
 */
public class EmptyLayout extends LinearLayout {

    /**
     * These values match the ints callers pass to setErrorType. The constants are private, so
     * callers pass plain numbers.
     */
    private static final int NETWORK_ERROR = 1;
    private static final int NETWORK_LOADING = 2;
    private static final int NODATA = 3;
    private static final int HIDE_LAYOUT = 4;
    private static final int NODATA_ENABLE_CLICK = 5;

    private final LoadingSpinner mSpinner;
    private final RotateAnimation mSpinAnimation;
    private final TextView mMessageTv;
    /**
     * The screen's retry handler; while null, taps in types 1 and 5 do nothing.
     */
    private OnClickListener mLayoutClickListener;
    /**
     * Read by the click handler at tap time, so it always reflects the last setErrorType call.
     */
    private int mErrorType = NETWORK_LOADING;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(ContextCompat.getColor(context, R.color.universal_white));

        float density = getResources().getDisplayMetrics().density;
        // Sizes are in dp converted by density: a 3 dp stroke and a 36 dp ring. At density 2 that
        // is 6 px and 72 px.
        mSpinner = new LoadingSpinner(context, ContextCompat.getColor(context, R.color.universal_primary), 3 * density);
        int spinnerSize = (int) (36 * density);
        addView(mSpinner, new LayoutParams(spinnerSize, spinnerSize));
        // Pivot at the spinner's own centre, so it turns in place once a second, without end, at
        // constant speed.
        mSpinAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        mSpinAnimation.setDuration(1000);
        mSpinAnimation.setRepeatCount(Animation.INFINITE);
        mSpinAnimation.setInterpolator(new LinearInterpolator());

        mMessageTv = new TextView(context);
        mMessageTv.setTextColor(Color.parseColor("#999999"));
        mMessageTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mMessageTv.setGravity(Gravity.CENTER);
        // 12 dp of padding on every side of the message.
        int padding = (int) (12 * density);
        mMessageTv.setPadding(padding, padding, padding, padding);
        addView(mMessageTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // The overlay takes every tap while shown, so the content under it cannot be touched; only
        // types 1 and 5 pass the tap on.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state is checked when the tap arrives, so a tap while loading or showing
                // plain no-data is consumed and does nothing.
                if ((mErrorType == NETWORK_ERROR || mErrorType == NODATA_ENABLE_CLICK)
                        && mLayoutClickListener != null) {
                    mLayoutClickListener.onClick(v);
                }
            }
        });

        // Starts in the loading state, so the spinner and loading text show from inflation on.
        setErrorType(NETWORK_LOADING);
    }

    /**
     * Switches to the given state and shows its default message; setErrorMessage called after
     * this replaces the message.
     */
    public void setErrorType(int type) {
        // Stored before the views change, so even an unknown type updates what taps are judged by.
        mErrorType = type;
        switch (type) {
            case NETWORK_ERROR:
                show(false, "网络不给力，点击重新加载");
                break;
            case NETWORK_LOADING:
                show(true, "正在加载…");
                break;
            case NODATA:
                show(false, "暂无数据");
                break;
            case NODATA_ENABLE_CLICK:
                show(false, "暂无数据，点击重新加载");
                break;
            case HIDE_LAYOUT:
                // Clears the repeating rotation before the overlay goes away.
                mSpinner.clearAnimation();
                setVisibility(View.GONE);
                break;
            // Unknown types leave the views as they were, but taps are swallowed from then on.
            default:
                break;
        }
    }

    private void show(boolean loading, String message) {
        // Every visible type sets VISIBLE, so the overlay reappears after HIDE_LAYOUT.
        setVisibility(View.VISIBLE);
        if (loading) {
            mSpinner.setVisibility(View.VISIBLE);
            // Restarts the rotation from 0° each time loading is shown.
            mSpinner.startAnimation(mSpinAnimation);
        } else {
            mSpinner.clearAnimation();
            // GONE rather than INVISIBLE lets the message take the vertical centre alone.
            mSpinner.setVisibility(View.GONE);
        }
        mMessageTv.setText(message);
    }

    public void setErrorMessage(String message) {
        // Changes only the text. The type and spinner stay, and the next setErrorType overwrites
        // the text.
        mMessageTv.setText(message);
    }

    /**
     * Screens register retry here because calling setOnClickListener would replace the handler
     * installed in the constructor.
     */
    public void setOnLayoutClickListener(OnClickListener listener) {
        mLayoutClickListener = listener;
    }

    /**
     * The loading indicator: an open ring that the overlay rotates. It is drawn in code, so it
     * needs no progress drawable from the theme.
     */
    private static class LoadingSpinner extends View {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF mArcRect = new RectF();

        LoadingSpinner(Context context, int color, float strokeWidth) {
            super(context);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(strokeWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            mPaint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Insets by half the stroke so the ring stays inside the view. A 72 px view with a 6
            // px stroke gives an arc rect from 3 to 69.
            float inset = mPaint.getStrokeWidth() / 2;
            mArcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
            // A 270° sweep leaves a quarter gap, which makes the rotation visible.
            canvas.drawArc(mArcRect, 0, 270, false, mPaint);
        }
    }
}
