/*
 * Builds the DbOrder values that the worker runs: raw queries, callbacks handed the open database,
 * plain SQL of a caller-chosen type, and parameterised inserts into the second table. Each call
 * returns a new order, and fields that a type does not use stay null.
 */
package com.zaltavik.analysis.uff3f.order;

import com.zaltavik.analysis.storage.order.OrderDataType;
import com.zaltavik.analysis.strings.ConfigStrings;

import java.util.Map;

import org.json.JSONObject;

public class OrderFactory {
    public static DbOrder createQuery(String sql, String tableName, OrderCallback callback) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.tableName = tableName;
        dbOrder.sql = sql;
        dbOrder.type = OrderType.ALYDBOrderTypeQueryData;
        dbOrder.callback = callback;
        return dbOrder;
    }

    public static DbOrder createVoidCall(OrderCallback callback, Object obj) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.type = OrderType.ALYDBOrderTypeExeVoidCall;
        dbOrder.callback = callback;
        dbOrder.obj = obj;
        return dbOrder;
    }

    /**
     * No callback or table name is set, so the worker runs the SQL without reporting a result or
     * notifying a table listener.
     */
    public static DbOrder createSqlOrder(String sql, OrderType orderType) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.sql = sql;
        dbOrder.type = orderType;
        return dbOrder;
    }

    /**
     * An insert of the data into the second table; a map is stored as JSON.
     */
    public static DbOrder createOrder(OrderDataType dataType, Object data) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.type = OrderType.ALYDBOrderTypeInsertData;
        dbOrder.tableName = ConfigStrings.SECOND_TABLE_NAME;
        dbOrder.sql = "INSERT INTO " + ConfigStrings.SECOND_TABLE_NAME + " (data_type, data, data_time) VALUES (?, ?, ?)";
        // Example: a map {k=1} is stored as the JSON text {"k":1}, while any other value goes
        // through String.valueOf, so null is stored as the text null.
        String value = data instanceof Map ? new JSONObject((Map) data).toString() : String.valueOf(data);
        // Bind arguments in column order: the enum constant's name, the text value, then the
        // current time in epoch milliseconds.
        dbOrder.obj = new Object[]{dataType.name(), value, System.currentTimeMillis()};
        return dbOrder;
    }
}
