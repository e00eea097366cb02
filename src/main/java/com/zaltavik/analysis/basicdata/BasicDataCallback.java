package com.zaltavik.analysis.basicdata;

/**
 * ReferrerTask's callback: onResult after a 200, onError once retries end.
 */
public interface BasicDataCallback {
    void onResult(String result, int errorcode);

    void onError(String errorMsg, int errorcode);
}
