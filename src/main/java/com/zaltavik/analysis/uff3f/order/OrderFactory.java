package com.zaltavik.analysis.uff3f.order;

public class OrderFactory {
    /**
     * The worker runs the SQL and hands the result cursor to the callback.
     */
    public static DbOrder createQuery(String sql, String tableName, OrderCallback callback) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.tableName = tableName;
        dbOrder.sql = sql;
        dbOrder.type = OrderType.ALYDBOrderTypeQueryData;
        dbOrder.callback = callback;
        return dbOrder;
    }

    /**
     * Carries no SQL; the worker passes the open database to the callback.
     */
    public static DbOrder createVoidCall(OrderCallback callback, Object obj) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.type = OrderType.ALYDBOrderTypeExeVoidCall;
        dbOrder.callback = callback;
        dbOrder.obj = obj;
        return dbOrder;
    }

    /**
     * Sets no callback or table name, so no result is reported and no table-change callback fires.
     */
    public static DbOrder createSqlOrder(String sql, OrderType orderType) {
        DbOrder dbOrder = new DbOrder();
        dbOrder.sql = sql;
        dbOrder.type = orderType;
        return dbOrder;
    }
}
