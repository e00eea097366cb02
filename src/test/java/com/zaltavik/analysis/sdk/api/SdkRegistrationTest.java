/*
 * Tests registration, the /p/init request sent during initialize, and what depends on its answer:
 * reusing the stored answer after a restart, the customer id and privacy setting in the request,
 * user-id listeners, and storing device info. start() initializes and then posts a marker to the
 * controller's handler, so the marker runs after the work already queued there. restart() drops
 * in-memory state but keeps storage and points the new process at the same server. The database
 * checks submit orders on the controller's queue and collect callbacks in the order they arrive.
 */
package com.zaltavik.analysis.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.ralvodex.sdk.purchase.identity.DeviceIdFetcher;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.uff3f.order.DbOrder;
import com.zaltavik.analysis.uff3f.order.OrderCallback;
import com.zaltavik.analysis.uff3f.order.OrderFactory;
import com.zaltavik.analysis.uff3f.order.OrderType;
import com.zaltavik.analysis.uff3f.worker.ResultCursor;
import com.zaltavik.analysis.utils.base64.CryptoUtil;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AnalyticsServer;
import testsupport.SdkReset;

/** Registration (SdkTracker.reportSession at init) and what rests on its answer. */
@RunWith(RobolectricTestRunner.class)
public class SdkRegistrationTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Synchronized, because listener callbacks may come from a thread other than the test's.
     */
    private final List<String> heard = Collections.synchronizedList(new ArrayList<>());
    private AnalyticsServer server;

    private final SdkInitListener initListener = new SdkInitListener() {
        public void doBackgroundOnInting(String initData, String userId) {
            // Records the user id and whether the init data contains it, which is true once a
            // registration answer for that user is present.
            heard.add("background:" + userId + ":" + (initData != null && initData.contains(String.valueOf(userId))));
        }

        public boolean isApkPromotion() {
            return false;
        }

        public void doSomethingAfterInit() {
            heard.add("after");
        }
    };

    /** Does nothing; tests override what they hear. */
    private static class Calls implements OrderCallback {
        public void onQueryResult(DbOrder order, ResultCursor cursor) {
        }

        public void onVoidCall(DbOrder order, SQLiteDatabase database) {
        }

        public void onExecResult(DbOrder order, boolean success) {
        }
    }

    @Before
    public void setUp() throws Exception {
        server = SdkReset.freshProcessWithServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Initializes and waits until the start's work, registration included, is done. */
    private AnalysisController start() {
        AnalysisController c = AnalysisController.getInstance();
        c.initialize(app, "key1", "app1", false, initListener);
        List<Boolean> done = new ArrayList<>();
        // The marker runs only after the tasks queued earlier on the same handler, which include
        // the start's registration.
        c.getHandler().post(() -> done.add(true));
        SdkReset.await("the start", () -> !done.isEmpty());
        return c;
    }

    /** A new process on the same storage. */
    private void restart() {
        SdkReset.freshProcess();
        System.setProperty("analysis.server", server.baseUrl());
    }

    private static JSONObject info(AnalyticsServer.Request init) throws Exception {
        // The device info is sent under ENCRYPTED_INFO_KEY; it is decoded with the default key and
        // then parsed as JSON.
        return new JSONObject(CryptoUtil.decodeWithDefaultKey(init.params.get(ConfigStrings.ENCRYPTED_INFO_KEY)));
    }

    @Test
    public void restartUsesTheStoredAnswerAndRegistersAgainOnlyAfterSixHours() {
        server.setSwitch("off", "0");
        String userId = start().getSdkSettings().userId;
        restart();
        AnalysisController c = start();
        // A restart within six hours reuses the stored answer: there is still one /p/init request,
        // the same user id, and the switch stays off.
        assertEquals(1, server.requests("/p/init").size());
        assertEquals(userId, c.getSdkSettings().userId);
        assertFalse(c.isKeyEnabled("off"));
        assertEquals("background:" + userId + ":true", heard.get(heard.size() - 1));

        // Setting the last update exactly six hours back makes the next start register again,
        // which gives a second request.
        PrefsUtils.putLong(ConfigStrings.KEY_LAST_UPDATE, System.currentTimeMillis() - 6 * 3600 * 1000L);
        restart();
        start();
        assertEquals(2, server.requests("/p/init").size());
    }

    @Test
    public void customerIdIsSentAndPrivacyLeavesOnlyTheTimestamp() throws Exception {
        AnalysisController c = AnalysisController.getInstance();
        c.setCustomerId("cust1");
        c.disableAccessPrivacyInformation();
        start();
        AnalyticsServer.Request init = server.requests("/p/init").get(0);
        // The customer id travels as the OPEN_ID_KEY parameter.
        assertEquals("cust1", init.params.get(ConfigStrings.OPEN_ID_KEY));
        JSONObject info = info(init);
        // With privacy access disabled, the decoded info holds nothing but the timestamp.
        assertEquals(1, info.length());
        assertTrue(info.has(ConfigStrings.TIMESTAMP_KEY));
    }

    @Test
    public void userIdListenersHearOnlyChanges() {
        AnalysisController c = start();
        String userId = c.getSdkSettings().userId;
        List<String> told = new ArrayList<>();
        // Registering a listener delivers the current user id at once, which is why both "a" and
        // "b" hear it.
        AnalysisApi.registGetUserIdListener(id -> told.add("a:" + id));
        GetUerIdListener gone = id -> told.add("b:" + id);
        AnalysisApi.registGetUserIdListener(gone);
        AnalysisApi.unregistGetUserIdListener(gone);
        // Setting the same id, then an empty one, tells nobody; only "U2" is a change, and only
        // "a" is still registered to hear it.
        c.setUserId(userId);
        c.setUserId("");
        c.setUserId("U2");
        assertEquals(Arrays.asList("a:" + userId, "b:" + userId, "a:U2"), told);
        assertEquals("U2", PrefsUtils.getString(ConfigStrings.KEY_USER_ID));
    }

    @Test
    public void deviceInfoIsStoredOnlyWithThePhonePermissionAndStatementsReportFailure() throws Exception {
        AnalysisController c = start();
        List<Object> seen = Collections.synchronizedList(new ArrayList<>());
        Calls calls = new Calls() {
            public void onQueryResult(DbOrder order, ResultCursor cursor) {
                for (cursor.moveToFirst(); cursor.hasNext(); cursor.moveToNext()) {
                    seen.add(cursor.getString(0));
                }
                cursor.close();
                seen.add("end");
            }

            public void onExecResult(DbOrder order, boolean success) {
                seen.add(success);
            }
        };
        String sql = "SELECT data FROM aly_basic WHERE data_type = 'DEVICE_INFO'";
        // Without READ_PHONE_STATE no device info is stored, so this query gives only "end".
        c.addDbOrder(OrderFactory.createQuery(sql, null, calls));
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // After the grant, the test relies on setUserId to get the DEVICE_INFO row written before
        // the second query.
        c.setUserId("U2");
        c.addDbOrder(OrderFactory.createQuery(sql, null, calls));
        // The DELETE fails on a missing table and reports false; the UPDATE succeeds even if it
        // matches no rows.
        for (String statement : new String[]{"DELETE FROM no_such_table", "UPDATE aly_events SET failtime = 0"}) {
            DbOrder order = OrderFactory.createSqlOrder(statement, OrderType.ALYDBOrderTypeExeSql);
            order.callback = calls;
            c.addDbOrder(order);
        }
        // Five entries are expected in submission order: "end", the stored JSON, "end", false,
        // true.
        SdkReset.await("the orders", () -> seen.size() == 5);
        assertEquals("end", seen.get(0));
        JSONObject stored = new JSONObject((String) seen.get(1));
        // The stored device id must equal what DeviceIdFetcher returns for this app.
        assertEquals(DeviceIdFetcher.getInstance().fetchDeviceId(app), stored.getString(ConfigStrings.KEY_DEVICE_ID));
        assertEquals(Arrays.asList("end", false, true), seen.subList(2, 5));
    }
}
