package com.zaltavik.analysis.storage.order;

/**
 * The kinds of data that the processor stores in the second table.
 */
public enum OrderDataType {
    DEVICE_INFO
}
