/*
 * Asks for the user ad layer with a form POST from the BaseReport defaults, sending the token,
 * product id, GAID, platform and fixed keys, plus the network type that BaseReport adds.
 */
package com.zaltavik.analysis.basicdata.useradlayer;

import com.zaltavik.analysis.basicdata.BaseReport;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.network.config.UrlConfig;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserAdLayerReport extends BaseReport {
    @Override
    public String getUrl() {
        return UrlConfig.getUserAdLayerUrl();
    }

    @Override
    public Map buildParams() {
        // ConcurrentHashMap takes no null values; putParam's empty check keeps them out.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();
        putParam(params, "ubt_keys", "USER_AD_LAYER_OUT_V1");
        putParam(params, "token", AnalysisController.getInstance().getSdkSettings().appKey);
        putParam(params, "product_id", AnalysisController.getInstance().getSdkSettings().appId);
        putParam(params, ConfigStrings.GAID_KEY, PrefsUtils.getString(ConfigStrings.GAID_PREF_KEY));
        putParam(params, "pf", ConfigStrings.PLATFORM);
        // Sent as the string "4008".
        putParam(params, "sdk_ver", String.valueOf(4008));
        return params;
    }

    @Override
    public boolean shouldRetry() {
        // The same three-attempt limit as the base rule, but an uninitialized controller makes the
        // first failure final.
        return getRetryCount() < 3 && AnalysisController.getInstance().isInitialized();
    }
}
