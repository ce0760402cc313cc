// Stand-in for the "way" gesture-lock library (com.way.pattern), which no reachable registry serves.
package com.way.pattern;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.way.view.LockPatternView;

/**
 * The screen both gesture-password activities share: a title above the 3×3 pattern grid, built in code. A
 * pattern of fewer than 4 points is refused with a toast; a longer one goes to {@link #onPattern(String)}.
 */
abstract class GesturePatternActivity extends Activity implements LockPatternView.OnPatternListener {

    protected TextView titleTv;
    protected LockPatternView lockPatternView;

    /** The title shown until the user has drawn. */
    protected abstract String initialTitle();

    /** A drawn pattern of at least 4 points. */
    protected abstract void onPattern(String pattern);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        titleTv = new TextView(this);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(18);
        titleTv.setText(initialTitle());
        root.addView(titleTv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        lockPatternView = new LockPatternView(this);
        lockPatternView.setOnPatternListener(this);
        LinearLayout.LayoutParams patternParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        patternParams.topMargin = padding;
        root.addView(lockPatternView, patternParams);

        setContentView(root);
    }

    @Override
    public void onPatternDetected(String pattern) {
        lockPatternView.clearPattern();
        if (pattern.length() < 4) {
            Toast.makeText(this, "至少连接4个点，请重新绘制", Toast.LENGTH_SHORT).show();
        } else {
            onPattern(pattern);
        }
    }
}
