/*
 * Runs the device registration report and stores what the answer carries through the controller; a
 * failure is only logged.
 */
package com.zaltavik.analysis.sdk.api;

import com.zaltavik.analysis.basicdata.RequestCallback;
import com.zaltavik.analysis.basicdata.deviceinfo.DeviceInfoReport;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.AnalysisLogger;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import org.json.JSONObject;

public class SdkTracker {
    /**
     * Registers the device: the answer gives the user id, the switches config and the init data.
     */
    public static void reportSession() {
        DeviceInfoReport report = new DeviceInfoReport();
        report.setRequestCallback(new RequestCallback() {
            @Override
            public void onComplete(String result, int state) {
                try {
                    // A 200 whose body is not a JSON object throws here, and nothing is stored;
                    // e.g. an empty body makes new JSONObject("") throw.
                    JSONObject json = new JSONObject(result);
                    AnalysisController controller = AnalysisController.getInstance();
                    // The steps run in order; if saveConfig throws, the user id is not set, though
                    // the refresh time and init data are already stored.
                    controller.updateRefreshTime();
                    // optString gives "" for a missing key, so an answer without init data stores
                    // an empty string over the old one.
                    PrefsUtils.putString(ConfigStrings.KEY_INIT_DATA, json.optString(ConfigStrings.KEY_INIT_DATA));
                    controller.saveConfig(json.optString(ConfigStrings.JSON_KEY_CONFIG));
                    controller.setUserId(json.optString(ConfigStrings.KEY_USER_ID));
                } catch (Exception e) {
                    AnalysisLogger.logError("reportSession: " + e);
                }
            }

            @Override
            public void onFailed(String result, int state) {
                AnalysisLogger.logError("reportSession failed: " + state + " " + result);
            }
        });
        // DeviceInfoReport's isAsync() decides whether this call blocks.
        report.execute();
    }
}
