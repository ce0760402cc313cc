// Stand-in for ShareSDK 2.x (cn.sharesdk.*): only what the app calls; sharing goes through Android's share sheet.
package cn.sharesdk.framework;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.HashMap;

/**
 * A share target named like the app's platform classes (QQ.NAME, Wechat.NAME, ...). share() does
 * not talk to that platform: it hands title, text and link to Android's share sheet, where the
 * user picks the app.
 */
public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    private static final int ACTION_SHARE = 9;

    private final Context mContext;
    private final String mName;
    private PlatformActionListener mListener;

    Platform(Context context, String name) {
        mContext = context;
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        mListener = listener;
    }

    /**
     * Opens the share sheet (ACTION_SEND, text/plain) with the title as subject and title, text
     * and link (url, else titleUrl, else siteUrl) as text, then reports onComplete; if no app can
     * take the intent, reports onError instead.
     */
    public void share(ShareParams params) {
        String title = (String) params.mValues.get("title");
        String link = (String) params.mValues.get("url");
        if (TextUtils.isEmpty(link)) {
            link = (String) params.mValues.get("titleUrl");
        }
        if (TextUtils.isEmpty(link)) {
            link = (String) params.mValues.get("siteUrl");
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{title, (String) params.mValues.get("text"), link}) {
            if (!TextUtils.isEmpty(part)) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(part);
            }
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        if (!TextUtils.isEmpty(title)) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        Intent chooser = Intent.createChooser(send, "分享");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            mContext.startActivity(chooser);
        } catch (ActivityNotFoundException e) {
            mListener.onError(this, ACTION_SHARE, e);
            return;
        }
        // onComplete fires as soon as the chooser starts, before any app is picked. ShareSDK
        // reports completion only after the platform confirms the share.
        mListener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
    }

    /** What to share; share() uses title, text and the link, the other values are only kept. */
    public static class ShareParams {

        final HashMap<String, Object> mValues = new HashMap<>();

        public void setTitle(String title) {
            mValues.put("title", title);
        }

        public void setText(String text) {
            mValues.put("text", text);
        }

        public void setTitleUrl(String titleUrl) {
            mValues.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            mValues.put("url", url);
        }

        public void setSite(String site) {
            mValues.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            mValues.put("siteUrl", siteUrl);
        }

        public void setImageUrl(String imageUrl) {
            mValues.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            mValues.put("imagePath", imagePath);
        }

        public void setShareType(int shareType) {
            mValues.put("shareType", shareType);
        }
    }
}
