package com.zaltavik.analysis.sdk.api;

public interface SdkInitListener {
    /**
     * Runs on the SDK's thread during init, with the stored init data and user id.
     */
    void doBackgroundOnInting(String initData, String userId);

    boolean isApkPromotion();

    void doSomethingAfterInit();
}
