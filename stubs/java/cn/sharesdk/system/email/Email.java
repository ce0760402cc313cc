// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.system.email;

/** Names the Email platform for ShareSDK.getPlatform; the app uses only NAME. */
public final class Email {

    public static final String NAME = "Email";

    private Email() {
    }
}
