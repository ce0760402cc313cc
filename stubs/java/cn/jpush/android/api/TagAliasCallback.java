// Stand-in for the JPush SDK (cn.jpush.android.api): only what the app calls; there is no push server.
package cn.jpush.android.api;

import java.util.Set;

/** Result of setting an alias and/or tags; code 0 means success. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
