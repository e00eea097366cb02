/*
 * Collects device identifiers and device properties for the device-info endpoint, and caches the
 * resulting parameter map in the instance after the first build. The first buildParams call
 * refreshes ConfigStrings and gathers the device ID, Android ID, open ID, product sign, channel,
 * network type and GAID as plain parameters. It also packs further device properties plus a
 * timestamp into a JSON object encoded by CryptoUtil. Later calls reuse the cached map and only
 * re-fetch the device ID when it is missing or equals NO_DEVICE_ID. Requests run synchronously and
 * retry while fewer than six retries are counted and the controller is initialized.
 */
package com.zaltavik.analysis.basicdata.deviceinfo;

import android.content.Context;
import android.text.TextUtils;

import com.zaltavik.analysis.network.config.UrlConfig;
import com.zaltavik.analysis.basicdata.BaseReport;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.AnalysisLogger;
import com.zaltavik.analysis.utils.DeviceIdHelper;
import com.zaltavik.analysis.utils.DeviceInfo;
import com.zaltavik.analysis.utils.base64.CryptoUtil;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class DeviceInfoReport extends BaseReport {

    /**
     * Null until the first buildParams call; after that, the same map is returned by every call
     * and is patched in place.
     */
    private Map cachedParams;

    @Override
    public String getUrl() {
        return UrlConfig.getDeviceInfoUrl();
    }

    @Override
    public Map buildParams() {
        if (cachedParams == null){
            // A failed loadStrings is only logged and building continues, so keys or values taken
            // from ConfigStrings may be empty here.
            if (!ConfigStrings.loadStrings()){
                AnalysisLogger.log("freshValues failed, exist empty values.");
            }
            ConcurrentHashMap<String, String> params = new ConcurrentHashMap<>();

            // 从控制器获取上下文
            Context context = AnalysisController.getInstance().getContext();

            // 使用DeviceIdHelper处理设备ID获取逻辑
            String di = DeviceIdHelper.getDeviceId(context);
            putParam(params, ConfigStrings.DEVICE_ID_KEY, di);
            if (ALYSDKConstant.DEBUG_ENABLED){
                AnalysisLogger.log("====> xxx, deviceid:" + di);
                AnalysisLogger.log("====> xxx, deviceid:" + di);
            }
            putParam(params, ConfigStrings.ANDROID_ID_KEY, DeviceIdHelper.getAndroidId(context));

            // Device info is written to preferences once; the saved flag stops new instances from
            // writing it again on their own first build.
            if (!PrefsUtils.isDeviceInfoSaved()) {
                PrefsUtils.saveDeviceInfo(context);
            }

            String oi = DeviceIdHelper.getOpenId();
            if (ALYSDKConstant.DEBUG_ENABLED){
                AnalysisLogger.log("====> xxx, openid:" + oi);
                AnalysisLogger.log("====> xxx, openid:" + oi);
            }
            putParam(params, ConfigStrings.OPEN_ID_KEY, oi);
            // This parameter is a fixed literal. The appId from SDK settings is sent separately as
            // the product ID a few lines below.
            putParam(params, ConfigStrings.APP_ID_KEY, "4008");

            // 构建签名并添加到参数中
            String secret = AnalysisController.getInstance().getSdkSettings().signSecret;
            // The sign is derived from the configured appId together with signSecret.
            String sign = DeviceIdHelper.buildProductSign(AnalysisController.getInstance().getSdkSettings().appId, secret);
            putParam(params, ConfigStrings.PRODUCT_SIGN_KEY, sign);

            int channel = AnalysisController.getInstance().getSdkSettings().channel;
            putParam(params, ConfigStrings.CHANNEL_KEY, String.valueOf(channel));
            String networkType = DeviceIdHelper.getNetworkType(context);
            putParam(params, ConfigStrings.NETWORK_INFO_KEY, networkType);
            String productId = AnalysisController.getInstance().getSdkSettings().appId;
            putParam(params, ConfigStrings.PRODUCT_ID_PARAM, productId);

            String gaid = DeviceIdHelper.getGaid(context);
            if (ALYSDKConstant.DEBUG_ENABLED){
                AnalysisLogger.log("====> xxx, gaid:" + gaid);
                AnalysisLogger.log("====> xxx, gaid:" + gaid);
                AnalysisLogger.log("====> xxx, disable:" + AnalysisController.getInstance().getSdkSettings().disableAccessPrivacyInfo);
                AnalysisLogger.log("====> xxx, disable:" + AnalysisController.getInstance().getSdkSettings().disableAccessPrivacyInfo);
            }
            // The GAID is added only when non-empty, whereas the other reports send the stored
            // preference value without this check.
            if (!TextUtils.isEmpty(gaid)){
                putParam(params, ConfigStrings.GAID_KEY, gaid);
            }

            // All encrypted fields share one try block. A failure while reading any property or
            // encoding drops the encrypted parameter entirely, yet the plain parameters are still
            // cached below.
            try {
                JSONObject encryptedData = new JSONObject();
                // With disableAccessPrivacyInfo set, the encrypted payload holds only the timestamp.
                if (!AnalysisController.getInstance().getSdkSettings().disableAccessPrivacyInfo){
                    encryptedData.put(ConfigStrings.BRAND_KEY, DeviceIdHelper.getBrand());
                    encryptedData.put(ConfigStrings.MODEL_KEY, DeviceInfo.getModel());
                    encryptedData.put(ConfigStrings.OPERATOR_KEY, DeviceIdHelper.getOperator(context));
                    encryptedData.put(ConfigStrings.REGION_KEY, DeviceIdHelper.getCountryCode(context));

                    encryptedData.put(ConfigStrings.OS_VERSION_KEY, DeviceInfo.getOsVersion());
                    // Appending "" turns each value into a string, so a null result is sent as the
                    // text "null" instead of the key being dropped, which is what JSONObject.put
                    // does with a null value.
                    encryptedData.put(ConfigStrings.API_LEVEL_KEY, DeviceInfo.getSdkVersion()+ "");
                    encryptedData.put(ConfigStrings.APP_VERSION_CODE_KEY, DeviceInfo.getAppVersionCode(context) + "");
                    encryptedData.put(ConfigStrings.APP_VERSION_NAME_KEY, DeviceInfo.getAppVersionName(context) + "");
                    encryptedData.put(ConfigStrings.SECOND_PACKAGE_KEY, DeviceInfo.isSecondPackageInstalled(context));
                    encryptedData.put(ConfigStrings.LOCALE_KEY, DeviceInfo.getLocale() + "");
                    encryptedData.put(ConfigStrings.CARRIER_KEY, DeviceInfo.getCarrierName(context) + "");
                    encryptedData.put(ConfigStrings.RAM_KEY, DeviceInfo.getTotalMemory() + "");
                    encryptedData.put(ConfigStrings.CPU_ABI_KEY, DeviceInfo.getCpuAbi() + "");
                    encryptedData.put(ConfigStrings.BUILD_ID_KEY, DeviceInfo.getBuildId() + "");
                    encryptedData.put(ConfigStrings.BOOT_TIME_KEY, DeviceIdHelper.getBootTime(context) + "");

                    encryptedData.put(ConfigStrings.TOTAL_STORAGE_KEY, DeviceInfo.getTotalStorage() + "");
                    encryptedData.put(ConfigStrings.AVAILABLE_STORAGE_KEY, DeviceInfo.getAvailableStorage() + "");
                    encryptedData.put(ConfigStrings.CPU_CORES_KEY, DeviceInfo.getCpuCount() + "");
                    encryptedData.put(ConfigStrings.BATTERY_LEVEL_KEY, DeviceInfo.getBatteryLevel(context) + "");
                }
                encryptedData.put(ConfigStrings.TIMESTAMP_KEY, DeviceIdHelper.getTimestamp());


                // The JSON text, never the individual fields, is encoded with CryptoUtil's default
                // key and sent as one parameter.
                String encryptedString = CryptoUtil.encodeWithDefaultKey(encryptedData.toString());
                putParam(params, ConfigStrings.ENCRYPTED_INFO_KEY, encryptedString);
            } catch (Throwable e){
                e.printStackTrace();
            }

            // The map is cached even when the device ID came back empty or as the placeholder; the
            // else branch repairs that on later calls.
            this.cachedParams = params;
        } else {
            // 设备ID为空或为占位值时重新获取
            Object exist = cachedParams.get(ConfigStrings.DEVICE_ID_KEY);
            // A null covers a device ID that was never stored. Because the cached map is updated
            // in place, any map returned by an earlier call also sees the new ID.
            if (exist == null || DeviceIdHelper.NO_DEVICE_ID.equals(exist)){
                // 使用DeviceIdHelper处理设备ID获取逻辑
                String di = DeviceIdHelper.getDeviceId(AnalysisController.getInstance().getContext());
                putParam(cachedParams, ConfigStrings.DEVICE_ID_KEY, di);
                if (ALYSDKConstant.DEBUG_ENABLED){
                    AnalysisLogger.log("====> xxx, deviceid:" + di);
                    AnalysisLogger.log("====> xxx, deviceid:" + di);
                }
            }
        }
        return cachedParams;
    }

    @Override
    public boolean isAsync() {
        // 同步
        return false;
    }

    @Override
    public String getUserAgent() {
        return DeviceInfo.getUserAgent(AnalysisController.getInstance().getContext());
    }

    @Override
    public boolean shouldRetry() {
        // Allows up to six retries (counts 0 through 5), double the limit used by the conversion
        // and pay-user-layer reports.
        return getRetryCount() < 6 && AnalysisController.getInstance().isInitialized();
    }

}
