/*
 * Holds one app-wide Volley request queue, request tickle and image loader in static fields, all
 * built together by init from a Context. The image loader is created on the same queue, so image
 * requests share it with other requests. init must run before any getter. Each getter throws
 * IllegalStateException while its field is still null, and a second init replaces all three
 * objects.
 */
package cn.evvibex.tdztproject.app.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.RequestTickle;
import com.android.volley.cache.BitmapImageCache;
import com.android.volley.cache.SimpleImageLoader;
import com.android.volley.toolbox.Volley;
import com.android.volley.toolbox.VolleyTickle;

/**
 * 封装Volley类
 */
public class VolleyPlus {

    private static RequestQueue mRequestQueue;
    private static RequestTickle mRequestTickle;
    private static SimpleImageLoader mImageLoader;

    private VolleyPlus() {
        // no instances
    }

    /**
     * Order matters here: the queue must exist before the image loader is built on it.
     */
    public static void init(Context context) {
        // 初始化RequestQueue
        mRequestQueue = Volley.newRequestQueue(context);

        // 初始化RequestTickle
        mRequestTickle = VolleyTickle.newRequestTickle(context);

        // 初始化ImageLoader
        mImageLoader = new SimpleImageLoader(mRequestQueue, BitmapImageCache.getInstance(null));
    }

    /**
     * 获取全局的RequestQueue
     */
    public static RequestQueue getRequestQueue() {
        if (mRequestQueue != null) {
            return mRequestQueue;
        } else {
            throw new IllegalStateException("RequestQueue not initialized");
        }
    }

    /**
     * 获取全局的RequestTickle
     */
    public static RequestTickle getRequestTickle() {
        if (mRequestTickle != null) {
            return mRequestTickle;
        } else {
            throw new IllegalStateException("mRequestTickle not initialized");
        }
    }

    /**
     * 获取全局的SimpleImageLoader
     */
    public static SimpleImageLoader getImageLoader() {
        if (mImageLoader != null) {
            return mImageLoader;
        } else {
            throw new IllegalStateException("ImageLoader not initialized");
        }
    }

}
