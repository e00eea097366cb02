/*
 * Turns an AnalysisEvent into a DbOrder that inserts its key, value and time into the events
 * table.
 */
package com.zaltavik.analysis.event;

import com.zaltavik.analysis.strings.ConfigStrings;
import com.zaltavik.analysis.uff3f.order.DbOrder;
import com.zaltavik.analysis.uff3f.order.OrderType;

public class EventConverter {
    /**
     * An insert order into the events table, its values carried as bind arguments.
     */
    public static DbOrder convert(AnalysisEvent event) {
        DbOrder order = new DbOrder();
        order.type = OrderType.ALYDBOrderTypeInsertData;
        order.tableName = ConfigStrings.TABLE_NAME;
        // The three placeholders take obj in order: key, value, time; event text goes only into
        // bind arguments, never into the SQL string.
        order.sql = "INSERT INTO " + ConfigStrings.TABLE_NAME + " (event_key, event_value, event_time) VALUES (?, ?, ?)";
        order.obj = new Object[]{event.key, event.value, event.time};
        return order;
    }
}
