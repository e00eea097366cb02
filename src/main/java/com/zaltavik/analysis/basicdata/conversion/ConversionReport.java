/*
 * Builds the request that reports one conversion event to the conversion URL. The constructor
 * stores the event string as the request body. buildParams assembles the query parameters from the
 * controller's SDK settings and the GAID kept in preferences. The request runs synchronously, and
 * the retry check caps attempts while the controller stays initialized.
 */
package com.zaltavik.analysis.basicdata.conversion;

import com.zaltavik.analysis.network.config.UrlConfig;
import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * - ubt_keys: SCTYPE_CAMPAIGN_OUT
 */
public class ConversionReport extends BaseRequest {
    /**
     * Parameter names used only by buildParams; the remaining names come from ConfigStrings.
     */
    private static String TOKEN_KEY = "token";
    private static String UBT_KEYS_KEY = "ubt_keys";
    private static String PRODUCT_ID_KEY = "product_id";
    private static String SDK_VER_KEY = "sdk_ver";
    private static String PF_KEY = "pf";

    private String body;

    public ConversionReport(String event) {
        this.body = event;
    }

    @Override
    public String getUrl() {
        return UrlConfig.getConversionUrl();
    }

    @Override
    public Map buildParams() {
        // A fresh map is built on every call, so the GAID read from preferences reflects whatever
        // value is stored at that moment. The ubt_keys value is fixed to SCTYPE_CAMPAIGN_OUT and
        // the flag is always 1.
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();

        putParam(params, UBT_KEYS_KEY, "SCTYPE_CAMPAIGN_OUT");
        putParam(params, TOKEN_KEY, AnalysisController.getInstance().getSdkSettings().appKey);
        putParam(params, PRODUCT_ID_KEY, AnalysisController.getInstance().getSdkSettings().appId);

        String gaid = PrefsUtils.getString(ConfigStrings.GAID_PREF_KEY);
        putParam(params, ConfigStrings.GAID_KEY, gaid);
        putParam(params, PF_KEY, ConfigStrings.PLATFORM);
        putParam(params, SDK_VER_KEY, String.valueOf(4008));
        putParam(params, ConfigStrings.FLAG_KEY, String.valueOf(1));
        return params;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getUserAgent() {
        return DeviceInfo.getUserAgent(AnalysisController.getInstance().getContext());
    }

    /**
     * Retries continue while fewer than three are counted: counts 0, 1 and 2 pass and 3 stops.
     * Once the controller reports it is not initialized, no retry happens whatever the count.
     */
    @Override
    public boolean shouldRetry() {
        return getRetryCount() < 3 && AnalysisController.getInstance().isInitialized();
    }
}
