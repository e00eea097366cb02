/*
 * Puts the game's and the analytics SDK's static state back to how a new process would have it,
 * because Robolectric keeps statics from one test to the next. Private fields are reached by
 * reflection under their exact names, so a renamed field makes every test fail with an
 * AssertionError. freshProcessWithServer() adds a local analytics server on top of the reset and
 * must run before the activity is built. await() is how tests wait for work on the SDK's
 * background threads.
 */
package testsupport;

import static org.junit.Assert.assertTrue;

import com.calsario.referrer.ReferrerManager;
import com.ralvodex.sdk.purchase.identity.DeviceIdFetcher;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.core.startup.StartupManager;
import com.zaltavik.analysis.events.database.CallbackHub;
import com.zaltavik.analysis.network.state.NetworkStateMonitor;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.sdk.api.AnalysisApi;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;
import com.zaltavik.report.LogReporter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.GameNative;
import org.cocos2dx.help.plugin.AvidlyInterface;
import org.cocos2dx.help.plugin.DreamPub;
import org.robolectric.shadows.ShadowLooper;

import standin.AnalyticsServer;

/**
 * Robolectric keeps static fields from one test to the next: this puts the SDK's and the game's
 * singletons back as a fresh process has them, and waits for the SDK's background threads.
 */
public final class SdkReset {
    /**
     * Only static helpers; no instances.
     */
    private SdkReset() {
    }

    /**
     * Factory-held singletons are set to null so they are built again. Instances reached through
     * getInstance() keep existing but get their flags and listener lists cleared.
     */
    public static void freshProcess() {
        set(AnalysisController.class, "instance", null);
        set(PrefsUtils.class, "prefs", null);
        set(LogReporter.class, "instance", null);
        set(StartupManager.getInstance(), "ready", false);
        set(NetworkStateMonitor.getInstance(), "started", false);
        clear(NetworkStateMonitor.getInstance(), "listeners");
        clear(CallbackHub.getInstance(), "listeners");
        for (String name : new String[]{"referrer", "referrerSource", "referrerTask", "cachedValue"}) {
            set(ReferrerManager.class, name, null);
        }
        set(ReferrerManager.class, "isPromotion", false);
        set(DeviceIdFetcher.getInstance(), "deviceId", null);
        // The remaining statics are public and are reset directly.
        AnalysisApi.getExtraMap().clear();
        ALYSDKConstant.DEBUG_ENABLED = false;
        ALYSDKConstant.DATA_DIR_EXISTS = false;
        DreamPub.string_ConversionData = "";
        DreamPub.il_max_level = 0;
        AvidlyInterface.ls_guid_current = null;
        AvidlyInterface.b_video_reward = false;
        AvidlyInterface.mInterstitial_reload_times = 0;
        AvidlyInterface.retryAttempt = 0;
        GameNative.clearAnswers();
        // Clearing the property stops a test that runs without a server from sending requests to
        // the URL of a server that has already stopped.
        System.clearProperty("analysis.server");
    }

    /**
     * A fresh process whose SDK sends to a new analytics server stand-in on this machine.
     */
    public static AnalyticsServer freshProcessWithServer() throws IOException {
        freshProcess();
        // Port 0 lets the system pick a free port.
        AnalyticsServer server = AnalyticsServer.start(0);
        // The property is set only after freshProcess() has cleared it.
        System.setProperty("analysis.server", server.baseUrl());
        return server;
    }

    /**
     * Moves the clock on (the SDK's background loopers run on it too) and polls until the
     * condition holds, failing after ten seconds.
     */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so one that already holds returns at once, and the
        // deadline is only checked while it still fails.
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Idling the main looper moves Robolectric's clock on, and the real sleep gives the
            // SDK's other threads time to run.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure.
                throw new AssertionError(e);
            }
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            // Static fields are named through their Class and instance fields through an object.
            Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass();
            // getDeclaredField finds only fields that this exact class declares, not those of its
            // superclasses.
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            // Static fields ignore the instance, so null is passed for them.
            field.set(Modifier.isStatic(field.getModifiers()) ? null : target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void clear(Object target, String name) {
        try {
            // The field is looked up on the target's runtime class and its collection emptied in
            // place, so holders of the same list see it empty too.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            ((Collection<?>) field.get(target)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
