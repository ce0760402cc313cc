// Stand-in for the "way" gesture-lock library (com.way.view), which no reachable registry serves.
package com.way.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 grid of dots to draw a pattern on by dragging a finger over them. The cells are numbered 0–8, row by
 * row from the top left; a pattern is the String of the cell numbers in drawing order, e.g. "0125". Passing
 * over an unpicked cell that lies straight between two picked ones picks it too. When the finger is lifted,
 * the pattern goes to the {@link OnPatternListener}; it stays on screen until {@link #clearPattern()}.
 */
public class LockPatternView extends View {

    public interface OnPatternListener {
        void onPatternDetected(String pattern);
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pickedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    private final List<Integer> cells = new ArrayList<Integer>();
    private OnPatternListener listener;
    /**
     * Whether a finger is drawing the pattern, and where it is: the line from the last cell follows it.
     */
    private boolean drawing;
    private float fingerX;
    private float fingerY;

    public LockPatternView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        dotPaint.setColor(Color.GRAY);
        pickedPaint.setColor(0xFF3F88E8);
        linePaint.setColor(0xFF3F88E8);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4 * density);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given pattern (cell numbers 0–8, as in a drawn pattern) and reports it to the listener, as a
     * finished touch gesture does.
     */
    public void drawPattern(String pattern) {
        cells.clear();
        for (int i = 0; i < pattern.length(); i++) {
            cells.add(pattern.charAt(i) - '0');
        }
        drawing = false;
        invalidate();
        reportPattern();
    }

    /**
     * Removes the pattern from the grid.
     */
    public void clearPattern() {
        cells.clear();
        drawing = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int side = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : Math.min(width, height);
        setMeasuredDimension(side, side);
    }

    private float cellSize() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    private float centerX(int cell) {
        return (getWidth() - 3 * cellSize()) / 2 + (cell % 3 + 0.5f) * cellSize();
    }

    private float centerY(int cell) {
        return (getHeight() - 3 * cellSize()) / 2 + (cell / 3 + 0.5f) * cellSize();
    }

    /**
     * The cell whose dot area (a third of the cell size around its centre) holds the point, or -1.
     */
    private int cellAt(float x, float y) {
        float radius = cellSize() / 3;
        for (int cell = 0; cell < 9; cell++) {
            float dx = x - centerX(cell);
            float dy = y - centerY(cell);
            if (dx * dx + dy * dy <= radius * radius) {
                return cell;
            }
        }
        return -1;
    }

    private void pick(int cell) {
        if (cell < 0 || cells.contains(cell)) {
            return;
        }
        if (!cells.isEmpty()) {
            int last = cells.get(cells.size() - 1);
            int rowSum = last / 3 + cell / 3;
            int colSum = last % 3 + cell % 3;
            // The cell halfway between the two, if it falls on the grid.
            if (rowSum % 2 == 0 && colSum % 2 == 0) {
                int middle = rowSum / 2 * 3 + colSum / 2;
                if (!cells.contains(middle)) {
                    cells.add(middle);
                }
            }
        }
        cells.add(cell);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cells.clear();
                drawing = true;
                // falls through: the touched point can pick a cell
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getHistorySize(); i++) {
                    pick(cellAt(event.getHistoricalX(i), event.getHistoricalY(i)));
                }
                pick(cellAt(event.getX(), event.getY()));
                fingerX = event.getX();
                fingerY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                pick(cellAt(event.getX(), event.getY()));
                drawing = false;
                invalidate();
                reportPattern();
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void reportPattern() {
        if (cells.isEmpty() || listener == null) {
            return;
        }
        StringBuilder pattern = new StringBuilder();
        for (int cell : cells) {
            pattern.append(cell);
        }
        listener.onPatternDetected(pattern.toString());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        if (!cells.isEmpty()) {
            path.reset();
            path.moveTo(centerX(cells.get(0)), centerY(cells.get(0)));
            for (int i = 1; i < cells.size(); i++) {
                path.lineTo(centerX(cells.get(i)), centerY(cells.get(i)));
            }
            if (drawing) {
                path.lineTo(fingerX, fingerY);
            }
            canvas.drawPath(path, linePaint);
        }
        for (int cell = 0; cell < 9; cell++) {
            if (cells.contains(cell)) {
                canvas.drawCircle(centerX(cell), centerY(cell), size / 6, pickedPaint);
            } else {
                canvas.drawCircle(centerX(cell), centerY(cell), size / 10, dotPaint);
            }
        }
    }
}
