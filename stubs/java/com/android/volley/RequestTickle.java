// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley;

/**
 * Synchronous request runner of VolleyPlus. The app only creates and keeps one
 * (network/VolleyPlus) and never sends anything through it, so it has no members.
 */
public class RequestTickle {
}
