package com.zaltavik.analysis.event;

/**
 * One logged event, stamped with the time it was made.
 */
public class AnalysisEvent {
    public final String key;
    public final String value;
    public final long time;

    public AnalysisEvent(String key, String value) {
        this.key = key;
        this.value = value;
        this.time = System.currentTimeMillis();
    }
}
