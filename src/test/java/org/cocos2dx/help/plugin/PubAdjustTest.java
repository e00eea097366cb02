/*
 * Robolectric tests for purchase tracking through DreamPub._adjust. They check the AppsFlyer
 * af_purchase event with its revenue and content id, the persistent pay counter in the
 * pub_adjust_count preferences, and the pay and 405 events written to the analytics SQLite
 * database. events() reads that database back and is shared with AvidlyInterfaceTest.
 */
package org.cocos2dx.help.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.appsflyer.AppsFlyerLib;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.cpp.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class PubAdjustTest {
    private static final String COINS_99 = "600262.com.match.crushbonbons.free.1000coins.99";
    private AnalyticsServer server;

    @Before
    public void start() throws Exception {
        server = SdkReset.freshProcessWithServer();
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The values of the analytics events with this key written so far; lets the SDK's 50 ms write delay pass. */
    static List<String> events(String key) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Context context = RuntimeEnvironment.getApplication();
        // The file name is built from the same prefix and per-device suffix that the analytics
        // code uses.
        File file = context.getDatabasePath(ConfigStrings.DB_NAME_PREFIX + DeviceIdHelper.getUniqueSuffix(context) + ".db");
        List<String> values = new ArrayList<>();
        // Before the first event is written there is no database yet, which is reported as an
        // empty list so callers keep polling.
        if (!file.exists()) return values;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT event_value FROM " + ConfigStrings.TABLE_NAME + " WHERE event_key = ?", new String[]{key})) {
            while (c.moveToNext()) values.add(c.getString(0));
        } catch (SQLiteException notYetWritten) {
            // If the table is not there yet, any rows already read are dropped and the result is
            // empty, so await tries again.
            values.clear();
        }
        return values;
    }

    private static long payCount() {
        // The number of counted payments so far, or 0 before the first one.
        return RuntimeEnvironment.getApplication().getSharedPreferences("pub_adjust_count", 0).getLong("paymoney_count", 0);
    }

    private static List<AppsFlyerLib.TrackedEvent> trackedSince(int size) {
        List<AppsFlyerLib.TrackedEvent> all = AppsFlyerLib.getInstance().getTrackedEvents();
        return all.subList(size, all.size());
    }

    @Test
    public void verifyTracksRevenueCounterPayAnd405() {
        int before = AppsFlyerLib.getInstance().getTrackedEvents().size();
        // Worked case: the sku ends in 99, giving revenue 0.99 and content id buy0099. The counter
        // goes to 1, the pay event is "O:GPA.7;N:buy0099;M:0.99", and the 405 event ends with
        // ";buy0099".
        DreamPub._adjust.of_verify("GPA.7", COINS_99, "tok7", "0");
        List<AppsFlyerLib.TrackedEvent> tracked = trackedSince(before);
        assertEquals(1, tracked.size());
        assertEquals("af_purchase", tracked.get(0).name);
        assertEquals(0.99, tracked.get(0).values.get("af_revenue"));
        assertEquals("buy0099", tracked.get(0).values.get("af_content_id"));
        assertEquals(1, payCount());
        SdkReset.await("the pay and 405 events", () -> events("pay").contains("O:GPA.7;N:buy0099;M:0.99")
                && events("405").size() == 1 && events("405").get(0).endsWith(";buy0099"));

        // of_verify_my tracks a second af_purchase (the trailing 1999 gives 19.99) but leaves the
        // pay counter at 1.
        DreamPub._adjust.of_verify_my("GPA.8", "600262.com.match.crushbonbons.free.superdiscount.1999");
        assertEquals(2, trackedSince(before).size());
        assertEquals(19.99, trackedSince(before).get(1).values.get("af_revenue"));
        assertEquals(1, payCount());
    }

    @Test
    public void purchaseCounterNamesMoneyPayUpTo15more() {
        for (int n = 1; n <= 16; n++) {
            // Clearing the log each round makes the match below come only from this call.
            ShadowLog.clear();
            DreamPub._adjust.of_track_moneypay("GPA." + n, COINS_99);
            assertEquals(n, payCount());
            // Rounds 1 to 14 log money_pay_1 to money_pay_14; round 15 and every later one log
            // money_pay_15more.
            String name = n < 15 ? "money_pay_" + n : "money_pay_15more";
            assertTrue(name, ShadowLog.getLogsForTag("ori_ad_facebook").stream()
                    .anyMatch(log -> log.msg.contains("of_track adjust " + name + ":")));
        }
    }

    @Test
    public void unknownProductIsNotTrackedOrCountedBut405HasAnEmptyName() {
        int before = AppsFlyerLib.getInstance().getTrackedEvents().size();
        // An unknown sku is neither tracked nor counted, yet a 405 event is still written with
        // nothing after its last ";".
        DreamPub._adjust.of_verify("GPA.9", "600262.com.match.crushbonbons.free.unknown.99", "tok9", "0");
        assertEquals(0, trackedSince(before).size());
        assertEquals(0, payCount());
        SdkReset.await("the 405 event", () -> events("405").size() == 1);
        assertTrue(events("405").get(0).endsWith(";"));
    }
}
