/*
 * process() and onConfigChanged() both make one collection pass; setListener must come first,
 * since without a listener nothing is collected.
 */
package com.zaltavik.analysis.processor.internal.base;

import android.content.Context;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.processor.AnalysisListener;
import com.zaltavik.analysis.processor.DataProcessor;
import com.zaltavik.analysis.storage.order.OrderDataType;
import com.zaltavik.analysis.utils.DeviceInfo;

/**
 * Collects the device info and hands it to the listener to be stored, when the permission allows.
 */
public class DataProcessorImpl implements DataProcessor {
    private AnalysisListener listener;

    @Override
    public void setListener(AnalysisListener listener) {
        this.listener = listener;
    }

    @Override
    public void process() {
        Context context = AnalysisController.getInstance().getContext();
        // Returns quietly when there is no listener, no context yet or no permission; nothing is
        // queued for later.
        if (listener == null || context == null || !listener.isPermissionGranted()) return;
        listener.createOrder(OrderDataType.DEVICE_INFO, DeviceInfo.getDeviceInfoMap(context));
    }

    @Override
    public void onConfigChanged() {
        // A config change just collects again, so each change may create another device info
        // order.
        process();
    }
}
