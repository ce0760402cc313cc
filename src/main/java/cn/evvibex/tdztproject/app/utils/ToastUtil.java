/*
 * Shows short toasts from either text or a string resource id.
 */
package cn.evvibex.tdztproject.app.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 短时间 Toast 提示
 */
public class ToastUtil {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Here an int is resolved as a string resource, so a number meant as text must go through the
     * CharSequence overload.
     */
    public static void showShort(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
