/*
 * Robolectric tests of the SDK's server calls against a local AnalyticsServer: registration,
 * conversion data, pay user layer and user ad layer. Each test starts from fresh process state
 * with a new server, and startSdk waits until the controller thread has run the init work by
 * posting a latch behind it. Answers records what listeners are told as "ok:" or "failed:"
 * strings, so results are checked as lists in order. The tests cover the switches and user id that
 * registration stores, conversion data kept until setCustomerId clears it, retry limits, and a
 * refused signature.
 */
package com.zaltavik.analysis.basicdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerReport;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class ServerReportsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * One recorder serves every listener kind used in a test.
     */
    private final Answers answers = new Answers();
    private AnalyticsServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkReset.freshProcessWithServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the SDK as the app does and waits until its init work on the controller thread is done. */
    private AnalysisController startSdk() throws InterruptedException {
        AnalysisController controller = AnalysisController.getInstance();
        controller.initialize(context, "game", "600262", false, null);
        CountDownLatch done = new CountDownLatch(1);
        // Handler messages run in the order they were posted, so the countdown runs only after the
        // init work queued before it.
        controller.getHandler().post(done::countDown);
        // Fails the test instead of hanging if the thread never reaches the latch.
        assertTrue(done.await(20, TimeUnit.SECONDS));
        return controller;
    }

    @Test
    public void registrationGivesTheUserIdTheSwitchesAndTheInitData() throws Exception {
        // Switches the server hands out at registration: ad_click off and purchase on.
        server.setSwitch("ad_click", "0");
        server.setSwitch("purchase", "1");
        List<String> heard = new CopyOnWriteArrayList<>();
        // Registered before start so that the first id the SDK reports is caught.
        AnalysisApi.registGetUserIdListener(heard::add);

        AnalysisController controller = startSdk();

        List<AnalyticsServer.Request> inits = server.requests("/p/init");
        assertEquals(1, inits.size());
        // The expected id is "U" plus the first 16 hex digits of the MD5 of the sent device id; a
        // hash that begins "0123456789abcdef" gives "U0123456789abcdef".
        String userId = "U" + DeviceIdHelper.hashString(inits.get(0).params.get("did")).substring(0, 16);
        assertEquals(userId, controller.getSdkSettings().userId);
        // Exactly one callback, carrying that id.
        assertEquals(List.of(userId), heard);
        assertFalse(controller.isKeyEnabled("ad_click"));
        assertTrue(controller.isKeyEnabled("purchase"));
        assertTrue(PrefsUtils.getString(ConfigStrings.KEY_INIT_DATA).contains(userId));
    }

    @Test
    public void conversionDataIsFetchedKeptAndAskedAgainAfterReset() throws Exception {
        AnalysisController controller = startSdk();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("af_status", "Non-organic");
        data.put("media_source", "fb ads");

        controller.getConversionData(data, answers);
        // The server answers code 0 and echoes the sent fields inside data.
        String answer = "ok:{\"code\":0,\"data\":{\"af_status\":\"Non-organic\",\"media_source\":\"fb ads\"}}";
        assertEquals(List.of(answer), answers);
        AnalyticsServer.Request request = server.requests("/p/conversion").get(0);
        assertEquals("game", request.params.get("token"));
        assertEquals("600262", request.params.get("product_id"));

        // The second call is answered from the kept copy: the same answer and no new request.
        controller.getConversionData(data, answers);
        assertEquals(List.of(answer, answer), answers);
        assertEquals(1, server.requests("/p/conversion").size());

        // Changing the customer id drops the kept conversion data, so the next call asks the
        // server again.
        controller.setCustomerId("customer-2");
        assertNull(PrefsUtils.getString(ConfigStrings.KEY_CONVERSION_DATA));
        controller.getConversionData(data, answers);
        assertEquals(2, server.requests("/p/conversion").size());
    }

    @Test
    public void payUserLayerComesBackForTheSignedRequest() throws Exception {
        startSdk().fetchPayUserLayerData(answers);
        assertEquals(1, answers.size());
        // The layer is one of L0 to L3; which one is up to the server.
        assertTrue(answers.get(0), answers.get(0).matches("ok:\\{\"code\":0,\"layer\":\"L[0-3]\"}"));
    }

    @Test
    public void userAdLayerComesBack() throws Exception {
        startSdk().fetchUserAdLayerData(answers);
        // The test waits for this answer with await instead of reading the list at once.
        SdkReset.await("the ad layer", () -> !answers.isEmpty());
        assertTrue(answers.get(0), answers.get(0).matches("ok:\\{\"code\":0,\"ad_layer\":\"A[0-2]\"}"));
        assertEquals("game", server.requests("/p/useradlayer").get(0).params.get("token"));
    }

    @Test
    public void registrationAndConversionStopAtTheirRetryLimits() throws Exception {
        // Every init and conversion request fails with HTTP 500.
        server.answerStatus("/p/init", 500);
        server.answerStatus("/p/conversion", 500);

        AnalysisController controller = startSdk();
        // Registration stops after six attempts and leaves no user id.
        assertEquals(6, server.requests("/p/init").size());
        assertNull(controller.getSdkSettings().userId);

        controller.getConversionData(Map.of("af_status", "Organic"), answers);
        // Conversion stops after three requests and reports failure with an empty JSON object.
        assertEquals(3, server.requests("/p/conversion").size());
        assertEquals(List.of("failed:{}"), answers);
    }

    @Test
    public void wronglySignedPayUserLayerRequestIsRefusedThreeTimesThenFails() throws Exception {
        startSdk();
        // product_id is changed after super.buildParams, so the request's product id and its sign
        // no longer agree and the server answers 403.
        PayUserLayerReport tampered = new PayUserLayerReport() {
            @Override
            public Map buildParams() {
                Map params = super.buildParams();
                params.put("product_id", "600263");
                return params;
            }
        };
        tampered.setRequestCallback(new RequestCallback() {
            @Override
            public void onComplete(String result, int state) {
                answers.add("ok:" + result);
            }

            @Override
            public void onFailed(String result, int state) {
                answers.add("failed:" + state + " " + result);
            }
        });
        tampered.execute();

        // A single failure, with state 403 and the server's body, reported only after the last
        // try.
        assertEquals(List.of("failed:403 {\"code\":403,\"msg\":\"bad sign\"}"), answers);
        // Three tries, so a 403 is retried like other failures.
        assertEquals(3, server.requests("/p/payuserlayer").size());
    }

    /** What the SDK told a conversion, pay user layer or user ad layer listener, in order. */
    private static class Answers extends CopyOnWriteArrayList<String>
            implements AFConversionDataResultListener, PayUserLayerDataListener, UserAdLayerDataListener {
        /**
         * Successes and failures from all three listener types go into the same list, prefixed by
         * their outcome.
         */
        @Override
        public void onSuccess(String result) {
            add("ok:" + result);
        }

        @Override
        public void onFailed(String error) {
            add("failed:" + error);
        }
    }
}
