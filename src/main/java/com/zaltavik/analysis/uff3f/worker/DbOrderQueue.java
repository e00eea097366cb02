/*
 * Contract for a database worker: it opens a named, versioned database, takes orders one at a time
 * and keeps callbacks by table name.
 */
package com.zaltavik.analysis.uff3f.worker;

import android.content.Context;

import com.zaltavik.analysis.uff3f.database.AnalysisCallback;
import com.zaltavik.analysis.uff3f.order.DbOrder;

public interface DbOrderQueue {
    void open(Context context, String dbName, int version);

    void enqueue(DbOrder order);

    void registerCallback(String tableName, AnalysisCallback callback);
}
