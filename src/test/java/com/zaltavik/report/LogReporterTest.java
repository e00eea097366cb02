/*
 * Tests LogReporter's sends to /p/ggdirect: which parameters and common query fields go out, how a
 * report waits for registration and for the network, and how often a failing send is retried. The
 * listener set in setUp records each "key content" line, and tests wait for the line that reports
 * the server's answer or the exhausted result. setNetwork changes the shadow connectivity and
 * broadcasts the change, which is what resumes a report waiting for the network.
 */
package com.zaltavik.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.zflog.ZFLogReport;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class LogReporterTest {
    /**
     * The line the listener hears when the server answers a report with code 0.
     */
    private static final String ANSWERED = ConfigStrings.KEY_LOG_REPORT_RESULT + " result: {\"code\":0}";

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> heard = new CopyOnWriteArrayList<>();
    private AnalyticsServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkReset.freshProcessWithServer();
        LogReporter.getInstance().setListener((key, content) -> heard.add(key + " " + content));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void startSdk() {
        // Starts the SDK without an init listener.
        AnalysisController.getInstance().initialize(context, "game", "600262", false, null);
    }

    private String registeredUserId() {
        startSdk();
        SdkReset.await("the user id", () -> AnalysisController.getInstance().getSdkSettings().userId != null);
        return AnalysisController.getInstance().getSdkSettings().userId;
    }

    private void setNetwork(boolean connected) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        // Only the shadow's active network changes; the broadcast and the main-looper idle make
        // receivers react before the method returns.
        Shadows.shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void logReportGoesOutWithItsParamsTheChannelAndTheCommonQuery() throws Exception {
        String userId = registeredUserId();
        // The channel is set after registration and must still appear in the report.
        AnalysisController.getInstance().setChannel("google_play");

        // logReport returns true when it accepts the report.
        assertTrue(ZFLogReport.logReport("buy", "shop", "coins_99"));
        SdkReset.await("the report's answer", () -> heard.contains(ANSWERED));

        List<AnalyticsServer.Request> sent = server.requests("/p/ggdirect");
        assertEquals(1, sent.size());
        Map<String, String> params = sent.get(0).params;
        // Parameters travel in the query of a GET request.
        assertEquals("GET", sent.get(0).method);
        assertEquals(userId, params.get(ConfigStrings.KEY_USER_ID));
        assertEquals("buy", params.get(ConfigStrings.KEY_ACTION));
        assertEquals("shop", params.get(ConfigStrings.KEY_CATEGORY));
        assertEquals("coins_99", params.get(ConfigStrings.KEY_LABEL));
        assertEquals("google_play", params.get(ConfigStrings.KEY_CHANNEL_ID));
        assertEquals(context.getPackageName(), params.get("pkg"));
        assertEquals("android", params.get("pf"));
        assertEquals("4008", params.get("sdk_ver"));
        assertTrue(params.containsKey("vc"));
        // The device info parameter is a JSON object; its resolution must look like digits, "x",
        // digits, for example "1080x1920".
        JSONObject device = new JSONObject(params.get(ConfigStrings.KEY_DEVICE_INFO));
        assertEquals(android.os.Build.MODEL, device.getString("product_model"));
        assertTrue(device.getString("resolution").matches("[0-9]+x[0-9]+"));
    }

    @Test
    public void logReportMadeBeforeRegistrationWaitsForTheUserIdAndCarriesIt() {
        // Before initialize there is no user id, so the reporter announces that it will wait, and
        // nothing is sent yet.
        LogReporter.getInstance().logReport(context, "open", "tip", "launch", "first");
        assertTrue(heard.toString(), heard.stream().anyMatch(h -> h.contains("wait to send after got it")));
        assertTrue(server.requests("/p/ggdirect").isEmpty());

        startSdk();
        // After registration the held report goes out carrying the new user id.
        SdkReset.await("the report's answer", () -> heard.contains(ANSWERED));

        List<AnalyticsServer.Request> sent = server.requests("/p/ggdirect");
        assertEquals(1, sent.size());
        assertEquals(AnalysisController.getInstance().getSdkSettings().userId, sent.get(0).params.get(ConfigStrings.KEY_USER_ID));
        assertEquals("open", sent.get(0).params.get(ConfigStrings.KEY_ACTION));
    }

    @Test
    public void logReportWaitsForTheNetworkAndGoesWhenItComesBack() throws Exception {
        registeredUserId();
        setNetwork(false);

        ZFLogReport.logReport("level", "play", "12");
        // A short real pause gives the sender a chance to run; with the network down, nothing may
        // reach the server.
        Thread.sleep(300);
        assertTrue(server.requests("/p/ggdirect").isEmpty());

        setNetwork(true);
        SdkReset.await("the report's answer", () -> heard.contains(ANSWERED));
        assertEquals(1, server.requests("/p/ggdirect").size());
    }

    @Test
    public void failingLogReportIsTriedFourTimesThenDroppedAsExhausted() {
        registeredUserId();
        // Every send is answered with status 500.
        server.answerStatus("/p/ggdirect", 500);

        ZFLogReport.logReport("level", "play", "13");
        String exhausted = ConfigStrings.KEY_LOG_REPORT_RESULT + " result: " + ConfigStrings.RESULT_RETRY_EXHAUSTED;
        SdkReset.await("the report to be given up", () -> {
            // Each poll rebroadcasts connectivity, which the test relies on to trigger each retry.
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            return heard.contains(exhausted);
        });
        // The report is expected to give up after exactly four attempts.
        assertEquals(4, server.requests("/p/ggdirect").size());
    }
}
