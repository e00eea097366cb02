package com.zaltavik.zflog;

import com.zaltavik.analysis.controller.AnalysisController;
import com.zaltavik.report.LogReporter;

public class ZFLogReport {
    /**
     * Sends one log report (action, category, label) with the SDK's context.
     */
    public static boolean logReport(String action, String category, String label) {
        return LogReporter.getInstance().logReportBasic(AnalysisController.getInstance().getContext(), action, category, label);
    }
}
