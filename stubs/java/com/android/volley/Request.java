// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley;

import com.android.volley.error.VolleyError;

import java.util.Collections;
import java.util.Map;

/**
 * Base of every request: method, URL, headers, cache flag and the error listener. RequestQueue
 * sends it and hands the result back through parseResponse/deliverResponse/deliverError.
 */
public abstract class Request<T> {

    /** The HTTP methods the app uses. */
    public interface Method {
        int GET = 0;
        int POST = 1;
    }

    private final int mMethod;
    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private Map<String, String> mHeaders = Collections.emptyMap();
    private boolean mShouldCache = true;
    private Object mTag;

    protected Request(int method, String url, Response.ErrorListener errorListener) {
        mMethod = method;
        mUrl = url;
        mErrorListener = errorListener;
    }

    public int getMethod() {
        return mMethod;
    }

    public String getUrl() {
        return mUrl;
    }

    public Map<String, String> getHeaders() {
        return mHeaders;
    }

    /** Headers sent with the request (replaces any set before). */
    public void setHeaders(Map<String, String> headers) {
        mHeaders = headers;
    }

    public boolean shouldCache() {
        return mShouldCache;
    }

    /** Whether the HTTP connection may use the installed response cache (HttpURLConnection.setUseCaches). */
    public void setShouldCache(boolean shouldCache) {
        mShouldCache = shouldCache;
    }

    /** Marks the request, so that cancelAll(tag) can drop it. */
    public Request<?> setTag(Object tag) {
        mTag = tag;
        return this;
    }

    public Object getTag() {
        return mTag;
    }

    /** The request entity, or null when the request has none. */
    public abstract byte[] getBody();

    /** Turns the response text into the listener's type; runs on the worker thread. */
    protected abstract T parseResponse(String text);

    /** Hands a parsed response to the listener; runs on the main thread. */
    protected abstract void deliverResponse(T response);

    /** Hands a failure to the error listener; runs on the main thread. */
    public void deliverError(VolleyError error) {
        // Volley skips a null error listener; this stub does not check, so a request built without
        // one throws NullPointerException here.
        mErrorListener.onErrorResponse(error);
    }
}
