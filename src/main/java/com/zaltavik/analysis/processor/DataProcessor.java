package com.zaltavik.analysis.processor;

/**
 * A collector that reports through its listener; process() collects now.
 */
public interface DataProcessor {
    void setListener(AnalysisListener listener);

    void process();

    void onConfigChanged();
}
