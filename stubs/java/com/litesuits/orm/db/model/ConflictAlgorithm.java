// Small stand-in for LiteOrm (not served by any registry here), written from this app's calls:
// the SQLite conflict rule used by LiteOrm.update.
package com.litesuits.orm.db.model;

import android.database.sqlite.SQLiteDatabase;

public enum ConflictAlgorithm {
    Fail(SQLiteDatabase.CONFLICT_FAIL);

    private final int code;

    ConflictAlgorithm(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
