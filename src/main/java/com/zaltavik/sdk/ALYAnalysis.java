package com.zaltavik.sdk;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.analysis.event.AnalysisEvent;

public class ALYAnalysis {
    /**
     * Logs one event when its key is enabled by the switches; before init it waits in the queue.
     */
    public static void log(String key, String value) {
        AnalysisController controller = AnalysisController.getInstance();
        if (controller.isKeyEnabled(key)) {
            controller.processEvent(new AnalysisEvent(key, value));
        }
    }
}
