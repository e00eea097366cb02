package com.calsario.referrer;

import com.zaltavik.analysis.basicdata.BaseRequest;
import com.zaltavik.analysis.basicdata.BasicDataCallback;
import com.zaltavik.analysis.basicdata.RequestCallback;
import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the install, with the device id and the referrer, to the configured install URL.
 * execute() arms it with its callback; start() sends it.
 */
public class ReferrerTask extends BaseRequest {
    private BasicDataCallback callback;
    private volatile boolean running;

    public void execute(BasicDataCallback callback) {
        this.callback = callback;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * Sends on the SDK's thread, after the work in hand there: loadConfig starts the install
     * before it has stored the referrer that the install carries.
     */
    public void start() {
        running = true;
        AnalysisController.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                send();
            }
        });
    }

    private void send() {
        request(new RequestCallback() {
            @Override
            public void onComplete(String result, int state) {
                running = false;
                if (callback != null) callback.onResult(result, state);
            }

            @Override
            public void onFailed(String result, int state) {
                running = false;
                if (callback != null) callback.onError(result, state);
            }
        });
    }

    @Override
    public boolean isAsync() {
        return false;
    }

    @Override
    public String getUrl() {
        return AnalysisController.getInstance().getSdkSettings().installUrl;
    }

    @Override
    public Map buildParams() {
        Map<String, String> params = new HashMap<>();
        AnalysisController controller = AnalysisController.getInstance();
        putParam(params, ConfigStrings.DEVICE_ID_KEY, DeviceIdHelper.getDeviceId(controller.getContext()));
        putParam(params, ConfigStrings.KEY_PACKAGE_NAME, controller.getContext().getPackageName());
        putParam(params, ConfigStrings.KEY_REFERRER, ReferrerManager.getReferrer());
        putParam(params, ConfigStrings.KEY_REFERRER_SOURCE, ReferrerManager.getReferrerSource());
        return params;
    }
}
