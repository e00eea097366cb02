/*
 * One shared monitor that, on the first start(), registers a connectivity receiver on the
 * application context and passes each broadcast to a copy of its listener list. Listeners may be
 * added before or after start(); no reference to the receiver is kept, so it stays registered for
 * the life of the process.
 */
package com.zaltavik.analysis.network.state;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches connectivity once started and tells each listener of every change.
 */
public class NetworkStateMonitor {
    private static final NetworkStateMonitor instance = new NetworkStateMonitor();
    private final List<NetworkStateListener> listeners = new ArrayList<>();
    private boolean started;

    public static NetworkStateMonitor getInstance() {
        return instance;
    }

    public void addListener(NetworkStateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) listeners.add(listener);
        }
    }

    public void removeListener(NetworkStateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public synchronized void start(Context context) {
        // Later calls return at once, even with another context, so at most one receiver is
        // registered.
        if (started) return;
        started = true;
        // Registered on the application context, so the context passed in is not held; with no
        // handler given, onReceive runs on the main thread.
        context.getApplicationContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
                // null when there is no active network, which counts as disconnected.
                NetworkInfo info = cm.getActiveNetworkInfo();
                boolean connected = info != null && info.isConnected();
                // Mobile data gives (true, false), Wi-Fi (true, true), no network (false, false);
                // the && keeps a null info from being read.
                notifyListeners(connected, connected && info.getType() == ConnectivityManager.TYPE_WIFI);
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void notifyListeners(boolean connected, boolean wifi) {
        // The copy lets listeners run outside the lock and change the list.
        List<NetworkStateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (NetworkStateListener listener : copy) {
            listener.onNetworkChanged(connected, wifi);
        }
    }
}
