// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley;

/** The HTTP reply of a failed request; the app reads only its status code. */
public class NetworkResponse {

    public final int statusCode;

    public NetworkResponse(int statusCode) {
        this.statusCode = statusCode;
    }
}
