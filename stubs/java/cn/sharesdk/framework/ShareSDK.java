// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static Context sContext;

    private ShareSDK() {
    }

    /**
     * Keeps the application context of context, from which the share sheet is started; the app
     * key is not needed, as no ShareSDK server is contacted.
     */
    public static void initSDK(Context context, String appKey) {
        sContext = context.getApplicationContext();
    }

    /** A Platform of that name; call initSDK first. */
    public static Platform getPlatform(String name) {
        return new Platform(sContext, name);
    }
}
