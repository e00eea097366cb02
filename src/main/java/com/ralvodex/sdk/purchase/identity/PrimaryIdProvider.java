/*
 * Reads the Android ID through a wrapper that holds only the application context, turning an empty
 * value into null.
 */
package com.ralvodex.sdk.purchase.identity;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * The Android ID; null when the device gives none.
 */
public class PrimaryIdProvider {
    private final Context context;

    private PrimaryIdProvider(Context context) {
        // Keeping the application context means holding a provider never holds on to an activity.
        this.context = context.getApplicationContext();
    }

    public static PrimaryIdProvider getInstance(Context context) {
        // Each call builds a new provider; no instance is shared.
        return new PrimaryIdProvider(context);
    }

    public String getId() {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return TextUtils.isEmpty(id) ? null : id;
    }
}
