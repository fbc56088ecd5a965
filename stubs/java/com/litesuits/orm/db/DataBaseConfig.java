// Small stand-in for LiteOrm (not served by any registry here), written from this app's calls:
// which database file LiteOrm opens, its version, and who hears of a version change.
package com.litesuits.orm.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseConfig {
    public Context context;
    public String dbName;
    public boolean debugged = false;
    public int dbVersion = 1;
    public OnUpdateListener onUpdateListener;

    public DataBaseConfig(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
    }

    public interface OnUpdateListener {
        void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion);
    }
}
