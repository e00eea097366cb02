/*
 * Subclasses give the URL and params; request() picks the thread, send() loops over connect()
 * until a 200 or until the retry rule says no, and connect() builds the URL, method and body from
 * the hooks on each attempt. retryCount is the only state and nothing shown resets it, so a reused
 * object keeps its earlier failures.
 */
package com.zaltavik.analysis.basicdata;

import android.text.TextUtils;

import com.zaltavik.analysis.network.config.UrlConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * One HTTP request of the SDK. A GET carries the params as its query; a POST sends getBody()
 * with the params as its query, or the params as a form. A failed attempt counts one retry and
 * the request tries again while the retry rule holds.
 */
public abstract class BaseRequest {
    /**
     * Failed attempts over the object's life, raised by send() after each non-200 and read by the
     * retry rule.
     */
    private int retryCount;

    public abstract String getUrl();

    public Map buildParams() {
        return new HashMap();
    }

    /**
     * Empty keys and values are left out.
     */
    protected void putParam(Map params, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.put(key, value);
        }
    }

    public String getBody() {
        return null;
    }

    public boolean isAsync() {
        return true;
    }

    public String getUserAgent() {
        return null;
    }

    /**
     * Traced: fail 1 gives count 1, retry; fail 2 gives 2, retry; fail 3 gives 3, and 3 < 3 is
     * false, so three attempts in all.
     */
    public boolean shouldRetry() {
        return retryCount < 3;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /**
     * Package-private, so only subclasses in this package, such as BaseReport, can override these
     * hooks.
     */
    Map requestParams() {
        return buildParams();
    }

    String extraQuery() {
        return null;
    }

    boolean isGet() {
        return false;
    }

    boolean mayRetry() {
        return shouldRetry();
    }

    /**
     * Sends the request, on a new thread unless isAsync() is false, and tells the callback once.
     */
    public void request(final RequestCallback callback) {
        // With isAsync() false the send, retries included, blocks the calling thread.
        if (!isAsync()) {
            send(callback);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                send(callback);
            }
        }).start();
    }

    private void send(RequestCallback callback) {
        // There is no pause between attempts; a failure is retried at once.
        while (true) {
            int[] status = new int[1];
            String result;
            try {
                // A thrown error, such as a timeout or no connection, leaves status[0] at 0, so it
                // counts as a failure and result holds the error's text.
                result = connect(status);
            } catch (Throwable t) {
                result = t.toString();
            }
            // Only 200 succeeds; a 201 or 204 counts as a failure and is retried.
            if (status[0] == HttpURLConnection.HTTP_OK) {
                callback.onComplete(result, status[0]);
                return;
            }
            retryCount++;
            if (!mayRetry()) {
                // The callback gets the last attempt's result and status, which is 0 if that
                // attempt threw.
                callback.onFailed(result, status[0]);
                return;
            }
        }
    }

    private String connect(int[] status) throws Exception {
        String query = toQuery(requestParams());
        String extra = extraQuery();
        if (!TextUtils.isEmpty(extra)) {
            // extra is joined as it is, without encoding: params a=1 and extra b=2 give "a=1&b=2";
            // extra alone gives "b=2".
            query = query.isEmpty() ? extra : query + "&" + extra;
        }
        String body = getBody();
        boolean get = isGet();
        // resolve swaps the production base for the "analysis.server" property when it is set.
        String url = UrlConfig.resolve(getUrl());
        if ((get || body != null) && !query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 s each for connect and read, so one attempt can take about 30 s before it fails.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            if (!TextUtils.isEmpty(getUserAgent())) {
                conn.setRequestProperty("User-Agent", getUserAgent());
            }
            if (!get) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                if (body == null) {
                    // With no params the body is "", and an empty form is still posted.
                    body = query;
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                }
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // getResponseCode sends the request and waits for the answer.
            status[0] = conn.getResponseCode();
            // For codes of 400 or more the error stream is read; it can be null, and then the
            // result is empty.
            InputStream in = status[0] < 400 ? conn.getInputStream() : conn.getErrorStream();
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            if (in != null) {
                try (InputStream stream = in) {
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = stream.read(buffer)) > 0) bos.write(buffer, 0, n);
                }
            }
            return bos.toString("UTF-8");
        } finally {
            // Each attempt opens and closes its own connection.
            conn.disconnect();
        }
    }

    private static String toQuery(Map params) throws Exception {
        StringBuilder sb = new StringBuilder();
        // No params give an empty query.
        if (params == null) return "";
        for (Object o : params.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            // Null values are skipped; keys and values pass through String.valueOf and URL
            // encoding, so a space becomes "+", and the order is the map's own iteration order.
            if (entry.getValue() == null) continue;
            if (sb.length() > 0) sb.append('&');
            sb.append(URLEncoder.encode(String.valueOf(entry.getKey()), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
        }
        return sb.toString();
    }
}
