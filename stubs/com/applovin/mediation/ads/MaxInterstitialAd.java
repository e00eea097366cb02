// Stand-in for the AppLovin MAX SDK (not available here): an interstitial that loads at once and shows without a screen.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private static final int ERROR_NOT_READY = -1;
    private static final int ERROR_NO_FILL = 204;

    // How many of the next loads fail, as in a network outage; only tests set it.
    public static int failingLoads = 0;

    private final MaxAd ad;
    private MaxAdListener listener;
    private boolean ready = false;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        ad = () -> adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    // Loads synchronously: ready at once, then onAdLoaded; or a failing load, then onAdLoadFailed.
    public void loadAd() {
        if (failingLoads > 0) {
            failingLoads--;
            if (listener != null) {
                listener.onAdLoadFailed(ad.getAdUnitId(), ERROR_NO_FILL);
            }
            return;
        }
        ready = true;
        if (listener != null) {
            listener.onAdLoaded(ad);
        }
    }

    public boolean isReady() {
        return ready;
    }

    // A ready ad is used up, then reported displayed and hidden; otherwise the display fails.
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
            listener.onAdHidden(ad);
        }
    }
}
