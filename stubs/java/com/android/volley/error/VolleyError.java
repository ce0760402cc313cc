// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

/**
 * A failed request: either the server answered with a non-2xx status (networkResponse set) or no
 * HTTP reply came at all (networkResponse null, the failure as cause).
 */
public class VolleyError extends Exception {

    public final NetworkResponse networkResponse;

    public VolleyError(NetworkResponse response, String message) {
        super(message);
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
