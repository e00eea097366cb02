package com.zaltavik.analysis.basicdata;

/**
 * One request's outcome; state is the HTTP status, or 0 after a thrown error.
 */
public interface RequestCallback {
    void onComplete(String result, int state);

    void onFailed(String result, int state);
}
