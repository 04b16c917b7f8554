/*
 * Stores playback progress for videos, as WatchedVideo entries wrapping a Video, in a SQLite table
 * whose name the caller chooses, and rebuilds those entries on read. Writes go through
 * toContentValues, which flattens the video's fields into columns and turns its other-info map and
 * node list into byte arrays with Java serialization. Reads go through readVideo, which reverses
 * this and resolves the stored reference to a VideoSource through SourceManager. Lookup, update
 * and delete all match rows by video name. Offset and limit in the range query are applied by
 * moving the cursor, not in SQL.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galnovik.ss.entity.WatchedVideo;
import com.galnovik.ss.source.engine.entity.Video;
import com.galnovik.ss.source.engine.entity.VideoSource;

import app.misc.SourceManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class WatchedVideoDbHelper extends SQLiteOpenHelper {

    public static final String videoIndex =
            StringDecoder.decode("", "");

    /**
     * Column name that onCreate passes to createIndex.
     */
    public static final String referenceIndex =
            StringDecoder.decode("", "");

    /**
     * Column name that onCreate passes to createIndex, after referenceIndex.
     */
    public static final String dateIndex =
            StringDecoder.decode("", "");

    /**
     * Table this helper works on. It is set once in the constructor and used by every query,
     * insert, update, delete and dropTable.
     */
    @NonNull
    public final String tableName;

    /**
     * Delegates to the six-argument constructor with no error handler.
     */
    public WatchedVideoDbHelper(@Nullable Context context, @NonNull String tableName,
                         @Nullable SQLiteDatabase.CursorFactory factory, int version) {
        this(context, StringDecoder.decode("", ""), tableName, factory, version, null);
    }

    /**
     * Schema version 2, so a database file stored at version 1 runs onUpgrade once on its next
     * open.
     */
    @NonNull
    public static WatchedVideoDbHelper create(Context context, @NonNull String tableName){
        return new WatchedVideoDbHelper(context, tableName, null, 2);
    }

    /**
     * Returns null for null input. The otherInfo map and the nodes list are stored as serialized
     * byte arrays, and if serialize fails it yields null, which puts a null value in that column.
     * Each column written here needs a matching read in readVideo to survive the round trip.
     */
    @Nullable
    public ContentValues toContentValues(WatchedVideo video) {
        ContentValues contentValues = null;
        if (video != null) {
            contentValues = new ContentValues();
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getBannerUrl());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getCoverUrl());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getDetailUrl());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getCategory());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getCoverTitle());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getVideoName());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getSubtitle());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getRating());
            contentValues.put(StringDecoder.decode("", ""), video.getVideo().getPlot());
            contentValues.put(StringDecoder.decode("", ""), this.serialize(video.getVideo().getOtherInfo()));
            contentValues.put(StringDecoder.decode("", ""), this.serialize(video.getVideo().getNodes()));
            contentValues.put(StringDecoder.decode("", ""), video.getReference());
            contentValues.put(StringDecoder.decode("", ""), video.getNode());
            contentValues.put(StringDecoder.decode("", ""), video.getEpisode());
            contentValues.put(StringDecoder.decode("", ""), video.getPlayPosition());
            contentValues.put(StringDecoder.decode("", ""), video.getCreateDate());
            contentValues.put(StringDecoder.decode("", ""), video.getUpdateDate());
        }
        return contentValues;
    }

    /**
     * Builds one SQL statement by concatenating the column between two fixed fragments. The column
     * is not bound as a parameter, so it must be a valid SQL identifier.
     */
    public void createIndex(@NonNull String column, @NonNull SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StringDecoder.decode("", "") + column + StringDecoder.decode("", ""));
    }

    /**
     * Deletes by each Video's name, which means one database open and close per element.
     */
    public void deleteVideos(List<Video> videoList) {
        for (Video video : videoList) {
            this.deleteByVideoName(video.getVideoName());
        }
    }

    /**
     * Runs a statement formed by appending tableName to a fixed prefix, then closes the database.
     */
    public void dropTable() {
        SQLiteDatabase writableDatabase = getWritableDatabase();
        writableDatabase.execSQL(StringDecoder.decode("", "") + tableName);
        writableDatabase.close();
    }

    /**
     * Same as deleteVideos, but takes each name from the entry's inner Video.
     */
    public void deleteWatchedVideos(List<WatchedVideo> watchedVideos) {
        for (WatchedVideo watchedVideo : watchedVideos) {
            this.deleteByVideoName(watchedVideo.getVideo().getVideoName());
        }
    }

    /**
     * A null or empty name returns false without opening the database.
     */
    public boolean deleteByVideoName(String videoName) {
        if (!TextUtils.isEmpty(videoName)) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            int result = writableDatabase.delete(tableName, StringDecoder.decode("", ""), new String[]{videoName});
            writableDatabase.close();
            return result != -1;
        } else {
            return false;
        }
    }

    /**
     * An empty array returns null without reading anything. If the bytes can't be read or name a
     * class that can't be found, the error is printed and null is returned.
     */
    public Object deserialize(byte[] data) {
        if (data.length != 0) {
            try {
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                ObjectInputStream in = new ObjectInputStream(bis);
                Object o = in.readObject();
                in.close();
                bis.close();
                return o;
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
                System.out.println(StringDecoder.decode("", "") + e.getMessage());
            }
        }
        return null;
    }

    /**
     * Expects the cursor to be positioned on a row and never moves it. Reads every column by name,
     * deserializes the two blob columns and looks up the VideoSource by the stored reference.
     * Returns null when that source is not found or the node list can't be rebuilt, so callers
     * must treat null as a skipped row.
     */
    @SuppressLint("Range")
    public WatchedVideo readVideo(Cursor cursor) {
        WatchedVideo watchedVideo = null;
        String bannerUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String coverUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String detailUrl = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String category = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String coverTitle = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String videoName = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String subtitle = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String rating = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String plot = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));
        String reference = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("", "")));

        long createDate = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long updateDate = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int episode = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        int node = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("", "")));
        long duration = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode("", "")));

        @SuppressWarnings("rawtypes") Map otherInfo = (Map) this.deserialize(
                cursor.getBlob(cursor.getColumnIndex(StringDecoder.decode("", ""))));
        @SuppressWarnings("rawtypes") List nodes = (List) this.deserialize(
                cursor.getBlob(cursor.getColumnIndex(StringDecoder.decode("", ""))));
        // The stored reference string is the key that links a row back to a live source; if the
        // name is not found, the row is dropped.
        VideoSource videoSource = SourceManager.getInstance().findSourceByName(reference);
        if (videoSource != null && nodes != null) {
            Video video = new Video(bannerUrl, coverUrl, category, coverTitle, videoName, subtitle, detailUrl, videoSource, nodes);
            video.setPlot(plot);
            video.setRating(rating);
            video.setOtherInfo(otherInfo);
            watchedVideo = new WatchedVideo(video, reference, node, episode, duration, createDate, updateDate);
        }
        return watchedVideo;
    }

    /**
     * A limit of -1 means no limit, so every row that readVideo accepts is returned.
     */
    public List<WatchedVideo> queryAllVideos() {
        return this.queryVideosLimit(-1);
    }

    /**
     * An offset of -1 starts the read at the first row.
     */
    public List<WatchedVideo> queryVideosLimit(int limit) {
        return this.queryVideosRange(-1, limit);
    }

    /**
     * Reads all rows in one ordered query, then applies offset and limit by moving the cursor. A
     * non-negative offset jumps to that row, and an offset at or past the row count returns null.
     * A negative offset starts at the first row. With 10 rows, offset 3 and limit 4, rows 3 to 6
     * are read. Rows that readVideo rejects still count toward the limit, so fewer than limit
     * entries can come back. Returns null, not an empty list, when nothing is read.
     */
    public List<WatchedVideo> queryVideosRange(int offset, int limit) {
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        String order = StringDecoder.decode("", "");
        Cursor cursor = sqLiteDatabase.query(tableName, null, null, null, null, null, order, null);
        List<WatchedVideo> result = null;
        if (cursor != null && cursor.getCount() > 0) {
            if (offset >= 0) {
                if (offset < cursor.getCount()) {
                    cursor.moveToPosition(offset);
                } else {
                    return null;
                }
            } else {
                cursor.moveToFirst();
            }
            if (cursor.getCount() > 0) {
                // a negative limit reads all remaining rows
                for (int i = 0; i < cursor.getCount() && (limit < 0 || i < limit); i++) {
                    WatchedVideo watchedVideo = this.readVideo(cursor);
                    if (watchedVideo != null) {
                        if (result == null) result = new ArrayList<>();
                        result.add(watchedVideo);
                    }
                    // Stops once the cursor passes the last row. The loop bound counts all rows,
                    // not only those left after the offset, so the bound alone would not stop it.
                    // For example, with offset 8 of 10 rows, only rows 8 and 9 are read.
                    if (!cursor.moveToNext()) break;
                }
                cursor.close();
            }
        }
        return result;
    }

    /**
     * An empty name returns null at once. Only the first matching row is read, and the result can
     * still be null if readVideo rejects that row.
     */
    @Nullable
    public WatchedVideo queryByName(String videoName) {
        if (TextUtils.isEmpty(videoName)) return null;
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        Cursor cursor = sqLiteDatabase.query(this.tableName, null, StringDecoder.decode("", ""), new String[]{videoName}, null, null, null);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            WatchedVideo watchedVideo = this.readVideo(cursor);
            cursor.close();
            return watchedVideo;
        } else {
            return null;
        }
    }

    /**
     * A null video returns null; otherwise the lookup uses its name.
     */
    @Nullable
    public WatchedVideo queryByVideo(Video video) {
        if (video == null) return null;
        return this.queryByName(video.getVideoName());
    }

    /**
     * Runs when the database file is first created and passes referenceIndex and then dateIndex to
     * createIndex.
     */
    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        this.createIndex(referenceIndex, sqLiteDatabase);
        this.createIndex(dateIndex, sqLiteDatabase);
    }

    /**
     * Runs two fixed statements and then onCreate, whatever the old and new versions are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int j) {
        sqLiteDatabase.execSQL(StringDecoder.decode("", ""));
        sqLiteDatabase.execSQL(StringDecoder.decode("", ""));
        this.onCreate(sqLiteDatabase);
    }

    /**
     * Returns false for null. Otherwise it returns true when insert gives a row id other than -1.
     * This method does not look up an existing row first; updateVideo is the path that rewrites a
     * stored entry.
     */
    public boolean insertVideo(WatchedVideo video) {
        boolean result = false;
        if (video != null) {
            SQLiteDatabase writableDatabase = this.getWritableDatabase();
            ContentValues values = this.toContentValues(video);
            long videoName = writableDatabase.insert(this.tableName, null, values);
            if (videoName != -1) result = true;
            writableDatabase.close();
        }
        return result;
    }

    /**
     * Writes the object with Java serialization into an in-memory buffer and returns the bytes. An
     * IOException, such as one raised for a non-serializable element, prints its trace and returns
     * null.
     */
    @Nullable
    public byte[] serialize(Object object) {
        ByteArrayOutputStream baos;
        try {
            baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(object);
            oos.flush();
            byte[] data = baos.toByteArray();
            oos.close();
            baos.close();
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Stamps the caller's object with the current time in milliseconds before converting it, so
     * the change is visible to the caller too. Rows are matched by the inner Video's name, and
     * every column from toContentValues is rewritten, not only the changed ones.
     */
    public boolean updateVideo(WatchedVideo video) {
        boolean result = false;
        if (video != null) {
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            video.setUpdateDate(System.currentTimeMillis());
            ContentValues contentValues = this.toContentValues(video);
            int updatedPosition = sqLiteDatabase.update(this.tableName, contentValues, StringDecoder.decode("", ""),
                    new String[]{video.getVideo().getVideoName()});
            if (updatedPosition != -1) result = true;
            sqLiteDatabase.close();
        }
        return result;
    }

    /**
     * SQLiteOpenHelper receives a fixed decoded name as the database file, so helpers built for
     * different tables share one file and tableName is what keeps them apart.
     */
    public WatchedVideoDbHelper(@Nullable Context context, @NonNull String dbName, @NonNull String tableName,
                         @Nullable SQLiteDatabase.CursorFactory factory, int version, @Nullable DatabaseErrorHandler errorHandler) {
        super(context, StringDecoder.decode("", ""), factory, version, errorHandler);
        this.tableName = tableName;
    }
}
