/*
 * Builds a signed request for the pay-user-layer endpoint. buildParams collects the token, product
 * ID, stored GAID, platform, SDK version, access key, a random nonce, the current time and the
 * network type. It then passes that set to signParams and adds the result as "sign". The nonce and
 * timestamp change on every call, so each build produces a new signature. Requests are synchronous
 * and retry while fewer than three retries are counted and the controller is initialized.
 */
package com.zaltavik.analysis.basicdata.payuserlayer;

import android.text.TextUtils;

import com.zaltavik.analysis.network.config.UrlConfig;
import com.zaltavik.analysis.basicdata.BaseReport;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.SignUtils;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class PayUserLayerReport extends BaseReport {
    private static String TOKEN_KEY = "token";
    private static String UBT_KEYS_KEY = "ubt_keys";
    private static String PRODUCT_ID_KEY = "product_id";
    private static String SDK_VER_KEY = "sdk_ver";
    private static String PF_KEY = "pf";

    @Override
    public String getUrl() {
        return UrlConfig.getPayUserLayerUrl();
    }

    @Override
    public Map buildParams() {
        ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();

        putParam(params, UBT_KEYS_KEY, "PAY_USER_LAYER_OUT_V1");
        putParam(params, TOKEN_KEY, AnalysisController.getInstance().getSdkSettings().appKey);
        putParam(params, PRODUCT_ID_KEY, AnalysisController.getInstance().getSdkSettings().appId);

        String gaid = PrefsUtils.getString(ConfigStrings.GAID_PREF_KEY);
        putParam(params, ConfigStrings.GAID_KEY, gaid);
        putParam(params, PF_KEY, ConfigStrings.PLATFORM);
        putParam(params, SDK_VER_KEY, String.valueOf(4008));

        putParam(params, "access_key", ConfigStrings.ACCESS_KEY);
        putParam(params, "nonce", UUID.randomUUID().toString());
        putParam(params, "timestamp", System.currentTimeMillis() + "");
        String networkType = DeviceIdHelper.getNetworkType(AnalysisController.getInstance().getContext());
        putParam(params, ConfigStrings.NETWORK_TYPE_KEY, networkType);

        // Signing must come after every other put, because the signature covers exactly the map
        // contents at this point; a parameter added later would be sent but not signed.
        String sign = signParams(params);
        putParam(params, "sign", sign);

        return params;
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public String getUserAgent() {
        return DeviceInfo.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public boolean shouldRetry() {
        return getRetryCount() < 3 && AnalysisController.getInstance().isInitialized();
    }

    @Override
    public boolean isSigned() {
        return true;
    }

    /**
     * Sorts the parameters by key through a TreeMap and copies them into a LinkedHashMap, which
     * keeps that order while secret_key is appended last. It then hashes the string SignUtils
     * builds from that copy and uppercases the hash. For example, keys nonce and access_key are
     * ordered access_key, nonce, secret_key. The secret is only part of the hashed content, never
     * of params itself. An empty sign string or any exception yields an empty signature.
     */
    private static String signParams(Map<String, String> params) {
        try {
            TreeMap<String, String> treeMap = new TreeMap<>(params);
            Map<String, String> paramCopy = new LinkedHashMap<>(treeMap);
            paramCopy.put("secret_key", ConfigStrings.SECRET_KEY);
            String signContent = SignUtils.buildSignString(paramCopy);
            if (TextUtils.isEmpty(signContent)){
                return "";
            } else {
                return DeviceIdHelper.hashString(signContent).toUpperCase();
            }
        } catch (Throwable e) {
            return "";
        }
    }
}
