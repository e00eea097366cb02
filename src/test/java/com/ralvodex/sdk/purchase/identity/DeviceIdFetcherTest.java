/*
 * Checks that DeviceIdFetcher gives a fallback id that survives a fresh process state, and gives
 * the Android id once Settings holds one.
 */
package com.ralvodex.sdk.purchase.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.provider.Settings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdFetcherTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        SdkReset.freshProcess();
    }

    @Test
    public void androidIdWhenThereIsOneElseAKeptFallbackId() {
        String fallback = DeviceIdFetcher.getInstance().fetchDeviceId(ctx);
        assertNotNull(fallback);
        // Resets process state, so a matching id shows that the fallback was kept and not just
        // held in memory.
        SdkReset.freshProcess();
        assertEquals(fallback, DeviceIdFetcher.getInstance().fetchDeviceId(ctx));

        // Robolectric lets the test write ANDROID_ID into Settings; the fetcher must then return
        // it instead of the kept fallback.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", DeviceIdFetcher.getInstance().fetchDeviceId(ctx));
    }
}
