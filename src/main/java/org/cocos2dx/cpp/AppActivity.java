package org.cocos2dx.cpp;

import android.os.Bundle;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zentafen.crushbonbons.free.BuildConfig;

import org.cocos2dx.help.plugin.AvidlyInterface;
import org.cocos2dx.help.plugin.DreamPub;
import org.cocos2dx.help.plugin.PubAdjust;
import org.cocos2dx.help.plugin.PubPayGooglePlay;
import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game's activity: joins ads, billing, purchase tracking and the analytics SDK, and hands
 * their results to the game.
 */
public class AppActivity extends Cocos2dxActivity {
    private static final String ANALYSIS_APP_KEY = "game";
    private static final String ANALYSIS_APP_ID = "600262";

    private static AppActivity instance;
    private PubPayGooglePlay pay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        DreamPub._activity = this;
        DreamPub._adjust = new PubAdjust(this);
        // Before the billing: it may restore and track an owned purchase at once.
        AnalysisController.getInstance().initialize(this, ANALYSIS_APP_KEY, ANALYSIS_APP_ID, BuildConfig.DEBUG, null);
        pay = new PubPayGooglePlay(this);
        AvidlyInterface.initad_max(this);
        AvidlyInterface.of_load_ad_config();
        DreamPub.of_get_guid_current();
    }

    @Override
    protected void onResume() {
        super.onResume();
        pay.onResume();
    }

    /**
     * The game starts a purchase of the product with this id.
     */
    public static void of_buy(final String id) {
        instance.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                instance.pay.of_buy(id);
            }
        });
    }

    public static void buyItemOk(String id) {
        GameNative.onBuyItemOk(id);
    }

    public static void buyItemFail() {
        GameNative.onBuyItemFail();
    }
}
