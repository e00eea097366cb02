package com.zaltavik.analysis.uff3f.database;

/**
 * Told of network changes and of tables that an insert batch changed.
 */
public interface AnalysisCallback {
    default void onNetworkChanged(boolean isConnected, boolean isWifi) {
    }

    default void onTableChanged(String tableName) {
    }
}
