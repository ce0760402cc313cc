// Stand-in for the JPush SDK (cn.jpush.android.api): only what the app calls; there is no push server.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Set;

/**
 * Local stand-in for the push service: nothing is registered anywhere and no message ever
 * arrives. Alias and tag requests succeed at once (code 0 to the callback); the stopped state is
 * kept in SharedPreferences, so it survives a restart until resumePush.
 */
public class JPushInterface {

    private static final String TAG = "JPush";
    private static final String PREFS_NAME = "jpush";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean sDebugMode;

    private JPushInterface() {
    }

    public static void init(Context context) {
        // This stub only logs. The JPush SDK's init starts its push service and registers the
        // device.
        log("init");
    }

    /** When on, each call is logged. */
    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void stopPush(Context context) {
        log("stopPush");
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        log("resumePush");
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    public static boolean isPushStopped(Context context) {
        return prefs(context).getBoolean(KEY_STOPPED, false);
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        log("setAlias " + alias);
        callback.gotResult(0, alias, null);
    }

    public static void setTags(Context context, Set<String> tags, TagAliasCallback callback) {
        log("setTags " + tags);
        callback.gotResult(0, null, tags);
    }

    public static void setAliasAndTags(Context context, String alias, Set<String> tags, TagAliasCallback callback) {
        log("setAliasAndTags " + alias + " " + tags);
        callback.gotResult(0, alias, tags);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void log(String message) {
        if (sDebugMode) {
            Log.d(TAG, message);
        }
    }
}
