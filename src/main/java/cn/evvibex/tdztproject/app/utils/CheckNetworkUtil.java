/*
 * A second entry point to the connectivity check. Any change to AppUtil.isNetworkAvailable changes
 * this result too.
 */
package cn.evvibex.tdztproject.app.utils;

import android.content.Context;

/**
 * 网络检查，与 AppUtil.isNetworkAvailable 相同
 */
public class CheckNetworkUtil {

    public static boolean isNetworkAvailable(Context context) {
        return AppUtil.isNetworkAvailable(context);
    }
}
