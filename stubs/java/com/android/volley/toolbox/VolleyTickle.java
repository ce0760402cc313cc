// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestTickle;

public class VolleyTickle {

    private VolleyTickle() {
    }

    /** A new RequestTickle; the context is not needed by this stand-in. */
    public static RequestTickle newRequestTickle(Context context) {
        return new RequestTickle();
    }
}
