/*
 * Sets a known ANDROID_ID on a fresh process and checks both device-info builders against it: the
 * key-value map from DeviceInfo.getDeviceInfoMap and the report DeviceInfo's pipe-separated string
 * and JSON. Both must carry the id along with the model, OS release and SDK level.
 */
package com.zaltavik.analysis.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.zaltavik.analysis.strings.ConfigStrings;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkReset.freshProcess();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
    }

    @Test
    public void bothDeviceInfosCarryTheDeviceIdAndTheDevice() {
        Map<String, String> map = DeviceInfo.getDeviceInfoMap(ctx);
        assertEquals("a1b2c3d4", map.get(ConfigStrings.KEY_DEVICE_ID));
        // The same ANDROID_ID appears under both the device id key and the android id key.
        assertEquals("a1b2c3d4", map.get(ConfigStrings.KEY_ANDROID_ID));
        assertEquals(Build.MODEL, map.get(ConfigStrings.KEY_MODEL));
        assertEquals(Build.VERSION.RELEASE, map.get(ConfigStrings.KEY_OS_VERSION));
        assertEquals("" + Build.VERSION.SDK_INT, map.get(ConfigStrings.KEY_SDK_VERSION));
        // The client version "4008" matches the sdk_ver that LogReporterTest expects in a report.
        assertEquals("4008", map.get(ConfigStrings.KEY_CLIENT_VERSION));

        com.zaltavik.report.DeviceInfo report = new com.zaltavik.report.DeviceInfo(ctx);
        // The -1 limit keeps trailing empty fields, so the count is exactly 11 even when the last
        // fields are empty.
        String[] fields = report.toString().split("\\|", -1);
        assertEquals(11, fields.length);
        assertEquals("a1b2c3d4", fields[0]);
        // Field 3 joins the OS release and the SDK level with a colon, for example "13:33".
        assertEquals(Build.VERSION.RELEASE + ":" + Build.VERSION.SDK_INT, fields[3]);
        assertEquals(Build.MODEL, fields[4]);
        assertTrue(report.toJson().contains("a1b2c3d4"));
    }
}
