/*
 * Tells whether the device is charging, read from the last battery-changed broadcast the system
 * keeps.
 */
package com.zaltavik.analysis.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class BatteryHelper {
    private final Context context;

    /**
     * Keeps only the application context, so a helper built from an activity does not hold that
     * activity.
     */
    private BatteryHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Builds a new helper on each call; nothing is cached.
     */
    public static BatteryHelper getInstance(Context context) {
        return new BatteryHelper(context);
    }

    /**
     * Reads the sticky battery broadcast; a full battery on power counts as charging.
     */
    public boolean isCharging() {
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // Becomes -1 when no broadcast comes back, which makes the result false.
        int status = intent == null ? -1 : intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }
}
