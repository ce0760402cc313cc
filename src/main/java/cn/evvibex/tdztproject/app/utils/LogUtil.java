/*
 * Thin wrappers over android.util.Log at info and verbose levels, plus one info overload with a
 * fixed tag.
 */
package cn.evvibex.tdztproject.app.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = LogUtil.class.getSimpleName();

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * 使用默认标签 "LogUtil"
     */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    /**
     * Verbose has no default-tag overload, so callers must pass a tag.
     */
    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
