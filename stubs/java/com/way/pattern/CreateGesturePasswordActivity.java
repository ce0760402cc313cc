// Stand-in for the "way" gesture-lock library (com.way.pattern), which no reachable registry serves.
package com.way.pattern;

import android.widget.Toast;

import com.way.view.LockPatternUtils;

/**
 * Sets the gesture password: the pattern is drawn twice, and when the second matches the first it is saved and
 * the screen finishes with RESULT_OK. A pattern of fewer than 4 points, or a second one that differs (which
 * starts over), is refused with a toast.
 */
public class CreateGesturePasswordActivity extends GesturePatternActivity {
    /**
     * The first drawing, or null while waiting for it.
     */
    private String firstPattern;

    @Override
    protected String initialTitle() {
        return "绘制解锁图案";
    }

    @Override
    protected void onPattern(String pattern) {
        if (firstPattern == null) {
            firstPattern = pattern;
            titleTv.setText("再次绘制解锁图案");
        } else if (firstPattern.equals(pattern)) {
            new LockPatternUtils(this).saveLockPattern(pattern);
            setResult(RESULT_OK);
            finish();
        } else {
            firstPattern = null;
            titleTv.setText(initialTitle());
            Toast.makeText(this, "与第一次绘制的图案不一致，请重新设置", Toast.LENGTH_SHORT).show();
        }
    }
}
