/*
 * Returns an id for the install: a random UUID made on the first call and stored in private shared
 * preferences, so later calls read back the same value.
 */
package com.ralvodex.sdk.purchase.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * A random UUID made on first use and kept for the install.
 */
public class FallbackIdProvider {
    private static final String PREFS_NAME = "ralvodex_identity";
    private static final String KEY_ID = "fallback_id";

    public static synchronized String getId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // commit() writes at once, so the id is stored before it is returned, and the
            // synchronized method keeps two first calls from each making a different id.
            prefs.edit().putString(KEY_ID, id).commit();
        }
        return id;
    }
}
