/*
 * Robolectric tests for the rules that decide when an interstitial or rewarded video may play. The
 * rules come from per-page JSON that the activity copies from the ad_config.json asset into the
 * ad_config and video_config preferences. Daily counters live under keys prefixed with today's
 * date. The tests set the player's level and conversion data on DreamPub, then seed those counters
 * and timestamps directly to push each limit to its edge. Each test builds a fresh AppActivity
 * after SdkReset so the configs are loaded anew.
 */
package org.cocos2dx.help.plugin;

import static org.cocos2dx.help.plugin.AvidlyInterface.AD_PAGE_LEVEL_PASS;
import static org.cocos2dx.help.plugin.AvidlyInterface.VIDEO_PAGE_ADD_STEP;
import static org.cocos2dx.help.plugin.AvidlyInterface.of_can_show_intervalad;
import static org.cocos2dx.help.plugin.AvidlyInterface.of_can_show_video;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import com.applovin.mediation.ads.MaxInterstitialAd;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GameNative;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.AnalyticsServer;
import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class AvidlyInterfaceTest {
    /**
     * Counter keys begin with the day in this yyyy-MM-dd form, followed by "_" and the page or
     * "global".
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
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

    private static SharedPreferences prefs(String name) {
        // Mode 0 is Context.MODE_PRIVATE; these are the same files the ad code writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, 0);
    }

    @Test
    public void interstitialShowsAndIsCounted() {
        DreamPub.il_max_level = 3;
        // The next test shows that level 2 is refused for this page and level 3 is accepted.
        assertTrue(of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
        AvidlyInterface.of_show_intervalad(AD_PAGE_LEVEL_PASS);
        // One show raises both the page's counter and the global counter by one.
        assertEquals(1, prefs("ad_config").getInt(today + "_levelPass_play_count", 0));
        assertEquals(1, prefs("ad_config").getInt(today + "_global_play_count", 0));
        // The event is read back from the analytics database with PubAdjustTest.events, polling
        // until the show has been logged there.
        SdkReset.await("the T0S event", () -> PubAdjustTest.events("T0S").stream().anyMatch(v -> v.contains(";I:levelPass;")));
    }

    @Test
    public void interstitialReloadsAfterEachShortOutage() {
        for (int outage = 1; outage <= 2; outage++) {
            // The next two loads fail. Running two outages in a row checks that recovering from
            // the first does not stop recovery from the second; SdkReset zeroes the retry counters
            // between tests.
            MaxInterstitialAd.failingLoads = 2;
            AvidlyInterface.maxInterstitialObj.showAd();
            assertTrue("after outage " + outage, AvidlyInterface.maxInterstitialObj.isReady());
        }
    }

    @Test
    public void rewardedVideoPlaysAndTellsTheGame() {
        DreamPub.il_max_level = 1;
        assertTrue(of_can_show_video(VIDEO_PAGE_ADD_STEP));
        AvidlyInterface.of_show_video(VIDEO_PAGE_ADD_STEP);
        // The reward reaches the game as the answer buyItemOk:VIDEO_PLAY_SUCC.
        assertEquals(Arrays.asList("buyItemOk:VIDEO_PLAY_SUCC"), GameNative.answers());
        assertEquals(1, prefs("video_config").getInt(today + "_addStep_play_count", 0));
        // After this one play the page is closed for the rest of this check.
        assertFalse(of_can_show_video(VIDEO_PAGE_ADD_STEP));
    }

    @Test
    public void startLoadsTheShippedAdConfigThatOpensPages() throws Exception {
        JSONObject shipped;
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("ad_config.json")) {
            // The asset has two sections, ad_config and video_config, each mapping a page name to
            // that page's settings.
            shipped = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        for (String file : new String[]{"ad_config", "video_config"}) {
            JSONObject pages = shipped.getJSONObject(file);
            for (Iterator<String> it = pages.keys(); it.hasNext(); ) {
                String page = it.next();
                // The activity must have stored each page's object unchanged, as its toString(),
                // under the key page + "_json" in the preference file named after its section.
                assertEquals(page, pages.getJSONObject(page).toString(), prefs(file).getString(page + "_json", null));
            }
        }
        DreamPub.il_max_level = 3;
        assertTrue(of_can_show_intervalad(AvidlyInterface.AD_PAGE_BACK_TO_MAP));
        // A page with no stored config cannot show.
        assertFalse(of_can_show_intervalad("noSuchPage"));
        assertTrue(of_can_show_video(AvidlyInterface.VIDEO_PAGE_FREE_COINS));
        assertFalse(of_can_show_video("noSuchPage"));
    }

    @Test
    public void mAndHUsersGetNoInterstitial() {
        DreamPub.il_max_level = 3;
        for (String user : new String[]{"M", "H"}) {
            // A conversion value of "M" or "H" blocks interstitials. The show call after each
            // check must then do nothing, which the zero global count confirms.
            DreamPub.string_ConversionData = user;
            assertFalse(user, of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
            AvidlyInterface.of_show_intervalad(AD_PAGE_LEVEL_PASS);
        }
        assertEquals(0, prefs("ad_config").getInt(today + "_global_play_count", 0));
    }

    @Test
    public void interstitialNeedsMinLevelRoomUnderTheCapAndTheCooldownOver() {
        SharedPreferences ad = prefs("ad_config");
        DreamPub.il_max_level = 2;
        assertFalse(of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
        DreamPub.il_max_level = 3;
        assertTrue(of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
        // These boundaries show a daily global cap of 20 and a 60 s gap since the last play: 20
        // plays is refused, 19 plays with the last one 59000 ms ago is refused, and 60000 ms ago
        // is allowed.
        ad.edit().putInt(today + "_global_play_count", 20).commit();
        assertFalse(of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
        ad.edit().putInt(today + "_global_play_count", 19)
                .putLong(today + "_global_last_play_time", System.currentTimeMillis() - 59000).commit();
        assertFalse(of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
        ad.edit().putLong(today + "_global_last_play_time", System.currentTimeMillis() - 60000).commit();
        assertTrue(of_can_show_intervalad(AD_PAGE_LEVEL_PASS));
    }

    @Test
    public void fourVideoPagesShareADailyCapOfTen() {
        DreamPub.il_max_level = 1;
        String[] shared = {AvidlyInterface.VIDEO_PAGE_PACKAGE_REWARD, VIDEO_PAGE_ADD_STEP,
                AvidlyInterface.VIDEO_PAGE_PROPS_LEVEL_FAIL, AvidlyInterface.VIDEO_PAGE_PROPS_GAME_BEGIN};
        // These add up to 9, under the shared cap, so each of the four pages may still show.
        int[] counts = {4, 3, 2, 0};
        for (int i = 0; i < shared.length; i++) {
            prefs("video_config").edit().putInt(today + "_" + shared[i] + "_play_count", counts[i]).commit();
        }
        for (String page : shared) assertTrue(page, of_can_show_video(page));
        // Raising the last page to 1 brings the shared sum to 10, which closes all four pages,
        // while the free-coins page sits outside the group and stays open.
        prefs("video_config").edit().putInt(today + "_" + shared[3] + "_play_count", 1).commit();
        for (String page : shared) assertFalse(page, of_can_show_video(page));
        assertTrue(of_can_show_video(AvidlyInterface.VIDEO_PAGE_FREE_COINS));
    }
}
