/*
 * Supplies a device identifier through one shared instance: fetchDeviceId asks PrimaryIdProvider,
 * then FallbackIdProvider, for up to three rounds, ignores their exceptions and returns the first
 * non-null id, or null.
 */
package com.ralvodex.sdk.purchase.identity;

import android.content.Context;

public class DeviceIdFetcher {

    private static DeviceIdFetcher instance = new DeviceIdFetcher();


    /**
     * Keeps the last assigned result; when every provider call in a fetch throws, the value
     * returned is whatever an earlier fetch stored.
     */
    String deviceId = null;

    private DeviceIdFetcher() {

    }

    public static DeviceIdFetcher getInstance() {
        return instance;
    }

    // Tries the primary source first, then the fallback, up to three rounds.
    public String fetchDeviceId(Context context) {

        for (int i = 0; i < 3;i++) {

        try {
            deviceId = PrimaryIdProvider.getInstance(context).getId();

            if (deviceId != null) {
                break;
            }
        }catch (Exception e) {

        }

        try {
            deviceId = FallbackIdProvider.getId(context);

            if (deviceId != null) {
                break;
            }
        }catch (Exception e) {

        }
        }

        return deviceId;
    }
}
