/*
 * Each fetch builds a new report and hands plain strings to a listener. The conversion answer is
 * cached in memory and in prefs; load() must run before fetchData for a stored answer to be used,
 * and reset() clears both copies. The two layer fetches keep no cache and go through execute(),
 * which sets the report's callback before running it.
 */
package com.zaltavik.analysis.basicdata;

import com.zaltavik.analysis.basicdata.conversion.AFConversionDataResultListener;
import com.zaltavik.analysis.basicdata.conversion.ConversionReport;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerDataListener;
import com.zaltavik.analysis.basicdata.payuserlayer.PayUserLayerReport;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerDataListener;
import com.zaltavik.analysis.basicdata.useradlayer.UserAdLayerReport;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.prefs.PrefsUtils;

import java.util.function.Consumer;

/**
 * Fetches the conversion data, the pay user layer and the user ad layer from the server. The
 * conversion answer is kept across starts until reset().
 */
public class ConversionDataManager {
    /**
     * The cached conversion answer; null or empty means none, so the server is asked.
     */
    private String conversionData;

    public void load() {
        conversionData = PrefsUtils.getString(ConfigStrings.KEY_CONVERSION_DATA);
    }

    public void reset() {
        conversionData = null;
        PrefsUtils.putString(ConfigStrings.KEY_CONVERSION_DATA, null);
    }

    public void setChannel(String channel) {
        // Written straight into the shared settings, so later requests that read channelId see the
        // new value.
        AnalysisController.getInstance().getSdkSettings().channelId = channel;
    }

    /**
     * Kept data answers at once; only without it is the server asked.
     */
    public void fetchData(String extra, final AFConversionDataResultListener listener) {
        // An empty stored answer counts as none, so "" leads to a new request.
        if (conversionData != null && !conversionData.isEmpty()) {
            listener.onSuccess(conversionData);
            return;
        }
        // The thread is chosen by the report's isAsync(), so the listener may be called on a
        // background thread.
        new ConversionReport(extra).request(new RequestCallback() {
            @Override
            public void onComplete(String result, int state) {
                // Only a 200 answer is cached, and before the listener runs; a failure caches
                // nothing, so the next call asks the server again.
                conversionData = result;
                PrefsUtils.putString(ConfigStrings.KEY_CONVERSION_DATA, result);
                listener.onSuccess(result);
            }

            @Override
            public void onFailed(String result, int state) {
                // The listener gets the last attempt's text; the status code is dropped.
                listener.onFailed(result);
            }
        });
    }

    public void fetchPayUserLayer(PayUserLayerDataListener listener) {
        // The method references send each outcome string straight to this listener, without the
        // status.
        execute(new PayUserLayerReport(), listener::onSuccess, listener::onFailed);
    }

    public void fetchUserAdLayer(UserAdLayerDataListener listener) {
        execute(new UserAdLayerReport(), listener::onSuccess, listener::onFailed);
    }

    private static void execute(BaseReport report, final Consumer<String> success, final Consumer<String> failure) {
        report.setRequestCallback(new RequestCallback() {
            @Override
            public void onComplete(String result, int state) {
                success.accept(result);
            }

            @Override
            public void onFailed(String result, int state) {
                failure.accept(result);
            }
        });
        // Runs only after the callback is set, so the outcome cannot be lost.
        report.execute();
    }
}
