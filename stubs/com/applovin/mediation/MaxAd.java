// Stand-in for the AppLovin MAX SDK (not available here): an ad as handed to listeners.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
