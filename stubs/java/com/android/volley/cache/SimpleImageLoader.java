// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.cache;

import com.android.volley.RequestQueue;

/**
 * Image loader of VolleyPlus. The app only creates and keeps one (network/VolleyPlus) and never
 * loads an image through it, so this stand-in has nothing beyond the constructor.
 */
public class SimpleImageLoader {

    public SimpleImageLoader(RequestQueue queue, BitmapImageCache imageCache) {
    }
}
