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
 * Turns the gesture password off: when the drawn pattern matches the saved one, the lock is cleared and the
 * screen finishes with RESULT_OK. A pattern of fewer than 4 points, or a wrong one, is refused with a toast
 * and may be drawn again.
 */
public class CloseGesturePasswordActivity extends Activity implements LockPatternView.OnPatternListener {

    private LockPatternView lockPatternView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = Math.round(24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleTv = new TextView(this);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextSize(18);
        titleTv.setText("绘制解锁图案以关闭手势密码");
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
            return;
        }
        LockPatternUtils lockPatternUtils = new LockPatternUtils(this);
        if (lockPatternUtils.checkPattern(pattern)) {
            lockPatternUtils.clearLock();
            setResult(RESULT_OK);
            finish();
        } else {
            Toast.makeText(this, "图案错误，请重新绘制", Toast.LENGTH_SHORT).show();
        }
    }
}
