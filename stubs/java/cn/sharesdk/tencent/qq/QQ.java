// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.tencent.qq;

/** Names the QQ platform for ShareSDK.getPlatform; the app uses only NAME. */
public final class QQ {

    public static final String NAME = "QQ";

    private QQ() {
    }
}
