// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.sina.weibo;

/** Names the SinaWeibo platform for ShareSDK.getPlatform; the app uses only NAME. */
public final class SinaWeibo {

    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
