/*
 * Opens a SQLite database named by the caller, at schema version 1. onCreate and onUpgrade are
 * empty, so the file starts with no tables and a version change alters nothing.
 */
package db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** A source's own database, named after the source; its tables are made by those who use it. */
public class DbHelper extends SQLiteOpenHelper {

    public DbHelper(String name, Context context) {
        super(context, name, null, 1);
    }

    public SQLiteDatabase open() {
        return getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
