// Stand-in for the Umeng auto-update SDK (com.umeng.update), which no reachable registry serves.
// There is no update server behind it: every check finds that the installed version is the latest.
package com.umeng.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class UmengUpdateAgent {

    /**
     * Status reported to the listener when the installed version is the latest.
     */
    private static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener updateListener;

    /**
     * Whether a found update opens a dialog. No update is ever found here, so there is nothing to show.
     */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    /**
     * Whether checks run on wifi only. This check needs no network, so it runs on any connection.
     */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /**
     * Whether updates are downloaded as patches. No update is ever downloaded here.
     */
    public static void setDeltaUpdate(boolean delta) {
    }

    /**
     * The listener that the next checks report to; null reports to nobody.
     */
    public static void setUpdateListener(UmengUpdateListener listener) {
        updateListener = listener;
    }

    /**
     * Checks for an update and reports, on the main thread, that the installed version is the latest,
     * with that version's name in {@link UpdateResponse#version}.
     */
    public static void update(Context context) {
        final UmengUpdateListener listener = updateListener;
        if (listener == null) {
            return;
        }
        final UpdateResponse response = new UpdateResponse();
        try {
            response.version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onUpdateReturned(STATUS_NO_UPDATE, response);
            }
        });
    }
}
