package com.zaltavik.analysis.uff3f.order;

import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.uff3f.worker.ResultCursor;

/**
 * Hears the result of a query, a void call or a statement, on the database worker's thread.
 */
public interface OrderCallback {
    void onQueryResult(DbOrder order, ResultCursor cursor);

    void onVoidCall(DbOrder order, SQLiteDatabase database);

    void onExecResult(DbOrder order, boolean success);
}
