/*
 * Opens the SQLite database through SQLiteOpenHelper and runs the two table-creation statements
 * held in ConfigStrings. It runs them both when the database is first created and when an older
 * database is upgraded from a version below 4.
 */
package com.zaltavik.analysis.uff3f.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zaltavik.analysis.strings.ConfigStrings;

public class DatabaseHelper extends SQLiteOpenHelper {

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory cursorFactory, int version) {
        super(context, name, cursorFactory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        createTables(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Databases at version 3 or lower get the table creation run again; upgrades starting at
        // version 4 or higher change nothing.
        if (oldVersion < 4) {
            createTables(db);
        }
    }

    private void createTables(SQLiteDatabase db) {
        db.execSQL(ConfigStrings.CREATE_FIRST_TABLE);
        db.execSQL(ConfigStrings.CREATE_SECOND_TABLE);
    }

    @Override
    public void close() {
        super.close();
    }
}
