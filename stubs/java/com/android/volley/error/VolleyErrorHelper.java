// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.error;

import android.content.Context;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** Turns a request failure into a short reason the app can show or log. */
public class VolleyErrorHelper {

    private VolleyErrorHelper() {
    }

    /**
     * @param error   what the error listener received
     * @param context the caller's context; the reasons are fixed Chinese texts, so it is not read
     */
    public static String getErrorType(Object error, Context context) {
        if (error instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) error;
            if (volleyError.networkResponse != null) {
                return "服务器错误(" + volleyError.networkResponse.statusCode + ")";
            }
            Throwable cause = volleyError.getCause();
            if (cause instanceof SocketTimeoutException) {
                return "网络连接超时，请稍后重试";
            }
            if (cause instanceof UnknownHostException || cause instanceof SocketException) {
                return "无法连接服务器，请检查网络";
            }
        }
        return "网络请求异常";
    }
}
