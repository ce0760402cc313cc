// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley.request;

import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.Charset;

/** A request whose response is the body text; the given body string is sent as the entity (UTF-8). */
public class StringRequest extends Request<String> {

    private final String mRequestBody;
    private final Response.Listener<String> mListener;

    /**
     * @param requestBody the entity to send, or null for none
     */
    public StringRequest(int method, String url, String requestBody,
                         Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mRequestBody = requestBody;
        mListener = listener;
    }

    @Override
    public byte[] getBody() {
        return mRequestBody == null ? null : mRequestBody.getBytes(Charset.forName("UTF-8"));
    }

    @Override
    protected String parseResponse(String text) {
        return text;
    }

    @Override
    protected void deliverResponse(String response) {
        mListener.onResponse(response);
    }
}
