package com.zaltavik.analysis.core.startup;

import android.content.Context;

import com.calsario.referrer.ReferrerManager;
import com.zaltavik.analysis.events.database.CallbackHub;
import com.zaltavik.analysis.network.state.NetworkStateMonitor;

/**
 * Starts, once, what nothing else starts: the network monitor, joined to the callback hub, and
 * the referrer's promotion config.
 */
public class StartupManager {
    private static final StartupManager instance = new StartupManager();
    private boolean ready;

    public static StartupManager getInstance() {
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    public void init(Context context) {
        ready = true;
        NetworkStateMonitor.getInstance().addListener(CallbackHub.getInstance());
        NetworkStateMonitor.getInstance().start(context);
        ReferrerManager.loadConfig();
    }
}
