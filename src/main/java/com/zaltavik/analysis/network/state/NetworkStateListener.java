package com.zaltavik.analysis.network.state;

public interface NetworkStateListener {
    /**
     * Told of each change; isWifi is true only while connected.
     */
    void onNetworkChanged(boolean isConnected, boolean isWifi);
}
