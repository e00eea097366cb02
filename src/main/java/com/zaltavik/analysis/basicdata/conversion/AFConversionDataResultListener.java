package com.zaltavik.analysis.basicdata.conversion;

/**
 * Conversion data outcome, from a cached answer or from the server.
 */
public interface AFConversionDataResultListener {
    void onSuccess(String result);

    void onFailed(String error);
}
