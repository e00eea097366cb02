/*
 * Static wrappers that write SDK messages to Android's log under one tag, at info, debug or error
 * level.
 */
package com.zaltavik.analysis.utils;

import android.util.Log;

public class AnalysisLogger {
    private static final String TAG = "AnalysisSDK";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * e and logError write the same way, both at error level.
     */
    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
