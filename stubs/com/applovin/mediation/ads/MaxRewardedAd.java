// Stand-in for the AppLovin MAX SDK (not available here): a rewarded ad that loads at once and plays to the end without a screen.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final int ERROR_NOT_READY = -1;
    private static final Map<String, MaxRewardedAd> instances = new HashMap<String, MaxRewardedAd>();

    private final MaxAd ad;
    private final MaxReward reward = new MaxReward() {
    };
    private MaxRewardedAdListener listener;
    private boolean ready = false;

    private MaxRewardedAd(String adUnitId) {
        ad = () -> adUnitId;
    }

    // One instance per ad unit id.
    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    // Loads synchronously: ready at once, then onAdLoaded.
    public void loadAd() {
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ready;
    }

    // A ready ad is used up and watched to the end; otherwise the display fails.
    public void showAd() {
        if (!ready) {
            if (listener != null) {
                listener.onAdDisplayFailed(ad, ERROR_NOT_READY);
            }
            return;
        }
        ready = false;
        if (listener != null) {
            listener.onAdDisplayed(ad);
            listener.onRewardedVideoStarted(ad);
            listener.onRewardedVideoCompleted(ad);
            listener.onUserRewarded(ad, reward);
            listener.onAdHidden(ad);
        }
    }
}
