// Stand-in for the "way" gesture-lock library (com.way.pattern), which no reachable registry serves.
package com.way.pattern;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.way.view.LockPatternUtils;
import com.way.view.LockPatternView;

/**
 * Sets the gesture password: the pattern is drawn twice, and when the second matches the first it is saved and
 * the screen finishes with RESULT_OK. A pattern of fewer than 4 points, or a second one that differs (which
 * starts over), is refused with a toast.
 */
public class CreateGesturePasswordActivity extends Activity implements LockPatternView.OnPatternListener {

    private TextView titleTv;
    private LockPatternView lockPatternView;
    /**
     * The first drawing, or null while waiting for it.
     */
    private String firstPattern;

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
        titleTv.setText("绘制解锁图案");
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
        } else if (firstPattern == null) {
            firstPattern = pattern;
            titleTv.setText("再次绘制解锁图案");
        } else if (firstPattern.equals(pattern)) {
            new LockPatternUtils(this).saveLockPattern(pattern);
            setResult(RESULT_OK);
            finish();
        } else {
            firstPattern = null;
            titleTv.setText("绘制解锁图案");
            Toast.makeText(this, "与第一次绘制的图案不一致，请重新设置", Toast.LENGTH_SHORT).show();
        }
    }
}
