/*
 * The six kinds a database order can be; only their names are given here.
 */
package com.zaltavik.analysis.uff3f.order;

public enum OrderType {
    ALYDBOrderTypeInsertData,
    ALYDBOrderTypeQueryData,
    ALYDBOrderTypeExeVoidCall,
    ALYDBOrderTypeExeSql,
    ALYDBOrderTypeResetSendState,
    ALYDBOrderTypeDeleteData
}
