// Stand-in for the VolleyPlus library (DWorkS, com.android.volley.*): only what the app calls.
package com.android.volley;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.error.VolleyError;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends each added request over HTTP (HttpURLConnection) on a small pool of worker threads and
 * delivers the outcome to the request's listeners on the main thread, unless cancelAll dropped it.
 */
public class RequestQueue {

    private static final int THREAD_POOL_SIZE = 4;
    /** Connect and read timeout of every request, in milliseconds. */
    private static final int TIMEOUT_MS = 10000;
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final ExecutorService mExecutor = Executors.newFixedThreadPool(THREAD_POOL_SIZE,
            new ThreadFactory() {
                @Override
                public Thread newThread(Runnable r) {
                    Thread t = new Thread(r, "VolleyPlus-network");
                    t.setDaemon(true);
                    return t;
                }
            });
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /** Requests added and not yet delivered. */
    private final Set<Request<?>> mCurrentRequests = new HashSet<Request<?>>();

    /**
     * Sends the request as soon as it is added, with no start() call, unlike Volley, whose queue
     * sends nothing until started.
     */
    public <T> Request<T> add(final Request<T> request) {
        synchronized (mCurrentRequests) {
            mCurrentRequests.add(request);
        }
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                perform(request);
            }
        });
        return request;
    }

    private <T> void perform(final Request<T> request) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
            try {
                // Each request gets a single try with fixed 10-second timeouts; Volley's default
                // retry policy, which retries once, is not applied here.
                conn.setConnectTimeout(TIMEOUT_MS);
                conn.setReadTimeout(TIMEOUT_MS);
                conn.setUseCaches(request.shouldCache());
                for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
                switch (request.getMethod()) {
                    case Request.Method.GET:
                        conn.setRequestMethod("GET");
                        break;
                    case Request.Method.POST:
                        conn.setRequestMethod("POST");
                        byte[] body = request.getBody();
                        if (body != null) {
                            conn.setDoOutput(true);
                            OutputStream out = conn.getOutputStream();
                            try {
                                out.write(body);
                            } finally {
                                out.close();
                            }
                        }
                        break;
                    default:
                        throw new IllegalStateException("Unknown request method: " + request.getMethod());
                }
                int statusCode = conn.getResponseCode();
                if (statusCode < 200 || statusCode > 299) {
                    postError(request, new VolleyError(new NetworkResponse(statusCode),
                            statusCode + " " + conn.getResponseMessage()));
                    return;
                }
                final T response = request.parseResponse(readText(conn.getInputStream()));
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (finish(request)) {
                            request.deliverResponse(response);
                        }
                    }
                });
            } finally {
                conn.disconnect();
            }
        } catch (IOException | RuntimeException e) {
            // Every failure reaches the error listener, so callers can always close their dialogs.
            postError(request, new VolleyError(e));
        }
    }

    private void postError(final Request<?> request, final VolleyError error) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (finish(request)) {
                    request.deliverError(error);
                }
            }
        });
    }

    private boolean finish(Request<?> request) {
        synchronized (mCurrentRequests) {
            return mCurrentRequests.remove(request);
        }
    }

    /**
     * Drops the requests not yet delivered that carry this tag (see Request.setTag): their listeners
     * are never called. Called on the main thread, where the deliveries run.
     */
    public void cancelAll(Object tag) {
        // A null tag is accepted here and drops every untagged request, whereas Volley throws
        // IllegalArgumentException for a null tag.
        synchronized (mCurrentRequests) {
            Iterator<Request<?>> it = mCurrentRequests.iterator();
            while (it.hasNext()) {
                if (it.next().getTag() == tag) {
                    it.remove();
                }
            }
        }
    }

    private static String readText(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, n);
            }
            // The body is always decoded as UTF-8, whatever charset the Content-Type header names,
            // whereas Volley takes the header's charset and falls back to ISO-8859-1.
            return new String(bytes.toByteArray(), UTF_8);
        } finally {
            in.close();
        }
    }
}
