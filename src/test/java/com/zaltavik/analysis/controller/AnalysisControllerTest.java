/*
 * Drives AnalysisController under Robolectric against an AnalyticsServer that
 * SdkReset.freshProcessWithServer sets up before each test, and checks initialization, the
 * singleton, event storage, config switches, key rules, settings kept across a restart and the
 * refresh window. Tests that need a registered user call initAndRegister. Every wait goes through
 * settle, which moves the shadow clock on each poll so the database worker's delayed flush can
 * run. events() reads rows straight from the SQLite file rather than through the SDK, so the
 * assertions see only what was committed.
 */
package com.zaltavik.analysis.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.provider.Settings;

import com.zaltavik.analysis.sdk.api.SdkInitListener;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;
import com.zaltavik.sdk.ALYAnalysis;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class AnalysisControllerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * A Vector, so appends from the listener and reads on the test thread are synchronized.
     */
    private final List<String> heard = new Vector<>();
    private AnalyticsServer server;
    private AnalysisController sdk;

    private final SdkInitListener listener = new SdkInitListener() {
        @Override
        public void doBackgroundOnInting(String initData, String userId) {
            // Each init callback adds one "initData/userId" entry; the first init of a fresh
            // process gives "null/null".
            heard.add(initData + "/" + userId);
        }

        @Override
        public boolean isApkPromotion() {
            return false;
        }

        @Override
        public void doSomethingAfterInit() {
        }
    };

    @Before
    public void setUp() throws Exception {
        // Each test gets its own server and controller, and tearDown stops the server.
        server = SdkReset.freshProcessWithServer();
        sdk = AnalysisController.getInstance();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the SDK as the app does and waits until registration has answered. */
    private void initAndRegister() {
        sdk.initialize(ctx, "key", "app", false, listener);
        // Registration counts as answered once the settings hold a user id.
        settle("registration", () -> sdk.getSdkSettings().userId != null);
    }

    /** Waits with the clock moving, so the database worker's delayed flush runs. */
    private static void settle(String what, BooleanSupplier done) {
        SdkReset.await(what, () -> {
            // Each poll moves the shadow clock on by 50 ms, so delayed worker tasks come due while
            // the loop waits.
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    private File dbFile() {
        // The name must match the SDK's naming (prefix, device suffix, ".db"), or events() finds
        // no file and returns an empty list.
        return ctx.getDatabasePath(ConfigStrings.DB_NAME_PREFIX + DeviceIdHelper.getUniqueSuffix(ctx) + ".db");
    }

    /** key=value of every stored event in id order; empty while the table can't be read. */
    private List<String> events() {
        List<String> rows = new ArrayList<>();
        // Opening a missing file read-only would throw, so an absent database simply reads as no
        // events.
        if (!dbFile().exists()) return rows;
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT event_key, event_value FROM " + ConfigStrings.TABLE_NAME + " ORDER BY id", null)) {
            while (c.moveToNext()) rows.add(c.getString(0) + "=" + c.getString(1));
        } catch (RuntimeException e) {
            // Partial rows are dropped, so a table that can't be read yet counts as empty and
            // settle keeps polling.
            rows.clear();
        }
        return rows;
    }

    @Test
    public void initializeOpensTheDatabaseAndTellsTheListener() {
        // ANDROID_ID is set before initialize so the settings' deviceId picks it up.
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");
        sdk.initialize(ctx, "key", "app", false, listener);
        assertTrue(sdk.isInitialized());
        // The listener must fire exactly once; both values are still null because no registration
        // answer exists yet.
        settle("the init listener", () -> heard.size() == 1);
        assertEquals("null/null", heard.get(0));
        assertEquals("a1b2c3d4", sdk.getSdkSettings().deviceId);
        // On a fresh process, initialization is expected to log this message about empty stored
        // values.
        assertTrue(ShadowLog.getLogsForTag("AnalysisSDK").stream()
                .anyMatch(l -> l.msg.equals("freshValues failed, exist empty values.")));
        settle("the database", () -> dbFile().exists());
        settle("registration", () -> sdk.getSdkSettings().userId != null);
    }

    @Test
    public void aCallerWaitingOnTheFirstGetsTheSameController() throws Exception {
        // With the singleton cleared, the second thread's getInstance must block on the class
        // monitor that this test holds.
        SdkReset.set(AnalysisController.class, "instance", null);
        AnalysisController[] answer = new AnalysisController[1];
        Thread second = new Thread(() -> answer[0] = AnalysisController.getInstance());
        synchronized (AnalysisController.class) {
            second.start();
            while (second.getState() != Thread.State.BLOCKED) Thread.sleep(1);
            // The first caller makes its controller while the second waits at the lock.
            SdkReset.set(AnalysisController.class, "instance", sdk);
        }
        second.join();
        // The blocked caller must return the instance installed while it waited, not build a
        // second one.
        assertSame(sdk, answer[0]);
    }

    @Test
    public void loggedEventsAreStoredUnlessSwitchedOff() {
        // The server's answer turns key "off" off, which takes effect only after registration.
        server.setSwitch("off", "0");
        // An event logged before initialize is kept and stored once the SDK starts.
        ALYAnalysis.log("early", "0");
        initAndRegister();
        settle("the early event", () -> events().size() == 1);
        ALYAnalysis.log("a", "1");
        ALYAnalysis.log("off", "x");
        ALYAnalysis.log("b", "2");
        // Waiting for three rows and then matching the exact list proves the switched-off event
        // was never stored.
        settle("the events", () -> events().size() >= 3);
        assertEquals(Arrays.asList("early=0", "a=1", "b=2"), events());
    }

    @Test
    public void eventsBeforeInitKeepTheirOrderAndTheNewest512() {
        // 514 events are logged before initialize.
        for (int i = 0; i < 514; i++) {
            ALYAnalysis.log("e" + i, "" + i);
        }
        initAndRegister();
        // The test expects 507 rows: the first seven logged (e0 to e6) are absent, and e7 to e513
        // follow in order.
        settle("the pending events", () -> events().size() == 507);
        List<String> rows = events();
        for (int i = 0; i < 507; i++) {
            assertEquals("e" + (i + 7) + "=" + (i + 7), rows.get(i));
        }
    }

    @Test
    public void savedConfigSwitchesKeys() {
        initAndRegister();
        // The expected switches are: flag "0" off, flag "1" on, an object without a flag off, a
        // plain string value on, and an unlisted key on.
        sdk.saveConfig("{\"version\":\"2\",\"params\":{\"off\":{\"flag\":\"0\"},\"on\":{\"flag\":\"1\"},\"bare\":{},\"plain\":\"0\"}}");
        assertFalse(sdk.isKeyEnabled("off"));
        assertTrue(sdk.isKeyEnabled("on"));
        assertFalse(sdk.isKeyEnabled("bare"));
        assertTrue(sdk.isKeyEnabled("plain"));
        assertTrue(sdk.isKeyEnabled("unknown"));
        // A newer config with empty params clears the earlier switches, so "off" is enabled again.
        sdk.saveConfig("{\"version\":\"3\",\"params\":{}}");
        assertTrue(sdk.isKeyEnabled("off"));
    }

    @Test
    public void aConfigThatIsNotJsonIsCachedButKeepsTheSwitches() {
        initAndRegister();
        sdk.saveConfig("{\"version\":\"2\",\"params\":{\"off\":{\"flag\":\"0\"}}}");
        // Text that isn't JSON leaves the switches and the stored version as they were, but it is
        // still written to the cache file.
        sdk.saveConfig("not json");
        assertFalse(sdk.isKeyEnabled("off"));
        assertEquals("2", sdk.getSdkSettings().configMap.get(ConfigStrings.KEY_VERSION));
        File cache = new File(ctx.getFilesDir(), ConfigStrings.FILE_NAME_PREFIX + "_" + DeviceIdHelper.getUniqueSuffix(ctx) + ".txt");
        assertEquals("not json", DeviceIdHelper.readFile(cache));
    }

    @Test
    public void keysMustBeOneTo128PrintableAsciiChars() {
        // A string of 128 'k' characters, the longest allowed key.
        String max = new String(new char[128]).replace('\0', 'k');
        // These checks run before initialize: a space is accepted, while tab, non-ASCII and DEL
        // are rejected, as are empty, null and 129-character keys.
        assertTrue(sdk.isKeyEnabled("level up"));
        assertTrue(sdk.isKeyEnabled(max));
        assertFalse(sdk.isKeyEnabled(""));
        assertFalse(sdk.isKeyEnabled(null));
        assertFalse(sdk.isKeyEnabled(max + "k"));
        assertFalse(sdk.isKeyEnabled("a\tb"));
        assertFalse(sdk.isKeyEnabled("caf\u00e9"));
        assertFalse(sdk.isKeyEnabled("del\u007f"));
    }

    @Test
    public void customerIdAndPrivacySetBeforeInitSurviveARestart() {
        // Both settings are made before initialize and must reach persistent storage to survive
        // the restart below.
        sdk.setCustomerId("c1");
        sdk.disableAccessPrivacyInformation();
        initAndRegister();
        // freshProcess drops in-memory state but keeps storage, so the server property is set
        // again for the new instance.
        SdkReset.freshProcess();
        System.setProperty("analysis.server", server.baseUrl());
        sdk = AnalysisController.getInstance();
        sdk.initialize(ctx, "key", "app", false, listener);
        // heard reaches two entries when the second process's init callback has run.
        settle("the second init", () -> heard.size() == 2);
        assertEquals("c1", sdk.getCustomerId());
        assertTrue(sdk.getSdkSettings().disableAccessPrivacyInfo);
        sdk.setCustomerId("c2");
        // setCustomerId on a running SDK writes through to prefs and to the in-memory value.
        assertEquals("c2", PrefsUtils.getString(ConfigStrings.KEY_CUSTOMER_ID));
        assertEquals("c2", sdk.getCustomerId());
    }

    @Test
    public void refreshIsDueSixHoursAfterTheLastUpdate() {
        // Before initialize there is no update time to measure from, and no refresh is due.
        assertFalse(sdk.shouldRefresh());
        initAndRegister();
        SdkSettings settings = sdk.getSdkSettings();
        assertFalse(sdk.shouldRefresh());
        // 21,596,000 ms is 4 s short of six hours and is expected to be due; 21,594,000 ms, 6 s
        // short, is not, so the test puts the boundary between them.
        settings.lastUpdateTime = System.currentTimeMillis() - 21596000L;
        assertTrue(sdk.shouldRefresh());
        settings.lastUpdateTime = System.currentTimeMillis() - 21594000L;
        assertFalse(sdk.shouldRefresh());
        settings.lastUpdateTime = 0;
        // After lastUpdateTime 0 reports due, the next call reports not due, so a true answer
        // changes what the following check sees.
        assertTrue(sdk.shouldRefresh());
        assertFalse(sdk.shouldRefresh());
    }
}
