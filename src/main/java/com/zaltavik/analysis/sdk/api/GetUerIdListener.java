package com.zaltavik.analysis.sdk.api;

/**
 * Receives the user id once the controller has one.
 */
public interface GetUerIdListener {
    void onSuccess(String userId);
}
