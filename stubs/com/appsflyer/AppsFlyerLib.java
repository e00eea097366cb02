// Stand-in for the AppsFlyer SDK (not available here): keeps and logs tracked events instead of sending them.
package com.appsflyer;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final String TAG = "AppsFlyerLib";
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<TrackedEvent> trackedEvents = new ArrayList<TrackedEvent>();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        TrackedEvent event = new TrackedEvent(eventName, eventValues);
        synchronized (trackedEvents) {
            trackedEvents.add(event);
        }
        Log.d(TAG, "trackEvent " + eventName + " " + event.values);
    }

    // A read-only snapshot, oldest first.
    public List<TrackedEvent> getTrackedEvents() {
        synchronized (trackedEvents) {
            return Collections.unmodifiableList(new ArrayList<TrackedEvent>(trackedEvents));
        }
    }

    public static final class TrackedEvent {
        public final String name;
        public final Map<String, Object> values;

        private TrackedEvent(String name, Map<String, Object> values) {
            this.name = name;
            this.values = values == null
                    ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new LinkedHashMap<String, Object>(values));
        }
    }
}
