/*
 * Callback that is handed a report's key and its content.
 */
package com.zaltavik.zflog;

public interface ZFReportListener {
    void onReport(String key, String content);
}
