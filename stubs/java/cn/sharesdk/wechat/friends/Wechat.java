// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.wechat.friends;

/** Names the Wechat platform for ShareSDK.getPlatform; the app uses only NAME. */
public final class Wechat {

    public static final String NAME = "Wechat";

    private Wechat() {
    }
}
