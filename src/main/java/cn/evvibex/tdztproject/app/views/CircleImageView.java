/*
 * Draws its image clipped to a circle by filling a circle with a BitmapShader instead of drawing
 * the drawable directly. The shader is built lazily in onDraw and cached. The setters and size
 * changes clear it, so the next draw rebuilds it with a new matrix. Non-bitmap drawables are first
 * rendered into a bitmap.
 */
package cn.evvibex.tdztproject.app.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that draws its image centre-cropped into the largest circle that fits its content area.
 */
public class CircleImageView extends ImageView {

    /**
     * Its colour does not show, since the shader supplies every pixel of the circle.
     */
    private final Paint mBitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused across rebuilds; setScale resets it before postTranslate, so no earlier transform
     * remains.
     */
    private final Matrix mShaderMatrix = new Matrix();
    /**
     * Built from the current drawable and size on the next draw; null after either changes.
     */
    private BitmapShader mBitmapShader;

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        mBitmapShader = null;
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        mBitmapShader = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes the scale and offsets, so the cached shader's matrix no longer fits.
        mBitmapShader = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before layout or without an image nothing is drawn, and any cached shader is kept.
        if (drawable == null || width <= 0 || height <= 0) {
            return;
        }
        if (mBitmapShader == null) {
            // Built here rather than in the setters because the content size is known only at draw
            // time.
            setupShader(drawable, width, height);
        }
        // Float halves centre odd sizes exactly: a 101 px content width puts the centre at 50.5
        // plus left padding. The diameter is the shorter side.
        canvas.drawCircle(getPaddingLeft() + width / 2f, getPaddingTop() + height / 2f,
                Math.min(width, height) / 2f, mBitmapPaint);
    }

    private void setupShader(Drawable drawable, int width, int height) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is used as is.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Other drawables (colours, shapes) are rendered at their own size, or at the view's
            // size when they have none.
            int bitmapWidth = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : width;
            int bitmapHeight = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : height;
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas bitmapCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
            drawable.draw(bitmapCanvas);
        }

        // Centre crop: scale so the bitmap covers the content area, then centre it.
        float scale;
        float dx = 0;
        float dy = 0;
        // Cross-multiplying compares aspect ratios without division. Example: a 400×200 bitmap in
        // 100×100 gives 40000 > 20000, so scale = 0.5, the scaled width is 200, and dx =
        // (100−200)/2 = −50, trimming 50 px each side.
        if (bitmap.getWidth() * height > width * bitmap.getHeight()) {
            scale = height / (float) bitmap.getHeight();
            dx = (width - bitmap.getWidth() * scale) / 2f;
        } else {
            // Taller or equal-ratio bitmaps fit the width; dy is then zero or negative, cropping
            // top and bottom.
            scale = width / (float) bitmap.getWidth();
            dy = (height - bitmap.getHeight() * scale) / 2f;
        }
        mShaderMatrix.setScale(scale, scale);
        // Padding is added after scaling, so the offsets are in view pixels like the circle centre
        // in onDraw.
        mShaderMatrix.postTranslate(dx + getPaddingLeft(), dy + getPaddingTop());

        mBitmapShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mBitmapShader.setLocalMatrix(mShaderMatrix);
        // With the shader on the paint, drawCircle fills the circle with the image.
        mBitmapPaint.setShader(mBitmapShader);
    }
}
