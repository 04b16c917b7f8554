/*
 * Stores RecentSearch records in a SQLite table through SQLiteOpenHelper and reads them back as
 * lists or single entries. Each public operation calls getWritableDatabase and runs one insert,
 * delete, update or query, matching rows by the search's name except in the list queries. Most
 * paths close the database before returning. The batch methods loop over the single-record
 * methods, so each element opens and closes the database on its own. The query methods rebuild
 * RecentSearch objects from the id, name, created and updated columns, and return null rather than
 * an empty list when nothing matches.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.entity.RecentSearch;

import java.util.ArrayList;
import java.util.List;

import strings.StringDecoder;

public class RecentSearchDbHelper extends SQLiteOpenHelper {

    /**
     * Table name, which create also passes as the database file name, so both come from one
     * string.
     */
    public static final String tableName =
            StringDecoder.decode("", "");

    public RecentSearchDbHelper(@Nullable Context context, @Nullable String name,
                                @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * Builds a helper at schema version 1; raising that number makes SQLiteOpenHelper call
     * onUpgrade on the next open.
     */
    public static RecentSearchDbHelper create(Context context){
        return new RecentSearchDbHelper(context, tableName, null, 1);
    }

    /**
     * Deletes every row whose name matches the given search and returns true only if at least one
     * row was removed, so a name with no row gives false.
     */
    public boolean deleteSearch(@NonNull RecentSearch recentSearch) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        int delete = writableDatabase.delete(tableName, StringDecoder.decode("", ""), new String[]{recentSearch.getName()});
        writableDatabase.close();
        return delete > 0;
    }

    /**
     * Runs one SQL statement on the writable database and, unlike the other writers, leaves the
     * database open afterwards.
     */
    public void clearAll() {
        getWritableDatabase().execSQL(StringDecoder.decode("", ""));
    }

    /**
     * Each element triggers its own delete, so a list of n searches opens and closes the database
     * n times; the result of each delete is dropped.
     */
    public void deleteSearches(@NonNull List<RecentSearch> recentSearches) {
        for (RecentSearch recentSearch : recentSearches) deleteSearch(recentSearch);
    }

    /**
     * Null input returns false without touching the database. SQLiteDatabase.insert returns -1 on
     * failure, so any other row id means the row was written.
     */
    public boolean insertSearch(RecentSearch recentSearch) {
        boolean result = false;
        if (recentSearch != null) {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), recentSearch.getName());
            contentValues.put(StringDecoder.decode("", ""), recentSearch.getCreatedDate());
            contentValues.put(StringDecoder.decode("", ""), recentSearch.getUpdatedDate());
            long recentSearchId = writableDatabase.insert(tableName, null, contentValues);
            writableDatabase.close();
            if (recentSearchId != -1) result = true;
        }
        return result;
    }

    /**
     * Wraps the raw text in a new RecentSearch and delegates to insertSearch, so whatever dates
     * that constructor sets are what gets stored.
     */
    public boolean insertSearchByName(String item){
        return this.insertSearch(new RecentSearch(item));
    }

    /**
     * Null or empty lists are ignored, and the result of each insert is discarded.
     */
    public void insertSearches(List<RecentSearch> recentSearches) {
        if (recentSearches != null && recentSearches.size() > 0) {
            for (RecentSearch search : recentSearches) {
                this.insertSearch(search);
            }
        }
    }

    /**
     * A maxLimit of zero or less queries without a limit clause, so every row comes back. A
     * positive value is passed as the limit string, so 5 returns at most five rows in the query's
     * order. The loop walks the cursor from the first row and reads each column by name. An empty
     * cursor gives null, not an empty list.
     */
    @SuppressLint("Range")
    @Nullable
    public List<RecentSearch> queryRecent(int maxLimit){
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor cursor;
        if (maxLimit <= 0) {
            cursor = writableDatabase.query(tableName, null, null, null, null, null,
                    StringDecoder.decode("", ""));
        }else {
            cursor = writableDatabase.query(tableName, null, null, null, null, null,
                    StringDecoder.decode("", ""), String.valueOf(maxLimit));
        }
        List<RecentSearch> searchList = null;
        if (cursor.getCount() > 0) {
            searchList = new ArrayList<>();
            cursor.moveToFirst();
            for (int i = 0; i < cursor.getCount(); i++) {
                int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                long createdDate = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                long updatedDate = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                RecentSearch recentSearch = new RecentSearch(id, name, createdDate, updatedDate);
                searchList.add(recentSearch);
                cursor.moveToNext();
            }
        }
        cursor.close();
        writableDatabase.close();
        return searchList;
    }

    /**
     * Passes -1 so queryRecent skips the limit and returns all rows, or null if the table is
     * empty.
     */
    @Nullable
    public List<RecentSearch> queryAllSearches(){
        return this.queryRecent(-1);
    }

    /**
     * Looks up only by the search's name; its id and dates play no part in the match.
     */
    @SuppressLint("Range")
    @Nullable
    public RecentSearch findSearch(@NonNull RecentSearch recentSearch){
        return this.findSearchByName(recentSearch.getName());
    }

    /**
     * Reads only the first matching row, so if several rows share a name the rest are ignored.
     * Returns null when nothing matches.
     */
    @SuppressLint("Range")
    @Nullable
    public RecentSearch findSearchByName(@NonNull String searchName){
        SQLiteDatabase writableDatabase = getWritableDatabase();
        Cursor cursor;
        RecentSearch recentSearch = null;
        try {
            cursor = writableDatabase.query(tableName, null, StringDecoder.decode("", ""), new String[]{searchName}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    int id = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    String name = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long createdDate = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    long updatedDate = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
                    recentSearch = new RecentSearch(id, name, createdDate, updatedDate);
                }
                cursor.close();
            }
        } catch (Exception e) {
            // Any exception from the query or the column reads ends the method here and returns
            // what was built so far, which is null unless the object was already made.
            return recentSearch;
        }
        writableDatabase.close();
        return recentSearch;
    }

    /**
     * Calls updateSearch once per element, so each element opens and closes the database.
     */
    public void updateSearches(@NonNull List<RecentSearch> recentSearches) {
        for (RecentSearch search : recentSearches) {
            updateSearch(search);
        }
    }

    /**
     * Only the updated-date column is written. Rows are matched by name, so every row sharing that
     * name receives the same new date.
     */
    public boolean updateSearch(@NonNull RecentSearch recentSearch) {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("", ""), recentSearch.getUpdatedDate());
        int result = writableDatabase.update(tableName, contentValues, StringDecoder.decode("", ""), new String[]{recentSearch.getName()});
        writableDatabase.close();
        return result != -1;
    }

    /**
     * SQLiteOpenHelper calls this the first time the database file is opened, to run the table's
     * creation statement.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StringDecoder.decode("", ""));
    }

    /**
     * Called when the stored version is lower than the one given to the constructor; runs a single
     * statement whatever the two versions are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldPtr, int newPtr) {
        sqLiteDatabase.execSQL(StringDecoder.decode("", ""));
    }

    /**
     * Same as the four-argument constructor, but also passes a DatabaseErrorHandler that
     * SQLiteOpenHelper uses when it detects a corrupt database.
     */
    public RecentSearchDbHelper(@Nullable Context context, @Nullable String name,
                                @Nullable SQLiteDatabase.CursorFactory factory, int version,
                                @Nullable DatabaseErrorHandler errorHandler) {
        super(context, name, factory, version, errorHandler);
    }
}
