/*
 * Robolectric tests that start AppActivity and check that it wires up ads, billing, attribution
 * and analytics. They then drive in-app purchases through the static BillingClient.checkout and
 * check three things: what the game hears through GameNative.answers(), what AppsFlyer tracks, and
 * what stays owned. Each test starts from SdkReset.freshProcessWithServer() so singletons from
 * earlier tests do not carry over, and puts the previous checkout back afterwards. A purchase that
 * ends unconsumed must be consumed and tracked later, either when the activity resumes or when a
 * new activity starts.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.appsflyer.AppsFlyerLib;
import com.zaltavik.analysis.controller.AnalysisController;

import java.util.Arrays;
import java.util.List;

import org.cocos2dx.help.plugin.AvidlyInterface;
import org.cocos2dx.help.plugin.DreamPub;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    /**
     * The billing client prices a sku from its last dot-separated number in cents, so the trailing
     * 99 here becomes the 0.99 revenue the tests expect.
     */
    private static final String COINS_99 = "600262.com.match.crushbonbons.free.1000coins.99";
    private AnalyticsServer server;
    /**
     * BillingClient.checkout is static, so whatever a test sets would reach every later test in
     * the same JVM unless stop() restores this saved value.
     */
    private BillingClient.Checkout oldCheckout;
    private ActivityController<AppActivity> controller;

    @Before
    public void start() throws Exception {
        oldCheckout = BillingClient.checkout;
        // The reset must run before the activity is built, because setup() drives onCreate, which
        // would otherwise reuse the previous test's SDK singletons.
        server = SdkReset.freshProcessWithServer();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
    }

    @After
    public void stop() {
        BillingClient.checkout = oldCheckout;
        server.stop();
    }

    /** A store that takes the payment, then answers with this code. */
    private static BillingClient.Checkout paying(int code) {
        // The purchase (purchaseState 0, token "tok1") is added for whatever sku is requested, so
        // it becomes owned even when the returned code is not OK.
        return (sku, bought) -> {
            bought.add(new Purchase("{\"productId\":\"" + sku.getSku() + "\",\"orderId\":\"GPA.1\",\"purchaseToken\":\"tok1\",\"purchaseState\":0,\"purchaseTime\":5}", "sig"));
            return BillingResult.newBuilder().setResponseCode(code).build();
        };
    }

    /**
     * queryPurchases reads an owned list shared by every client, so a client built here sees what
     * the activity's own client bought and has not consumed.
     */
    private List<Purchase> owned() {
        return BillingClient.newBuilder(controller.get()).build().queryPurchases(BillingClient.SkuType.INAPP).getPurchasesList();
    }

    /**
     * Takes a size captured before an action and returns only the events tracked after it; the
     * result is a view of the live list, so call it again after any further tracking.
     */
    private static List<AppsFlyerLib.TrackedEvent> trackedSince(int size) {
        List<AppsFlyerLib.TrackedEvent> all = AppsFlyerLib.getInstance().getTrackedEvents();
        return all.subList(size, all.size());
    }

    @Test
    public void startJoinsAdsBillingTrackingAndAnalytics() {
        assertSame(controller.get(), DreamPub._activity);
        assertNotNull(DreamPub._adjust);
        assertTrue(AvidlyInterface.maxInterstitialObj.isReady());
        assertTrue(AvidlyInterface.maxRewardedObj.isReady());
        assertTrue(AnalysisController.getInstance().isInitialized());
        // The user id is filled in after the /p/init request to the local server answers, so the
        // test waits for it before checking that response.
        SdkReset.await("the user id", () -> AvidlyInterface.ls_guid_current != null);
        assertEquals(200, server.requests("/p/init").get(0).status);
        assertTrue(DreamPub.of_get_guid_current().startsWith("U"));
        assertEquals(AnalysisController.getInstance().getSdkSettings().userId, DreamPub.of_get_guid_current());
    }

    @Test
    public void paidPurchaseIsGrantedTrackedAndConsumed() {
        BillingClient.checkout = paying(BillingClient.BillingResponseCode.OK);
        int before = AppsFlyerLib.getInstance().getTrackedEvents().size();
        AppActivity.of_buy(COINS_99);
        // Exactly one answer must reach the game, carrying the sku that was bought.
        assertEquals(Arrays.asList("buyItemOk:" + COINS_99), GameNative.answers());
        List<AppsFlyerLib.TrackedEvent> tracked = trackedSince(before);
        assertEquals(1, tracked.size());
        assertEquals("af_purchase", tracked.get(0).name);
        assertEquals(0.99, tracked.get(0).values.get("af_revenue"));
        // Empty means the paid purchase was consumed after it was granted.
        assertTrue(owned().isEmpty());
    }

    @Test
    public void unpaidOrUnknownPurchaseFails() {
        // The default checkout cancels, so this first buy fails; the second pays but names a sku
        // the game does not know, and it must fail as well.
        AppActivity.of_buy(COINS_99);
        BillingClient.checkout = paying(BillingClient.BillingResponseCode.OK);
        AppActivity.of_buy("600262.com.match.crushbonbons.free.unknown.99");
        assertEquals(Arrays.asList("buyItemFail", "buyItemFail"), GameNative.answers());
        assertTrue(owned().isEmpty());
    }

    @Test
    public void ownedPurchaseIsConsumedAndTrackedOnResumeAndAtAColdStart() throws Exception {
        // With ERROR the purchase still becomes owned, but the listener hears a failure, so the
        // game is told buyItemFail while the item stays unconsumed.
        BillingClient.checkout = paying(BillingClient.BillingResponseCode.ERROR);
        AppActivity.of_buy(COINS_99);
        assertEquals(Arrays.asList("buyItemFail"), GameNative.answers());
        assertEquals(1, owned().size());
        int before = AppsFlyerLib.getInstance().getTrackedEvents().size();
        // Resuming has to find the owned purchase, consume it, track it once and send it to
        // /p/ggdirect.
        controller.pause().resume();
        assertTrue(owned().isEmpty());
        assertEquals(1, trackedSince(before).size());
        assertEquals("af_purchase", trackedSince(before).get(0).name);
        SdkReset.await("the purchase's log report", () -> server.requests("/p/ggdirect").size() == 1);

        // The checkout still answers ERROR, so this leaves another owned purchase. The owned list
        // is not cleared by SdkReset and outlives the reset below, which is how the next
        // activity's cold start finds it.
        AppActivity.of_buy(COINS_99);
        server.stop();
        server = SdkReset.freshProcessWithServer();
        before = AppsFlyerLib.getInstance().getTrackedEvents().size();
        controller = Robolectric.buildActivity(AppActivity.class).setup();
        assertTrue(owned().isEmpty());
        assertEquals(1, trackedSince(before).size());
        SdkReset.await("the purchase's log report", () -> server.requests("/p/ggdirect").size() == 1);
    }
}
