/*
 * Wraps the Cursor that a query hands to its callback, turning a missing cursor or a bad column
 * into null, a default or zero instead of an exception. Callers step through rows with
 * moveToFirst, hasNext and moveToNext, then call close. close shuts the cursor and drops the
 * reference, so later calls behave as if there were no cursor.
 */
package com.zaltavik.analysis.uff3f.worker;

import android.database.Cursor;

public class ResultCursor {
    private Cursor dataCursor;

    public void setCursor(Cursor cursor) {
        this.dataCursor = cursor;
    }

    /**
     * A closed cursor counts as zero rows.
     */
    public int getCount() {
        if (this.dataCursor != null) {
            if (this.dataCursor.isClosed()) {
                return 0;
            }
            return this.dataCursor.getCount();
        }
        return 0;
    }

    public int getColumnCount() {
        if (this.dataCursor != null) {
            return this.dataCursor.getColumnCount();
        }
        return 0;
    }

    /**
     * A fresh cursor sits before the first row and already reports true here, so callers need
     * moveToFirst first; on an empty result moveToFirst lands after the last row and this returns
     * false. Any cursor error closes the wrapper and is rethrown unchecked.
     */
    public boolean hasNext() {
        try {
            if (this.dataCursor != null && !this.dataCursor.isClosed()) {
                return !this.dataCursor.isAfterLast();
            }
            return false;
        } catch (Throwable e) {
            close();
            throw new RuntimeException(e);
        }
    }

    public void moveToFirst() {
        if (this.dataCursor != null) {
            this.dataCursor.moveToFirst();
        }
    }

    public void moveToNext() {
        if (this.dataCursor != null) {
            this.dataCursor.moveToNext();
        }
    }

    public String getString(int columnIndex) {
        // An index outside 0 to columnCount-1 returns null instead of throwing.
        if (this.dataCursor == null || columnIndex < 0 || columnIndex >= this.dataCursor.getColumnCount()) {
            return null;
        }
        return this.dataCursor.getString(columnIndex);
    }

    public String getStringByName(String columnName) {
        if (this.dataCursor == null || columnName == null) {
            return null;
        }
        int columnIndex = this.dataCursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return this.dataCursor.getString(columnIndex);
        }
        return null;
    }

    /**
     * Returns -1 when there is no cursor or the index is out of range, which callers cannot tell
     * apart from a stored -1.
     */
    public int getInt(int columnIndex) {
        return getIntOrDefault(columnIndex, -1);
    }

    public int getIntOrDefault(int columnIndex, int defaultValue) {
        if (this.dataCursor == null || columnIndex < 0 || columnIndex >= this.dataCursor.getColumnCount()) {
            return defaultValue;
        }
        return this.dataCursor.getInt(columnIndex);
    }

    public int getIntByName(String columnName) {
        return getIntByNameOrDefault(columnName, -1);
    }

    /**
     * Example: asking for column "x" on a result without it returns defaultValue, because
     * getColumnIndex gives -1.
     */
    public int getIntByNameOrDefault(String columnName, int defaultValue) {
        if (this.dataCursor == null || columnName == null) {
            return defaultValue;
        }
        int columnIndex = this.dataCursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return this.dataCursor.getInt(columnIndex);
        }
        return defaultValue;
    }

    public long getLongByNameOrDefault(String columnName, long defaultValue) {
        if (this.dataCursor == null || columnName == null) {
            return defaultValue;
        }
        int columnIndex = this.dataCursor.getColumnIndex(columnName);
        if (columnIndex >= 0) {
            return this.dataCursor.getLong(columnIndex);
        }
        return defaultValue;
    }

    /**
     * A second call does nothing, since the reference is cleared. Exceptions from close are
     * swallowed; any other Throwable still clears the reference before being rethrown.
     */
    public void close() {
        if (this.dataCursor == null) {
            return;
        }
        try {
            if (!this.dataCursor.isClosed()) {
                this.dataCursor.close();
            }
        } catch (Exception ignored) {
        } catch (Throwable t) {
            this.dataCursor = null;
            throw t;
        }
        this.dataCursor = null;
    }
}
