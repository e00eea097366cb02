package com.zaltavik.analysis.controller;

import com.zaltavik.analysis.network.config.UrlConfig;

import java.util.Map;

/**
 * The SDK's settings and state that the controller, the reports and the referrer share.
 */
public class SdkSettings {
    public String appKey;
    public String appId;
    public String signSecret;
    public int channel;
    public String channelId;
    public int projectId;
    public String userId;
    public String customerId;
    public String deviceId;
    public long lastUpdateTime;
    public boolean disableAccessPrivacyInfo;
    public String installUrl = UrlConfig.getInstallUrl();
    public Map<String, Object> configMap;
}
