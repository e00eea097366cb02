/*
 * Static access to one private SharedPreferences file shared across the SDK, plus saving the
 * device info map as JSON under a fixed key. initialize must run first, because until then getters
 * give null or 0 and setters do nothing. Each write uses commit, which blocks until the file is
 * written.
 */
package com.zaltavik.analysis.utils.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.DeviceInfo;

/**
 * The SDK's one preferences file. Reads before initialize give the defaults, writes are dropped.
 */
public class PrefsUtils {
    private static final String PREFS_NAME = "aly_analysis";
    /**
     * Null until initialize runs; a later initialize replaces it.
     */
    private static SharedPreferences prefs;

    public static void initialize(Context context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isInitialized() {
        return prefs != null;
    }

    public static String getString(String key) {
        // A missing key and a store that is not yet set up both give null, and isDeviceInfoSaved
        // relies on that.
        return prefs == null ? null : prefs.getString(key, null);
    }

    public static void putString(String key, String value) {
        if (prefs != null) prefs.edit().putString(key, value).commit();
    }

    public static int getInt(String key) {
        // Gives 0 both when the key is unset and when 0 was stored, so callers cannot tell the two
        // apart.
        return prefs == null ? 0 : prefs.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        if (prefs != null) prefs.edit().putInt(key, value).commit();
    }

    public static long getLong(String key) {
        return prefs == null ? 0 : prefs.getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        if (prefs != null) prefs.edit().putLong(key, value).commit();
    }

    public static boolean isDeviceInfoSaved() {
        return getString(ConfigStrings.KEY_DEVICE_INFO) != null;
    }

    public static void saveDeviceInfo(Context context) {
        // Overwrites any info saved before; does nothing before initialize.
        putString(ConfigStrings.KEY_DEVICE_INFO, DeviceIdHelper.mapToString(DeviceInfo.getDeviceInfoMap(context)));
    }
}
