package com.zaltavik.analysis.sdk.api;

import com.zaltavik.analysis.controller.AnalysisController;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static entry points: a shared extra map, and registration of user id listeners, which goes to
 * the controller.
 */
public class AnalysisApi {
    /**
     * Handed out as the live map; ConcurrentHashMap allows writes from many threads but rejects
     * null keys and values.
     */
    private static final Map<String, Object> extraMap = new ConcurrentHashMap<>();

    public static Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public static void registGetUserIdListener(GetUerIdListener listener) {
        AnalysisController.getInstance().registGetUserIdListener(listener);
    }

    public static void unregistGetUserIdListener(GetUerIdListener listener) {
        AnalysisController.getInstance().unregistGetUserIdListener(listener);
    }
}
