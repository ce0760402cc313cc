// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.tencent.qzone;

/** Names the QZone platform for ShareSDK.getPlatform; the app uses only NAME. */
public final class QZone {

    public static final String NAME = "QZone";

    private QZone() {
    }
}
