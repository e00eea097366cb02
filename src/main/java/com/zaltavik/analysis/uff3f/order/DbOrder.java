/*
 * Mutable holder describing one queued database operation and its callback.
 */
package com.zaltavik.analysis.uff3f.order;

public class DbOrder {
    public OrderCallback callback;
    public Object obj;
    public String sql;
    public String tableName;
    public OrderType type;
}
