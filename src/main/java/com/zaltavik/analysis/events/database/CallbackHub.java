/*
 * One shared fan-out: listeners sit in a list guarded by a lock, and each network change goes to a
 * copy of that list, so a listener may add or remove listeners while it is being called.
 */
package com.zaltavik.analysis.events.database;

import com.zaltavik.analysis.network.state.NetworkStateListener;
import com.zaltavik.analysis.uff3f.database.AnalysisCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands network changes on to the SDK's AnalysisCallbacks.
 */
public class CallbackHub implements NetworkStateListener {
    private static final CallbackHub instance = new CallbackHub();
    private final List<AnalysisCallback> listeners = new ArrayList<>();

    public static CallbackHub getInstance() {
        return instance;
    }

    public void addListener(AnalysisCallback listener) {
        synchronized (listeners) {
            // Duplicates, found by equals, are ignored, so a listener added twice is called once
            // per change.
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeListener(AnalysisCallback listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    @Override
    public void onNetworkChanged(boolean isConnected, boolean isWifi) {
        List<AnalysisCallback> copy;
        synchronized (listeners) {
            // The copy lets callbacks run outside the lock; a listener removed during delivery may
            // still get this change.
            copy = new ArrayList<>(listeners);
        }
        for (AnalysisCallback listener : copy) {
            listener.onNetworkChanged(isConnected, isWifi);
        }
    }
}
