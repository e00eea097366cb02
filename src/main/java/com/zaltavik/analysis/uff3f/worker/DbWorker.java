/*
 * Runs all database work in order on one background HandlerThread. enqueue adds orders to a
 * lock-guarded list and posts a flush task after 50 ms unless one is already pending or running.
 * That task opens the writable database lazily, then drains the list from the head: runs of
 * consecutive inserts share one transaction, and every other order runs alone. After a batch
 * commits, listeners registered per table name learn which tables changed. open must be called
 * before enqueue, since it creates the helper, locks, list and handler.
 */
package com.zaltavik.analysis.uff3f.worker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.zaltavik.analysis.uff3f.database.AnalysisCallback;
import com.zaltavik.analysis.uff3f.database.DatabaseHelper;
import com.zaltavik.analysis.uff3f.order.DbOrder;
import com.zaltavik.analysis.uff3f.order.OrderType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class DbWorker implements DbOrderQueue {
    /**
     * Becomes true once getWritableDatabase returns an open database; until then every flush tries
     * to open it again.
     */
    private boolean dbReady;
    private DatabaseHelper databaseHelper;
    private SQLiteDatabase database;
    /**
     * True from posting the flush task until it starts, so enqueues made in between do not post
     * another.
     */
    private boolean flushScheduled;
    /**
     * True while the loop drains the list; enqueues made during that time rely on the loop picking
     * up their order instead of posting a new task.
     */
    private boolean flushing;
    private Handler handler;
    /**
     * Taken by the flush loop around reading and removing head orders; enqueue takes the write
     * side of the same lock.
     */
    private Lock readLock;
    private ReadWriteLock rwLock;
    /**
     * Created on first registration; while it is null, the flush skips collecting changed table
     * names.
     */
    private Map<String, AnalysisCallback> tableCallbacks;
    /**
     * FIFO of orders; the head is always taken first.
     */
    private List<DbOrder> pendingOrders;
    private Lock writeLock;

    private Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // Cleared first, so until flushing is set below, an enqueue may post a second run; on
            // the same thread that run just finds less or nothing to do.
            flushScheduled = false;
            if (!dbReady) {
                // On failure the queued orders stay in place and are retried on the next flush,
                // which only a later enqueue posts.
                try {
                    database = databaseHelper.getWritableDatabase();
                    dbReady = database != null && database.isOpen();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (!dbReady) {
                return;
            }
            // Turns false once the list is found empty, and the next pass of the loop then
            // returns.
            boolean running = true;

            List<DbOrder> insertOrders = new ArrayList<>();
            flushing = true;
            while (true) {
                DbOrder dbOrder = null;
                if (running) {
                    insertOrders.clear();
                    readLock.lock();
                    if (pendingOrders.size() > 0) {
                        // Example: with [insert, insert, query] both inserts move to insertOrders
                        // and the query stays at the head for the next pass; with [query, insert]
                        // only the query is taken.
                        dbOrder = pendingOrders.get(0);
                        // Consecutive inserts at the head of the queue are batched into one transaction
                        while (dbOrder.type == OrderType.ALYDBOrderTypeInsertData) {
                            insertOrders.add(dbOrder);
                            pendingOrders.remove(dbOrder);
                            dbOrder = null;
                            if (pendingOrders.size() <= 0) {
                                break;
                            }
                            dbOrder = pendingOrders.get(0);
                        }
                        // No insert was batched, so the head is a non-insert order, removed here
                        // and run on its own.
                        if (insertOrders.size() == 0) {
                            pendingOrders.remove(dbOrder);
                        }
                    } else {
                        running = false;
                        // Cleared under the lock, so an order enqueued from now on posts a flush.
                        flushing = false;
                    }
                    readLock.unlock();
                    if (running) {
                        try {
                            if (insertOrders.size() > 0) {
                                // Table names are gathered only when listeners exist, each name
                                // once, so that listeners can be told after the commit.
                                List<String> changedTables = null;
                                if (tableCallbacks != null) {
                                    changedTables = new ArrayList<>();
                                }
                                database.beginTransaction();
                                boolean committed = false;
                                try {
                                    for (DbOrder insertOrder : insertOrders) {
                                        // Inserts built by createOrder carry an Object[] that is
                                        // bound to the ? placeholders; any other obj value is
                                        // ignored here.
                                        if (!TextUtils.isEmpty(insertOrder.sql)) {
                                            if (insertOrder.obj instanceof Object[]) {
                                                database.execSQL(insertOrder.sql, (Object[]) insertOrder.obj);
                                            } else {
                                                database.execSQL(insertOrder.sql);
                                            }
                                        }
                                        if (tableCallbacks != null && !TextUtils.isEmpty(insertOrder.tableName) && changedTables != null && !changedTables.contains(insertOrder.tableName)) {
                                            changedTables.add(insertOrder.tableName);
                                        }
                                    }
                                    // The whole batch commits together. A throw before this point
                                    // rolls back every insert in it, and those orders have already
                                    // left the list, so they are not retried.
                                    database.setTransactionSuccessful();
                                    database.endTransaction();
                                    committed = true;
                                    // Listeners run on this worker thread, and only after a
                                    // successful commit.
                                    if (changedTables != null && changedTables.size() > 0) {
                                        for (String tableName : changedTables) {
                                            AnalysisCallback analysisCallback = tableCallbacks.get(tableName);
                                            if (analysisCallback != null) {
                                                analysisCallback.onTableChanged(tableName);
                                            }
                                        }
                                    }
                                } catch (Throwable e) {
                                    // If a listener threw after the commit, the transaction has
                                    // already ended and must not be ended again.
                                    if (!committed) {
                                        try {
                                            database.endTransaction();
                                        } catch (Throwable ignored) {
                                        }
                                    }
                                    e.printStackTrace();
                                } finally {
                                    insertOrders.clear();
                                }
                            } else if (dbOrder != null) {
                                // The ResultCursor handed to the callback leaves closing the
                                // cursor to the callback; when there is no callback, the cursor is
                                // closed here.
                                if (!TextUtils.isEmpty(dbOrder.sql) && dbOrder.type == OrderType.ALYDBOrderTypeQueryData) {
                                    Cursor cursor = null;
                                    try {
                                        cursor = database.rawQuery(dbOrder.sql, null);
                                        ResultCursor resultCursor = new ResultCursor();
                                        resultCursor.setCursor(cursor);
                                        if (dbOrder.callback != null) {
                                            dbOrder.callback.onQueryResult(dbOrder, resultCursor);
                                        } else if (cursor != null) {
                                            cursor.close();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                } else if (dbOrder.type == OrderType.ALYDBOrderTypeExeVoidCall) {
                                    // Void calls get the open database and do their own work on
                                    // this thread.
                                    if (dbOrder.callback != null) {
                                        dbOrder.callback.onVoidCall(dbOrder, database);
                                    }
                                } else if (!TextUtils.isEmpty(dbOrder.sql) && (dbOrder.type == OrderType.ALYDBOrderTypeExeSql || dbOrder.type == OrderType.ALYDBOrderTypeResetSendState || dbOrder.type == OrderType.ALYDBOrderTypeDeleteData)) {
                                    // SQL errors are swallowed and reach the callback only as
                                    // success false.
                                    boolean success = false;
                                    try {
                                        database.execSQL(dbOrder.sql);
                                        success = true;
                                    } catch (Exception ignored) {
                                    }
                                    if (dbOrder.callback != null) {
                                        dbOrder.callback.onExecResult(dbOrder, success);
                                    }
                                }
                            }
                        } catch (Throwable t) {
                            // A throwing order or callback is logged, and the loop goes on with
                            // the next order.
                            t.printStackTrace();
                        }
                    }
                } else {
                    // Reached only once the queue is seen empty; the flag was already cleared under
                    // the lock.
                    flushing = false;
                    return;
                }
            }
        }
    };

    /**
     * Creates the helper, a fair read-write lock, the empty list and a started HandlerThread whose
     * looper runs every flush; it must run before enqueue.
     */
    @Override
    public void open(Context context, String dbName, int version) {
        this.databaseHelper = new DatabaseHelper(context, dbName, null, version);

        this.rwLock = new ReentrantReadWriteLock(true);
        this.readLock = this.rwLock.readLock();
        this.writeLock = this.rwLock.writeLock();

        this.pendingOrders = new ArrayList<>();

        HandlerThread workerThread = new HandlerThread("channelSDK");
        workerThread.start();
        this.handler = new Handler(workerThread.getLooper());
    }

    @Override
    public void enqueue(DbOrder order) {
        this.writeLock.lock();
        // Duplicate checking uses equals, and the shown DbOrder does not override it, so only the
        // same instance is skipped.
        if (!this.pendingOrders.contains(order)) {
            this.pendingOrders.add(order);
        }
        // Both flags are read under the lock, so the choice below matches the state the flush loop
        // sets while holding its own lock.
        boolean flushing = this.flushing;
        boolean flushScheduled = this.flushScheduled;
        this.writeLock.unlock();
        if (!flushing && !flushScheduled) {
            this.flushScheduled = true;
            // The 50 ms delay lets orders enqueued in quick succession share one flush, where
            // consecutive inserts join one transaction.
            this.handler.postDelayed(this.flushTask, 50);
        }
    }

    /**
     * Holds one listener per table name, and a later registration for that name replaces the
     * earlier one. Null names or listeners are ignored.
     */
    @Override
    public synchronized void registerCallback(String tableName, AnalysisCallback analysisCallback) {
        if (tableName != null && analysisCallback != null) {
            if (this.tableCallbacks == null) {
                this.tableCallbacks = new ConcurrentHashMap<>();
            }
            this.tableCallbacks.put(tableName, analysisCallback);
        }
    }
}
