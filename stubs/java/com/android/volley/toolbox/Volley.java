// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    private Volley() {
    }

    /** A new queue with its own worker threads; the context is not needed by this stand-in. */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
