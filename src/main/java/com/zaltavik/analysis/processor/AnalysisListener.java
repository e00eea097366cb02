package com.zaltavik.analysis.processor;

import com.zaltavik.analysis.storage.order.OrderDataType;

/**
 * Host side of a DataProcessor: it says whether collection is allowed and takes the collected data
 * to store.
 */
public interface AnalysisListener {
    void onDataChanged(String deviceInfo);

    void createOrder(OrderDataType dataType, Object data);

    boolean isPermissionGranted();

    boolean hasCustomerId();
}
