/*
 * Starts an AnalyticsServer on any free port, launches the game activity under Robolectric with
 * the SDK pointed at it, and waits for registration before playing once. The play sets the maximum
 * level, asks whether an interstitial and a video may show on their pages and shows each only if
 * allowed, buys one product, and prints the answers and the registered user id. The server is
 * stopped in the finally block whether or not play succeeds.
 */
package example;

import com.zaltavik.analysis.controller.AnalysisController;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.cpp.GameNative;
import org.cocos2dx.help.plugin.AvidlyInterface;
import org.cocos2dx.help.plugin.DreamPub;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AnalyticsServer;
import testsupport.SdkReset;

/**
 * The README's start command (not part of the test run): the analytics server stand-in, the game
 * launched under Robolectric, and the game's part played once.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void playOnce() throws Exception {
        // Port 0 lets the server pick a free port; baseUrl reports the one it actually uses.
        AnalyticsServer server = AnalyticsServer.start(0);
        // The property must be set before the activity starts so the SDK sends to this server.
        System.setProperty("analysis.server", server.baseUrl());
        try {
            Robolectric.buildActivity(AppActivity.class).setup();
            SdkReset.await("the user id", () -> AnalysisController.getInstance().getSdkSettings().userId != null);
            // The level is set before the ad checks, which may depend on it.
            DreamPub.il_max_level = 10;
            boolean interstitial = AvidlyInterface.of_can_show_intervalad(AvidlyInterface.AD_PAGE_LEVEL_PASS);
            System.out.println("game: interstitial on levelPass allowed = " + interstitial);
            if (interstitial) AvidlyInterface.of_show_intervalad(AvidlyInterface.AD_PAGE_LEVEL_PASS);
            boolean video = AvidlyInterface.of_can_show_video(AvidlyInterface.VIDEO_PAGE_ADD_STEP);
            System.out.println("game: video on addStep allowed = " + video);
            if (video) AvidlyInterface.of_show_video(AvidlyInterface.VIDEO_PAGE_ADD_STEP);
            AppActivity.of_buy("600262.com.match.crushbonbons.free.1000coins.99");
            System.out.println("game: answers = " + GameNative.answers());
            System.out.println("game: registered user id = " + DreamPub.of_get_guid_current());
        } finally {
            server.stop();
        }
    }
}
