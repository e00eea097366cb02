package com.zaltavik.analysis.network.config;

import android.text.TextUtils;

/**
 * The SDK's URLs on one server base. The system property "analysis.server" (e.g.
 * "http://127.0.0.1:8765") replaces the production base in every URL a request is sent to.
 */
public class UrlConfig {
    public static final String BASE_URL = "https://ssl08.analytics.example";

    public static String resolve(String url) {
        String server = System.getProperty("analysis.server");
        if (TextUtils.isEmpty(server) || url == null || !url.startsWith(BASE_URL)) return url;
        return server + url.substring(BASE_URL.length());
    }

    public static String getDeviceInfoUrl() {
        return BASE_URL + "/p/init";
    }

    public static String getConversionUrl() {
        return BASE_URL + "/p/conversion";
    }

    public static String getPayUserLayerUrl() {
        return BASE_URL + "/p/payuserlayer";
    }

    public static String getUserAdLayerUrl() {
        return BASE_URL + "/p/useradlayer";
    }

    public static String getInstallUrl() {
        return BASE_URL + "/p/install";
    }
}
