// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Outcome of a platform action (Platform.share reports action 9). */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable t);

    void onCancel(Platform platform, int action);
}
