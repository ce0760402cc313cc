// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.cache;

import android.support.v4.app.FragmentManager;

/**
 * Image cache handed to SimpleImageLoader. The app never loads an image through the loader
 * (network/VolleyPlus only creates it), so the cache holds nothing and has no members besides
 * getInstance.
 */
public class BitmapImageCache {

    private static BitmapImageCache sInstance;

    private BitmapImageCache() {
    }

    /**
     * The process-wide cache. The app passes null; a FragmentManager is not used to retain it,
     * since the instance is kept in a static field.
     */
    public static synchronized BitmapImageCache getInstance(FragmentManager fragmentManager) {
        if (sInstance == null) {
            sInstance = new BitmapImageCache();
        }
        return sInstance;
    }
}
