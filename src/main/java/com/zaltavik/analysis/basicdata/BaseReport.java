/*
 * Lets reports in other packages shape a BaseRequest: the package-private hooks requestParams,
 * extraQuery, isGet and mayRetry forward to public methods a subclass can override, and
 * requestParams also adds the network type. setRequestCallback must come before execute(), or the
 * outcome is dropped.
 */
package com.zaltavik.analysis.basicdata;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.utils.DeviceIdHelper;

import java.util.Map;

/**
 * A request that runs itself through execute() and tells its RequestCallback; isRunning() holds
 * from execute() until the callback is told.
 */
public abstract class BaseReport extends BaseRequest {
    private RequestCallback requestCallback;
    private volatile boolean running;

    public boolean isSigned() {
        return false;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.requestCallback = callback;
    }

    public Map getParams() {
        return buildParams();
    }

    public String getRequestParam() {
        return null;
    }

    public boolean isGetRequest() {
        return false;
    }

    /**
     * By default this is the base rule: at most three attempts in all.
     */
    public boolean canRetry() {
        return shouldRetry();
    }

    public boolean needNetworkType() {
        return true;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * A signed report is sent exactly as it was signed, so the network type is added only to
     * unsigned ones.
     */
    @Override
    Map requestParams() {
        Map params = getParams();
        // The map from getParams must be mutable, since the network type is put into it; putParam
        // also skips it when the network type is empty.
        if (needNetworkType() && !isSigned() && !params.containsKey(ConfigStrings.NETWORK_TYPE_KEY)) {
            putParam(params, ConfigStrings.NETWORK_TYPE_KEY, DeviceIdHelper.getNetworkType(AnalysisController.getInstance().getContext()));
        }
        return params;
    }

    @Override
    String extraQuery() {
        return getRequestParam();
    }

    @Override
    boolean isGet() {
        return isGetRequest();
    }

    @Override
    boolean mayRetry() {
        return canRetry();
    }

    /**
     * running is set before request(); when isAsync() is false the whole send runs here, so
     * running may already be false when execute() returns.
     */
    public void execute() {
        running = true;
        request(new RequestCallback() {
            @Override
            public void onComplete(String result, int state) {
                // running is cleared before the callback, so a callback that checks isRunning() or
                // calls execute() again sees the report as idle.
                running = false;
                if (requestCallback != null) requestCallback.onComplete(result, state);
            }

            @Override
            public void onFailed(String result, int state) {
                running = false;
                if (requestCallback != null) requestCallback.onFailed(result, state);
            }
        });
    }
}
