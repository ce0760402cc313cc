package cn.evvibex.tdztproject.app.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import cn.evvibex.tdztproject.app.R;

/**
 * A ring filled clockwise from the top by the progress, with the percentage written in its centre.
 */
public class RateTextCircularProgressBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRingRect = new RectF();
    private final float mStrokeWidth;

    /**
     * Progress in percent, kept within 0 to 100.
     */
    private double mProgress;

    public RateTextCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3 dp in pixels: at density 2.0 the stroke is 6 px.
        mStrokeWidth = 3 * getResources().getDisplayMetrics().density;
        int primary = ContextCompat.getColor(context, R.color.universal_primary);

        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(mStrokeWidth);
        mTrackPaint.setColor(Color.parseColor("#E5E5E5"));

        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeWidth(mStrokeWidth);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mProgressPaint.setColor(primary);

        mTextPaint.setColor(primary);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * @param percent progress in percent, 0 to 100
     */
    public void setProgress(int percent) {
        setProgress((double) percent);
    }

    /**
     * @param percent progress in percent, 0 to 100. Values above 100 (also infinity) show as 100,
     *                negative values and NaN (from a zero total) as 0.
     */
    public void setProgress(double percent) {
        if (percent > 100) {
            mProgress = 100;
        } else if (percent > 0) {
            mProgress = percent;
        } else {
            mProgress = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // A stroke straddles its path, so half a stroke on each side is taken off: a 100 px square
        // with a 6 px stroke gives a 94 px ring.
        float diameter = Math.min(width, height) - mStrokeWidth;
        // Nothing is drawn before layout or when the view is too small for the stroke.
        if (diameter <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        float radius = diameter / 2f;
        mRingRect.set(cx - radius, cy - radius, cx + radius, cy + radius);

        canvas.drawArc(mRingRect, 0, 360, false, mTrackPaint);
        // Angle 0 is three o'clock, so -90 starts at the top; 25 percent sweeps 90 degrees.
        canvas.drawArc(mRingRect, -90, (float) (360 * mProgress / 100), false, mProgressPaint);

        // The text shows whole percents, cut down (99.6 shows as 99%, so only a full bar reads 100%).
        mTextPaint.setTextSize(diameter / 4);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Ascent is negative and descent positive, so this centres the glyphs on cy: ascent -30
        // and descent 8 put the baseline 11 px below cy.
        float baseline = cy - (fm.ascent + fm.descent) / 2;
        canvas.drawText((int) mProgress + "%", cx, baseline, mTextPaint);
    }
}
