// Stand-in for the "way" gesture-lock library (com.way.pattern), which no reachable registry serves.
package com.way.pattern;

import android.widget.Toast;

import com.way.view.LockPatternUtils;

/**
 * Turns the gesture password off: when the drawn pattern matches the saved one, the lock is cleared and the
 * screen finishes with RESULT_OK. A pattern of fewer than 4 points, or a wrong one, is refused with a toast
 * and may be drawn again.
 */
public class CloseGesturePasswordActivity extends GesturePatternActivity {

    @Override
    protected String initialTitle() {
        return "绘制解锁图案以关闭手势密码";
    }

    @Override
    protected void onPattern(String pattern) {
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
