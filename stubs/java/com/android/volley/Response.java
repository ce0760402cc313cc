// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley;

import com.android.volley.error.VolleyError;

/** Holder of the two callback types of a request. */
public final class Response {

    private Response() {
    }

    /** Receives a successful response, on the main thread. */
    public interface Listener<T> {
        void onResponse(T response);
    }

    /** Receives a failed request, on the main thread. */
    public interface ErrorListener {
        void onErrorResponse(VolleyError error);
    }
}
