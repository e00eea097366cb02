/*
 * Exercises DbWorker directly on its own "worker.db", with one callback registered for both tables
 * that records every table-changed notice. Orders go in through enqueue. events() queues a query
 * behind them and advances the shadow clock while polling, so its answer reflects everything
 * enqueued earlier. The last test checks ResultCursor's fallback values when there is no cursor,
 * the column name is unknown or the index is out of range, and after close.
 */
package com.zaltavik.analysis.uff3f.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import com.zaltavik.analysis.event.AnalysisEvent;
import com.zaltavik.analysis.event.EventConverter;
import com.zaltavik.analysis.storage.order.OrderDataType;
import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.uff3f.database.AnalysisCallback;
import com.zaltavik.analysis.uff3f.order.DbOrder;
import com.zaltavik.analysis.uff3f.order.OrderCallback;
import com.zaltavik.analysis.uff3f.order.OrderFactory;
import com.zaltavik.analysis.uff3f.order.OrderType;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Vector;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import testsupport.SdkReset;

@RunWith(RobolectricTestRunner.class)
public class DbWorkerTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final DbWorker worker = new DbWorker();
    /**
     * A Vector, since notices may arrive from the worker's thread while the test thread reads the
     * list.
     */
    private final List<String> changed = new Vector<>();

    @Before
    public void setUp() {
        SdkReset.freshProcess();
        // Opens the worker's database file with the version argument 4.
        worker.open(ctx, "worker.db", 4);
        AnalysisCallback callback = new AnalysisCallback() {
            @Override
            public void onTableChanged(String tableName) {
                changed.add(tableName);
            }
        };
        worker.registerCallback(ConfigStrings.TABLE_NAME, callback);
        worker.registerCallback(ConfigStrings.SECOND_TABLE_NAME, callback);
    }

    private static DbOrder event(String key, String value) {
        // EventConverter turns an event into an insert order for the event table.
        return EventConverter.convert(new AnalysisEvent(key, value));
    }

    /** key=value of the stored events, asked through a query order on the worker's own queue. */
    private List<String> events() {
        List<List<String>> answer = new Vector<>();
        worker.enqueue(OrderFactory.createQuery("SELECT event_key, event_value FROM " + ConfigStrings.TABLE_NAME
                + " ORDER BY id", ConfigStrings.TABLE_NAME, new OrderCallback() {
            @Override
            public void onQueryResult(DbOrder order, ResultCursor cursor) {
                List<String> rows = new ArrayList<>();
                for (cursor.moveToFirst(); cursor.hasNext(); cursor.moveToNext()) {
                    // Reads the key by column name and the value by index, exercising both
                    // lookups.
                    rows.add(cursor.getStringByName("event_key") + "=" + cursor.getString(1));
                }
                cursor.close();
                answer.add(rows);
            }

            @Override
            public void onVoidCall(DbOrder order, SQLiteDatabase database) {
            }

            @Override
            public void onExecResult(DbOrder order, boolean success) {
            }
        }));
        SdkReset.await("the query", () -> {
            ShadowSystemClock.advanceBy(Duration.ofMillis(50));
            return !answer.isEmpty();
        });
        // Each call queues one query, so only one answer is expected.
        return answer.get(0);
    }

    @Test
    public void insertsWithBindArgumentsAndAnswersQueries() {
        // Quotes in the key and value come back intact, and a null value prints as "null".
        worker.enqueue(event("it's", "a \"quoted\" value"));
        worker.enqueue(event("b", null));
        assertEquals(Arrays.asList("it's=a \"quoted\" value", "b=null"), events());
    }

    @Test
    public void aBatchCommitsWholeOrNotAtAllAndNamesEachChangedTableOnce() {
        worker.enqueue(event("a", "1"));
        worker.enqueue(OrderFactory.createOrder(OrderDataType.DEVICE_INFO, Collections.singletonMap("k", "v")));
        worker.enqueue(event("b", "2"));
        // The three orders enqueued together commit together; the device-info row goes to the
        // second table and not the event table.
        assertEquals(Arrays.asList("a=1", "b=2"), events());
        // Each changed table is named once, in first-touched order, even though two inserts hit
        // the event table.
        assertEquals(Arrays.asList(ConfigStrings.TABLE_NAME, ConfigStrings.SECOND_TABLE_NAME), changed);

        DbOrder bad = event("x", "x");
        // Pointing one insert at a missing table is expected to fail the whole group: c and d are
        // not stored and no change notice is sent.
        bad.sql = "INSERT INTO nowhere (k) VALUES (?)";
        worker.enqueue(event("c", "3"));
        worker.enqueue(bad);
        worker.enqueue(event("d", "4"));
        assertEquals(Arrays.asList("a=1", "b=2"), events());
        assertEquals(2, changed.size());

        // A delete and an insert queued together both apply, which leaves b and e.
        worker.enqueue(OrderFactory.createSqlOrder("DELETE FROM " + ConfigStrings.TABLE_NAME + " WHERE event_key='a'",
                OrderType.ALYDBOrderTypeDeleteData));
        worker.enqueue(event("e", "5"));
        assertEquals(Arrays.asList("b=2", "e=5"), events());
    }

    @Test
    public void resultCursorGivesDefaultsForNoCursorUnknownColumnsAndBadIndexes() {
        ResultCursor none = new ResultCursor();
        // With no cursor set, count is 0, strings are null and ints are -1.
        assertEquals(0, none.getCount());
        assertFalse(none.hasNext());
        assertNull(none.getString(0));
        assertNull(none.getStringByName("n"));
        assertEquals(-1, none.getInt(0));
        assertEquals(-1, none.getIntByName("n"));

        MatrixCursor matrix = new MatrixCursor(new String[]{"n"});
        matrix.addRow(new Object[]{7});
        ResultCursor rc = new ResultCursor();
        rc.setCursor(matrix);
        rc.moveToFirst();
        assertEquals(7, rc.getIntByName("n"));
        assertEquals(-1, rc.getIntByName("missing"));
        // The cursor has one column, so index 1 is out of range and the default 5 is returned.
        assertEquals(5, rc.getIntOrDefault(1, 5));
        assertEquals(9L, rc.getLongByNameOrDefault("missing", 9L));
        // Indexes -1 and 1 both lie outside the single column and give null.
        assertNull(rc.getString(-1));
        assertNull(rc.getString(1));
        assertNull(rc.getStringByName("missing"));
        rc.close();
        // A second close must not throw, and the closed cursor then reports no rows.
        rc.close();
        assertEquals(0, rc.getCount());
        assertFalse(rc.hasNext());
    }
}
