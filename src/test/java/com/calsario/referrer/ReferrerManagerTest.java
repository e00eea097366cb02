/*
 * Robolectric tests of how ReferrerManager sends the promotion install and logs D1, against a
 * local AnalyticsServer. Each test starts from fresh SDK process state with a new server, and
 * startSdk initializes the controller and then waits for the install-sent flag in the preferences.
 * The first test expects a single install request that carries the device id, referrer and source,
 * and expects a repeated sendInstall to add none. The second stores a raw referrer, turns
 * promotion off twice through reflection and reads the D1 rows straight from the SDK's SQLite
 * file.
 */
package com.calsario.referrer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class ReferrerManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private AnalyticsServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkReset.freshProcessWithServer();
    }

    private void startSdk() {
        AnalysisController.getInstance().initialize(context, "game", "600262", false, null);
        // Blocks until the SDK marks the install sent, so the request is recorded before the
        // assertions run.
        SdkReset.await("the install to be sent", () -> "1".equals(PrefsUtils.getString(ConfigStrings.KEY_INSTALL_SENT)));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void freshInstallSendsThePromotionInstallOnceWithTheReferrer() throws Exception {
        String deviceId = DeviceIdHelper.getDeviceId(context);
        startSdk();

        List<AnalyticsServer.Request> installs = server.requests("/p/install");
        assertEquals(1, installs.size());
        assertEquals(deviceId, installs.get(0).params.get(ConfigStrings.DEVICE_ID_KEY));
        assertEquals("utm_source=game", installs.get(0).params.get(ConfigStrings.KEY_REFERRER));
        assertEquals("apk", installs.get(0).params.get(ConfigStrings.KEY_REFERRER_SOURCE));

        // Running loadConfig and sendInstall again must not post a second install; the sleep gives
        // any stray request time to reach the server.
        ReferrerManager.loadConfig();
        ReferrerManager.sendInstall();
        Thread.sleep(300);
        assertEquals(1, server.requests("/p/install").size());
    }

    @Test
    public void promotionTurnedOffLogsD1OnceWithTheReferrer() throws Exception {
        startSdk();
        // The raw referrer is URL-encoded with commas; the expected D1 value carries its second
        // part, campaign7, after "utm_source=game_".
        PrefsUtils.putString(ConfigStrings.KEY_RAW_REFERRER, "gclid%2Ccampaign7%2Cx");
        Method setPromotion = ReferrerManager.class.getDeclaredMethod("setPromotion", boolean.class);
        setPromotion.setAccessible(true);

        // Called twice to show that D1 is logged once and not once per call.
        setPromotion.invoke(null, false);
        setPromotion.invoke(null, false);

        assertEquals("0", PrefsUtils.getString(ConfigStrings.KEY_APK_PROMOTION));
        // D1 rows can appear after the call returns, so the test polls.
        SdkReset.await("the D1 event", () -> !d1Values().isEmpty());
        assertEquals(List.of("utm_source=game_campaign7"), d1Values());
    }

    private List<String> d1Values() {
        // Built the same way as the SDK's database file name: a prefix, the first eight hex digits
        // of the install id, then ".db".
        String name = ConfigStrings.DB_NAME_PREFIX + DeviceIdHelper.getUniqueSuffix(context) + ".db";
        List<String> values = new ArrayList<>();
        // No file yet means no events; giving back an empty list lets the caller's poll try again.
        if (!context.getDatabasePath(name).exists()) {
            return values;
        }
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(name).getPath(), null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = db.rawQuery("SELECT event_value FROM " + ConfigStrings.TABLE_NAME + " WHERE event_key = 'D1'", null)) {
            while (c.moveToNext()) {
                values.add(c.getString(0));
            }
        } catch (SQLiteException notCreatedYet) {
            values.clear();
        }
        return values;
    }
}
